/*
 * Click listener that only dismisses the given DatabaseDumperDialogFragment, whatever button or
 * dialog interface reported the click. Unlike DumperConfirmClickListener, it starts no dump.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

import com.google.android.apps.docs.drive.dbdump.DatabaseDumperDialogFragment;

public final class DumperDismissClickListener implements DialogInterface.OnClickListener {
    private DatabaseDumperDialogFragment fragment;

    public DumperDismissClickListener(DatabaseDumperDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ((DialogFragment) this.fragment).dismiss();
    }
}
