package unnamed;

import android.app.Activity;

/**
 * A condition that is satisfied if the tutorial cards have been seen before.
 *
 */
public final class TutorialViewedCondition implements TutorialCondition {

  @Override
  public final boolean isSatisfied(HostActivity activity) {
    // A missing "Viewed" flag counts as not viewed.
    return WarmWelcomePersister.getPreferences((((Activity) activity).getApplicationContext()))
        .getBoolean("Viewed", false);
  }
}
