// Stand-in for Gson's JsonElement: a node of a JSON tree (object, array, primitive or null).
package unnamed;

/** Typed reads throw IllegalStateException when the node is of another kind, as in the library. */
public abstract class JsonElement {

  public JsonObject getAsJsonObject() {
    if (this instanceof JsonObject) {
      return (JsonObject) this;
    }
    throw new IllegalStateException("Not a JSON Object: " + this);
  }

  public String getAsString() {
    throw new UnsupportedOperationException(getClass().getSimpleName());
  }

  public boolean getAsBoolean() {
    throw new UnsupportedOperationException(getClass().getSimpleName());
  }

  public long getAsLong() {
    throw new UnsupportedOperationException(getClass().getSimpleName());
  }

  public int getAsInt() {
    throw new UnsupportedOperationException(getClass().getSimpleName());
  }

  abstract void write(StringBuilder sb);

  /** The node as compact JSON text. */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    write(sb);
    return sb.toString();
  }
}
