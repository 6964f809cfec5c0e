// Stand-in for Guava's BiMap: the members this app calls.
package unnamed;

import java.util.Map;

/** A map whose values are unique too, so it can be looked up backwards. */
public interface BiMap<K, V> extends Map<K, V> {
  /** The same pairs, keyed by value; changes to either show in the other. */
  BiMap<V, K> inverse();
}
