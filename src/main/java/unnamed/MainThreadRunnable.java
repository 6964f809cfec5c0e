/*
 * Running it posts the wrapped task to the handler held in MainThreadUtils instead of running it,
 * so the task runs later on that handler's thread.
 */
package unnamed;

import android.os.Handler;

public final class MainThreadRunnable implements Runnable {
  private Runnable delegate;

  public MainThreadRunnable(Runnable delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void run() {
    Handler handler = MainThreadUtils.mainHandler;
    Runnable runnable = this.delegate;
    handler.post(runnable);
  }
}
