/*
 * Contract for giving dialog factories integer ids and building dialogs by id.
 */
package unnamed;

import android.app.Dialog;

public interface DialogRegistry {
    Dialog createDialog(int i);

    ActivityParams register(DialogFactory dialogFactory);

    boolean hasDialog(int i);

    void ensureManaged(int i);
}
