/*
 * Wraps the "CrossAppPromoPreferences" shared preferences, opened with mode 0 (private). The
 * refresh task writes promos and mappings there, and PromoLauncher reads them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

public final class PromoPreferences {

    public final SharedPreferences preferences;

    @Inject
    public PromoPreferences(Context context) {
        if (context == null) {
            throw new NullPointerException();
        }
        this.preferences = context.getSharedPreferences("CrossAppPromoPreferences", 0);
    }

}
