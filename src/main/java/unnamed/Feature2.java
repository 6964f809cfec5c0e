package unnamed;

import com.google.android.apps.docs.feature.ClientMode;

/**
 * A feature whose state can depend on the account.
 */
public interface Feature2 {
    ClientMode getClientMode();

    String getName();

    boolean isEnabled(FeatureChecker featureChecker, FlagStore flagStore, AccountId accountId);
}
