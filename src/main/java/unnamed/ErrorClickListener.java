package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.drive.carbon.ErrorDialogFragment;

/**
 * The OK button of the error dialog: it closes the screen behind it, as cancelling the dialog
 * does.
 */
public final class ErrorClickListener implements DialogInterface.OnClickListener {
  private final ErrorDialogFragment fragment;

  public ErrorClickListener(ErrorDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    fragment.onCancel(dialog);
  }
}
