package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.libraries.docs.welcome.WelcomeOptions;

import javax.inject.Inject;

/**
 * Shows the welcome pages once: on the first start of the app, or again when an offer opens them
 * (a device maker's offer). What was shown is kept by {@link #launchTracker}.
 */
public final class WelcomeLauncher {

  public final FeatureChecker accountSource;
  public final LastShownStoriesStore launchTracker;
  private final WelcomeIntentFactory welcome;

  @Inject
  public WelcomeLauncher(FeatureChecker accountSource, LastShownStoriesStore launchTracker,
      WelcomeIntentFactory welcome) {
    this.accountSource = accountSource;
    this.launchTracker = launchTracker;
    this.welcome = welcome;
  }

  /**
   * Starts the welcome pages from the activity, unless they were viewed or skipped already or are
   * suppressed on startup; an offer shows them anyway.
   */
  public void launch(Activity activity, boolean openOffer, WelcomeOptions.LaunchPoint launchPoint) {
    LastShownStories shown = launchTracker.getLastShown();
    // isAvailable() is true once the pages were viewed or skipping is configured.
    boolean done = welcome.isAvailable() || shown.welcomeShown;
    if (!openOffer
        && (done || accountSource.isEnabled(CommonFeature.WARM_WELCOME_SUPPRESSED_ON_STARTUP))) {
      return;
    }
    WelcomeOptions options = new WelcomeOptions();
    options.launchPoint = launchPoint;
    activity.startActivity(welcome.createIntent(options));
    if (!shown.welcomeShown) {
      shown.welcomeShown = true;
      launchTracker.setLastShown(shown);
    }
  }
}
