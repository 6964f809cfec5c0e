/*
 * Wraps one YahResponse and returns its values unchanged: here status code, message, headers, both
 * content lengths, final URL and body stream all come from delegate.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link YahResponse} that hands every call to the response it wraps; subclasses change the
 * body stream or what closing does.
 */
public abstract class ResponseDecorator extends YahResponse {
  protected final YahResponse delegate;

  protected ResponseDecorator(YahResponse delegate) {
    // A null delegate fails at construction instead of at the first forwarded call.
    if (delegate == null) {
      throw new NullPointerException();
    }
    this.delegate = delegate;
  }

  @Override
  public InputStream byteStream() throws IOException {
    return delegate.byteStream();
  }

  @Override
  public Iterable<String> values(String name) {
    return delegate.values(name);
  }

  @Override
  public Iterable<String> headerNames() {
    return delegate.headerNames();
  }

  @Override
  public int code() {
    return delegate.code();
  }

  @Override
  public String message() {
    return delegate.message();
  }

  @Override
  public long rawContentLength() {
    return delegate.rawContentLength();
  }

  @Override
  public long contentLength() {
    return delegate.contentLength();
  }

  /**
   * A subclass that overrides close closes the wrapped response only if it calls super.close() or
   * delegate.close().
   */
  @Override
  public void close() {
    delegate.close();
  }

  @Override
  public String getFinalUrl() {
    return delegate.getFinalUrl();
  }
}
