/*
 * Checked exception signalling data store failures, optionally carrying the underlying cause.
 */
package unnamed;

public final class DocosStoreException extends Exception {
	public DocosStoreException(String detailMessage) {
		super(detailMessage);
	}

	public DocosStoreException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}
}
