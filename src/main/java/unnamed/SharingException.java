/*
 * Checked exception for sharing failures that carries an optional contact string, a detail message
 * and a retry flag. The message-only constructor and the constructor that takes a cause both leave
 * the two strings null and the flag false; only the four-argument form sets them.
 */
package unnamed;

public final class SharingException extends Exception {
    public final boolean retryable;
    public final String contactInfo;
    public final String detailMessage;

    public SharingException(String message) {
        this(message, null, null, false);
    }

    public SharingException(String message, Throwable throwable) {
        super(message, throwable);
        this.contactInfo = null;
        this.detailMessage = null;
        this.retryable = false;
    }

    public SharingException(String message, String contactInfo2, String detailMessage2, boolean retryable2) {
        super(message);
        this.contactInfo = contactInfo2;
        this.detailMessage = detailMessage2;
        this.retryable = retryable2;
    }
}
