package unnamed;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.google.android.apps.docs.fragment.DocListFragment;

import java.util.concurrent.Executor;

/**
 * Executor that runs tasks on the UI thread of the fragment's activity. Tasks are dropped while
 * the fragment has no activity.
 */
public final class UiThreadExecutor implements Executor {

  private DocListFragment fragment;

  public UiThreadExecutor(DocListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void execute(Runnable command) {
    Fragment fragment = this.fragment;
    // With no host the fragment is detached, so no activity is available.
    Activity activity = fragment.mHost == null ? null
        : (HostActivity) fragment.mHost.activity;
    // Commands arriving while detached are silently dropped, not queued.
    if (activity != null) {
      activity.runOnUiThread(command);
    }
  }
}
