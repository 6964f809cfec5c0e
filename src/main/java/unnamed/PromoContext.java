/*
 * Holds an injected Android context that PromoLauncher uses to build intents and read promo
 * strings.
 */
package unnamed;

import android.content.Context;

import javax.inject.Inject;

public final class PromoContext {

    public final Context context;

    @Inject
    PromoContext(Context context) {
        this.context = context;
    }

}
