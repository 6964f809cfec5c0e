/*
 * Reads a class's field table from a BufferReader and answers index lookups over it. readValues
 * keeps only type-2 entries with a nonzero value, saving the value and the resolved name index
 * used by size, offsetAt, nameAt and fullNameAt. readOffsets instead records each type-2 entry's
 * byte offset inside an instance and sums every entry's width into totalSize. readAt then follows
 * the parent chain to find which class owns an instance field index. Each reader must run before
 * the lookups that use its arrays, because those arrays start out null.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

/** The field id table. */
public final class FieldIdSection extends IndexTable {
  public final int nameIndex;
  public int[] typeIds;
  public FieldIdSection parent;
  public int cachedSize = -1;

  private int[] values;
  private int[] nameIndices;
  private int[] offsets;
  private int totalSize;

  public FieldIdSection(int offset, int nameIndex) {
    super(offset);
    this.nameIndex = nameIndex;
  }

  @Override
  public final int size(BufferReader reader) {
    return values.length;
  }

  @Override
  public final int offsetAt(BufferReader reader, int index) {
    return values[index];
  }

  final int readAt(BufferReader reader, int objectOffset, int index) {
    FieldIdSection clazz = this;
    // An index past this class's own fields belongs to an ancestor: with 2 own fields and index 3,
    // the search moves to the parent with index 1 and skips this class's totalSize bytes of the
    // object.
    while (index >= clazz.typeIds.length) {
      index -= clazz.typeIds.length;
      objectOffset += clazz.totalSize;
      clazz = clazz.parent;
    }
    return reader.peekOffset(objectOffset + clazz.offsets[index]);
  }

  final void computeSize() {
    // -1 means not yet computed, so the result is computed only once.
    if (cachedSize != -1) {
      return;
    }
    cachedSize = typeIds.length;
    if (parent != null) {
      // The parent is computed first, so its cachedSize already includes every further ancestor.
      parent.computeSize();
      cachedSize += parent.cachedSize;
      // When the parent's count has bit value 2 set, that bit is copied into this table's count.
      if ((parent.count & 2) != 0) {
        count |= 2;
      }
    }
  }

  public final void readValues(BufferReader reader, IntHashMap stringMap) {
    ByteBuffer buf = reader.buffer;
    // The entry count is read as an unsigned 16-bit value.
    int size = 0xffff & buf.getShort();
    int[] values = this.values = new int[size];
    int[] nameIndices = this.nameIndices = new int[size];

    int index = 0;
    for (int i = 0; i < size; i++) {
      int nameIndex = reader.readOffset();
      byte typeId = buf.get();
      if (typeId == 2) {
        int value = reader.readOffset();
        // Zero values are dropped, so the kept arrays can be shorter than the entry count.
        if (value == 0) {
          continue;
        }
        values[index] = value;
        nameIndices[index] = stringMap.values[stringMap.indexFor(nameIndex)];
        index++;
      } else {
        // Other entry types are skipped by their width from reader.widths, and a width of zero or
        // less stops reading with an exception.
        int width = reader.widths[typeId];
        if (width <= 0) {
          throw new IllegalStateException();
        }
        reader.seek(width);
      }
    }
    // Both arrays are trimmed to the number of entries actually kept.
    this.values = index == size ? values : Arrays.copyOf(values, index);
    this.nameIndices = index == size ? nameIndices : Arrays.copyOf(nameIndices, index);
  }

  @Override
  public final String nameAt(BufferReader reader, int index) {
    return reader.readString(nameIndices[index]);
  }

  public final void readOffsets(BufferReader reader, IntHashMap stringMap) {
    ByteBuffer buf = reader.buffer;
    int size = 0xffff & buf.getShort();
    int[] typeIds = this.typeIds = new int[size];
    int[] offsets = this.offsets = new int[size];
    this.totalSize = 0;

    int index = 0;
    for (int i = 0; i < size; i++) {
      int nameIndex = reader.readOffset();
      byte typeId = buf.get();
      if (typeId == 2) {
        typeIds[index] = stringMap.values[stringMap.indexFor(nameIndex)];
        // The offset is the total width of all earlier entries of any type, so widths 4 and 8
        // followed by a type-2 entry give an offset of 12.
        offsets[index] = totalSize;
        index++;
      }
      // Unlike readValues, the width is also added for type-2 entries, because they take up space
      // in the object.
      int width = reader.widths[typeId];
      if (width <= 0) {
        throw new IllegalStateException();
      }
      totalSize += width;
    }
    this.typeIds = index == size ? typeIds : Arrays.copyOf(typeIds, index);
    this.offsets = index == size ? offsets : Arrays.copyOf(offsets, index);
  }

  @Override
  public final String fullNameAt(BufferReader reader, int index) {
    // An index out of range gives only the class name.
    if (index < 0 || index >= values.length) {
      return "static " + reader.readString(nameIndex);
    } else {
      String cls = reader.readString(nameIndex);
      String field = nameAt(reader, index);
      return "static " + cls + "#" + field;
    }
  }
}
