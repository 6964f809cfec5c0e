// Stand-in for the HTTP client library's HttpHeaders: request or response headers by lower-case name.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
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

  /**
   * Adds a value to the named header: the first value is kept as a String, a second one turns
   * it into a list of both, later ones join the list.
   */
  @SuppressWarnings("unchecked")
  public MultipartHeaders add(String name, String value) {
    String key = name.toLowerCase(Locale.US);
    Object existing = map.get(key);
    if (existing == null) {
      map.put(key, value);
    } else if (existing instanceof List) {
      ((List<Object>) existing).add(value);
    } else {
      List<Object> values = new ArrayList<>();
      values.add(existing);
      values.add(value);
      map.put(key, values);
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
