/*
 * Serializes and parses a message with an optional string as field 1 and an optional int32 count
 * as field 2, which is written as a varint. computeSerializedSize and writeTo handle the same
 * fields in the same order, and both branch on the sign of the count.
 */
package unnamed;

public final class TextIntMessage extends ExtendableMessage<TextIntMessage> {
    private String text = null;
    /**
     * Null means absent; zero counts as a present value and is still written.
     */
    private Integer count = null;

    public TextIntMessage() {
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int i = super.computeSerializedSize();
        if (this.text != null) {
            String str = this.text;
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int length = OutputWriter.encodedLength((CharSequence) str);
            i += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
        }
        if (this.count != null) {
            int intValue = this.count.intValue();
            int tagSize = OutputWriter.computeRawVarint32Size(16);
            int valueSize;
            if (intValue >= 0) {
                // A non-negative count uses its plain varint length; for example, 300 takes 2
                // bytes, so the field adds 1 + 2 = 3.
                valueSize = OutputWriter.computeRawVarint32Size(intValue);
            } else {
                // negative values are written as a full ten-byte varint
                valueSize = 10;
            }
            i += valueSize + tagSize;
        }
        return i;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.text = input.readString();
                    break;
                case 16:
                    // Parsing keeps only the last field-2 value.
                    this.count = Integer.valueOf(input.readInt32());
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
        if (this.text != null) {
            String str = this.text;
            output.writeRawVarint32(10);
            output.writeString(str);
        }
        if (this.count != null) {
            int intValue = this.count.intValue();
            output.writeRawVarint32(16);
            if (intValue >= 0) {
                output.writeRawVarint32(intValue);
            } else {
                // The cast sign-extends, so -1 becomes a 64-bit all-ones value and fills the ten
                // bytes reserved by the size step.
                output.writeRawVarint64((long) intValue);
            }
        }
        super.writeTo(output);
    }
}
