// Stand-in for Guava's ObjectArrays null checks: the members this app calls.
package unnamed;

/** Checks that array elements are not null. */
public final class ArrayUtils2 {
  private ArrayUtils2() {
  }

  /** Returns the element; throws NullPointerException naming the index when it is null. */
  public static Object checkElementNotNull(Object element, int index) {
    if (element == null) {
      throw new NullPointerException("at index " + index);
    }
    return element;
  }

  /** Returns the array after checking its first {@code length} elements. */
  public static Object[] checkElementsNotNull(Object[] array, int length) {
    for (int i = 0; i < length; i++) {
      checkElementNotNull(array[i], i);
    }
    return array;
  }

  /** Returns the array after checking all of its elements. */
  public static Object[] checkElementsNotNull(Object... array) {
    return checkElementsNotNull(array, array.length);
  }
}
