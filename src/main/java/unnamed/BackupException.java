package unnamed;

/**
 * Exception for failures in executing backup tasks.
 */
public final class BackupException extends Exception {
  /**
   * Carries a message plus the underlying cause from the backend call.
   */
  public BackupException(String s, Throwable throwable) {
    super(s, throwable);
  }
}
