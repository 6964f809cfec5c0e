/*
 * Message with a single string field, field 1, sized, written and merged like the others. A null
 * text writes nothing but the base class's part, and each field-1 occurrence during parsing
 * replaces the previous text.
 */
package unnamed;

public final class Label extends ExtendableMessage<Label> {

    private String text = null;

    public Label() {
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (text != null) {
            String string = text;
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int length = OutputWriter.encodedLength(string);
            // A text that encodes to 10 bytes costs 1 tag byte, 1 length byte and 10 payload
            // bytes, 12 in all.
            size += tagSize + length + OutputWriter.computeRawVarint32Size(length);
        }
        return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (text != null) {
            String string = text;
            output.writeRawVarint32(10);
            output.writeString(string);
        }
        super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // A false result from the base class ends parsing early.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10:
                    text = input.readString();
                    break;
            }
        }
    }
}
