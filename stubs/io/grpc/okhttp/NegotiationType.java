// Stand-in for gRPC-OkHttp's NegotiationType: how the channel sets up its connection.
package io.grpc.okhttp;

/** How the OkHttp channel negotiates its connection. */
public enum NegotiationType {
  /** TLS with ALPN for HTTP/2. */
  TLS,
  /** Plain text, HTTP/2 prior knowledge. */
  PLAINTEXT
}
