package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.google.android.apps.docs.tracker.Tracker;

import java.util.List;

import javax.inject.Inject;

/**
 * Base of the app's Application: injects itself on create, and registers the trackers that follow
 * the activities' lifecycles.
 */
public abstract class DaggerApplicationBase extends Application {

  @Inject
  public ActivityVisibilityTracker activityVisibilityTracker;

  @Inject
  public CurrentActivityTracker currentActivityTracker;

  @Inject
  public ProviderInstallerImpl providerInstaller;

  @Inject
  public Tracker tracker;

  @Inject
  public FeatureChecker featureChecker;

  private boolean initialized;

  public DaggerApplicationBase() {
  }

  public DaggerApplicationBase(Context context) {
    attachBaseContext(context);
  }

  /** Fills the injected fields from the application component. */
  protected abstract void inject();

  @Override
  public void onCreate() {
    super.onCreate();
    inject();
    if (activityVisibilityTracker != null) {
      registerActivityLifecycleCallbacks(activityVisibilityTracker);
    }
    if (currentActivityTracker != null) {
      registerActivityLifecycleCallbacks(currentActivityTracker);
    }
  }

  /**
   * Work put off until the app has really started (the first activity is visible): installs the
   * security provider. Runs once.
   */
  public void initialize() {
    synchronized (this) {
      if (initialized) {
        return;
      }
      initialized = true;
    }
    if (providerInstaller != null) {
      providerInstaller.install();
    }
  }

  /**
   * True in a process of this app other than the main one (a process named "package:suffix"),
   * where the app starts nothing of its own.
   */
  public static boolean isSecondaryProcess(Context context) {
    ActivityManager activityManager =
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    if (activityManager == null) {
      return false;
    }
    List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
    if (processes == null) {
      return false;
    }
    int pid = Process.myPid();
    for (ActivityManager.RunningAppProcessInfo process : processes) {
      if (process.pid == pid && process.processName != null) {
        return process.processName.contains(":");
      }
    }
    return false;
  }
}
