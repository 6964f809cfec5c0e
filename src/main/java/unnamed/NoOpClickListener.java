/*
 * A dialog button listener that does nothing; used for the negative button, which only closes the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    NoOpClickListener() {
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
    }
}
