// Stand-in for the HTTP client library's HttpTransport: makes the low-level calls, by default over java.net.HttpURLConnection.
package unnamed;

import java.io.IOException;

public class HttpTransport {

  public HttpTransport() {
  }

  /** A new low-level call for the method and URL. */
  protected HttpRequestCall buildRequest(String method, String url) throws IOException {
    return new HttpRequestCall(method, url);
  }

  /** A request of this transport, set up by the initializer when one is given. */
  public HttpRequest createRequest(String method, RequestUrl url, HttpRequestInitializer initializer) {
    HttpRequest request = new HttpRequest(this, method);
    request.url = url;
    if (initializer != null) {
      initializer.initialize(request);
    }
    return request;
  }
}
