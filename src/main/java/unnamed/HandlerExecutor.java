/*
 * Runs each task by posting it to the handler's message queue, so tasks run on the handler's
 * thread in posting order.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
  public HandlerExecutor(Handler handler) {
    // A null handler is rejected here rather than on first execute.
    if (handler == null) throw new NullPointerException();
    this.handler = handler;
  }

  private Handler handler;

  @Override
  public final void execute(Runnable command) {
    handler.post(command);
  }

  @Override
  public final String toString() {
    return String.format("HandlerExecutor[%s]", new Object[] { handler });
  }
}
