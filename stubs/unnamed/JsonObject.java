// Stand-in for Gson's JsonObject: a JSON object whose members keep their insertion order.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class JsonObject extends JsonElement {
  /**
   * The map is public and mutable here, whereas Gson's JsonObject keeps its members private and
   * turns added nulls into JsonNull.
   */
  public final Map<String, JsonElement> members = new LinkedHashMap<>();

  public JsonObject() {
  }

  @Override
  void write(StringBuilder sb) {
    sb.append('{');
    boolean first = true;
    for (Map.Entry<String, JsonElement> e : members.entrySet()) {
      if (!first) {
        sb.append(',');
      }
      first = false;
      JsonFactory.quote(sb, e.getKey());
      sb.append(':');
      (e.getValue() == null ? JsonNull.INSTANCE : e.getValue()).write(sb);
    }
    sb.append('}');
  }

  @Override
  public boolean equals(Object o) {
    return o == this || (o instanceof JsonObject && ((JsonObject) o).members.equals(members));
  }

  @Override
  public int hashCode() {
    return members.hashCode();
  }
}
