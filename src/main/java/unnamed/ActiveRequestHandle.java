package unnamed;

import java.io.Closeable;

/**
 * A {@link Closeable} token that represents an active request. Allows the ownership of the
 * request to be shared between the issuer and an entity who can later close it.
 *
 */
final class ActiveRequestHandle implements Closeable {
  private DefaultHttpIssuer owner;
  private DefaultHttpIssuer.ActiveRequest activeRequest;
  /**
   * Guards against double close, which would release the slot twice and drive the count too low.
   */
  private boolean closed;

  ActiveRequestHandle(DefaultHttpIssuer owner, DefaultHttpIssuer.ActiveRequest activeRequest) {
    this.owner = owner;
    this.activeRequest = activeRequest;
    this.closed = false;
  }

  @Override
  public void close() {
    if (!closed) {
      closed = true;
      owner.finishRequest(activeRequest);
    }
  }
}
