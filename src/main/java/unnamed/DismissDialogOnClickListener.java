/*
 * Dialog button listener that only dismisses the dialog it belongs to.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissDialogOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
