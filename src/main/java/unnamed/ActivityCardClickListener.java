package unnamed;

import android.view.View;

import com.google.android.apps.docs.drive.detailspanel.ActivityCard;
import com.google.android.apps.docs.tracker.Tracker;

public final class ActivityCardClickListener implements View.OnClickListener {

  private ActivityCard card;

  public ActivityCardClickListener(ActivityCard activityCard) {
    this.card = activityCard;
  }

  /**
   * Expanding lifts the three-event limit, so the reload must come after the flag is set.
   */
  @Override
  public final void onClick(View view) {
    // Expand the card so that the entire list is shown.
    card.expanded = true;
    UiEventTracker uiEventLogger = card.uiEventLogger;
    TrackerEvent event = ActivityCard.visualElement;
    uiEventLogger.tracker.trackEventWithParams(
            new TrackerSession(uiEventLogger.trackerProvider.get(), Tracker.TrackerSessionType.UI),
            event);
    // Refresh the content to show the entire list.
    card.reloadPage();
    card.updateHeader();
    // Focus returns to the card after the header and content change.
    card.cardView.requestFocus();
  }
}
