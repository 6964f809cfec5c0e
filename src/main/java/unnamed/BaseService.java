package unnamed;

import android.app.Service;

/**
 * A {@link Service} that posts a startup event once created.
 */
public abstract class BaseService extends Service {
  /**
   * Override to run code before {@link Service#onCreate()}.
   */
  public void onPreCreate() {
    // Optionally implemented.
  }

  /**
   * Forward the {@link Service#onCreate()} event.
   */
  @Override
  public void onCreate() {
    // The hook runs before super.onCreate; the startup event follows creation.
    onPreCreate();
    super.onCreate();

    AppStartup.INSTANCE.tracker.post(new AppStartup.StartupTimes());
  }
}
