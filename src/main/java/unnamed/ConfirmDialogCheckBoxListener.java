/*
 * When the dialog is shown, enables its positive button only if the dialog's checkbox is already
 * checked; the dialog must be an AlertDialog containing that checkbox.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;

import com.google.bionics.scanner.docscanner.R;

public final class ConfirmDialogCheckBoxListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog alertDialog = (AlertDialog) dialogInterface;
        // -1 is DialogInterface.BUTTON_POSITIVE.
        alertDialog.getButton(-1).setEnabled(((CheckBox) alertDialog.findViewById(R.id.checkbox)).isChecked());
    }
}
