package unnamed;

import android.content.Context;

import com.google.android.apps.docs.feature.ClientMode;

/**
 * Whether the settings screen offers the developer tools (flags and impressions screens): only in
 * the builds whose running mode allows dogfood features, DOGFOOD and after (GUESS: the first
 * commit does not show the test).
 */
public final class DeveloperTools {
  private DeveloperTools() {
  }

  public static boolean isEnabled(Context context, FeatureChecker featureChecker) {
    return featureChecker.isEnabled(FeatureConditions.forMode(ClientMode.DOGFOOD));
  }
}
