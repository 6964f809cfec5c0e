package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import javax.inject.Inject;

/**
 * Tells whether the activity is in the foreground with its state not yet saved, so that dialogs,
 * sheets and fragment transactions may be shown now. It follows the activity's life: connected
 * from its creation and when it starts (a fragment added in onCreate is made during onStart, the
 * sharing loader's dialog starts its load then, and a search intent's online search is added while
 * the screen is created), disconnected when it stops or saves its state.
 */
public class FragmentTransactionSafeWatcher implements LifecycleListener {

  /** Told when the activity comes to the foreground. */
  public interface ConnectedListener {
    void onConnected();
  }

  /** Told when the activity leaves the foreground or saves its state. */
  public interface DisconnectedListener {
    void onDisconnected();
  }

  /** Whether the activity is in the foreground with its state not saved. */
  public volatile boolean enabled;

  @Inject
  public FragmentTransactionSafeWatcher(final Activity activity) {
    // Made while the activity is being created (its state not saved yet) or after it started (on
    // first use), it starts connected.
    enabled = activity instanceof HostActivity
        && (!((HostActivity) activity).stopped || !((HostActivity) activity).created);
    final Application application = activity.getApplication();
    if (application == null) {
      return;
    }
    application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(Activity created, Bundle savedInstanceState) {
        // From its creation on, its state is not saved: fragments may be added (the search of a
        // search intent adds its online search while the screen is created).
        if (created == activity) {
          onConnected();
        }
      }

      @Override
      public void onActivityStarted(Activity started) {
        if (started == activity) {
          onConnected();
        }
      }

      @Override
      public void onActivityResumed(Activity resumed) {
        if (resumed == activity) {
          onConnected();
        }
      }

      @Override
      public void onActivityPaused(Activity paused) {
      }

      @Override
      public void onActivityStopped(Activity stopped) {
        if (stopped == activity) {
          onDisconnected();
        }
      }

      @Override
      public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
        if (saved == activity) {
          onDisconnected();
        }
      }

      @Override
      public void onActivityDestroyed(Activity destroyed) {
        if (destroyed == activity) {
          onDisconnected();
          application.unregisterActivityLifecycleCallbacks(this);
        }
      }
    });
  }

  /** The activity came to the foreground. */
  public void onConnected() {
    enabled = true;
  }

  /** The activity left the foreground or saved its state. */
  public void onDisconnected() {
    enabled = false;
  }
}
