// Stand-in for the HTTP client library's HttpExecuteInterceptor: runs just before each attempt of a request.
package unnamed;

import java.io.IOException;

public interface PreRequestHandler {
  void prepare(HttpRequest request) throws IOException;
}
