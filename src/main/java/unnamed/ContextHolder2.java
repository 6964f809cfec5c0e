package unnamed;

import android.content.Context;

import javax.inject.Inject;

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
