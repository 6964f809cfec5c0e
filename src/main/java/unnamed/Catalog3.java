/*
 * Defines the message classes for a list of records. RecordList holds a repeated Record plus an
 * Attributes summary. Each Record carries strings, varint ints, a repeated Item, and nested
 * Attributes, Severity and EnvelopeMessages.Envelope messages. As in the other message classes,
 * computeSerializedSize sums tag, length and value bytes for non-null fields, writeTo emits the
 * fields by field number before the base-class data, and mergeFrom reads tags until 0 or a refused
 * tag. Several int fields accept only a fixed range on input, and an out-of-range value is rewound
 * and handed to storeUnknownField instead of being set. Repeated fields grow on each read and
 * start from a shared zero-length array.
 */
package unnamed;

public interface Catalog3 {

    /**
     * Carries one optional enum-like level as field 1, which mergeFrom accepts only in the range
     * -1 to 17.
     */
    public final class Severity extends ExtendableMessage<Severity> {
        private Integer level = null;

        public Severity() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.level != null) {
                int intValue = this.level.intValue();
                int tagSize = OutputWriter.computeRawVarint32Size(8);
                int valueSize;
                if (intValue >= 0) {
                    valueSize = OutputWriter.computeRawVarint32Size(intValue);
                } else {
                    // A negative level is counted as a 10-byte sign-extended varint, so a level of
                    // -1 costs 1 tag byte + 10 = 11 bytes, while a level of 17 costs 2.
                    valueSize = 10;
                }
                size += valueSize + tagSize;
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader inputReader) {
            while (true) {
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        break;
                    case 8: {
                        // The offset is taken before the value is read, so the rewind below lands
                        // on the value's first byte and storeUnknownField can read the tag and
                        // value again.
                        int position = inputReader.bufferPos - inputReader.bufferStart;
                        int value = inputReader.readRawVarint32();
                        switch (value) {
                            case -1:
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
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                                // An accepted value replaces any earlier level. This continue,
                                // like the one below, resumes the outer read loop, so the outer
                                // case 8 never falls through into default.
                                this.level = Integer.valueOf(value);
                                continue;
                            default:
                                // unknown enum value: step back and keep it as an unknown field
                                inputReader.rewindToPositionAndTag(position, inputReader.lastTag);
                                // Values outside the range, such as 18 or -2, leave level as it
                                // was.
                                storeUnknownField(inputReader, tag);
                                continue;
                        }
                    }
                    default:
                        if (!super.storeUnknownField(inputReader, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }

        @Override
        public final void writeTo(OutputWriter outputWriter) throws OutputWriter.BufferOverflowException {
            if (this.level != null) {
                int intValue = this.level.intValue();
                outputWriter.writeRawVarint32(8);
                // mergeFrom is the only code here that sets level and it stores only -1 to 17, so
                // -1 is the only value that reaches the 64-bit branch.
                if (intValue >= 0) {
                    outputWriter.writeRawVarint32(intValue);
                } else {
                    outputWriter.writeRawVarint64((long) intValue);
                }
            }
            super.writeTo(outputWriter);
        }
    }

    /**
     * Holds a repeated Record as field 1 and an optional Attributes summary as field 2.
     */
    public final class RecordList extends ExtendableMessage<RecordList> {
        /**
         * Defaults to the shared zero-length array from Record.emptyArray rather than null, so an
         * empty list needs no allocation, though the null checks below still accept a null array.
         */
        private Record[] records = Record.emptyArray();
        private AttributeMessages.Attributes summary = null;

        public RecordList() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.records != null && this.records.length > 0) {
                for (int i = 0; i < this.records.length; i++) {
                    Message2 record = this.records[i];
                    // Null elements are skipped here and in writeTo alike, so they add no bytes
                    // and the size matches what is written.
                    if (record != null) {
                        int tagSize = OutputWriter.computeRawVarint32Size(8);
                        int length = record.computeSerializedSize();
                        record.cachedSize = length;
                        size += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
                    }
                }
            }
            if (this.summary != null) {
                Message2 summaryMessage = this.summary;
                int tagSize = OutputWriter.computeRawVarint32Size(16);
                int length = summaryMessage.computeSerializedSize();
                summaryMessage.cachedSize = length;
                size += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader inputReader) {
            while (true) {
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        break;
                    case 10: {
                        // count is taken as the number of records in this run of tag 10. The new
                        // array holds the old records followed by the new ones, so repeated reads
                        // append rather than replace.
                        int count = FieldUtil.getRepeatedFieldArrayLength(inputReader, 10);
                        int length = this.records == null ? 0 : this.records.length;
                        Record[] recordArr = new Record[(count + length)];
                        if (length != 0) {
                            System.arraycopy(this.records, 0, recordArr, 0, length);
                        }
                        // Every record except the last is followed by a readTag that consumes the
                        // next tag-10 header. The last record is read below, outside the loop, so
                        // the outer loop's readTag sees the tag that follows the run. For example,
                        // 2 existing records and a count of 3 give an array of 5: indices 2 and 3
                        // are read here and index 4 below.
                        while (length < recordArr.length - 1) {
                            recordArr[length] = new Record();
                            inputReader.readMessage(recordArr[length]);
                            inputReader.readTag();
                            length++;
                        }
                        recordArr[length] = new Record();
                        inputReader.readMessage(recordArr[length]);
                        this.records = recordArr;
                        continue;
                    }
                    case 18:
                        // The summary is created only on its first occurrence, and later
                        // occurrences merge into the same object.
                        if (this.summary == null) {
                            this.summary = new AttributeMessages.Attributes();
                        }
                        inputReader.readMessage(this.summary);
                        continue;
                    default:
                        if (!super.storeUnknownField(inputReader, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }

        @Override
        public final void writeTo(OutputWriter outputWriter) throws OutputWriter.BufferOverflowException {
            if (this.records != null && this.records.length > 0) {
                for (int i = 0; i < this.records.length; i++) {
                    Record record = this.records[i];
                    if (record != null) {
                        // Records are written in array order, each as its own field-1 entry, which
                        // is the order mergeFrom appends them in.
                        outputWriter.writeMessage(1, record);
                    }
                }
            }
            if (this.summary != null) {
                outputWriter.writeMessage(2, this.summary);
            }
            super.writeTo(outputWriter);
        }
    }

    /**
     * Carries one optional string, text, as field 1 (tag 10).
     */
    public final class Item extends ExtendableMessage<Item> {
        /**
         * A zero-length array created on first use and shared as the default for every Record's
         * entries. volatile makes the reference written under the lock visible to threads that
         * read it without the lock.
         */
        private static volatile Item[] _emptyArray;
        private String text = null;

        public Item() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * The null check runs once outside and once inside the lock, so only the first caller
         * allocates and later callers skip locking entirely.
         */
        public static Item[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (Internal2.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Item[0];
                    }
                }
            }
            return _emptyArray;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.text != null) {
                String str = this.text;
                int tagSize = OutputWriter.computeRawVarint32Size(8);
                int length = OutputWriter.encodedLength((CharSequence) str);
                // A 3-byte text costs 1 tag byte + 1 length byte + 3 = 5 bytes.
                size += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader inputReader) {
            while (true) {
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        break;
                    case 10:
                        // A repeated tag 10 replaces the earlier text, so the last value read
                        // wins.
                        this.text = inputReader.readString();
                        continue;
                    default:
                        if (!super.storeUnknownField(inputReader, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }

        @Override
        public final void writeTo(OutputWriter outputWriter) throws OutputWriter.BufferOverflowException {
            if (this.text != null) {
                outputWriter.writeString(1, this.text);
            }
            super.writeTo(outputWriter);
        }
    }

    /**
     * Carries sixteen fields numbered 1 to 16, one of them repeated. The int fields are varints,
     * and layout, rotation and opacity accept only fixed ranges on input.
     */
    public final class Record extends ExtendableMessage<Record> {
        private static volatile Record[] _emptyArray;
        private String title = null;
        private String subtitle = null;
        private Integer rank = null;
        private Integer width = null;
        private Integer height = null;
        private Integer offsetX = null;
        private Integer offsetY = null;
        private Integer layout = null;
        /**
         * Starts as the shared empty array from Item.emptyArray, so a record without entries
         * allocates nothing.
         */
        private Item[] entries = Item.emptyArray();
        private AttributeMessages.Attributes meta = null;
        private Catalog3.Severity tuning = null;
        /**
         * Declared as EnvelopeMessages.Envelope, so it is sized, read and written through that
         * class.
         */
        private EnvelopeMessages.Envelope geometry = null;
        private Long deadline = null;
        private Integer rotation = null;
        private Integer opacity = null;
        private Integer zIndex = null;

        public Record() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        public static Record[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (Internal2.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Record[0];
                    }
                }
            }
            return _emptyArray;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.title != null) {
                String str = this.title;
                int tagSize = OutputWriter.computeRawVarint32Size(8);
                int length = OutputWriter.encodedLength((CharSequence) str);
                size += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
            }
            if (this.subtitle != null) {
                String str2 = this.subtitle;
                int tagSize = OutputWriter.computeRawVarint32Size(16);
                int length = OutputWriter.encodedLength((CharSequence) str2);
                size += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
            }
            if (this.rank != null) {
                int intValue = this.rank.intValue();
                int tagSize = OutputWriter.computeRawVarint32Size(24);
                int valueSize;
                if (intValue >= 0) {
                    valueSize = OutputWriter.computeRawVarint32Size(intValue);
                } else {
                    valueSize = 10;
                }
                // Tags from field 3 on are field-times-8 varint tags, so rank uses 24, width 32
                // and height 40, and each tag still takes one byte.
                size += tagSize + valueSize;
            }
            if (this.width != null) {
                int intValue2 = this.width.intValue();
                int tagSize = OutputWriter.computeRawVarint32Size(32);
                int valueSize;
                if (intValue2 >= 0) {
                    valueSize = OutputWriter.computeRawVarint32Size(intValue2);
                } else {
                    valueSize = 10;
                }
                size += tagSize + valueSize;
            }
            if (this.height != null) {
                int intValue3 = this.height.intValue();
                int tagSize = OutputWriter.computeRawVarint32Size(40);
                int valueSize;
                if (intValue3 >= 0) {
                    valueSize = OutputWriter.computeRawVarint32Size(intValue3);
                } else {
                    valueSize = 10;
                }
                size += tagSize + valueSize;
            }
            if (this.offsetX != null) {
                int intValue4 = this.offsetX.intValue();
                // offsetX and offsetY are sized with the 32-bit routine for every value, with no
                // separate 10-byte branch for negatives like the other int fields have. writeTo
                // uses the matching 32-bit writer.
                size += OutputWriter.computeRawVarint32Size(48) + OutputWriter.computeRawVarint32Size(intValue4);
            }
            if (this.offsetY != null) {
                int intValue5 = this.offsetY.intValue();
                size += OutputWriter.computeRawVarint32Size(56) + OutputWriter.computeRawVarint32Size(intValue5);
            }
            if (this.layout != null) {
                int intValue6 = this.layout.intValue();
                int tagSize = OutputWriter.computeRawVarint32Size(64);
                int valueSize;
                if (intValue6 >= 0) {
                    valueSize = OutputWriter.computeRawVarint32Size(intValue6);
                } else {
                    valueSize = 10;
                }
                size += tagSize + valueSize;
            }
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; i++) {
                    Message2 entry = this.entries[i];
                    if (entry != null) {
                        // Each entry costs a one-byte tag, a varint length and its own body, and
                        // the body size is also stored in the entry's cachedSize.
                        int tagSize = OutputWriter.computeRawVarint32Size(72);
                        int length = entry.computeSerializedSize();
                        entry.cachedSize = length;
                        size += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
                    }
                }
            }
            if (this.meta != null) {
                Message2 metaMessage = this.meta;
                int tagSize = OutputWriter.computeRawVarint32Size(80);
                int length = metaMessage.computeSerializedSize();
                metaMessage.cachedSize = length;
                // meta, tuning and geometry each add a one-byte tag, a length prefix and their
                // body, whose size is stored in the child's cachedSize.
                size += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
            }
            if (this.tuning != null) {
                Message2 tuningMessage = this.tuning;
                int tagSize = OutputWriter.computeRawVarint32Size(88);
                int length = tuningMessage.computeSerializedSize();
                tuningMessage.cachedSize = length;
                size += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
            }
            if (this.geometry != null) {
                Message2 geometryMessage = this.geometry;
                int tagSize = OutputWriter.computeRawVarint32Size(96);
                int length = geometryMessage.computeSerializedSize();
                geometryMessage.cachedSize = length;
                size += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
            }
            if (this.deadline != null) {
                long longValue = this.deadline.longValue();
                // deadline is a 64-bit varint, so its cost grows with the value, for example 1 + 1
                // = 2 bytes for a deadline of 100.
                size += OutputWriter.computeRawVarint32Size(104) + OutputWriter.computeRawVarint64Size(longValue);
            }
            if (this.rotation != null) {
                int intValue7 = this.rotation.intValue();
                int tagSize = OutputWriter.computeRawVarint32Size(112);
                int valueSize;
                if (intValue7 >= 0) {
                    valueSize = OutputWriter.computeRawVarint32Size(intValue7);
                } else {
                    valueSize = 10;
                }
                size += tagSize + valueSize;
            }
            if (this.opacity != null) {
                int intValue8 = this.opacity.intValue();
                int tagSize = OutputWriter.computeRawVarint32Size(120);
                int valueSize;
                if (intValue8 >= 0) {
                    valueSize = OutputWriter.computeRawVarint32Size(intValue8);
                } else {
                    valueSize = 10;
                }
                size += tagSize + valueSize;
            }
            if (this.zIndex != null) {
                int intValue9 = this.zIndex.intValue();
                // Field 16 pushes the tag to 128, which needs two varint bytes, so a zIndex of 5
                // costs 2 + 1 = 3 bytes, one more than the same value in fields 3 to 15.
                int tagSize = OutputWriter.computeRawVarint32Size(128);
                int valueSize;
                if (intValue9 >= 0) {
                    valueSize = OutputWriter.computeRawVarint32Size(intValue9);
                } else {
                    valueSize = 10;
                }
                size += tagSize + valueSize;
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader inputReader) {
            while (true) {
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        break;
                    case 10:
                        // Strings and plain ints overwrite earlier values with no check, so the
                        // last occurrence wins.
                        this.title = inputReader.readString();
                        continue;
                    case 18:
                        this.subtitle = inputReader.readString();
                        continue;
                    case 24:
                        this.rank = Integer.valueOf(inputReader.readRawVarint32());
                        continue;
                    case 32:
                        this.width = Integer.valueOf(inputReader.readRawVarint32());
                        continue;
                    case 40:
                        this.height = Integer.valueOf(inputReader.readRawVarint32());
                        continue;
                    case 48:
                        this.offsetX = Integer.valueOf(inputReader.readRawVarint32());
                        continue;
                    case 56:
                        this.offsetY = Integer.valueOf(inputReader.readRawVarint32());
                        continue;
                    case 64: {
                        // Uses the same rewind scheme as Severity.level but accepts only 0 to 6,
                        // so a 7 leaves layout unchanged and goes to storeUnknownField.
                        int position = inputReader.bufferPos - inputReader.bufferStart;
                        int value = inputReader.readRawVarint32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                this.layout = Integer.valueOf(value);
                                continue;
                            default:
                                // unknown enum value: step back and keep it as an unknown field
                                inputReader.rewindToPositionAndTag(position, inputReader.lastTag);
                                storeUnknownField(inputReader, tag);
                                continue;
                        }
                    }
                    case 74: {
                        // Uses the same append scheme as RecordList.records: earlier entries are
                        // kept, and the run of tag-74 items is read into the new slots after them.
                        int count = FieldUtil.getRepeatedFieldArrayLength(inputReader, 74);
                        int length = this.entries == null ? 0 : this.entries.length;
                        Item[] itemArr = new Item[(count + length)];
                        if (length != 0) {
                            System.arraycopy(this.entries, 0, itemArr, 0, length);
                        }
                        while (length < itemArr.length - 1) {
                            itemArr[length] = new Item();
                            inputReader.readMessage(itemArr[length]);
                            inputReader.readTag();
                            length++;
                        }
                        itemArr[length] = new Item();
                        inputReader.readMessage(itemArr[length]);
                        this.entries = itemArr;
                        continue;
                    }
                    case 82:
                        // meta, tuning and geometry reuse an existing instance, so a second
                        // occurrence merges into the first instead of replacing it.
                        if (this.meta == null) {
                            this.meta = new AttributeMessages.Attributes();
                        }
                        inputReader.readMessage(this.meta);
                        continue;
                    case 90:
                        if (this.tuning == null) {
                            this.tuning = new Catalog3.Severity();
                        }
                        inputReader.readMessage(this.tuning);
                        continue;
                    case 98:
                        if (this.geometry == null) {
                            this.geometry = new EnvelopeMessages.Envelope();
                        }
                        inputReader.readMessage(this.geometry);
                        continue;
                    case 104:
                        // deadline is read as a full 64-bit varint, unlike the int fields, which
                        // go through readRawVarint32.
                        this.deadline = Long.valueOf(inputReader.readRawVarint64());
                        continue;
                    case 112: {
                        // rotation accepts only 0 to 3. The offset is saved before the read so the
                        // rewind can return to the value for storeUnknownField.
                        int position2 = inputReader.bufferPos - inputReader.bufferStart;
                        int value2 = inputReader.readRawVarint32();
                        switch (value2) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.rotation = Integer.valueOf(value2);
                                continue;
                            default:
                                inputReader.rewindToPositionAndTag(position2, inputReader.lastTag);
                                storeUnknownField(inputReader, tag);
                                continue;
                        }
                    }
                    case 120: {
                        // opacity accepts 0 to 12 and otherwise uses the same rewind-and-store
                        // path as rotation.
                        int position3 = inputReader.bufferPos - inputReader.bufferStart;
                        int value3 = inputReader.readRawVarint32();
                        switch (value3) {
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
                                this.opacity = Integer.valueOf(value3);
                                continue;
                            default:
                                inputReader.rewindToPositionAndTag(position3, inputReader.lastTag);
                                storeUnknownField(inputReader, tag);
                                continue;
                        }
                    }
                    case 128:
                        // zIndex is stored without a range check. Its tag 128 is the two-byte
                        // varint header of field 16.
                        this.zIndex = Integer.valueOf(inputReader.readRawVarint32());
                        continue;
                    default:
                        if (!super.storeUnknownField(inputReader, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }

        @Override
        public final void writeTo(OutputWriter outputWriter) throws OutputWriter.BufferOverflowException {
            if (this.title != null) {
                outputWriter.writeString(1, this.title);
            }
            if (this.subtitle != null) {
                outputWriter.writeString(2, this.subtitle);
            }
            if (this.rank != null) {
                int intValue = this.rank.intValue();
                // The tag is written as a raw varint before the value, and the sign check picks
                // the same 32-bit or 64-bit path whose byte count computeSerializedSize assumed.
                outputWriter.writeRawVarint32(24);
                if (intValue >= 0) {
                    outputWriter.writeRawVarint32(intValue);
                } else {
                    outputWriter.writeRawVarint64((long) intValue);
                }
            }
            if (this.width != null) {
                int intValue2 = this.width.intValue();
                outputWriter.writeRawVarint32(32);
                if (intValue2 >= 0) {
                    outputWriter.writeRawVarint32(intValue2);
                } else {
                    outputWriter.writeRawVarint64((long) intValue2);
                }
            }
            if (this.height != null) {
                int intValue3 = this.height.intValue();
                outputWriter.writeRawVarint32(40);
                if (intValue3 >= 0) {
                    outputWriter.writeRawVarint32(intValue3);
                } else {
                    outputWriter.writeRawVarint64((long) intValue3);
                }
            }
            if (this.offsetX != null) {
                int intValue4 = this.offsetX.intValue();
                outputWriter.writeRawVarint32(48);
                // offsetX and offsetY use the 32-bit writer whatever their sign, in line with
                // their size computation.
                outputWriter.writeRawVarint32(intValue4);
            }
            if (this.offsetY != null) {
                int intValue5 = this.offsetY.intValue();
                outputWriter.writeRawVarint32(56);
                outputWriter.writeRawVarint32(intValue5);
            }
            if (this.layout != null) {
                int intValue6 = this.layout.intValue();
                outputWriter.writeRawVarint32(64);
                if (intValue6 >= 0) {
                    outputWriter.writeRawVarint32(intValue6);
                } else {
                    outputWriter.writeRawVarint64((long) intValue6);
                }
            }
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; i++) {
                    Item item = this.entries[i];
                    if (item != null) {
                        // Entries go out in array order as separate field-9 messages, with null
                        // elements skipped as in the size computation.
                        outputWriter.writeMessage(9, item);
                    }
                }
            }
            if (this.meta != null) {
                outputWriter.writeMessage(10, this.meta);
            }
            if (this.tuning != null) {
                outputWriter.writeMessage(11, this.tuning);
            }
            if (this.geometry != null) {
                // geometry is written as field 12, after meta (field 10) and tuning (field 11),
                // keeping output in field-number order.
                outputWriter.writeMessage(12, this.geometry);
            }
            if (this.deadline != null) {
                long longValue = this.deadline.longValue();
                outputWriter.writeRawVarint32(104);
                outputWriter.writeRawVarint64(longValue);
            }
            if (this.rotation != null) {
                int intValue7 = this.rotation.intValue();
                outputWriter.writeRawVarint32(112);
                if (intValue7 >= 0) {
                    outputWriter.writeRawVarint32(intValue7);
                } else {
                    outputWriter.writeRawVarint64((long) intValue7);
                }
            }
            if (this.opacity != null) {
                int intValue8 = this.opacity.intValue();
                outputWriter.writeRawVarint32(120);
                if (intValue8 >= 0) {
                    outputWriter.writeRawVarint32(intValue8);
                } else {
                    outputWriter.writeRawVarint64((long) intValue8);
                }
            }
            if (this.zIndex != null) {
                int intValue9 = this.zIndex.intValue();
                // The two-byte tag 128 is written here, which matches the two bytes counted for it
                // in computeSerializedSize.
                outputWriter.writeRawVarint32(128);
                if (intValue9 >= 0) {
                    outputWriter.writeRawVarint32(intValue9);
                } else {
                    outputWriter.writeRawVarint64((long) intValue9);
                }
            }
            // Base-class data comes after all sixteen declared fields.
            super.writeTo(outputWriter);
        }
    }
}
