package unnamed;

/**
 * Handed to a background job so that it can see whether its result is still wanted.
 */
public final class CancelToken {
  private volatile boolean cancelled;

  public void cancel() {
    cancelled = true;
  }

  public boolean isCancelled() {
    return cancelled;
  }
}
