/*
 * Holds a message of three optional strings, an enum-like code and a repeated string list. code
 * uses Integer.MIN_VALUE as its unset marker, a null string counts as absent, and null entries in
 * tags are dropped on output. mergeFrom collects each run of tag-42 strings into a larger array.
 * An unrecognized code value is rewound and handed to the base class instead of being stored.
 */
package unnamed;

public final class TaggedStrings extends ExtendableMessage<TaggedStrings> {
    /**
     * Lazily created shared zero-length array returned by emptyArray, guarded by the same
     * double-checked lock as the other message types.
     */
    private static volatile TaggedStrings[] cache;
    private String name = null;
    private int code = Integer.MIN_VALUE;
    private String title = null;
    private String summary = null;
    /**
     * Starts as FieldUtil.EMPTY_STRING_ARRAY; parsing allocates a new array rather than writing
     * into it.
     */
    private String[] tags = FieldUtil.EMPTY_STRING_ARRAY;

    public TaggedStrings() {
        this.cachedSize = -1;
    }

    public static TaggedStrings[] emptyArray() {
        if (cache == null) {
            synchronized (Internal2.LAZY_INIT_LOCK) {
                if (cache == null) {
                    cache = new TaggedStrings[0];
                }
            }
        }
        return cache;
    }

    @Override
    protected final int computeSerializedSize() {
        int tagSize;
        int size = super.computeSerializedSize();
        if (this.name != null) {
            String str = this.name;
            tagSize = OutputWriter.computeRawVarint32Size(8);
            int length = OutputWriter.encodedLength(str);
            size += (OutputWriter.computeRawVarint32Size(length) + length) + tagSize;
        }
        if (this.code != Integer.MIN_VALUE) {
            int value = this.code;
            // A negative code counts 10 bytes, the length of a sign-extended 64-bit varint.
            size += OutputWriter.computeRawVarint32Size(16) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
        }
        if (this.title != null) {
            String str = this.title;
            tagSize = OutputWriter.computeRawVarint32Size(24);
            int length = OutputWriter.encodedLength(str);
            size += (OutputWriter.computeRawVarint32Size(length) + length) + tagSize;
        }
        if (this.summary != null) {
            String str = this.summary;
            tagSize = OutputWriter.computeRawVarint32Size(32);
            int length = OutputWriter.encodedLength(str);
            size += (OutputWriter.computeRawVarint32Size(length) + length) + tagSize;
        }
        // Null elements add nothing. Every other element adds its encoded length plus the varint
        // that gives that length.
        if (this.tags != null && this.tags.length > 0) {
            // Example: {"ab", null, "c"} gives dataSize (2+1) + (1+1) = 5 and count 2, adding 7
            // bytes.
            int dataSize = 0;
            int count = 0;
            for (int i = 0; i < this.tags.length; i++) {
                String str = this.tags[i];
                if (str != null) {
                    count++;
                    int length = OutputWriter.encodedLength(str);
                    dataSize += length + OutputWriter.computeRawVarint32Size(length);
                }
            }
            // one tag byte per non-null element
            size = size + dataSize + (count * 1);
        }
        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader codedInputStream) {
        while (true) {
            int tag = codedInputStream.readTag();
            switch (tag) {
                case 0:
                    break;
                case 10:
                    this.name = codedInputStream.readString();
                    continue;
                case 16: {
                    // Saved before the read so an unrecognized code can be rewound to its start.
                    int position = codedInputStream.bufferPos - codedInputStream.bufferStart;
                    int value = codedInputStream.readRawVarint32();
                    switch (value) {
                        // code stores only 1 to 4. A value of 0, or any other, goes to the
                        // unknown-field path and leaves code unchanged.
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.code = value;
                            continue;
                        default:
                            // Unrecognized value: rewind and keep it as an unknown field
                            codedInputStream.rewindToPositionAndTag(position, codedInputStream.lastTag);
                            storeUnknownField(codedInputStream, tag);
                            continue;
                    }
                }
                case 26:
                    this.title = codedInputStream.readString();
                    continue;
                case 34:
                    this.summary = codedInputStream.readString();
                    continue;
                case 42: {
                    // The code below reads arrayLength strings in all, consuming the repeated tag
                    // between them, so this is the run of consecutive tag-42 strings starting
                    // here.
                    int arrayLength = FieldUtil.getRepeatedFieldArrayLength(codedInputStream, 42);
                    int i = this.tags == null ? 0 : this.tags.length;
                    String[] strArr = new String[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.tags, 0, strArr, 0, i);
                    }
                    // The final string is read after the loop without consuming a tag, which
                    // leaves the next tag for the outer readTag. Example: one existing tag and
                    // arrayLength 2 give an array of 3; index 1 is read in the loop and index 2
                    // after it.
                    while (i < strArr.length - 1) {
                        strArr[i] = codedInputStream.readString();
                        codedInputStream.readTag();
                        i++;
                    }
                    strArr[i] = codedInputStream.readString();
                    this.tags = strArr;
                    continue;
                }
                default:
                    if (!super.storeUnknownField(codedInputStream, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    @Override
    public final void writeTo(OutputWriter codedOutputStream) throws OutputWriter.BufferOverflowException {
        String str;
        if (this.name != null) {
            str = this.name;
            codedOutputStream.writeRawVarint32(10);
            codedOutputStream.writeString(str);
        }
        if (this.code != Integer.MIN_VALUE) {
            int i = this.code;
            codedOutputStream.writeRawVarint32(16);
            if (i >= 0) {
                codedOutputStream.writeRawVarint32(i);
            } else {
                codedOutputStream.writeRawVarint64((long) i);
            }
        }
        if (this.title != null) {
            str = this.title;
            codedOutputStream.writeRawVarint32(26);
            codedOutputStream.writeString(str);
        }
        if (this.summary != null) {
            str = this.summary;
            codedOutputStream.writeRawVarint32(34);
            codedOutputStream.writeString(str);
        }
        // Writes one tag-42 record per non-null element in array order, matching the count used
        // when sizing.
        if (this.tags != null && this.tags.length > 0) {
            for (int i2 = 0; i2 < this.tags.length; i2++) {
                str = this.tags[i2];
                if (str != null) {
                    codedOutputStream.writeRawVarint32(42);
                    codedOutputStream.writeString(str);
                }
            }
        }
        // Base-class output follows all declared fields.
        super.writeTo(codedOutputStream);
    }
}
