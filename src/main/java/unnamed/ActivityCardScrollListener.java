/*
 * Loads more activity when scrolling of the expanded card's list comes to rest near the end. In
 * that case it logs a UI event with the card's tracker, then reloads the page and updates the
 * header.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.apps.docs.drive.detailspanel.ActivityCard;
import com.google.android.apps.docs.tracker.Tracker;

public final class ActivityCardScrollListener extends RecyclerView.OnScrollListener {

  private ActivityCard card;

  public ActivityCardScrollListener(ActivityCard activityCard) {
    this.card = activityCard;
  }

  @Override
  public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    RecyclerView.Adapter adapter = recyclerView.mAdapter;
    // The cast assumes the RecyclerView uses a LinearLayoutManager; with any other layout manager
    // this line throws ClassCastException.
    int lastVisiblePosition =
            ((LinearLayoutManager) recyclerView.mLayout).findLastVisibleItemPosition();
    // All three conditions must hold: scrolling has stopped, the card is expanded, and fewer than
    // five items remain past the last visible one; e.g. 20 items with position 16 last visible
    // gives 4, which triggers a load.
    if ((newState == RecyclerView.SCROLL_STATE_IDLE)
            && card.expanded && (adapter.getItemCount() - lastVisiblePosition < 5)) {
      // The user stopped scrolling near the end of the expanded list,
      // so load the next page of activity.
      UiEventTracker uiEventLogger = card.uiEventLogger;
      TrackerEvent event = ActivityCard.visualElement;
      uiEventLogger.tracker.trackEventWithParams(
              new TrackerSession(uiEventLogger.trackerProvider.get(), Tracker.TrackerSessionType.UI),
              event);
      card.reloadPage();
      card.updateHeader();
    }
  }
}
