/*
 * Exception for failed entry fetches whose public constructors take an extra byte or char only to
 * pick an overload; the tag values themselves are never read.
 */
package unnamed;

/**
 * Exception thrown on failure to fetch entries
 */
public final class EntryFetchException extends AsyncTaskException {

  public EntryFetchException() {
  }

  private EntryFetchException(String message) {
    super(message);
  }

  public EntryFetchException(String message, byte tag) {
    this(message);
  }

  private EntryFetchException(String message, Throwable cause) {
    super(message, cause);
  }

  public EntryFetchException(String message, Throwable cause, byte tag) {
    this(message, cause);
  }

  private EntryFetchException(Throwable cause) {
    super(cause);
  }

  /**
   * Drops the chance to pass a message: it always uses the fixed text "Failed to get entries in
   * collection" with the given cause.
   */
  public EntryFetchException(Throwable cause, byte tag) {
    this("Failed to get entries in collection", cause);
  }

  /**
   * The char variant passes only the cause, so the message comes from the superclass's cause
   * constructor.
   */
  EntryFetchException(Throwable cause, char tag) {
    this(cause);
  }

}
