/*
 * Condition that matches when the running client mode is at the configured mode or a less stable
 * one, as built by FeatureConditions.forMode.
 */
package unnamed;

import com.google.android.apps.docs.feature.ClientMode;

final class MaxStabilityCondition implements SimpleFeature {

  private ClientMode mode; // only matches if the current mode is this or less stable

  MaxStabilityCondition(ClientMode clientMode) {
    this.mode = clientMode;
  }

  @Override
  public final String getName() {
    String modeAsString = String.valueOf(mode);
    // For EXPERIMENTAL the name is "EXPERIMENTAL or less stable".
    return new StringBuilder(15 + String.valueOf(modeAsString).length()).append(modeAsString).append(" or less stable").toString();
  }

  @Override
  public final boolean isEnabled(FeatureChecker featureChecker, FlagStore flagAccessor, ClientMode clientMode) {
    // A null configured mode never matches. For example, forMode(EXPERIMENTAL) with clientMode
    // EXPERIMENTAL compares equal, giving 0, so it matches.
    if (mode != null && clientMode.compareTo(mode) >= 0) {
      return true;
    }
    return false;
  }

  @Override
  public final String getDisplayName() {
    return null;
  }
}
