/*
 * Contract for a named feature whose on state may depend on the checker, the flag store and the
 * account.
 */
package unnamed;

import com.google.android.apps.docs.feature.ClientMode;

public interface AccountFeature {
    ClientMode getClientMode();

    String getName();

    boolean isEnabled(FeatureChecker featureChecker, FlagStore flagStore, AccountId accountId);
}
