/*
 * Settings message with three optional scalar fields: an int32 mode limited to values 0 through 3,
 * a boolean flag and an int32 timeout, each sized, written and parsed as protobuf varints.
 * computeSerializedSize and writeTo visit the fields in the same order and must agree byte for
 * byte. mergeFrom keeps an out-of-range mode as unknown data instead of setting the field.
 */
package unnamed;

public final class Settings4 extends ExtendableMessage<Settings4> {
    public Settings4() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    private Integer mode = null;
    private Boolean enabled = null;
    private Integer timeout = null;

    @Override
    protected final int computeSerializedSize() {
        int __result = super.computeSerializedSize();
        if (this.mode != null) {
            int value = this.mode;
            __result += ((value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + OutputWriter.computeRawVarint32Size(8));
        }
        if (this.enabled != null) {
            // A boolean always takes one value byte, 0 or 1, plus the one-byte key 16.
            __result += (1 + OutputWriter.computeRawVarint32Size(16));
        }
        if (this.timeout != null) {
            int value = this.timeout;
            __result += ((value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + OutputWriter.computeRawVarint32Size(24));
        }
        return __result;
    }

    @Override
    public final void writeTo(final OutputWriter writer) throws OutputWriter.BufferOverflowException {
        if (this.mode != null) {
            final int value = this.mode;
            writer.writeRawVarint32(8);
            if (value >= 0) {
                writer.writeRawVarint32(value);
            } else {
                writer.writeRawVarint64(value);
            }
        }
        if (this.enabled != null) {
            final boolean value = this.enabled;
            writer.writeRawVarint32(16);
            // The byte goes straight into the buffer, so the remaining-space check is done by hand
            // and raises the same overflow exception the writer uses.
            final byte encoded = (byte)(value ? 1 : 0);
            if (!writer.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(writer.buffer.position(), writer.buffer.limit());
            }
            writer.buffer.put(encoded);
        }
        if (this.timeout != null) {
            final int value = this.timeout;
            writer.writeRawVarint32(24);
            if (value >= 0) {
                writer.writeRawVarint32(value);
            }
            else {
                writer.writeRawVarint64((long)value);
            }
        }
        super.writeTo(writer);
    }

    @Override
    public final Message2 mergeFrom(final InputReader inputReader) {
        while (true) {
            final int readTag = inputReader.readTag();
            switch (readTag) {
                case 0: {
                    return this;
                }
                case 8: {
                    // The value's offset within the buffer, taken before reading it so that an
                    // out-of-range value can be rewound and read again.
                    final int position = inputReader.bufferPos - inputReader.bufferStart;
                    final int int32 = inputReader.readInt32();
                    switch (int32) {
                        default: {
                            // Values outside the known range are kept as an unknown field.
                            inputReader.rewindToPositionAndTag(position, inputReader.lastTag);
                            // The tag and value are re-read as unknown data, so the bytes are kept
                            // rather than dropped; e.g. mode = 7 leaves mode null and stores the
                            // field instead.
                            this.storeUnknownField(inputReader, readTag);
                            continue;
                        }
                        // Only 0 through 3 are accepted; continue resumes the outer while loop,
                        // not the inner switch.
                        case 0:
                        case 1:
                        case 2:
                        case 3: {
                            this.mode = int32;
                            continue;
                        }
                    }
                }
                case 16: {
                    // Any non-zero varint reads as true.
                    this.enabled = (inputReader.readInt32() != 0);
                    continue;
                }
                case 24: {
                    this.timeout = inputReader.readInt32();
                    continue;
                }
                // Tags other than 0, 8, 16 and 24 go to the base class; a false return ends
                // parsing.
                default: {
                    if (super.storeUnknownField(inputReader, readTag)) {
                        continue;
                    }
                    return this;
                }
            }
        }
    }
}
