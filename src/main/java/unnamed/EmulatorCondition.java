/*
 * Condition that is true when EmulatorDetector reports an emulator. Any exception from that
 * detection is logged and the condition is treated as disabled.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.docs.feature.ClientMode;

final class EmulatorCondition implements SimpleFeature {

  @Override
  public final String getName() {
    return "in_emulator";
  }

  @Override
  public final boolean isEnabled(FeatureChecker featureChecker, FlagStore flagAccessor, ClientMode clientMode) {
    try {
      return EmulatorDetector.isEmulator();
    } catch (Exception exception) {
      // The error is logged only when LogConfig.level is at or below this threshold.
      if (6 >= LogConfig.level) {
        Log.e("Features", "Exception while determining if device is emulator.", exception);
      }
      // A failed detection counts as not being in an emulator.
      return false;
    }
  }

  @Override
  public final String getDisplayName() {
    return null;
  }
}
