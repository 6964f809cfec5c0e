/*
 * Serializes and parses a message with an optional TwoPartMessage head as field 1 and an optional
 * ValueMessage info as field 2. Sizing and writing both handle head before info. Sizing stores
 * each child's body size in its cachedSize, and writeTo uses that size as the length prefix, or
 * computes it when it is still -1. Parsing merges repeated records into the existing child and
 * gives other tags to the base class.
 */
package unnamed;

public final class HeadPairMessage extends ExtendableMessage<HeadPairMessage> {
    private ValueMessage info = null;
    public TwoPartMessage head = null;

    public HeadPairMessage() {
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int i2 = super.computeSerializedSize();
        if (this.head != null) {
            TwoPartMessage twoPartMessage = this.head;
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int size = twoPartMessage.computeSerializedSize();
            twoPartMessage.cachedSize = size;
            i2 += tagSize + (size + OutputWriter.computeRawVarint32Size(size));
        }
        // With no info, only head and the base-class bytes count; an empty message sizes to
        // whatever the base class reports.
        if (this.info == null) {
            return i2;
        }
        ValueMessage valueMessage = this.info;
        int tagSize = OutputWriter.computeRawVarint32Size(16);
        int size = valueMessage.computeSerializedSize();
        valueMessage.cachedSize = size;
        return i2 + tagSize + (size + OutputWriter.computeRawVarint32Size(size));
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Created lazily so that a later field-1 record merges into the same head.
                    if (this.head == null) {
                        this.head = new TwoPartMessage();
                    }
                    input.readMessage(this.head);
                    break;
                case 18:
                    if (this.info == null) {
                        this.info = new ValueMessage();
                    }
                    input.readMessage(this.info);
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
        if (this.head != null) {
            TwoPartMessage twoPartMessage = this.head;
            output.writeRawVarint32(10);
            // A negative cachedSize means head was not sized yet, so the size is computed here
            // before its length prefix is written.
            if (twoPartMessage.cachedSize < 0) {
                twoPartMessage.cachedSize = twoPartMessage.computeSerializedSize();
            }
            output.writeRawVarint32(twoPartMessage.cachedSize);
            twoPartMessage.writeTo(output);
        }
        if (this.info != null) {
            ValueMessage valueMessage = this.info;
            output.writeRawVarint32(18);
            if (valueMessage.cachedSize < 0) {
                valueMessage.cachedSize = valueMessage.computeSerializedSize();
            }
            output.writeRawVarint32(valueMessage.cachedSize);
            valueMessage.writeTo(output);
        }
        super.writeTo(output);
    }
}
