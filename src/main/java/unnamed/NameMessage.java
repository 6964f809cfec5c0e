/*
 * Holds a single optional string, sized, read and written as a length-delimited field under tag 10
 * on top of the superclass data. A null name contributes nothing to the size or the output. When
 * parsing, tags other than 10 go to storeUnknownField, and parsing stops at tag 0 or when
 * storeUnknownField returns false.
 */
package unnamed;

public final class NameMessage extends ExtendableMessage<NameMessage> {
    private String name = null;

    public NameMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.name != null) {
            String str = this.name;
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int encodedLength = OutputWriter.encodedLength(str);
            // encodedLength counts encoded bytes, not chars. A name encoding to 200 bytes needs a
            // two-byte length prefix, giving 1 + 200 + 2 = 203.
            size += tagSize + encodedLength + OutputWriter.computeRawVarint32Size(encodedLength);
        }
        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader inputReader) {
        while (true) {
            int readTag = inputReader.readTag();
            switch (readTag) {
                case 0:
                    break;
                case 10:
                    // The last value seen for tag 10 wins.
                    this.name = inputReader.readString();
                    continue;
                default:
                    if (!super.storeUnknownField(inputReader, readTag)) {
                        break;
                    } else {
                        continue;
                    }
            }
            return this;
        }
    }

    @Override
    public final void writeTo(OutputWriter outputWriter) throws OutputWriter.BufferOverflowException {
        if (this.name != null) {
            String str = this.name;
            outputWriter.writeRawVarint32(10);
            outputWriter.writeString(str);
        }
        super.writeTo(outputWriter);
    }
}
