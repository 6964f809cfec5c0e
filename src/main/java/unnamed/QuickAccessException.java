/*
 * Checked exception that only wraps another exception as its cause.
 */
package unnamed;

public final class QuickAccessException extends Exception {
  public QuickAccessException(Exception exception) {
    super(exception);
  }
}
