/*
 * Dialog button listener that cancels its dialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogCancelClickListener implements DialogInterface.OnClickListener {

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
