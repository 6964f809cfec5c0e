// Stand-in for the HTTP client library's HttpMediaType: a media type (type/subtype) with its parameters, parsed or built.
package unnamed;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/** A media type such as {@code multipart/form-data; boundary=x}. Parameter names are lower-case. */
public final class ContentTypeBuilder {
  public String type;
  public String subType;
  /** The parameters by lower-case name, in name order. */
  public final Map<String, String> parameters = new TreeMap<>();

  public ContentTypeBuilder(String type, String subType) {
    this.type = type;
    this.subType = subType;
  }

  /** Parses {@code type/subtype; name=value; ...}; quoted values lose their quotes. */
  public ContentTypeBuilder(String mediaType) {
    String[] pieces = mediaType.split(";");
    String[] typeAndSub = pieces[0].trim().split("/", 2);
    if (typeAndSub.length != 2 || typeAndSub[0].isEmpty() || typeAndSub[1].isEmpty()) {
      throw new IllegalArgumentException("Type must be in the 'maintype/subtype; parameter=value' format");
    }
    this.type = typeAndSub[0];
    this.subType = typeAndSub[1];
    for (int i = 1; i < pieces.length; i++) {
      String piece = pieces[i].trim();
      int eq = piece.indexOf('=');
      if (eq > 0) {
        String value = piece.substring(eq + 1).trim();
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
          value = value.substring(1, value.length() - 1);
        }
        addParameter(piece.substring(0, eq).trim(), value);
      }
    }
  }

  /** Sets a parameter; a null value removes it. */
  public ContentTypeBuilder addParameter(String name, String value) {
    if (value == null) {
      parameters.remove(name.toLowerCase(Locale.US));
    } else {
      parameters.put(name.toLowerCase(Locale.US), value);
    }
    return this;
  }

  public String getParameter(String name) {
    return parameters.get(name.toLowerCase(Locale.US));
  }

  /** The header value: {@code type/subtype} then {@code ; name=value} per parameter. */
  public String build() {
    StringBuilder sb = new StringBuilder();
    sb.append(type).append('/').append(subType);
    for (Map.Entry<String, String> entry : parameters.entrySet()) {
      String value = entry.getValue();
      sb.append("; ").append(entry.getKey()).append('=');
      // Values with characters outside a token are quoted.
      sb.append(value.matches("[\\p{ASCII}&&[^\\p{Cntrl} ()<>@,;:\\\\\"/\\[\\]?={}]]+")
          ? value : "\"" + value.replace("\"", "\\\"") + "\"");
    }
    return sb.toString();
  }

  @Override
  public String toString() {
    return build();
  }
}
