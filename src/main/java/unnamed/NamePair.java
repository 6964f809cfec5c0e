/*
 * Holds an optional key and value string, fields 1 and 2, each left out of the output while null.
 * computeSerializedSize adds the tag, length varint and encoded bytes for each present string.
 * mergeFrom fills the strings from tags 10 and 18 and hands any other tag to the base class.
 * writeTo emits them in the same order and then calls super.writeTo.
 */
package unnamed;

public final class NamePair extends ExtendableMessage<NamePair> {
    private String key = null;
    private String value = null;

    public NamePair() {
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int tagSize;
        int size = super.computeSerializedSize();
        if (this.key != null) {
            String str = this.key;
            tagSize = OutputWriter.computeRawVarint32Size(8);
            // Example: value "hello" costs 1 tag byte + 1 length byte + 5 bytes = 7; a length of
            // 128 or more needs a two-byte length varint.
            int length = OutputWriter.encodedLength(str);
            size += (OutputWriter.computeRawVarint32Size(length) + length) + tagSize;
        }
        if (this.value != null) {
            String str = this.value;
            tagSize = OutputWriter.computeRawVarint32Size(16);
            int length = OutputWriter.encodedLength(str);
            size += (OutputWriter.computeRawVarint32Size(length) + length) + tagSize;
        }
        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader codedInputStream) {
        while (true) {
            int tag = codedInputStream.readTag();
            switch (tag) {
                case 0:
                    break;
                case 10:
                    // When the key tag appears more than once, the last value read wins.
                    this.key = codedInputStream.readString();
                    continue;
                case 18:
                    this.value = codedInputStream.readString();
                    continue;
                default:
                    if (!super.storeUnknownField(codedInputStream, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    @Override
    public final void writeTo(OutputWriter codedOutputStream) throws OutputWriter.BufferOverflowException {
        if (this.key != null) {
            String str = this.key;
            codedOutputStream.writeRawVarint32(10);
            codedOutputStream.writeString(str);
        }
        if (this.value != null) {
            String str = this.value;
            codedOutputStream.writeRawVarint32(18);
            codedOutputStream.writeString(str);
        }
        super.writeTo(codedOutputStream);
    }
}
