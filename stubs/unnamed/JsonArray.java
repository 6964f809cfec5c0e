// Stand-in for Gson's JsonArray: a JSON array of elements.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JsonArray extends JsonElement implements Iterable<JsonElement> {
  /**
   * Gson keeps this list private behind add(), which stores null as JsonNull; a null put here
   * stays null until write.
   */
  public final List<JsonElement> elements = new ArrayList<>();

  public JsonArray() {
  }

  @Override
  public Iterator<JsonElement> iterator() {
    return elements.iterator();
  }

  /** A one-element array reads as its element, as in the library. */
  private JsonElement single() {
    if (elements.size() == 1) {
      return elements.get(0);
    }
    throw new IllegalStateException("Array of size " + elements.size());
  }

  @Override
  public String getAsString() {
    return single().getAsString();
  }

  @Override
  public boolean getAsBoolean() {
    return single().getAsBoolean();
  }

  @Override
  public long getAsLong() {
    return single().getAsLong();
  }

  @Override
  public int getAsInt() {
    return single().getAsInt();
  }

  @Override
  void write(StringBuilder sb) {
    sb.append('[');
    for (int i = 0; i < elements.size(); i++) {
      if (i > 0) {
        sb.append(',');
      }
      JsonElement e = elements.get(i);
      (e == null ? JsonNull.INSTANCE : e).write(sb);
    }
    sb.append(']');
  }

  @Override
  public boolean equals(Object o) {
    return o == this || (o instanceof JsonArray && ((JsonArray) o).elements.equals(elements));
  }

  @Override
  public int hashCode() {
    return elements.hashCode();
  }
}
