// Stand-in for Gson's JsonParser: reads JSON text into a tree of JsonElements.
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.List;
import java.util.Map;

public final class JsonParser {

  public JsonParser() {
  }

  /** Reads one JSON value; malformed text throws JsonParseException. */
  public static JsonElement parse(Reader reader) {
    // Here parse is static; in Gson, parse(Reader) is an instance method, and the static form is
    // called parseReader.
    try {
      return toElement(JsonFactory.readTree(reader));
    } catch (IOException e) {
      throw new JsonParseException(e);
    }
  }

  private static JsonElement toElement(Object value) {
    if (value == null) {
      return JsonNull.INSTANCE;
    }
    if (value instanceof Map) {
      JsonObject object = new JsonObject();
      for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
        object.members.put((String) e.getKey(), toElement(e.getValue()));
      }
      return object;
    }
    if (value instanceof List) {
      JsonArray array = new JsonArray();
      for (Object item : (List<?>) value) {
        array.elements.add(toElement(item));
      }
      return array;
    }
    return new JsonPrimitive(value);
  }
}
