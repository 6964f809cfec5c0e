/*
 * Holds the Android context that AccountPrefsFactory uses to open flag preference files.
 */
package unnamed;

import android.content.Context;

public final class FlagPrefsContextHolder {
    public final Context context;

    public FlagPrefsContextHolder(Context context) {
        this.context = context;
    }
}
