package unnamed;

/**
 * Implementation of {@link ContentRecord} with a size, a location and an optional mime type.
 */
public final class PartMetadataImpl implements ContentRecord {
  /** Size of this part; never negative. */
  private long size;

  /** Location of this part.  */
  private ContentId location;

  /** Mimetype of the content */
  private String tag;

  /** Initializes a PartMetadataImpl with size and location. The mime type is set to null. */
  PartMetadataImpl(long size, String location) {
    // A null mime type is permitted; only the location is required.
    this(size, location, null);
  }

  /** Initializes a PartMetadataImpl with size, location and mime type. */
  PartMetadataImpl(long size, String container, String path) {
    if (size < 0) {
      throw new IllegalArgumentException();
    }
    this.size = size;

    if (container == null) {
      throw new NullPointerException();
    }
    // The location is stored as a ContentId with a null first part and the container string as the
    // second.
    this.location = new ContentId(null, container);

    // path is kept as the mime type returned by getMimeType(), and may be null.
    this.tag = path;
  }

  @Override
  public long getSerial() {
    return size;
  }

  @Override
  public ContentId getEntry() {
    return location;
  }

  @Override
  public String getMimeType() {
    return tag;
  }
}
