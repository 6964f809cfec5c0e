/*
 * Holds a JSON object as an insertion-ordered map from names to values and converts it to and from
 * JSON text. The private Reader walks the text with a single position, turning objects into
 * records, arrays into RecordArray values, null into ABSENT and numbers into Integer, Long or
 * Double. The constructor and readJson both require that nothing but whitespace follows the value.
 * Typed getters go through get(), which throws only for a missing name, and coerce strings where
 * they can. toString() writes the tree back recursively through write() and quote().
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A JSON object: names mapped to values in insertion order. Values are strings, booleans,
 * numbers, {@link #ABSENT} (JSON null), nested records and lists (JSON arrays). It reads JSON
 * text and writes itself back as JSON text with {@link #toString()}.
 */
public class AssigneeRecord {

  /** JSON's null value, which unlike a missing name is kept in the record. */
  public static final Object ABSENT = new Object() {
    @Override
    public boolean equals(Object o) {
      // Comparing with null is true as well, so code that tests equals(null) treats a stored JSON
      // null like a missing value; the reference itself is never null, which is what get() checks.
      return o == this || o == null;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    @Override
    public String toString() {
      return "null";
    }
  };

  /**
   * Keyed by name; the LinkedHashMap keeps the order in which names were first added, which
   * toString() follows.
   */
  public final Map<String, Object> values;

  public AssigneeRecord() {
    values = new LinkedHashMap<>();
  }

  /** Reads a JSON object from its text. */
  public AssigneeRecord(String json) throws JsonReadException {
    this();
    if (json == null) {
      throw new NullPointerException("json == null");
    }
    Reader reader = new Reader(json);
    // The whole text is parsed first; the result must be an object, trailing text is refused (so
    // "{} x" throws), and only then are its entries copied into this record.
    Object value = reader.readValue();
    if (!(value instanceof AssigneeRecord)) {
      throw new JsonReadException("Not a JSON object: " + json);
    }
    reader.expectEnd();
    values.putAll(((AssigneeRecord) value).values);
  }

  /** Sets {@code name} to {@code value}; a null value removes the name. */
  public AssigneeRecord put(String name, Object value) throws JsonReadException {
    if (name == null) {
      throw new JsonReadException("Null name");
    }
    // Null cannot be stored, so storing a JSON null needs ABSENT.
    if (value == null) {
      values.remove(name);
      return this;
    }
    // JSON text has no form for NaN or the infinities, so they are refused before storing.
    if (value instanceof Double && (((Double) value).isNaN() || ((Double) value).isInfinite())
        || value instanceof Float && (((Float) value).isNaN() || ((Float) value).isInfinite())) {
      throw new JsonReadException("Forbidden numeric value: " + value);
    }
    values.put(name, value);
    return this;
  }

  public boolean has(String name) {
    return values.containsKey(name);
  }

  /** The value of {@code name}, or null when there is none. */
  public Object opt(String name) {
    return values.get(name);
  }

  /** The value of {@code name}; throws when there is none. */
  public Object get(String name) throws JsonReadException {
    Object value = values.get(name);
    // Only a missing name throws here; a stored JSON null comes back as ABSENT.
    if (value == null) {
      throw new JsonReadException("No value for " + name);
    }
    return value;
  }

  public boolean getBoolean(String name) throws JsonReadException {
    Object value = get(name);
    if (value instanceof Boolean) {
      return (Boolean) value;
    }
    if (value instanceof String) {
      // Strings match case-insensitively, so "TRUE" and "False" are read; any other string falls
      // through to the mismatch.
      if ("true".equalsIgnoreCase((String) value)) {
        return true;
      }
      if ("false".equalsIgnoreCase((String) value)) {
        return false;
      }
    }
    throw mismatch(name, value, "boolean");
  }

  /** The value of {@code name} as a number (numeric strings are read too). */
  public double getNumber(String name) throws JsonReadException {
    Object value = get(name);
    if (value instanceof Number) {
      return ((Number) value).doubleValue();
    }
    // A numeric string such as "1e3" gives 1000.0.
    if (value instanceof String) {
      try {
        return Double.parseDouble((String) value);
      } catch (NumberFormatException e) {
        // Falls through to the mismatch below.
      }
    }
    throw mismatch(name, value, "number");
  }

  public double getDouble(String name) throws JsonReadException {
    return getNumber(name);
  }

  public long getLong(String name) throws JsonReadException {
    Object value = get(name);
    if (value instanceof Number) {
      // A fractional number is truncated toward zero: 2.9 gives 2.
      return ((Number) value).longValue();
    }
    if (value instanceof String) {
      try {
        return Long.parseLong((String) value);
      } catch (NumberFormatException e) {
        // A string that isn't a plain integer goes through getNumber and is truncated, so "2.5"
        // gives 2; a non-numeric string makes getNumber throw its number mismatch.
        return (long) getNumber(name);
      }
    }
    throw mismatch(name, value, "long");
  }

  public String getString(String name) throws JsonReadException {
    // Any value is accepted: ABSENT gives "null", and a nested record gives its JSON text.
    return String.valueOf(get(name));
  }

  /** The nested object under {@code name}. */
  public AssigneeRecord getRecord(String name) throws JsonReadException {
    Object value = get(name);
    if (value instanceof AssigneeRecord) {
      return (AssigneeRecord) value;
    }
    throw mismatch(name, value, "JSON object");
  }

  /** The array under {@code name}; an array read from text is viewed, not copied. */
  @SuppressWarnings("unchecked")
  public RecordArray getArray(String name) throws JsonReadException {
    Object value = get(name);
    if (value instanceof RecordArray) {
      return (RecordArray) value;
    }
    if (value instanceof List) {
      // A plain List that a caller put is wrapped in a new RecordArray on each call.
      return new RecordArray((List<Object>) value, true);
    }
    throw mismatch(name, value, "JSON array");
  }

  /** Reads any one JSON value from its text. */
  static Object readJson(String json) throws JsonReadException {
    // Unlike the constructor, any single value is accepted here; for example "42" gives the
    // Integer 42.
    Reader reader = new Reader(json);
    Object value = reader.readValue();
    reader.expectEnd();
    return value;
  }

  /** Refuses a number JSON cannot hold: NaN or an infinity. */
  public static void testValidity(Object value) throws JsonReadException {
    if (value instanceof Double && (((Double) value).isInfinite() || ((Double) value).isNaN())
        || value instanceof Float && (((Float) value).isInfinite() || ((Float) value).isNaN())) {
      throw new JsonReadException("Forbidden numeric value: " + value);
    }
  }

  private static JsonReadException mismatch(String name, Object value, String kind) {
    return new JsonReadException("Value " + value + " at " + name + " is not a " + kind);
  }

  /** The record as compact JSON text. */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    write(this, sb);
    return sb.toString();
  }

  private static void write(Object value, StringBuilder sb) {
    // ABSENT and a null item inside a caller's collection both write null.
    if (value == null || value == ABSENT) {
      sb.append("null");
    } else if (value instanceof AssigneeRecord) {
      sb.append('{');
      boolean first = true;
      for (Map.Entry<String, Object> entry : ((AssigneeRecord) value).values.entrySet()) {
        if (!first) {
          sb.append(',');
        }
        first = false;
        quote(entry.getKey(), sb);
        sb.append(':');
        write(entry.getValue(), sb);
      }
      sb.append('}');
    } else if (value instanceof Collection) {
      sb.append('[');
      boolean first = true;
      for (Object item : (Collection<?>) value) {
        if (!first) {
          sb.append(',');
        }
        first = false;
        write(item, sb);
      }
      sb.append(']');
    } else if (value instanceof Boolean) {
      sb.append(value);
    } else if (value instanceof Number) {
      double d = ((Number) value).doubleValue();
      // Integers and fractional or huge floating values keep their own text, while a whole Double
      // or Float below 2^63 in size loses its fraction: 3.0 is written 3, but 1e20 stays 1.0E20.
      if (!(value instanceof Double || value instanceof Float) || d != Math.rint(d)
          || Math.abs(d) >= 0x1p63) {
        sb.append(value);
      } else {
        sb.append((long) d);
      }
    } else {
      // Strings, and any other value (including JSON trees) as its text.
      String text = value.toString();
      // A value that is not a CharSequence and whose text starts with [ or { is taken as JSON
      // already and written unquoted; everything else is quoted.
      if (value instanceof CharSequence || !(text.startsWith("[") || text.startsWith("{"))) {
        quote(text, sb);
      } else {
        sb.append(text);
      }
    }
  }

  private static void quote(String s, StringBuilder sb) {
    sb.append('"');
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '"':
        case '\\':
          sb.append('\\').append(c);
          break;
        case '/':
          // Keeps "</" out of the text, so the JSON can sit inside HTML.
          if (i > 0 && s.charAt(i - 1) == '<') {
            sb.append('\\');
          }
          sb.append(c);
          break;
        case '\n': sb.append("\\n"); break;
        case '\r': sb.append("\\r"); break;
        case '\t': sb.append("\\t"); break;
        case '\b': sb.append("\\b"); break;
        case '\f': sb.append("\\f"); break;
        default:
          if (c < 0x20) {
            sb.append(String.format("\\u%04x", (int) c));
          } else {
            sb.append(c);
          }
      }
    }
    sb.append('"');
  }

  /** Reads JSON text: objects become records, arrays {@link RecordArray}s, null {@link #ABSENT}. */
  private static final class Reader {
    private final String in;
    private int pos;

    Reader(String in) {
      this.in = in;
    }

    private JsonReadException syntax(String message) {
      return new JsonReadException(message + " at character " + pos + " of " + in);
    }

    /**
     * Skips spaces, tabs and line breaks, then returns the next character without consuming it, or
     * -1 at the end, so callers advance pos themselves.
     */
    private int nextClean() {
      while (pos < in.length()) {
        char c = in.charAt(pos);
        if (c == ' ' || c == '\t' || c == '\n' || c == '\r') {
          pos++;
        } else {
          return c;
        }
      }
      return -1;
    }

    void expectEnd() {
      if (nextClean() != -1) {
        throw syntax("Unexpected text after the value");
      }
    }

    Object readValue() {
      int c = nextClean();
      if (c == -1) {
        throw syntax("End of input");
      }
      if (c == '{') {
        pos++;
        AssigneeRecord record = new AssigneeRecord();
        // An empty object is handled up front, so the loop below always expects a name.
        if (nextClean() == '}') {
          pos++;
          return record;
        }
        while (true) {
          if (nextClean() != '"') {
            throw syntax("Expected a name");
          }
          pos++;
          String name = readString();
          if (nextClean() != ':') {
            throw syntax("Expected ':' after " + name);
          }
          pos++;
          // A repeated name overwrites the earlier value but keeps its first position in the map.
          record.values.put(name, readValue());
          int sep = nextClean();
          // Steps past the separator even at the end of input; -1 then fails both tests and is
          // reported as an unterminated object.
          pos++;
          if (sep == '}') {
            return record;
          }
          if (sep != ',') {
            throw syntax("Unterminated object");
          }
        }
      }
      if (c == '[') {
        pos++;
        List<Object> list = new ArrayList<>();
        if (nextClean() == ']') {
          pos++;
          return new RecordArray(list, true);
        }
        while (true) {
          list.add(readValue());
          int sep = nextClean();
          pos++;
          if (sep == ']') {
            return new RecordArray(list, true);
          }
          if (sep != ',') {
            throw syntax("Unterminated array");
          }
        }
      }
      if (c == '"') {
        pos++;
        return readString();
      }
      int start = pos;
      // Anything else is a bare literal running to the next delimiter or whitespace; an empty or
      // unknown one, such as "tru", ends in the syntax error below.
      while (pos < in.length() && ",:]} \t\n\r".indexOf(in.charAt(pos)) < 0) {
        pos++;
      }
      String literal = in.substring(start, pos);
      switch (literal) {
        case "true":
          return Boolean.TRUE;
        case "false":
          return Boolean.FALSE;
        case "null":
          return ABSENT;
        default:
          try {
            if (literal.indexOf('.') < 0 && literal.indexOf('e') < 0
                && literal.indexOf('E') < 0) {
              try {
                long l = Long.parseLong(literal);
                // An integer that fits an int becomes an Integer, otherwise a Long: "5" gives 5,
                // while "3000000000" gives a Long.
                return l == (int) l ? (Object) (int) l : (Object) l;
              } catch (NumberFormatException tooLong) {
                // An integer beyond the long range is read below as a double.
                if (!literal.matches("-?[0-9]+")) {
                  // Any other literal, such as "NaN", goes to the outer catch and is reported as a
                  // syntax error rather than read as a double.
                  throw tooLong;
                }
              }
            }
            return Double.valueOf(literal);
          } catch (NumberFormatException e) {
            throw syntax("Unexpected value " + literal);
          }
      }
    }

    /**
     * Called with pos just past the opening quote; returns the text up to the closing quote and
     * leaves pos after it.
     */
    private String readString() {
      StringBuilder sb = new StringBuilder();
      while (true) {
        if (pos >= in.length()) {
          throw syntax("Unterminated string");
        }
        char c = in.charAt(pos++);
        if (c == '"') {
          return sb.toString();
        }
        if (c != '\\') {
          sb.append(c);
          continue;
        }
        if (pos >= in.length()) {
          throw syntax("Unterminated escape");
        }
        char e = in.charAt(pos++);
        switch (e) {
          case 'n': sb.append('\n'); break;
          case 't': sb.append('\t'); break;
          case 'r': sb.append('\r'); break;
          case 'b': sb.append('\b'); break;
          case 'f': sb.append('\f'); break;
          case 'u':
            if (pos + 4 > in.length()) {
              throw syntax("Bad \\u escape");
            }
            try {
              sb.append((char) Integer.parseInt(in.substring(pos, pos + 4), 16));
            } catch (NumberFormatException ex) {
              throw syntax("Bad \\u escape");
            }
            pos += 4;
            break;
          default:
            // An unlisted escape keeps its character: backslash-quote gives a quote,
            // backslash-slash gives a slash, and backslash-q gives q.
            sb.append(e);
        }
      }
    }
  }
}
