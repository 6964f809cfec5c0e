package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * An {@code ResponseDecorator} that wraps the underlying entity stream and ensures that {@code
 * getContent()} returns the same, non-closing stream for the same underlying stream.
 *
 */
public final class CachedResponse extends ResponseDecorator {

  private InputStream rawStream = null;
  private InputStream wrappedStream = null;

  public CachedResponse(YahResponse response) {
    super(response);
  }

  @Override
  public InputStream byteStream() throws IOException {
    InputStream stream = super.byteStream();

    // The caller can call getContent() repeatedly and expect to get the same stream
    // each time, but it's possible that the decorated response returns a new
    // stream every time. So we maintain the old rawStream value.
    if (stream != rawStream) {
      rawStream = stream;
      // stream could be null on some implementations
      wrappedStream = rawStream == null ? null : new NonClosingInputStream(rawStream);
    }
    return wrappedStream;
  }
}
