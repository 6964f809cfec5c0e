/*
 * Holds one binary payload, a string and a two-valued enum, and converts them to and from the
 * tagged wire format that OutputWriter and InputReader handle. computeSerializedSize predicts the
 * byte count. writeTo emits fields 1 to 3 in order and then the base class's part. mergeFrom reads
 * tags until a zero tag or a tag the base class will not store. A null field, or the enum's
 * Integer.MIN_VALUE marker, means nothing is written for that field.
 */
package unnamed;

public final class Attachment2 extends ExtendableMessage<Attachment2> {

    private byte[] data = null;
    private String mimeType = null;
    /**
     * Integer.MIN_VALUE marks the enum as unset; mergeFrom only ever assigns 1 or 2 here.
     */
    private int encoding = Integer.MIN_VALUE;

    public Attachment2() {
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (data != null) {
            byte[] bytes = data;
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int length = bytes.length;
            // A length-delimited field costs its tag, a length prefix and the payload: a 300-byte
            // array takes 1 + 2 + 300 = 303 bytes.
            size += tagSize + length + OutputWriter.computeRawVarint32Size(length);
        }
        if (mimeType != null) {
            String string = mimeType;
            int tagSize = OutputWriter.computeRawVarint32Size(16);
            int length = OutputWriter.encodedLength(string);
            size += tagSize + length + OutputWriter.computeRawVarint32Size(length);
        }
        if (encoding != Integer.MIN_VALUE) {
            int value = encoding;
            int tagSize = OutputWriter.computeRawVarint32Size(24);
            int valueSize;
            // Negative values are written as 10-byte varints
            if (value >= 0) {
                valueSize = OutputWriter.computeRawVarint32Size(value);
            } else {
                valueSize = 10;
            }
            size += tagSize + valueSize;
        }
        return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (data != null) {
            byte[] bytes = data;
            output.writeRawVarint32(10);
            output.writeRawVarint32(bytes.length);
            int length = bytes.length;
            // The bytes go into the writer's buffer directly rather than through a writer method,
            // so room is checked here; a short buffer raises the writer's BufferOverflowException,
            // carrying position and limit, before anything is copied.
            if (output.buffer.remaining() < length) {
                throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
            } else {
                output.buffer.put(bytes, 0, length);
            }
        }
        if (mimeType != null) {
            String string = mimeType;
            output.writeRawVarint32(18);
            output.writeString(string);
        }
        if (encoding != Integer.MIN_VALUE) {
            int value = encoding;
            output.writeRawVarint32(24);
            if (value >= 0) {
                output.writeRawVarint32(value);
            } else {
                output.writeRawVarint64(value);
            }
        }
        // The base class's part goes after the known fields, matching computeSerializedSize, which
        // starts from the base size.
        super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) throws ParseException2 {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // Any other tag is handed to the base class; a false result ends parsing and
                    // returns the message as it stands.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10:
                    data = input.readBytes();
                    break;
                case 18:
                    mimeType = input.readString();
                    break;
                case 24:
                    // Offset of the value relative to the buffer start, saved before reading so an
                    // unrecognised value can be re-read and stored whole as an unknown field.
                    int position = input.bufferPos - input.bufferStart;
                    int value = input.readRawVarint32();
                    switch (value) {
                        case 1:
                        case 2:
                            encoding = value;
                            break;
                        default:
                            // Unknown enum value: rewind and keep it as an unknown field
                            input.rewindToPositionAndTag(position, input.lastTag);
                            storeUnknownField(input, tag);
                            break;
                    }
                    break;
            }
        }
    }
}
