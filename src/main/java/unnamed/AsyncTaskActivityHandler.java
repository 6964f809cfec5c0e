/*
 * Per-activity state shared by AsyncTaskRunner and its workers: the callbacks still running with a
 * progress indicator, and the one dialog they share. The activity and the
 * FragmentTransactionSafeWatcher are held weakly, so pending tasks do not keep them reachable.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * Holds the tasks running for an activity and the progress dialog shown
 * while they run.
 */
public final class AsyncTaskActivityHandler {

  public final WeakReference<Activity> activityRef;
  /**
   * Empty means no progress task is pending; the first addition may bring up the dialog, and
   * emptying it dismisses the dialog.
   */
  public final Set<AsyncCallback<?, ?, ?>> callbacks;
  public final WeakReference<FragmentTransactionSafeWatcher> accountRef;

  /**
   * Set by AsyncTaskRunner.execute and cleared to null when the set empties.
   */
  public Dialog progressDialog;

  public interface Marker {
  }

  @Inject
  public AsyncTaskActivityHandler(Activity activity, FragmentTransactionSafeWatcher accountRef) {
    this.activityRef = new WeakReference<Activity>(activity);
    this.accountRef = new WeakReference<FragmentTransactionSafeWatcher>(accountRef);
    this.callbacks = new HashSet<AsyncCallback<?, ?, ?>>();
  }
}
