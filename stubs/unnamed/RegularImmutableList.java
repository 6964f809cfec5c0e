// Stand-in for Guava's RegularImmutableList: the members this app calls.
package unnamed;

/** An ImmutableList over the first {@code size} slots of an array, which it takes as given. */
public class RegularImmutableList<E> extends ImmutableList<E> {
  /** The empty list. */
  @SuppressWarnings("rawtypes")
  public static final RegularImmutableList EMPTY = new RegularImmutableList<Object>(new Object[0], 0);

  private final transient Object[] array;
  private final int size;

  /** The caller hands over the array: it must not change it afterwards, nor hold a null in range. */
  public RegularImmutableList(Object[] array, int size) {
    if (size < 0 || size > array.length) {
      throw new IndexOutOfBoundsException("size " + size + " for an array of " + array.length);
    }
    this.array = array;
    this.size = size;
  }

  @Override
  public int size() {
    return size;
  }

  @Override
  @SuppressWarnings("unchecked")
  public E get(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
    }
    return (E) array[index];
  }

  @Override
  public Object[] toArray() {
    return java.util.Arrays.copyOf(array, size);
  }
}
