/*
 * Condition that is true on devices at the Nougat API level or above.
 */
package unnamed;

import android.os.Build;

import com.google.android.apps.docs.feature.ClientMode;

final class NougatCondition implements SimpleFeature {

  @Override
  public final String getName() {
    return "n_or_above";
  }

  @Override
  public final boolean isEnabled(FeatureChecker featureChecker, FlagStore flagAccessor, ClientMode clientMode) {
    // This is a direct SDK comparison, evaluated on each call.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
  }

  @Override
  public final String getDisplayName() {
    // Returns no display name, so this condition is ignored by commonPrefix.
    return null;
  }
}
