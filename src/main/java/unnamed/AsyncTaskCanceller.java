/*
 * Reports the interpreter as stopped once the wrapped AsyncTask has been cancelled.
 */
package unnamed;

import android.os.AsyncTask;

public final class AsyncTaskCanceller extends CommandInterpreter
{
  private AsyncTask task;

  public AsyncTaskCanceller(AsyncTask task)
  {
    this.task = task;
  }

  @Override
  public final boolean isStopped()
  {
    return this.task.isCancelled();
  }
}
