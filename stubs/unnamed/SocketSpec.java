// Stand-in for OkHttp's ConnectionSpec as the gRPC OkHttp channel takes it: whether connections use TLS.
package unnamed;

/** How a channel's connections are secured. */
public enum SocketSpec {
  /** TLS (1.2 and up, modern cipher suites). */
  DEFAULT(true),
  /** Plain text. */
  CLEARTEXT(false);

  public final boolean tls;

  SocketSpec(boolean tls) {
    this.tls = tls;
  }
}
