// Stand-in for the HTTP client library's AbstractHttpContent: a request body of a media type that writes itself to a stream.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** A request body; subclasses write the bytes. */
public abstract class ByteSource {
  /** The media type, or null when unknown. */
  public ContentTypeBuilder mediaType;

  /** {@code mediaType} may be null. */
  protected ByteSource(String mediaType) {
    this.mediaType = mediaType == null ? null : new ContentTypeBuilder(mediaType);
  }

  /** The Content-Type value, or null. */
  public String getType() {
    return mediaType == null ? null : mediaType.build();
  }

  /** The length in bytes, or -1 when not known beforehand. */
  public long getLength() throws IOException {
    return -1;
  }

  public abstract void writeTo(OutputStream out) throws IOException;
}
