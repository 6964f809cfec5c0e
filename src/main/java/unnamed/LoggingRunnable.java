/*
 * Wraps a Runnable so that any throwable is logged as a PrimesExecutor warning, when warnings are
 * loggable, and then rethrown.
 */
package unnamed;

import android.util.Log;

final class LoggingRunnable
  implements Runnable
{
  private Runnable task;
  
  LoggingRunnable(LoggingScheduledExecutor scheduler, Runnable task)
  {
    this.task = task;
  }
  
  @Override
  public final void run()
  {
    try
    {
      this.task.run();
      return;
    }
    catch (Throwable t)
    {
      if (Log.isLoggable("PrimesExecutor", 5)) {
        Log.w("PrimesExecutor", "Background task failed", t);
      }
      // Rethrowing keeps the executor's own failure handling intact after the log line.
      throw t;
    }
  }
}
