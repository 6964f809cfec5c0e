// Stand-in for protobuf-nano's field array: kept fields and extensions, by field number.
package unnamed;

import java.util.Arrays;

/**
 * Field number to {@link FieldValue}, kept in ascending field-number order. A removed entry is
 * first replaced by {@link #EMPTY} and {@code sorted} is set; {@link #sort} then drops the emptied
 * entries. {@code size} counts the entries, emptied ones included until the next sort.
 */
public final class ExtensionFields implements Cloneable {

  /** Marks an emptied entry. */
  public static final FieldValue EMPTY = new FieldValue();

  /** True while emptied entries wait to be dropped by {@link #sort}. */
  public boolean sorted;
  public int size;
  public int[] fieldNumbers;
  public FieldValue[] values;

  public ExtensionFields() {
    this(10);
  }

  private ExtensionFields(int capacity) {
    fieldNumbers = new int[capacity];
    values = new FieldValue[capacity];
  }

  /** Drops the emptied entries, keeping the order of the others. */
  public void sort() {
    int kept = 0;
    for (int i = 0; i < size; i++) {
      FieldValue value = values[i];
      if (value != EMPTY) {
        if (i != kept) {
          fieldNumbers[kept] = fieldNumbers[i];
          values[kept] = value;
          values[i] = null;
        }
        kept++;
      } else {
        values[i] = null;
      }
    }
    sorted = false;
    size = kept;
  }

  /** Index of {@code fieldNumber}, or a negative value (~insertion point) when absent. */
  public int findIndex(int fieldNumber) {
    int lo = 0;
    int hi = size - 1;
    while (lo <= hi) {
      int mid = (lo + hi) >>> 1;
      int midVal = fieldNumbers[mid];
      if (midVal < fieldNumber) {
        lo = mid + 1;
      } else if (midVal > fieldNumber) {
        hi = mid - 1;
      } else {
        return mid;
      }
    }
    return ~lo;
  }

  public FieldValue get(int fieldNumber) {
    int i = findIndex(fieldNumber);
    if (i < 0 || values[i] == EMPTY) {
      return null;
    }
    return values[i];
  }

  public void put(int fieldNumber, FieldValue value) {
    int i = findIndex(fieldNumber);
    if (i >= 0) {
      values[i] = value;
      return;
    }
    i = ~i;
    if (i < size && values[i] == EMPTY) {
      fieldNumbers[i] = fieldNumber;
      values[i] = value;
      return;
    }
    if (sorted && size >= fieldNumbers.length) {
      sort();
      i = ~findIndex(fieldNumber);
    }
    if (size >= fieldNumbers.length) {
      int capacity = size * 2 + 1;
      fieldNumbers = Arrays.copyOf(fieldNumbers, capacity);
      values = Arrays.copyOf(values, capacity);
    }
    if (size - i != 0) {
      System.arraycopy(fieldNumbers, i, fieldNumbers, i + 1, size - i);
      System.arraycopy(values, i, values, i + 1, size - i);
    }
    fieldNumbers[i] = fieldNumber;
    values[i] = value;
    size++;
  }

  public void remove(int fieldNumber) {
    int i = findIndex(fieldNumber);
    if (i >= 0 && values[i] != EMPTY) {
      values[i] = EMPTY;
      sorted = true;
    }
  }

  /** Entries left after dropping the emptied ones. */
  public int size() {
    if (sorted) {
      sort();
    }
    return size;
  }

  public boolean isEmpty() {
    return size() == 0;
  }

  public FieldValue valueAt(int index) {
    if (sorted) {
      sort();
    }
    return values[index];
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ExtensionFields)) {
      return false;
    }
    ExtensionFields other = (ExtensionFields) o;
    if (size() != other.size()) {
      return false;
    }
    for (int i = 0; i < size; i++) {
      if (fieldNumbers[i] != other.fieldNumbers[i] || !values[i].equals(other.values[i])) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    if (sorted) {
      sort();
    }
    int result = 17;
    for (int i = 0; i < size; i++) {
      result = 31 * result + fieldNumbers[i];
      result = 31 * result + values[i].hashCode();
    }
    return result;
  }

  @Override
  public ExtensionFields clone() {
    int n = size();
    ExtensionFields copy = new ExtensionFields(Math.max(n, 1));
    System.arraycopy(fieldNumbers, 0, copy.fieldNumbers, 0, n);
    for (int i = 0; i < n; i++) {
      copy.values[i] = values[i].clone();
    }
    copy.size = n;
    return copy;
  }
}
