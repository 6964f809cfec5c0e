package unnamed;

import com.google.android.apps.docs.app.NewMainProxyActivity;

/**
 * Continues the launch when a screen that the launcher started for a result (account set-up,
 * welcome) comes back with a success; other results leave the launcher as it is.
 */
public final class ActivityStateListener implements LifecycleListener.ActivityResultListener {

  private final NewMainProxyActivity activity;

  public ActivityStateListener(NewMainProxyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode) {
    // -1 is Activity.RESULT_OK.
    if (resultCode == -1 && !activity.isFinishing()) {
      activity.dispatchLaunch();
    }
  }
}
