/*
 * Declares a checked exception that can carry a message, a message with a cause, or neither.
 */
package unnamed;

public final class ContentFailureException extends Exception {
    public ContentFailureException(String str) {
        super(str);
    }

    public ContentFailureException(String str, Throwable th) {
        super(str, th);
    }

    public ContentFailureException() {
    }
}
