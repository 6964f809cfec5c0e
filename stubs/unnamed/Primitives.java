// Stand-in for Guava's Primitives: the primitive-to-wrapper map this app reads.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Primitives {
  /**
   * Public in this stub, unlike Guava, where this map is private and read through methods such as
   * wrap.
   */
  public static final Map<Class<?>, Class<?>> PRIMITIVE_TO_WRAPPER_TYPE;

  static {
    Map<Class<?>, Class<?>> map = new HashMap<Class<?>, Class<?>>(16);
    map.put(boolean.class, Boolean.class);
    map.put(byte.class, Byte.class);
    map.put(char.class, Character.class);
    map.put(double.class, Double.class);
    map.put(float.class, Float.class);
    map.put(int.class, Integer.class);
    map.put(long.class, Long.class);
    map.put(short.class, Short.class);
    map.put(void.class, Void.class);
    PRIMITIVE_TO_WRAPPER_TYPE = Collections.unmodifiableMap(map);
  }

  private Primitives() {
  }
}
