package unnamed;

import android.content.Context;

import javax.inject.Inject;

/**
 * Holds the injected Context unchanged.
 */
public final class ContextHolder4 {
    @Inject
    ContextHolder4(Context context) {
        this.context = context;
    }
    public final Context context;
}
