package unnamed;

/**
 * Callbacks of work run off the main thread.
 */
public final class AsyncCallbacks {

  private AsyncCallbacks() {
  }

  /** Receives the result of the work on the thread it was handed back to; null when it failed. */
  public interface ResultCallback {
    void onResult(Object result);
  }
}
