package unnamed;

/**
 * An exception indicating that no thumbnail is available for an entry.
 */
public final class NoThumbnailException extends java.io.IOException {
  /**
   * Thrown by ThumbnailFetchHelper when the entry is missing or its thumbnail status is not
   * HAS_THUMBNAIL.
   */
  public NoThumbnailException() {
    super("Entry doesn't have a thumbnail.");
  }
}
