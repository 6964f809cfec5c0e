/*
 * Holds an int limited to 0, 1 or 2 at field 1 and a byte array at field 2. Parsing turns away any
 * other value of field 1: it rewinds the input and keeps the whole field as unknown data in the
 * base class, so the value is not lost. writeTo checks for room and then copies the payload
 * straight into the output buffer.
 */
package unnamed;

public final class PayloadMessage extends ExtendableMessage<PayloadMessage> {

    /**
     * Integer.MIN_VALUE marks the field as unset, since an int cannot be null.
     */
    private int syntax = Integer.MIN_VALUE;
    private byte[] payload = null;

    static {
        new ExtensionDescriptor<>(PayloadMessage.class, 906290746, false);
    }

    public PayloadMessage() {
        super();
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (syntax != Integer.MIN_VALUE) {
            int syntax = this.syntax;
            int i = OutputWriter.computeRawVarint32Size(8);
            int l = syntax >= 0 ? OutputWriter.computeRawVarint32Size(syntax) : 10;
            size += l + i;
        }
        if (payload != null) {
            byte[] payload = this.payload;
            int l = payload.length;
            // A 4-byte payload costs 1 tag byte, 1 length byte and 4 data bytes, 6 in all.
            size += OutputWriter.computeRawVarint32Size(16) + (OutputWriter.computeRawVarint32Size(l) + l);
        }
        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) throws ParseException2 {
        for (; ; ) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // The offset is recorded before readInt32 moves the reader forward, so the
                    // rewind below can return to it.
                    int submessageStart = input.bufferPos - input.bufferStart;
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            syntax = value;
                            break;
                        default: {
                            // unknown enum value: rewind and keep it as an unknown field
                            input.rewindToPositionAndTag(submessageStart, input.lastTag);
                            // Reads the field again from the rewound position into the
                            // unknown-field store, and parsing then goes on with the next tag.
                            storeUnknownField(input, tag);
                            break;
                        }
                    }
                    break;
                }
                case 18:
                    payload = input.readBytes();
                    break;
                default: {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public final void writeTo(final OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (syntax != Integer.MIN_VALUE) {
            int syntax = this.syntax;
            output.writeRawVarint32(8);
            if (syntax >= 0) {
                output.writeRawVarint32(syntax);
            } else {
                output.writeRawVarint64(syntax);
            }
        }
        if (payload != null) {
            byte[] bytes = this.payload;
            output.writeRawVarint32(18);
            output.writeRawVarint32(bytes.length);
            int length = bytes.length;
            // When the buffer lacks room, this throws with the current position and limit instead
            // of writing part of the payload.
            if (output.buffer.remaining() < length) {
                throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
            }
            output.buffer.put(bytes, 0, length);
        }
        super.writeTo(output);
    }
}
