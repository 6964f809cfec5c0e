package unnamed;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * The future of a {@link ModernAsyncTask}'s worker. When it is done without the worker having
 * run (it was cancelled first), the task still posts one result: null for a cancellation.
 */
final class WorkerFutureTask<Result> extends FutureTask<Result> {
  private final ModernAsyncTask<?, ?, Result> task;

  WorkerFutureTask(ModernAsyncTask<?, ?, Result> task, Callable<Result> worker) {
    super(worker);
    this.task = task;
  }

  @Override
  protected void done() {
    try {
      task.postResultIfNotInvoked(get());
    } catch (InterruptedException e) {
      Log.w("AsyncTask", e);
    } catch (ExecutionException e) {
      throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
    } catch (CancellationException e) {
      task.postResultIfNotInvoked(null);
    } catch (Throwable t) {
      throw new RuntimeException("An error occurred while executing doInBackground()", t);
    }
  }
}
