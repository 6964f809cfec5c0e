// Stand-in for the HTTP client library's class registration (Data.nullOf): keeps model classes known to the JSON binder.
package unnamed;

import com.google.api.client.util.GenericData;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Model classes named by list fields register here when they load; their @Key fields are read once. */
public final class ClassRegistry {
  private static final Set<Class<?>> REGISTERED = new CopyOnWriteArraySet<>();

  private ClassRegistry() {
  }

  public static void register(Class<?> type) {
    if (REGISTERED.add(type)) {
      GenericData.keyedFields(type);
    }
  }
}
