package unnamed;

import android.content.Context;

/**
 * Holds the Context used to build promo intents and read promo strings.
 */
public final class PromoContext {

    public final Context context;

    @lyl
    PromoContext(Context context) {
        this.context = context;
    }

}
