/*
 * Reads and writes a tree of messages in the protocol buffer wire format: RootMessage holds one
 * Record, and Record holds a version number, a Metadata, a RepeatedValues, a Kind2, a ModeOptions
 * and a label string. Each class follows the same contract. computeSerializedSize adds up tag,
 * length and value bytes and stores each nested message's size in that message's cachedSize.
 * writeTo emits the present fields in ascending field-number order and reuses those cached sizes
 * as length prefixes. mergeFrom loops over tags until tag 0 or a refused unknown field, filling
 * fields in place; integer fields keep only listed values and hand any other value back as unknown
 * data.
 */
package unnamed;

/**
 * Top-level message with a single known field, number 1, holding a Record; any other tag read is
 * passed to the base class through storeUnknownField.
 */
public final class RootMessage extends ExtendableMessage<RootMessage> {

    /**
     * Null means field 1 is absent, so writeTo emits nothing for it and computeSerializedSize adds
     * nothing.
     */
    private RootMessage.Record record = null;

    public RootMessage() {
        // Starts with no unknown data, and a cachedSize of -1 marks the size as not yet computed,
        // so a parent's writeTo computes it instead of reusing a value.
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        // Starts from the base-class total, which pairs with super.writeTo being called at the end
        // of writeTo, so the size and the written bytes cover the same data.
        int size = super.computeSerializedSize();
        Message2 __member__ = record;
        if (__member__ != null) {
            int messageSize = __member__.computeSerializedSize();
            // Storing the size on the nested message lets writeTo use it as the length prefix
            // without walking the nested tree again.
            __member__.cachedSize = messageSize;
            // A length-delimited field costs its tag bytes plus the varint of the body length plus
            // the body; a 5-byte Record costs 1 + 1 + 5 = 7. The tag size is taken from 8, field 1
            // shifted by three, because the low three wire-type bits never change a varint's byte
            // count once the value is at least 8.
            size += OutputWriter.computeRawVarint32Size(8) + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
        }
        return size;
    }

    @Override
    public final Message2 mergeFrom(final InputReader __input__) {
        while (true) {
            // Tag 0 ends the loop and returns this message with whatever was read so far.
            int tag = __input__.readTag();
            switch (tag) {
              case 0:
                return this;
      
              default:
                // Tags not handled below go to the base class; when storeUnknownField returns
                // false, parsing stops and the partly filled message is returned.
                if (!super.storeUnknownField(__input__, tag)) {
                    return this;
                }
                break;
      
              // 0xA is (1 << 3) | 2: field 1 with wire type 2, a length-delimited nested message.
              case 0xA:
                if (record == null) {
                	record = new Record();
                }
                // readMessage is handed the existing instance, so fields already set in it persist
                // unless the new bytes overwrite them.
                __input__.readMessage(record);
                break;
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter __output__) throws OutputWriter.BufferOverflowException {
        // __member__: RootMessage.Record
        Message2 __member__ = record;
        if (__member__ != null) {
            // Writes tag 10, field 1 as length-delimited, before the length and body.
            __output__.writeRawVarint32((1 << 3) | 2);
            // A negative cachedSize means no size was computed since construction, so it is
            // computed here. A non-negative value is used as is, so the length prefix matches the
            // body only if the Record has not changed since it was last sized; running
            // computeSerializedSize on the parent refreshes it.
            if (__member__.cachedSize < 0) {
                __member__.cachedSize = __member__.computeSerializedSize();
            }
            __output__.writeRawVarint32(__member__.cachedSize);
            __member__.writeTo(__output__);
        }

        // Base-class data goes after the known fields, where computeSerializedSize also counted
        // it.
        super.writeTo(__output__);
    }

    // RootMessage.Record

    public static final class Record extends ExtendableMessage<RootMessage.Record> {

        /**
         * Field 1, a varint; mergeFrom stores only 0, 1 or 2 here.
         */
        private Integer version = null;
        /**
         * Fields 2 to 5 are nested messages: header, body, trailer and details in that order. Each
         * stays null until read, and null means it is neither counted nor written.
         */
        private Metadata header = null;
        private RepeatedValues body = null;
        private Kind2 trailer = null;
        /**
         * Field 7, a string. It is counted and written after details, field 5, because both
         * computeSerializedSize and writeTo go in field-number order.
         */
        private String label = null;
        private ModeOptions details = null;

        public Record() {
            // Same starting state as RootMessage: no unknown data and a size of -1, meaning not
            // yet computed.
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            Integer __member__ = version;
            if (__member__ != null) {
                int value = __member__;
                // Tag 8 takes one byte. A non-negative value takes its own varint length, while a
                // negative one is written as a sign-extended 64-bit varint and always takes 10
                // bytes. For version 2 the field costs 1 + 1 = 2 bytes; for -1 it would cost 11.
                size += OutputWriter.computeRawVarint32Size(8)
                        + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
            }

            Message2 __member__2 = header;
            if (__member__2 != null) {
                int messageSize = __member__2.computeSerializedSize();
                __member__2.cachedSize = messageSize;
                // Tag size from 16, field 2 shifted by three; the cached size set just above is
                // what writeTo later uses as the length prefix.
                size += OutputWriter.computeRawVarint32Size(16) + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
            }

            Message2 __member__3 = body;
            if (__member__3 != null) {
                int messageSize = __member__3.computeSerializedSize();
                __member__3.cachedSize = messageSize;
                // Tag size from 24, field 3.
                size += OutputWriter.computeRawVarint32Size(24) + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
            }

            Message2 __member__4 = trailer;
            if (__member__4 != null) {
                int messageSize = __member__4.computeSerializedSize();
                __member__4.cachedSize = messageSize;
                // Tag size from 32, field 4.
                size += OutputWriter.computeRawVarint32Size(32) + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
            }

            Message2 __member__5 = details;
            if (__member__5 != null) {
                int messageSize = __member__5.computeSerializedSize();
                __member__5.cachedSize = messageSize;
                // Tag size from 40, field 5. details is counted before label, matching the order
                // writeTo emits them.
                size += OutputWriter.computeRawVarint32Size(40) + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
            }

            String __member__6 = label;
            if (__member__6 != null) {
                // The string's encoded length is used both for the body and for its length prefix.
                int length = OutputWriter.encodedLength((CharSequence) __member__6);
                // Tag size from 56, field 7 shifted by three; a label of 3 encoded bytes costs 1 +
                // 1 + 3 = 5.
                size += OutputWriter.computeRawVarint32Size(56) + length + OutputWriter.computeRawVarint32Size(length);
            }

            return size;
        }

        @Override
        public final Message2 mergeFrom(final InputReader __input__) {
            while (true) {
                int tag = __input__.readTag();
                switch (tag) {
                  case 0:
                    return this;
      
                  default:
                    if (!super.storeUnknownField(__input__, tag)) {
                    	return this;
                    }
                    break;
      
                  case 0x8:
                    // Saves the offset of the value, relative to bufferStart, so a value that is
                    // not accepted can be pushed back and re-read whole as an unknown field.
                    int oldPos = __input__.bufferPos - __input__.bufferStart;
                    {
                        int value = __input__.readRawVarint32();
                        switch (value) {
                          default: 
                            // Rewinds to the start of the value and restores the tag just read, so
                            // storeUnknownField reads the same varint again. A version of 7 is
                            // therefore kept as unknown data, and version keeps its earlier value.
                            __input__.rewindToPositionAndTag(oldPos, __input__.lastTag);
                            // The boolean result is not checked here, so parsing goes on to the
                            // next tag either way.
                            super.storeUnknownField(__input__, tag);
                            break;
             
                          case 0:
                          case 1:
                          case 2:
                            // Only 0, 1 and 2 reach the field; a later occurrence overwrites an
                            // earlier one.
                            version = value;
                            break;
                        }
                   }
                    break;
      
                  // 0x12 is field 2, length-delimited; an existing Metadata is merged into rather
                  // than replaced.
                  case 0x12:
                    if (header == null) {
                    	header = new Metadata();
                    }
                    __input__.readMessage(header);
                    break;
      
                  // 0x1A is field 3. Reading into an existing RepeatedValues appends to its
                  // arrays, because its mergeFrom concatenates.
                  case 0x1A:
                    if (body == null) {
                    	body = new RepeatedValues();
                    }
                    __input__.readMessage(body);
                    break;
      
                  // 0x22 is field 4, merged into any existing Kind2.
                  case 0x22:
                    if (trailer == null) {
                    	trailer = new Kind2();
                    }
                    __input__.readMessage(trailer);
                    break;
      
                  // 0x2A is field 5, merged into any existing ModeOptions.
                  case 0x2A:
                    if (details == null) {
                    	details = new ModeOptions();
                    }
                    __input__.readMessage(details);
                    break;
      
                  // 0x3A is field 7, wire type 2; a later label replaces an earlier one.
                  case 0x3A:
                    label = __input__.readString();
                    break;
                }
            }
        }

        @Override
        public final void writeTo(OutputWriter __output__) throws OutputWriter.BufferOverflowException {
            // __member__: int
            Integer __member__ = version;
            if (__member__ != null) {
                int value = __member__;
                // Tag 8: field 1 with varint wire type 0.
                __output__.writeRawVarint32((1 << 3) | 0);
                if (value >= 0) {
                    __output__.writeRawVarint32(value);
                } else {
                    // A negative value is widened to long and written as a 64-bit varint, which is
                    // the 10 bytes computeSerializedSize reserves for it.
                    __output__.writeRawVarint64((long) value);
                }
            }

            // __member__2: RootMessage.Metadata
            Message2 __member__2 = header;
            if (__member__2 != null) {
                // Tag 18, field 2 length-delimited.
                __output__.writeRawVarint32((2 << 3) | 2);
                // Same cached-size rule as RootMessage.writeTo: compute only when negative,
                // otherwise trust the stored value.
                if (__member__2.cachedSize < 0) {
                    __member__2.cachedSize = __member__2.computeSerializedSize();
                }
                __output__.writeRawVarint32(__member__2.cachedSize);
                __member__2.writeTo(__output__);
            }

            // __member__3: RootMessage.RepeatedValues
            Message2 __member__3 = body;
            if (__member__3 != null) {
                // Tag 26, field 3 length-delimited.
                __output__.writeRawVarint32((3 << 3) | 2);
                if (__member__3.cachedSize < 0) {
                    __member__3.cachedSize = __member__3.computeSerializedSize();
                }
                __output__.writeRawVarint32(__member__3.cachedSize);
                __member__3.writeTo(__output__);
            }

            // __member__4: RootMessage.Kind2
            Message2 __member__4 = trailer;
            if (__member__4 != null) {
                // Tag 34, field 4.
                __output__.writeRawVarint32((4 << 3) | 2);
                if (__member__4.cachedSize < 0) {
                    __member__4.cachedSize = __member__4.computeSerializedSize();
                }
                __output__.writeRawVarint32(__member__4.cachedSize);
                __member__4.writeTo(__output__);
            }

            // __member__5: RootMessage.ModeOptions
            Message2 __member__5 = details;
            if (__member__5 != null) {
                // Tag 42, field 5.
                __output__.writeRawVarint32((5 << 3) | 2);
                if (__member__5.cachedSize < 0) {
                    __member__5.cachedSize = __member__5.computeSerializedSize();
                }
                __output__.writeRawVarint32(__member__5.cachedSize);
                __member__5.writeTo(__output__);
            }

            // __member__6: String
            String __member__6 = label;
            if (__member__6 != null) {
                // Tag 58, field 7 length-delimited. No separate length is written here, so
                // writeString is relied on to emit both the length and the bytes that
                // computeSerializedSize sized with encodedLength.
                __output__.writeRawVarint32((7 << 3) | 2);
                __output__.writeString(__member__6);
            }

            // Base-class data comes last, as in every writeTo here.
            super.writeTo(__output__);
        }
    }

    // RootMessage.Kind2

    public static final class Kind2 extends ExtendableMessage<RootMessage.Kind2> {

        /**
         * Field 1, a varint; mergeFrom stores only values 0 through 5.
         */
        private Integer type = null;

        public Kind2() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            Integer __member__ = type;
            if (__member__ != null) {
                int value = __member__;
                // Type 5 costs 1 + 1 = 2 bytes; a negative value, which parsing never stores but a
                // direct assignment could, costs 1 + 10.
                size += OutputWriter.computeRawVarint32Size(8)
                        + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
            }

            return size;
        }

        @Override
        public final Message2 mergeFrom(final InputReader __input__) {
            while (true) {
                int tag = __input__.readTag();
                switch (tag) {
                  case 0:
                    return this;
      
                  default:
                    if (!super.storeUnknownField(__input__, tag)) {
                    	return this;
                    }
                    break;
      
                  case 0x8:
                    // Offset of the value, relative to bufferStart, kept so a rejected value can
                    // be re-read as unknown data.
                    int oldPos = __input__.bufferPos - __input__.bufferStart;
                    {
                        int value = __input__.readRawVarint32();
                        switch (value) {
                          default: 
                            // A value such as 6 is rewound to its start and handed to
                            // storeUnknownField under the same tag, leaving type unchanged.
                            __input__.rewindToPositionAndTag(oldPos, __input__.lastTag);
                            super.storeUnknownField(__input__, tag);
                            break;
             
                          case 0:
                          case 1:
                          case 2:
                          case 3:
                          case 4:
                          case 5:
                            // Values 0 to 5 are stored; repeated occurrences keep the last one.
                            type = value;
                            break;
                        }
                   }
                    break;
                }
            }
        }

        @Override
        public final void writeTo(OutputWriter __output__) throws OutputWriter.BufferOverflowException {
            // __member__: int
            Integer __member__ = type;
            if (__member__ != null) {
                int value = __member__;
                // Tag 8, field 1 as a varint, followed by a 32-bit or a sign-extended 64-bit
                // varint depending on the sign.
                __output__.writeRawVarint32((1 << 3) | 0);
                if (value >= 0) {
                    __output__.writeRawVarint32(value);
                } else {
                    __output__.writeRawVarint64((long) value);
                }
            }

            super.writeTo(__output__);
        }
    }

    // RootMessage.ModeOptions

    public static final class ModeOptions extends ExtendableMessage<RootMessage.ModeOptions> {

        /**
         * Three varint fields, numbers 1, 2 and 3. When parsed, mode accepts 0 or 1, while level
         * and scope accept 0 to 2.
         */
        private Integer mode = null;
        private Integer level = null;
        private Integer scope = null;

        public ModeOptions() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            Integer __member__ = mode;
            if (__member__ != null) {
                int value = __member__;
                // Tag size from 8, field 1; value size as in Record, with 10 bytes for negatives.
                size += OutputWriter.computeRawVarint32Size(8)
                        + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
            }

            Integer __member__2 = level;
            if (__member__2 != null) {
                int value = __member__2;
                // Tag size from 16, field 2.
                size += OutputWriter.computeRawVarint32Size(16)
                        + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
            }

            Integer __member__3 = scope;
            if (__member__3 != null) {
                int value = __member__3;
                // Tag size from 24, field 3.
                size += OutputWriter.computeRawVarint32Size(24)
                        + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
            }

            return size;
        }

        @Override
        public final Message2 mergeFrom(final InputReader __input__) {
            while (true) {
                int tag = __input__.readTag();
                switch (tag) {
                  case 0:
                    return this;
      
                  default:
                    if (!super.storeUnknownField(__input__, tag)) {
                    	return this;
                    }
                    break;
      
                  case 0x8:
                    // Value offset kept for the rewind below; this variable is declared in the
                    // switch block, so the other cases reuse it.
                    int oldPos = __input__.bufferPos - __input__.bufferStart;
                    {
                        int value = __input__.readRawVarint32();
                        switch (value) {
                          default: 
                            // A mode of 2 or more is put back and stored as unknown data under tag
                            // 8.
                            __input__.rewindToPositionAndTag(oldPos, __input__.lastTag);
                            super.storeUnknownField(__input__, tag);
                            break;
             
                          case 0:
                          case 1:
                            // Only 0 and 1 are stored.
                            mode = value;
                            break;
                        }
                   }
                    break;
      
                  case 0x10:
                    // Reuses oldPos from the field-1 case; Java scopes it to the whole switch
                    // block, and it is reassigned here before use.
                    oldPos = __input__.bufferPos - __input__.bufferStart;
                    {
                        int value = __input__.readRawVarint32();
                        switch (value) {
                          default: 
                            // A rejected level, such as 3, is rewound and kept as unknown data
                            // under tag 16.
                            __input__.rewindToPositionAndTag(oldPos, __input__.lastTag);
                            super.storeUnknownField(__input__, tag);
                            break;
             
                          case 0:
                          case 1:
                          case 2:
                            // Only 0 to 2 are stored; a later occurrence overwrites.
                            level = value;
                            break;
                        }
                   }
                    break;
      
                  case 0x18:
                    oldPos = __input__.bufferPos - __input__.bufferStart;
                    {
                        int value = __input__.readRawVarint32();
                        switch (value) {
                          default: 
                            // A rejected scope is rewound and kept as unknown data under tag 24.
                            __input__.rewindToPositionAndTag(oldPos, __input__.lastTag);
                            super.storeUnknownField(__input__, tag);
                            break;
             
                          case 0:
                          case 1:
                          case 2:
                            scope = value;
                            break;
                        }
                   }
                    break;
                }
            }
        }

        @Override
        public final void writeTo(OutputWriter __output__) throws OutputWriter.BufferOverflowException {
            // __member__: int
            Integer __member__ = mode;
            if (__member__ != null) {
                int value = __member__;
                // Tag 8 for mode; tags 16 and 24 below follow the same pattern for level and
                // scope.
                __output__.writeRawVarint32((1 << 3) | 0);
                if (value >= 0) {
                    __output__.writeRawVarint32(value);
                } else {
                    __output__.writeRawVarint64((long) value);
                }
            }

            // __member__2: int
            Integer __member__2 = level;
            if (__member__2 != null) {
                int value = __member__2;
                // Tag 16, field 2 as a varint.
                __output__.writeRawVarint32((2 << 3) | 0);
                if (value >= 0) {
                    __output__.writeRawVarint32(value);
                } else {
                    __output__.writeRawVarint64((long) value);
                }
            }

            // __member__3: int
            Integer __member__3 = scope;
            if (__member__3 != null) {
                int value = __member__3;
                // Tag 24, field 3 as a varint.
                __output__.writeRawVarint32((3 << 3) | 0);
                if (value >= 0) {
                    __output__.writeRawVarint32(value);
                } else {
                    __output__.writeRawVarint64((long) value);
                }
            }

            super.writeTo(__output__);
        }
    }

    // RootMessage.Metadata

    public static final class Metadata extends ExtendableMessage<RootMessage.Metadata> {

        /**
         * title, subtitle and description are strings at fields 1, 2 and 4; type is a varint at
         * field 3 and accepts 0 through 12 when parsed.
         */
        private String title = null;
        private String subtitle = null;
        private Integer type = null;
        private String description = null;

        public Metadata() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            String __member__ = title;
            if (__member__ != null) {
                int length = OutputWriter.encodedLength((CharSequence) __member__);
                // A title of 3 encoded bytes costs 1 tag byte + 1 length byte + 3 = 5.
                size += OutputWriter.computeRawVarint32Size(8) + length + OutputWriter.computeRawVarint32Size(length);
            }

            String __member__2 = subtitle;
            if (__member__2 != null) {
                int length = OutputWriter.encodedLength((CharSequence) __member__2);
                // Tag size from 16, field 2.
                size += OutputWriter.computeRawVarint32Size(16) + length + OutputWriter.computeRawVarint32Size(length);
            }

            Integer __member__3 = type;
            if (__member__3 != null) {
                int value = __member__3;
                // Tag size from 24, field 3; negatives take 10 value bytes.
                size += OutputWriter.computeRawVarint32Size(24)
                        + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
            }

            String __member__4 = description;
            if (__member__4 != null) {
                int length = OutputWriter.encodedLength((CharSequence) __member__4);
                // Tag size from 32, field 4.
                size += OutputWriter.computeRawVarint32Size(32) + length + OutputWriter.computeRawVarint32Size(length);
            }

            return size;
        }

        @Override
        public final Message2 mergeFrom(final InputReader __input__) {
            while (true) {
                int tag = __input__.readTag();
                switch (tag) {
                  case 0:
                    return this;

                  default:
                    if (!super.storeUnknownField(__input__, tag)) {
                    	return this;
                    }
                    break;

                  case 0xA:
                    // 0xA is field 1, wire type 2; a repeated title replaces the previous one.
                    title = __input__.readString();
                    break;

                  case 0x12:
                    // 0x12 is field 2; the last value read wins.
                    subtitle = __input__.readString();
                    break;

                  case 0x18:
                    // Saves the value's offset so a type outside 0 to 12 can be pushed back.
                    int oldPos = __input__.bufferPos - __input__.bufferStart;
                    {
                        int value = __input__.readRawVarint32();
                        switch (value) {
                          default: 
                            // A type of 13 or more is rewound and stored as unknown data under tag
                            // 24, leaving type unchanged.
                            __input__.rewindToPositionAndTag(oldPos, __input__.lastTag);
                            super.storeUnknownField(__input__, tag);
                            break;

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
                            // Only 0 to 12 are stored.
                            type = value;
                            break;
                        }
                   }
                    break;

                  case 0x22:
                    // 0x22 is field 4; the last value read wins.
                    description = __input__.readString();
                    break;
                }
            }
        }

        @Override
        public final void writeTo(OutputWriter __output__) throws OutputWriter.BufferOverflowException {
            // __member__: String
            String __member__ = title;
            if (__member__ != null) {
                // Tag 10, field 1 length-delimited.
                __output__.writeRawVarint32((1 << 3) | 2);
                __output__.writeString(__member__);
            }

            // __member__2: String
            String __member__2 = subtitle;
            if (__member__2 != null) {
                // Tag 18, field 2.
                __output__.writeRawVarint32((2 << 3) | 2);
                __output__.writeString(__member__2);
            }

            // __member__3: int
            Integer __member__3 = type;
            if (__member__3 != null) {
                int value = __member__3;
                // Tag 24, field 3 as a varint.
                __output__.writeRawVarint32((3 << 3) | 0);
                if (value >= 0) {
                    __output__.writeRawVarint32(value);
                } else {
                    __output__.writeRawVarint64((long) value);
                }
            }

            // __member__4: String
            String __member__4 = description;
            if (__member__4 != null) {
                // Tag 34, field 4.
                __output__.writeRawVarint32((4 << 3) | 2);
                __output__.writeString(__member__4);
            }

            super.writeTo(__output__);
        }
    }

    // RootMessage.RepeatedValues

    public static final class RepeatedValues extends ExtendableMessage<RootMessage.RepeatedValues> {

        /**
         * Four repeated fields: counts (field 1) and codes (field 3) are int arrays whose parsed
         * values are 0 to 18, and names (field 2) and tags (field 4) are string arrays. They start
         * as FieldUtil's empty arrays, not null, and mergeFrom assigns a new or freshly filled
         * array rather than writing into the current one.
         */
        private int[] counts = FieldUtil.EMPTY_INT_ARRAY;
        private String[] names = FieldUtil.EMPTY_STRING_ARRAY;
        private int[] codes = FieldUtil.EMPTY_INT_ARRAY;
        private String[] tags = FieldUtil.EMPTY_STRING_ARRAY;

        public RepeatedValues() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int[] __member__ = counts;
            // Null and empty arrays both add nothing.
            if (__member__ != null && __member__.length > 0) { 
                int size2 = 0;
                for (int i = 0; i < __member__.length; i++) { 
                    int __elem__ = __member__[i]; 
                    // Each element's varint size: 10 bytes for a negative value, otherwise its own
                    // varint length.
                    size2 += __elem__ >= 0 ? OutputWriter.computeRawVarint32Size(__elem__) : 10; 
                } 
                // Each element is written with its own one-byte tag rather than packed, so one
                // byte per element is added; counts {2, 300} costs 1 + 2 + 2 = 5 bytes.
                size += size2 + 1 * __member__.length; 
            }

            String[] __member__2 = names;
            if (__member__2 != null && __member__2.length > 0) { 
                int size2 = 0;
                int count = 0; 
                for (int i = 0; i < __member__2.length; i++) { 
                    String __elem__2 = __member__2[i]; 
                    // Null entries are skipped here and in writeTo, so only non-null strings are
                    // counted and tagged.
                    if (__elem__2 != null) { 
                        count++; 
                        int length = OutputWriter.encodedLength((CharSequence) __elem__2);
                        size2 += length + OutputWriter.computeRawVarint32Size(length); 
                    } 
                } 
                // Each non-null string adds a one-byte tag; names {"ab", null} costs 2 + 1 + 1 =
                // 4.
                size += size2 + count * 1; 
            }

            int[] __member__3 = codes;
            if (__member__3 != null && __member__3.length > 0) { 
                int size2 = 0; 
                for (int i = 0; i < __member__3.length; i++) { 
                    int __elem__3 = __member__3[i]; 
                    size2 += __elem__3 >= 0 ? OutputWriter.computeRawVarint32Size(__elem__3) : 10; 
                } 
                // Same per-element sizing as counts, one tag byte per element.
                size += size2 + 1 * __member__3.length; 
            }

            String[] __member__4 = tags;
            if (__member__4 != null && __member__4.length > 0) { 
                int size2 = 0;
                int count = 0; 
                for (int i = 0; i < __member__4.length; i++) { 
                    String __elem__4 = __member__4[i]; 
                    if (__elem__4 != null) { 
                        count++; 
                        int length = OutputWriter.encodedLength((CharSequence) __elem__4);
                        size2 += length + OutputWriter.computeRawVarint32Size(length); 
                    } 
                } 
                // Same as names: the tag byte is counted only for non-null entries.
                size += size2 + count * 1; 
            }

            return size;
        }

        @Override
        public final Message2 mergeFrom(final InputReader __input__)
            throws ParseException2 {

            while (true) {
                int tag = __input__.readTag();
                switch (tag) {
                  case 0:
                    return this;

                  default:
                    if (!super.storeUnknownField(__input__, tag)) {
                    	return this;
                    }
                    break;

                  case 0x8: {
                    // Unpacked form of field 1. count is the array length FieldUtil reports for a
                    // run of tag 8 entries, and the loop reads a new tag before every element
                    // after the first, so it consumes count consecutive entries.
                    int count = FieldUtil.getRepeatedFieldArrayLength(__input__, 8);
                    // Sized for the case where every value is accepted; only the first validCount
                    // slots are filled.
                    int[] __elem__ = new int[count]; 
                    int validCount = 0;
                    for (int i = 0; i < count; i++) { 
                        if (i != 0) { 
                            __input__.readTag(); 
                        }
                        int oldPos = __input__.bufferPos - __input__.bufferStart;
                        {
                            int value = __input__.readRawVarint32();
                            switch (value) {
                              default: 
                                // A rejected value, such as 19, is pushed back and stored as
                                // unknown data under the same tag, so it leaves no gap in
                                // __elem__.
                                __input__.rewindToPositionAndTag(oldPos, __input__.lastTag);
                                super.storeUnknownField(__input__, tag);
                                break;
     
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
                              case 18:
                                __elem__[validCount++] = value;
                                break;
                            }
                       }
                    }
                    // If nothing was accepted, counts is left unchanged.
                    if (validCount != 0) { 
                        int size = counts == null ? 0 : counts.length; 
                        // When counts is empty and every value was accepted, the scratch array is
                        // taken as is without a copy; reading {3, 4} into empty counts assigns
                        // that array directly.
                        if (size == 0 && validCount == __elem__.length) { 
                            counts = __elem__; 
                        } else { 
                            // Otherwise a new array holds the old values followed by the accepted
                            // ones; existing {1} plus the run {5, 19} gives {1, 5}.
                            int[] __newElem__ = new int[size + validCount]; 
                            if (size != 0) { 
                                System.arraycopy(counts, 0, __newElem__, 0, size); 
                            } 
                            System.arraycopy(__elem__, 0, __newElem__, size, validCount); 
                            counts = __newElem__; 
                        } 
                    }
                    break;
                  }

                  case 0xA: {
                    // packed form: count the accepted values first, then rewind and read them
                    int oldLimit = __input__.pushLimit(__input__.readRawVarint32());
                    int startPos = __input__.bufferPos - __input__.bufferStart;
                    int validCount = 0;
                    while (true) {
                        // remaining is the number of bytes left before the packed limit; with no
                        // limit set it is -1, which ends the loop just as 0 does.
                        int remaining = __input__.currentLimit == Integer.MAX_VALUE
                                ? -1 : __input__.currentLimit - __input__.bufferPos;
                        if (remaining <= 0) {
                            break;
                        }
                        // The first pass only counts accepted values, so the result array can be
                        // sized exactly; rejected ones are read and dropped in this pass.
                        switch (__input__.readRawVarint32()) { 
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
                          case 18: 
                            validCount++;
                            break;
                          default:
                            break;
                        } 
                    } 
                    if (validCount != 0) { 
                        // Rewinds to the first packed value for the second pass. When nothing was
                        // accepted, no rewind happens and the input is already at the limit.
                        __input__.rewindToPositionAndTag(startPos, __input__.lastTag); 
                        int size = counts == null ? 0 : counts.length; 
                        int[] __newElem__ = new int[validCount + size]; 
                        if (size != 0) { 
                            System.arraycopy(counts, 0, __newElem__, 0, size); 
                        }
                        while (true) {
                            int remaining = __input__.currentLimit == Integer.MAX_VALUE
                                    ? -1 : __input__.currentLimit - __input__.bufferPos;
                            if (remaining <= 0) {
                                break;
                            }
                            int oldPos = __input__.bufferPos - __input__.bufferStart; 
                            {
                                int value = __input__.readRawVarint32();
                                switch (value) {
                                  default: 
                                    __input__.rewindToPositionAndTag(oldPos, __input__.lastTag);
                                    // A rejected packed value is stored as unknown data under tag
                                    // 8, the unpacked varint tag of field 1, not under the packed
                                    // tag 10 that was read.
                                    super.storeUnknownField(__input__, 8);
                                    break;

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
                                  case 18:
                                    // size doubles as the write index and starts after the copied
                                    // old values; old {2} plus packed {4, 30, 5} gives {2, 4, 5},
                                    // with 30 kept as unknown data.
                                    __newElem__[size++] = value;
                                    break;
                                }
                            }
                        }
                        counts = __newElem__; 
                    }
                    // Both branches restore the enclosing limit and recompute the buffer end for
                    // it, so later tags are read within the enclosing message's bounds.
                    __input__.currentLimit = oldLimit;
                    __input__.recomputeBufferSizeAfterLimit();
                    break;
                  }

                  case 0x12: {
                    // Field 2 is length-delimited, so its tag is 18; count is FieldUtil's length
                    // for that run of tags.
                    int count = FieldUtil.getRepeatedFieldArrayLength(__input__, 18);
                    // i starts after the existing names, so new strings are appended.
                    int i = names == null ? 0 : names.length; 
                    String[] __newElem__2 = new String[count + i]; 
                    if (i != 0) { 
                        System.arraycopy(names, 0, __newElem__2, 0, i); 
                    } 
                    // A tag is read after every string except the last, which leaves the tag that
                    // follows the run for the outer loop's readTag.
                    for (; i < __newElem__2.length - 1; i++) { 
                        __newElem__2[i] = __input__.readString(); 
                        __input__.readTag(); 
                    }
                    // The last string is read without consuming a following tag.
                    __newElem__2[i] = __input__.readString();
                    names = __newElem__2;
                    break;
                  }

                  case 0x18: {
                    // Unpacked form of field 3, tag 24; the same accept-and-append steps as counts
                    // apply to codes.
                    int count = FieldUtil.getRepeatedFieldArrayLength(__input__, 24);
                    int[] __elem__3 = new int[count]; 
                    int validCount = 0;
                    for (int i = 0; i < count; i++) { 
                        if (i != 0) { 
                            __input__.readTag(); 
                        }
                        int oldPos = __input__.bufferPos - __input__.bufferStart;
                        {
                            int value = __input__.readRawVarint32();
                            switch (value) {
                              default: 
                                __input__.rewindToPositionAndTag(oldPos, __input__.lastTag);
                                // A code outside 0 to 18 is rewound and kept as unknown data under
                                // tag 24.
                                super.storeUnknownField(__input__, tag);
                                break;
     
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
                              case 18:
                                __elem__3[validCount++] = value;
                                break;
                            }
                       }
                    }
                    if (validCount != 0) { 
                        int size = codes == null ? 0 : codes.length; 
                        // An empty codes array whose run was fully accepted takes the scratch
                        // array without copying.
                        if (size == 0 && validCount == __elem__3.length) { 
                            codes = __elem__3; 
                        } else { 
                            // Otherwise old codes are followed by the accepted values in a new
                            // array.
                            int[] __newElem__3 = new int[size + validCount]; 
                            if (size != 0) { 
                                System.arraycopy(codes, 0, __newElem__3, 0, size); 
                            } 
                            System.arraycopy(__elem__3, 0, __newElem__3, size, validCount); 
                            codes = __newElem__3; 
                        } 
                    }
                    break;
                  }

                  case 0x1A: {
                    // packed form: count the accepted values first, then rewind and read them
                    int oldLimit = __input__.pushLimit(__input__.readRawVarint32());
                    int startPos = __input__.bufferPos - __input__.bufferStart;
                    int validCount = 0;
                    while (true) {
                        int remaining = __input__.currentLimit == Integer.MAX_VALUE
                                ? -1 : __input__.currentLimit - __input__.bufferPos;
                        if (remaining <= 0) {
                            break;
                        }
                        switch (__input__.readRawVarint32()) { 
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
                          case 18: 
                            validCount++;
                            break;
                          default:
                            break;
                        } 
                    } 
                    if (validCount != 0) { 
                        // Second pass from the first packed value, only when something was
                        // accepted.
                        __input__.rewindToPositionAndTag(startPos, __input__.lastTag); 
                        int size = codes == null ? 0 : codes.length; 
                        int[] __newElem__3 = new int[validCount + size]; 
                        if (size != 0) { 
                            System.arraycopy(codes, 0, __newElem__3, 0, size); 
                        }
                        while (true) {
                            int remaining = __input__.currentLimit == Integer.MAX_VALUE
                                    ? -1 : __input__.currentLimit - __input__.bufferPos;
                            if (remaining <= 0) {
                                break;
                            }
                            int oldPos = __input__.bufferPos - __input__.bufferStart; 
                            {
                                int value = __input__.readRawVarint32();
                                switch (value) {
                                  default: 
                                    __input__.rewindToPositionAndTag(oldPos, __input__.lastTag);
                                    // A rejected packed code is stored as unknown data under tag
                                    // 24, the unpacked varint tag of field 3.
                                    super.storeUnknownField(__input__, 24);
                                    break;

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
                                  case 18:
                                    __newElem__3[size++] = value;
                                    break;
                                }
                            }
                        }
                        codes = __newElem__3; 
                    }
                    // Restores the enclosing limit whether or not a second pass ran.
                    __input__.currentLimit = oldLimit;
                    __input__.recomputeBufferSizeAfterLimit();
                    break;
                  }

                  case 0x22: {
                    // Field 4 uses tag 34; strings are appended after the existing tags exactly as
                    // for names.
                    int count = FieldUtil.getRepeatedFieldArrayLength(__input__, 34);
                    int i = tags == null ? 0 : tags.length; 
                    String[] __newElem__4 = new String[count + i]; 
                    if (i != 0) { 
                        System.arraycopy(tags, 0, __newElem__4, 0, i); 
                    } 
                    for (; i < __newElem__4.length - 1; i++) { 
                        __newElem__4[i] = __input__.readString(); 
                        // The tag after each string except the last is consumed here, so the next
                        // string in the run can be read.
                        __input__.readTag(); 
                    }
                    __newElem__4[i] = __input__.readString();
                    tags = __newElem__4;
                    break;
                  }
                }
            }
        }

        @Override
        public final void writeTo(OutputWriter __output__) throws OutputWriter.BufferOverflowException {
            // __elem__: int
            int[] __member__ = counts;
            if (__member__ != null && __member__.length > 0) {
                for (int i = 0; i < __member__.length; i++) {
                    int __elem__ = __member__[i];
                    // Each element gets its own tag 8, so counts is written unpacked even when it
                    // was read packed.
                    __output__.writeRawVarint32((1 << 3) | 0);
                    if (__elem__ >= 0) {
                        __output__.writeRawVarint32(__elem__);
                    } else {
                        __output__.writeRawVarint64((long) __elem__);
                    }
                }
            }

            // __elem__3: String
            String[] __member__3 = names;
            if (__member__3 != null && __member__3.length > 0) {
                for (int i = 0; i < __member__3.length; i++) {
                    String __elem__3 = __member__3[i];
                    // Null entries are left out, matching the count-based sizing.
                    if (__elem__3 != null) {
                        __output__.writeRawVarint32((2 << 3) | 2);
                        __output__.writeString(__elem__3);
                    }
                }
            }

            // __elem__5: int
            int[] __member__5 = codes;
            if (__member__5 != null && __member__5.length > 0) {
                for (int i = 0; i < __member__5.length; i++) {
                    int __elem__5 = __member__5[i];
                    // Tag 24 per element, unpacked, like counts.
                    __output__.writeRawVarint32((3 << 3) | 0);
                    if (__elem__5 >= 0) {
                        __output__.writeRawVarint32(__elem__5);
                    } else {
                        __output__.writeRawVarint64((long) __elem__5);
                    }
                }
            }

            // __elem__7: String
            String[] __member__7 = tags;
            if (__member__7 != null &&
                __member__7.length > 0) {
                for (int i = 0; i < __member__7.length; i++) {
                    String __elem__7 = __member__7[i];
                    if (__elem__7 != null) {
                        // Tag 34 per non-null entry.
                        __output__.writeRawVarint32((4 << 3) | 2);
                        __output__.writeString(__elem__7);
                    }
                }
            }

            // Base-class data follows the repeated fields, matching where computeSerializedSize
            // counted it.
            super.writeTo(__output__);
        }
    }

}
