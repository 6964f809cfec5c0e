package unnamed;

import android.content.Context;

/**
 * Injectable wrapper that holds a single Context.
 */
public final class ContextHolder2 {
    public final Context context;

    @Inject
    public ContextHolder2(Context context) {
        this.context = context;
    }
}
