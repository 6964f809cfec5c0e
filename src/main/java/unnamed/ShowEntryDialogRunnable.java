/*
 * Blocks on the activity's entry future, stores the result on the activity and shows the
 * trashed-file dialog under a fixed tag. A null entry, an interruption and a failed future each
 * take the same path: they log an error and finish the activity.
 */
package unnamed;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.google.android.apps.docs.trash.OpenTrashedFileDialog;
import com.google.android.apps.docs.trash.OpenTrashedFileDialogActivity;

import java.util.concurrent.ExecutionException;

/**
 * Fetches the entry and shows an {@link OpenTrashedFileDialog} for it, unless one is already
 * showing; finishes the activity if the entry cannot be fetched.
 */
public final class ShowEntryDialogRunnable implements Runnable {
  private OpenTrashedFileDialogActivity activity;

  public ShowEntryDialogRunnable(OpenTrashedFileDialogActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    OpenTrashedFileDialogActivity activity = this.activity;
    try {
      // get() blocks until the future completes; the value is kept in activity.entry, which
      // OpenDocumentRunnable later reads.
      activity.entry = activity.entryFuture.get();
      if (activity.entry != null) {
        Fragment fragment = ((FragmentManager2) activity.fragments.host.fragmentManager).findFragmentByTag("OpenTrashedFileDialog");
        // A new dialog is shown when no fragment has the tag, when the tagged fragment is another
        // type, or when its dialog isn't showing, so running again doesn't stack a second visible
        // dialog.
        if (!(fragment instanceof OpenTrashedFileDialog)
            || !((OpenTrashedFileDialog) fragment).getDialog().isShowing()) {
          ((DialogFragment) OpenTrashedFileDialog.newInstance(activity.entry))
              .show(activity.fragments.host.fragmentManager, "OpenTrashedFileDialog");
        }
      } else {
        // A null entry is handled like a failed fetch; the exception is built only to carry the
        // message into the error log.
        IllegalStateException e = new IllegalStateException("Could not find entry - probably removed");
        if (6 >= LogConfig.level) {
          Log.e("OpenTrashedFileDialogActivity", "Error retrieving entry.", e);
        }
        activity.finish();
      }
    } catch (InterruptedException e) {
      if (6 >= LogConfig.level) {
        Log.e("OpenTrashedFileDialogActivity", "Error retrieving entry.", e);
      }
      activity.finish();
    } catch (ExecutionException e) {
      if (6 >= LogConfig.level) {
        Log.e("OpenTrashedFileDialogActivity", "Error retrieving entry.", e);
      }
      activity.finish();
    }
  }
}
