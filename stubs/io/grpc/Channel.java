// Stand-in for gRPC's Channel: something that carries unary calls to a server.
package io.grpc;

import unnamed.GrpcStatusException;

/** Carries calls to a server (through any interceptors in front of it). */
public abstract class Channel {

  /**
   * Sends {@code request} to {@code method} with the given headers and returns the response;
   * a failed call throws {@link GrpcStatusException}.
   */
  public abstract <ReqT, RespT> RespT unaryCall(MethodDescriptor<ReqT, RespT> method,
      CallOptions options, Metadata headers, ReqT request);

  /** The server, as {@code host:port}. */
  public abstract String authority();

}
