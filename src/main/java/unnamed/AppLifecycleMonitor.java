package unnamed;

import android.app.Application;

/**
 * Primes' one watcher of the app's activities: its {@link LifecycleHub} is registered with the
 * application by the first {@link #getInstance}; {@link PrimesController#initialize} unregisters it
 * and clears {@link #instance} (both under this class's lock).
 */
final class AppLifecycleMonitor {
  static AppLifecycleMonitor instance;

  public final LifecycleHub tracker = new LifecycleHub();

  private AppLifecycleMonitor() {
  }

  static AppLifecycleMonitor getInstance(Application application) {
    synchronized (AppLifecycleMonitor.class) {
      if (instance == null) {
        instance = new AppLifecycleMonitor();
        application.registerActivityLifecycleCallbacks(instance.tracker.dispatcher);
      }
      return instance;
    }
  }
}
