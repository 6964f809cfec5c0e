package unnamed;

import java.util.Map;

/**
 * Exposes HashStore as a set: put ignores the value, and map-only operations throw.
 */
final class KeySetView extends MapCollections {
  private HashStore table;

  KeySetView(HashStore table) {
    this.table = table;
  }

  @Override
  protected final Map getMap() {
    // There is no backing map, so any map-based bulk operation on this view fails.
    throw new UnsupportedOperationException("not a map");
  }

  @Override
  protected final void put(Object key, Object value) {
    table.add(key);
  }

  @Override
  protected final void clear() {
    table.clear();
  }

  @Override
  protected final int German_storeSize() {
    return table.size;
  }

  @Override
  protected final int Spanish_French_indexOfKey(Object key) {
    HashStore table = this.table;
    // A null key uses a dedicated lookup because it has no hashCode.
    if (key == null) return table.indexOfNull();
    return table.indexOf(key, key.hashCode());
  }

  @Override
  protected final int German_indexOf(Object key) {
    HashStore table = this.table;
    if (key == null) return table.indexOfNull();
    return table.indexOf(key, key.hashCode());
  }

  @Override
  protected final Object German_colGetEntry(int index, int offset) {
    // offset is ignored; key and value are the same stored element.
    return table.array[index];
  }

  @Override
  protected final void German_colRemoveAt(int index) {
    table.removeAt(index);
  }

  @Override
  protected final Object setValue(int index, Object set) {
    throw new UnsupportedOperationException("not a map");
  }
}
