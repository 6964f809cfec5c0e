/*
 * Sizes, decodes and encodes a record message with string, boolean and int32 fields and several
 * nested messages, numbered 1 to 3 and 5 to 14. It also defines the nested Options message of two
 * booleans. mergeFrom acts on each key and merges nested messages into instances that already
 * exist. It keeps mode only for values 0 to 10 and sends other values back through the
 * unknown-field path. computeSerializedSize saves each child's size in its cachedSize, and writeTo
 * uses that saved size for the length prefix. So sizing before writing avoids sizing children
 * twice.
 */
package unnamed;

public final class Record extends ExtendableMessage<Record> {
    /**
     * Strings are sent length-delimited. A null string is absent and costs nothing.
     */
    private String name = null;
    private String title = null;
    private String summary = null;
    private BoolOptions payload = null;
    private Options options = null;
    private Flags2 config = null;
    /**
     * enabled is sent as a varint of 0 or 1. When reading, any nonzero value sets it to true.
     */
    private Boolean enabled = null;
    private String tag = null;
    private Record2 state = null;
    /**
     * After parsing, mode holds only 0 to 10. Out-of-range values read from input never reach this
     * field.
     */
    private Integer mode = null;
    private IntList extra = null;
    private Integer priority = null;
    private EmptyMessage detail = null;

    /**
     * A cachedSize of -1 marks the size as not yet computed.
     */
    public Record() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    /**
     * Adds each present field to the superclass total in field-number order. A string costs key +
     * length prefix + encoded bytes. For example, a 5-byte string costs 1 + 1 + 5 = 7, and a
     * 200-byte string costs 1 + 2 + 200 = 203.
     */
    @Override
    protected final int computeSerializedSize() {
        int i;
        int serializedSize = super.computeSerializedSize();
        if (this.name != null) {
            String str = this.name;
            int computeTagSize = OutputWriter.computeRawVarint32Size(8);
            // The length prefix is sized from encodedLength, the byte count written for the
            // string, not from its char count.
            int computeStringSize = OutputWriter.encodedLength(str);
            i = serializedSize + (computeTagSize + (computeStringSize + OutputWriter.computeRawVarint32Size(computeStringSize)));
        } else {
            i = serializedSize;
        }
        if (this.title != null) {
            String str2 = this.title;
            int computeTagSize2 = OutputWriter.computeRawVarint32Size(16);
            int computeStringSize2 = OutputWriter.encodedLength(str2);
            i += computeTagSize2 + (computeStringSize2 + OutputWriter.computeRawVarint32Size(computeStringSize2));
        }
        if (this.summary != null) {
            String str3 = this.summary;
            int computeTagSize3 = OutputWriter.computeRawVarint32Size(24);
            int computeStringSize3 = OutputWriter.encodedLength(str3);
            i += computeTagSize3 + (computeStringSize3 + OutputWriter.computeRawVarint32Size(computeStringSize3));
        }
        if (this.config != null) {
            Message2 message2 = this.config;
            int computeTagSize4 = OutputWriter.computeRawVarint32Size(40);
            int serializedSize2 = message2.getSerializedSize();
            // Saving the child's size here lets writeTo write its length prefix without sizing the
            // child again.
            message2.cachedSize = serializedSize2;
            i += computeTagSize4 + (serializedSize2 + OutputWriter.computeRawVarint32Size(serializedSize2));
        }
        if (this.enabled != null) {
            this.enabled.booleanValue();
            // A boolean value is always one byte, so this entry is one key byte plus one.
            i += OutputWriter.computeRawVarint32Size(48) + 1;
        }
        if (this.tag != null) {
            String str4 = this.tag;
            int computeTagSize5 = OutputWriter.computeRawVarint32Size(56);
            int computeStringSize4 = OutputWriter.encodedLength(str4);
            i += computeTagSize5 + (computeStringSize4 + OutputWriter.computeRawVarint32Size(computeStringSize4));
        }
        if (this.state != null) {
            Message2 message22 = this.state;
            int computeTagSize6 = OutputWriter.computeRawVarint32Size(64);
            int serializedSize3 = message22.getSerializedSize();
            message22.cachedSize = serializedSize3;
            i += computeTagSize6 + (serializedSize3 + OutputWriter.computeRawVarint32Size(serializedSize3));
        }
        if (this.mode != null) {
            int intValue = this.mode.intValue();
            int computeTagSize7 = OutputWriter.computeRawVarint32Size(72);
            // mode values 0 to 10 take one byte. A negative value would count ten.
            i += computeTagSize7 + (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
        }
        if (this.extra != null) {
            Message2 message23 = this.extra;
            int computeTagSize8 = OutputWriter.computeRawVarint32Size(80);
            int serializedSize4 = message23.getSerializedSize();
            message23.cachedSize = serializedSize4;
            i += computeTagSize8 + (serializedSize4 + OutputWriter.computeRawVarint32Size(serializedSize4));
        }
        if (this.priority != null) {
            int intValue2 = this.priority.intValue();
            int computeTagSize9 = OutputWriter.computeRawVarint32Size(88);
            int computeVarintSize = intValue2 >= 0 ? OutputWriter.computeRawVarint32Size(intValue2) : 10;
            // From here, serializedSize is reused as the running total, and the total is then
            // carried back into i by the payload step below.
            serializedSize = i + (computeVarintSize + computeTagSize9);
        } else {
            serializedSize = i;
        }
        if (this.payload != null) {
            Message2 message24 = this.payload;
            int computeVarintSize2 = OutputWriter.computeRawVarint32Size(96);
            int serializedSize5 = message24.getSerializedSize();
            message24.cachedSize = serializedSize5;
            // payload is field 12. Key 96 used here and key 98 written by writeTo both fit in one
            // byte, so the counted key size equals the written one.
            i = (OutputWriter.computeRawVarint32Size(serializedSize5) + serializedSize5) + computeVarintSize2 + serializedSize;
        } else {
            i = serializedSize;
        }
        if (this.options != null) {
            Message2 message25 = this.options;
            int computeVarintSize3 = OutputWriter.computeRawVarint32Size(104);
            int serializedSize6 = message25.getSerializedSize();
            message25.cachedSize = serializedSize6;
            i = (OutputWriter.computeRawVarint32Size(serializedSize6) + serializedSize6) + computeVarintSize3 + i;
        }
        if (this.detail != null) {
            Message2 message26 = this.detail;
            int computeVarintSize4 = OutputWriter.computeRawVarint32Size(112);
            int serializedSize7 = message26.getSerializedSize();
            message26.cachedSize = serializedSize7;
            i = (OutputWriter.computeRawVarint32Size(serializedSize7) + serializedSize7) + computeVarintSize4 + i;
        }
        return i;
    }

    /**
     * Loops until tag 0, or until the superclass declines an unmatched key. Strings and ints
     * replace earlier values. Nested messages are created the first time they are seen and merged
     * into after that.
     */
    @Override
    public final Message2 mergeFrom(InputReader inputReader) {
        while (true) {
            int readTag = inputReader.readTag();
            switch (readTag) {
                case 0:
                    return this;
                case 10:
                    this.name = inputReader.readString();
                    continue;
                case 18:
                    this.title = inputReader.readString();
                    continue;
                case 26:
                    this.summary = inputReader.readString();
                    continue;
                case 42:
                    if (this.config == null) {
                        this.config = new Flags2();
                    }
                    inputReader.readMessage(this.config);
                    continue;
                case 48:
                    // Any nonzero varint reads as true, so both 1 and 2 become true.
                    this.enabled = Boolean.valueOf(inputReader.readInt32() != 0);
                    continue;
                case 58:
                    this.tag = inputReader.readString();
                    continue;
                case 66:
                    if (this.state == null) {
                        this.state = new Record2();
                    }
                    inputReader.readMessage(this.state);
                    continue;
                case 72:
                    // Saves the offset of the value just after the key, measured from the buffer
                    // start, so the reader can be moved back there if the value is not accepted.
                    int i = inputReader.bufferPos - inputReader.bufferStart;
                    int readInt32 = inputReader.readInt32();
                    // Only 0 to 10 are accepted. For example, 7 is stored in mode, while 11 or -1
                    // leaves mode unchanged and takes the default branch.
                    switch (readInt32) {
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
                            this.mode = Integer.valueOf(readInt32);
                            continue;
                        default:
                            // Unknown enum value: rewind and keep it as an unknown field
                            inputReader.rewindToPositionAndTag(i, inputReader.lastTag);
                            storeUnknownField(inputReader, readTag);
                            continue;
                    }
                case 82:
                    if (this.extra == null) {
                        this.extra = new IntList();
                    }
                    inputReader.readMessage(this.extra);
                    continue;
                case 88:
                    this.priority = Integer.valueOf(inputReader.readInt32());
                    continue;
                case 98:
                    if (this.payload == null) {
                        this.payload = new BoolOptions();
                    }
                    inputReader.readMessage(this.payload);
                    continue;
                case 106:
                    if (this.options == null) {
                        this.options = new Options();
                    }
                    inputReader.readMessage(this.options);
                    continue;
                case 114:
                    if (this.detail == null) {
                        this.detail = new EmptyMessage();
                    }
                    inputReader.readMessage(this.detail);
                    continue;
                default:
                    if (super.storeUnknownField(inputReader, readTag)) {
                        continue;
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * Writes present fields in field-number order. Strings go as key then writeString. Nested
     * messages go as key, length prefix and body. Ints go as varints. The superclass part comes
     * last.
     */
    @Override
    public final void writeTo(OutputWriter outputWriter) throws OutputWriter.BufferOverflowException {
        if (this.name != null) {
            String str = this.name;
            outputWriter.writeRawVarint32(10);
            outputWriter.writeString(str);
        }
        if (this.title != null) {
            String str2 = this.title;
            outputWriter.writeRawVarint32(18);
            outputWriter.writeString(str2);
        }
        if (this.summary != null) {
            String str3 = this.summary;
            outputWriter.writeRawVarint32(26);
            outputWriter.writeString(str3);
        }
        if (this.config != null) {
            Message2 message2 = this.config;
            outputWriter.writeRawVarint32(42);
            // A negative cachedSize means the child has not been sized since it was built, so it
            // is sized now. Otherwise the size saved by computeSerializedSize is used, which holds
            // only if the child has not changed since then.
            if (message2.cachedSize < 0) {
                message2.cachedSize = message2.getSerializedSize();
            }
            outputWriter.writeRawVarint32(message2.cachedSize);
            message2.writeTo(outputWriter);
        }
        if (this.enabled != null) {
            boolean booleanValue = this.enabled.booleanValue();
            outputWriter.writeRawVarint32(48);
            // The boolean byte goes straight into the buffer. If no space is left, a
            // BufferOverflowException carrying the buffer's position and limit is thrown, and the
            // value byte is not written.
            byte b = booleanValue ? (byte) 1 : 0;
            if (outputWriter.buffer.hasRemaining()) {
                outputWriter.buffer.put(b);
            } else {
                throw new OutputWriter.BufferOverflowException(outputWriter.buffer.position(), outputWriter.buffer.limit());
            }
        }
        if (this.tag != null) {
            String str4 = this.tag;
            outputWriter.writeRawVarint32(58);
            outputWriter.writeString(str4);
        }
        if (this.state != null) {
            Message2 message22 = this.state;
            outputWriter.writeRawVarint32(66);
            if (message22.cachedSize < 0) {
                message22.cachedSize = message22.getSerializedSize();
            }
            outputWriter.writeRawVarint32(message22.cachedSize);
            message22.writeTo(outputWriter);
        }
        if (this.mode != null) {
            int intValue2 = this.mode.intValue();
            outputWriter.writeRawVarint32(72);
            // A non-negative mode goes out as a 32-bit varint and a negative one as a 64-bit
            // varint, which matches the ten bytes counted when sizing.
            if (intValue2 >= 0) {
                outputWriter.writeRawVarint32(intValue2);
            } else {
                outputWriter.writeRawVarint64((long) intValue2);
            }
        }
        if (this.extra != null) {
            Message2 message23 = this.extra;
            outputWriter.writeRawVarint32(82);
            if (message23.cachedSize < 0) {
                message23.cachedSize = message23.getSerializedSize();
            }
            outputWriter.writeRawVarint32(message23.cachedSize);
            message23.writeTo(outputWriter);
        }
        if (this.priority != null) {
            int intValue3 = this.priority.intValue();
            outputWriter.writeRawVarint32(88);
            if (intValue3 >= 0) {
                outputWriter.writeRawVarint32(intValue3);
            } else {
                outputWriter.writeRawVarint64((long) intValue3);
            }
        }
        if (this.payload != null) {
            Message2 message24 = this.payload;
            outputWriter.writeRawVarint32(98);
            if (message24.cachedSize < 0) {
                message24.cachedSize = message24.getSerializedSize();
            }
            outputWriter.writeRawVarint32(message24.cachedSize);
            message24.writeTo(outputWriter);
        }
        if (this.options != null) {
            Message2 message25 = this.options;
            outputWriter.writeRawVarint32(106);
            if (message25.cachedSize < 0) {
                message25.cachedSize = message25.getSerializedSize();
            }
            outputWriter.writeRawVarint32(message25.cachedSize);
            message25.writeTo(outputWriter);
        }
        if (this.detail != null) {
            Message2 message26 = this.detail;
            outputWriter.writeRawVarint32(114);
            if (message26.cachedSize < 0) {
                message26.cachedSize = message26.getSerializedSize();
            }
            outputWriter.writeRawVarint32(message26.cachedSize);
            message26.writeTo(outputWriter);
        }
        // The superclass output follows all known fields, just as its size was counted first in
        // computeSerializedSize.
        super.writeTo(outputWriter);
    }

    /**
     * Holds two optional booleans as fields 1 and 2, under keys 8 and 16. Each present one costs
     * exactly two bytes.
     */
    public static final class Options extends ExtendableMessage<Options> {
        private Boolean readable = null;
        private Boolean writable = null;

        public Options() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * Each present boolean adds one key byte and one value byte, so the result is the
         * superclass total plus 0, 2 or 4.
         */
        @Override
        protected final int computeSerializedSize() {
            int i;
            int serializedSize = super.computeSerializedSize();
            if (this.readable != null) {
                this.readable.booleanValue();
                i = serializedSize + OutputWriter.computeRawVarint32Size(8) + 1;
            } else {
                i = serializedSize;
            }
            if (this.writable != null) {
                this.writable.booleanValue();
                i = i + OutputWriter.computeRawVarint32Size(16) + 1;
            }
            return i;
        }

        /**
         * Any nonzero varint becomes true. A repeated key overwrites the earlier value, and
         * unmatched keys go to the superclass.
         */
        @Override
        public final Message2 mergeFrom(InputReader inputReader) {
            while (true) {
                int readTag = inputReader.readTag();
                switch (readTag) {
                    case 0:
                        return this;
                    case 8:
                        this.readable = Boolean.valueOf(inputReader.readInt32() != 0);
                        continue;
                    case 16:
                        this.writable = Boolean.valueOf(inputReader.readInt32() != 0);
                        continue;
                    default:
                        if (super.storeUnknownField(inputReader, readTag)) {
                            continue;
                        } else {
                            return this;
                        }
                }
            }
        }

        /**
         * Each boolean is a one-byte key followed by one raw byte placed straight into the buffer.
         * With readable = true and writable = false, the bytes are 8, 1, 16, 0, followed by the
         * superclass part.
         */
        @Override
        public final void writeTo(OutputWriter outputWriter) throws OutputWriter.BufferOverflowException {
            if (this.readable != null) {
                boolean booleanValue = this.readable.booleanValue();
                outputWriter.writeRawVarint32(8);
                byte b2 = booleanValue ? (byte) 1 : 0;
                if (outputWriter.buffer.hasRemaining()) {
                    outputWriter.buffer.put(b2);
                } else {
                    throw new OutputWriter.BufferOverflowException(outputWriter.buffer.position(), outputWriter.buffer.limit());
                }
            }
            if (this.writable != null) {
                boolean booleanValue2 = this.writable.booleanValue();
                outputWriter.writeRawVarint32(16);
                byte b3 = booleanValue2 ? (byte) 1 : 0;
                // Checking for remaining space first means a full buffer is reported as
                // OutputWriter.BufferOverflowException, with the position and limit at the moment
                // of failure.
                if (outputWriter.buffer.hasRemaining()) {
                    outputWriter.buffer.put(b3);
                } else {
                    throw new OutputWriter.BufferOverflowException(outputWriter.buffer.position(), outputWriter.buffer.limit());
                }
            }
            super.writeTo(outputWriter);
        }
    }
}
