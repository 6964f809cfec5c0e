/*
 * Defines a message with up to three optional nested messages: an IntList as field 1 and two
 * Section2 values as fields 2 and 3. It also defines the nested Section2, which holds three
 * optional int32 fields. Both classes follow the same cycle. computeSerializedSize adds up the
 * key, length prefix and body of each set field. mergeFrom reads keys in a loop and acts on each
 * one. writeTo emits fields in field-number order and lets the superclass write its part last.
 * Child sizes found while sizing are saved in each child's cachedSize, and writeTo uses them for
 * the length prefixes.
 */
package unnamed;

public final class Envelope extends ExtendableMessage<Envelope> {
    /**
     * A null field is absent: it is skipped both when sizing and when writing, so it takes no
     * bytes on the wire.
     */
    private IntList header = null;
    private Section2 body = null;
    private Section2 footer = null;

    /**
     * A cachedSize of -1 marks the size as not yet computed. A null unknownFieldData means no
     * unknown fields have been kept.
     */
    public Envelope() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    /**
     * Starts from the superclass total, then adds each present child as key bytes, a varint length
     * prefix and the body. For example, a 200-byte body costs 1 + 2 + 200 = 203 bytes, because 200
     * needs two varint bytes.
     */
    @Override
    protected final int computeSerializedSize() {
        int i;
        int serializedSize = super.computeSerializedSize();
        if (this.header != null) {
            Message2 message2 = this.header;
            // Any key below 128 fits in one varint byte, so this counts the same single byte as
            // the key 10 that writeTo emits for field 1.
            int computeTagSize = OutputWriter.computeRawVarint32Size(8);
            int serializedSize2 = message2.getSerializedSize();
            // Saving the child's size here lets writeTo write the length prefix without sizing the
            // child a second time. Calling this method before writeTo keeps the saved sizes
            // current.
            message2.cachedSize = serializedSize2;
            i = serializedSize + computeTagSize + (serializedSize2 + OutputWriter.computeRawVarint32Size(serializedSize2));
        } else {
            i = serializedSize;
        }
        if (this.body != null) {
            Message2 message22 = this.body;
            int computeTagSize2 = OutputWriter.computeRawVarint32Size(16);
            int serializedSize3 = message22.getSerializedSize();
            message22.cachedSize = serializedSize3;
            i += computeTagSize2 + (serializedSize3 + OutputWriter.computeRawVarint32Size(serializedSize3));
        }
        if (this.footer != null) {
            Message2 message23 = this.footer;
            int computeTagSize3 = OutputWriter.computeRawVarint32Size(24);
            int serializedSize4 = message23.getSerializedSize();
            message23.cachedSize = serializedSize4;
            i += computeTagSize3 + (serializedSize4 + OutputWriter.computeRawVarint32Size(serializedSize4));
        }
        return i;
    }

    /**
     * Reads keys until the tag is 0 or the superclass declines an unmatched key. A key is the
     * field number times 8 plus the wire type, so 10, 18 and 26 are fields 1, 2 and 3 with wire
     * type 2 (length-delimited).
     */
    @Override
    public final Message2 mergeFrom(InputReader inputReader) {
        while (true) {
            int readTag = inputReader.readTag();
            switch (readTag) {
                case 0:
                    return this;
                case 10:
                    // An existing child is merged into rather than replaced, so a field that
                    // appears twice in the input combines both occurrences.
                    if (this.header == null) {
                        this.header = new IntList();
                    }
                    inputReader.readMessage(this.header);
                    continue;
                case 18:
                    if (this.body == null) {
                        this.body = new Section2();
                    }
                    inputReader.readMessage(this.body);
                    continue;
                case 26:
                    if (this.footer == null) {
                        this.footer = new Section2();
                    }
                    inputReader.readMessage(this.footer);
                    continue;
                default:
                    // Keys with no case here go to the superclass. A false result stops parsing
                    // and returns the message as filled so far.
                    if (super.storeUnknownField(inputReader, readTag)) {
                        continue;
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * Writes each present child as key, length prefix and body, in field-number order, and then
     * the superclass part.
     */
    @Override
    public final void writeTo(OutputWriter outputWriter) throws OutputWriter.BufferOverflowException {
        if (this.header != null) {
            Message2 message2 = this.header;
            outputWriter.writeRawVarint32(10);
            // A negative cachedSize means this child was not sized since it was built, so it is
            // sized now. Otherwise the saved size is used, and that size holds only if the child
            // has not changed since it was sized.
            if (message2.cachedSize < 0) {
                message2.cachedSize = message2.getSerializedSize();
            }
            outputWriter.writeRawVarint32(message2.cachedSize);
            message2.writeTo(outputWriter);
        }
        if (this.body != null) {
            Message2 message22 = this.body;
            outputWriter.writeRawVarint32(18);
            if (message22.cachedSize < 0) {
                message22.cachedSize = message22.getSerializedSize();
            }
            outputWriter.writeRawVarint32(message22.cachedSize);
            message22.writeTo(outputWriter);
        }
        if (this.footer != null) {
            Message2 message23 = this.footer;
            outputWriter.writeRawVarint32(26);
            if (message23.cachedSize < 0) {
                message23.cachedSize = message23.getSerializedSize();
            }
            outputWriter.writeRawVarint32(message23.cachedSize);
            message23.writeTo(outputWriter);
        }
        super.writeTo(outputWriter);
    }

    /**
     * Holds three optional int32 fields, numbered 1 to 3, sent with the varint wire type under
     * keys 8, 16 and 24.
     */
    public static final class Section2 extends ExtendableMessage<Section2> {
        public Integer header = null;
        public Integer payload = null;
        public Integer trailer = null;

        public Section2() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int i;
            boolean z;
            int serializedSize = super.computeSerializedSize();
            if (this.header != null) {
                int intValue = this.header.intValue();
                int computeTagSize = OutputWriter.computeRawVarint32Size(8);
                // A negative int32 is sent sign-extended to 64 bits, which always takes ten varint
                // bytes. So -1 costs 1 + 10 = 11 bytes, while 5 costs 1 + 1 = 2.
                i = serializedSize + (computeTagSize + (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10));
            } else {
                i = serializedSize;
            }
            if (this.payload != null) {
                int intValue2 = this.payload.intValue();
                int computeTagSize2 = OutputWriter.computeRawVarint32Size(16);
                i += computeTagSize2 + (intValue2 >= 0 ? OutputWriter.computeRawVarint32Size(intValue2) : 10);
            }
            if (this.trailer != null) {
                int intValue3 = this.trailer.intValue();
                int computeTagSize3 = OutputWriter.computeRawVarint32Size(24);
                if (intValue3 >= 0) {
                    z = true;
                } else {
                    z = false;
                }
                i += computeTagSize3 + (!z ? 10 : OutputWriter.computeRawVarint32Size(intValue3));
            }
            return i;
        }

        /**
         * Each of keys 8, 16 and 24 overwrites its field with the decoded int32, so when a field
         * repeats in the input the last value wins.
         */
        @Override
        public final Message2 mergeFrom(InputReader inputReader) {
            while (true) {
                int readTag = inputReader.readTag();
                switch (readTag) {
                    case 0:
                        return this;
                    case 8:
                        this.header = Integer.valueOf(inputReader.readInt32());
                        continue;
                    case 16:
                        this.payload = Integer.valueOf(inputReader.readInt32());
                        continue;
                    case 24:
                        this.trailer = Integer.valueOf(inputReader.readInt32());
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

        @Override
        public final void writeTo(OutputWriter outputWriter) throws OutputWriter.BufferOverflowException {
            int intValue;
            if (this.header != null) {
                intValue = this.header.intValue();
                outputWriter.writeRawVarint32(8);
                // Non-negative values go out as 32-bit varints. Negative ones are widened to long
                // first, which gives the ten bytes counted for them in computeSerializedSize.
                if (intValue >= 0) {
                    outputWriter.writeRawVarint32(intValue);
                } else {
                    outputWriter.writeRawVarint64((long) intValue);
                }
            }
            if (this.payload != null) {
                intValue = this.payload.intValue();
                outputWriter.writeRawVarint32(16);
                if (intValue >= 0) {
                    outputWriter.writeRawVarint32(intValue);
                } else {
                    outputWriter.writeRawVarint64((long) intValue);
                }
            }
            if (this.trailer != null) {
                intValue = this.trailer.intValue();
                outputWriter.writeRawVarint32(24);
                if (intValue >= 0) {
                    outputWriter.writeRawVarint32(intValue);
                } else {
                    outputWriter.writeRawVarint64((long) intValue);
                }
            }
            super.writeTo(outputWriter);
        }
    }
}
