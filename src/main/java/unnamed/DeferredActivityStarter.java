package unnamed;

import android.content.Intent;

/**
 * Records the time and starts the activity unless the controller is paused.
 */
public final class DeferredActivityStarter implements Runnable {

  private AccountCache.Listener listener;
  private Intent intent;

  public DeferredActivityStarter(AccountCache.Listener listener, Intent intent) {
    this.listener = listener;
    this.intent = intent;
  }

  /**
   * The timestamp is recorded even when the start is skipped because of a pause.
   */
  public final void run() {
    listener.timestamp = listener.callback.taskRunner.read();

    // Don't start the activity while paused
    if (!listener.callback.paused) {
      // Starts from the controller's stored context, the same activity given at construction.
      listener.callback.context.startActivity(intent);
    }
  }
}
