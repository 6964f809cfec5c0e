/*
 * Injectable holder that exposes the Context given to its @Inject constructor as a public final
 * field.
 */
package unnamed;

import android.content.Context;

import javax.inject.Inject;

public final class PinShortcutContextHolder {
    @Inject
    PinShortcutContextHolder(Context context) {
        this.context = context;
    }
    public final Context context;
}
