/*
 * Builds a dialog for a context; DialogRegistryImpl passes its activity.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public interface DialogFactory {
    Dialog createDialog(Context context);
}
