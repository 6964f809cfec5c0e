/*
 * Holds a single optional enumerated value as field 1 and accepts only 0 to 8 when parsing. Any
 * other value, like any unrecognized tag, is kept in the base class's unknown-field data. Sizing
 * and writing share the same null check, so an unset kind adds no bytes, and the base class's
 * output comes after it.
 */
package unnamed;

public final class EnumValue extends ExtendableMessage<EnumValue> {

    private Integer kind = null;

    public EnumValue() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int sum = super.computeSerializedSize();
        if (this.kind != null) {
            int i = this.kind;
            int tag;
            // negative values are written as 10-byte varints
            int sz = 10;
            if (i >= 0) {
                sz = OutputWriter.computeRawVarint32Size(i);
            }
            // 1 << 3 | 0 is field 1 with wire type 0, that is tag 8, which takes one byte; a kind
            // of 5 therefore totals 2 bytes.
            tag = OutputWriter.computeRawVarint32Size(1 << 3 | 0);
            sum += tag + sz;
        }

        return sum;
    }

    @Override
    public final Message2 mergeFrom(InputReader in) {
        while (true) {
            int position;
            int tag;
            switch (tag = in.readTag()) {
                case 0:
                    return this;
                case 8:
                    // The offset is taken before the value is read, so an out-of-range value can
                    // be rewound and re-read into the unknown-field data.
                    position = in.bufferPos - in.bufferStart;
                    tag = in.readInt32();
                    switch (tag) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            this.kind = tag;
                            // continue reads the next tag; a value such as 9 falls through instead
                            // and leaves kind as it was.
                            continue;
                    }

                    // value outside the known range: keep it as an unknown field
                    in.rewindToPositionAndTag(position, in.lastTag);
                    super.storeUnknownField(in, 8);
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
        int i;

        if (this.kind != null) {
            i = this.kind;
            out.writeRawVarint32(8);
            if (i >= 0) {
                out.writeRawVarint32(i);
            } else {
                // Sign extension to 64 bits is what makes a negative kind take the 10 bytes
                // counted when sizing.
                out.writeRawVarint64((long) i);
            }
        }

        super.writeTo(out);
    }
}
