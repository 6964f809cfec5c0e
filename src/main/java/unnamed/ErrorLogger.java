package unnamed;

/**
 * Reports a failure that the code has caught and chosen to carry on past: its stack trace goes to
 * the standard error stream (the device log).
 */
public final class ErrorLogger {
  public static final ErrorLogger instance = new ErrorLogger();

  private ErrorLogger() {
  }

  public void log(Throwable throwable) {
    throwable.printStackTrace();
  }

  /** Reports a failure that has no exception of its own, by its message. */
  public void logError(String message) {
    System.err.println(message);
  }
}
