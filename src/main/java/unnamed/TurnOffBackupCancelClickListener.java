/*
 * Cancels whichever dialog reported the click, ignoring the button index.
 */
package unnamed;

import android.content.DialogInterface;

public final class TurnOffBackupCancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
