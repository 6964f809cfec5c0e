/*
 * Condition enabled when the device SDK level is at or above a minimum read from an int flag. The
 * flag key serves both as part of the name and as the display name.
 */
package unnamed;

import android.os.Build;

import com.google.android.apps.docs.feature.ClientMode;

final class SdkVersionCondition implements SimpleFeature {

  private Flags.FlagReader<Integer> reader;

  SdkVersionCondition(Flags.FlagReader<Integer> flagReader) {
    this.reader = flagReader;
  }

  @Override
  public final String getName() {
    String built = String.valueOf(reader.getKey());
    // For the key "k" the name is "sdkVersion >= k". The second branch only handles an empty key.
    return built.length() != 0 ? "sdkVersion >= ".concat(built) : new String("sdkVersion >= ");
  }

  @Override
  public final boolean isEnabled(FeatureChecker featureChecker, FlagStore flagAccessor, ClientMode clientMode) {
    // The minimum is read from the FlagStore on every evaluation, so flag changes take effect
    // without rebuilding the condition.
    return Build.VERSION.SDK_INT >= reader.read(flagAccessor);
  }

  @Override
  public final String getDisplayName() {
    return reader.getKey();
  }
}
