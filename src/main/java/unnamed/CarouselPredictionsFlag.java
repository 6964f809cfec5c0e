/*
 * Account feature that is on only when the non-editor-app condition holds and the per-account
 * boolean setting, which defaults to false, is true.
 */
package unnamed;

import com.google.android.apps.docs.feature.ClientMode;

final class CarouselPredictionsFlag extends AbstractFeature {
    private Flags.ValueFlag<Boolean> setting = Flags.booleanFlag("apps_predict.carousel_predictions", false).asValueFlag();

    CarouselPredictionsFlag(String name, ClientMode clientMode) {
        super(name, clientMode);
    }

    @Override // unnamed.AccountFeature
    public final boolean isEnabled(FeatureChecker featureChecker, FlagStore flagStore, AccountId accountId) {
        // Both checks are evaluated and their results combined with AND, so an account without the
        // setting stays off.
        boolean conditionMet = featureChecker.isEnabled(FeatureConditions.NOT_EDITOR_APP);
        boolean flagEnabled = flagStore.getFlagValue(this.setting, accountId).booleanValue();
        return conditionMet && flagEnabled;
    }
}
