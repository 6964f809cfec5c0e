/*
 * Reads and writes a tree of nested messages in the protocol buffer wire format. Request2 holds up
 * to five sub-messages, and those nest further messages, strings, small integer codes and one
 * repeated list. Each message class has the same three parts. computeSerializedSize adds up the
 * tag, length and body bytes and stores each child's size in that child's cachedSize. writeTo
 * emits tags and length prefixes, reusing those stored sizes. mergeFrom reads tags until readTag
 * returns 0, filling new fields or merging into existing ones. Pair2 is reused by Settings,
 * Choice, Block and Block.Item, and Link by Settings and Block.
 */
package unnamed;

/**
 * Top-level message with five optional length-delimited sub-message fields, numbered 1 to 5. Each
 * stays null until set or parsed, and null fields are skipped in both sizing and writing.
 */
public final class Request2 extends ExtendableMessage<Request2> {
    /**
     * Field 1, written with tag 10. The four fields below are fields 2 to 5 in declaration order,
     * with tags 18, 26, 34 and 42.
     */
    private Text text = null;
    private Label label = null;
    private Settings settings = null;
    private Block block = null;
    private Choice choice = null;

    public Request2() {
        unknownFieldData = null;
        // -1 means no size has been computed yet; a parent's writeTo computes the size only while
        // this is negative.
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        // Starts from the base class's size because writeTo ends with super.writeTo, so the two
        // totals cover the same bytes.
        int size = super.computeSerializedSize();
        if (text != null) {
            Message2 item = text;
            // The tag size is taken from the field number shifted left by three (8 for field 1),
            // not from the written tag 10. The wire type fills only the low three bits, so both
            // varints have the same length, here one byte.
            int fieldSize = OutputWriter.computeRawVarint32Size(8);
            // Stores the child's size so that writeTo can reuse it for the length prefix instead
            // of measuring again.
            item.cachedSize = item.computeSerializedSize();
            // A nested message costs tag plus length varint plus body. A 5-byte Text body gives 1
            // + 1 + 5 = 7 bytes, and a 200-byte body needs a 2-byte length, giving 1 + 2 + 200 =
            // 203.
            size += fieldSize + (item.cachedSize + OutputWriter.computeRawVarint32Size(item.cachedSize));
        }
        if (label != null) {
            Message2 item = label;
            int fieldSize = OutputWriter.computeRawVarint32Size(16);
            item.cachedSize = item.computeSerializedSize();
            size += fieldSize + (item.cachedSize + OutputWriter.computeRawVarint32Size(item.cachedSize));
        }
        if (settings != null) {
            Message2 item = settings;
            int fieldSize = OutputWriter.computeRawVarint32Size(24);
            item.cachedSize = item.computeSerializedSize();
            size += fieldSize + (item.cachedSize + OutputWriter.computeRawVarint32Size(item.cachedSize));
        }
        if (block != null) {
            Message2 item = block;
            int fieldSize = OutputWriter.computeRawVarint32Size(32);
            item.cachedSize = item.computeSerializedSize();
            size += fieldSize + (item.cachedSize + OutputWriter.computeRawVarint32Size(item.cachedSize));
        }
        if (choice != null) {
            Message2 item = choice;
            // 40 is 5 << 3, which has the same one-byte varint length as the tag 42 that writeTo
            // emits.
            int fieldSize = OutputWriter.computeRawVarint32Size(40);
            item.cachedSize = item.computeSerializedSize();
            size += fieldSize + (item.cachedSize + OutputWriter.computeRawVarint32Size(item.cachedSize));
        }
        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader in) {
        // Reads one tag per pass until readTag yields 0. A message field seen twice is merged into
        // the instance created the first time, not replaced.
        while (true) {
            int tag = in.readTag();
            switch (tag) {
                // Tag 0 means no further tag is available, which ends this message.
                case 0:
                    return this;

                // Tag 10 is field 1 with wire type 2, that is (1 << 3) | 2, a length-prefixed
                // message read into the Text created on first sight.
                case 10: {
                    if (text == null) text = new Text();
                    in.readMessage(text);
                    break;
                }

                case 18: {
                    if (label == null) label = new Label();
                    in.readMessage(label);
                    break;
                }

                case 26: {
                    if (settings == null) settings = new Settings();
                    in.readMessage(settings);
                    break;
                }

                case 34: {
                    if (block == null) block = new Block();
                    in.readMessage(block);
                    break;
                }

                case 42: {
                    if (choice == null) choice = new Choice();
                    in.readMessage(choice);
                    break;
                }

                default: {
                    // Any other tag goes to the base class. When it returns false, parsing stops
                    // and the message read so far is returned.
                    if (!super.storeUnknownField(in, tag)) return this;
                    break;
                }
            }
        }
    }

    /**
     * Writes the fields in ascending field-number order, each as tag, length and body, so the
     * bytes follow the same order that computeSerializedSize counted them in.
     */
    @Override
    public final void writeTo(OutputWriter out) throws OutputWriter.BufferOverflowException {
        if (text != null) {
            Text value = text;
            out.writeRawVarint32(10);
            // Uses a size already stored by an earlier computeSerializedSize; only a child still
            // at -1 is measured here. The length prefix therefore matches the last size computed,
            // so sizing the whole tree first keeps prefixes and bodies in step.
            if (value.cachedSize < 0) value.cachedSize = value.computeSerializedSize();
            out.writeRawVarint32(value.cachedSize);
            value.writeTo(out);
        }
        if (label != null) {
            Label value = label;
            out.writeRawVarint32(18);
            if (value.cachedSize < 0) value.cachedSize = value.computeSerializedSize();
            out.writeRawVarint32(value.cachedSize);
            value.writeTo(out);
        }
        if (settings != null) {
            Settings value = settings;
            out.writeRawVarint32(26);
            if (value.cachedSize < 0) value.cachedSize = value.computeSerializedSize();
            out.writeRawVarint32(value.cachedSize);
            value.writeTo(out);
        }
        if (block != null) {
            Block value = block;
            out.writeRawVarint32(34);
            if (value.cachedSize < 0) value.cachedSize = value.computeSerializedSize();
            out.writeRawVarint32(value.cachedSize);
            value.writeTo(out);
        }
        if (choice != null) {
            Choice value = choice;
            out.writeRawVarint32(42);
            if (value.cachedSize < 0) value.cachedSize = value.computeSerializedSize();
            out.writeRawVarint32(value.cachedSize);
            value.writeTo(out);
        }
        // The base class's output goes after all declared fields, which matches starting the size
        // count from super.computeSerializedSize.
        super.writeTo(out);
    }

    /**
     * Sub-message holding a Link in field 1, a Pair2 in field 2 and an integer code in field 3,
     * which mergeFrom keeps only when it is 0 or 1.
     */
    public static final class Settings extends ExtendableMessage<Settings> {
        private Link link = null;
        private Pair2 pair = null;
        /**
         * Field 3 (varint tag 24). Null means absent, so a set value of 0 is still written.
         */
        private Integer mode = null;

        public Settings() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (link != null) {
                Link item = link;
                int fieldSize = OutputWriter.computeRawVarint32Size(8);
                item.cachedSize = item.computeSerializedSize();
                size += fieldSize + (item.cachedSize + OutputWriter.computeRawVarint32Size(item.cachedSize));
            }
            if (pair != null) {
                Pair2 item = pair;
                int fieldSize = OutputWriter.computeRawVarint32Size(16);
                item.cachedSize = item.computeSerializedSize();
                size += fieldSize + (item.cachedSize + OutputWriter.computeRawVarint32Size(item.cachedSize));
            }
            if (mode != null) {
                int item = mode;
                int fieldSize = OutputWriter.computeRawVarint32Size(24);
                // A non-negative int costs its own varint length, one byte for 0 or 1. A negative
                // int is counted as 10 bytes because writeTo sign-extends it to a 64-bit varint.
                // With mode 1 this adds 1 + 1 = 2.
                size += (item >= 0 ? OutputWriter.computeRawVarint32Size(item) : 10) + fieldSize;
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader in) {
            while (true) {
                int tag = in.readTag();
                switch (tag) {
                    case 0:
                        return this;

                    case 10: {
                        if (link == null) link = new Link();
                        in.readMessage(link);
                        break;
                    }

                    case 18: {
                        if (pair == null) pair = new Pair2();
                        in.readMessage(pair);
                        break;
                    }

                    case 24: {
                        // Records the value's offset relative to the buffer start, just after its
                        // tag, so the reader can be moved back to it if the value is not accepted.
                        int start = in.bufferPos - in.bufferStart;
                        int v = in.readInt32();
                        // Only 0 and 1 are stored in mode. Reading 2, for example, leaves mode as
                        // it was.
                        switch (v) {
                            case 0:
                            case 1:
                                mode = v;
                                break;

                            default:
                                // Moves back to the recorded offset with the tag just read and
                                // passes the field to storeUnknownField. A value outside the
                                // accepted set is handled like an unrecognised tag instead of
                                // being stored in mode.
                                in.rewindToPositionAndTag(start, in.lastTag);
                                storeUnknownField(in, tag);
                        }
                        break;
                    }

                    default: {
                        if (!super.storeUnknownField(in, tag)) return this;
                        break;
                    }
                }
            }
        }

        @Override
        public final void writeTo(OutputWriter out) throws OutputWriter.BufferOverflowException {
            if (link != null) {
                Link value = link;
                out.writeRawVarint32(10);
                if (value.cachedSize < 0) value.cachedSize = value.computeSerializedSize();
                out.writeRawVarint32(value.cachedSize);
                value.writeTo(out);
            }
            if (pair != null) {
                Pair2 value = pair;
                out.writeRawVarint32(18);
                if (value.cachedSize < 0) value.cachedSize = value.computeSerializedSize();
                out.writeRawVarint32(value.cachedSize);
                value.writeTo(out);
            }
            if (mode != null) {
                int value = mode;
                out.writeRawVarint32(24);
                if (value >= 0) {
                    out.writeRawVarint32(value);
                } else {
                    // The cast keeps the sign, so a negative int is written as a 10-byte varint,
                    // matching the 10 counted in computeSerializedSize. For example, -1 becomes
                    // ten bytes after the tag.
                    out.writeRawVarint64((long) value);
                }
            }
            super.writeTo(out);
        }
    }

    /**
     * Sub-message with one optional string in field 1 (tag 10).
     */
    public static final class Label extends ExtendableMessage<Label> {
        private String value = null;

        public Label() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (value != null) {
                String item = value;
                int fieldSize = OutputWriter.computeRawVarint32Size(8);
                // The string's encoded byte length, not its char count, sizes the body. A string
                // encoding to 3 bytes costs 1 tag + 1 length + 3 = 5.
                int dataSize = OutputWriter.encodedLength((CharSequence) item);
                size += fieldSize + (dataSize + OutputWriter.computeRawVarint32Size(dataSize));
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader in) {
            while (true) {
                int tag = in.readTag();
                switch (tag) {
                    case 0:
                        return this;

                    case 10: {
                        // A repeated field 1 overwrites the earlier string, so the last value read
                        // is kept.
                        value = in.readString();
                        break;
                    }

                    default: {
                        if (!super.storeUnknownField(in, tag)) return this;
                        break;
                    }
                }
            }
        }

        @Override
        public final void writeTo(OutputWriter out) throws OutputWriter.BufferOverflowException {
            if (value != null) {
                String value = this.value;
                out.writeRawVarint32(10);
                // computeSerializedSize counts a length varint for this field, and no separate
                // length is written here the way it is for message fields.
                out.writeString(value);
            }
            super.writeTo(out);
        }
    }

    /**
     * Sub-message of two optional strings in fields 1 and 2 (tags 10 and 18). Settings and Choice
     * hold it in field 1 or 2, Block in field 2, and Block.Item in field 2.
     */
    public static final class Pair2 extends ExtendableMessage<Pair2> {
        private String first = null;
        private String second = null;

        public Pair2() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (first != null) {
                String item = first;
                int fieldSize = OutputWriter.computeRawVarint32Size(8);
                int dataSize = OutputWriter.encodedLength((CharSequence) item);
                size += fieldSize + (dataSize + OutputWriter.computeRawVarint32Size(dataSize));
            }
            if (second != null) {
                String item = second;
                int fieldSize = OutputWriter.computeRawVarint32Size(16);
                int dataSize = OutputWriter.encodedLength((CharSequence) item);
                size += fieldSize + (dataSize + OutputWriter.computeRawVarint32Size(dataSize));
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader in) {
            while (true) {
                int tag = in.readTag();
                switch (tag) {
                    case 0:
                        return this;

                    case 10: {
                        // Each string field is replaced by the latest value read, never appended.
                        first = in.readString();
                        break;
                    }

                    case 18: {
                        second = in.readString();
                        break;
                    }

                    default: {
                        if (!super.storeUnknownField(in, tag)) return this;
                        break;
                    }
                }
            }
        }

        @Override
        public final void writeTo(OutputWriter out) throws OutputWriter.BufferOverflowException {
            if (first != null) {
                String value = this.first;
                out.writeRawVarint32(10);
                out.writeString(value);
            }
            // The second string always follows the first, matching the order in which their sizes
            // were added.
            if (second != null) {
                String value = this.second;
                out.writeRawVarint32(18);
                out.writeString(value);
            }
            super.writeTo(out);
        }
    }

    /**
     * Sub-message with an optional Pair2 in field 1 and an optional Count in field 2, both
     * length-delimited.
     */
    public static final class Choice extends ExtendableMessage<Choice> {
        private Pair2 pair = null;
        private Count count = null;

        public Choice() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (pair != null) {
                Pair2 item = pair;
                int fieldSize = OutputWriter.computeRawVarint32Size(8);
                item.cachedSize = item.computeSerializedSize();
                size += fieldSize + (item.cachedSize + OutputWriter.computeRawVarint32Size(item.cachedSize));
            }
            if (count != null) {
                Count item = count;
                int fieldSize = OutputWriter.computeRawVarint32Size(16);
                item.cachedSize = item.computeSerializedSize();
                size += fieldSize + (item.cachedSize + OutputWriter.computeRawVarint32Size(item.cachedSize));
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader in) {
            while (true) {
                int tag = in.readTag();
                switch (tag) {
                    case 0:
                        return this;

                    case 10: {
                        if (pair == null) pair = new Pair2();
                        in.readMessage(pair);
                        break;
                    }

                    case 18: {
                        // Count is created on first sight; later tag-18 entries merge into the
                        // same instance.
                        if (count == null) count = new Count();
                        in.readMessage(count);
                        break;
                    }

                    default: {
                        if (!super.storeUnknownField(in, tag)) return this;
                        break;
                    }
                }
            }
        }

        @Override
        public final void writeTo(OutputWriter out) throws OutputWriter.BufferOverflowException {
            if (pair != null) {
                Pair2 value = pair;
                out.writeRawVarint32(10);
                if (value.cachedSize < 0) value.cachedSize = value.computeSerializedSize();
                out.writeRawVarint32(value.cachedSize);
                value.writeTo(out);
            }
            if (count != null) {
                Count value = count;
                out.writeRawVarint32(18);
                if (value.cachedSize < 0) value.cachedSize = value.computeSerializedSize();
                out.writeRawVarint32(value.cachedSize);
                value.writeTo(out);
            }
            super.writeTo(out);
        }

        /**
         * Holds one optional int32 in field 1 (varint tag 8) with no range check when read.
         */
        public static final class Count extends ExtendableMessage<Count> {
            private Integer number = null;

            public Count() {
                unknownFieldData = null;
                cachedSize = -1;
            }

            @Override
            protected final int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (number != null) {
                    int item = number;
                    int fieldSize = OutputWriter.computeRawVarint32Size(8);
                    // A number of 300 needs a 2-byte varint, giving 2 + 1 = 3 bytes; -5 gives 10 +
                    // 1 = 11.
                    size += (item >= 0 ? OutputWriter.computeRawVarint32Size(item) : 10) + fieldSize;
                }
                return size;
            }

            @Override
            public final Message2 mergeFrom(InputReader in) {
                while (true) {
                    int tag = in.readTag();
                    switch (tag) {
                        case 0:
                            return this;

                        case 8: {
                            // Any int32 is accepted here, including negatives, which writeTo then
                            // emits as 10-byte varints.
                            number = in.readInt32();
                            break;
                        }

                        default: {
                            if (!super.storeUnknownField(in, tag)) return this;
                            break;
                        }
                    }
                }
            }

            @Override
            public final void writeTo(OutputWriter out) throws OutputWriter.BufferOverflowException {
                if (number != null) {
                    int value = number;
                    out.writeRawVarint32(8);
                    if (value >= 0) {
                        out.writeRawVarint32(value);
                    } else {
                        // Sign extension to long makes the negative case exactly the 10 bytes
                        // counted in computeSerializedSize.
                        out.writeRawVarint64((long) value);
                    }
                }
                super.writeTo(out);
            }
        }
    }

    /**
     * Two optional strings in fields 1 and 2, laid out like Pair2 but as a separate type. Settings
     * and Block hold it in field 1.
     */
    public static final class Link extends ExtendableMessage<Link> {
        private String first = null;
        private String second = null;

        public Link() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (first != null) {
                String item = first;
                int fieldSize = OutputWriter.computeRawVarint32Size(8);
                int dataSize = OutputWriter.encodedLength((CharSequence) item);
                size += fieldSize + (dataSize + OutputWriter.computeRawVarint32Size(dataSize));
            }
            if (second != null) {
                String item = second;
                int fieldSize = OutputWriter.computeRawVarint32Size(16);
                int dataSize = OutputWriter.encodedLength((CharSequence) item);
                size += fieldSize + (dataSize + OutputWriter.computeRawVarint32Size(dataSize));
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader in) {
            while (true) {
                int tag = in.readTag();
                switch (tag) {
                    case 0:
                        return this;

                    case 10: {
                        // Later values for the same field replace earlier ones.
                        first = in.readString();
                        break;
                    }

                    case 18: {
                        second = in.readString();
                        break;
                    }

                    default: {
                        if (!super.storeUnknownField(in, tag)) return this;
                        break;
                    }
                }
            }
        }

        @Override
        public final void writeTo(OutputWriter out) throws OutputWriter.BufferOverflowException {
            if (first != null) {
                String value = this.first;
                out.writeRawVarint32(10);
                out.writeString(value);
            }
            if (second != null) {
                String value = this.second;
                out.writeRawVarint32(18);
                out.writeString(value);
            }
            super.writeTo(out);
        }
    }

    /**
     * One optional string in field 1, the same layout as Label. Request2 holds it in field 1.
     */
    public static final class Text extends ExtendableMessage<Text> {
        private String value = null;

        public Text() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (value != null) {
                String item = value;
                int fieldSize = OutputWriter.computeRawVarint32Size(8);
                int dataSize = OutputWriter.encodedLength((CharSequence) item);
                size += fieldSize + (dataSize + OutputWriter.computeRawVarint32Size(dataSize));
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader in) {
            while (true) {
                int tag = in.readTag();
                switch (tag) {
                    case 0:
                        return this;

                    case 10: {
                        // A repeated field 1 replaces the stored string.
                        value = in.readString();
                        break;
                    }

                    default: {
                        if (!super.storeUnknownField(in, tag)) return this;
                        break;
                    }
                }
            }
        }

        @Override
        public final void writeTo(OutputWriter out) throws OutputWriter.BufferOverflowException {
            if (value != null) {
                String value = this.value;
                out.writeRawVarint32(10);
                out.writeString(value);
            }
            super.writeTo(out);
        }
    }

    /**
     * Sub-message with six fields: a Link (1), a Pair2 (2), a mode code kept only as 0 or 1 (3), a
     * flag code kept only as 0 to 3 (4), a repeated Item list (5) and a Group (6).
     */
    public static final class Block extends ExtendableMessage<Block> {
        private Link link = null;
        private Pair2 group = null;
        /**
         * Starts as the shared empty array from Item.defaultItems, so it is not null after
         * construction. mergeFrom replaces it with a new array rather than writing into it, so the
         * shared instance is never filled.
         */
        private Item[] items = Item.defaultItems();
        private Integer mode = null;
        private Integer flag = null;
        private Group group2 = null;

        public Block() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (link != null) {
                Link item = link;
                int fieldSize = OutputWriter.computeRawVarint32Size(8);
                item.cachedSize = item.computeSerializedSize();
                size += fieldSize + (item.cachedSize + OutputWriter.computeRawVarint32Size(item.cachedSize));
            }
            if (group != null) {
                Pair2 item = group;
                int fieldSize = OutputWriter.computeRawVarint32Size(16);
                item.cachedSize = item.computeSerializedSize();
                size += fieldSize + (item.cachedSize + OutputWriter.computeRawVarint32Size(item.cachedSize));
            }
            if (mode != null) {
                int item = mode;
                int fieldSize = OutputWriter.computeRawVarint32Size(24);
                // mode and flag are sized the same way: varint length for non-negative values and
                // 10 bytes for negative ones, plus one tag byte.
                size += (item >= 0 ? OutputWriter.computeRawVarint32Size(item) : 10) + fieldSize;
            }
            if (flag != null) {
                int item = flag;
                int fieldSize = OutputWriter.computeRawVarint32Size(32);
                size += (item >= 0 ? OutputWriter.computeRawVarint32Size(item) : 10) + fieldSize;
            }
            // Each non-null element counts as its own tag, length and body. Null slots are skipped
            // here and in writeTo alike. Two Items with 2- and 4-byte bodies add (1 + 1 + 2) + (1
            // + 1 + 4) = 10.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Item item = items[i];
                    if (item != null) {
                        int fieldSize = OutputWriter.computeRawVarint32Size(40);
                        item.cachedSize = item.computeSerializedSize();
                        size += fieldSize + (item.cachedSize + OutputWriter.computeRawVarint32Size(item.cachedSize));
                    }
                }
            }
            if (group2 != null) {
                Group item = group2;
                // 48 is 6 << 3, the tag size for field 6, which is written as tag 50.
                int fieldSize = OutputWriter.computeRawVarint32Size(48);
                item.cachedSize = item.computeSerializedSize();
                size += fieldSize + (item.cachedSize + OutputWriter.computeRawVarint32Size(item.cachedSize));
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader in) {
            while (true) {
                int tag = in.readTag();
                switch (tag) {
                    case 0:
                        return this;

                    case 10: {
                        if (link == null) link = new Link();
                        in.readMessage(link);
                        break;
                    }

                    case 18: {
                        if (group == null) group = new Pair2();
                        in.readMessage(group);
                        break;
                    }

                    case 24: {
                        // Offset of the value just after its tag, kept for moving back if the
                        // value is not accepted.
                        int start = in.bufferPos - in.bufferStart;
                        int v = in.readInt32();
                        switch (v) {
                            case 0:
                            case 1:
                                mode = v;
                                break;

                            default:
                                in.rewindToPositionAndTag(start, in.lastTag);
                                storeUnknownField(in, tag);
                        }
                        break;
                    }

                    case 32: {
                        int start = in.bufferPos - in.bufferStart;
                        int v = in.readInt32();
                        // Only 0 to 3 are stored in flag. Values such as 4 or -1 go to
                        // unknown-field handling after the reader moves back.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                flag = v;
                                break;

                            default:
                                in.rewindToPositionAndTag(start, in.lastTag);
                                storeUnknownField(in, tag);
                        }
                        break;
                    }

                    case 42: {
                        // n is how many entries the loop below reads. The readTag calls between
                        // entries consume tags without checking them, so n must count only entries
                        // that follow one another with tag 42, starting with the current one.
                        int n = FieldUtil.getRepeatedFieldArrayLength(in, 42);
                        int i = (items == null ? 0 : items.length);
                        // New entries are appended after the existing ones. With 2 existing Items
                        // and n = 3, the array has 5 slots and the old Items keep slots 0 and 1.
                        Item[] array = new Item[i + n];
                        if (i != 0) {
                            System.arraycopy(items, 0, array, 0, i);
                        }
                        // Continuing the example, slots 2 and 3 are read here, and each read is
                        // followed by readTag to consume the next entry's tag.
                        for (; i < array.length - 1; i++) {
                            array[i] = new Item();
                            in.readMessage(array[i]);
                            in.readTag();
                        }
                        // The last slot, 4 in the example, is read without consuming a tag
                        // afterwards, so the outer loop's readTag sees whatever follows the run.
                        array[i] = new Item();
                        in.readMessage(array[i]);
                        // The field is switched to the new array only after every entry in the run
                        // has been read.
                        items = array;
                        break;
                    }

                    case 50: {
                        if (group2 == null) group2 = new Group();
                        in.readMessage(group2);
                        break;
                    }

                    default: {
                        if (!super.storeUnknownField(in, tag)) return this;
                        break;
                    }
                }
            }
        }

        @Override
        public final void writeTo(OutputWriter out) throws OutputWriter.BufferOverflowException {
            if (link != null) {
                Link value = link;
                out.writeRawVarint32(10);
                if (value.cachedSize < 0) value.cachedSize = value.computeSerializedSize();
                out.writeRawVarint32(value.cachedSize);
                value.writeTo(out);
            }
            if (group != null) {
                Pair2 value = group;
                out.writeRawVarint32(18);
                if (value.cachedSize < 0) value.cachedSize = value.computeSerializedSize();
                out.writeRawVarint32(value.cachedSize);
                value.writeTo(out);
            }
            if (mode != null) {
                int value = mode;
                out.writeRawVarint32(24);
                if (value >= 0) {
                    out.writeRawVarint32(value);
                } else {
                    out.writeRawVarint64((long) value);
                }
            }
            if (flag != null) {
                int value = flag;
                out.writeRawVarint32(32);
                if (value >= 0) {
                    out.writeRawVarint32(value);
                } else {
                    out.writeRawVarint64((long) value);
                }
            }
            // Items are written in array order, one tag-42 record per non-null element, so a
            // reader sees them as a run of repeated entries.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Item value = items[i];
                    if (value != null) {
                        out.writeRawVarint32(42);
                        if (value.cachedSize < 0) value.cachedSize = value.computeSerializedSize();
                        out.writeRawVarint32(value.cachedSize);
                        value.writeTo(out);
                    }
                }
            }
            if (group2 != null) {
                Group value = group2;
                out.writeRawVarint32(50);
                if (value.cachedSize < 0) value.cachedSize = value.computeSerializedSize();
                out.writeRawVarint32(value.cachedSize);
                value.writeTo(out);
            }
            super.writeTo(out);
        }

        /**
         * Element of Block's repeated field 5: an integer code in field 1 kept only as 0, 1 or 2,
         * and an optional Pair2 in field 2.
         */
        public static final class Item extends ExtendableMessage<Item> {
            private Integer mode = null;
            private Pair2 pair = null;

            public Item() {
                unknownFieldData = null;
                cachedSize = -1;
            }

            /**
             * Shared empty array handed out by defaultItems and built once on first use. It is
             * volatile so that a thread reading it without the lock sees a fully assigned
             * reference.
             */
            private static volatile Item[] cache;

            /**
             * Double-checked initialization. The unlocked check skips Internal2.LAZY_INIT_LOCK
             * once the array exists, and the second check inside the lock means only one thread
             * assigns it. Every caller receives the same zero-length instance.
             */
            public static Item[] defaultItems() {
                if (cache == null) {
                    synchronized (Internal2.LAZY_INIT_LOCK) {
                        if (cache == null) {
                            cache = new Item[] {};
                        }
                    }
                }
                return cache;
            }

            @Override
            protected final int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (mode != null) {
                    int item = mode;
                    int fieldSize = OutputWriter.computeRawVarint32Size(8);
                    size += (item >= 0 ? OutputWriter.computeRawVarint32Size(item) : 10) + fieldSize;
                }
                if (pair != null) {
                    Pair2 item = pair;
                    int fieldSize = OutputWriter.computeRawVarint32Size(16);
                    item.cachedSize = item.computeSerializedSize();
                    size += fieldSize + (item.cachedSize + OutputWriter.computeRawVarint32Size(item.cachedSize));
                }
                return size;
            }

            @Override
            public final Message2 mergeFrom(InputReader in) {
                while (true) {
                    int tag = in.readTag();
                    switch (tag) {
                        case 0:
                            return this;

                        case 8: {
                            // Offset of the value, used to move back when the code is outside 0 to
                            // 2.
                            int start = in.bufferPos - in.bufferStart;
                            int v = in.readInt32();
                            // Only 0, 1 and 2 are stored. A 3, for example, is passed to
                            // storeUnknownField and mode keeps its earlier value.
                            switch (v) {
                                case 0:
                                case 1:
                                case 2:
                                    mode = v;
                                    break;

                                default:
                                    in.rewindToPositionAndTag(start, in.lastTag);
                                    storeUnknownField(in, tag);
                            }
                            break;
                        }

                        case 18: {
                            if (pair == null) pair = new Pair2();
                            in.readMessage(pair);
                            break;
                        }

                        default: {
                            if (!super.storeUnknownField(in, tag)) return this;
                            break;
                        }
                    }
                }
            }

            @Override
            public final void writeTo(OutputWriter out) throws OutputWriter.BufferOverflowException {
                if (mode != null) {
                    int value = mode;
                    // Field 1 with wire type 0 gives tag 8. Negative values take the 64-bit branch
                    // below, as counted in computeSerializedSize.
                    out.writeRawVarint32(8);
                    if (value >= 0) {
                        out.writeRawVarint32(value);
                    } else {
                        out.writeRawVarint64((long) value);
                    }
                }
                if (pair != null) {
                    Pair2 value = pair;
                    out.writeRawVarint32(18);
                    if (value.cachedSize < 0) value.cachedSize = value.computeSerializedSize();
                    out.writeRawVarint32(value.cachedSize);
                    value.writeTo(out);
                }
                super.writeTo(out);
            }
        }

        /**
         * Block's field 6: a nested Mode in field 1, a level code kept only as 0 to 3 in field 2,
         * and an int32 flag in field 3 that is stored without a range check.
         */
        public static final class Group extends ExtendableMessage<Group> {
            private Mode mode = null;
            private Integer level = null;
            private Integer flag = null;

            public Group() {
                unknownFieldData = null;
                cachedSize = -1;
            }

            @Override
            protected final int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (mode != null) {
                    Mode item = mode;
                    int fieldSize = OutputWriter.computeRawVarint32Size(8);
                    item.cachedSize = item.computeSerializedSize();
                    size += fieldSize + (item.cachedSize + OutputWriter.computeRawVarint32Size(item.cachedSize));
                }
                if (level != null) {
                    int item = level;
                    int fieldSize = OutputWriter.computeRawVarint32Size(16);
                    // Same varint sizing as the other integer fields. A level of 3 adds 1 + 1 = 2.
                    size += (item >= 0 ? OutputWriter.computeRawVarint32Size(item) : 10) + fieldSize;
                }
                if (flag != null) {
                    int item = flag;
                    int fieldSize = OutputWriter.computeRawVarint32Size(24);
                    size += (item >= 0 ? OutputWriter.computeRawVarint32Size(item) : 10) + fieldSize;
                }
                return size;
            }

            @Override
            public final Message2 mergeFrom(InputReader in) {
                while (true) {
                    int tag = in.readTag();
                    switch (tag) {
                        case 0:
                            return this;

                        case 10: {
                            if (mode == null) mode = new Mode();
                            in.readMessage(mode);
                            break;
                        }

                        case 16: {
                            // Offset recorded before reading, used to move back if the level is
                            // outside 0 to 3.
                            int start = in.bufferPos - in.bufferStart;
                            int v = in.readInt32();
                            switch (v) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    level = v;
                                    break;

                                default:
                                    in.rewindToPositionAndTag(start, in.lastTag);
                                    storeUnknownField(in, tag);
                            }
                            break;
                        }

                        case 24: {
                            // Unlike level, flag stores any int32 read, negative values included.
                            flag = in.readInt32();
                            break;
                        }

                        default: {
                            if (!super.storeUnknownField(in, tag)) return this;
                            break;
                        }
                    }
                }
            }

            @Override
            public final void writeTo(OutputWriter out) throws OutputWriter.BufferOverflowException {
                if (mode != null) {
                    Mode value = mode;
                    out.writeRawVarint32(10);
                    if (value.cachedSize < 0) value.cachedSize = value.computeSerializedSize();
                    out.writeRawVarint32(value.cachedSize);
                    value.writeTo(out);
                }
                // level is written only when set, so an absent level and a level of 0 stay
                // distinguishable on the wire.
                if (level != null) {
                    int value = level;
                    out.writeRawVarint32(16);
                    if (value >= 0) {
                        out.writeRawVarint32(value);
                    } else {
                        out.writeRawVarint64((long) value);
                    }
                }
                if (flag != null) {
                    int value = flag;
                    out.writeRawVarint32(24);
                    if (value >= 0) {
                        out.writeRawVarint32(value);
                    } else {
                        out.writeRawVarint64((long) value);
                    }
                }
                super.writeTo(out);
            }

            /**
             * Wraps one integer code in field 1 that mergeFrom keeps only when it is 0, 1 or 2.
             */
            public static final class Mode extends ExtendableMessage<Mode> {
                private Integer value = null;

                public Mode() {
                    unknownFieldData = null;
                    cachedSize = -1;
                }

                @Override
                protected final int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (value != null) {
                        int item = value;
                        int fieldSize = OutputWriter.computeRawVarint32Size(8);
                        // A stored code of 0 to 2 always fits in one varint byte, so this adds 2.
                        // A negative value, which mergeFrom never stores, would count as 11.
                        size += (item >= 0 ? OutputWriter.computeRawVarint32Size(item) : 10) + fieldSize;
                    }
                    return size;
                }

                @Override
                public final Message2 mergeFrom(InputReader in) {
                    while (true) {
                        int tag = in.readTag();
                        switch (tag) {
                            case 0:
                                return this;

                            case 8: {
                                // Offset of the value just after tag 8, used to move back when the
                                // code is not accepted.
                                int start = in.bufferPos - in.bufferStart;
                                int v = in.readInt32();
                                switch (v) {
                                    case 0:
                                    case 1:
                                    case 2:
                                        value = v;
                                        break;

                                    default:
                                        // An unaccepted code is passed to storeUnknownField
                                        // instead of being stored, so value keeps any earlier
                                        // accepted code.
                                        in.rewindToPositionAndTag(start, in.lastTag);
                                        storeUnknownField(in, tag);
                                }
                                break;
                            }

                            default: {
                                if (!super.storeUnknownField(in, tag)) return this;
                                break;
                            }
                        }
                    }
                }

                @Override
                public final void writeTo(OutputWriter out) throws OutputWriter.BufferOverflowException {
                    if (value != null) {
                        // The local copy shadows the field so the boxed value is unboxed once
                        // before the sign test.
                        int value = this.value;
                        out.writeRawVarint32(8);
                        if (value >= 0) {
                            out.writeRawVarint32(value);
                        } else {
                            out.writeRawVarint64((long) value);
                        }
                    }
                    super.writeTo(out);
                }
            }
        }
    }

}
