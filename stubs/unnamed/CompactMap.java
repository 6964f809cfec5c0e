// Stand-in for the support library's SimpleArrayMap (renamed into unnamed): a plain map.
package unnamed;

import java.util.HashMap;

public class CompactMap<K, V> extends HashMap<K, V> {
  public CompactMap() {
  }
}
