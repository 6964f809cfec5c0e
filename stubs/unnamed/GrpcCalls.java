// Stand-in for gRPC's ClientCalls: runs a unary call and waits for its response.
package unnamed;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Status;

/** Calls that block the calling thread until the response (or failure) arrives. */
public final class GrpcCalls {
  private GrpcCalls() {}

  /**
   * Sends {@code request} and returns the response; a failed call throws
   * {@link GrpcStatusException}.
   */
  public static <ReqT, RespT> RespT blockingCall(Channel channel,
      MethodDescriptor<ReqT, RespT> method, CallOptions options, ReqT request) {
    if (method.getType() != MethodDescriptor.MethodType.UNARY) {
      throw new IllegalArgumentException("Not a unary method: " + method);
    }
    if (options.isExpired()) {
      throw new GrpcStatusException(Status.Code.DEADLINE_EXCEEDED.toStatus()
          .withDescription("Deadline passed before " + method.getFullMethodName() + " was sent"));
    }
    return channel.unaryCall(method, options, new Metadata(), request);
  }
}
