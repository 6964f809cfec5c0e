package unnamed;

import android.content.Context;

/**
 * Holds a non-null Context; null throws NullPointerException at construction.
 */
public final class ContextHolder {
    public final Context context;

    @lyl
    public ContextHolder(Context context) {
        if (context == null) {
            throw new NullPointerException();
        }
        this.context = (Context)context;
    }
}
