// Stand-in for the happiness-survey (HaTS) service: a small HTTP server on this machine that serves the surveys it holds and keeps the responses sent to it.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves {@code POST /survey} (a form: {@code site}, {@code adid}, {@code sc}): the survey held for
 * the site, as the base64 text of its message (the app's {@code HatsSurveyData.Survey}), or 204
 * when it holds none; and {@code POST /response} (a form: {@code site}, {@code response}, the base64
 * text of a {@code HatsSurveyData.Response}), which it keeps. Each survey request is kept too.
 *
 * <p>Point the app at it with the setting {@value #ROOT_URL_PROPERTY} (a system property):
 * {@link #useAsSurveyServer()} sets it to this server's root URL.
 */
public final class SurveyServer {

  /** The setting that replaces the survey service's root URL. */
  public static final String ROOT_URL_PROPERTY = "hats.rootUrl";

  private final HttpServer server;
  private final Map<String, byte[]> surveys = new LinkedHashMap<>();
  private final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<Map<String, String>>());
  private final List<Map<String, String>> responses = Collections.synchronizedList(new ArrayList<Map<String, String>>());

  private SurveyServer(HttpServer server) {
    this.server = server;
  }

  /** Starts a server on the loopback address; port 0 takes any free port. */
  public static SurveyServer start(int port) throws IOException {
    HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    SurveyServer server = new SurveyServer(httpServer);
    httpServer.createContext("/", server::handle);
    httpServer.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(runnable -> {
      Thread thread = new Thread(runnable, "SurveyServer");
      thread.setDaemon(true);
      return thread;
    }));
    httpServer.start();
    return server;
  }

  /** The root URL, e.g. {@code http://127.0.0.1:8080/}. */
  public String rootUrl() {
    InetSocketAddress address = server.getAddress();
    return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
  }

  /** Points the app's survey client at this server (the {@value #ROOT_URL_PROPERTY} setting). */
  public SurveyServer useAsSurveyServer() {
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

  /** Holds the survey (an encoded {@code HatsSurveyData.Survey}) that the site's requests get. */
  public synchronized SurveyServer putSurvey(String siteId, byte[] survey) {
    surveys.put(siteId, survey.clone());
    return this;
  }

  /** The survey requests received, each as its form fields. */
  public List<Map<String, String>> requests() {
    synchronized (requests) {
      return new ArrayList<>(requests);
    }
  }

  /** The encoded responses received for the site, in order. */
  public List<byte[]> responses(String siteId) {
    List<byte[]> found = new ArrayList<>();
    synchronized (responses) {
      for (Map<String, String> response : responses) {
        if (siteId.equals(response.get("site"))) {
          found.add(Base64.getDecoder().decode(response.get("response")));
        }
      }
    }
    return found;
  }

  private void handle(HttpExchange exchange) throws IOException {
    try {
      Map<String, String> form = form(read(exchange.getRequestBody()));
      String path = exchange.getRequestURI().getPath();
      if (!"POST".equals(exchange.getRequestMethod())) {
        send(exchange, 405, "");
      } else if (path.endsWith("/survey")) {
        requests.add(form);
        byte[] survey;
        synchronized (this) {
          survey = surveys.get(form.get("site"));
        }
        if (survey == null) {
          send(exchange, 204, "");
        } else {
          send(exchange, 200, Base64.getEncoder().encodeToString(survey));
        }
      } else if (path.endsWith("/response") && form.containsKey("response")) {
        responses.add(form);
        send(exchange, 200, "");
      } else {
        send(exchange, 404, "");
      }
    } finally {
      exchange.close();
    }
  }

  private static Map<String, String> form(String body) {
    Map<String, String> fields = new LinkedHashMap<>();
    for (String pair : body.split("&")) {
      int equals = pair.indexOf('=');
      if (equals > 0) {
        fields.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
      }
    }
    return fields;
  }

  private static String read(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    for (int n; (n = in.read(buffer)) > 0; ) {
      out.write(buffer, 0, n);
    }
    return new String(out.toByteArray(), StandardCharsets.UTF_8);
  }

  private static void send(HttpExchange exchange, int status, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
    exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
    if (bytes.length > 0) {
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(bytes);
      }
    }
  }
}
