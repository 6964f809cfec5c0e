/*
 * Condition that holds while the running client mode is the configured mode or a more stable one.
 * FeatureConditions negates it to require a less stable mode.
 */
package unnamed;

import com.google.android.apps.docs.feature.ClientMode;

final class StableOrMoreCondition implements SimpleFeature {

  private ClientMode mode;

  StableOrMoreCondition(ClientMode clientMode) {
    this.mode = clientMode;
  }

  @Override
  public final String getName() {
    String built = String.valueOf(mode);
    // For DOGFOOD the name is "DOGFOOD or more stable".
    return new StringBuilder(15 + String.valueOf(built).length()).append(built).append(" or more stable").toString();
  }

  @Override
  public final boolean isEnabled(FeatureChecker featureChecker, FlagStore flagAccessor, ClientMode clientMode) {
    // Only a mode ordered after the configured one fails, so a null configured mode always passes.
    // For example, with the configured mode DOGFOOD and the client mode DOGFOOD the comparison
    // gives 0, so the condition passes.
    if (mode != null && clientMode.compareTo(mode) > 0) {
      return false;
    }
    return true;
  }

  @Override
  public final String getDisplayName() {
    return null;
  }
}
