/*
 * Stores the application Context obtained from the injected Context, not the injected Context
 * itself.
 */
package unnamed;

import android.content.Context;

import javax.inject.Inject;

public final class AppContextHolder {
    public final Context appContext;

    @Inject
    public AppContextHolder(Context context) {
        this.appContext = context.getApplicationContext();
    }
}
