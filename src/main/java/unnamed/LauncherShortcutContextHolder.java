/*
 * Keeps an injected Context in a public final field for callers to read. It has no behavior of its
 * own.
 */
package unnamed;

import android.content.Context;

import javax.inject.Inject;

public final class LauncherShortcutContextHolder {
    public final Context context;

    @Inject
    public LauncherShortcutContextHolder(Context context) {
        this.context = context;
    }
}
