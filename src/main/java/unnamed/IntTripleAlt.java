/*
 * Holds three optional 32-bit ints as varint fields 1, 2 and 3 (tags 8, 16 and 24). Parsing
 * accepts any value, keeps the last one per tag and leaves unrecognized tags to the base class. A
 * tag of 0, or a false result from the unknown-field store, ends the loop. Sizing and writing skip
 * null fields and agree on length: both count 10 bytes for a negative value, because writeTo
 * sign-extends it to 64 bits.
 */
package unnamed;

public final class IntTripleAlt extends ExtendableMessage<IntTripleAlt> {
    /**
     * Null means absent, and nothing is sized or written for it.
     */
    private Integer firstValue = null;
    private Integer secondValue = null;
    private Integer thirdValue = null;

    public IntTripleAlt() {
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
                // This is 1 for values 0 to 127 and 2 for 128 to 16383; a firstValue of 200 plus
                // its tag byte therefore adds 3 bytes.
                sz = OutputWriter.computeRawVarint32Size(i);
            }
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
                    // No range check is made: negative values are stored as read and later written
                    // back as 10-byte varints.
                    this.firstValue = in.readInt32();
                    break;
                case 16:
                    this.secondValue = in.readInt32();
                    break;
                case 24:
                    this.thirdValue = in.readInt32();
                    break;
                default:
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
                // The cast sign-extends, so -1 becomes 64 set bits and is sent as ten 7-bit
                // groups.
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

        // Written last, so the base class's bytes follow field 3.
        super.writeTo(out);
    }
}
