package unnamed;

import android.app.Activity;

/**
 * Defines how the action bar handles the up, home, account switch and search actions.
 */
public abstract class SearchLauncher {
  public final Activity activity;
  private UiEventTracker eventLogger;

  /**
   * Event logged when the search dialog is launched.
   */
  private static TrackerEvent analyticsEvent;

  static {
    TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
    // Every search launch is logged with this one shared event.
    builder.impressionCode = 1633;
    analyticsEvent = builder.build();
  }

  public SearchLauncher(Activity activity, UiEventTracker eventLogger) {
    // Both arguments are required; null fails here instead of on first use.
    if (activity == null) {
      throw new NullPointerException();
    }
    this.activity = activity;
    if (eventLogger == null) {
      throw new NullPointerException();
    }
    this.eventLogger = eventLogger;
  }

  /**
   * The user has clicked on the up button.
   *
   * @param account the account associated with the user's click
   */
  public abstract void onUpClicked(AccountId account);

  /**
   * The user has clicked on the home button.
   *
   * @param account the account associated with the user's click on the home button
   */
  public abstract void onHomeClicked(AccountId account);

  /**
   * The user has clicked on the account switcher button.
   *
   * @param account the account associated with the user's click
   */
  public abstract void onSwitchAccountClicked(AccountId account);

  /*
   * The user has clicked on the search button.
   */
  public void launchSearch() {
    // The event is logged before the search is requested.
    eventLogger.track(analyticsEvent);
    activity.onSearchRequested();
  }
}
