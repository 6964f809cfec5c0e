/*
 * Checked failure that RetryFunction treats as retryable; any other exception fails the load at
 * once.
 */
package unnamed;

public final class FetchFailedException extends Exception {
    public FetchFailedException(String str, Throwable th) {
        super(str, th);
    }
}
