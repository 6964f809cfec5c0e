/*
 * Wraps one optional TextIntMessage as field 1, and sizes, writes and parses it as a
 * length-delimited nested message.
 */
package unnamed;

public final class ValueMessage extends ExtendableMessage<ValueMessage> {
    private TextIntMessage value = null;

    public ValueMessage() {
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int i = super.computeSerializedSize();
        // An unset value leaves only the base-class size. A set value adds a tag, the body and a
        // length prefix, for example 1 + 6 + 1 = 8 for a 6-byte body, and caches the 6 in
        // value.cachedSize.
        if (this.value == null) {
            return i;
        }
        TextIntMessage textIntMessage = this.value;
        int tagSize = OutputWriter.computeRawVarint32Size(8);
        int size = textIntMessage.computeSerializedSize();
        textIntMessage.cachedSize = size;
        return i + tagSize + (size + OutputWriter.computeRawVarint32Size(size));
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Created on first use, so repeated field-1 records merge into one
                    // TextIntMessage.
                    if (this.value == null) {
                        this.value = new TextIntMessage();
                    }
                    input.readMessage(this.value);
                    break;
                default:
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (this.value != null) {
            TextIntMessage textIntMessage = this.value;
            output.writeRawVarint32(10);
            // If value was not sized beforehand, its cachedSize is still -1, so the size is
            // computed here before the length prefix is written.
            if (textIntMessage.cachedSize < 0) {
                textIntMessage.cachedSize = textIntMessage.computeSerializedSize();
            }
            output.writeRawVarint32(textIntMessage.cachedSize);
            textIntMessage.writeTo(output);
        }
        super.writeTo(output);
    }
}
