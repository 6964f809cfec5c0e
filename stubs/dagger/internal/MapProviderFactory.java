// Stand-in for Dagger's MapProviderFactory: the members this app calls.
package dagger.internal;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import unnamed.Provider;

/**
 * Supplies a multibound map whose values are the providers of the bound values, not the values.
 */
public final class MapProviderFactory<K, V> implements Factory<Map<K, Provider<V>>> {
  /** A map binding with no entries. */
  @SuppressWarnings("rawtypes")
  public static final MapProviderFactory EMPTY =
      new MapProviderFactory<Object, Object>(Collections.<Object, Provider<Object>>emptyMap());

  private final Map<K, Provider<V>> contributions;

  private MapProviderFactory(Map<K, Provider<V>> contributions) {
    this.contributions = Collections.unmodifiableMap(new LinkedHashMap<K, Provider<V>>(contributions));
  }

  @Override
  public Map<K, Provider<V>> get() {
    return contributions;
  }
}
