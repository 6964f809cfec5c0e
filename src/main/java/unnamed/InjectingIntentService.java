package unnamed;

import android.app.IntentService;

/** An {@link IntentService} that does injection before doing anything else. */
public abstract class InjectingIntentService extends IntentService {
  public InjectingIntentService(String name) {
    super(name);
  }

  /**
   * Subclasses should implement this to trigger injection via Dagger.
   */
  protected abstract void injectMembersDagger();

  @Override
  public void onCreate() {
    // Injection precedes super.onCreate; the startup event is posted last.
    injectMembersDagger();
    super.onCreate();

    AppStartup.INSTANCE.tracker.post(new AppStartup.StartupTimes());
  }
}
