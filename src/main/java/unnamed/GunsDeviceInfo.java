/*
 * Serializes and parses a message with three enum-like int fields, four strings, two nested
 * messages, a repeated list of Item messages and a boxed int. Integer.MIN_VALUE marks an unset int
 * field and null marks an unset string, message or flags value, and only set fields are sized and
 * written. computeSerializedSize stores every child's size in that child's cachedSize, and writeTo
 * writes that value as the length prefix, so sizing must follow the last change to any child.
 * mergeFrom accepts only listed values for the enum-like fields and keeps any other value as an
 * unknown field. Item is a one-string message with a lazily created shared empty array.
 */
package unnamed;

public final class GunsDeviceInfo extends ExtendableMessage<GunsDeviceInfo> {

    /**
     * Parsing stores only values 0 to 14 here; Integer.MIN_VALUE means unset, and a field holding
     * it is not written.
     */
    public int kind;

    public String label;

    public String title;

    private String hint;

    /**
     * Parsing stores only values 1 to 4 here; Integer.MIN_VALUE means unset.
     */
    private int priority;

    /**
     * Parsing stores only values 0 to 3 here; Integer.MIN_VALUE means unset.
     */
    private int level;

    private EmptyMessage nested;
    private Item[] items;
    private Item footer;
    /**
     * The value is boxed so that null can mean unset, which lets every int value, including
     * Integer.MIN_VALUE, be stored and written.
     */
    private Integer flags;

    public GunsDeviceInfo() {
        kind = Integer.MIN_VALUE;
        label = null;
        priority = Integer.MIN_VALUE;
        title = null;
        hint = null;
        level = Integer.MIN_VALUE;
        nested = null;
        // The list starts as Item's shared empty array, so the list loops emit nothing until items
        // are parsed or assigned.
        items = Item.emptyArray();
        footer = null;
        flags = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int dataSize = 0;
        // Negative int32 values are always encoded as 10-byte varints.
        if (this.kind != Integer.MIN_VALUE) {
            int kindValue = this.kind;
            // A kind of 5 costs 1 + 1 = 2 bytes, while a kind of -1 costs 1 + 10 = 11 bytes.
            dataSize = OutputWriter.computeRawVarint32Size(8) + (kindValue >= 0 ? OutputWriter.computeRawVarint32Size(kindValue) : 10);
            size += dataSize;
        }
        if (this.label != null) {
            String labelValue = this.label;
            dataSize = OutputWriter.computeRawVarint32Size(16);
            int labelLength = OutputWriter.encodedLength(((CharSequence) labelValue));
            dataSize += labelLength + OutputWriter.computeRawVarint32Size(labelLength);
            size += dataSize;
        }
        if (this.priority != Integer.MIN_VALUE) {
            int priorityValue = this.priority;
            dataSize = OutputWriter.computeRawVarint32Size(24) + (priorityValue >= 0 ? OutputWriter.computeRawVarint32Size(priorityValue) : 10);
            size += dataSize;
        }
        if (this.title != null) {
            String titleValue = this.title;
            dataSize = OutputWriter.computeRawVarint32Size(32);
            int titleLength = OutputWriter.encodedLength(((CharSequence) titleValue));
            dataSize += titleLength + OutputWriter.computeRawVarint32Size(titleLength);
            size += dataSize;
        }
        if (this.level != Integer.MIN_VALUE) {
            int levelValue = this.level;
            dataSize = OutputWriter.computeRawVarint32Size(40) + (levelValue >= 0 ? OutputWriter.computeRawVarint32Size(levelValue) : 10);
            size += dataSize;
        }
        if (this.nested != null) {
            Message2 nestedMessage = this.nested;
            dataSize = OutputWriter.computeRawVarint32Size(48);
            int nestedSize = nestedMessage.computeSerializedSize();
            // The child's size is cached here so that writeTo can write the length prefix without
            // sizing the child again.
            nestedMessage.cachedSize = nestedSize;
            dataSize += nestedSize + OutputWriter.computeRawVarint32Size(nestedSize);
            size += dataSize;
        }
        if (this.hint != null) {
            String hintValue = this.hint;
            dataSize = OutputWriter.computeRawVarint32Size(56);
            int hintLength = OutputWriter.encodedLength(((CharSequence) hintValue));
            dataSize += hintLength + OutputWriter.computeRawVarint32Size(hintLength);
            size += dataSize;
        }
        // Each non-null Item adds its own tag, a length prefix and its body, so an Item whose body
        // is 6 bytes adds 1 + 1 + 6 = 8 bytes; null entries add nothing.
        if ((this.items != null) && (this.items.length > 0)) {
            dataSize = 0;
            int index = 0;
            while (index < this.items.length) {
                Item item = this.items[index];
                if (item != null) {
                    int tagSize = OutputWriter.computeRawVarint32Size(72);
                    int itemSize = item.computeSerializedSize();
                    item.cachedSize = itemSize;
                    dataSize += tagSize + (itemSize + OutputWriter.computeRawVarint32Size(itemSize));
                }
                ++index;
            }
            size += dataSize;
        }
        if (this.footer != null) {
            Message2 footerMessage = this.footer;
            dataSize = OutputWriter.computeRawVarint32Size(80);
            int footerSize = footerMessage.computeSerializedSize();
            footerMessage.cachedSize = footerSize;
            dataSize += footerSize + OutputWriter.computeRawVarint32Size(footerSize);
            size += dataSize;
        }
        if (this.flags != null) {
            int flagsValue = this.flags.intValue();
            // Unlike the sentinel fields, flags may hold any int, and a negative value costs 1 +
            // 10 = 11 bytes.
            dataSize = OutputWriter.computeRawVarint32Size(88) + (flagsValue >= 0 ? OutputWriter.computeRawVarint32Size(flagsValue) : 10);
            size += dataSize;
        }
        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
        Message2 result;
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: {
                    result = this;
                    break;
                }
                case 8: {
                    // The value's offset from the buffer start is saved before the read, so an
                    // unlisted value can be rewound and read again as an unknown field.
                    int position = input.bufferPos - input.bufferStart;
                    int value = input.readInt32();
                    switch (value) {
                        case 0: 
                        case 1: 
                        case 2: 
                        case 3: 
                        case 4: 
                        case 5: 
                        case 6: 
                        case 7: 
                        case 8: 
                        case 9: 
                        case 10: 
                        case 11: 
                        case 12: 
                        case 13: 
                        case 14: {
                            this.kind = value;
                            continue;
                        }
                        default: {
                            // Unknown enum value: rewind and keep it as an unknown field.
                            input.rewindToPositionAndTag(position, input.lastTag);
                            // The return value is ignored here, and parsing goes on with the next
                            // tag either way.
                            this.storeUnknownField(input, tag);
                            continue;
                        }
                    }
                }
                case 18: {
                    this.label = input.readString();
                    continue;
                }
                case 24: {
                    int position = input.bufferPos - input.bufferStart;
                    int value = input.readInt32();
                    switch (value) {
                        // Unlike kind and level, 0 is not accepted here, so a priority of 0 is
                        // kept as an unknown field.
                        case 1: 
                        case 2: 
                        case 3: 
                        case 4: {
                            this.priority = value;
                            continue;
                        }
                    }
                    // Any value outside 1 to 4 falls out of the switch to this point.
                    input.rewindToPositionAndTag(position, input.lastTag);
                    this.storeUnknownField(input, 24);
                    continue;
                }
                case 34: {
                    this.title = input.readString();
                    continue;
                }
                case 40: {
                    int position = input.bufferPos - input.bufferStart;
                    int value = input.readInt32();
                    switch (value) {
                        case 0: 
                        case 1: 
                        case 2: 
                        case 3: {
                            this.level = value;
                            continue;
                        }
                    }
                    input.rewindToPositionAndTag(position, input.lastTag);
                    this.storeUnknownField(input, 40);
                    continue;
                }
                case 50: {
                    // A repeated occurrence of field 6 merges into the existing nested message
                    // instead of replacing it.
                    if (this.nested == null) {
                        this.nested = new EmptyMessage();
                    }
                    input.readMessage(this.nested);
                    continue;
                }
                case 58: {
                    this.hint = input.readString();
                    continue;
                }
                case 74: {
                    // Existing items are copied to the front and the new run is appended, so
                    // repeated occurrences build up the list; the tags read between elements are
                    // not checked.
                    int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 74);
                    int existing = (this.items == null) ? 0 : this.items.length;
                    Item[] newItems = new Item[arrayLength + existing];
                    if (existing != 0) {
                        System.arraycopy(this.items, 0, newItems, 0, existing);
                    }
                    int index;
                    for (index = existing; index < (newItems.length + -1); ++index) {
                        newItems[index] = new Item();
                        input.readMessage(newItems[index]);
                        input.readTag();
                    }
                    // The last element is read without consuming the following tag.
                    newItems[index] = new Item();
                    input.readMessage(newItems[index]);
                    this.items = newItems;
                    continue;
                }
                case 82: {
                    // A repeated occurrence of field 10 merges into the existing footer instead of
                    // replacing it.
                    if (this.footer == null) {
                        this.footer = new Item();
                    }
                    input.readMessage(this.footer);
                    continue;
                }
                case 88: {
                    // Any int32 is stored here, with no range check.
                    this.flags = Integer.valueOf(input.readInt32());
                    continue;
                }
                default: {
                    if (this.storeUnknownField(input, tag)) {
                        continue;
                    }

                    result = this;
                    break;
                }
            }

            break;
        }

        return result;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        Message2 child;
        if (this.kind != Integer.MIN_VALUE) {
            int kindValue = this.kind;
            output.writeRawVarint32(8);
            if (kindValue >= 0) {
                output.writeRawVarint32(kindValue);
            }
            else {
                // A negative value is sign-extended to 64 bits and written as a 10-byte varint,
                // which matches the size computed above.
                output.writeRawVarint64(((long) kindValue));
            }
        }

        if (this.label != null) {
            String labelValue = this.label;
            output.writeRawVarint32(18);
            output.writeString(labelValue);
        }

        if (this.priority != Integer.MIN_VALUE) {
            int priorityValue = this.priority;
            output.writeRawVarint32(24);
            if (priorityValue >= 0) {
                output.writeRawVarint32(priorityValue);
            }
            else {
                output.writeRawVarint64(((long) priorityValue));
            }
        }

        if (this.title != null) {
            String titleValue = this.title;
            output.writeRawVarint32(34);
            output.writeString(titleValue);
        }

        if (this.level != Integer.MIN_VALUE) {
            int levelValue = this.level;
            output.writeRawVarint32(40);
            if (levelValue >= 0) {
                output.writeRawVarint32(levelValue);
            }
            else {
                output.writeRawVarint64(((long) levelValue));
            }
        }

        if (this.nested != null) {
            Message2 nestedMessage = this.nested;
            output.writeRawVarint32(50);
            // The size is recomputed only when none is cached, so a stale size from an earlier
            // computeSerializedSize would be written as it stands.
            if (nestedMessage.cachedSize < 0) {
                nestedMessage.cachedSize = nestedMessage.computeSerializedSize();
            }

            output.writeRawVarint32(nestedMessage.cachedSize);
            nestedMessage.writeTo(output);
        }

        if (this.hint != null) {
            String hintValue = this.hint;
            output.writeRawVarint32(58);
            output.writeString(hintValue);
        }

        if ((this.items != null) && (this.items.length > 0)) {
            Item[] itemArray = this.items;
            int count = itemArray.length;
            int index = 0;
            while (index < count) {
                child = itemArray[index];
                if (child != null) {
                    output.writeRawVarint32(74);
                    // Null entries are skipped, the same way sizing skips them, so the length
                    // prefixes and the output agree.
                    if (child.cachedSize < 0) {
                        child.cachedSize = child.computeSerializedSize();
                    }

                    output.writeRawVarint32(child.cachedSize);
                    child.writeTo(output);
                }

                ++index;
            }
        }

        if (this.footer != null) {
            child = this.footer;
            output.writeRawVarint32(82);
            if (child.cachedSize < 0) {
                child.cachedSize = child.computeSerializedSize();
            }

            output.writeRawVarint32(child.cachedSize);
            child.writeTo(output);
        }

        if (this.flags != null) {
            int flagsValue = this.flags.intValue();
            output.writeRawVarint32(88);
            if (flagsValue >= 0) {
                output.writeRawVarint32(flagsValue);
            }
            else {
                output.writeRawVarint64(((long) flagsValue));
            }
        }

        // Unknown fields and extensions are written after all known fields.
        super.writeTo(output);
    }

    public static final class Item extends ExtendableMessage<Item> {

        /**
         * The field is volatile so that the unsynchronized read in emptyArray sees a fully created
         * array.
         */
        private static volatile Item[] emptyArrayCache;
        private String name;

        public Item() {
            this.name = null;
            this.cachedSize = -1;
        }

        // Lazily creates the shared empty array.
        public static Item[] emptyArray() {
            // The first check skips locking once the array exists, and the second check under
            // Internal2.LAZY_INIT_LOCK keeps two threads from each creating an array.
            if (Item.emptyArrayCache == null) {
                synchronized (Internal2.LAZY_INIT_LOCK) {
                    if (Item.emptyArrayCache == null) {
                        Item.emptyArrayCache = new Item[0];
                    }
                }
            }

            return Item.emptyArrayCache;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.name != null) {
                String nameValue = this.name;
                int tagSize = OutputWriter.computeRawVarint32Size(8);
                int nameLength = OutputWriter.encodedLength(((CharSequence) nameValue));
                // A 4-byte name adds 1 tag byte + 1 length byte + 4 data bytes = 6 bytes.
                size += tagSize + (nameLength + OutputWriter.computeRawVarint32Size(nameLength));
            }

            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader input) {
            Message2 result;
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        result = this;
                        break;
                    }
                    default: {
                        // Any tag other than 10 is kept as an unknown field, and parsing stops
                        // only when storeUnknownField returns false or the tag is 0.
                        if (this.storeUnknownField(input, tag)) {
                            continue;
                        }
                        result = this;
                        break;
                    }
                    case 10: {
                        this.name = input.readString();
                        continue;
                    }
                }

                break;
            }

            return result;
        }

        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            // Only a non-null name is written, and the superclass then appends unknown fields and
            // extensions.
            if (this.name != null) {
                String nameValue = this.name;
                output.writeRawVarint32(10);
                output.writeString(nameValue);
            }

            super.writeTo(output);
        }
    }

}
