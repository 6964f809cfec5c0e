/*
 * Defines nested message classes that each compute their encoded size, read themselves from an
 * InputReader and write themselves to an OutputWriter in protocol buffer wire encoding: varint
 * tags, length-prefixed strings and sub-messages, and fixed 32-bit floats. DocumentMessage sits at
 * the top and holds an ExtendedRecordMessage, StringArrayMessages and ItemListMessages; these in
 * turn hold FloatArrayMessages, Box values and LabeledRefMessages. computeSerializedSize stores
 * each child's size in that child's cachedSize, and writeTo reuses it as the length prefix,
 * computing it again only while it is still negative. mergeFrom loops over tags, appends to
 * repeated arrays, merges into singular sub-messages that already exist, and passes unrecognized
 * tags to storeUnknownField. Each writeTo ends by calling super.writeTo after the known fields.
 */
package unnamed;

public interface SheetProto {

    /**
     * Represents an array of strings.
     */
    public static final class StringArrayMessage extends ExtendableMessage<StringArrayMessage> {
        /**
         * Zero-length array shared through getEmpty. It is volatile so that the unlocked null test
         * in getEmpty sees an array that another thread has fully published.
         */
        private static volatile StringArrayMessage[] emptyCache;
        /**
         * Double-checked lazy creation under the lock in Internal2.LAZY_INIT_LOCK. The second null
         * test inside the lock stops two threads that both saw null from each creating an array.
         * DocumentMessage uses the result as the default for groups, so instances share it. A
         * zero-length array has no elements that could be changed through the shared reference.
         */
        public static StringArrayMessage[] getEmpty() {
            // Lazily initializes the empty cache.
            if (emptyCache == null) {
                synchronized (Internal2.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new StringArrayMessage[0];
                    }
                }
            }
            return emptyCache;
        }

        /**
         * Repeated string field 1, written with tag 10 (1 << 3 | 2, length-delimited). Null
         * elements are skipped both when sizing and when writing, so they never reach the output.
         */
        public String[] values;

        /**
         * Starts values at FieldUtil.EMPTY_STRING_ARRAY and cachedSize at -1. A negative
         * cachedSize is what the enclosing writeTo methods test before trusting a cached length
         * prefix.
         */
        public StringArrayMessage() {
            values = FieldUtil.EMPTY_STRING_ARRAY;
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * For every non-null string, adds the encoded bytes, a varint holding their length, and
         * one tag byte; tag 10 is below 128, hence 1 * dataCount. For {"ab", null, "xyz"}, with
         * encodedLength giving 2 and 3, the total over the base size is (2+1) + (3+1) + 2 = 9.
         */
        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.values != null && this.values.length > 0) {
                int dataSize = 0;
                int dataCount = 0;
                for (int i = 0; i < this.values.length; ++i) {
                    String element = this.values[i];
                    if (element != null) {
                        dataCount += 1;
                        int elementSize = OutputWriter.encodedLength(element);
                        dataSize += elementSize + OutputWriter.computeRawVarint32Size(elementSize);
                    }
                }
                size += dataSize + 1 * dataCount;
            }
            return size;
        }

        /**
         * Merges wire data into this instance, so strings already in values are kept and new ones
         * are appended. The loop ends when readTag yields 0 or when storeUnknownField reports
         * false. Any other unknown tag is handed to storeUnknownField and parsing continues.
         */
        @Override
        public final Message2 mergeFrom(InputReader input) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Count of tag-10 entries as reported by FieldUtil. The first tag has
                        // already been consumed by the outer readTag, so the loop reads a tag only
                        // between values and leaves the tag after the last value for the outer
                        // loop. With 2 old values and 3 new ones, the array has length 5: indices
                        // 2 and 3 are filled in the loop and index 4 after it.
                        int fieldArrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 10);
                        int i = (this.values == null) ? 0 : this.values.length;
                        String[] fieldArray = new String[i + fieldArrayLength];
                        if (i != 0) {
                            System.arraycopy(this.values, 0, fieldArray, 0, i);
                        }
                        while (i < fieldArray.length - 1) {
                            fieldArray[i] = input.readString();
                            input.readTag();
                            i++;
                        }
                        fieldArray[i] = input.readString();
                        // Assigns the new, larger array instead of writing into the previous one,
                        // so whatever array was held before, such as the constructor default, is
                        // left untouched.
                        this.values = fieldArray;
                        break;
                    }
                }
            }
        }

        /**
         * Writes each non-null string as tag 10 followed by writeString's output, in array order,
         * and only then calls super.writeTo. This order mirrors the sizes counted in
         * computeSerializedSize.
         */
        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            if (this.values != null && this.values.length > 0) {
                for (int i = 0; i < this.values.length; ++i) {
                    String element = this.values[i];
                    if (element != null) {
                        output.writeRawVarint32(10);
                        output.writeString(element);
                    }
                }
            }
            super.writeTo(output);
        }
    }

    /**
     * Holds x and y float values together with tags, ranges and labeled references.
     */
    public static final class FloatArrayMessage extends ExtendableMessage<FloatArrayMessage> {
        /**
         * Lazily created zero-length array, built the same double-checked way as in
         * StringArrayMessage. ItemListMessage uses it as the default for items.
         */
        private static volatile FloatArrayMessage[] emptyCache;
        public static FloatArrayMessage[] getEmpty() {
            // Lazily initializes the empty cache.
            if (emptyCache == null) {
                synchronized (Internal2.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new FloatArrayMessage[0];
                    }
                }
            }
            return emptyCache;
        }

        /**
         * Repeated float field 1. writeTo emits it unpacked, one tag 13 (fixed32) plus four bytes
         * per value; mergeFrom also accepts the packed form under tag 10.
         */
        public float[] xValues;
        /**
         * Repeated float field 2. It is written unpacked with tag 21, and mergeFrom accepts both
         * tag 21 and the packed form under tag 18.
         */
        public float[] yValues;
        /**
         * Repeated string field 3, tag 26. Null elements are neither counted nor written.
         */
        public String[] tags;
        /**
         * Repeated Box messages, field 6, tag 50. Each one is written with a varint length prefix
         * taken from its cachedSize.
         */
        public SheetGeometryProto.Box[] entries;
        /**
         * Repeated LabeledRefMessage children, field 7, tag 58. Each one is length-prefixed like
         * entries.
         */
        public LabeledRefMessage[] children;

        /**
         * Gives every repeated field a shared default array and sets cachedSize to -1, so a fresh
         * message adds no field bytes of its own before super's output.
         */
        public FloatArrayMessage() {
            xValues = FieldUtil.EMPTY_FLOAT_ARRAY;
            yValues = FieldUtil.EMPTY_FLOAT_ARRAY;
            tags = FieldUtil.EMPTY_STRING_ARRAY;
            entries = SheetGeometryProto.Box.emptyArray();
            children = LabeledRefMessage.getEmpty();
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * Sizes floats as unpacked values, four data bytes plus one tag byte each, which matches
         * writeTo; 3 xValues and 2 yValues give 15 + 10 = 25 bytes. Strings add tag, length varint
         * and bytes. Each non-null sub-message adds tag, length varint and body, and its size is
         * stored in its cachedSize for writeTo.
         */
        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.xValues != null && this.xValues.length > 0) {
                int dataSize = 4 * this.xValues.length;
                size += dataSize + 1 * this.xValues.length;
            }
            if (this.yValues != null && this.yValues.length > 0) {
                int dataSize = 4 * this.yValues.length;
                size += dataSize + 1 * this.yValues.length;
            }
            if (this.tags != null && this.tags.length > 0) {
                int dataSize = 0;
                int dataCount = 0;
                for (int i = 0; i < this.tags.length; ++i) {
                    String element = this.tags[i];
                    if (element != null) {
                        dataCount += 1;
                        int elementSize = OutputWriter.encodedLength(element);
                        dataSize += elementSize + OutputWriter.computeRawVarint32Size(elementSize);
                    }
                }
                size += dataSize + 1 * dataCount;
            }
            if (this.entries != null && this.entries.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.entries.length; ++i) {
                    Message2 element = this.entries[i];
                    if (element != null) {
                        // 6 << 3 is 48, a one-byte varint, the same length as the tag 50 that
                        // writeTo writes because both are below 128.
                        int tagSize = OutputWriter.computeRawVarint32Size(6 << 3);
                        int messageSize = element.computeSerializedSize();
                        // Storing the child's size here lets writeTo emit the length prefix
                        // without sizing the child again. In turn, the child must not change
                        // between this call and writeTo, or the prefix would no longer match its
                        // body.
                        element.cachedSize = messageSize;
                        dataSize += tagSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
                    }
                }
                size += dataSize;
            }
            if (this.children != null && this.children.length > 0) {
                for (int i = 0; i < this.children.length; ++i) {
                    Message2 element = this.children[i];
                    if (element != null) {
                        // 7 << 3 is 56, and like the written tag 58 it fits in one byte. Unlike
                        // entries, these sizes are added straight to size rather than through
                        // dataSize; the total is the same.
                        int tagSize = OutputWriter.computeRawVarint32Size(7 << 3);
                        int messageSize = element.computeSerializedSize();
                        element.cachedSize = messageSize;
                        size += tagSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
                    }
                }
            }
            return size;
        }

        /**
         * Accepts each float field in both packed and unpacked encodings, so data written either
         * way reads back the same. Every case appends to the values already held rather than
         * replacing them.
         */
        @Override
        public final Message2 mergeFrom(InputReader input) throws ParseException2 {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Packed xValues. The varint is the byte length of the run, and pushLimit
                        // confines reads to it, returning the previous limit, which is restored
                        // after the loop. The element count is that length divided by 4, so 12
                        // bytes give 3 floats.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int fieldArrayLength = length / 4;
                        int i = (this.xValues == null) ? 0 : this.xValues.length;
                        float[] fieldArray = new float[i + fieldArrayLength];
                        if (i != 0) {
                            System.arraycopy(this.xValues, 0, fieldArray, 0, i);
                        }
                        while (i < fieldArray.length) {
                            // Reads four bytes as a little-endian int and reinterprets the bits
                            // unchanged as a float, so NaN payloads and negative zero survive.
                            fieldArray[i] = Float.intBitsToFloat(input.readRawLittleEndian32());
                            i++;
                        }
                        this.xValues = fieldArray;
                        // Restores the limit saved by pushLimit and recomputes the buffer size, so
                        // the outer loop can again read tags past the packed run.
                        input.currentLimit = limit;
                        input.recomputeBufferSizeAfterLimit();
                        break;
                    }
                    case 13: {
                        // Unpacked xValues under tag 13. As with the string fields, a tag is read
                        // only between values, and the tag after the last value is left for the
                        // outer readTag.
                        int fieldArrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 13);
                        int i = (this.xValues == null) ? 0 : this.xValues.length;
                        float[] fieldArray = new float[i + fieldArrayLength];
                        if (i != 0) {
                            System.arraycopy(this.xValues, 0, fieldArray, 0, i);
                        }
                        while (i < fieldArray.length - 1) {
                            fieldArray[i] = Float.intBitsToFloat(input.readRawLittleEndian32());
                            input.readTag();
                            i++;
                        }
                        fieldArray[i] = Float.intBitsToFloat(input.readRawLittleEndian32());
                        this.xValues = fieldArray;
                        break;
                    }
                    case 18: {
                        // Packed yValues under tag 18. It works like tag 10, with the same
                        // divide-by-4 count and limit restore, but appends to yValues.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int fieldArrayLength = length / 4;
                        int i = (this.yValues == null) ? 0 : this.yValues.length;
                        float[] fieldArray = new float[i + fieldArrayLength];
                        if (i != 0) {
                            System.arraycopy(this.yValues, 0, fieldArray, 0, i);
                        }
                        while (i < fieldArray.length) {
                            fieldArray[i] = Float.intBitsToFloat(input.readRawLittleEndian32());
                            i++;
                        }
                        this.yValues = fieldArray;
                        input.currentLimit = limit;
                        input.recomputeBufferSizeAfterLimit();
                        break;
                    }
                    case 21: {
                        // Unpacked yValues under tag 21, read one fixed32 per tag and appended
                        // after any existing values.
                        int fieldArrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 21);
                        int i = (this.yValues == null) ? 0 : this.yValues.length;
                        float[] fieldArray = new float[i + fieldArrayLength];
                        if (i != 0) {
                            System.arraycopy(this.yValues, 0, fieldArray, 0, i);
                        }
                        while (i < fieldArray.length - 1) {
                            fieldArray[i] = Float.intBitsToFloat(input.readRawLittleEndian32());
                            input.readTag();
                            i++;
                        }
                        fieldArray[i] = Float.intBitsToFloat(input.readRawLittleEndian32());
                        this.yValues = fieldArray;
                        break;
                    }
                    case 26: {
                        // Repeated tags strings under tag 26, appended after the existing ones
                        // using the same read-tag-between-values pattern.
                        int fieldArrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 26);
                        int i = (this.tags == null) ? 0 : this.tags.length;
                        String[] fieldArray = new String[i + fieldArrayLength];
                        if (i != 0) {
                            System.arraycopy(this.tags, 0, fieldArray, 0, i);
                        }
                        while (i < fieldArray.length - 1) {
                            fieldArray[i] = input.readString();
                            input.readTag();
                            i++;
                        }
                        fieldArray[i] = input.readString();
                        this.tags = fieldArray;
                        break;
                    }
                    case 50: {
                        // Each entry gets a new Box that readMessage fills from its
                        // length-delimited bytes. Earlier entries stay at the front of the new
                        // array.
                        int fieldArrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 50);
                        int i = (this.entries == null) ? 0 : this.entries.length;
                        SheetGeometryProto.Box[] fieldArray = new SheetGeometryProto.Box[i + fieldArrayLength];
                        if (i != 0) {
                            System.arraycopy(this.entries, 0, fieldArray, 0, i);
                        }
                        while (i < fieldArray.length - 1) {
                            fieldArray[i] = new SheetGeometryProto.Box();
                            input.readMessage(fieldArray[i]);
                            input.readTag();
                            i++;
                        }
                        fieldArray[i] = new SheetGeometryProto.Box();
                        input.readMessage(fieldArray[i]);
                        this.entries = fieldArray;
                        break;
                    }
                    case 58: {
                        // Each child becomes a new LabeledRefMessage parsed through readMessage,
                        // which reaches that class's mergeFrom and appends after the existing
                        // children.
                        int fieldArrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 58);
                        int i = (this.children == null) ? 0 : this.children.length;
                        LabeledRefMessage[] fieldArray = new LabeledRefMessage[i + fieldArrayLength];
                        if (i != 0) {
                            System.arraycopy(this.children, 0, fieldArray, 0, i);
                        }
                        while (i < fieldArray.length - 1) {
                            fieldArray[i] = new LabeledRefMessage();
                            input.readMessage(fieldArray[i]);
                            input.readTag();
                            i++;
                        }
                        fieldArray[i] = new LabeledRefMessage();
                        input.readMessage(fieldArray[i]);
                        this.children = fieldArray;
                        break;
                    }
                }
            }
        }

        /**
         * Writes fields in field-number order. Every float, zero included, is written as tag plus
         * four bytes; then non-null strings; then non-null Box and LabeledRefMessage children with
         * length prefixes; finally super.writeTo.
         */
        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            if (this.xValues != null && this.xValues.length > 0) {
                for (int i = 0; i < this.xValues.length; ++i) {
                    float element = this.xValues[i];
                    output.writeRawVarint32(13);
                    int bits = Float.floatToIntBits(element);
                    // The float bytes go straight into output.buffer, so room is checked here
                    // first. With fewer than 4 bytes left, a BufferOverflowException carrying the
                    // buffer's position and limit is thrown instead of writing part of the value.
                    if (output.buffer.remaining() < 4) {
                        throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                    }
                    output.buffer.putInt(bits);
                }
            }
            if (this.yValues != null && this.yValues.length > 0) {
                for (int i = 0; i < this.yValues.length; ++i) {
                    float element = this.yValues[i];
                    output.writeRawVarint32(21);
                    int bits = Float.floatToIntBits(element);
                    if (output.buffer.remaining() < 4) {
                        throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                    }
                    output.buffer.putInt(bits);
                }
            }
            if (this.tags != null && this.tags.length > 0) {
                for (int i = 0; i < this.tags.length; ++i) {
                    String element = this.tags[i];
                    if (element != null) {
                        output.writeRawVarint32(26);
                        output.writeString(element);
                    }
                }
            }
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; ++i) {
                    Message2 element = this.entries[i];
                    if (element != null) {
                        output.writeRawVarint32(50);
                        // A negative cachedSize means no size has been stored for this child, so
                        // it is computed here before the length prefix is written. Otherwise the
                        // value left by computeSerializedSize is reused.
                        if (element.cachedSize < 0) {
                            element.cachedSize = element.computeSerializedSize();
                        }
                        output.writeRawVarint32(element.cachedSize);
                        element.writeTo(output);
                    }
                }
            }
            if (this.children != null && this.children.length > 0) {
                for (int i = 0; i < this.children.length; ++i) {
                    Message2 element = this.children[i];
                    if (element != null) {
                        output.writeRawVarint32(58);
                        if (element.cachedSize < 0) {
                            element.cachedSize = element.computeSerializedSize();
                        }
                        output.writeRawVarint32(element.cachedSize);
                        element.writeTo(output);
                    }
                }
            }
            super.writeTo(output);
        }
    }

    /**
     * Represents a list of FloatArrayMessages.
     */
    public static final class ItemListMessage extends ExtendableMessage<ItemListMessage> {
        /**
         * Lazily created zero-length ItemListMessage array. DocumentMessage uses it as the default
         * for its items field.
         */
        private static volatile ItemListMessage[] emptyCache;
        public static ItemListMessage[] getEmpty() {
            // Lazily initializes the empty cache.
            if (emptyCache == null) {
                synchronized (Internal2.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new ItemListMessage[0];
                    }
                }
            }
            return emptyCache;
        }

        /**
         * Repeated FloatArrayMessage field 1, tag 10. Each element is written as a length-prefixed
         * nested message.
         */
        public FloatArrayMessage[] items;

        /**
         * Starts items at the shared empty FloatArrayMessage array and marks the size as not yet
         * computed with -1.
         */
        public ItemListMessage() {
            items = FloatArrayMessage.getEmpty();
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * Each non-null item adds one tag byte (1 << 3 = 8), a varint of its size, and its body;
         * an item whose body is 25 bytes adds 1 + 1 + 25 = 27. Each item's size is also stored in
         * its cachedSize for writeTo.
         */
        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; ++i) {
                    Message2 element = this.items[i];
                    if (element != null) {
                        int z = 1;
                        int tagSize = OutputWriter.computeRawVarint32Size(z << 3);
                        int messageSize = element.computeSerializedSize();
                        element.cachedSize = messageSize;
                        size += tagSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
                    }
                }
            }
            return size;
        }

        /**
         * Reads tag 10 entries into new FloatArrayMessages and appends them to items. Tag 0 or a
         * false result from storeUnknownField ends the loop.
         */
        @Override
        public final Message2 mergeFrom(InputReader input) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Count of consecutive tag-10 items reported by FieldUtil. The array grows
                        // by that count, and the final item is read outside the loop so that its
                        // following tag is left for the outer readTag.
                        int fieldArrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 10);
                        int i = (this.items == null) ? 0 : this.items.length;
                        FloatArrayMessage[] fieldArray = new FloatArrayMessage[i + fieldArrayLength];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, fieldArray, 0, i);
                        }
                        while (i < fieldArray.length - 1) {
                            fieldArray[i] = new FloatArrayMessage();
                            input.readMessage(fieldArray[i]);
                            input.readTag();
                            i++;
                        }
                        fieldArray[i] = new FloatArrayMessage();
                        input.readMessage(fieldArray[i]);
                        this.items = fieldArray;
                        break;
                    }
                }
            }
        }

        /**
         * For each non-null item, writes tag 10, the length from cachedSize (computed here if
         * still negative), and then the item itself.
         */
        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; ++i) {
                    Message2 element = this.items[i];
                    if (element != null) {
                        output.writeRawVarint32(10);
                        if (element.cachedSize < 0) {
                            element.cachedSize = element.computeSerializedSize();
                        }
                        output.writeRawVarint32(element.cachedSize);
                        element.writeTo(output);
                    }
                }
            }
            super.writeTo(output);
        }
    }

    /**
     * Holds a range together with a name and a label.
     */
    public static final class LabeledRefMessage extends ExtendableMessage<LabeledRefMessage> {
        /**
         * Lazily created zero-length LabeledRefMessage array, used as the default for
         * FloatArrayMessage.children.
         */
        private static volatile LabeledRefMessage[] emptyCache;
        public static LabeledRefMessage[] getEmpty() {
            // Lazily initializes the empty cache.
            if (emptyCache == null) {
                synchronized (Internal2.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new LabeledRefMessage[0];
                    }
                }
            }
            return emptyCache;
        }

        /**
         * Optional Box, field 1, tag 10. When null it is neither sized nor written.
         */
        public SheetGeometryProto.Box info;
        /**
         * Optional string field 2, tag 18. When null it is omitted.
         */
        public String name;
        /**
         * Optional string field 3, tag 26. Because it is private, in this code only mergeFrom sets
         * it, and only the sizing and writing methods read it.
         */
        private String label;

        /**
         * Starts every field at null, so nothing is written for a field until it is set or parsed.
         */
        public LabeledRefMessage() {
            info = null;
            name = null;
            label = null;
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * Each non-null field adds a one-byte tag, its length varint and its bytes. A name whose
         * encodedLength is 2 adds 1 + 1 + 2 = 4, and the info size is stored in info.cachedSize.
         */
        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.info != null) {
                Message2 element = this.info;
                int tagSize = OutputWriter.computeRawVarint32Size(1 << 3);
                int messageSize = element.computeSerializedSize();
                element.cachedSize = messageSize;
                size += tagSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
            }
            if (this.name != null) {
                String element = this.name;
                int tagSize = OutputWriter.computeRawVarint32Size(2 << 3);
                int elementSize = OutputWriter.encodedLength(element);
                size += tagSize + elementSize + OutputWriter.computeRawVarint32Size(elementSize);
            }
            if (this.label != null) {
                String element = this.label;
                int tagSize = OutputWriter.computeRawVarint32Size(3 << 3);
                int elementSize = OutputWriter.encodedLength(element);
                size += tagSize + elementSize + OutputWriter.computeRawVarint32Size(elementSize);
            }
            return size;
        }

        /**
         * A repeated info occurrence is merged into the existing Box rather than replacing it,
         * while a later name or label simply overwrites the earlier string.
         */
        @Override
        public final Message2 mergeFrom(InputReader input) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Creates the Box only when none exists, so several tag-10 occurrences
                        // accumulate into one instance.
                        if (this.info == null) {
                            this.info = new SheetGeometryProto.Box();
                        }
                        input.readMessage(this.info);
                        break;
                    }
                    case 18: {
                        this.name = input.readString();
                        break;
                    }
                    case 26: {
                        this.label = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Writes info, name and label in field order, skipping null ones. The info length comes
         * from its cachedSize, computed here if still negative.
         */
        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            if (this.info != null) {
                Message2 element = this.info;
                output.writeRawVarint32(10);
                if (element.cachedSize < 0) {
                    element.cachedSize = element.computeSerializedSize();
                }
                output.writeRawVarint32(element.cachedSize);
                element.writeTo(output);
            }
            if (this.name != null) {
                String element = this.name;
                output.writeRawVarint32(18);
                output.writeString(element);
            }
            if (this.label != null) {
                String element = this.label;
                output.writeRawVarint32(26);
                output.writeString(element);
            }
            super.writeTo(output);
        }
    }

    /**
     * Holds a count, two lists of offsets, names, ids, a title and an extra offset.
     */
    public static final class ExtendedRecordMessage extends ExtendableMessage<ExtendedRecordMessage> {
        /**
         * Optional varint field 1 (tag 8). A boxed Integer lets null mean "absent", distinct from
         * 0.
         */
        public Integer count;
        /**
         * Repeated Box field 2, tag 18, written length-prefixed.
         */
        public SheetGeometryProto.Box[] first;
        /**
         * Repeated string field 3, tag 26. Null elements are skipped.
         */
        public String[] names;
        /**
         * Repeated Box field 4, tag 34, written length-prefixed.
         */
        public SheetGeometryProto.Box[] second;
        /**
         * Repeated varint field 5. Parsing keeps only the values 1 and 2, while writeTo emits
         * whatever the array holds as unpacked tag-40 varints.
         */
        public int[] ids;
        /**
         * Optional string field 6, tag 50.
         */
        public String title;
        /**
         * Optional Box field 7, tag 58, merged in place when it occurs more than once.
         */
        public SheetGeometryProto.Box extra;

        /**
         * Leaves the optional fields null, gives the repeated ones their shared default arrays,
         * and sets cachedSize to -1.
         */
        public ExtendedRecordMessage() {
            count = null;
            first = SheetGeometryProto.Box.emptyArray();
            names = FieldUtil.EMPTY_STRING_ARRAY;
            second = SheetGeometryProto.Box.emptyArray();
            ids = FieldUtil.EMPTY_INT_ARRAY;
            title = null;
            extra = null;
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * Adds up every field in the same order and with the same encodings as writeTo.
         * Sub-message sizes are stored in each child's cachedSize.
         */
        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.count != null) {
                int element = this.count;
                int tagSize = OutputWriter.computeRawVarint32Size(1 << 3);
                // writeTo sends a negative int through writeRawVarint64, and a sign-extended
                // negative value always needs 10 varint bytes. So count = -1 adds 1 + 10 = 11
                // bytes, while count = 300 adds 1 + 2 = 3.
                int elementSize = element >= 0 ? OutputWriter.computeRawVarint32Size(element) : 10;
                size += tagSize + elementSize;
            }
            if (this.first != null && this.first.length > 0) {
                for (int i = 0; i < this.first.length; ++i) {
                    Message2 element = this.first[i];
                    if (element != null) {
                        int z = 2;
                        int tagSize = OutputWriter.computeRawVarint32Size(z << 3);
                        int messageSize = element.computeSerializedSize();
                        element.cachedSize = messageSize;
                        size += tagSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
                    }
                }
            }
            if (this.names != null && this.names.length > 0) {
                int dataSize = 0;
                int dataCount = 0;
                for (int i = 0; i < this.names.length; ++i) {
                    String element = this.names[i];
                    if (element != null) {
                        dataCount += 1;
                        int elementSize = OutputWriter.encodedLength(element);
                        dataSize += elementSize + OutputWriter.computeRawVarint32Size(elementSize);
                    }
                }
                size += dataSize + 1 * dataCount;
            }
            if (this.second != null && this.second.length > 0) {
                for (int i = 0; i < this.second.length; ++i) {
                    Message2 element = this.second[i];
                    if (element != null) {
                        int z = 4;
                        int tagSize = OutputWriter.computeRawVarint32Size(z << 3);
                        int messageSize = element.computeSerializedSize();
                        element.cachedSize = messageSize;
                        size += tagSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
                    }
                }
            }
            if (this.ids != null && this.ids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.ids.length; ++i) {
                    int element = this.ids[i];
                    // ids are sized as unpacked values: each value's varint (10 bytes when
                    // negative) plus one tag byte per element. For {1, 2} that is 1 + 1 + 2 = 4.
                    dataSize = dataSize + (element >= 0 ? OutputWriter.computeRawVarint32Size(element) : 10);
                }
                size += dataSize + 1 * this.ids.length;
            }
            if (this.title != null) {
                String element = this.title;
                int tagSize = OutputWriter.computeRawVarint32Size(6 << 3);
                int elementSize = OutputWriter.encodedLength(element);
                size += tagSize + elementSize + OutputWriter.computeRawVarint32Size(elementSize);
            }
            if (this.extra != null) {
                Message2 element = this.extra;
                int z = 7;
                int tagSize = OutputWriter.computeRawVarint32Size(z << 3);
                int messageSize = element.computeSerializedSize();
                element.cachedSize = messageSize;
                size += tagSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
            }
            return size;
        }

        /**
         * Besides the usual merging, ids may arrive unpacked (tag 40) or packed (tag 42). In both
         * forms only 1 and 2 are stored in ids, and any other value is handed to
         * storeUnknownField.
         */
        @Override
        public final Message2 mergeFrom(InputReader input) throws ParseException2 {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Reads the value as a raw 32-bit varint, and a later occurrence replaces
                        // an earlier one.
                        this.count = input.readRawVarint32();
                        break;
                    }
                    case 18: {
                        int fieldArrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 18);
                        int i = (this.first == null) ? 0 : this.first.length;
                        SheetGeometryProto.Box[] fieldArray = new SheetGeometryProto.Box[i + fieldArrayLength];
                        if (i != 0) {
                            System.arraycopy(this.first, 0, fieldArray, 0, i);
                        }
                        while (i < fieldArray.length - 1) {
                            fieldArray[i] = new SheetGeometryProto.Box();
                            input.readMessage(fieldArray[i]);
                            input.readTag();
                            i++;
                        }
                        fieldArray[i] = new SheetGeometryProto.Box();
                        input.readMessage(fieldArray[i]);
                        this.first = fieldArray;
                        break;
                    }
                    case 26: {
                        int fieldArrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 26);
                        int i = (this.names == null) ? 0 : this.names.length;
                        String[] fieldArray = new String[i + fieldArrayLength];
                        if (i != 0) {
                            System.arraycopy(this.names, 0, fieldArray, 0, i);
                        }
                        while (i < fieldArray.length - 1) {
                            fieldArray[i] = input.readString();
                            input.readTag();
                            i++;
                        }
                        fieldArray[i] = input.readString();
                        this.names = fieldArray;
                        break;
                    }
                    case 34: {
                        int fieldArrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 34);
                        int i = (this.second == null) ? 0 : this.second.length;
                        SheetGeometryProto.Box[] fieldArray = new SheetGeometryProto.Box[i + fieldArrayLength];
                        if (i != 0) {
                            System.arraycopy(this.second, 0, fieldArray, 0, i);
                        }
                        while (i < fieldArray.length - 1) {
                            fieldArray[i] = new SheetGeometryProto.Box();
                            input.readMessage(fieldArray[i]);
                            input.readTag();
                            i++;
                        }
                        fieldArray[i] = new SheetGeometryProto.Box();
                        input.readMessage(fieldArray[i]);
                        this.second = fieldArray;
                        break;
                    }
                    case 40: {
                        // Unpacked ids. The array is sized for every reported value, but only
                        // accepted values fill it, and fieldArrayIdx counts how many were
                        // accepted.
                        int fieldArrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 40);
                        int[] fieldArray = new int[fieldArrayLength];
                        int fieldArrayIdx = 0;
                        int i = 0;
                        while (i < fieldArrayLength) {
                            if (i != 0) {
                                // A tag precedes every value after the first; the first value's
                                // tag was already consumed by the outer readTag.
                                input.readTag();
                            }
                            // Offset of this value from bufferStart, saved so that a rejected
                            // value can be rewound to and read again as unknown data.
                            int position = input.bufferPos - input.bufferStart;
                            int en = input.readRawVarint32();
                            switch (en) {
                                case 1:
                                case 2: {
                                    fieldArray[fieldArrayIdx] = en;
                                    fieldArrayIdx++;
                                    break;
                                }
                                default: {
                                    // Rewinds to the start of the rejected value with the last tag
                                    // restored, so that storeUnknownField, called with tag 40,
                                    // reads that varint again.
                                    input.rewindToPositionAndTag(position, input.lastTag);
                                    this.storeUnknownField(input, tag);
                                    break;
                                }
                            }
                            i++;
                        }
                        if (fieldArrayIdx != 0) {
                            int i2 = (this.ids == null) ? 0 : this.ids.length;
                            // When no ids exist yet and every value was accepted, the filled array
                            // is used as is. For example, values 1, 2, 2 become ids {1, 2, 2} with
                            // no copy.
                            if (i2 == 0 && fieldArrayIdx == fieldArray.length) {
                                this.ids = fieldArray;
                                break;
                            }
                            // Otherwise only the first fieldArrayIdx accepted values are appended
                            // after the existing ids. For example, existing {1} plus values 2, 7,
                            // 1 give {1, 2, 1}, with 7 passed to storeUnknownField.
                            int[] existing = new int[i2 + fieldArrayIdx];
                            if (i2 != 0) {
                                System.arraycopy(this.ids, 0, existing, 0, i2);
                            }
                            System.arraycopy(fieldArray, 0, existing, i2, fieldArrayIdx);
                            this.ids = existing;
                            break;
                        } else {
                            // If none of the values was accepted, ids is left exactly as it was.
                            break;
                        }
                    }
                    case 42: {
                        // Packed values: count the accepted ones first, then rewind and read them.
                        int length = input.readRawVarint32();
                        // Confines reads to the packed run. The returned previous limit is
                        // restored once both passes are done.
                        int limit = input.pushLimit(length);
                        // Offset where the run's values begin, measured from bufferStart; the
                        // second pass rewinds here.
                        int startReserved = input.bufferPos - input.bufferStart;
                        int i = 0;
                        while (true) {
                            // Bytes left before the pushed limit. The value is -1 when no limit is
                            // set, and that also ends the loop.
                            int remaining = (input.currentLimit == Integer.MAX_VALUE) ? -1 : input.currentLimit - input.bufferPos;
                            if (remaining <= 0) {
                                break;
                            }
                            // The first pass only counts the values 1 and 2, so the result array
                            // can be sized exactly; other values are just read past here.
                            int en2 = input.readRawVarint32();
                            switch (en2) {
                                case 1:
                                case 2:
                                    i++;
                                    break;
                                default:
                                    break;
                            }
                        }
                        // With no accepted value the second pass is skipped, so ids is unchanged
                        // and the input already sits at the limit. A run of 3, 4 therefore leaves
                        // ids as it was.
                        if (i != 0) {
                            // Returns to the start of the run so that every value is read again,
                            // this time to store it.
                            input.rewindToPositionAndTag(startReserved, input.lastTag);
                            int i3 = (this.ids == null) ? 0 : this.ids.length;
                            int[] fieldArray;
                            int fieldArrayLength = i + i3;
                            if (i3 != 0) {
                                fieldArray = new int[fieldArrayLength];
                                System.arraycopy(this.ids, 0, fieldArray, 0, i3);
                            } else {
                                fieldArray = new int[fieldArrayLength];
                            }
                            // Filling starts just after the copied existing ids. For existing {2}
                            // and the run 1, 5, 2: the count is 2, the array length is 3, and the
                            // result is {2, 1, 2}, with 5 passed to storeUnknownField.
                            int fieldArrayIdx = i3;
                            while (true) {
                                int remaining = (input.currentLimit == Integer.MAX_VALUE) ? -1 : input.currentLimit - input.bufferPos;
                                if (remaining <= 0) {
                                    break;
                                }
                                int position2 = input.bufferPos - input.bufferStart;
                                int en3 = input.readRawVarint32();
                                switch (en3) {
                                    case 1:
                                    case 2:
                                        fieldArray[fieldArrayIdx] = en3;
                                        fieldArrayIdx++;
                                        break;
                                    default:
                                        input.rewindToPositionAndTag(position2, input.lastTag);
                                        // Passes tag 40, the unpacked varint tag, rather than 42,
                                        // so the rewound bytes are read as one varint value and
                                        // not as a length-delimited run.
                                        storeUnknownField(input, 40);
                                        break;
                                }
                            }
                            this.ids = fieldArray;
                        }
                        // Restores the limit saved before the run so that tags after it can be
                        // read.
                        input.currentLimit = limit;
                        input.recomputeBufferSizeAfterLimit();
                        break;
                    }
                    case 50: {
                        // A later title replaces an earlier one.
                        this.title = input.readString();
                        break;
                    }
                    case 58: {
                        // Creates extra only when it is absent, so repeated tag-58 occurrences
                        // merge into one Box.
                        if (this.extra == null) {
                            this.extra = new SheetGeometryProto.Box();
                        }
                        input.readMessage(this.extra);
                        break;
                    }
                }
            }
        }

        /**
         * Writes fields in number order. ids are always written unpacked under tag 40, even if
         * they were read packed.
         */
        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            if (this.count != null) {
                int element = this.count;
                output.writeRawVarint32(8);
                // Non-negative values use the shorter 32-bit varint, and negative ones use
                // writeRawVarint64, matching the 10 bytes counted in computeSerializedSize.
                if (element >= 0) {
                    output.writeRawVarint32(element);
                } else {
                    output.writeRawVarint64(element);
                }
            }
            if (this.first != null && this.first.length > 0) {
                for (int i = 0; i < this.first.length; ++i) {
                    Message2 element = this.first[i];
                    if (element != null) {
                        output.writeRawVarint32(18);
                        if (element.cachedSize < 0) {
                            element.cachedSize = element.computeSerializedSize();
                        }
                        output.writeRawVarint32(element.cachedSize);
                        element.writeTo(output);
                    }
                }
            }
            if (this.names != null && this.names.length > 0) {
                for (int i = 0; i < this.names.length; ++i) {
                    String element = this.names[i];
                    if (element != null) {
                        output.writeRawVarint32(26);
                        output.writeString(element);
                    }
                }
            }
            if (this.second != null && this.second.length > 0) {
                for (int i = 0; i < this.second.length; ++i) {
                    Message2 element = this.second[i];
                    if (element != null) {
                        output.writeRawVarint32(34);
                        if (element.cachedSize < 0) {
                            element.cachedSize = element.computeSerializedSize();
                        }
                        output.writeRawVarint32(element.cachedSize);
                        element.writeTo(output);
                    }
                }
            }
            if (this.ids != null && this.ids.length > 0) {
                for (int i = 0; i < this.ids.length; ++i) {
                    int element = this.ids[i];
                    output.writeRawVarint32(40);
                    if (element >= 0) {
                        output.writeRawVarint32(element);
                    } else {
                        output.writeRawVarint64(element);
                    }
                }
            }
            if (this.title != null) {
                String element = this.title;
                output.writeRawVarint32(50);
                output.writeString(element);
            }
            if (this.extra != null) {
                Message2 element = this.extra;
                output.writeRawVarint32(58);
                if (element.cachedSize < 0) {
                    element.cachedSize = element.computeSerializedSize();
                }
                output.writeRawVarint32(element.cachedSize);
                element.writeTo(output);
            }
            super.writeTo(output);
        }
    }

    /**
     * Top-level message: a header record, metadata strings, string groups,
     * item lists and a summary.
     */
    public static final class DocumentMessage extends ExtendableMessage<DocumentMessage> {
        /**
         * Optional ExtendedRecordMessage, field 1, tag 10. A repeated occurrence is merged into
         * the existing instance.
         */
        public ExtendedRecordMessage header;
        /**
         * Optional StringArrayMessage, field 2, tag 18, merged in the same way as header.
         */
        public StringArrayMessage meta;
        /**
         * Repeated StringArrayMessage field 3, tag 26. The default is the shared empty array from
         * StringArrayMessage.getEmpty.
         */
        public StringArrayMessage[] groups;
        /**
         * Repeated ItemListMessage field 4, tag 34. The default comes from
         * ItemListMessage.getEmpty.
         */
        public ItemListMessage[] items;
        /**
         * Optional string field 5, tag 42. A later occurrence replaces an earlier one.
         */
        public String summary;

        /**
         * Leaves the singular fields null, points groups and items at the lazily created shared
         * empty arrays, and marks the size as not computed.
         */
        public DocumentMessage() {
            header = null;
            meta = null;
            groups = StringArrayMessage.getEmpty();
            items = ItemListMessage.getEmpty();
            summary = null;
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * Sizing recurses. Each child's computeSerializedSize also sizes and caches its own
         * children, so one call here stores cachedSize throughout ExtendedRecordMessage,
         * ItemListMessage, FloatArrayMessage and LabeledRefMessage before writeTo runs. The root's
         * own size is returned and not stored.
         */
        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                Message2 element = this.header;
                int tagSize = OutputWriter.computeRawVarint32Size(1 << 3);
                int messageSize = element.computeSerializedSize();
                element.cachedSize = messageSize;
                size += tagSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
            }
            if (this.meta != null) {
                Message2 element = this.meta;
                int tagSize = OutputWriter.computeRawVarint32Size(2 << 3);
                int messageSize = element.computeSerializedSize();
                element.cachedSize = messageSize;
                size += tagSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
            }
            if (this.groups != null && this.groups.length > 0) {
                for (int i = 0; i < this.groups.length; ++i) {
                    Message2 element = this.groups[i];
                    if (element != null) {
                        int z = 3;
                        int tagSize = OutputWriter.computeRawVarint32Size(z << 3);
                        int messageSize = element.computeSerializedSize();
                        element.cachedSize = messageSize;
                        size += tagSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
                    }
                }
            }
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; ++i) {
                    Message2 element = this.items[i];
                    if (element != null) {
                        int z = 4;
                        int tagSize = OutputWriter.computeRawVarint32Size(z << 3);
                        int messageSize = element.computeSerializedSize();
                        element.cachedSize = messageSize;
                        size += tagSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
                    }
                }
            }
            if (this.summary != null) {
                String element = this.summary;
                int tagSize = OutputWriter.computeRawVarint32Size(5 << 3);
                int elementSize = OutputWriter.encodedLength(element);
                size += tagSize + elementSize + OutputWriter.computeRawVarint32Size(elementSize);
            }
            return size;
        }

        /**
         * Merges into this document. header and meta are reused when present, groups and items are
         * appended, and summary is replaced.
         */
        @Override
        public final Message2 mergeFrom(InputReader input) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Creates header only when it is absent, so that several tag-10
                        // occurrences merge into a single record.
                        if (this.header == null) {
                            this.header = new ExtendedRecordMessage();
                        }
                        input.readMessage(this.header);
                        break;
                    }
                    case 18: {
                        if (this.meta == null) {
                            this.meta = new StringArrayMessage();
                        }
                        input.readMessage(this.meta);
                        break;
                    }
                    case 26: {
                        // Appends the parsed StringArrayMessages after any existing groups. The
                        // last one is read outside the loop so that the next tag is left for the
                        // outer readTag.
                        int fieldArrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 26);
                        int i = (this.groups == null) ? 0 : this.groups.length;
                        StringArrayMessage[] fieldArray = new StringArrayMessage[i + fieldArrayLength];
                        if (i != 0) {
                            System.arraycopy(this.groups, 0, fieldArray, 0, i);
                        }
                        while (i < fieldArray.length - 1) {
                            fieldArray[i] = new StringArrayMessage();
                            input.readMessage(fieldArray[i]);
                            input.readTag();
                            i++;
                        }
                        fieldArray[i] = new StringArrayMessage();
                        input.readMessage(fieldArray[i]);
                        this.groups = fieldArray;
                        break;
                    }
                    case 34: {
                        // Appends the parsed ItemListMessages after any existing items, in the
                        // same way as groups.
                        int fieldArrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 34);
                        int i = (this.items == null) ? 0 : this.items.length;
                        ItemListMessage[] fieldArray = new ItemListMessage[i + fieldArrayLength];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, fieldArray, 0, i);
                        }
                        while (i < fieldArray.length - 1) {
                            fieldArray[i] = new ItemListMessage();
                            input.readMessage(fieldArray[i]);
                            input.readTag();
                            i++;
                        }
                        fieldArray[i] = new ItemListMessage();
                        input.readMessage(fieldArray[i]);
                        this.items = fieldArray;
                        break;
                    }
                    case 42: {
                        this.summary = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Writes header, meta, groups, items and summary in field order, each sub-message with a
         * length prefix taken from its cachedSize. The size is computed here for any child whose
         * cache is still negative, and super.writeTo comes last.
         */
        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            if (this.header != null) {
                Message2 element = this.header;
                output.writeRawVarint32(10);
                if (element.cachedSize < 0) {
                    element.cachedSize = element.computeSerializedSize();
                }
                output.writeRawVarint32(element.cachedSize);
                element.writeTo(output);
            }
            if (this.meta != null) {
                Message2 element = this.meta;
                output.writeRawVarint32(18);
                if (element.cachedSize < 0) {
                    element.cachedSize = element.computeSerializedSize();
                }
                output.writeRawVarint32(element.cachedSize);
                element.writeTo(output);
            }
            if (this.groups != null && this.groups.length > 0) {
                for (int i = 0; i < this.groups.length; ++i) {
                    Message2 element = this.groups[i];
                    if (element != null) {
                        output.writeRawVarint32(26);
                        if (element.cachedSize < 0) {
                            element.cachedSize = element.computeSerializedSize();
                        }
                        output.writeRawVarint32(element.cachedSize);
                        element.writeTo(output);
                    }
                }
            }
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; ++i) {
                    Message2 element = this.items[i];
                    if (element != null) {
                        output.writeRawVarint32(34);
                        if (element.cachedSize < 0) {
                            element.cachedSize = element.computeSerializedSize();
                        }
                        output.writeRawVarint32(element.cachedSize);
                        element.writeTo(output);
                    }
                }
            }
            if (this.summary != null) {
                String element = this.summary;
                output.writeRawVarint32(42);
                output.writeString(element);
            }
            super.writeTo(output);
        }
    }

}
