package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map used to cache tiles that are used in the sheet display
 */
final class TileCache extends LinkedHashMap<Integer, Tile[]> {
  /**
   * Create a cache to store tiles for sheet display
   */
  TileCache() {
    super(51, 1.0f, true);
  }

  @Override
  protected final boolean removeEldestEntry(Map.Entry<Integer, Tile[]> eldest) {
    return this.size() > 50;
  }
}
