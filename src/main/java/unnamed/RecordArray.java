package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A JSON array, the array counterpart of {@link AssigneeRecord}: values by index, of the same
 * kinds a record holds. It reads JSON text and writes itself back with {@link #toString()}.
 */
public class RecordArray {

  public final List<Object> values;

  public RecordArray() {
    values = new ArrayList<>();
  }

  /** Holds the given values; nested lists stay lists, as in a record. */
  public RecordArray(Collection<?> items) {
    this();
    if (items != null) {
      for (Object item : items) {
        values.add(item == null ? AssigneeRecord.ABSENT : item);
      }
    }
  }

  /** Reads a JSON array from its text. */
  public RecordArray(String json) throws JsonReadException {
    this();
    if (json == null) {
      throw new NullPointerException("json == null");
    }
    Object value = AssigneeRecord.readJson(json);
    if (!(value instanceof RecordArray)) {
      throw new JsonReadException("Not a JSON array: " + json);
    }
    values.addAll(((RecordArray) value).values);
  }

  /** Views an array already held in a record, so changes show in both. */
  RecordArray(List<Object> shared, boolean share) {
    values = shared;
  }

  public int length() {
    return values.size();
  }

  /** Appends a value; null becomes JSON null. */
  public RecordArray put(Object value) {
    values.add(value == null ? AssigneeRecord.ABSENT : value);
    return this;
  }

  /** The value at {@code index}, or null when out of range. */
  public Object opt(int index) {
    return index < 0 || index >= values.size() ? null : values.get(index);
  }

  /** The value at {@code index}; throws when out of range or JSON null. */
  public Object get(int index) throws JsonReadException {
    Object value = opt(index);
    if (value == null || value == AssigneeRecord.ABSENT) {
      throw new JsonReadException("Value at " + index + " is null.");
    }
    return value;
  }

  /** The value at {@code index} as a number (numeric strings are read too). */
  public double getDouble(int index) throws JsonReadException {
    Object value = get(index);
    if (value instanceof Number) {
      return ((Number) value).doubleValue();
    }
    if (value instanceof String) {
      try {
        return Double.parseDouble((String) value);
      } catch (NumberFormatException e) {
        // Falls through to the mismatch below.
      }
    }
    throw mismatch(index, value, "number");
  }

  public String getString(int index) throws JsonReadException {
    return String.valueOf(get(index));
  }

  /** The nested array at {@code index}. */
  @SuppressWarnings("unchecked")
  public RecordArray getArray(int index) throws JsonReadException {
    Object value = get(index);
    if (value instanceof RecordArray) {
      return (RecordArray) value;
    }
    if (value instanceof List) {
      return new RecordArray((List<Object>) value, true);
    }
    throw mismatch(index, value, "JSON array");
  }

  /** The nested object at {@code index}. */
  public AssigneeRecord getRecord(int index) throws JsonReadException {
    Object value = get(index);
    if (value instanceof AssigneeRecord) {
      return (AssigneeRecord) value;
    }
    throw mismatch(index, value, "JSON object");
  }

  private static JsonReadException mismatch(int index, Object value, String kind) {
    return new JsonReadException("Value " + value + " at " + index + " is not a " + kind);
  }

  /** The array as compact JSON text. */
  @Override
  public String toString() {
    AssigneeRecord holder = new AssigneeRecord();
    holder.values.put("a", values);
    String text = holder.toString();
    // {"a":[...]} less the wrapper.
    return text.substring(5, text.length() - 1);
  }
}
