/*
 * Starts a MimeTypeConfigTask on AsyncTask's shared thread pool, passing the activity and its
 * experiments timestamp, so the work runs off the calling thread.
 */
package unnamed;

import android.os.AsyncTask;

import com.google.android.apps.viewer.ProjectorActivity;

public final class ProjectorStartTask implements Runnable {
  private ProjectorActivity activity;

  public ProjectorStartTask(ProjectorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    new MimeTypeConfigTask(activity.experiments.timestamp)
        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, activity);
  }
}
