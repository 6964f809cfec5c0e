/*
 * A feature backed by a boolean flag that has the feature's own name and the given default, with
 * its value read per account from the flag store.
 */
package unnamed;

import com.google.android.apps.docs.feature.ClientMode;

public final class BooleanFeature extends AbstractFeature {
    private Flags.ValueFlag<Boolean> flag;

    public BooleanFeature(String str, ClientMode clientMode, boolean z) {
        super(str, clientMode);
        this.flag = Flags.booleanFlag(str, z).asValueFlag();
    }

    @Override
    public final boolean isEnabled(FeatureChecker featureChecker, FlagStore flagStore, AccountId accountId) {
        return flagStore.getFlagValue(this.flag, accountId).booleanValue();
    }
}
