/*
 * Wraps a Callable so that a failure is logged as a warning under the PrimesExecutor tag and then
 * rethrown unchanged to the caller.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Callable;

final class LoggingCallable<V>
  implements Callable<V>
{
  private Callable callable;
  
  LoggingCallable(LoggingScheduledExecutor scheduler, Callable callable)
  {
    this.callable = callable;
  }
  
  @Override
  public final V call()
  {
    try
    {
      try
      {
        return (V)this.callable.call();
      }
      catch (Throwable t)
      {
        if (Log.isLoggable("PrimesExecutor", 5)) {
          Log.w("PrimesExecutor", "Background task failed", t);
        }
        throw t;
      }
    }
    catch (Throwable undeclared)
    {
      // sneakyThrow lets a checked exception leave call() without being wrapped, because its
      // generic throws clause is erased; its return value is never produced.
      throw sneakyThrow(undeclared);
    }
  }
  
  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
    throws T
  {
    throw (T)thrown;
  }
}
