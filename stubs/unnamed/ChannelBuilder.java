// Stand-in for gRPC's OkHttpChannelBuilder: builds the channel to host:port. The backends these channels name are servers that can't be had here: the setting grpc.inprocess.<host> (a system property) names the in-process stand-in that serves that host; without it a call fails UNAVAILABLE after its request is encoded.
package unnamed;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientInterceptor;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Status;
import io.grpc.okhttp.NegotiationType;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;

/** Builds a channel to one server; set the fields, then {@link #build}. */
public final class ChannelBuilder {
  /** The setting, followed by a host, that names the in-process server standing in for it. */
  public static final String INPROCESS_PROPERTY_PREFIX = "grpc.inprocess.";

  public final String host;
  public final int port;
  public SSLSocketFactory sslSocketFactory;
  public NegotiationType negotiationType = NegotiationType.TLS;
  public SocketSpec connectionSpec = SocketSpec.DEFAULT;
  /** Interceptors every call of the built channel goes through, in order. */
  public final List<ClientInterceptor> interceptors = new ArrayList<>();

  public ChannelBuilder(String host, int port) {
    if (host == null) {
      throw new NullPointerException();
    }
    if (port <= 0 || port > 65535) {
      throw new IllegalArgumentException("Invalid port: " + port);
    }
    this.host = host;
    this.port = port;
  }

  public Channel build() {
    if (negotiationType == NegotiationType.TLS && !connectionSpec.tls) {
      throw new IllegalStateException("TLS negotiation needs a TLS connection spec");
    }
    // The setting points the channel at the in-process stand-in that serves this host.
    String inProcess = System.getProperty(INPROCESS_PROPERTY_PREFIX + host);
    return InterceptedChannels.intercept(inProcess != null
        ? InProcessChannels.channel(inProcess) : new BackendChannel(host + ":" + port), interceptors);
  }

  /** The connection to the backend, which can't be reached from here. */
  private static final class BackendChannel extends Channel {
    private final String authority;

    BackendChannel(String authority) {
      this.authority = authority;
    }

    @Override
    public <ReqT, RespT> RespT unaryCall(MethodDescriptor<ReqT, RespT> method,
        CallOptions options, Metadata headers, ReqT request) {
      // The request is encoded as it would be sent, so a message that can't be written fails here.
      method.streamRequest(request);
      throw new GrpcStatusException(Status.UNAVAILABLE.withDescription(
          "The backend " + authority + " can't be reached (" + method.getFullMethodName() + ")"));
    }

    @Override
    public String authority() {
      return authority;
    }
  }
}
