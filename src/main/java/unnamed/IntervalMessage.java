/*
 * Holds two optional 64-bit integers and converts them to and from a tagged varint wire form.
 * computeSerializedSize predicts the byte count, and writeTo emits field 1, then field 2, then the
 * base class output. mergeFrom reads tags until it meets tag 0 or an unknown field that the base
 * class rejects. A null field is left out of the output.
 */
package unnamed;

public final class IntervalMessage extends ExtendableMessage<IntervalMessage> {
    private Long firstValue = null;
    private Long secondValue = null;

    public IntervalMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.firstValue != null) {
            long longValue = this.firstValue;
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0) and takes one byte. The value is
            // a 64-bit varint, so a negative long costs ten bytes.
            size += OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint64Size(longValue);
        }
        if (this.secondValue != null) {
            long longValue = this.secondValue;
            return size + (OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint64Size(longValue));
        }
        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader reader) {
        while (true) {
            int tag = reader.readTag();
            if (tag == 0) {
                break;
            }
            if (tag == 8) {
                // A repeated occurrence overwrites the earlier one, so the last value on the wire
                // wins. Tag 16 below is field 2.
                this.firstValue = Long.valueOf(reader.readRawVarint64());
            } else if (tag == 16) {
                this.secondValue = Long.valueOf(reader.readRawVarint64());
            } else if (!super.storeUnknownField(reader, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {
        if (this.firstValue != null) {
            long longValue = this.firstValue;
            writer.writeRawVarint32(8);
            writer.writeRawVarint64(longValue);
        }
        if (this.secondValue != null) {
            long longValue = this.secondValue;
            writer.writeRawVarint32(16);
            writer.writeRawVarint64(longValue);
        }
        super.writeTo(writer);
    }
}
