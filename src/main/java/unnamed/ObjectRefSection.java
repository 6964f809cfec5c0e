/*
 * Index table over an object array stored in the reader's buffer at this table's offset. The
 * element count is read from the buffer on every call. Element references sit at a fixed stride of
 * offsetWidth bytes after a header. Names are positional only: nameAt gives "[i]" and fullNameAt
 * gives "Object[i/size]".
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ObjectRefSection extends IndexTable {
  public ObjectRefSection(int offset) {
    super(offset);
  }

  @Override
  public final int size(BufferReader reader) {
    ByteBuffer buf = reader.buffer;
    // The table starts one offset-width slot past offset, and the count is the 4-byte int 4 bytes
    // after that point.
    int tableOffset = this.offset + reader.offsetWidth;

    return buf.getInt(tableOffset + 4);
  }

  @Override
  public final int offsetAt(BufferReader reader, int index) {
    int size = size(reader);
    // A negative index is reported first, then a negative size; otherwise index 3 with size 3
    // reports that the index must be less than the size.
    if (index < 0 || index >= size) {
      if (index < 0) {
        throw new IndexOutOfBoundsException(
            Preconditions.format("%s (%s) must not be negative",
                "index", index));
      }
      if (size < 0) {
        throw new IllegalArgumentException("negative size: " + size);
      }
      throw new IndexOutOfBoundsException(
          Preconditions.format("%s (%s) must be less than size (%s)",
              "index", index, size));
    }

    // With offsetWidth 4 and index 2, the entry lies at tableOffset + 4 + 4 + 4 + 8 = tableOffset
    // + 20.
    int tableOffset = this.offset + reader.offsetWidth;
    // Entries follow the 4-byte size and one offset-sized slot.
    int tableEntryOffset =
        tableOffset
            + 4
            + 4
            + reader.offsetWidth
            + index * reader.offsetWidth;

    return reader.peekOffset(tableEntryOffset);
  }

  @Override
  public final String nameAt(BufferReader reader, int index) {
    int size = size(reader);
    if (index < 0 || index >= size) {
      if (index < 0) {
        throw new IndexOutOfBoundsException(
            Preconditions.format("%s (%s) must not be negative",
                "index", index));
      }
      if (size < 0) {
        throw new IllegalArgumentException("negative size: " + size);
      }
      throw new IndexOutOfBoundsException(
          Preconditions.format("%s (%s) must be less than size (%s)",
              "index", index, size));
    }
    return "[" + index + "]";
  }

  @Override
  public final String fullNameAt(BufferReader reader, int index) {
    int size = size(reader);
    // There is no bounds check here, so any index, even a negative one, is formatted.
    return "Object[" + index + "/" + size + "]";
  }
}
