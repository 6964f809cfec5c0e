// Stand-in for the cloud print document conversion service (office documents to print-ready PDF), on this machine.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts an office document to a PDF for printing: {@code POST /cloudprint/tools/convertdocument}
 * with a multipart form of the document ({@code content}) and the client's key
 * ({@code client_key}). The answer is a PDF of the document's text (the text of its XML parts, as
 * the file store's stand-in reads an office file); a request without a key is refused (403), one
 * whose document has no text to print is not convertible (415). The app reaches it through the
 * setting {@value #ROOT_URL_PROPERTY}, the root that the conversion path is appended to.
 */
public final class PrintConversionServer {
  public static final String ROOT_URL_PROPERTY = "printconversion.rootUrl";

  private static final String PATH = "/cloudprint/tools/convertdocument";

  /** A conversion done: the client key sent and the document's text. */
  public static final class Conversion {
    public final String clientKey;
    public final String text;

    Conversion(String clientKey, String text) {
      this.clientKey = clientKey;
      this.text = text;
    }
  }

  private final HttpServer server;
  private final List<Conversion> conversions = new ArrayList<>();

  private PrintConversionServer(HttpServer server) {
    this.server = server;
  }

  /** Starts a server on the loopback address; port 0 takes any free port. */
  public static PrintConversionServer start(int port) throws IOException {
    HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    PrintConversionServer server = new PrintConversionServer(httpServer);
    httpServer.createContext("/", server::handle);
    httpServer.setExecutor(Executors.newCachedThreadPool());
    httpServer.start();
    return server;
  }

  /** The root the conversion path is appended to, e.g. {@code http://127.0.0.1:PORT/}. */
  public String rootUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  /** Points the app's conversion requests at this server. */
  public PrintConversionServer useAsConversionService() {
    System.setProperty(ROOT_URL_PROPERTY, rootUrl());
    return this;
  }

  public void stop() {
    if (rootUrl().equals(System.getProperty(ROOT_URL_PROPERTY))) {
      System.clearProperty(ROOT_URL_PROPERTY);
    }
    server.stop(0);
    ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdown();
  }

  /** The conversions done so far, oldest first. */
  public synchronized List<Conversion> conversions() {
    return new ArrayList<>(conversions);
  }

  private void handle(HttpExchange exchange) throws IOException {
    int status;
    byte[] body;
    String type = "text/plain";
    if (!"POST".equals(exchange.getRequestMethod()) || !PATH.equals(exchange.getRequestURI().getPath())) {
      status = 404;
      body = "Not found".getBytes(StandardCharsets.UTF_8);
    } else {
      String document = null;
      String clientKey = null;
      for (String[] part : parts(exchange.getRequestHeaders().getFirst("Content-Type"),
          exchange.getRequestBody().readAllBytes())) {
        if ("content".equals(part[0])) {
          document = part[1];
        } else if ("client_key".equals(part[0])) {
          clientKey = new String(part[1].getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        }
      }
      String text = document == null ? null
          : DriveApiServer.textOf(document.getBytes(StandardCharsets.ISO_8859_1), "application/octet-stream");
      if (clientKey == null || clientKey.isEmpty()) {
        status = 403;
        body = "No client key".getBytes(StandardCharsets.UTF_8);
      } else if (text == null || text.trim().isEmpty()) {
        status = 415;
        body = "Nothing to convert".getBytes(StandardCharsets.UTF_8);
      } else {
        synchronized (this) {
          conversions.add(new Conversion(clientKey, text));
        }
        status = 200;
        type = "application/pdf";
        body = DriveApiServer.pdf(text);
      }
    }
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
    exchange.close();
  }

  /** The form's parts: name and content (bytes as ISO-8859-1 text). */
  private static List<String[]> parts(String contentType, byte[] body) {
    List<String[]> parts = new ArrayList<>();
    Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
    if (!boundary.find()) {
      return parts;
    }
    String text = new String(body, StandardCharsets.ISO_8859_1);
    String delimiter = "--" + boundary.group(1);
    for (int at = text.indexOf(delimiter); at >= 0; ) {
      int start = at + delimiter.length();
      int next = text.indexOf("\r\n" + delimiter, start);
      if (text.startsWith("--", start) || next < 0) {
        break;
      }
      String part = text.substring(text.indexOf("\r\n", start) + 2, next);
      int split = part.indexOf("\r\n\r\n");
      Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
      parts.add(new String[] {name.find() ? name.group(1) : "", part.substring(split < 0 ? 0 : split + 4)});
      at = next + 2;
    }
    return parts;
  }
}
