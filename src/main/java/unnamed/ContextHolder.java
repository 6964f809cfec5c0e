/*
 * Injectable holder that exposes a Context and throws NullPointerException when constructed with
 * null.
 */
package unnamed;

import android.content.Context;

import javax.inject.Inject;

public final class ContextHolder {
    public final Context context;

    @Inject
    public ContextHolder(Context context) {
        if (context == null) {
            throw new NullPointerException();
        }
        this.context = context;
    }
}
