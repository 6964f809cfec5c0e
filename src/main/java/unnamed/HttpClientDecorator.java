package unnamed;

import com.google.android.libraries.docs.net.http.YahRequest;

import java.io.IOException;

/**
 * A {@link CallFactory} that hands every request to the one it wraps; subclasses change the
 * request or observe the response around that.
 */
public abstract class HttpClientDecorator implements CallFactory {
  protected final CallFactory delegate;

  protected HttpClientDecorator(CallFactory delegate) {
    if (delegate == null) {
      throw new NullPointerException();
    }
    this.delegate = delegate;
  }

  @Override
  public YahResponse issue(YahRequest request) throws IOException {
    return delegate.issue(request);
  }

  @Override
  public void reset() {
    delegate.reset();
  }
}
