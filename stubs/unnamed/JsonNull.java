// Stand-in for Gson's JsonNull: the JSON null.
package unnamed;

public final class JsonNull extends JsonElement {
  public static final JsonNull INSTANCE = new JsonNull();

  private JsonNull() {
  }

  @Override
  void write(StringBuilder sb) {
    sb.append("null");
  }
}
