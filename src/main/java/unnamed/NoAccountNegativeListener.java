package unnamed;

import android.content.DialogInterface;

/**
 * The "cancel" button of the no-account dialog: cancels the dialog, whose cancel listener closes
 * the upload.
 */
public final class NoAccountNegativeListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
