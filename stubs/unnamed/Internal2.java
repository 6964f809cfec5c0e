// Stand-in for protobuf's internal helpers (nano and lite): the lazy-init lock and the list types.
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class Internal2 {

  /** Guards the lazy creation of shared empty message arrays. */
  public static final Object LAZY_INIT_LOCK = new Object();

  private Internal2() {}

  /** Array equality for repeated fields: a null array equals an empty one. */
  public static boolean equals(int[] field1, int[] field2) {
    if (field1 == null || field1.length == 0) {
      return field2 == null || field2.length == 0;
    }
    return Arrays.equals(field1, field2);
  }

  public static boolean equals(long[] field1, long[] field2) {
    if (field1 == null || field1.length == 0) {
      return field2 == null || field2.length == 0;
    }
    return Arrays.equals(field1, field2);
  }

  /** Null elements are skipped on both sides. */
  public static boolean equals(Object[] field1, Object[] field2) {
    int index1 = 0;
    int length1 = field1 == null ? 0 : field1.length;
    int index2 = 0;
    int length2 = field2 == null ? 0 : field2.length;
    while (true) {
      while (index1 < length1 && field1[index1] == null) {
        index1++;
      }
      while (index2 < length2 && field2[index2] == null) {
        index2++;
      }
      boolean atEndOf1 = index1 >= length1;
      boolean atEndOf2 = index2 >= length2;
      if (atEndOf1 && atEndOf2) {
        return true;
      }
      if (atEndOf1 != atEndOf2) {
        return false;
      }
      if (!(field1[index1] instanceof byte[] && field2[index2] instanceof byte[]
          ? Arrays.equals((byte[]) field1[index1], (byte[]) field2[index2])
          : field1[index1].equals(field2[index2]))) {
        return false;
      }
      index1++;
      index2++;
    }
  }

  /** Hash of a repeated field: a null array hashes as an empty one. */
  public static int hashCode(int[] field) {
    return field == null || field.length == 0 ? 0 : Arrays.hashCode(field);
  }

  public static int hashCode(long[] field) {
    return field == null || field.length == 0 ? 0 : Arrays.hashCode(field);
  }

  /** Null elements are skipped. */
  public static int hashCode(Object[] field) {
    int result = 0;
    for (int i = 0, size = field == null ? 0 : field.length; i < size; i++) {
      Object element = field[i];
      if (element != null) {
        result = 31 * result + (element instanceof byte[] ? Arrays.hashCode((byte[]) element) : element.hashCode());
      }
    }
    return result;
  }

  /** A list field of a lite message: frozen once its message is built. */
  public interface ProtobufList<E> extends List<E>, RandomAccess {
    /** Stops further changes. */
    void makeImmutable();

    boolean isModifiable();

    /** A changeable copy with room for {@code capacity} elements. */
    ProtobufList<E> mutableCopyWithCapacity(int capacity);
  }

  /** A repeated int field of a lite message. */
  public interface IntList extends ProtobufList<Integer> {
    int getInt(int index);

    void addInt(int element);

    @Override
    IntList mutableCopyWithCapacity(int capacity);
  }
}
