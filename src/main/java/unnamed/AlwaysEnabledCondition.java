/*
 * Feature condition that always evaluates to true, ignoring the checker, flags and client mode.
 */
package unnamed;

import com.google.android.apps.docs.feature.ClientMode;

final class AlwaysEnabledCondition implements SimpleFeature {

  @Override
  public final String getName() {
    return "enabled";
  }

  @Override
  public final boolean isEnabled(FeatureChecker featureChecker, FlagStore flagAccessor, ClientMode clientMode) {
    return true;
  }

  @Override
  public final String getDisplayName() {
    return null;
  }
}
