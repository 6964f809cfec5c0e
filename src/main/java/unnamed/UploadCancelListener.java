package unnamed;

import android.content.DialogInterface;

/**
 * The "cancel" button of the upload dialog: cancels the dialog, whose fragment then finishes the
 * activity.
 */
public final class UploadCancelListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
