/*
 * Supplies the dialog registry that belongs to a given activity.
 */
package unnamed;

import android.app.Activity;

public interface DialogRegistryFactory {
    DialogRegistry getDialogRegistry(Activity activity);
}
