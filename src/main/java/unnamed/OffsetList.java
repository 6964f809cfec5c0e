/*
 * Sizes, parses and writes a message holding a repeated string field 1 (key 10) and an optional
 * signed int field 2 (key 16) kept in zigzag form. computeSerializedSize counts exactly the bytes
 * writeTo emits, and both skip null strings and an unset offset.
 */
package unnamed;

/**
 * Message with a repeated string field and a zigzag-encoded integer field.
 */
public final class OffsetList extends ExtendableMessage<OffsetList> {
  // Repeated string field
  private String[] items;
  // Zigzag-encoded integer field
  private Integer offset;

  public OffsetList() {
    // Starts from a shared empty array, so the loops below see zero items rather than null.
    items = FieldUtil.EMPTY_STRING_ARRAY;
    offset = null;
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (items != null && items.length > 0) {
      int valuesSize = 0;
      int count = 0;
      for (int i = 0; i < items.length; i++) {
        String item = items[i];
        if (item != null) {
          ++count;
          valuesSize += OutputWriter.encodedLength((CharSequence) item);
          valuesSize += OutputWriter.computeRawVarint32Size(OutputWriter.encodedLength((CharSequence) item));
        }
      }
      // Each kept string costs a one-byte key, its length varint and its bytes, so "ab" adds 1 + 1
      // + 2 = 4.
      size += valuesSize + 1 * count;
    }
    if (offset != null) {
      int intVal = offset;
      // Zigzag maps 0, -1, 1, -2 to 0, 1, 2, 3, so an offset of -2 costs one key byte and one
      // value byte.
      size += OutputWriter.computeRawVarint32Size(16)
              + OutputWriter.computeRawVarint32Size(intVal << 1 ^ intVal >> 31);
    }
    return size;
  }

  @Override
  public final Message2 mergeFrom(InputReader input) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      default:
        if (!storeUnknownField(input, tag))
          return this;
        break;
      case 0:
        return this;
      case 10:
        int count = FieldUtil.getRepeatedFieldArrayLength(input, 10);
        // New strings are appended after any already parsed, so separate runs of field 1
        // accumulate.
        int base = items == null ? 0 : items.length;
        String[] newItems = new String[base + count];
        if (base != 0)
          System.arraycopy(items, 0, newItems, 0, base);
        int idx = base;
        // Each string but the last is followed by reading the next key, which the loop discards;
        // after the last string the following key is left for the outer readTag.
        for (; idx < -1 + newItems.length; idx++) {
          newItems[idx] = input.readString();
          input.readTag();
        }
        newItems[idx] = input.readString();
        items = newItems;
        break;
      case 16:
        int zig = input.readInt32();
        // Undoes the zigzag step: 3 becomes 1 ^ -1 = -2.
        offset = zig >>> 1 ^ -(zig & 1);
        break;
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    if (items != null && items.length > 0)
      for (int i = 0; i < items.length; i++) {
        String item = items[i];
        if (item != null) {
          output.writeRawVarint32(10);
          output.writeString(item);
        }
      }

    if (offset != null) {
      int intVal = offset;
      output.writeRawVarint32(16);
      int zig = intVal << 1 ^ intVal >> 31;
      output.writeRawVarint32(zig);
    }
    super.writeTo(output);
  }
}
