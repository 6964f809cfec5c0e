package unnamed;

import android.content.Context;

/**
 * Holds a Context so it can be passed around as a single object.
 */
public final class ContextHolder3 {
    public final Context context;

    public ContextHolder3(Context context) {
        this.context = context;
    }
}
