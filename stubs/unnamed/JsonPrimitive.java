// Stand-in for Gson's JsonPrimitive: a JSON string, number or boolean.
package unnamed;

import java.math.BigDecimal;

public final class JsonPrimitive extends JsonElement {
  /** A String, Number or Boolean. */
  public final Object value;

  public JsonPrimitive(Object value) {
    if (value instanceof Character) {
      value = String.valueOf(value);
    }
    if (!(value instanceof String || value instanceof Number || value instanceof Boolean)) {
      throw new IllegalArgumentException("Not a JSON primitive: " + value);
    }
    this.value = value;
  }

  @Override
  public String getAsString() {
    return value instanceof String ? (String) value : value.toString();
  }

  @Override
  public boolean getAsBoolean() {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(getAsString());
  }

  private Number number() {
    return value instanceof Number ? (Number) value : new BigDecimal(getAsString());
  }

  @Override
  public long getAsLong() {
    // A string such as "1.5" gives 1 here, while Gson throws NumberFormatException.
    return number().longValue();
  }

  @Override
  public int getAsInt() {
    return number().intValue();
  }

  @Override
  void write(StringBuilder sb) {
    if (value instanceof String) {
      JsonFactory.quote(sb, (String) value);
    } else {
      sb.append(value);
    }
  }

  @Override
  public boolean equals(Object o) {
    // Long 1 and Integer 1 are unequal here, while Gson compares integral numbers by value.
    return o == this || (o instanceof JsonPrimitive && ((JsonPrimitive) o).value.equals(value));
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }
}
