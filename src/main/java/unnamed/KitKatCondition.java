/*
 * Condition that is true on devices running the KitKat API level or any later one.
 */
package unnamed;

import android.os.Build;

import com.google.android.apps.docs.feature.ClientMode;

final class KitKatCondition implements SimpleFeature {

  @Override
  public final String getName() {
    return "kitkat_or_above";
  }

  @Override
  public final boolean isEnabled(FeatureChecker featureChecker, FlagStore flagAccessor, ClientMode clientMode) {
    // Reads the device SDK on every call, with no flags or mode involved.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
  }

  @Override
  public final String getDisplayName() {
    // A null display name excludes it from prefix merging.
    return null;
  }
}
