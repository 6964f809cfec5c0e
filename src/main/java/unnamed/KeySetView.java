/*
 * Adapts an ArraySet to MapCollections's map-style hooks by treating each element as both key and
 * value; toMap and setValueAt throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Map;

final class KeySetView extends MapCollections {
  private ArraySet table;

  KeySetView(ArraySet table) {
    this.table = table;
  }

  @Override
  protected final Map toMap() {
    throw new UnsupportedOperationException("not a map");
  }

  @Override
  protected final void put(Object key, Object value) {
    table.add(key);
  }

  @Override
  protected final void clearMap() {
    table.clear();
  }

  @Override
  protected final int getRowCount() {
    return table.count;
  }

  @Override
  protected final int indexOfKey(Object key) {
    ArraySet table = this.table;
    // Null is found through indexOfNull; other keys are found by hash code and equality.
    if (key == null) return table.indexOfNull();
    return table.indexOf(key, key.hashCode());
  }

  /**
   * Values are the elements themselves, so looking up a value is the same as looking up a key.
   */
  @Override
  protected final int indexOfValue(Object key) {
    ArraySet table = this.table;
    if (key == null) return table.indexOfNull();
    return table.indexOf(key, key.hashCode());
  }

  @Override
  protected final Object getColumn(int index, int offset) {
    // The offset is ignored because each row has only the element itself.
    return table.elements[index];
  }

  @Override
  protected final void removeAt(int index) {
    table.removeAt(index);
  }

  @Override
  protected final Object setValueAt(int index, Object set) {
    throw new UnsupportedOperationException("not a map");
  }
}
