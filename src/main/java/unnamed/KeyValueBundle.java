/*
 * Models a recursive key/value tree in protocol-buffer wire format. A bundle is a repeated list of
 * KeyedEntry (field 1), and each entry pairs a string key with a Value. A Value may hold a
 * boolean, an int, a double, a string, a ValueList of further Values or a whole child
 * KeyValueBundle. Sizing walks the tree and stores every nested message's size in its cachedSize,
 * and writeTo descends the same way, using those cached sizes as length prefixes. mergeFrom
 * recurses through readMessage into new or existing children, and repeated fields are appended to
 * rather than replaced.
 */
package unnamed;

public final class KeyValueBundle extends ExtendableMessage<KeyValueBundle> {
    /**
     * Starts as the shared empty KeyedEntry array; entries keep input order, and duplicate keys
     * are all kept because nothing here compares them.
     */
    private KeyedEntry[] entries;

    public KeyValueBundle() {
        entries = KeyedEntry.emptyArray();
        cachedSize = -1;
    }
    @Override
    protected final int computeSerializedSize() {
        int result = super.computeSerializedSize();
        if (entries != null && entries.length > 0) {
            for (Message2 e : entries) {
                if (e != null) {
                    // Each non-null entry costs its tag, a length varint and its body; e.g. two
                    // entries of 4 and 6 bytes add (1+1+4) + (1+1+6) = 14.
                    int tagSize = OutputWriter.computeRawVarint32Size(8);
                    int size = e.computeSerializedSize();
                    e.cachedSize = size;
                    result += tagSize + (size + OutputWriter.computeRawVarint32Size(size));
                }
            }
        }
        return result;
    }
    @Override
    public final Message2 mergeFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Old entries are copied to the front and arrayLength new ones are parsed
                    // after them; e.g. 1 held plus 2 parsed gives a 3-slot array.
                    int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 10);
                    KeyedEntry[] item;
                    int i = (item = entries) == null ? 0 : item.length;
                    item = new KeyedEntry[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(entries, 0, item, 0, i);
                    }
                    while (i < item.length - 1) {
                        item[i] = new KeyedEntry();
                        input.readMessage(item[i]);
                        // Consumes the tag of the following entry; only the last entry leaves its
                        // following tag for the outer loop.
                        input.readTag();
                        i++;
                    }
                    item[i] = new KeyedEntry();
                    input.readMessage(item[i]);
                    entries = item;
                    break;
                }
                default:
                    // Parsing stops when the superclass does not store an unrecognised field.
                    if (!super.storeUnknownField(input, tag))
                    { return this; }
            }

        }
    }
    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (entries != null && entries.length > 0) {
            for (Message2 e : entries) {
                if (e != null) {
                    output.writeRawVarint32(10);
                    if (e.cachedSize < 0) {
                        e.cachedSize = e.computeSerializedSize();
                    }
                    output.writeRawVarint32(e.cachedSize);
                    e.writeTo(output);
                }
            }
        }
        super.writeTo(output);
    }

    /**
     * One key/value pair: key is field 1 as a string and value is field 2 as a nested Value.
     * Either may be null, and a null one is skipped in both size and output.
     */
    public static final class KeyedEntry extends ExtendableMessage<KeyedEntry> {
        /**
         * Shared zero-length array built once on demand; the volatile field and the recheck under
         * LAZY_INIT_LOCK give concurrent first callers the same instance, and a zero-length array
         * has no slots that could be changed.
         */
        private static volatile KeyedEntry[] instances;
        private String key;
        private Value value;

        public KeyedEntry() {
            key = null;
            value = null;
            cachedSize = -1;
        }
        public static KeyedEntry[] emptyArray() {
            if (instances == null) {
                synchronized (Internal2.LAZY_INIT_LOCK) {
                    if (instances == null) {
                        instances = new KeyedEntry[0];
                    }
                }
            }
            return instances;
        }
        @Override
        protected final int computeSerializedSize() {
            int result = super.computeSerializedSize();
            if (key != null) {
                int tagSize = OutputWriter.computeRawVarint32Size(8);
                int length = OutputWriter.encodedLength((CharSequence) key);
                // e.g. a 3-byte key adds 1 + 1 + 3 = 5 bytes.
                result += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
            }
            if (value != null) {
                Message2 message = value;
                int tagSize = OutputWriter.computeRawVarint32Size(16);
                int size = message.computeSerializedSize();
                message.cachedSize = size;
                result += tagSize + (size + OutputWriter.computeRawVarint32Size(size));
            }
            return result;
        }
        @Override
        public final Message2 mergeFrom(InputReader input) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // A repeated key tag replaces the earlier key, whereas a repeated value
                        // tag merges into the same Value object.
                        key = input.readString();
                        break;
                    case 18:
                        if (value == null) {
                            value = new Value();
                        }
                        input.readMessage(value);
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag))
                        { return this; }
                }

            }
        }
        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            if (key != null) {
                output.writeRawVarint32(10);
                output.writeString(key);
            }
            if (value != null) {
                Message2 message = value;
                output.writeRawVarint32(18);
                if (message.cachedSize < 0) {
                    message.cachedSize = message.computeSerializedSize();
                }
                output.writeRawVarint32(message.cachedSize);
                message.writeTo(output);
            }
            super.writeTo(output);
        }
    }

    /**
     * Up to six optional alternatives, each written only when non-null: flag (field 1, varint),
     * count (field 2, varint), ratio (field 3, fixed 64-bit), label (field 4, string), nested
     * (field 5, ValueList) and children (field 6, KeyValueBundle). Nothing prevents several being
     * set at once, and every one that is set is written, in field order.
     */
    public static final class Value extends ExtendableMessage<Value> {
        private static volatile Value[] instances;
        /**
         * Boxed types let null mean absent, so a false flag or a zero count is still written when
         * set.
         */
        private Boolean flag;
        private Integer count;
        private Double ratio;
        private String label;
        private ValueList nested;
        private KeyValueBundle children;

        public Value() {
            flag = null;
            count = null;
            ratio = null;
            label = null;
            nested = null;
            children = null;
            cachedSize = -1;
        }
        public static Value[] emptyArray() {
            if (instances == null) {
                synchronized (Internal2.LAZY_INIT_LOCK) {
                    if (instances == null) {
                        instances = new Value[0];
                    }
                }
            }
            return instances;
        }
        @Override
        protected final int computeSerializedSize() {
            int result = super.computeSerializedSize();
            if (flag != null) {
                // A boolean is one value byte, 0 or 1, after a one-byte tag, so this adds 2.
                result += 1 + OutputWriter.computeRawVarint32Size(8);
            }
            if (count != null) {
                int intValue = count;
                int tagSize = OutputWriter.computeRawVarint32Size(16);
                int valueSize;
                // e.g. count 300 needs two varint bytes, so the field adds 3; any negative count
                // adds 11.
                if (intValue >= 0) {
                    valueSize = OutputWriter.computeRawVarint32Size(intValue);
                } else {
                    // negative values are written as 64-bit varints
                    valueSize = 10;
                }
                result += valueSize + tagSize;
            }
            if (ratio != null) {
                // A double is 8 fixed bytes plus the one-byte tag 25, 9 in all.
                result += 8 + OutputWriter.computeRawVarint32Size(24);
            }
            if (label != null) {
                int tagSize = OutputWriter.computeRawVarint32Size(32);
                int length = OutputWriter.encodedLength((CharSequence) label);
                result += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
            }
            if (nested != null) {
                Message2 message = nested;
                int tagSize = OutputWriter.computeRawVarint32Size(40);
                int size = message.computeSerializedSize();
                message.cachedSize = size;
                result += tagSize + (size + OutputWriter.computeRawVarint32Size(size));
            }
            // children is itself a KeyValueBundle, so this call recurses through the whole
            // subtree, caching a size at each level before this level adds it up.
            if (children != null) {
                Message2 message = children;
                int tagSize = OutputWriter.computeRawVarint32Size(48);
                int size = message.computeSerializedSize();
                message.cachedSize = size;
                result += tagSize + (size + OutputWriter.computeRawVarint32Size(size));
            }
            return result;
        }
        @Override
        public final Message2 mergeFrom(InputReader input) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Any nonzero varint is read as true.
                        flag = input.readRawVarint32() != 0;
                        break;
                    case 16:
                        count = input.readRawVarint32();
                        break;
                    case 25:
                        // Tag 25 is field 3 with wire type 1: eight little-endian bytes holding
                        // the double's IEEE 754 bit pattern.
                        ratio = Double.longBitsToDouble(input.readRawLittleEndian64());
                        break;
                    case 34:
                        label = input.readString();
                        break;
                    case 42:
                        // Repeated nested or children fields merge into the existing child rather
                        // than replacing it.
                        if (nested == null) {
                            nested = new ValueList();
                        }
                        input.readMessage(nested);
                        break;
                    case 50:
                        if (children == null) {
                            children = new KeyValueBundle();
                        }
                        input.readMessage(children);
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag))
                        { return this; }

                }

            }
        }
        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            if (flag != null) {
                boolean booleanValue = flag;
                output.writeRawVarint32(8);
                byte raw = (byte) (booleanValue ? 1 : 0);
                // single raw byte written straight into the buffer
                if (!output.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                }
                output.buffer.put(raw);
            }
            if (count != null) {
                int intValue = count;
                output.writeRawVarint32(16);
                if (intValue >= 0) {
                    output.writeRawVarint32(intValue);
                } else {
                    output.writeRawVarint64((long) intValue);
                }
            }
            if (ratio != null) {
                double doubleValue = ratio;
                output.writeRawVarint32(25);
                // Writing the raw bits keeps values such as negative zero and infinities exact
                // when read back through longBitsToDouble.
                output.writeRawLittleEndian64(Double.doubleToLongBits(doubleValue));
            }
            if (label != null) {
                output.writeRawVarint32(34);
                output.writeString(label);
            }
            if (nested != null) {
                Message2 message = nested;
                // Tag 42 is field 5 length-delimited; the nested list's cached size becomes its
                // length prefix.
                output.writeRawVarint32(42);
                if (message.cachedSize < 0) {
                    message.cachedSize = message.computeSerializedSize();
                }
                output.writeRawVarint32(message.cachedSize);
                message.writeTo(output);
            }
            if (children != null) {
                Message2 message = children;
                // Tag 50 is field 6; the recursion into the child bundle uses the sizes cached
                // during computeSerializedSize when they are present.
                output.writeRawVarint32(50);
                if (message.cachedSize < 0) {
                    message.cachedSize = message.computeSerializedSize();
                }
                output.writeRawVarint32(message.cachedSize);
                message.writeTo(output);
            }
            super.writeTo(output);
        }
    }

    /**
     * A repeated list of Value messages under field 1, letting a Value hold an array of further
     * Values.
     */
    public static final class ValueList extends ExtendableMessage<ValueList> {
        private Value[] values;

        public ValueList() {
            // Shares the array from Value.emptyArray; mergeFrom assigns a new array and never
            // writes into the shared one.
            values = Value.emptyArray();
            cachedSize = -1;
        }
        @Override
        protected final int computeSerializedSize() {
            int result = super.computeSerializedSize();
            if (values != null && values.length > 0) {
                for (Message2 e : values) {
                    if (e != null) {
                        int tagSize = OutputWriter.computeRawVarint32Size(8);
                        int size = e.computeSerializedSize();
                        e.cachedSize = size;
                        result += tagSize + (size + OutputWriter.computeRawVarint32Size(size));
                    }
                }
            }
            return result;
        }
        @Override
        public final Message2 mergeFrom(InputReader input) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Same append scheme: existing values are copied in front, and readTag
                        // runs between new values so that only the last leaves its following tag
                        // for the outer loop.
                        int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 10);
                        Value[] item;
                        int i = (item = values) == null ? 0 : item.length;
                        item = new Value[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(values, 0, item, 0, i);
                        }
                        while (i < item.length - 1) {
                            item[i] = new Value();
                            input.readMessage(item[i]);
                            input.readTag();
                            i++;
                        }
                        item[i] = new Value();
                        input.readMessage(item[i]);
                        values = item;
                        break;
                    }
                    default:
                        if (!super.storeUnknownField(input, tag))
                        { return this; }
                }

            }
        }
        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            if (values != null && values.length > 0) {
                for (Message2 e : values) {
                    if (e != null) {
                        // Each non-null Value becomes its own tag 10 entry with a length prefix.
                        output.writeRawVarint32(10);
                        if (e.cachedSize < 0) {
                            e.cachedSize = e.computeSerializedSize();
                        }
                        output.writeRawVarint32(e.cachedSize);
                        e.writeTo(output);
                    }
                }
            }
            super.writeTo(output);
        }
    }
}
