/*
 * Adapts an OpenTrashedFileDialogActivity to Executor, so each submitted command goes through
 * runOnUiThread: it runs at once when already on the UI thread and is queued otherwise.
 */
package unnamed;

import com.google.android.apps.docs.trash.OpenTrashedFileDialogActivity;

import java.util.concurrent.Executor;

/**
 * On main thread executor.
 */
public final class ActivityUiThreadExecutor implements Executor {
  private OpenTrashedFileDialogActivity activity;

  public ActivityUiThreadExecutor(OpenTrashedFileDialogActivity activity) {
    this.activity = activity;
  }

  @Override
  public void execute(Runnable command) {
    activity.runOnUiThread(command);
  }
}
