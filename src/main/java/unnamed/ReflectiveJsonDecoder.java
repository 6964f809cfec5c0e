/*
 * Turns Drive request responses into typed objects with Gson and builds, by reflection,
 * comma-separated field-selection strings for annotated classes. getFieldSpec checks the
 * annotation, then returns the spec cached for the class or computes it with buildFieldSpec, which
 * recurses into nested and collection element types. fetchAndParse executes a request, reads the
 * body as one string and decodes it into the requested class.
 */
package unnamed;

import com.google.android.apps.docs.neocommon.annotations.KeepAfterProguard;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Parses the JSON responses of {@link DriveRequest2}s with {@link Gson} and builds the
 * field specs of classes annotated with {@link KeepAfterProguard}. Use
 * {@link #fetchAndParse(DriveRequest2, Class)} to run a request.
 */
public final class ReflectiveJsonDecoder {
  /**
   * Boxed primitive types are treated as leaves: a field of one of these types is listed by name
   * only, with no nested spec.
   */
  private static ImmutableSet<Class<?>> simpleTypes =
      ImmutableSet.of(Boolean.class, Short.class, Integer.class, Long.class, Float.class,
          Double.class, Byte.class, Character.class);

  /**
   * Shared across callers and guarded by locking on the map itself, so lookups and writes never
   * overlap.
   */
  private Map<Class<?>, String> fieldSpecCache = new HashMap();
  private Gson parser;

  ReflectiveJsonDecoder(final Gson serializer) {
    parser = serializer;
  }

  /**
   * Lists the names of the non-transient, non-final fields, separated by commas. Fields of other
   * types are followed by the spec of that type in parentheses.
   */
  private final <T> String buildFieldSpec(Class<T> type) {
    StringBuilder spec = new StringBuilder();
    Field[] fields = type.getDeclaredFields();
    int count = fields.length;
    for (int index = 0; index < count; index++) {
      Field field = fields[index];
      if (!Modifier.isTransient(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
        Class<?> componentType;
        // For arrays the element class decides whether the field is a leaf, so int[] and String[]
        // fields are listed by name only.
        if (field.getType().isArray()) {
          componentType = field.getType().getComponentType();
        } else {
          componentType = field.getType();
        }
        String name = field.getName();
        if (!componentType.isPrimitive() && componentType != String.class) {
          Class<?> elementType = null;
          // For a parameterized collection, the first type argument becomes the element type, so
          // List<Foo> gives Foo.
          if (Collection.class.isAssignableFrom(field.getType())) {
            Type genericType = field.getGenericType();
            if (genericType instanceof ParameterizedType) {
              elementType = (Class) ((ParameterizedType) genericType).getActualTypeArguments()[0];
            }
          }
          Class<?> nestedType;
          if (field.getType().isArray()) {
            nestedType = field.getType().getComponentType();
          } else {
            nestedType = field.getType();
          }
          String nestedSpec;
          // Collection elements recurse without the annotation check, and List<String> or
          // List<Integer> gives just the name. Any other non-simple type must carry
          // KeepAfterProguard, so a raw collection field fails here because the collection class
          // itself is checked.
          if (elementType != null && !simpleTypes.contains(elementType)
              && elementType != String.class) {
            nestedSpec = buildFieldSpec(elementType);
          } else if (elementType == null && !simpleTypes.contains(nestedType)) {
            requireKeepAnnotation(nestedType);
            nestedSpec = buildFieldSpec(nestedType);
          } else {
            nestedSpec = null;
          }
          // For fields String name and Foo foo, where Foo declares int a and int b, the result is
          // name,foo(a,b), in getDeclaredFields order.
          spec.append(name);
          if (nestedSpec != null) {
            spec.append("(").append(nestedSpec).append(")");
          }
        } else {
          spec.append(name);
        }
        spec.append(",");
      }
    }
    // Drops the trailing comma; a class with no listed fields gives an empty string.
    if (spec.length() > 0) {
      spec.deleteCharAt(-1 + spec.length());
    }
    return spec.toString();
  }

  private static void requireKeepAnnotation(Class<?> type) {
    if (!type.isAnnotationPresent(KeepAfterProguard.class)) {
      String simpleName = type.getSimpleName();
      throw new IllegalArgumentException(
          "All classes must be annotated with KeepAfterProguard. " + simpleName + " is not annotated.");
    }
  }

  /**
   * Reads the whole body into memory before parsing; a null body string yields null.
   */
  public final <T> T fetchAndParse(DriveRequest2<?> request, Class<T>
      resultType) throws IOException {
    InputStream stream = null;
    HttpResponse response = request.executeUnparsed();
    try {
      stream = response.getContent();
      String json = StreamUtils.readStream(stream);
      Gson gson = parser;
      Object parsed = null;
      if (json != null) {
        JsonTokenReader reader = new JsonTokenReader(new StringReader(json));
        // The reader takes the parser's leniency setting.
        boolean lenient = gson.lenient;
        reader.lenient = lenient;
        parsed = gson.fromJson(reader, resultType);
        Gson.assertFullConsumption(parsed, reader);
      }
      // A primitive result type is swapped for its wrapper because Class.cast throws for any
      // non-null value when the class is primitive; int.class becomes Integer.class.
      Class wrapperType = (Class) Primitives.PRIMITIVE_TO_WRAPPER_TYPE.get(resultType);
      if (wrapperType != null) {
        resultType = wrapperType;
      }
      return resultType.cast(parsed);
    } finally {
      // Closed on every exit, with close errors ignored so they cannot replace a parse result or
      // an exception.
      if (stream != null) {
        try {
          stream.close();
        } catch (IOException ignored) {
        }
      }
    }
  }

  /**
   * The annotation check runs before the cache, so an unannotated class throws on every call and
   * is never cached. The spec is built while the lock is held, so each class is computed once and
   * then served from the cache.
   */
  public final <T> String getFieldSpec(Class<T> type) {
    requireKeepAnnotation(type);
    String spec;
    // The cache map itself is locked, so lookups on two different classes never reach it at
    // once.
    synchronized (fieldSpecCache) {
      if (fieldSpecCache.get(type) != null) {
        spec = fieldSpecCache.get(type);
      } else {
        spec = buildFieldSpec(type);
        fieldSpecCache.put(type, spec);
      }
    }
    return spec;
  }
}
