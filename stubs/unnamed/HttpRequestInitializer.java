// Stand-in for the HTTP client library's HttpRequestInitializer: sets up each request before it is sent.
package unnamed;

public interface HttpRequestInitializer {
  void initialize(HttpRequest request);
}
