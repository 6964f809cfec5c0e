// Stand-in for a generated gRPC blocking stub: the channel calls go through and the options they carry.
package unnamed;

import io.grpc.CallOptions;
import io.grpc.Channel;

/** The channel of a service's calls and the options each call carries. */
public final class ChannelAndCredentials {
  public final Channel channel;
  public final CallOptions credentials;

  /** A stub on {@code channel} with the default options; the byte only tells this form apart. */
  public ChannelAndCredentials(Channel channel, byte unused) {
    this(channel, CallOptions.DEFAULT);
  }

  public ChannelAndCredentials(Channel channel, CallOptions credentials) {
    if (channel == null || credentials == null) {
      throw new NullPointerException();
    }
    this.channel = channel;
    this.credentials = credentials;
  }
}
