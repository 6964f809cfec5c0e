/*
 * Holds a list of nested BackupItem messages in field 1 and converts it to and from a tagged,
 * length-prefixed wire format through InputReader and OutputWriter. computeSerializedSize stores
 * each element's byte size in that element's cachedSize. writeTo then reuses that cached size as
 * the length prefix, so sizing before writing avoids measuring each item twice. mergeFrom appends
 * the items it parses to the current array instead of replacing it, and passes any other tag to
 * the superclass.
 */
package unnamed;

/**
 * Message with repeated nested BackupItem values at field 1. Null array slots are skipped when sizing
 * and writing.
 */
public final class AndroidBackupItemsResponse extends ExtendableMessage<AndroidBackupItemsResponse> {

  public BackupItem[] items;

  public AndroidBackupItemsResponse() {
    // A new message starts with no items, so it sizes and writes only the data held by the
    // superclass.
    this.items = BackupItem.emptyArray();
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        Message2 element = this.items[i];
        if (element != null) {
          // Each item costs its field key, a varint length and its body. For example, a 5-byte
          // item adds 1 + 1 + 5 = 7 bytes. This assignment also sets the item's cachedSize, which
          // writeTo reads back.
          size += OutputWriter.computeRawVarint32Size(1 << 3)
                  + OutputWriter.computeRawVarint32Size(element.cachedSize =
              element.getSerializedSize()) + element.cachedSize;
        }
      }
    }
    return size;
  }

  @Override
  public final Message2 mergeFrom(InputReader input) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;

        // Tag 10 is (1 << 3) | 2: field 1 with the length-delimited wire type.
        case 10: {
          final int repeatedFieldArrayLength =
              FieldUtil.getRepeatedFieldArrayLength(input, tag);
          int i = this.items == null ? 0 : this.items.length;
          BackupItem[] newArray = new BackupItem[i + repeatedFieldArrayLength];
          if (i != 0) {
            System.arraycopy(this.items, 0, newArray, 0, i);
          }
          // The count covers a run of this same tag. Each item read inside the loop also consumes
          // the tag of the next item. The last item is read after the loop, so the tag that
          // follows it is left for the outer readTag. For example, 2 existing items and a run of 3
          // give a 5-slot array: slots 2 and 3 are filled in the loop and slot 4 after it.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new BackupItem();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new BackupItem();
          input.readMessage(newArray[i]);
          this.items = newArray;
          break;
        }
        default: {
          boolean parsedUnknownField = super.storeUnknownField(input, tag);
          // A false result from the superclass ends parsing and returns what has been merged so
          // far.
          if (!parsedUnknownField) {
            return this;
          }
          break;
        }
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        Message2 element = this.items[i];
        if (element != null) {
          output.writeRawVarint32(1 << 3 | 2);
          // cachedSize stays -1 until the item is sized, so writing without a prior size pass
          // measures the item here.
          if (element.cachedSize < 0) {
            element.cachedSize = element.getSerializedSize();
          }
          output.writeRawVarint32(element.cachedSize);
          element.writeTo(output);
        }
      }
    }
    super.writeTo(output);
  }
}
