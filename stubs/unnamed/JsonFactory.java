// Stand-in for the HTTP client library's JsonFactory: reads JSON text into model classes (their @Key fields) and writes them back.
package unnamed;

import com.google.api.client.util.GenericData;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * JSON text is first read into a tree of plain values (LinkedHashMap for objects, ArrayList for
 * arrays, String, Long/BigInteger/Double for numbers, Boolean, null), then bound to the requested
 * type: a class with {@code @Key} fields gets each key into the field of that name, converted to
 * the field's declared type (nested classes, lists and maps included); keys with no field go to
 * {@link GenericData#unknownKeys}.
 */
public class JsonFactory {

  public JsonFactory() {
  }

  public Parser createParser(String text) {
    return new Parser(this, new StringReader(text));
  }

  /** The value as compact JSON text. */
  public String toString(Object value) {
    StringBuilder sb = new StringBuilder();
    write(sb, value, -1, 0);
    return sb.toString();
  }

  /** Reads one JSON value from text into the tree of plain values. */
  public static Object readTree(Reader reader) throws IOException {
    TreeReader tr = new TreeReader(reader);
    Object value = tr.readValue();
    tr.expectEnd();
    return value;
  }

  /** Reads one JSON document from its source. */
  public static final class Parser {
    private final JsonFactory factory;
    private final Reader reader;

    Parser(JsonFactory factory, Reader reader) {
      this.factory = factory;
      this.reader = reader;
    }

    /**
     * Reads the document as the given type. Malformed text throws an IOException; a value that
     * does not fit the type throws IllegalArgumentException.
     */
    public <T> T parse(Class<T> type, boolean customizeUnused) throws IOException {
      // customizeUnused is never read; the client library's parse takes a CustomizeJsonParser that
      // can stop at a key or take unrecognized keys.
      try {
        return type.cast(bind(readTree(reader), type));
      } finally {
        reader.close();
      }
    }
  }

  // ---- binding -------------------------------------------------------------------------------

  /** Converts a tree value to the given type. */
  public static Object bind(Object value, Type type) {
    Class<?> raw = rawType(type);
    if (value == null) {
      return null;
    }
    if (raw == Object.class) {
      return value;
    }
    if (raw == String.class) {
      return value instanceof String ? value : String.valueOf(value);
    }
    if (raw == Boolean.class || raw == boolean.class) {
      if (value instanceof Boolean) {
        return value;
      }
      if (value instanceof String) {
        return Boolean.valueOf((String) value);
      }
      throw mismatch(value, type);
    }
    if (Number.class.isAssignableFrom(raw) || (raw.isPrimitive() && raw != char.class)) {
      return number(value, raw, type);
    }
    if (raw == Character.class || raw == char.class) {
      String s = String.valueOf(value);
      if (s.length() != 1) {
        throw mismatch(value, type);
      }
      return s.charAt(0);
    }
    if (raw == PageToken.class) {
      if (value instanceof String) {
        return PageToken.parseRfc3339((String) value);
      }
      if (value instanceof Number) {
        return new PageToken(((Number) value).longValue());
      }
      throw mismatch(value, type);
    }
    if (raw.isEnum()) {
      // Only name() is matched here; the client library also maps constants by their @Value names,
      // which this stub never looks at.
      for (Object constant : raw.getEnumConstants()) {
        if (((Enum<?>) constant).name().equals(String.valueOf(value))) {
          return constant;
        }
      }
      throw mismatch(value, type);
    }
    if (raw.isArray() || type instanceof GenericArrayType) {
      if (!(value instanceof List)) {
        throw mismatch(value, type);
      }
      Type component = type instanceof GenericArrayType
          ? ((GenericArrayType) type).getGenericComponentType() : raw.getComponentType();
      List<?> list = (List<?>) value;
      Object array = Array.newInstance(rawType(component), list.size());
      for (int i = 0; i < list.size(); i++) {
        Array.set(array, i, bind(list.get(i), component));
      }
      return array;
    }
    if (Collection.class.isAssignableFrom(raw)) {
      if (!(value instanceof List)) {
        throw mismatch(value, type);
      }
      Type element = typeArgument(type, 0);
      Collection<Object> out = newCollection(raw);
      for (Object item : (List<?>) value) {
        out.add(bind(item, element));
      }
      return out;
    }
    if (!(value instanceof Map)) {
      throw mismatch(value, type);
    }
    Map<?, ?> map = (Map<?, ?>) value;
    if (Map.class.isAssignableFrom(raw) && !GenericData.class.isAssignableFrom(raw)) {
      Type valueType = typeArgument(type, 1);
      Map<String, Object> out = raw.isAssignableFrom(LinkedHashMap.class)
          ? new LinkedHashMap<>() : (Map<String, Object>) newInstance(raw);
      for (Map.Entry<?, ?> e : map.entrySet()) {
        out.put((String) e.getKey(), bind(e.getValue(), valueType));
      }
      return out;
    }
    Object target = newInstance(raw);
    Map<String, Field> fields = GenericData.keyedFields(raw);
    for (Map.Entry<?, ?> e : map.entrySet()) {
      String name = (String) e.getKey();
      Field field = fields.get(name);
      if (field != null) {
        GenericData.writeField(field, target, bind(e.getValue(), field.getGenericType()));
      } else if (target instanceof GenericData) {
        ((GenericData) target).unknownKeys.put(name, e.getValue());
      }
    }
    return target;
  }

  private static IllegalArgumentException mismatch(Object value, Type type) {
    return new IllegalArgumentException("JSON value " + value + " does not fit " + type);
  }

  private static Object number(Object value, Class<?> raw, Type type) {
    BigDecimal decimal;
    if (value instanceof Number) {
      decimal = new BigDecimal(value.toString());
    } else if (value instanceof String) {
      // A quoted number fits any numeric type here, while the client library accepts a JSON string
      // in a numeric field only when the field is marked @JsonString, and rejects a bare number in
      // such a field.
      try {
        decimal = new BigDecimal(((String) value).trim());
      } catch (NumberFormatException e) {
        throw mismatch(value, type);
      }
    } else {
      throw mismatch(value, type);
    }
    if (raw == Integer.class || raw == int.class) {
      return decimal.intValueExact();
    }
    if (raw == Long.class || raw == long.class) {
      return decimal.longValueExact();
    }
    if (raw == Short.class || raw == short.class) {
      return decimal.shortValueExact();
    }
    if (raw == Byte.class || raw == byte.class) {
      return decimal.byteValueExact();
    }
    if (raw == Double.class || raw == double.class) {
      return decimal.doubleValue();
    }
    if (raw == Float.class || raw == float.class) {
      return decimal.floatValue();
    }
    if (raw == BigInteger.class) {
      return decimal.toBigIntegerExact();
    }
    if (raw == BigDecimal.class) {
      return decimal;
    }
    return value instanceof Number ? value : decimal;
  }

  private static Collection<Object> newCollection(Class<?> raw) {
    if (raw.isInterface() || java.lang.reflect.Modifier.isAbstract(raw.getModifiers())) {
      if (raw.isAssignableFrom(ArrayList.class)) {
        return new ArrayList<>();
      }
      if (raw.isAssignableFrom(HashSet.class)) {
        return new java.util.LinkedHashSet<>();
      }
      if (raw.isAssignableFrom(TreeSet.class)) {
        return new TreeSet<>();
      }
    }
    return (Collection<Object>) newInstance(raw);
  }

  private static Object newInstance(Class<?> raw) {
    try {
      Constructor<?> constructor = raw.getDeclaredConstructor();
      constructor.setAccessible(true);
      return constructor.newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("Cannot create " + raw.getName(), e);
    }
  }

  static Class<?> rawType(Type type) {
    if (type instanceof Class) {
      return (Class<?>) type;
    }
    if (type instanceof ParameterizedType) {
      return (Class<?>) ((ParameterizedType) type).getRawType();
    }
    if (type instanceof GenericArrayType) {
      return Array.newInstance(rawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
    }
    if (type instanceof WildcardType) {
      return rawType(((WildcardType) type).getUpperBounds()[0]);
    }
    if (type instanceof TypeVariable) {
      Type[] bounds = ((TypeVariable<?>) type).getBounds();
      return bounds.length == 0 ? Object.class : rawType(bounds[0]);
    }
    return Object.class;
  }

  private static Type typeArgument(Type type, int index) {
    if (type instanceof ParameterizedType) {
      Type[] args = ((ParameterizedType) type).getActualTypeArguments();
      if (index < args.length) {
        return args[index];
      }
    }
    return Object.class;
  }

  // ---- writing -------------------------------------------------------------------------------

  private void write(StringBuilder sb, Object value, int indent, int depth) {
    if (value == null) {
      sb.append("null");
    } else if (value instanceof String || value instanceof Character) {
      quote(sb, value.toString());
    } else if (value instanceof Boolean) {
      sb.append(value);
    } else if (value instanceof Double || value instanceof Float) {
      double d = ((Number) value).doubleValue();
      if (Double.isNaN(d) || Double.isInfinite(d)) {
        quote(sb, value.toString());
      } else {
        sb.append(value);
      }
    } else if (value instanceof Number) {
      // Numbers are always written bare here; the client library writes numeric fields marked
      // @JsonString as quoted strings.
      sb.append(value);
    } else if (value instanceof PageToken) {
      quote(sb, ((PageToken) value).toStringRfc3339());
    } else if (value instanceof Enum) {
      quote(sb, ((Enum<?>) value).name());
    } else if (value instanceof Map) {
      writeObject(sb, ((Map<?, ?>) value).entrySet(), indent, depth);
    } else if (value instanceof Iterable) {
      List<Object> items = new ArrayList<>();
      for (Object item : (Iterable<?>) value) {
        items.add(item);
      }
      writeArray(sb, items, indent, depth);
    } else if (value.getClass().isArray()) {
      List<Object> items = new ArrayList<>();
      for (int i = 0; i < Array.getLength(value); i++) {
        items.add(Array.get(value, i));
      }
      writeArray(sb, items, indent, depth);
    } else {
      Map<String, Object> fields = new LinkedHashMap<>();
      for (Map.Entry<String, Field> e : GenericData.keyedFields(value.getClass()).entrySet()) {
        Object fieldValue = GenericData.readField(e.getValue(), value);
        if (fieldValue != null) {
          fields.put(e.getKey(), fieldValue);
        }
      }
      writeObject(sb, fields.entrySet(), indent, depth);
    }
  }

  private void writeObject(StringBuilder sb, Set<? extends Map.Entry<?, ?>> entries, int indent, int depth) {
    sb.append('{');
    boolean first = true;
    for (Map.Entry<?, ?> e : entries) {
      if (!first) {
        sb.append(',');
      }
      first = false;
      newline(sb, indent, depth + 1);
      quote(sb, String.valueOf(e.getKey()));
      sb.append(indent < 0 ? ":" : ": ");
      write(sb, e.getValue(), indent, depth + 1);
    }
    if (!first) {
      newline(sb, indent, depth);
    }
    sb.append('}');
  }

  private void writeArray(StringBuilder sb, List<Object> items, int indent, int depth) {
    sb.append('[');
    for (int i = 0; i < items.size(); i++) {
      if (i > 0) {
        sb.append(',');
      }
      newline(sb, indent, depth + 1);
      write(sb, items.get(i), indent, depth + 1);
    }
    if (!items.isEmpty()) {
      newline(sb, indent, depth);
    }
    sb.append(']');
  }

  private static void newline(StringBuilder sb, int indent, int depth) {
    if (indent >= 0) {
      sb.append('\n');
      for (int i = 0; i < indent * depth; i++) {
        sb.append(' ');
      }
    }
  }

  /** Appends the string as a JSON string literal. */
  public static void quote(StringBuilder sb, String s) {
    sb.append('"');
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '"': sb.append("\\\""); break;
        case '\\': sb.append("\\\\"); break;
        case '\n': sb.append("\\n"); break;
        case '\r': sb.append("\\r"); break;
        case '\t': sb.append("\\t"); break;
        case '\b': sb.append("\\b"); break;
        case '\f': sb.append("\\f"); break;
        default:
          if (c < 0x20 || c == '\u2028' || c == '\u2029') {
            sb.append(String.format("\\u%04x", (int) c));
          } else {
            sb.append(c);
          }
      }
    }
    sb.append('"');
  }

  // ---- reading -------------------------------------------------------------------------------

  /** A recursive-descent reader of one JSON value (RFC 8259). */
  static final class TreeReader {
    private final Reader in;
    private int peeked = -2;
    private int position;

    TreeReader(Reader in) {
      this.in = in;
    }

    private int peek() throws IOException {
      if (peeked == -2) {
        peeked = in.read();
      }
      return peeked;
    }

    private int next() throws IOException {
      int c = peek();
      peeked = -2;
      position++;
      return c;
    }

    private int skipSpace() throws IOException {
      int c = peek();
      while (c == ' ' || c == '\t' || c == '\n' || c == '\r') {
        next();
        c = peek();
      }
      return c;
    }

    private IOException error(String message) {
      return new IOException(message + " at character " + position);
    }

    void expectEnd() throws IOException {
      if (skipSpace() != -1) {
        throw error("Unexpected text after the JSON value");
      }
    }

    Object readValue() throws IOException {
      int c = skipSpace();
      switch (c) {
        case '{': return readObject();
        case '[': return readArray();
        case '"': next(); return readString();
        case 't': literal("true"); return Boolean.TRUE;
        case 'f': literal("false"); return Boolean.FALSE;
        case 'n': literal("null"); return null;
        case -1: throw error("Unexpected end of JSON text");
        default:
          if (c == '-' || (c >= '0' && c <= '9')) {
            return readNumber();
          }
          throw error("Unexpected character '" + (char) c + "'");
      }
    }

    private void literal(String word) throws IOException {
      for (int i = 0; i < word.length(); i++) {
        if (next() != word.charAt(i)) {
          throw error("Expected " + word);
        }
      }
    }

    private Map<String, Object> readObject() throws IOException {
      next();
      Map<String, Object> map = new LinkedHashMap<>();
      if (skipSpace() == '}') {
        next();
        return map;
      }
      while (true) {
        if (skipSpace() != '"') {
          throw error("Expected a name");
        }
        next();
        String name = readString();
        if (skipSpace() != ':') {
          throw error("Expected ':'");
        }
        next();
        map.put(name, readValue());
        int c = skipSpace();
        next();
        if (c == '}') {
          return map;
        }
        if (c != ',') {
          throw error("Expected ',' or '}'");
        }
      }
    }

    private List<Object> readArray() throws IOException {
      next();
      List<Object> list = new ArrayList<>();
      if (skipSpace() == ']') {
        next();
        return list;
      }
      while (true) {
        list.add(readValue());
        int c = skipSpace();
        next();
        if (c == ']') {
          return list;
        }
        if (c != ',') {
          throw error("Expected ',' or ']'");
        }
      }
    }

    private String readString() throws IOException {
      StringBuilder sb = new StringBuilder();
      while (true) {
        int c = next();
        if (c == -1) {
          throw error("Unterminated string");
        }
        if (c == '"') {
          return sb.toString();
        }
        if (c != '\\') {
          sb.append((char) c);
          continue;
        }
        int e = next();
        switch (e) {
          case '"': sb.append('"'); break;
          case '\\': sb.append('\\'); break;
          case '/': sb.append('/'); break;
          case 'b': sb.append('\b'); break;
          case 'f': sb.append('\f'); break;
          case 'n': sb.append('\n'); break;
          case 'r': sb.append('\r'); break;
          case 't': sb.append('\t'); break;
          case 'u':
            int code = 0;
            for (int i = 0; i < 4; i++) {
              int h = Character.digit(next(), 16);
              if (h < 0) {
                throw error("Bad \\u escape");
              }
              code = code * 16 + h;
            }
            sb.append((char) code);
            break;
          default:
            throw error("Bad escape");
        }
      }
    }

    private Number readNumber() throws IOException {
      StringBuilder sb = new StringBuilder();
      int c = peek();
      while (c == '-' || c == '+' || c == '.' || c == 'e' || c == 'E' || (c >= '0' && c <= '9')) {
        sb.append((char) next());
        c = peek();
      }
      String text = sb.toString();
      try {
        if (text.indexOf('.') < 0 && text.indexOf('e') < 0 && text.indexOf('E') < 0) {
          BigInteger big = new BigInteger(text);
          return big.bitLength() < 64 ? (Number) big.longValue() : big;
        }
        return Double.valueOf(text);
      } catch (NumberFormatException e) {
        throw error("Bad number " + text);
      }
    }
  }
}
