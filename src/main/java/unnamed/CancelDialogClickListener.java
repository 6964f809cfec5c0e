/*
 * Dialog button listener that cancels the dialog on any click, whatever button index arrives.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {

  @Override
  public final void onClick(DialogInterface dialoginterface, int i)
  {
    dialoginterface.cancel();
  }

}
