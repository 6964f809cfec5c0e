// Stand-in for gRPC's ClientInterceptor: sees each call before it leaves and may add to its headers.
package io.grpc;

/** Sees each outgoing call before the channel sends it. */
public interface ClientInterceptor {

  /**
   * Called before {@code method} is sent; may add headers, or fail the call by throwing
   * {@link unnamed.GrpcStatusException}.
   */
  <ReqT, RespT> void interceptCall(MethodDescriptor<ReqT, RespT> method, CallOptions options,
      Metadata headers);
}
