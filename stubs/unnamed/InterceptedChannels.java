// Stand-in for gRPC's ClientInterceptors: puts interceptors in front of a channel.
package unnamed;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientInterceptor;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

import java.util.ArrayList;
import java.util.List;

/** Wraps channels so that interceptors see each call first. */
public final class InterceptedChannels {
  private InterceptedChannels() {}

  /** A channel that runs {@code interceptors} in list order on each call, then {@code channel}. */
  public static Channel intercept(final Channel channel,
      List<? extends ClientInterceptor> interceptors) {
    if (channel == null) {
      throw new NullPointerException();
    }
    final List<ClientInterceptor> copy = new ArrayList<>(interceptors);
    return new Channel() {
      @Override
      public <ReqT, RespT> RespT unaryCall(MethodDescriptor<ReqT, RespT> method,
          CallOptions options, Metadata headers, ReqT request) {
        for (ClientInterceptor interceptor : copy) {
          interceptor.interceptCall(method, options, headers);
        }
        return channel.unaryCall(method, options, headers, request);
      }

      @Override
      public String authority() {
        return channel.authority();
      }
    };
  }
}
