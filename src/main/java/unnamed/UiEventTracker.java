package unnamed;

import com.google.android.apps.docs.tracker.Tracker;

import javax.inject.Inject;

/**
 * Holds what a screen needs to track events: the app's tracker and the account the events are
 * counted under. Events go to that tracker only; nothing leaves the device from here.
 */
public final class UiEventTracker {
  public final Tracker tracker;
  /**
   * Gives the account of the current screen, absent when it has none; every session this holder
   * opens is made from it.
   */
  public final Provider<Optional<AccountId>> trackerProvider;

  @Inject
  public UiEventTracker(Tracker tracker, Provider<Optional<AccountId>> trackerProvider) {
    if (tracker == null) {
      throw new NullPointerException();
    }
    this.tracker = tracker;
    if (trackerProvider == null) {
      throw new NullPointerException();
    }
    this.trackerProvider = trackerProvider;
  }

  /**
   * A UI session for the current account.
   */
  private TrackerSession session() {
    return new TrackerSession(trackerProvider.get(), Tracker.TrackerSessionType.UI);
  }

  /**
   * Tracks one event in a UI session of the current account.
   */
  public final void track(TrackerEvent event) {
    tracker.trackEventWithParams(session(), event);
  }

  /**
   * Times a screen from start to stop: on start the tracker begins timing this listener, and on
   * stop it tracks the screen's event with the time spent. When {@code timed} is false the event
   * is tracked once on start, with no timing.
   */
  public static class SessionStartListener
      implements LifecycleListener.StartListener, LifecycleListener.StopListener {
    private final UiEventTracker activityTracker;
    private final int impressionCode;
    private final DetailsWriter modifier;
    private final boolean timed;
    /**
     * True between a start that registered this listener and the stop that reports it.
     */
    private boolean started;

    public SessionStartListener(UiEventTracker activityTracker, int impressionCode,
        DetailsWriter modifier, boolean timed) {
      if (activityTracker == null) {
        throw new NullPointerException();
      }
      this.activityTracker = activityTracker;
      this.impressionCode = impressionCode;
      this.modifier = modifier;
      this.timed = timed;
    }

    /**
     * The event this screen is tracked with: its impression code, plus the modifier if any.
     */
    private TrackerEvent buildEvent() {
      TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
      builder.impressionCode = impressionCode;
      return builder.addModifier(modifier).build();
    }

    @Override
    public void onStart() {
      if (!timed) {
        activityTracker.track(buildEvent());
        return;
      }
      if (!started) {
        started = true;
        activityTracker.tracker.register(this);
      }
    }

    @Override
    public void onStop() {
      if (timed && started) {
        started = false;
        activityTracker.tracker.trackEventFor(this, activityTracker.session(), buildEvent());
      }
    }
  }

  /**
   * Tracks a screen view each time the screen comes to the front.
   */
  public static class ViewEventListener implements LifecycleListener.ResumeListener {
    private final UiEventTracker activityTracker;
    private final TrackerEvent event;

    public ViewEventListener(UiEventTracker activityTracker, TrackerEvent event) {
      if (activityTracker == null) {
        throw new NullPointerException();
      }
      this.activityTracker = activityTracker;
      this.event = event;
    }

    @Override
    public void onResume() {
      activityTracker.track(event);
    }
  }
}
