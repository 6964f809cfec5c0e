// Stand-in for the support library's AsyncTaskLoader (relocated): a Loader that loads its data on a background thread and delivers it on the main thread.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class AsyncTaskLoader<D> extends Loader2<D> {

  private static final Executor EXECUTOR = Executors.newCachedThreadPool();

  /** One background load; its result is delivered unless it was cancelled. */
  final class LoadTask implements Runnable {
    volatile boolean cancelled;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void run() {
      D result = null;
      if (!cancelled) {
        try {
          result = loadInBackground();
        } catch (RuntimeException e) {
          if (!cancelled) {
            throw e;
          }
        }
      }
      final D data = result;
      handler.post(() -> {
        if (cancelled) {
          dispatchOnCancelled(LoadTask.this, data);
        } else {
          dispatchOnLoadComplete(LoadTask.this, data);
        }
      });
    }
  }

  /** The load running now, or null. */
  volatile LoadTask mTask;
  /** A cancelled load still finishing, or null. */
  volatile LoadTask mCancellingTask;
  private long mLastLoadCompleteTime = -10000;

  public AsyncTaskLoader(Context context) {
    super(context);
  }

  @Override
  protected void onForceLoad() {
    super.onForceLoad();
    cancelLoad();
    mTask = new LoadTask();
    executePendingTask();
  }

  /** Cancels the running load; returns whether there was one to cancel. */
  public boolean cancelLoad() {
    if (mTask == null) {
      return false;
    }
    if (mCancellingTask != null) {
      mTask = null;
      return false;
    }
    mTask.cancelled = true;
    mCancellingTask = mTask;
    mTask = null;
    onCancelLoad();
    return true;
  }

  protected void onCancelLoad() {}

  /** Called with the result of a cancelled load, so the caller can release it. */
  public void onCanceled(D data) {}

  void executePendingTask() {
    if (mCancellingTask == null && mTask != null) {
      EXECUTOR.execute(mTask);
    }
  }

  void dispatchOnCancelled(LoadTask task, D data) {
    onCanceled(data);
    if (mCancellingTask == task) {
      mLastLoadCompleteTime = SystemClock.uptimeMillis();
      mCancellingTask = null;
      executePendingTask();
    }
  }

  void dispatchOnLoadComplete(LoadTask task, D data) {
    if (mTask != task) {
      dispatchOnCancelled(task, data);
    } else if (isAbandoned()) {
      onCanceled(data);
    } else {
      mLastLoadCompleteTime = SystemClock.uptimeMillis();
      mTask = null;
      deliverResult(data);
    }
  }

  /** Does the load; runs on a background thread. */
  public abstract D loadInBackground();

  public boolean isLoadInBackgroundCanceled() {
    return mCancellingTask != null;
  }
}
