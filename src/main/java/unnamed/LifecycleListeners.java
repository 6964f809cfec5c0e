package unnamed;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The kinds of listener that {@link LifecycleHub}'s dispatcher keeps a list of, one per activity
 * lifecycle event, plus the app going to the foreground or the background.
 */
final class LifecycleListeners {

  private LifecycleListeners() {
  }

  /**
   * Fires once, at the first activity created after it was registered: the dispatcher marks it
   * {@link #triggered}, removes it from every list of its owner's hub and runs its
   * {@link #pendingCallbacks}.
   */
  static class ActivityCreatedListener {
    /** Set (under this listener's lock) once an activity has been created. */
    public boolean triggered;
    /** The monitor this listener is registered with. */
    public AppLifecycleMonitor owner;
    /** Run after the first activity is created. */
    public final List<PendingCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
  }

  interface ActivityStartedListener {
    void onStarted(Activity activity);
  }

  interface ActivityResumedListener {
    void onResumed();
  }

  interface ActivityPausedListener {
    void onPaused();
  }

  /** Kept in its list; the dispatcher tells it nothing. */
  interface ActivityStoppedListener {
  }

  /** Kept in its list; the dispatcher tells it nothing. */
  interface SaveInstanceStateListener {
  }

  interface ActivityDestroyedListener {
    void onDestroyed(Activity activity);
  }

  /** Told when the app comes to the foreground. */
  interface ForegroundListener {
    void onForeground(Activity activity);
  }

  /** Told when the app goes to the background. */
  interface BackgroundListener {
    void onBackground(Activity activity);
  }
}
