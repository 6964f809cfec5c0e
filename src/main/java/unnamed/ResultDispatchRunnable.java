/*
 * Runnable that, when run, passes its stored result to the listener of its stored AsyncResultTask.
 */
package unnamed;

final class ResultDispatchRunnable
  implements Runnable
{
  private AsyncResultTask handler;
  private Object result;
  
  ResultDispatchRunnable(AsyncResultTask paramAsyncResultTask, Object paramObject)
  {
    this.handler = paramAsyncResultTask;
    this.result = paramObject;
  }
  
  @Override
  public final void run()
  {
    this.handler.listener.onResult(this.result);
  }
}
