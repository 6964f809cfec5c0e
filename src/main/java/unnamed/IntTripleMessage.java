/*
 * Keeps up to three optional ints under varint tags 8, 16 and 24, which are fields 1 to 3.
 * mergeFrom loops over tags and overwrites the matching field each time its tag appears. It hands
 * anything else to the base class until a tag of 0 or a refused unknown field stops it.
 * computeSerializedSize predicts what writeTo emits: one tag byte plus the varint length of each
 * set value, with negative values fixed at 10 bytes.
 */
package unnamed;

public final class IntTripleMessage extends ExtendableMessage<IntTripleMessage> {
    private Integer firstValue = null;
    private Integer secondValue = null;
    private Integer thirdValue = null;

    /**
     * A cachedSize of -1 marks the serialized size as not yet computed.
     */
    public IntTripleMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int sum = super.computeSerializedSize();
        if (this.firstValue != null) {
            int i = this.firstValue;
            int tag;
            // negative values are written as 10-byte varints
            int sz = 10;
            if (i >= 0) {
                sz = OutputWriter.computeRawVarint32Size(i);
            }
            // Tag 8 is below 128, so tag is always 1 here; a firstValue of 0 therefore costs 2
            // bytes in total.
            tag = OutputWriter.computeRawVarint32Size(8);
            sum += tag + sz;
        }

        if (this.secondValue != null) {
            int i = this.secondValue;
            int tag;
            int sz = 10;
            if (i >= 0) {
                sz = OutputWriter.computeRawVarint32Size(i);
            }
            tag = OutputWriter.computeRawVarint32Size(16);
            sum += tag + sz;
        }

        if (this.thirdValue != null) {
            int i = this.thirdValue;
            int tag;
            int sz = 10;
            if (i >= 0) {
                sz = OutputWriter.computeRawVarint32Size(i);
            }
            tag = OutputWriter.computeRawVarint32Size(24);
            sum += tag + sz;
        }

        return sum;
    }

    @Override
    public final Message2 mergeFrom(InputReader in) {
        int tag;
        do {
            tag = in.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Every int32 value is taken as it is read, and a second tag 8 replaces the
                    // first value.
                    this.firstValue = in.readInt32();
                    break;
                case 16:
                    this.secondValue = in.readInt32();
                    break;
                case 24:
                    this.thirdValue = in.readInt32();
                    break;
                default:
                    // Parsing stops when the base class declines the field, and the fields read so
                    // far are returned.
                    if (!super.storeUnknownField(in, tag)) {
                        return this;
                    }
            }
        } while (true);
    }

    @Override
    public final void writeTo(OutputWriter out) throws OutputWriter.BufferOverflowException {
        int i;
        if (this.firstValue != null) {
            i = this.firstValue;
            out.writeRawVarint32(8);
            if (i >= 0) {
                out.writeRawVarint32(i);
            } else {
                // Widening to long keeps the sign, so the value fills all 64 bits and takes 10
                // bytes.
                out.writeRawVarint64((long) i);
            }
        }

        if (this.secondValue != null) {
            i = this.secondValue;
            out.writeRawVarint32(16);
            if (i >= 0) {
                out.writeRawVarint32(i);
            } else {
                out.writeRawVarint64((long) i);
            }
        }

        if (this.thirdValue != null) {
            i = this.thirdValue;
            out.writeRawVarint32(24);
            if (i >= 0) {
                out.writeRawVarint32(i);
            } else {
                out.writeRawVarint64((long) i);
            }
        }

        // Base-class output comes after the three known fields.
        super.writeTo(out);
    }
}
