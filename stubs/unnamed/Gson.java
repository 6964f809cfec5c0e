// Stand-in for Gson: reads a JSON value into an object of a given class through its fields, the members this app calls.
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Gson {
  /** Whether readers made by this Gson accept bare words as strings. */
  public boolean lenient;

  public Gson() {
  }

  /** Reads the next value from the reader as an instance of type; JSON null gives null. */
  public <T> T fromJson(JsonTokenReader reader, Class<T> type) throws IOException {
    return (T) convert(reader.readValue(), type, type);
  }

  /** Throws when anything but whitespace follows the value that was read. */
  public static void assertFullConsumption(Object obj, JsonTokenReader reader) throws IOException {
    if (obj != null && !reader.isFullyConsumed()) {
      throw new IOException("JSON document was not fully consumed.");
    }
  }

  private static Object convert(Object value, Class<?> type, Type genericType) throws IOException {
    if (value == null) {
      return null;
    }
    Class<?> boxed = Primitives.PRIMITIVE_TO_WRAPPER_TYPE.get(type);
    if (boxed != null) {
      type = boxed;
    }
    if (type == Object.class) {
      return value;
    }
    if (type == String.class) {
      // An object or array read into a String gives its text here, unlike Gson, which throws a
      // syntax error for them.
      return value instanceof String ? value : String.valueOf(value);
    }
    if (Number.class.isAssignableFrom(type)) {
      Number n = value instanceof Number ? (Number) value : parseNumber(value);
      // A fractional number read into an integer type is truncated here (1.5 gives 1), unlike
      // Gson, which throws a NumberFormatException for it.
      if (type == Integer.class) return Integer.valueOf(n.intValue());
      if (type == Long.class) return Long.valueOf(n.longValue());
      if (type == Double.class) return Double.valueOf(n.doubleValue());
      if (type == Float.class) return Float.valueOf(n.floatValue());
      if (type == Short.class) return Short.valueOf(n.shortValue());
      if (type == Byte.class) return Byte.valueOf(n.byteValue());
      return n;
    }
    if (type == Boolean.class) {
      if (value instanceof Boolean) {
        return value;
      }
      return Boolean.valueOf(String.valueOf(value));
    }
    if (type == Character.class) {
      String s = String.valueOf(value);
      return s.isEmpty() ? null : Character.valueOf(s.charAt(0));
    }
    if (type.isEnum()) {
      for (Object constant : type.getEnumConstants()) {
        if (((Enum<?>) constant).name().equals(String.valueOf(value))) {
          return constant;
        }
      }
      return null;
    }
    if (type.isArray()) {
      List<?> list = asList(value);
      Class<?> component = type.getComponentType();
      Object array = Array.newInstance(component, list.size());
      for (int i = 0; i < list.size(); i++) {
        Array.set(array, i, convert(list.get(i), component, component));
      }
      return array;
    }
    if (Collection.class.isAssignableFrom(type)) {
      Class<?> element = elementClass(genericType, 0);
      // Every collection comes back as an ArrayList here, whatever its declared type, where Gson
      // builds one that fits it, such as a LinkedHashSet for a Set.
      List<Object> out = new ArrayList<Object>();
      for (Object item : asList(value)) {
        out.add(convert(item, element, element));
      }
      return out;
    }
    if (Map.class.isAssignableFrom(type)) {
      Class<?> element = elementClass(genericType, 1);
      Map<String, Object> out = new LinkedHashMap<String, Object>();
      for (Map.Entry<?, ?> e : asMap(value).entrySet()) {
        out.put(String.valueOf(e.getKey()), convert(e.getValue(), element, element));
      }
      return out;
    }
    return toObject(asMap(value), type);
  }

  private static Object toObject(Map<?, ?> json, Class<?> type) throws IOException {
    Object instance;
    try {
      // A class with no no-argument constructor fails here with an IOException, where Gson falls
      // back to allocating the instance without calling any constructor.
      Constructor<?> ctor = type.getDeclaredConstructor();
      ctor.setAccessible(true);
      instance = ctor.newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IOException("Unable to create " + type.getName(), e);
    }
    for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        int mods = field.getModifiers();
        if (Modifier.isStatic(mods) || Modifier.isTransient(mods) || !json.containsKey(field.getName())) {
          continue;
        }
        Object value = convert(json.get(field.getName()), field.getType(), field.getGenericType());
        if (value == null && field.getType().isPrimitive()) {
          continue;
        }
        try {
          field.setAccessible(true);
          field.set(instance, value);
        } catch (IllegalAccessException e) {
          throw new IOException("Unable to set " + field, e);
        }
      }
    }
    return instance;
  }

  private static Class<?> elementClass(Type genericType, int index) {
    if (genericType instanceof ParameterizedType) {
      Type[] args = ((ParameterizedType) genericType).getActualTypeArguments();
      if (args.length > index && args[index] instanceof Class) {
        return (Class<?>) args[index];
      }
    }
    return Object.class;
  }

  private static Number parseNumber(Object value) throws IOException {
    try {
      return Double.valueOf(String.valueOf(value));
    } catch (NumberFormatException e) {
      throw new IOException("Expected a number but was " + value, e);
    }
  }

  private static List<?> asList(Object value) throws IOException {
    if (!(value instanceof List)) {
      throw new IOException("Expected an array but was " + value);
    }
    return (List<?>) value;
  }

  private static Map<?, ?> asMap(Object value) throws IOException {
    if (!(value instanceof Map)) {
      throw new IOException("Expected an object but was " + value);
    }
    return (Map<?, ?>) value;
  }
}
