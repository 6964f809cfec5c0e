/*
 * Dialog button listener that cancels the dialog, which runs its cancel listener as well as
 * dismissing it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

public final class EditTitleCancelClickListener implements OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
