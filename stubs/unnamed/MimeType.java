// Stand-in for Guava's MediaType (relocated into unnamed as MimeType): a parsed MIME type, its type, subtype and parameters.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class MimeType {
  /** The type and subtype, lower case. */
  public final String type;
  public final String subtype;
  /** The parameters, by lower-case name, in their given order. */
  public final Map<String, String> parameters;

  private MimeType(String type, String subtype, Map<String, String> parameters) {
    this.type = type;
    this.subtype = subtype;
    this.parameters = Collections.unmodifiableMap(parameters);
  }

  /**
   * Parses "type/subtype" followed by any number of ";name=value" parameters (values may be
   * quoted); a malformed input is an IllegalArgumentException.
   */
  public static MimeType parse(String input) {
    if (input == null) {
      throw new NullPointerException();
    }
    String[] parts = input.split(";", -1);
    String full = parts[0].trim();
    int slash = full.indexOf('/');
    if (slash <= 0 || slash == full.length() - 1 || full.indexOf('/', slash + 1) >= 0) {
      throw new IllegalArgumentException("Could not parse '" + input + "'");
    }
    String type = full.substring(0, slash).trim().toLowerCase(Locale.US);
    String subtype = full.substring(slash + 1).trim().toLowerCase(Locale.US);
    if (type.isEmpty() || subtype.isEmpty()) {
      throw new IllegalArgumentException("Could not parse '" + input + "'");
    }
    Map<String, String> parameters = new LinkedHashMap<String, String>();
    for (int i = 1; i < parts.length; i++) {
      String parameter = parts[i].trim();
      int equals = parameter.indexOf('=');
      if (equals <= 0) {
        throw new IllegalArgumentException("Could not parse '" + input + "'");
      }
      String value = parameter.substring(equals + 1).trim();
      if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
        value = value.substring(1, value.length() - 1);
      }
      // A repeated parameter name keeps only its last value here, whereas Guava's MediaType keeps
      // every value in a list multimap.
      parameters.put(parameter.substring(0, equals).trim().toLowerCase(Locale.US), value);
    }
    return new MimeType(type, subtype, parameters);
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof MimeType)) {
      return false;
    }
    MimeType that = (MimeType) other;
    return type.equals(that.type) && subtype.equals(that.subtype) && parameters.equals(that.parameters);
  }

  @Override
  public int hashCode() {
    return (type.hashCode() * 31 + subtype.hashCode()) * 31 + parameters.hashCode();
  }

  @Override
  public String toString() {
    StringBuilder text = new StringBuilder(type).append('/').append(subtype);
    for (Map.Entry<String, String> parameter : parameters.entrySet()) {
      // Values are written as stored, without quotes, while Guava quotes any value that is not a
      // plain token.
      text.append("; ").append(parameter.getKey()).append('=').append(parameter.getValue());
    }
    return text.toString();
  }
}
