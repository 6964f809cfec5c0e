/*
 * Dialog button listener that cancels the clicked dialog whatever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancels a dialog.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }

}
