/*
 * Encodes three optional fields, an enum-checked format value and two booleans, to and from
 * protobuf varints. computeSerializedSize predicts the bytes, mergeFrom fills the fields from an
 * InputReader, and writeTo emits them in tag order before the base class data. MessageEnvelope
 * nests it as its settings field.
 */
package unnamed;

public final class FlagsMessage extends ExtendableMessage<FlagsMessage> {
    public Integer formatFlags = null;
    public Boolean bold = null;
    public Boolean italic = null;

    public FlagsMessage() {
        this.unknownFieldData = null;
        // -1 flags the size as unknown, so MessageEnvelope.writeTo recomputes it before writing
        // the length prefix.
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Integer formatFlags = this.formatFlags;
        if (formatFlags != null) {
            int value = formatFlags.intValue();
            // negative values are written sign-extended as ten-byte varints
            size += OutputWriter.computeRawVarint32Size(8) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
        }
        Boolean bold = this.bold;
        if (bold != null) {
            bold.booleanValue();
            // A boolean always takes exactly one value byte, so only the tag size varies; the
            // Boolean's value does not change the size.
            size += 1 + OutputWriter.computeRawVarint32Size(16);
        }
        Boolean italic = this.italic;
        if (italic != null) {
            italic.booleanValue();
            size += 1 + OutputWriter.computeRawVarint32Size(24);
        }
        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader reader) {
        while (true) {
            int tag = reader.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    int position = reader.bufferPos - reader.bufferStart;
                    int value = reader.readInt32();
                    // formatFlags accepts 0 to 6; a value such as 7 is rewound and kept as unknown
                    // data, and formatFlags keeps its prior value.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            this.formatFlags = Integer.valueOf(value);
                            continue;
                        default:
                            // unknown enum value: rewind and keep it as an unknown field
                            reader.rewindToPositionAndTag(position, reader.lastTag);
                            storeUnknownField(reader, tag);
                            continue;
                    }
                }
                case 16:
                    // Any nonzero varint reads as true, so a stored 2 becomes true and is written
                    // back as 1.
                    this.bold = Boolean.valueOf(reader.readInt32() != 0);
                    continue;
                case 24:
                    this.italic = Boolean.valueOf(reader.readInt32() != 0);
                    continue;
                default:
                    if (!super.storeUnknownField(reader, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {
        Integer formatFlags = this.formatFlags;
        if (formatFlags != null) {
            int value = formatFlags.intValue();
            writer.writeRawVarint32(8);
            if (value >= 0) {
                writer.writeRawVarint32(value);
            } else {
                writer.writeRawVarint64((long) value);
            }
        }
        Boolean bold = this.bold;
        if (bold != null) {
            writer.writeRawVarint32(16);
            // The boolean goes into the buffer as one raw byte instead of through a varint call,
            // so the space check has to be done here. Without it, a full buffer would not be
            // reported as OutputWriter.BufferOverflowException carrying the buffer's position and
            // limit.
            byte value = (byte) (bold.booleanValue() ? 1 : 0);
            if (!writer.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(writer.buffer.position(), writer.buffer.limit());
            }
            writer.buffer.put(value);
        }
        Boolean italic = this.italic;
        if (italic != null) {
            writer.writeRawVarint32(24);
            byte value = (byte) (italic.booleanValue() ? 1 : 0);
            if (!writer.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(writer.buffer.position(), writer.buffer.limit());
            }
            writer.buffer.put(value);
        }
        // Base class data follows the declared fields.
        super.writeTo(writer);
    }
}
