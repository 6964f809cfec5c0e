/*
 * Runs a Callable on whatever thread calls run, then posts the result to the given Handler inside
 * a ResultDispatchRunnable that also holds this task, so the result is delivered on the Handler's
 * thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;

final class AsyncResultTask
  implements Runnable
{
  private Callable callable;
  private Handler handler;
  public final AsyncCallbacks.ResultCallback listener;
  
  AsyncResultTask(Callable paramCallable, Handler paramHandler, AsyncCallbacks.ResultCallback paramResultCallback)
  {
    this.callable = paramCallable;
    this.handler = paramHandler;
    this.listener = paramResultCallback;
  }
  
  @Override
  public final void run()
  {
    Object result;
    try
    {
      // Only Exception is caught here; an Error thrown by the callable escapes run, and nothing is
      // posted.
      result = this.callable.call();
    }
    catch (Exception e)
    {
      // a failed call is delivered as a null result
      result = null;
    }
    this.handler.post(new ResultDispatchRunnable(this, result));
  }
}
