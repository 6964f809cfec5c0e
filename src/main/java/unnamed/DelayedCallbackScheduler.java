package unnamed;

import android.os.Handler;

import javax.inject.Inject;

/**
 * A future callback scheduler that waits one second after the last event,
 *   as long as there are incoming events.
 */
public final class DelayedCallbackScheduler
    implements LifecycleListener.StopListener {
  /**
   * The bus is read by DelayedEventRunnable when the event fires.
   */
  public final UiEventTracker bus;
  public final NavigationPathHolder tracker;
  public Runnable pendingRunnable;

  @Inject
  public DelayedCallbackScheduler(UiEventTracker bus, NavigationPathHolder tracker,
      LifecycleHost lifecycle) {
    this.bus = bus;
    this.tracker = tracker;
    // The scheduler registers for stop events so that a pending event is delivered before the host
    // stops.
    lifecycle.addListener(this);
  }

  /**
   * Schedules an event to be posted after 1000 ms, replacing an event that is
   * still pending. Nothing is scheduled unless {@code isLiveSuggestTask} is set
   * or an event is already pending.
   */
  public void postDelayedEvent(SearchDataSource searchDataSource, boolean isLiveSuggestTask) {
    synchronized (this) {
      // A new event starts the delay only for a live-suggest task. Once an event is pending, any
      // later call restarts the one-second wait.
      if (isLiveSuggestTask || pendingRunnable != null) {
        Handler handler = MainThreadUtils.mainHandler;
        Runnable runnable = pendingRunnable;
        if (runnable != null) {
          handler.removeCallbacks(runnable);
        }

        pendingRunnable = new DelayedEventRunnable(this, searchDataSource);
        // The runnable is posted on the main-thread handler, so it runs after 1000 ms with no
        // further calls.
        handler.postDelayed(pendingRunnable, 1000L);
      }
    }
  }

  @Override
  public void onStop() {
    Runnable runnable;
    synchronized (this) {
      runnable = pendingRunnable;
      if (runnable != null) {
        // The pending event runs synchronously on stop. Its posted copy is removed, and the
        // runnable clears the pending field.
        MainThreadUtils.mainHandler.removeCallbacks(runnable);
        runnable.run();
      }
    }
  }
}
