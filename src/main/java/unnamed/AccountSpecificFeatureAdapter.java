/*
 * Lets a legacy feature be checked through the account-feature path. Name and mode come from the
 * wrapped feature, and only that feature's own isEnabled answers, with the checker, flag store and
 * account ignored. FeatureCheckerImpl rebuilds the adapter around an overridden feature before
 * checking it.
 */
package unnamed;

import com.google.android.apps.docs.feature.ClientMode;

import java.util.Arrays;

public final class AccountSpecificFeatureAdapter implements AccountFeature {
    public final LegacyFeature feature;

    /**
     * Rejecting null here means the delegating methods below always have a feature to call.
     */
    AccountSpecificFeatureAdapter(LegacyFeature legacyFeature) {
        if (legacyFeature == null) {
            throw new NullPointerException();
        }
        this.feature = legacyFeature;
    }

    @Override
    public final ClientMode getClientMode() {
        return this.feature.getClientMode();
    }

    @Override
    public final String getName() {
        return this.feature.name();
    }

    @Override
    public final boolean isEnabled(FeatureChecker featureChecker, FlagStore flagStore, AccountId accountId) {
        return this.feature.isEnabled();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AccountSpecificFeatureAdapter)) {
            return false;
        }
        return this.feature.equals(((AccountSpecificFeatureAdapter) obj).feature);
    }

    @Override
    public final int hashCode() {
        Object[] objArr = new Object[2];
        objArr[0] = AccountSpecificFeatureAdapter.class;
        objArr[1] = this.feature;
        return Arrays.hashCode(objArr);
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.feature);
        // The capacity of 31 covers the 30-character prefix plus the closing bracket.
        return new StringBuilder(String.valueOf(valueOf).length() + 31).append("AccountSpecificFeatureAdapter[").append(valueOf).append("]").toString();
    }
}
