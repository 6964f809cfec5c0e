// Stand-in for the cross-app promotions' server: a small HTTP server on this machine that serves the promo catalog and the promo archives it holds.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves {@code GET} of each file it holds by path: the catalog (JSON) and the archives the catalog
 * names. The app finds the catalog through its client flag {@code crossAppPromoCatalogUrl}, which
 * {@link #catalogUrl()} gives (set it on the file store's stand-in, the app's client flags source).
 * Each path asked for is kept.
 */
public final class PromoServer {
  private final HttpServer server;
  private final Map<String, byte[]> files = new LinkedHashMap<>();
  private final List<String> requested = Collections.synchronizedList(new ArrayList<String>());

  private PromoServer(HttpServer server) {
    this.server = server;
  }

  /** Starts a server on the loopback address; port 0 takes any free port. */
  public static PromoServer start(int port) throws IOException {
    HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    PromoServer server = new PromoServer(httpServer);
    httpServer.createContext("/", server::handle);
    httpServer.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(runnable -> {
      Thread thread = new Thread(runnable, "PromoServer");
      thread.setDaemon(true);
      return thread;
    }));
    httpServer.start();
    return server;
  }

  /** The URL of a path it serves, e.g. {@code http://127.0.0.1:8080/docs.zip}. */
  public String url(String path) {
    InetSocketAddress address = server.getAddress();
    return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/" + path;
  }

  /** The URL of the catalog ({@code catalog.json}). */
  public String catalogUrl() {
    return url("catalog.json");
  }

  /** Holds the catalog (its JSON text). */
  public PromoServer putCatalog(String json) {
    return putFile("catalog.json", json.getBytes(StandardCharsets.UTF_8));
  }

  /** Holds a file (an archive, say) under the path. */
  public synchronized PromoServer putFile(String path, byte[] content) {
    files.put(path, content.clone());
    return this;
  }

  /** The paths asked for, in order. */
  public List<String> requested() {
    synchronized (requested) {
      return new ArrayList<>(requested);
    }
  }

  public void stop() {
    server.stop(0);
    ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdown();
  }

  private void handle(HttpExchange exchange) throws IOException {
    try {
      String path = exchange.getRequestURI().getPath().substring(1);
      requested.add(path);
      byte[] content;
      synchronized (this) {
        content = files.get(path);
      }
      if (!"GET".equals(exchange.getRequestMethod()) || content == null) {
        exchange.sendResponseHeaders(404, -1);
        return;
      }
      exchange.getResponseHeaders().set("Content-Type",
          path.endsWith(".json") ? "application/json; charset=UTF-8" : "application/zip");
      exchange.sendResponseHeaders(200, content.length == 0 ? -1 : content.length);
      if (content.length > 0) {
        try (OutputStream out = exchange.getResponseBody()) {
          out.write(content);
        }
      }
    } finally {
      exchange.close();
    }
  }
}
