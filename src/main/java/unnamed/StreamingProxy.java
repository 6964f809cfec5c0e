/*
 * Relays the player's loopback HTTP requests to an upstream URL and streams the answer back. An
 * Acceptor takes connections on the server socket and handles each fully before the next. serve
 * reads the request, refuses it unless it is for /stream and ProxyTokens.matches accepts its s and
 * t parameters, then fetches s with the stored headers plus the player's Range. It copies the
 * status, headers and body back to the player. Every reply is sent with Connection: close, and the
 * Acceptor closes the socket once serve returns.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * A loopback HTTP proxy for media streams: the player asks it for
 * {@code http://127.0.0.1:PORT/stream?s=SOURCE&t=TOKEN} and it fetches the https {@code SOURCE}
 * (with the request headers it was made with and the player's Range) and relays the answer.
 * {@link PlayerLoadTask} binds {@link #serverSocket} and runs an {@link Acceptor} on
 * {@link #executor}; {@link DefaultPlayer#releaseResources} shuts both down.
 */
public final class StreamingProxy {

  private static final String TAG = "StreamingMediaProxy";

  /** Headers sent with every upstream request; may be null. */
  private final Map<String, String> headers;

  public ServerSocket serverSocket;

  public ExecutorService executor;

  public StreamingProxy(Map<String, String> headers) {
    this.headers = headers;
  }

  /** Accepts the player's connections one by one until the socket is closed. */
  public final class Acceptor implements Runnable {
    @Override
    public void run() {
      // The loop runs until serverSocket is cleared or closed. A failure while serving one
      // connection is logged, and the loop moves on to the next.
      while (serverSocket != null && !serverSocket.isClosed()) {
        Socket socket;
        try {
          socket = serverSocket.accept();
        } catch (IOException e) {
          // accept throws when the socket is closed from another thread, which is the normal way
          // to stop, so only other failures are logged.
          if (!serverSocket.isClosed()) {
            Log.e(TAG, "Error accepting a connection", e);
          }
          return;
        }
        try {
          serve(socket);
        } catch (IOException e) {
          Log.e(TAG, "Error serving a connection", e);
        } finally {
          try {
            socket.close();
          } catch (IOException e) {
            // Ignored.
          }
        }
      }
    }
  }

  private void serve(Socket socket) throws IOException {
    InputStream in = new BufferedInputStream(socket.getInputStream());
    OutputStream out = socket.getOutputStream();
    // A connection that ends before sending any line is dropped without a reply.
    String requestLine = readLine(in);
    if (requestLine == null) {
      return;
    }
    String range = null;
    // Headers end at the blank line. Only Range is kept, matched case-insensitively; for example
    // "range: bytes=0-" gives "bytes=0-".
    for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
      int colon = line.indexOf(':');
      if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Range")) {
        range = line.substring(colon + 1).trim();
      }
    }
    // For "GET /stream?s=... HTTP/1.1" the parts are the method, the target and the version. A
    // line with fewer than two parts gets 400.
    String[] parts = requestLine.split(" ");
    if (parts.length < 2) {
      writeStatus(out, 400, "Bad Request");
      return;
    }
    Uri request = Uri.parse(parts[1]);
    String source = request.getQueryParameter("s");
    // A wrong path, or an s and t that ProxyTokens.matches rejects, gets 403 before any upstream
    // request is made.
    if (!"/stream".equals(request.getPath()) || !ProxyTokens.matches(source, request.getQueryParameter("t"))) {
      writeStatus(out, 403, "Forbidden");
      return;
    }
    HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
    try {
      // HEAD stays HEAD; every other method is sent upstream as GET.
      connection.setRequestMethod("HEAD".equals(parts[0]) ? "HEAD" : "GET");
      if (headers != null) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
          if (header.getValue() != null) {
            connection.setRequestProperty(header.getKey(), header.getValue());
          }
        }
      }
      // Passing the player's Range on lets it seek, and the upstream's status and headers come
      // back as received.
      if (range != null) {
        connection.setRequestProperty("Range", range);
      }
      int code = connection.getResponseCode();
      StringBuilder response = new StringBuilder("HTTP/1.1 ").append(code).append(' ')
          .append(connection.getResponseMessage() == null ? "" : connection.getResponseMessage()).append("\r\n");
      for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
        String name = header.getKey();
        // The null key holds the upstream status line, which is already written. Transfer-Encoding
        // is dropped because the body is copied as decoded bytes until the connection closes.
        if (name == null || name.equalsIgnoreCase("Connection") || name.equalsIgnoreCase("Transfer-Encoding")) {
          continue;
        }
        for (String value : header.getValue()) {
          response.append(name).append(": ").append(value).append("\r\n");
        }
      }
      response.append("Connection: close\r\n\r\n");
      out.write(response.toString().getBytes(StandardCharsets.ISO_8859_1));
      if (!"HEAD".equals(parts[0])) {
        // For error codes the body comes from getErrorStream, because getInputStream throws for
        // them; that stream may be null.
        InputStream body = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (body != null) {
          try {
            byte[] buffer = new byte[16384];
            for (int n = body.read(buffer); n != -1; n = body.read(buffer)) {
              out.write(buffer, 0, n);
            }
          } finally {
            body.close();
          }
        }
      }
      out.flush();
    } finally {
      connection.disconnect();
    }
  }

  private static void writeStatus(OutputStream out, int code, String message) throws IOException {
    out.write(("HTTP/1.1 " + code + " " + message + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n")
        .getBytes(StandardCharsets.ISO_8859_1));
    out.flush();
  }

  /** Reads one CRLF- or LF-ended line, or null at the end of the stream. */
  private static String readLine(InputStream in) throws IOException {
    StringBuilder line = new StringBuilder();
    int c;
    while ((c = in.read()) != -1) {
      // A bare LF also ends a line, and a CR just before it is stripped, so "Range: x\r\n" reads
      // as "Range: x".
      if (c == '\n') {
        int end = line.length();
        if (end > 0 && line.charAt(end - 1) == '\r') {
          line.setLength(end - 1);
        }
        return line.toString();
      }
      line.append((char) c);
    }
    // At the end of the stream a partial line is still returned; null means nothing was read.
    return line.length() == 0 ? null : line.toString();
  }
}
