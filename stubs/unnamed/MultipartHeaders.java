// Stand-in for the HTTP client library's HttpHeaders: request or response headers by lower-case name.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** Names are stored lower-case; a value is a String or a list of Strings for a repeated header. */
public class MultipartHeaders {
  public final Map<String, Object> map = new LinkedHashMap<>();

  public MultipartHeaders() {
  }

  public MultipartHeaders set(String name, Object value) {
    if (value == null) {
      map.remove(name.toLowerCase(Locale.US));
    } else {
      map.put(name.toLowerCase(Locale.US), value);
    }
    return this;
  }

  public Object get(String name) {
    return map.get(name.toLowerCase(Locale.US));
  }

  public MultipartHeaders setAuthorization(String authorization) {
    return set("Authorization", authorization);
  }

  public MultipartHeaders setUserAgent(String userAgent) {
    return set("User-Agent", userAgent);
  }
}
