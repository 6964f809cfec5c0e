// Stand-in for the HTTP client library's GenericUrl: a URL split into scheme, host, port, path parts and query parameters.
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The path is kept as its parts: "/a/b" is ["", "a", "b"], so joining them with "/" gives the
 * path back. Query parameters keep their order; a collection value repeats the parameter.
 */
public final class RequestUrl {
  public String scheme;
  public String host;
  public int port = -1;
  public List<String> pathParts;
  public String fragment;
  public final Map<String, Object> query = new LinkedHashMap<>();

  public RequestUrl(String encodedUrl) {
    URI uri;
    try {
      uri = new URI(encodedUrl);
    } catch (URISyntaxException e) {
      throw new IllegalArgumentException(e);
    }
    scheme = uri.getScheme() == null ? null : uri.getScheme().toLowerCase();
    // No user info is kept from the URL, so build drops it; the library's GenericUrl keeps it and
    // writes it before the host.
    host = uri.getHost();
    port = uri.getPort();
    // The parts stay percent-encoded here; the library decodes each part and encodes it again when
    // building.
    pathParts = toPathParts(uri.getRawPath());
    fragment = uri.getRawFragment();
    String rawQuery = uri.getRawQuery();
    if (rawQuery != null) {
      for (String pair : rawQuery.split("&")) {
        if (pair.isEmpty()) {
          continue;
        }
        int eq = pair.indexOf('=');
        String name = decode(eq < 0 ? pair : pair.substring(0, eq));
        String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
        Object old = query.get(name);
        if (old == null) {
          query.put(name, value);
        } else {
          List<Object> values = new ArrayList<>();
          if (old instanceof Collection) {
            values.addAll((Collection<?>) old);
          } else {
            values.add(old);
          }
          values.add(value);
          query.put(name, values);
        }
      }
    }
  }

  /** Splits an encoded path on "/"; null or empty gives null. */
  public static List<String> toPathParts(String encodedPath) {
    if (encodedPath == null || encodedPath.isEmpty()) {
      return null;
    }
    List<String> parts = new ArrayList<>();
    int start = 0;
    while (true) {
      int slash = encodedPath.indexOf('/', start);
      if (slash < 0) {
        parts.add(encodedPath.substring(start));
        return parts;
      }
      parts.add(encodedPath.substring(start, slash));
      start = slash + 1;
    }
  }

  /** Appends an encoded path (which may start with "/") to the path parts. */
  public void appendRawPath(String encodedPath) {
    List<String> appended = toPathParts(encodedPath);
    if (appended == null) {
      return;
    }
    if (pathParts == null || pathParts.isEmpty()) {
      pathParts = appended;
      return;
    }
    int last = pathParts.size() - 1;
    pathParts.set(last, pathParts.get(last) + appended.get(0));
    pathParts.addAll(appended.subList(1, appended.size()));
  }

  public String getRawPath() {
    if (pathParts == null) {
      return "";
    }
    return String.join("/", pathParts);
  }

  /** The whole URL as encoded text. */
  public String build() {
    StringBuilder sb = new StringBuilder();
    // A missing scheme or host is skipped here, where the library's build throws a
    // NullPointerException.
    if (scheme != null) {
      sb.append(scheme).append("://");
    }
    if (host != null) {
      sb.append(host);
    }
    if (port != -1) {
      sb.append(':').append(port);
    }
    sb.append(getRawPath());
    boolean first = true;
    for (Map.Entry<String, Object> e : query.entrySet()) {
      if (e.getValue() == null) {
        continue;
      }
      Iterable<?> values = e.getValue() instanceof Collection
          ? (Collection<?>) e.getValue() : java.util.Collections.singletonList(e.getValue());
      for (Object value : values) {
        sb.append(first ? '?' : '&').append(encode(e.getKey()));
        first = false;
        String text = String.valueOf(value);
        if (!text.isEmpty()) {
          sb.append('=').append(encode(text));
        }
      }
    }
    if (fragment != null) {
      sb.append('#').append(fragment);
    }
    return sb.toString();
  }

  static String encode(String s) {
    try {
      return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("%2C", ",")
          .replace("%3A", ":").replace("%28", "(").replace("%29", ")");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }

  private static String decode(String s) {
    try {
      return URLDecoder.decode(s, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof RequestUrl && build().equals(((RequestUrl) o).build());
  }

  @Override
  public int hashCode() {
    return build().hashCode();
  }

  @Override
  public String toString() {
    return build();
  }
}
