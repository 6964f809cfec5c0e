/*
 * Feature condition that always evaluates to false, whatever the checker, flags or client mode.
 * FeatureConditions exposes it as DISABLED.
 */
package unnamed;

import com.google.android.apps.docs.feature.ClientMode;

final class AlwaysDisabledCondition implements SimpleFeature {

  @Override
  public final String getName() {
    return "disabled";
  }

  @Override
  public final boolean isEnabled(FeatureChecker featureChecker, FlagStore flagAccessor, ClientMode clientMode) {
    return false;
  }

  @Override
  public final String getDisplayName() {
    return null;
  }
}
