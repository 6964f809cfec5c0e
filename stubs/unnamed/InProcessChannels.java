// Stand-in for gRPC's in-process transport: servers living in this process, by name, that a channel reaches in place of a host.
package unnamed;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Status;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The in-process servers by name. A channel to one carries each call's request as the bytes its
 * marshaller writes, and parses the bytes the server answers with, as a network channel does.
 */
public final class InProcessChannels {

  /** Serves the calls of one in-process server. */
  public interface Server {
    /**
     * Answers the request bytes of the method ({@code service/method}) with the response bytes; a
     * failed call throws {@link GrpcStatusException}.
     */
    byte[] call(String fullMethodName, Metadata headers, byte[] request);
  }

  private static final Map<String, Server> SERVERS = new ConcurrentHashMap<>();

  private InProcessChannels() {}

  public static void register(String name, Server server) {
    SERVERS.put(name, server);
  }

  public static void unregister(String name) {
    SERVERS.remove(name);
  }

  /** A channel to the server of that name; a call fails UNAVAILABLE while none is registered. */
  public static Channel channel(final String name) {
    return new Channel() {
      @Override
      public <ReqT, RespT> RespT unaryCall(MethodDescriptor<ReqT, RespT> method,
          CallOptions options, Metadata headers, ReqT request) {
        byte[] requestBytes = readAll(method.streamRequest(request));
        Server server = SERVERS.get(name);
        if (server == null) {
          throw new GrpcStatusException(Status.UNAVAILABLE.withDescription(
              "No in-process server named " + name));
        }
        return method.parseResponse(new ByteArrayInputStream(
            server.call(method.getFullMethodName(), headers, requestBytes)));
      }

      @Override
      public String authority() {
        return name;
      }
    };
  }

  private static byte[] readAll(InputStream in) {
    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      int n;
      while ((n = in.read(buffer)) != -1) {
        out.write(buffer, 0, n);
      }
      return out.toByteArray();
    } catch (IOException e) {
      throw new GrpcStatusException(Status.INTERNAL.withCause(e));
    }
  }
}
