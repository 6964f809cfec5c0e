/*
 * Carries one optional string, stored as a length-delimited field under tag 10. The size is the
 * tag byte plus the varint length prefix plus the string's encoded byte count. mergeFrom keeps the
 * string it reads for that tag and hands any other tag to storeUnknownField. writeTo emits the
 * tag, the string via writeString, and then the superclass part.
 */
package unnamed;

public final class LabelMessage2 extends ExtendableMessage<LabelMessage2> {
    private String label = null;

    public LabelMessage2() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.label != null) {
            String str = this.label;
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int encodedLength = OutputWriter.encodedLength(str);
            // For a label that encodes to 3 bytes, this adds 1 tag byte + 3 bytes + a 1-byte
            // length prefix = 5.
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
                    // A second occurrence of tag 10 replaces the earlier label instead of adding
                    // to it.
                    this.label = inputReader.readString();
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
        if (this.label != null) {
            String str = this.label;
            outputWriter.writeRawVarint32(10);
            outputWriter.writeString(str);
        }
        super.writeTo(outputWriter);
    }
}
