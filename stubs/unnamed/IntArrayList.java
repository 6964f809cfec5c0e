// Stand-in for protobuf-lite's IntArrayList: the list behind repeated int and enum fields.
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;

/** An int list that can be frozen; once frozen every change throws UnsupportedOperationException. */
public final class IntArrayList extends AbstractList<Integer> implements Internal2.IntList {

  /** The shared empty, frozen list that new messages start with. */
  public static final IntArrayList EMPTY_LIST = new IntArrayList(new int[0], 0, false);

  private int[] array;
  private int size;
  private boolean modifiable;

  private IntArrayList(int[] array, int size, boolean modifiable) {
    this.array = array;
    this.size = size;
    this.modifiable = modifiable;
  }

  @Override
  public boolean isModifiable() {
    return modifiable;
  }

  @Override
  public void makeImmutable() {
    modifiable = false;
  }

  @Override
  public IntArrayList mutableCopyWithCapacity(int capacity) {
    if (capacity < size) {
      throw new IllegalArgumentException();
    }
    return new IntArrayList(Arrays.copyOf(array, capacity), size, true);
  }

  private void ensureModifiable() {
    if (!modifiable) {
      throw new UnsupportedOperationException();
    }
  }

  private void checkIndex(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
    }
  }

  @Override
  public int getInt(int index) {
    checkIndex(index);
    return array[index];
  }

  @Override
  public Integer get(int index) {
    return getInt(index);
  }

  @Override
  public int size() {
    return size;
  }

  @Override
  public void addInt(int element) {
    add(size, element);
  }

  @Override
  public void add(int index, Integer element) {
    ensureModifiable();
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
    }
    if (size == array.length) {
      array = Arrays.copyOf(array, Math.max(10, size * 3 / 2 + 1));
    }
    System.arraycopy(array, index, array, index + 1, size - index);
    array[index] = element;
    size++;
    modCount++;
  }

  @Override
  public Integer set(int index, Integer element) {
    ensureModifiable();
    checkIndex(index);
    int previous = array[index];
    array[index] = element;
    return previous;
  }

  @Override
  public Integer remove(int index) {
    ensureModifiable();
    checkIndex(index);
    int value = array[index];
    System.arraycopy(array, index + 1, array, index, size - index - 1);
    size--;
    modCount++;
    return value;
  }
}
