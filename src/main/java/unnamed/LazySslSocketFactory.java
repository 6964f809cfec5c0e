/*
 * Provides TLS sockets in two steps: the no-argument createSocket returns an unconnected
 * DelegatingSocket, and the layered createSocket later wraps that socket's connected delegate with
 * a TLS factory built on first use. DelegatingSocket.connect asks AddressPairSelector for one or
 * two addresses of the host, preferring two of different InetAddress classes. It starts
 * non-blocking connects to them on one selector and adopts the socket of whichever channel
 * connects first as its delegate. Every other creation overload throws, and almost all socket
 * calls fail until connect has set the delegate.
 */
package unnamed;

import unnamed.Predicates;

import dagger.Lazy;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * SSL socket factory whose plain sockets race connections to the host's resolved addresses and
 * which lazily creates the TLS factory it delegates to.
 */
@Singleton
public final class LazySslSocketFactory extends SSLSocketFactory {
  /**
   * Wraps SslSocketFactoryProvider, so the TLS context is only built when get() is first called,
   * either by the layered createSocket or by one of the cipher suite methods.
   */
  private Lazy<SSLSocketFactory> delegate;
  private AddressPairSelector addressPairSelector = new AddressPairSelector();

  @Inject
  public LazySslSocketFactory() {
    delegate = new Lazies.ThreadSafeLazy<SSLSocketFactory>(new SslSocketFactoryProvider());
  }

  /**
   * Creates the delegate factory from a default TLS context.
   *
   * @return the delegate SSL socket factory
   */
  static SSLSocketFactory createDefaultSslSocketFactory() {
    try {
      SSLContext context = SSLContext.getInstance("TLS");
      // Null key managers, trust managers and random source make the context use the platform
      // defaults for each.
      context.init(null, null, null);
      return context.getSocketFactory();
    } catch (NoSuchAlgorithmException | KeyManagementException e) {
      // The checked exceptions are rethrown unchecked so the provider's get() can call this
      // without declaring them.
      throw new RuntimeException(e);
    }
  }

  @Override
  public final Socket createSocket() {
    // The socket is unconnected and forwards nothing until connect succeeds, so callers must
    // connect it before layering TLS on it.
    return new DelegatingSocket();
  }

  @Override
  public final Socket createSocket(String host, int port) {
    // Only the no-argument and the layered overloads are supported; every overload that would
    // connect by itself throws.
    throw new UnsupportedOperationException("OkHttp shouldn't be calling this method.");
  }

  @Override
  public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) {
    throw new UnsupportedOperationException("OkHttp shouldn't be calling this method.");
  }

  @Override
  public final Socket createSocket(InetAddress host, int port) {
    throw new UnsupportedOperationException("OkHttp shouldn't be calling this method.");
  }

  @Override
  public final Socket createSocket(InetAddress address, int port, InetAddress localAddress,
      int localPort) {
    throw new UnsupportedOperationException("OkHttp shouldn't be calling this method.");
  }

  @Override
  public final Socket createSocket(Socket socket, String host, int port, boolean autoClose)
      throws IOException {
    // The TLS layer must wrap the socket that really holds the connection, so a DelegatingSocket
    // is swapped for its delegate here; any other socket is passed through unchanged.
    if (socket instanceof DelegatingSocket) {
      Socket delegate = ((DelegatingSocket) socket).delegate;
      if (null == delegate) {
        throw new NullPointerException(
            "OkHttp should not be calling this operation until after connecting.");
      }
      socket = delegate;
    }
    return this.delegate.get().createSocket(socket, host, port, autoClose);
  }

  @Override
  public final String[] getDefaultCipherSuites() {
    return delegate.get().getDefaultCipherSuites();
  }

  @Override
  public final String[] getSupportedCipherSuites() {
    return delegate.get().getSupportedCipherSuites();
  }

  /**
   * A socket that connects to one of the host's resolved addresses and then forwards all
   * operations to the connected socket.
   */
  static final class DelegatingSocket extends Socket {
    /**
     * Stays null until connect adopts a connected channel's socket, and every forwarding method
     * checks it.
     */
    public Socket delegate;

    /** Read timeout applied to the channels opened while connecting; negative means unset. */
    private int soTimeout = -1;
    /** The last exception seen while finishing a connection. */
    private IOException lastConnectException;

    public DelegatingSocket() {}

    /**
     * Resolves the host and races connections to up to two of its addresses: the first address
     * gets 300 ms on its own before the second one is also tried.
     *
     * @param address the address to connect to
     * @param timeout the number of milliseconds to wait for the connection to be made
     * @throws UnknownHostException if no IP address for the address can be found
     * @throws IOException if the address cannot be reached.
     */
    @Override
    public final void connect(SocketAddress address, int timeout)
        throws IOException {
      // Timing is only used at the end, to tell a timeout apart from a plain connection failure in
      // the exception message.
      Stopwatch connectStopwatch = new Stopwatch().start();
      // Both channels register OP_CONNECT with this one selector, so each select returns as soon
      // as either of them is ready.
      Selector selector = Selector.open();
      SocketChannel primaryChannel = null;
      SocketChannel secondaryChannel = null;
      try {
        // Holds one entry, or two when the host has addresses of more than one class; the first
        // entry becomes the primary channel.
        InetSocketAddress[] resolvedAddresses = AddressPairSelector.resolveAddresses(address);

        primaryChannel = connectChannel(selector, resolvedAddresses[0]);

        // Give the first address 300 ms (or the whole timeout, if shorter) on its own before also
        // trying the second one.
        selector.select((timeout > 0 && timeout < 300) ? timeout : 300);

        // Returns false both while the connect is pending and when it failed; a failure is stored
        // in lastConnectException, so a refused primary falls through to the secondary address.
        if (finishChannelConnect(primaryChannel)) {
          // use the socket channel to assume identity of the resolved socket.
          selector.close();
          // The channel goes back to blocking mode before its socket is handed out, because stream
          // reads on a socket whose channel is non-blocking are not allowed.
          primaryChannel.configureBlocking(true);
          delegate = primaryChannel.socket();
          return;
        }

        // With a single address and no error recorded, the primary may still be pending, so it
        // gets the second wait on its own.
        if (resolvedAddresses.length > 1) {
          secondaryChannel = connectChannel(selector, resolvedAddresses[1]);
        } else if (lastConnectException != null) {
          throw new IOException(
              String.format("Unable to connect to %s. No further addresses to try.", address),
              lastConnectException);
        }

        // After the first 300 ms wait, the remaining budget is timeout minus 300, so a 1000 ms
        // timeout leaves 700 ms for both channels together. A timeout of 300 or less is already
        // spent, so only a non-blocking check is made, and 0 makes select block until a channel is
        // ready.
        long selectTimeout = (timeout > 300) ? timeout - 300 : timeout;
        // With timeout 200, the first select already waited 200 ms, so only selectNow runs here.
        if (timeout > 0 && timeout <= 300) {
          selector.selectNow();
        } else {
          selector.select(selectTimeout);
        }

        // Only one further select is made, so a channel still pending when it returns counts as
        // not connected. The primary is checked first and short-circuits the secondary.
        if (finishChannelConnect(primaryChannel) || finishChannelConnect(secondaryChannel)) {
          // If finishing the primary threw, it is not connected, so the secondary must be the one
          // that finished.
          SocketChannel activeChannel = primaryChannel.isConnected() ? primaryChannel : secondaryChannel;
          // use the socket channel to assume identity of the resolved socket.
          selector.close();
          activeChannel.configureBlocking(true);
          delegate = activeChannel.socket();
          return;
        }

        // Elapsed time is read from the stopwatch's fields, adding the live ticker span only if it
        // still reports running.
        Stopwatch stoppedStopwatch = connectStopwatch.stop();
        long elapsedNanos;
        if (stoppedStopwatch.isRunning) {
          elapsedNanos = stoppedStopwatch.ticker.read() - stoppedStopwatch.startTick
              + stoppedStopwatch.elapsedNanos;
        } else {
          elapsedNanos = stoppedStopwatch.elapsedNanos;
        }
        final long elapsed = TimeUnit.MILLISECONDS.convert(elapsedNanos, TimeUnit.NANOSECONDS);
        // A timeout of 0 always takes this branch, since elapsed is never negative; with timeout
        // 1000 a failure after 400 ms instead falls through to the plain message.
        if (elapsed >= timeout) {
          throw new IOException(
                  String.format("Timed out connecting to %s", address), lastConnectException);
        }

        throw new IOException(String.format("Unable to connect to %s", address), lastConnectException);

      } finally {
        // On success the connected channel now backs the delegate and must stay open, so only the
        // other channel is closed. On failure the primary and any unconnected secondary channel
        // are closed.
        if (primaryChannel != null && primaryChannel.isConnected()) {
          if (secondaryChannel != null) {
            secondaryChannel.close();
          }
        } else {
          if (primaryChannel != null) {
            primaryChannel.close();
          }
          if (secondaryChannel != null && !secondaryChannel.isConnected()) {
            secondaryChannel.close();
          }
        }
        // This runs on the success paths too, where the selector was already closed; closing a
        // closed selector has no effect.
        selector.close();
      }
    }

    /** Opens a non-blocking channel and starts connecting it to the given address. */
    private final SocketChannel connectChannel(Selector selector,
        InetSocketAddress socketAddress) throws IOException {
      SocketChannel channel = SocketChannel.open();
      // The default of -1 means setSoTimeout was not called, and then the channel keeps its own
      // default.
      if (soTimeout >= 0) {
        channel.socket().setSoTimeout(soTimeout);
      }
      // Non-blocking mode must be set before register, which rejects blocking channels, and before
      // connect, so connect returns at once instead of waiting for the handshake.
      channel.configureBlocking(false);
      channel.register(selector, SelectionKey.OP_CONNECT);
      channel.connect(socketAddress);
      return channel;
    }

    private final boolean finishChannelConnect(SocketChannel channel) {
      if (channel != null) {
        try {
          // True once connected, false while still pending; a refused or failed connect throws
          // instead.
          return channel.finishConnect();
        } catch (IOException e) {
          lastConnectException = e; // Capture the connection exception. Last seen exception wins.
        }
      }
      return false;
    }

    @Override
    public final void bind(SocketAddress address) throws IOException {
      // Like every forwarding method except close, setSoTimeout and toString, this throws until
      // connect has set delegate.
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      delegate.bind(address);
    }

    @Override
    public final void close() throws IOException {
      // Closing an unconnected socket does nothing, since there is no delegate to close.
      synchronized (DelegatingSocket.this) {
        if (delegate != null) {
          delegate.close();
        }
      }
    }

    @Override
    public final void connect(SocketAddress address) throws IOException {
      // A timeout of 0 makes each wait in connect block until a channel is ready, with no overall
      // limit.
      connect(address, 0);
    }

    @Override
    public final SocketChannel getChannel() {
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      return delegate.getChannel();
    }

    @Override
    public final InetAddress getInetAddress() {
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      return delegate.getInetAddress();
    }

    @Override
    public final InputStream getInputStream() throws IOException {
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      return delegate.getInputStream();
    }

    @Override
    public final boolean getKeepAlive() throws SocketException {
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      return delegate.getKeepAlive();
    }

    @Override
    public final InetAddress getLocalAddress() {
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      return delegate.getLocalAddress();
    }

    @Override
    public final int getLocalPort() {
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      return delegate.getLocalPort();
    }

    @Override
    public final SocketAddress getLocalSocketAddress() {
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      return delegate.getLocalSocketAddress();
    }

    @Override
    public final boolean getOOBInline() throws SocketException {
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      return delegate.getOOBInline();
    }

    @Override
    public final OutputStream getOutputStream() throws IOException {
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      return delegate.getOutputStream();
    }

    @Override
    public final int getPort() {
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      return delegate.getPort();
    }

    @Override
    public final int getReceiveBufferSize() throws SocketException {
      synchronized (DelegatingSocket.this) {
        if (delegate == null) {
          throw new NullPointerException(
            "OkHttp should not be calling this operation until after connecting.");
        }
        return delegate.getReceiveBufferSize();
      }
    }

    @Override
    public final SocketAddress getRemoteSocketAddress() {
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      return delegate.getRemoteSocketAddress();
    }

    @Override
    public final boolean getReuseAddress() throws SocketException {
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      return delegate.getReuseAddress();
    }

    @Override
    public final int getSendBufferSize() throws SocketException {
      synchronized (DelegatingSocket.this) {
        if (delegate == null) {
          throw new NullPointerException(
            "OkHttp should not be calling this operation until after connecting.");
        }
        return delegate.getSendBufferSize();
      }
    }

    @Override
    public final int getSoLinger() throws SocketException {
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      return delegate.getSoLinger();
    }

    @Override
    public final int getSoTimeout() throws SocketException {
      synchronized (DelegatingSocket.this) {
        if (delegate == null) {
          throw new NullPointerException(
            "OkHttp should not be calling this operation until after connecting.");
        }
        return delegate.getSoTimeout();
      }
    }

    @Override
    public final boolean getTcpNoDelay() throws SocketException {
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      return delegate.getTcpNoDelay();
    }

    @Override
    public final int getTrafficClass() throws SocketException {
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      return delegate.getTrafficClass();
    }

    @Override
    public final boolean isBound() {
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      return delegate.isBound();
    }

    @Override
    public final boolean isClosed() {
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      return delegate.isClosed();
    }

    @Override
    public final boolean isConnected() {
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      return delegate.isConnected();
    }

    @Override
    public final boolean isInputShutdown() {
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      return delegate.isInputShutdown();
    }

    @Override
    public final boolean isOutputShutdown() {
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      return delegate.isOutputShutdown();
    }

    @Override
    public final void sendUrgentData(int value) throws IOException {
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      delegate.sendUrgentData(value);
    }

    @Override
    public final void setKeepAlive(boolean keepAlive) throws SocketException {
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      delegate.setKeepAlive(keepAlive);
    }

    @Override
    public final void setOOBInline(boolean oobinline) throws SocketException {
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      delegate.setOOBInline(oobinline);
    }

    @Override
    public final void setPerformancePreferences(int connectionTime, int latency, int bandwidth) {
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      delegate.setPerformancePreferences(connectionTime, latency, bandwidth);
    }

    @Override
    public final void setReceiveBufferSize(int size) throws SocketException {
      synchronized (DelegatingSocket.this) {
        if (delegate == null) {
          throw new NullPointerException(
            "OkHttp should not be calling this operation until after connecting.");
        }
        delegate.setReceiveBufferSize(size);
      }
    }

    @Override
    public final void setReuseAddress(boolean reuseAddress) throws SocketException {
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      delegate.setReuseAddress(reuseAddress);
    }

    @Override
    public final void setSendBufferSize(int size) throws SocketException {
      synchronized (DelegatingSocket.this) {
        if (delegate == null) {
          throw new NullPointerException(
            "OkHttp should not be calling this operation until after connecting.");
        }
        delegate.setSendBufferSize(size);
      }
    }

    @Override
    public final void setSoLinger(boolean on, int timeout) throws SocketException {
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      delegate.setSoLinger(on, timeout);
    }

    /**
     * @see #soTimeout
     */
    @Override
    public final void setSoTimeout(int timeout) throws SocketException {
      synchronized (DelegatingSocket.this) {
        // Storing the value first lets a connect that comes later apply it to its channels through
        // connectChannel; once connected, it is also forwarded directly.
        this.soTimeout = timeout;
        if (delegate != null) {
          delegate.setSoTimeout(timeout);
        }
      }
    }

    @Override
    public final void setTcpNoDelay(boolean on) throws SocketException {
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      delegate.setTcpNoDelay(on);
    }

    @Override
    public final void setTrafficClass(int value) throws SocketException {
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      delegate.setTrafficClass(value);
    }

    @Override
    public final void shutdownInput() throws IOException {
      if (delegate == null) {
        throw new NullPointerException(
            "OkHttp should not be calling this operation until after connecting.");
      }
      delegate.shutdownInput();
    }

    @Override
    public final void shutdownOutput() throws IOException {
      if (delegate == null) {
        throw new NullPointerException(
          "OkHttp should not be calling this operation until after connecting.");
      }
      delegate.shutdownOutput();
    }

    @Override
    public final String toString() {
      // Falls back to the base Socket description while unconnected, since toString must not
      // throw.
      return (delegate == null) ? super.toString() : delegate.toString();
    }
  }

  /**
   * Chooses the addresses for DelegatingSocket.connect, through static methods only.
   */
  static final class AddressPairSelector {
    /**
     * One shared generator serves every pick.
     */
    private static Random random = new Random();

    /** Picks a random address from the list, or null if it is empty. */
    private static InetAddress pickAddress(List<InetAddress> addresses) {
      // nextInt(size) falls in 0 to size minus 1, so each listed address has an equal chance.
      return addresses.isEmpty()
          ? null : addresses.get(random.nextInt(addresses.size()));
    }

    /**
     * Returns the InetSocketAddresses that should be used to connect to address. This returns at
     * most two addresses - one of the same address class as the first resolved address and one
     * of another class.
     */
    public static InetSocketAddress[] resolveAddresses(SocketAddress remote) throws UnknownHostException {
      // The cast requires an InetSocketAddress; any other SocketAddress throws ClassCastException.
      InetSocketAddress remoteAddress = (InetSocketAddress) remote;
      List<InetAddress> allAddresses = Arrays.asList(InetAddress.getAllByName(remoteAddress.getHostName()));

      // If the host resolves to only one address, return it exclusively.
      if (allAddresses.size() == 1) {
        // The address passed in is returned as is, port included, with no new InetSocketAddress
        // built.
        return new InetSocketAddress[] { remoteAddress };
      }

      // The address class of the first resolved entry decides which group is preferred and so
      // which one becomes the primary channel.
      Class<? extends InetAddress> firstClass = allAddresses.get(0).getClass();

      // For example, with addresses [A6, B4, C6], where the digit names the class, firstClass is
      // the class of A6. The preferred pick is random between A6 and C6, and the alternate is B4.
      InetAddress preferredAddress = pickAddress(Lists.newArrayList(
              new FilteredIterable(allAddresses, Predicates.instanceOf(firstClass))));

      InetAddress alternateAddress = pickAddress(Lists.newArrayList(
              new FilteredIterable(allAddresses,
                      Predicates.not(Predicates.instanceOf(firstClass)))));

      // Both picks exist only when the host has addresses of two classes; the port of the
      // requested address is kept on each.
      if (preferredAddress != null && alternateAddress != null) {
        return new InetSocketAddress[] {
          new InetSocketAddress(preferredAddress, remoteAddress.getPort()),
          new InetSocketAddress(alternateAddress, remoteAddress.getPort())
        };
      } else {
        // When every address shares one class, the alternate list is empty and only a single
        // address is returned.
        InetAddress chosenAddress = preferredAddress != null
            ? preferredAddress
            : alternateAddress;
        return new InetSocketAddress[] { new InetSocketAddress(chosenAddress, remoteAddress.getPort()) };
      }
    }
  }
}
