/*
 * Sizes, parses and writes a message of five fields in the protocol-buffer wire format: a nested
 * Catalog2, a 64-bit integer, a nested Link, repeated Item2 messages and repeated strings. Null
 * fields and null array elements are skipped by both the size pass and writeTo.
 * computeSerializedSize stores each child's size in that child's cachedSize, and writeTo reuses it
 * as the length prefix. mergeFrom layers input over current state, merging nested messages into
 * existing instances and appending to repeated fields.
 */
package unnamed;

public final class Batch2 extends ExtendableMessage<Batch2> {
    /**
     * Created once on first request; volatile, so a thread that reads it as non-null sees the
     * finished array.
     */
    private static volatile Batch2[] _emptyArray;
    private Catalog2 header = null;
    private Long timestamp = null;
    private Link details = null;
    /**
     * Repeated fields start as shared empty arrays. mergeFrom builds a new array, so the shared
     * one is never written to.
     */
    private Item2[] entries = Item2.emptyArray();
    private String[] tags = FieldUtil.EMPTY_STRING_ARRAY;

    public Batch2() {
        // A negative cachedSize means the size has not been computed yet.
        this.cachedSize = -1;
    }

    public static Batch2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (Internal2.LAZY_INIT_LOCK) {
                // The second check under the lock stops two racing threads from each creating an
                // array.
                if (_emptyArray == null) {
                    _emptyArray = new Batch2[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Adds, to the inherited size, each set field's tag varint plus its payload. Nested messages
     * also add a varint for their length before their body.
     */
    @Override
    protected final int computeSerializedSize() {
        int computeSize = super.computeSerializedSize();
        if (this.header != null) {
            Catalog2 catalog2 = this.header;
            int varintSize = OutputWriter.computeRawVarint32Size(8);
            int computeSize2 = catalog2.computeSerializedSize();
            // writeTo reuses this as the length prefix, so this pass should follow the last change
            // to header.
            catalog2.cachedSize = computeSize2;
            computeSize += varintSize + (OutputWriter.computeRawVarint32Size(computeSize2) + computeSize2);
        }
        if (this.timestamp != null) {
            long longValue = this.timestamp.longValue();
            // Sized as a plain varint, so a negative timestamp takes ten bytes.
            computeSize += OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint64Size(longValue);
        }
        if (this.details != null) {
            Link link = this.details;
            int varintSize2 = OutputWriter.computeRawVarint32Size(24);
            int computeSize3 = link.computeSerializedSize();
            link.cachedSize = computeSize3;
            computeSize += varintSize2 + (OutputWriter.computeRawVarint32Size(computeSize3) + computeSize3);
        }
        if (this.entries != null && this.entries.length > 0) {
            int i2 = computeSize;
            for (int i3 = 0; i3 < this.entries.length; i3++) {
                Item2 item2 = this.entries[i3];
                if (item2 != null) {
                    int varintSize3 = OutputWriter.computeRawVarint32Size(32);
                    int computeSize4 = item2.computeSerializedSize();
                    item2.cachedSize = computeSize4;
                    i2 += varintSize3 + (OutputWriter.computeRawVarint32Size(computeSize4) + computeSize4);
                }
            }
            computeSize = i2;
        }
        // Only non-null strings count, and each has a one-byte tag. Example: {"ab", null, "xyz"}
        // gives i4 = (2+1) + (3+1) = 7 and i5 = 2, adding 9 bytes.
        if (this.tags != null && this.tags.length > 0) {
            int i4 = 0;
            int i5 = 0;
            for (int i6 = 0; i6 < this.tags.length; i6++) {
                String str = this.tags[i6];
                if (str != null) {
                    i5++;
                    int utf8Length = OutputWriter.encodedLength((CharSequence) str);
                    i4 += utf8Length + OutputWriter.computeRawVarint32Size(utf8Length);
                }
            }
            computeSize = computeSize + i4 + (i5 * 1);
        }
        return computeSize;
    }

    /**
     * Reads until tag 0, or until storeUnknownField declines a tag. Each tag is the field number
     * shifted left three bits plus the wire type, e.g. 34 = field 4, length-delimited.
     */
    @Override
    public final Message2 mergeFrom(InputReader inputReader) {
        boolean reading = true;
        while (reading) {
            int readTag = inputReader.readTag();
            switch (readTag) {
                case 0:
                    reading = false;
                    break;
                case 10:
                    if (this.header == null) {
                        this.header = new Catalog2();
                    }
                    inputReader.readMessage(this.header);
                    continue;
                case 16:
                    this.timestamp = Long.valueOf(inputReader.readInt64());
                    continue;
                case 26:
                    if (this.details == null) {
                        this.details = new Link();
                    }
                    inputReader.readMessage(this.details);
                    continue;
                case 34:
                    // Appends to entries. countRepeated is treated as the number of back-to-back
                    // tag-34 fields from here, since the loop consumes the tag between elements
                    // without checking it. Example: 2 existing entries and a count of 3 give 5
                    // slots; slots 2 and 3 are each followed by readTag, and slot 4 is not.
                    int countRepeated = FieldUtil.getRepeatedFieldArrayLength(inputReader, 34);
                    int length = this.entries == null ? 0 : this.entries.length;
                    Item2[] item2Arr = new Item2[(countRepeated + length)];
                    if (length != 0) {
                        System.arraycopy(this.entries, 0, item2Arr, 0, length);
                    }
                    while (length < item2Arr.length - 1) {
                        item2Arr[length] = new Item2();
                        inputReader.readMessage(item2Arr[length]);
                        inputReader.readTag();
                        length++;
                    }
                    // Reading the last element without readTag leaves the following tag for the
                    // outer switch.
                    item2Arr[length] = new Item2();
                    inputReader.readMessage(item2Arr[length]);
                    this.entries = item2Arr;
                    continue;
                case 42:
                    int countRepeated2 = FieldUtil.getRepeatedFieldArrayLength(inputReader, 42);
                    int length2 = this.tags == null ? 0 : this.tags.length;
                    String[] strArr = new String[(countRepeated2 + length2)];
                    if (length2 != 0) {
                        System.arraycopy(this.tags, 0, strArr, 0, length2);
                    }
                    while (length2 < strArr.length - 1) {
                        strArr[length2] = inputReader.readString();
                        inputReader.readTag();
                        length2++;
                    }
                    strArr[length2] = inputReader.readString();
                    this.tags = strArr;
                    continue;
                default:
                    if (!super.storeUnknownField(inputReader, readTag)) {
                        reading = false;
                        break;
                    } else {
                        continue;
                    }
            }
        }
        return this;
    }

    @Override
    public final void writeTo(OutputWriter outputWriter) throws OutputWriter.BufferOverflowException {
        if (this.header != null) {
            Catalog2 catalog2 = this.header;
            outputWriter.writeRawVarint32(10);
            // Computes the size here only when no size pass has cached it yet.
            if (catalog2.cachedSize < 0) {
                catalog2.cachedSize = catalog2.computeSerializedSize();
            }
            outputWriter.writeRawVarint32(catalog2.cachedSize);
            catalog2.writeTo(outputWriter);
        }
        if (this.timestamp != null) {
            long longValue = this.timestamp.longValue();
            outputWriter.writeRawVarint32(16);
            outputWriter.writeRawVarint64(longValue);
        }
        if (this.details != null) {
            Link link = this.details;
            outputWriter.writeRawVarint32(26);
            if (link.cachedSize < 0) {
                link.cachedSize = link.computeSerializedSize();
            }
            outputWriter.writeRawVarint32(link.cachedSize);
            link.writeTo(outputWriter);
        }
        if (this.entries != null && this.entries.length > 0) {
            for (int i = 0; i < this.entries.length; i++) {
                Item2 item2 = this.entries[i];
                if (item2 != null) {
                    outputWriter.writeRawVarint32(34);
                    if (item2.cachedSize < 0) {
                        item2.cachedSize = item2.computeSerializedSize();
                    }
                    outputWriter.writeRawVarint32(item2.cachedSize);
                    item2.writeTo(outputWriter);
                }
            }
        }
        if (this.tags != null && this.tags.length > 0) {
            for (int i2 = 0; i2 < this.tags.length; i2++) {
                String str = this.tags[i2];
                if (str != null) {
                    outputWriter.writeRawVarint32(42);
                    outputWriter.writeString(str);
                }
            }
        }
        // Unknown fields and extensions are written after all declared fields.
        super.writeTo(outputWriter);
    }
}
