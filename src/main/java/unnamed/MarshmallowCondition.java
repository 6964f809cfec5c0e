/*
 * Condition that is true when the device SDK is at the Marshmallow API level or higher.
 */
package unnamed;

import android.os.Build;

import com.google.android.apps.docs.feature.ClientMode;

final class MarshmallowCondition implements SimpleFeature {

  @Override
  public final String getName() {
    return "marshmallow_or_above";
  }

  @Override
  public final boolean isEnabled(FeatureChecker featureChecker, FlagStore flagAccessor, ClientMode clientMode) {
    // Evaluated from Build on every call; the flags and client mode are ignored.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }

  @Override
  public final String getDisplayName() {
    // No display name.
    return null;
  }
}
