/*
 * Chooses which survey lifecycle listener is registered by returning a set with at most one
 * element. Either listener needs the platform API level to reach a flag-set minimum and the
 * smallest screen width to be at least 320dp. When both survey features are on, the HATS listener
 * is chosen over the happiness one.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.google.android.apps.docs.app.CommonFeature;

import dagger.Provides;
import dagger.multibindings.ElementsIntoSet;

import java.util.Collections;
import java.util.Set;

/**
 * Module to provide the appropriate survey listener.
 */
public final class HatsModule {
  private static Flags.FlagReader<Integer> minApiLevelFlag =
      Flags.intFlag("feedback.hats.min_api", 17)
          .asReader();

  @Provides
  @ElementsIntoSet
  static Set<LifecycleListener> provideSurveyListeners(
      Context context,
      FlagStore flagReader,
      FeatureChecker featureChecker,
      HappinessLifecycleListener samiListener,
      HatsSurveyLifecycleListener hatsListener) {
    boolean samiEnabled = featureChecker.isEnabled(CommonFeature.HAPPINESS_SURVEY);
    boolean hatsEnabled = featureChecker.isEnabled(CommonFeature.HATS_SURVEY);
    boolean sdkVersionEnabled =
        Build.VERSION.SDK_INT >= minApiLevelFlag.read(flagReader).intValue();
    boolean screenSizeEnabled = context.getResources().getConfiguration().smallestScreenWidthDp
        >= 320;
    if (sdkVersionEnabled && screenSizeEnabled) {
      if (hatsEnabled) {
        if (featureChecker.isEnabled(CommonFeature.HATS_FORCE_SURVEY)) {
          // With the force-survey feature also on, the survey client is initialized before the
          // listener is returned.
          SurveyEnvironment.getInstance().getClient().initialize(context);
        }
        return (Set) Collections.singleton(hatsListener);
      } else if (samiEnabled) {

        return (Set) Collections.singleton(samiListener);
      }
    }

    // Any failed check yields an empty set, so no survey listener is added.
    return Collections.emptySet();
  }
}
