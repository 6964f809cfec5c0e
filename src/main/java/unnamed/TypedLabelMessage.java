/*
 * Holds an int type, limited to 0–5 when parsed, under tag 8, and a string label under tag 18
 * (field 2, length-delimited). Parsing rewinds an out-of-range type and passes it to
 * storeUnknownField, leaving type as it was. The size counts type as a varint, or ten bytes if
 * negative. It counts label as tag plus length prefix plus encoded bytes. writeTo emits type,
 * label, then the superclass part.
 */
package unnamed;

public final class TypedLabelMessage extends ExtendableMessage<TypedLabelMessage> {
    private Integer type = null;
    private String label = null;

    public TypedLabelMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != null) {
            int intValue = this.type.intValue();
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            // type 4 costs 1 tag byte + 1 value byte = 2; a negative type set directly costs 1 +
            // 10 = 11.
            size += (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10) + tagSize;
        }
        if (this.label != null) {
            String str = this.label;
            int tagSize = OutputWriter.computeRawVarint32Size(16);
            int encodedLength = OutputWriter.encodedLength(str);
            // A label encoding to 5 bytes costs 1 tag byte + 1 length byte + 5 = 7.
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
                case 8:
                    // The value's offset from bufferStart is saved so a type outside 0–5 can be
                    // rewound and stored raw.
                    int i = inputReader.bufferPos - inputReader.bufferStart;
                    int readInt32 = inputReader.readInt32();
                    switch (readInt32) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            // This continue resumes the outer loop and reads the next tag.
                            this.type = Integer.valueOf(readInt32);
                            continue;
                        default:
                            // unknown enum value: rewind and keep it as an unknown field
                            inputReader.rewindToPositionAndTag(i, inputReader.lastTag);
                            storeUnknownField(inputReader, readTag);
                            continue;
                    }
                case 18:
                    // A repeated tag 18 replaces the earlier label.
                    this.label = inputReader.readString();
                    continue;
                default:
                    // Parsing ends when storeUnknownField returns false.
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
        if (this.type != null) {
            int intValue = this.type.intValue();
            outputWriter.writeRawVarint32(8);
            if (intValue >= 0) {
                outputWriter.writeRawVarint32(intValue);
            } else {
                // Negative values are sign-extended to a 64-bit varint, matching the ten bytes
                // counted in computeSerializedSize.
                outputWriter.writeRawVarint64((long) intValue);
            }
        }
        if (this.label != null) {
            String str = this.label;
            outputWriter.writeRawVarint32(18);
            outputWriter.writeString(str);
        }
        // The superclass part is written last, after type and label.
        super.writeTo(outputWriter);
    }
}
