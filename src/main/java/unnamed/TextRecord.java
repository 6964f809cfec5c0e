/*
 * Carries four optional strings in protocol-buffer wire format: name (field 1), prefix (field 2),
 * suffix (field 3) and text (field 4). Each string is counted and written only when non-null, in
 * field-number order. The superclass's share is counted first in the size and written last. A
 * repeated tag during mergeFrom replaces the earlier string.
 */
package unnamed;

public final class TextRecord extends ExtendableMessage<TextRecord> {
    public String name;
    public String text;

    /**
     * Private, so within this class only mergeFrom sets them; writeTo still emits them, so parsed
     * values survive a round trip.
     */
    private String prefix;
    private String suffix;

    public TextRecord() {
        name = null;
        prefix = null;
        suffix = null;
        text = null;
        cachedSize = -1;
    }
    @Override
    protected final int computeSerializedSize() {
        int result = super.computeSerializedSize();
        if (name != null) {
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            // The byte count from encodedLength serves as both the length prefix and the body
            // size; e.g. 4 bytes add 1 + 1 + 4 = 6.
            int length = OutputWriter.encodedLength((CharSequence) name);
            result += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
        }
        if (prefix != null) {
            int tagSize = OutputWriter.computeRawVarint32Size(16);
            int length = OutputWriter.encodedLength((CharSequence) prefix);
            result += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
        }
        if (suffix != null) {
            int tagSize = OutputWriter.computeRawVarint32Size(24);
            int length = OutputWriter.encodedLength((CharSequence) suffix);
            result += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
        }
        if (text != null) {
            int tagSize = OutputWriter.computeRawVarint32Size(32);
            int length = OutputWriter.encodedLength((CharSequence) text);
            result += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
        }
        return result;
    }
    @Override
    public final Message2 mergeFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    name = input.readString();
                    break;
                case 18:
                    prefix = input.readString();
                    break;
                case 26:
                    suffix = input.readString();
                    break;
                case 34:
                    text = input.readString();
                    break;
                default:
                    // Parsing stops when the superclass does not store an unrecognised field.
                    if (!super.storeUnknownField(input, tag))
                    { return this; }

            }

        }
    }
    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (name != null) {
            // Tag 10 is field 1 with the length-delimited wire type; writeString emits the length
            // prefix and the bytes counted in computeSerializedSize.
            output.writeRawVarint32(10);
            output.writeString(name);
        }
        if (prefix != null) {
            output.writeRawVarint32(18);
            output.writeString(prefix);
        }
        if (suffix != null) {
            output.writeRawVarint32(26);
            output.writeString(suffix);
        }
        if (text != null) {
            output.writeRawVarint32(34);
            output.writeString(text);
        }
        super.writeTo(output);
    }
}
