/*
 * Holds six optional fields: mode, level and count as ints and three booleans, under varint tags 8
 * through 48. When parsed, mode accepts only 0–7 and level only 0–5. Any other value is rewound
 * and passed to storeUnknownField, so the field keeps its earlier value. count and the booleans
 * take whatever varint arrives. computeSerializedSize and writeTo walk the fields in tag order and
 * then add the superclass part.
 */
package unnamed;

public final class ReferrerAppMessage extends ExtendableMessage<ReferrerAppMessage> {
    /**
     * Public, unlike the other fields, so callers can set it directly; writeTo emits whatever it
     * holds, including values outside 0–7.
     */
    public Integer mode = null;
    private Integer level = null;
    private Boolean enabled = null;
    private Integer count = null;
    private Boolean visible = null;
    private Boolean locked = null;

    public ReferrerAppMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.mode != null) {
            int intValue = this.mode.intValue();
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            // mode 3 costs 2 bytes, while mode -1 costs 1 + 10 = 11, because writeTo sign-extends
            // negatives to a 64-bit varint.
            size += (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10) + tagSize;
        }
        if (this.level != null) {
            int intValue = this.level.intValue();
            int tagSize = OutputWriter.computeRawVarint32Size(16);
            size += (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10) + tagSize;
        }
        if (this.enabled != null) {
            this.enabled.booleanValue();
            // A boolean is always one value byte, 0 or 1, after its one-byte tag.
            size += OutputWriter.computeRawVarint32Size(24) + 1;
        }
        if (this.count != null) {
            int intValue = this.count.intValue();
            int tagSize = OutputWriter.computeRawVarint32Size(32);
            // count has no range check, so 300 needs a two-byte varint plus one tag byte, 3 in
            // all.
            size += (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10) + tagSize;
        }
        if (this.visible != null) {
            this.visible.booleanValue();
            size += OutputWriter.computeRawVarint32Size(40) + 1;
        }
        if (this.locked != null) {
            this.locked.booleanValue();
            size += OutputWriter.computeRawVarint32Size(48) + 1;
        }
        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader inputReader) {
        while (true) {
            int readTag = inputReader.readTag();
            switch (readTag) {
                case 0:
                    break;
                case 8:
                    // The value's offset from bufferStart is saved before reading, so an
                    // out-of-range mode can be rewound and kept raw.
                    int i = inputReader.bufferPos - inputReader.bufferStart;
                    int modeValue = inputReader.readInt32();
                    switch (modeValue) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            // This continue resumes the outer while loop and moves on to the next
                            // tag.
                            this.mode = Integer.valueOf(modeValue);
                            continue;
                        default:
                            // unknown enum value: rewind and keep it as an unknown field
                            inputReader.rewindToPositionAndTag(i, inputReader.lastTag);
                            storeUnknownField(inputReader, readTag);
                            continue;
                    }
                case 16:
                    int i2 = inputReader.bufferPos - inputReader.bufferStart;
                    int levelValue = inputReader.readInt32();
                    switch (levelValue) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            this.level = Integer.valueOf(levelValue);
                            continue;
                        default:
                            // As with mode, a level outside 0–5, such as 9, leaves level unchanged
                            // and is kept through storeUnknownField under its tag.
                            inputReader.rewindToPositionAndTag(i2, inputReader.lastTag);
                            storeUnknownField(inputReader, readTag);
                            continue;
                    }
                case 24:
                    // Any nonzero varint reads as true.
                    this.enabled = Boolean.valueOf(inputReader.readInt32() != 0);
                    continue;
                case 32:
                    // Any int32 is accepted here, negatives included.
                    this.count = Integer.valueOf(inputReader.readInt32());
                    continue;
                case 40:
                    this.visible = Boolean.valueOf(inputReader.readInt32() != 0);
                    continue;
                case 48:
                    this.locked = Boolean.valueOf(inputReader.readInt32() != 0);
                    continue;
                default:
                    // Parsing stops when storeUnknownField returns false, returning the message as
                    // read so far.
                    if (!super.storeUnknownField(inputReader, readTag)) {
                        break;
                    } else {
                        continue;
                    }
            }
            return this;
        }
    }

    @Override
    public final void writeTo(OutputWriter outputWriter) throws OutputWriter.BufferOverflowException {
        if (this.mode != null) {
            int intValue = this.mode.intValue();
            outputWriter.writeRawVarint32(8);
            if (intValue >= 0) {
                // Non-negative values fit the 32-bit varint path, while negatives take the
                // ten-byte 64-bit form counted in computeSerializedSize.
                outputWriter.writeRawVarint32(intValue);
            } else {
                outputWriter.writeRawVarint64((long) intValue);
            }
        }
        if (this.level != null) {
            int intValue = this.level.intValue();
            outputWriter.writeRawVarint32(16);
            if (intValue >= 0) {
                outputWriter.writeRawVarint32(intValue);
            } else {
                outputWriter.writeRawVarint64((long) intValue);
            }
        }
        if (this.enabled != null) {
            boolean booleanValue = this.enabled.booleanValue();
            outputWriter.writeRawVarint32(24);
            byte b = (byte) (booleanValue ? 1 : 0);
            // The byte goes straight into the buffer, so remaining space is checked here to raise
            // BufferOverflowException with the buffer's position and limit.
            if (!outputWriter.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(outputWriter.buffer.position(), outputWriter.buffer.limit());
            }
            outputWriter.buffer.put(b);
        }
        if (this.count != null) {
            int intValue = this.count.intValue();
            outputWriter.writeRawVarint32(32);
            if (intValue >= 0) {
                outputWriter.writeRawVarint32(intValue);
            } else {
                outputWriter.writeRawVarint64((long) intValue);
            }
        }
        if (this.visible != null) {
            boolean booleanValue = this.visible.booleanValue();
            outputWriter.writeRawVarint32(40);
            byte b = (byte) (booleanValue ? 1 : 0);
            if (!outputWriter.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(outputWriter.buffer.position(), outputWriter.buffer.limit());
            }
            outputWriter.buffer.put(b);
        }
        if (this.locked != null) {
            boolean booleanValue = this.locked.booleanValue();
            outputWriter.writeRawVarint32(48);
            byte b = (byte) (booleanValue ? 1 : 0);
            if (!outputWriter.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(outputWriter.buffer.position(), outputWriter.buffer.limit());
            }
            outputWriter.buffer.put(b);
        }
        // The superclass part is written after all six fields.
        super.writeTo(outputWriter);
    }
}
