// Stand-in for Glide's Headers: the request headers sent with an image URL.
package unnamed;

import java.util.Map;

/** Supplies the HTTP headers of a request, asked each time the request is made. */
public interface HeadersProvider {
  HeadersProvider NONE = java.util.Collections::emptyMap;

  Map<String, String> getHeaders();
}
