/*
 * Condition for a later KitKat maintenance release or any newer platform.
 */
package unnamed;

import android.os.Build;

import com.google.android.apps.docs.feature.ClientMode;

final class KitKatMr2Condition implements SimpleFeature {

  @Override
  public final String getName() {
    return "kitkat_mr2_or_above";
  }

  @Override
  public final boolean isEnabled(FeatureChecker featureChecker, FlagStore flagAccessor, ClientMode clientMode) {
    // Lollipop and later always pass. On KitKat the release string decides, so "4.4.2" passes
    // while "4.4" or "4.4.1" fails.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (Build.VERSION.RELEASE.startsWith("4.4.2") || Build.VERSION.RELEASE.startsWith("4.4.3") || Build.VERSION.RELEASE.startsWith("4.4.4")));
  }

  @Override
  public final String getDisplayName() {
    // Returns no display name.
    return null;
  }
}
