/*
 * Activity base that tracks device orientation and turns registered image views to match, and
 * offers a shared dialog to confirm cancelling a scan. OrientationListener writes the rounded
 * orientation, and the rotation derived from it, into the activity's orientation and rotation
 * fields. It pushes a rotation to its views only when that rotation changes.
 * showCancelConfirmation builds an OK/cancel dialog whose OK button runs the given CancelAction.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.OrientationEventListener;

import com.google.bionics.scanner.docscanner.R;
import com.google.bionics.scanner.unveil.ui.RotatingImageView;

/**
 * Base activity that rotates views with the device orientation and confirms cancelling a scan.
 *
 */
public class ScanBaseActivity extends AppCompatHost {

  /**
   * An interface to the cancel action.
   */
  public interface CancelAction {
    /**
     * Called when user confirmed the cancel action.
     */
    void onConfirm();
  }

  /**
   * Provides orientation events from the accelerometer sensor.
   *
   */
  public final class OrientationListener extends OrientationEventListener {
    private ScanBaseActivity activity;
    private RotatingImageView[] rotatingViews;

    public OrientationListener(Context context, RotatingImageView... rotatingViews) {
      super(context);
      // Holds the enclosing activity, so the listener must be created from an instance of it.
      activity = ScanBaseActivity.this;
      this.rotatingViews = rotatingViews;
    }

    public final void onOrientationChanged(int orientation) {
      if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
        return;
      }
      // Rounding receives the previous orientation, which is -1 before the first known reading.
      activity.orientation = ScannerUtils.roundOrientation(orientation, activity.orientation);
      // Adds device orientation and display rotation; the views are updated only when this total
      // differs from the stored one.
      int newRotation = activity.orientation + ScannerUtils.getDisplayRotation(activity);
      if (activity.rotation != newRotation) {
        activity.rotation = newRotation;
        for (RotatingImageView view : rotatingViews) {
          view.setOrientation(newRotation);
        }
      }
    }
  }

  public OrientationListener orientationListener;

  public int orientation = -1;
  /**
   * Starts at 0, so a first total of 0 updates no view.
   */
  public int rotation = 0;

  public final void showCancelConfirmation(CancelAction confirmAction) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.ds_dialog_title_cancel_scan)
        .setMessage(R.string.ds_dialog_msg_cancel_scan)
        .setPositiveButton(R.string.ds_dialog_ok_button_text,
            new ConfirmCancelScanClickListener(confirmAction))
        .setNegativeButton(R.string.ds_dialog_cancel_button_text, null);
    builder.create().show();
  }
}
