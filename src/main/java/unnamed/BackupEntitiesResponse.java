/*
 * Holds a list of nested Entry messages in field 1 and reads and writes it in a tagged wire format
 * where each entry is prefixed by its byte length. Sizing records every entry's length in its
 * cachedSize, and writeTo uses that value as the prefix. Parsing adds new entries after any that
 * are already present. Null slots in the array are skipped when sizing and writing.
 */
package unnamed;

public final class BackupEntitiesResponse extends ExtendableMessage<BackupEntitiesResponse> {

  public Entry[] entries;

  public BackupEntitiesResponse() {
    // Starts with no entries, so an untouched message contributes only superclass bytes.
    this.entries = Entry.emptyArray();
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.entries != null && this.entries.length > 0) {
      for (int i = 0; i < this.entries.length; i++) {
        Message2 element = this.entries[i];
        if (element != null) {
          // The cost per entry is the key for field 1 (one byte), a varint of the entry's size and
          // the entry itself. For example, a 200-byte entry adds 1 + 2 + 200 = 203 bytes, because
          // 200 needs two varint bytes.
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

        case 10: {
          final int repeatedFieldArrayLength =
              FieldUtil.getRepeatedFieldArrayLength(input, tag);
          // Existing entries are copied to the front of the new array, so repeated runs of tag 10
          // accumulate.
          int i = this.entries == null ? 0 : this.entries.length;
          Entry[] newArray = new Entry[i + repeatedFieldArrayLength];
          if (i != 0) {
            System.arraycopy(this.entries, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new Entry();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // The final entry of the run is read without consuming another tag, so the outer loop
          // sees the next tag itself.
          newArray[i] = new Entry();
          input.readMessage(newArray[i]);
          this.entries = newArray;
          break;
        }
        default: {
          boolean parsedUnknownField = super.storeUnknownField(input, tag);
          if (!parsedUnknownField) {
            return this;
          }
          break;
        }
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter output)
      throws OutputWriter.BufferOverflowException {
    if (this.entries != null && this.entries.length > 0) {
      for (int i = 0; i < this.entries.length; i++) {
        Message2 element = this.entries[i];
        if (element != null) {
          output.writeRawVarint32(1 << 3 | 2);
          // This measures the entry if no size pass has filled cachedSize.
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
