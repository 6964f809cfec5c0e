// Stand-in for Guava's Ints: the members this app calls.
package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

/** Helpers for int values and arrays. */
public final class Ints {
  private Ints() {
  }

  /** An array of the collection's values, in its iteration order; a null element throws. */
  public static int[] toArray(Collection<? extends Number> collection) {
    Object[] boxed = collection.toArray();
    int[] array = new int[boxed.length];
    for (int i = 0; i < boxed.length; i++) {
      if (boxed[i] == null) {
        throw new NullPointerException();
      }
      array[i] = ((Number) boxed[i]).intValue();
    }
    return array;
  }

  /** A fixed-size list view of the array; writes go through to it. */
  public static List<Integer> asList(int... backingArray) {
    return new IntArrayAsList(backingArray);
  }

  /** A fixed-size list backed by an int array. */
  public static final class IntArrayAsList extends AbstractList<Integer> implements RandomAccess {
    private final int[] array;

    public IntArrayAsList(int[] array) {
      if (array == null) {
        throw new NullPointerException();
      }
      this.array = array;
    }

    @Override
    public int size() {
      return array.length;
    }

    @Override
    public Integer get(int index) {
      return array[index];
    }

    @Override
    public Integer set(int index, Integer element) {
      int old = array[index];
      array[index] = element;
      return old;
    }
  }
}
