package unnamed;

import com.google.android.libraries.docs.net.http.YahRequest;

import java.io.Closeable;
import java.io.IOException;

/** Interface to execute HTTP requests. */
public interface HttpIssuer {
  /**
   * Issues a request.
   *
   * @throws IOException
   */
  public YahResponse issue(YahRequest request)
      throws IOException;

  /**
   * Consume the entity of the active request, if any.
   *
   */
  public void consumeEntity();

  /**
   * Release resources associated with the active request, if any.
   *
   */
  public void close();

  /**
   * Detach the ownership of the active request, if any. The caller must
   * close the returned {@link Closeable} when they are done with the
   * active request.
   *
   */
  public Closeable detach();

  /**
   * Release resources associated with the underlying issuer.
   *
   * <p>This should be used with caution in situations where an API consumer
   * is certain that there are no active connections to the host being cleared.
   * Using this method will disrupt any active connections, potentially
   * resulting in I/O errors.
   *
   */
  public void reset();
}
