/*
 * Serializes and parses a message with a repeated PairMessage list as field 1 and an optional
 * ValueMessage as field 2. Sizing walks the entries and then info, caching each child's body size
 * in its cachedSize. writeTo writes them in that same order and reuses the cached sizes as length
 * prefixes. Parsing appends incoming entries to the existing array, so merging twice accumulates
 * entries rather than overwriting them.
 */
package unnamed;

public final class EntryListMessage extends ExtendableMessage<EntryListMessage> {
    /**
     * Starts as PairMessage.emptyArray() rather than null. A null array and null elements are both
     * tolerated, because sizing and writing skip them.
     */
    public PairMessage[] entries = PairMessage.emptyArray();
    private ValueMessage info = null;

    public EntryListMessage() {
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int i2 = super.computeSerializedSize();
        if (this.entries != null && this.entries.length > 0) {
            for (PairMessage pairMessage : this.entries) {
                if (pairMessage != null) {
                    // Each non-null entry costs its own tag byte, length prefix and body, so three
                    // entries of 4 bytes each add 3 × (1 + 1 + 4) = 18.
                    int tagSize = OutputWriter.computeRawVarint32Size(8);
                    int size = pairMessage.computeSerializedSize();
                    pairMessage.cachedSize = size;
                    i2 += tagSize + (size + OutputWriter.computeRawVarint32Size(size));
                }
            }
        }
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
                    // The count from getRepeatedFieldArrayLength is added to the current length.
                    // With 2 entries held and a count of 3, the new array has 5 slots, and slots 2
                    // to 4 are filled below.
                    int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 10);
                    int length = this.entries == null ? 0 : this.entries.length;
                    PairMessage[] pairMessageArr = new PairMessage[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.entries, 0, pairMessageArr, 0, length);
                    }
                    // Every record except the last is followed by readTag, which consumes the next
                    // field-1 tag. The last record is left for the outer loop's readTag, so a
                    // following tag of another field is not swallowed here.
                    while (length < pairMessageArr.length - 1) {
                        pairMessageArr[length] = new PairMessage();
                        input.readMessage(pairMessageArr[length]);
                        input.readTag();
                        length++;
                    }
                    pairMessageArr[length] = new PairMessage();
                    input.readMessage(pairMessageArr[length]);
                    this.entries = pairMessageArr;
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
        if (this.entries != null && this.entries.length > 0) {
            for (PairMessage pairMessage : this.entries) {
                if (pairMessage != null) {
                    output.writeRawVarint32(10);
                    if (pairMessage.cachedSize < 0) {
                        pairMessage.cachedSize = pairMessage.computeSerializedSize();
                    }
                    output.writeRawVarint32(pairMessage.cachedSize);
                    pairMessage.writeTo(output);
                }
            }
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
