// Stand-in for Gson (relocated): the members this app calls.
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Turns objects into JSON and back by their fields: every non-static, non-transient field of the
 * class and its superclasses, by field name. Handles strings, numbers, booleans, chars, enums (by
 * name), arrays, lists, sets, maps with string keys and nested objects (made with their no-argument
 * constructor). Null fields are left out when writing.
 */
public final class JsonSerializer {
  /** Read by callers; readers made by callers set their own mode. */
  public boolean lenient = false;

  public JsonSerializer() {}

  /** Reads one value of the given type; null for an empty document. */
  public Object fromJson(JsonTokenReader reader, Type type) {
    try {
      if (reader.isFullyConsumed()) {
        return null;
      }
      return convert(reader.readValue(), type);
    } catch (IOException e) {
      throw new JsonParseException(e);
    }
  }

  /** Throws when anything but whitespace follows the value that was read. */
  public static void checkFullyConsumed(Object value, JsonTokenReader reader) {
    try {
      if (value != null && !reader.isFullyConsumed()) {
        throw new JsonParseException("JSON document was not fully consumed.");
      }
    } catch (IOException e) {
      throw new JsonParseException(e);
    }
  }

  /** Writes {@code value}, taken as being of {@code type}. */
  public void toJson(Object value, Type type, Writer writer) {
    StringBuilder sb = new StringBuilder();
    // The type argument is ignored and the runtime class decides the output, while Gson writes by
    // the declared type.
    write(value, sb);
    flush(sb, writer);
  }

  /** Writes a JSON tree. */
  public void writeJson(JsonElement element, Writer writer) {
    StringBuilder sb = new StringBuilder();
    element.write(sb);
    flush(sb, writer);
  }

  private static void flush(StringBuilder sb, Writer writer) {
    try {
      writer.write(sb.toString());
      writer.flush();
    } catch (IOException e) {
      throw new JsonParseException(e);
    }
  }

  // Writing.

  private void write(Object value, StringBuilder sb) {
    if (value == null) {
      sb.append("null");
    } else if (value instanceof JsonElement) {
      ((JsonElement) value).write(sb);
    } else if (value instanceof CharSequence || value instanceof Character) {
      quote(value.toString(), sb);
    } else if (value instanceof Boolean || value instanceof Number) {
      sb.append(value);
    } else if (value instanceof Enum) {
      quote(((Enum<?>) value).name(), sb);
    } else if (value instanceof Map) {
      sb.append('{');
      boolean first = true;
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
        if (!first) {
          sb.append(',');
        }
        first = false;
        quote(String.valueOf(entry.getKey()), sb);
        sb.append(':');
        // Null map values are written as null here, while Gson's default writer leaves those
        // entries out.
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
    } else if (value.getClass().isArray()) {
      sb.append('[');
      for (int i = 0, n = Array.getLength(value); i < n; i++) {
        if (i > 0) {
          sb.append(',');
        }
        write(Array.get(value, i), sb);
      }
      sb.append(']');
    } else {
      sb.append('{');
      boolean first = true;
      for (Field field : fields(value.getClass())) {
        Object fieldValue;
        try {
          fieldValue = field.get(value);
        } catch (IllegalAccessException e) {
          throw new JsonParseException(e);
        }
        if (fieldValue == null) {
          continue;
        }
        if (!first) {
          sb.append(',');
        }
        first = false;
        quote(field.getName(), sb);
        sb.append(':');
        write(fieldValue, sb);
      }
      sb.append('}');
    }
  }

  private static void quote(String s, StringBuilder sb) {
    sb.append('"');
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '"': sb.append("\\\""); break;
        case '\\': sb.append("\\\\"); break;
        case '\n': sb.append("\\n"); break;
        case '\r': sb.append("\\r"); break;
        case '\t': sb.append("\\t"); break;
        case '<': case '>': case '&': case '=': case '\'':
          sb.append(String.format("\\u%04x", (int) c));
          break;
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

  private static List<Field> fields(Class<?> type) {
    List<Field> result = new ArrayList<>();
    for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        int mods = field.getModifiers();
        if (Modifier.isStatic(mods) || Modifier.isTransient(mods) || field.isSynthetic()) {
          continue;
        }
        field.setAccessible(true);
        result.add(field);
      }
    }
    return result;
  }

  // Reading.

  private static Class<?> rawType(Type type) {
    if (type instanceof Class) {
      return (Class<?>) type;
    } else if (type instanceof ParameterizedType) {
      return (Class<?>) ((ParameterizedType) type).getRawType();
    } else if (type instanceof GenericArrayType) {
      return Array.newInstance(rawType(((GenericArrayType) type).getGenericComponentType()), 0)
          .getClass();
    } else if (type instanceof WildcardType) {
      return rawType(((WildcardType) type).getUpperBounds()[0]);
    }
    return Object.class;
  }

  private static Type typeArgument(Type type, int index) {
    if (type instanceof ParameterizedType) {
      return ((ParameterizedType) type).getActualTypeArguments()[index];
    }
    return Object.class;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private Object convert(Object json, Type type) {
    Class<?> raw = rawType(type);
    if (json == null) {
      return null;
    }
    if (raw == Object.class) {
      return json;
    }
    if (raw == String.class) {
      return json instanceof String ? json : String.valueOf(json);
    }
    if (raw == boolean.class || raw == Boolean.class) {
      return json instanceof Boolean ? json : Boolean.valueOf(String.valueOf(json));
    }
    if (raw == char.class || raw == Character.class) {
      String s = String.valueOf(json);
      if (s.length() != 1) {
        throw new JsonParseException("Expected a char but was " + s);
      }
      return s.charAt(0);
    }
    if (raw.isPrimitive() || Number.class.isAssignableFrom(raw)) {
      Number n = json instanceof Number ? (Number) json : Double.valueOf(String.valueOf(json));
      // Casting truncates and wraps: 1.5 read into an int gives 1 here, and 3000000000 overflows.
      // Gson throws NumberFormatException for both.
      if (raw == int.class || raw == Integer.class) return n.intValue();
      if (raw == long.class || raw == Long.class) return n.longValue();
      if (raw == double.class || raw == Double.class) return n.doubleValue();
      if (raw == float.class || raw == Float.class) return n.floatValue();
      if (raw == short.class || raw == Short.class) return n.shortValue();
      if (raw == byte.class || raw == Byte.class) return n.byteValue();
      return n;
    }
    if (raw.isEnum()) {
      // A name that matches no constant throws IllegalArgumentException here, while Gson's enum
      // adapter gives null.
      return Enum.valueOf((Class<Enum>) raw, String.valueOf(json));
    }
    if (raw.isArray()) {
      List<?> items = asList(json);
      Type componentType = type instanceof GenericArrayType
          ? ((GenericArrayType) type).getGenericComponentType() : raw.getComponentType();
      Object array = Array.newInstance(raw.getComponentType(), items.size());
      for (int i = 0; i < items.size(); i++) {
        Array.set(array, i, convert(items.get(i), componentType));
      }
      return array;
    }
    if (Collection.class.isAssignableFrom(raw)) {
      Collection<Object> collection;
      if (!raw.isInterface() && !Modifier.isAbstract(raw.getModifiers())) {
        collection = (Collection<Object>) construct(raw);
      } else if (Set.class.isAssignableFrom(raw)) {
        // HashSet loses the document order; Gson fills an abstract Set with a LinkedHashSet.
        collection = new HashSet<>();
      } else {
        collection = new ArrayList<>();
      }
      Type itemType = typeArgument(type, 0);
      for (Object item : asList(json)) {
        collection.add(convert(item, itemType));
      }
      return collection;
    }
    if (!(json instanceof Map)) {
      throw new JsonParseException("Expected an object for " + type + " but was " + json);
    }
    Map<String, Object> object = (Map<String, Object>) json;
    if (Map.class.isAssignableFrom(raw)) {
      Map<Object, Object> map = !raw.isInterface() && !Modifier.isAbstract(raw.getModifiers())
          ? (Map<Object, Object>) construct(raw) : new LinkedHashMap<>();
      Type valueType = typeArgument(type, 1);
      for (Map.Entry<String, Object> entry : object.entrySet()) {
        // Keys stay strings whatever the declared key type; Gson converts each key to that type.
        map.put(entry.getKey(), convert(entry.getValue(), valueType));
      }
      return map;
    }
    Object instance = construct(raw);
    for (Field field : fields(raw)) {
      if (!object.containsKey(field.getName())) {
        continue;
      }
      Object value = convert(object.get(field.getName()), field.getGenericType());
      if (value == null && field.getType().isPrimitive()) {
        continue;
      }
      try {
        field.set(instance, value);
      } catch (IllegalAccessException e) {
        throw new JsonParseException(e);
      }
    }
    return instance;
  }

  private static List<?> asList(Object json) {
    if (!(json instanceof List)) {
      throw new JsonParseException("Expected an array but was " + json);
    }
    return (List<?>) json;
  }

  private static Object construct(Class<?> type) {
    try {
      Constructor<?> constructor = type.getDeclaredConstructor();
      constructor.setAccessible(true);
      // A class without a no-argument constructor fails here, while Gson can still allocate it
      // without calling a constructor.
      return constructor.newInstance();
    } catch (ReflectiveOperationException e) {
      throw new JsonParseException(e);
    }
  }
}
