/*
 * Receives the result of an asynchronous activity load and turns it into the card's content
 * adapter. On success each event is filtered, wrapped in an ActivityEntryAdapter built from the
 * card's factory providers and card state, and collected into one ActivityAdapter; a collapsed
 * card keeps at most three. On failure the error is logged. Both paths end by calling the card's
 * notifyDataSetChanged so the view refreshes.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.drive.detailspanel.ActivityCard;
import com.google.android.apps.docs.entry.recentactivity.event.EventType;
import com.google.api.services.appsactivity.model.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ActivityEventsCallback implements FutureCallback {

  private ActivityCard card;

  public ActivityEventsCallback(ActivityCard activityCard) {
    this.card = activityCard;
  }


  @Override
  public final void onSuccess(Object activities_) {
    // Unchecked cast: the future must yield a list of ActivityEvent, otherwise the loop below
    // fails with ClassCastException.
    List<ActivityEvent> activities = (List<ActivityEvent>) activities_;
    int count = 0;
    List adapters = new ArrayList<>();
    for (ActivityEvent activity : activities) {
      boolean isEventEmpty = true;
      Event combinedEvent = activity.activity.getCombinedEvent();
      // An event counts as displayable only when it has a combined event, a primary type that
      // EventType recognises, and at least one target.
      if ((combinedEvent != null)
              && (EventType.fromName(combinedEvent.getPrimaryEventType()) != null)
              && (activity.targets.size() != 0)) {
        isEventEmpty = false;
      }
      // Non-displayable events are dropped unless RECENT_ACTIVITY_SHOW_UNSUPPORTED is enabled, and
      // dropped events do not count toward the collapsed limit of three.
      if (isEventEmpty
              && !card.entryLoader.isEnabled(CommonFeature.RECENT_ACTIVITY_SHOW_UNSUPPORTED)) {
        continue;
      }
      ActivityEntryAdapterFactory factory = card.activityAdapterFactory;
      Activity activity1 = card.activity;
      EntryFields entry = card.entry;
      Lifecycle refreshLimiter = card.refreshLimiter;
      UiEventTracker eventLogger = card.uiEventLogger;
      adapters.add(new ActivityEntryAdapter(
              ActivityEntryAdapterFactory.checkNotNull(factory.contextProvider.get(), 1),
              ActivityEntryAdapterFactory.checkNotNull(factory.taskRunnerProvider.get(), 2),
              ActivityEntryAdapterFactory.checkNotNull(factory.entryFetcherProvider.get(), 3),
              ActivityEntryAdapterFactory.checkNotNull(factory.photoCacheProvider.get(), 4),
              ActivityEntryAdapterFactory.checkNotNull(factory.intentFactoryProvider.get(), 5),
              ActivityEntryAdapterFactory.checkNotNull(factory.clockProvider.get(), 6),
              ActivityEntryAdapterFactory.checkNotNull(activity1, 7),
              ActivityEntryAdapterFactory.checkNotNull(activity, 8),
              ActivityEntryAdapterFactory.checkNotNull(entry, 9),
              ActivityEntryAdapterFactory.checkNotNull(refreshLimiter, 10),
              ActivityEntryAdapterFactory.checkNotNull(eventLogger, 11)));

      count++;

      // A collapsed card shows at most three events
      if (!card.expanded && count == 3) {
        break;
      }
    }
    card.contentAdapter = new ActivityAdapter(ImmutableList.copyOf(adapters));
    card.contentAdapter.setIdOffset(card.scrollOffset);
    // Registering the card's dataObserver lets later changes in the new adapter reach the card.
    card.contentAdapter.mObservable.registerObserver(card.dataObserver);
    // The page comes from the number of activities received, not the number kept; e.g. 10 received
    // with 3 kept gives page 9.
    card.page = activities.size() - 1;
    card.notifyDataSetChanged();
  }

  @Override
  public final void onFailure(Throwable err) {
    Object[] args = new Object[0];
    // Logs only when the configured level is 6 or lower, 6 being Android's Log.ERROR priority.
    if (6 >= LogConfig.level) {
      Log.e("ActivityCard", String.format(Locale.US, "Activity failed to load", args), err);
    }
    // The card is notified on failure as well, so its refresh does not depend on whether the load
    // succeeded.
    card.notifyDataSetChanged();
  }
}
