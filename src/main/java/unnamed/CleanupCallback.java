/*
 * Removes a finished fetch from the provider's task map once its future settles, on success or
 * failure, so that a later fetch of the same URI starts a new task instead of reusing the finished
 * one. It must run on the main thread, because the task map is a plain HashMap that fetch also
 * reads and writes on that thread; on any other thread it throws.
 */
package unnamed;

import android.os.Looper;

import com.google.android.apps.viewer.client.AuthenticatedUri;

public final class CleanupCallback extends Futures.SimpleCallback {

  private FetchingOpenableProvider provider;
  private AuthenticatedUri uri;

  public CleanupCallback(FetchingOpenableProvider provider, AuthenticatedUri uri) {
    this.provider = provider;
    this.uri = uri;
  }

  @Override
  public final void onSuccess(Object openable) {
    int onMainThread = Looper.getMainLooper().getThread() == Thread.currentThread() ? 1 : 0;
    if (onMainThread == 0) {
      throw new IllegalStateException("Error - not running on the UI thread.");
    } else {

      provider.tasks.remove(uri);
      String.format("%s [%d]", new Object[] {"Fetcher", Integer.valueOf(provider.tasks.size())});
      String.format("Succeeded task for %s", new Object[] {uri});
    }
  }

  @Override
  public final void onFailure(Throwable throwable) {

    int onMainThread = Looper.getMainLooper().getThread() == Thread.currentThread() ? 1 : 0;
    if (onMainThread == 0) {
      throw new IllegalStateException("Error - not running on the UI thread.");

    } else {

      provider.tasks.remove(uri);
      // ForbiddenException failures skip the progress formatting below; the removal above happens
      // either way.
      if(!(throwable instanceof HttpUriOpener.ForbiddenException)) {
        String.format("%s [%d]", new Object[] {"Fetcher", Integer.valueOf(provider.tasks.size())});
        String.format("Failed task for %s", new Object[] {uri});
      }

    }
  }

  @Override
  public final String toString() {
    String str = String.valueOf(uri);
    return (new StringBuilder(20 + str.length())).append("CleanupCallback for ").append(str)
      .toString();
  }
}
