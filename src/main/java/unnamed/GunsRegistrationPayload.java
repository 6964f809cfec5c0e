/*
 * Encodes and decodes, in protocol-buffer wire format, a message with three optional fields: a
 * nested TextRecord (field 1), a nested Attachment2 (field 2) and an enum-like int mode (field 3).
 * computeSerializedSize stores each child's byte count in that child's cachedSize. writeTo then
 * reuses that cached count as the child's length prefix, computing it only while it is still
 * negative. mergeFrom reads tag after tag until the input reports 0, merging nested fields into
 * existing children.
 */
package unnamed;

public final class GunsRegistrationPayload extends ExtendableMessage<GunsRegistrationPayload> {
    public TextRecord payload;

    private Attachment2 extra;
    /**
     * Integer.MIN_VALUE marks mode as unset; an unset mode is neither counted nor written, and
     * parsing accepts only the values 0 to 4.
     */
    private int mode;

    public GunsRegistrationPayload() {
        payload = null;
        extra = null;
        mode = Integer.MIN_VALUE;
        cachedSize = -1;
    }
    @Override
    protected final int computeSerializedSize() {
        // Starts from the superclass's count so the total matches writeTo, which ends by calling
        // super.writeTo.
        int result = super.computeSerializedSize();
        if (payload != null) {
            Message2 message = payload;
            // A nested message costs its tag, a length varint and its body; e.g. a 5-byte body
            // adds 1 + 1 + 5 = 7 bytes. The body size is cached on the child so writeTo need not
            // compute it again.
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int size = message.computeSerializedSize();
            message.cachedSize = size;
            result += tagSize + (size + OutputWriter.computeRawVarint32Size(size));
        }
        if (extra != null) {
            Message2 message = extra;
            int tagSize = OutputWriter.computeRawVarint32Size(16);
            int size = message.computeSerializedSize();
            message.cachedSize = size;
            result += tagSize + (size + OutputWriter.computeRawVarint32Size(size));
        }
        if (mode != Integer.MIN_VALUE) {
            int tagSize = OutputWriter.computeRawVarint32Size(24);
            int valueSize;
            if (mode >= 0) {
                // e.g. mode 3 needs one value byte, so with the one-byte tag the field adds 2
                // bytes.
                valueSize = OutputWriter.computeRawVarint32Size(mode);
            } else {
                // negative values are written as 64-bit varints
                valueSize = 10;
            }
            result += valueSize + tagSize;
        }
        return result;
    }
    @Override
    public final Message2 mergeFrom(InputReader input) {
        while (true) {
            // Each tag is the field number shifted left three bits plus the wire type, so 10 is
            // field 1 length-delimited, 18 is field 2 length-delimited and 24 is field 3 varint; 0
            // means no more fields.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A repeated field 1 merges into the existing TextRecord instead of replacing
                    // it.
                    if (payload == null) {
                        payload = new TextRecord();
                    }
                    input.readMessage(payload);
                    break;
                case 18:
                    if (extra == null) {
                        extra = new Attachment2();
                    }
                    input.readMessage(extra);
                    break;
                case 24: {
                    // Offset of the value inside the buffer, taken before reading so an
                    // out-of-range value can be read again as an unknown field; mode then keeps
                    // its earlier value.
                    int position = input.bufferPos - input.bufferStart;
                    int value = input.readRawVarint32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            mode = value;
                            break;
                        default:
                            // unknown enum value: keep it as an unknown field
                            input.rewindToPositionAndTag(position, input.lastTag);
                            storeUnknownField(input, tag);
                    }
                    break;
                }
                default:
                    // When the superclass does not store the field, parsing stops and returns the
                    // message as read so far.
                    if (!super.storeUnknownField(input, tag))
                    { return this; }
            }

        }
    }
    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (payload != null) {
            Message2 message = payload;
            // The length must come before the body, so the child's size is settled before its
            // bytes are written.
            output.writeRawVarint32(10);
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        if (extra != null) {
            Message2 message = extra;
            output.writeRawVarint32(18);
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        if (mode != Integer.MIN_VALUE) {
            output.writeRawVarint32(24);
            if (mode >= 0) {
                output.writeRawVarint32(mode);
            } else {
                // Sign-extends to 64 bits, which produces the 10-byte form counted in
                // computeSerializedSize.
                output.writeRawVarint64((long) mode);
            }
        }
        super.writeTo(output);
    }
}
