package unnamed;

/**
 * What went wrong in a batch of ACL updates, as the sharing screens show it: a dialog title, the
 * message, and whether the user may retry (re-share after confirming).
 */
public final class BatchError {
  public final String title;
  public final String message;
  public final boolean retryable;

  public BatchError(String title, String message, boolean retryable) {
    this.title = title;
    this.message = message;
    this.retryable = retryable;
  }
}
