/*
 * Builds the key set, value collection and entry set views of a map whose storage a subclass
 * exposes as indexed rows, with the key at column 0 and the value at column 1. Every view reads
 * and removes through the abstract row methods, so it reflects the map as it is at each call.
 * Iterators walk row indices and adjust their own position after each removal. Some bulk key
 * operations go through the Map that toMap returns instead. The three view fields start null, and
 * this class never assigns them.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public abstract class MapCollections<K, V> {
	/**
	 * A collection of the values contained in this map.  The collection
	 * is backed by the map, so changes to the map are reflected in
	 * the collection, and vice-versa.  The collection
	 * supports element removal, which removes the corresponding
	 * mapping from the map, via the Iterator.remove, Collection.remove,
	 * Collection.removeAll, Collection.retainAll, and Collection.clear
	 * operations.  It does not support the add or addAll operations.
	 */
	public ValuesCollection valuesCollection;

	public EntrySet entrySet;

	public KeySet keySet;

	MapCollections() {
	}

	/**
	 * Iterates one column by row index, offset 0 for keys and 1 for values. The row count is
	 * captured once at creation and only this iterator's remove lowers it, so other changes to the
	 * map during a walk are not seen.
	 */
	final class ColumnIterator<T> implements Iterator<T> {
		private MapCollections owner = MapCollections.this;

		/**
		 * Set by next and cleared by remove, which allows one removal per returned element; a
		 * second remove in a row throws.
		 */
		private boolean canRemove = false;

		private int index;
		private int offset;
		private int size;

		ColumnIterator(int offset) {
			this.offset = offset;
			size = owner.getRowCount();
		}

		public final boolean hasNext() {
			return index < size;
		}

		@SuppressWarnings("unchecked")
		public final T next() {
			if (!hasNext()) {
				throw new NoSuchElementException();
			}

			T object = (T) owner.getColumn(index, offset);
			index++;
			canRemove = true;

			return object;
		}

		public final void remove() {
			if (!canRemove) {
				throw new IllegalStateException();
			}

			// Stepping index back makes the next call read the slot the removed row held, and size
			// shrinks to match one fewer row. Example: rows 0 to 2, after two next calls index is
			// 2; remove sets index to 1 and size to 2, then deletes row 1.
			index--;
			size--;
			canRemove = false;

			owner.removeAt(index);
		}
	}

	/**
	 * Acts as its own Map.Entry: next returns this same object moved to the new row, so an entry
	 * taken earlier changes as iteration continues, and the accessors throw until next is called.
	 */
	final class MapEntryIterator implements Iterator, Map.Entry<K, V> {
		private MapCollections owner = MapCollections.this;

		private int endIndex;
		private boolean entryValid = false;

		private int index;

		MapEntryIterator() {
			// endIndex holds the last row index and index starts before row 0; with no rows both
			// are -1, so hasNext is false at once.
			endIndex = owner.getRowCount() - 1;
			index = -1;
		}

		@SuppressWarnings("rawtypes")
		public final boolean equals(Object obj) {
			if (!entryValid) {
				throw new IllegalStateException("This container does not support retaining Map.Entry objects");
			} else if (obj instanceof Map.Entry) {
				Map.Entry entry = (Map.Entry)obj;
				return equal(entry.getKey(), owner.getColumn(index, 0))
					&& equal(entry.getValue(), owner.getColumn(index, 1));
			}
			return false;
		}

		@SuppressWarnings("unchecked")
		public final K getKey() {
			if (entryValid) {
				return (K) owner.getColumn(index, 0);
			}
			throw new IllegalStateException("This container does not support retaining Map.Entry objects");
		}

		@SuppressWarnings("unchecked")
		public final V getValue() {
			if (entryValid) {
				return (V) owner.getColumn(index, 1);
			}
			throw new IllegalStateException("This container does not support retaining Map.Entry objects");
		}

		public final boolean hasNext() {
			return index < endIndex;
		}

		public final int hashCode() {
			if (entryValid) {
				Object object = owner.getColumn(index, 0);
				Object object2 = owner.getColumn(index, 1);
				// Key hash XOR value hash, with null counting as 0, as the Map.Entry contract
				// requires; this agrees with the per-row term in EntrySet.hashCode.
				return (object == null ? 0 : object.hashCode()) ^ (object2 == null ? 0 : object2.hashCode());
			} else {
				throw new IllegalStateException("This container does not support retaining Map.Entry objects");
			}
		}

		public final Object next() {
			if (!hasNext()) {
				throw new NoSuchElementException();
			}
			index++;
			entryValid = true;
			return this;
		}

		public final void remove() {
			if (!entryValid) {
				throw new IllegalStateException();
			}
			// Removes the current row, then steps index and endIndex back so the next call lands
			// on the same index. Example: three rows at index 1: remove leaves index 0 and
			// endIndex 1, and next moves to index 1.
			owner.removeAt(index);
			index--;
			endIndex--;
			entryValid = false;
		}

		@SuppressWarnings("unchecked")
		public final V setValue(V object) {
			if (entryValid) {
				return (V) owner.setValueAt(index, object);
			}
			throw new IllegalStateException("This container does not support retaining Map.Entry objects");
		}

		public final String toString() {
			return getKey() + "=" + getValue();
		}
	}

	@SuppressWarnings("rawtypes")
	final class EntrySet implements Set {
		private MapCollections map;

		EntrySet() {
			map = MapCollections.this;
		}

		public final boolean add(Object object) {
			throw new UnsupportedOperationException();
		}

		@SuppressWarnings({"rawtypes", "unchecked"})
		public final boolean addAll(Collection collection) {
			// Each entry goes through put, and only a change in row count is reported, so a put
			// that leaves the count unchanged makes this return false.
			int oldSize = map.getRowCount();
			for (Map.Entry entry : (Collection<Map.Entry>)collection) {
				map.put(entry.getKey(), entry.getValue());
			}
			return oldSize != map.getRowCount();
		}

		public final void clear() {
			map.clearMap();
		}

		@SuppressWarnings("rawtypes")
		public final boolean contains(Object obj) {
			if (obj instanceof Map.Entry) {
				Map.Entry entry = (Map.Entry)obj;
				// Finds the key's row, then compares its value with null-aware equality; a missing
				// key or a non-entry argument gives false.
				int index = map.indexOfKey(entry.getKey());
				if (index >= 0) {
					Object value = map.getColumn(index, 1);
					Object value2 = entry.getValue();
					return value == value2 || (value != null && value.equals(value2));
				}
			}
			return false;
		}

		@SuppressWarnings("rawtypes")
		public final boolean containsAll(Collection collection) {
			Iterator iterator = collection.iterator();
			while (iterator.hasNext()) {
				if (!contains(iterator.next())) {
					return false;
				}
			}
			return true;
		}

		@SuppressWarnings("unchecked")
		public final boolean equals(Object object) {
			return setEquals(this, object);
		}

		public final int hashCode() {
			// Sums the per-row entry hashes, which is the Set contract's sum of element hashes.
			int result = 0;

			for (int i = map.getRowCount() - 1; i >= 0; i--) {
				Object key = map.getColumn(i, 0);
				Object value = map.getColumn(i, 1);

				result += (key == null ? 0 : key.hashCode())
					^ (value == null ? 0 : value.hashCode());
			}

			return result;
		}

		public final boolean isEmpty() {
			return map.getRowCount() == 0;
		}

		@SuppressWarnings("unchecked")
		public final Iterator<Map.Entry<K, V>> iterator() {
			return map.new MapEntryIterator();
		}

		public final boolean remove(Object object) {
			throw new UnsupportedOperationException();
		}

		@SuppressWarnings("rawtypes")
		public final boolean removeAll(Collection iterator) {
			throw new UnsupportedOperationException();
		}

		@SuppressWarnings("rawtypes")
		public final boolean retainAll(Collection iterator) {
			throw new UnsupportedOperationException();
		}

		public final int size() {
			return map.getRowCount();
		}

		public final Object[] toArray() {
			throw new UnsupportedOperationException();
		}

		public final Object[] toArray(Object[] array) {
			throw new UnsupportedOperationException();
		}
	}

	final class KeySet implements Set<K> {
		private MapCollections map;

		KeySet() {
			map = MapCollections.this;
		}

		public final boolean add(K object) {
			throw new UnsupportedOperationException();
		}

		public final boolean addAll(Collection<? extends K> collection) {
			throw new UnsupportedOperationException();
		}

		public final void clear() {
			map.clearMap();
		}

		public final boolean contains(Object object) {
			return map.indexOfKey(object) >= 0;
		}

		public final boolean containsAll(Collection<?> collection) {
			Map<?, ?> fullMap = map.toMap();
			for (Object v : collection) {
				if (!fullMap.containsKey(v)) {
					return false;
				}
			}
			return true;
		}

		public final boolean equals(Object object) {
			return setEquals(this, object);
		}

		public final int hashCode() {
			int result = 0;

			for (int i = map.getRowCount() - 1; i >= 0; i--) {
				@SuppressWarnings("unchecked")
				K object = (K)map.getColumn(i, 0);
				result += object == null ? 0 : object.hashCode();
			}

			return result;
		}

		public final boolean isEmpty() {
			return map.getRowCount() == 0;
		}

		@SuppressWarnings({"rawtypes", "unchecked"})
		public final Iterator<K> iterator() {
			return map.new ColumnIterator(0);
		}

		public final boolean remove(Object object) {
			int index = map.indexOfKey(object);
			if (index >= 0) {
				map.removeAt(index);
				return true;
			}
			return false;
		}

		public final boolean removeAll(Collection<?> collection) {
			// Removes from the Map that toMap returns and reports whether that map's size changed.
			Map<?, ?> fullMap = map.toMap();
			int oldSize = fullMap.size();
			for (Object v : collection) {
				fullMap.remove(v);
			}
			return oldSize != fullMap.size();
		}

		@SuppressWarnings("unchecked")
		public final boolean retainAll(Collection<?> collection) {
			return retainKeys(map.toMap(), collection);
		}

		public final int size() {
			return map.getRowCount();
		}

		public final Object[] toArray() {
			return map.toObjectArray(0);
		}

		@SuppressWarnings("unchecked")
		public final <T> T[] toArray(T[] array) {
			return (T[]) map.toTypedArray(array, 0);
		}
	}

	/**
	 * Values may repeat, so contains and remove act on whichever row indexOfValue returns; add and
	 * addAll throw.
	 */
	final class ValuesCollection implements Collection<V> {
		private MapCollections map;

		ValuesCollection() {
			map = MapCollections.this;
		}

		public final boolean add(V object) {
			throw new UnsupportedOperationException();
		}

		public final boolean addAll(Collection<? extends V> collection) {
			throw new UnsupportedOperationException();
		}

		public final void clear() {
			map.clearMap();
		}

		public final boolean contains(Object object) {
			return map.indexOfValue(object) >= 0;
		}

		public final boolean containsAll(Collection<?> collection) {
			for (Object v : collection) {
				if (!contains(v)) {
					return false;
				}
			}
			return true;
		}

		public final boolean isEmpty() {
			return map.getRowCount() == 0;
		}

		@SuppressWarnings({"rawtypes", "unchecked"})
		public final Iterator<V> iterator() {
			return map.new ColumnIterator(1);
		}

		public final boolean remove(Object object) {
			int index = map.indexOfValue(object);
			if (index >= 0) {
				map.removeAt(index);
				return true;
			}
			return false;
		}

		public final boolean removeAll(Collection<?> collection) {
			int size = map.getRowCount();
			boolean modified = false;

			// After removeAt(i), both i and size step back, so index i is tested again on the next
			// pass and the loop ends one row sooner. Example: three rows with row 0 removed: i
			// returns to 0 and the loop now stops before index 2.
			for (int i = 0; i < size; i++) {
				if (collection.contains(map.getColumn(i, 1))) {
					map.removeAt(i);
					i--;
					size--;
					modified = true;
				}
			}

			return modified;
		}

		public final boolean retainAll(Collection<?> collection) {
			int size = map.getRowCount();
			boolean modified = false;

			for (int i = 0; i < size; i++) {
				// Uses the same index stepping as removeAll, but drops the rows whose value the
				// collection does not contain.
				if (!collection.contains(map.getColumn(i, 1))) {
					map.removeAt(i);
					i--;
					size--;
					modified = true;
				}
			}

			return modified;
		}

		public final int size() {
			return map.getRowCount();
		}

		public final Object[] toArray() {
			return map.toObjectArray(1);
		}

		@SuppressWarnings("unchecked")
		public final <T> T[] toArray(T[] array) {
			return (T[]) map.toTypedArray(array, 1);
		}
	}

	/**
	 * Null-aware equality: two nulls are equal, and a null first argument equals only null.
	 */
	private static boolean equal(Object first, Object second) {
		return first == second || (first != null && first.equals(second));
	}

	/**
	 * Equal when the other object is a Set of the same size whose elements this set all contains;
	 * a NullPointerException or ClassCastException from containsAll counts as not equal.
	 */
	@SuppressWarnings("unchecked")
	public static <T> boolean setEquals(Set<T> set, Object object) {
		if (set == object) {
			return true;
		} else if (object instanceof Set) {
			Set<T> set2 = (Set<T>) object;
			try {
				return set.size() == set2.size() && set.containsAll(set2);
			} catch (NullPointerException exception) {
				return false;
			} catch (ClassCastException exception) {
				return false;
			}
		}

		return false;
	}

	/**
	 * Removes, through the map's own key set iterator, every key the collection lacks, and reports
	 * whether the map's size changed.
	 */
	public static <K, V> boolean retainKeys(Map<K, V> map, Collection<?> keySet) {
		int oldSize = map.size();

		for (Iterator<K> it = map.keySet().iterator(); it.hasNext(); ) {
			if (!keySet.contains(it.next())) {
				it.remove();
			}
		}

		return oldSize != map.size();
	}

	// Virtual methods:

	protected abstract int getRowCount();

	protected abstract Object getColumn(int index, int offset);

	protected abstract int indexOfKey(Object key);

	protected abstract int indexOfValue(Object object);

	protected abstract void put(K key, V value);

	protected abstract void removeAt(int index);

	protected abstract V setValueAt(int index, V object);

	protected abstract Map<K, V> toMap();

	protected abstract void clearMap();

	/**
	 * Copies column idx of each row into a new array as long as the row count; zero rows give an
	 * empty array.
	 */
	public final Object[] toObjectArray(int idx) {
		int size = getRowCount();
		Object[] result = new Object[size];

		for (int i = 0; i < size; i++) {
			result[i] = getColumn(i, idx);
		}

		return result;
	}

	/**
	 * Follows the Collection.toArray(T[]) convention: dest is reused when it can hold all rows,
	 * otherwise a new array of dest's component type is made. The slot after the last element is
	 * set to null when there is room. Example: a dest of length 5 and 3 rows fills slots 0 to 2,
	 * nulls slot 3 and leaves slot 4.
	 */
	@SuppressWarnings("unchecked")
	public final <T> T[] toTypedArray(T[] dest, int idx) {
		final int size = getRowCount();
		final Object[] result;
		if (dest.length < size) {
			result = (Object[]) Array.newInstance(dest.getClass().getComponentType(), size);
		} else {
			result = dest;
		}

		for (int i = 0; i < size; i++) {
			result[i] = getColumn(i, idx);
		}

		if (result.length > size) {
			result[size] = null;
		}

		return (T[]) result;
	}
}
