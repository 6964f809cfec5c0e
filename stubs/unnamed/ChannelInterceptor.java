// Stand-in for gRPC's ClientAuthInterceptor: puts the credentials' headers on every outgoing call.
package unnamed;

import io.grpc.CallOptions;
import io.grpc.ClientInterceptor;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Status;

import java.util.List;
import java.util.Map;

/** Adds the credentials' headers to each call, in place of any the call already had. */
public final class ChannelInterceptor implements ClientInterceptor {
  private final ChannelHolder credentials;

  public ChannelInterceptor(ChannelHolder credentials) {
    if (credentials == null) {
      throw new NullPointerException();
    }
    this.credentials = credentials;
  }

  @Override
  public <ReqT, RespT> void interceptCall(MethodDescriptor<ReqT, RespT> method,
      CallOptions options, Metadata headers) {
    Map<String, List<String>> metadata;
    try {
      metadata = credentials.getRequestMetadata();
    } catch (RuntimeException e) {
      throw new GrpcStatusException(
          Status.UNAUTHENTICATED.withDescription("Credentials failed to obtain metadata")
              .withCause(e));
    }
    for (Map.Entry<String, List<String>> entry : metadata.entrySet()) {
      headers.removeAll(entry.getKey());
      for (String value : entry.getValue()) {
        headers.put(entry.getKey(), value);
      }
    }
  }
}
