/*
 * Holds one optional boolean as field 1 of a protocol-buffer-style message, and parses, sizes and
 * writes it through InputReader and OutputWriter. Sizing and writing both skip the field while it
 * is null, and both leave the rest to the base class.
 */
package unnamed;

public final class BoolValue extends ExtendableMessage<BoolValue> {
    /**
     * Null means the field is absent, so nothing is counted or written for it.
     */
    private Boolean enabled = null;

    public BoolValue() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int sum = super.computeSerializedSize();
        if (this.enabled != null) {
            boolean bl = this.enabled;
            int tag = OutputWriter.computeRawVarint32Size(8);
            // One byte for tag 8 plus one value byte, so a set flag adds 2 bytes.
            sum += 1 + tag;
        }

        return sum;
    }

    @Override
    public final Message2 mergeFrom(InputReader in) {
        while (true) {
            int tag;
            switch (tag = in.readTag()) {
                case 0:
                    return this;
                case 8:
                    // Any nonzero varint reads as true, so 1 and 2 both give TRUE.
                    this.enabled = in.readInt32() != 0 ? Boolean.TRUE : Boolean.FALSE;
                    break;
                default:
                    if (!super.storeUnknownField(in, tag)) {
                        return this;
                    }
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter out) throws OutputWriter.BufferOverflowException {
        boolean bl;
        byte by;

        if (this.enabled != null) {
            bl = this.enabled;
            out.writeRawVarint32(8);
            by = bl ? (byte) 1 : 0;
            if (!out.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
            out.buffer.put(by);
        }

        super.writeTo(out);
    }
}
