/*
 * Query interface for feature state across legacy, simple and account-scoped features, plus the
 * client mode and context it works with.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.feature.ClientMode;

public interface FeatureChecker {
    public static final SimpleFeature DOGFOOD_FEATURE = FeatureConditions.flagOrExperimental("ENABLE_DOGFOOD_FEATURES");

    Context getContext();

    ClientMode getClientMode();

    boolean isDogfoodEnabled();

    boolean isEnabled(LegacyFeature legacyFeature);

    boolean isEnabled(AccountFeature feature, AccountId accountId);

    boolean isEnabled(SimpleFeature simpleFeature);
}
