/*
 * Combines six optional fields of different kinds: a float as fixed32 field 1, ints as varint
 * fields 2 and 3, enumerated values as fields 4 (0 to 3) and 6 (0 to 2), and a boolean as field 5.
 * mergeFrom dispatches on the full tag, so the wire type is part of each match; field 1 arriving
 * as a varint, for example, goes to the default branch. Out-of-range enum values and unknown tags
 * go to the base class's unknown-field store. computeSerializedSize mirrors writeTo field by field
 * and skips nulls. The base class's share is counted first when sizing but written last.
 */
package unnamed;

public final class MixedFields extends ExtendableMessage<MixedFields> {
    /**
     * Null means the field is absent; each set field is sized and written independently.
     */
    private Float weight = null;
    private Integer count = null;
    private Integer limit = null;
    private Integer level = null;
    private Boolean enabled = null;
    private Integer mode = null;

    public MixedFields() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int sum = super.computeSerializedSize();

        if (this.weight != null) {
            float f = this.weight;
            // floats are fixed 4-byte values
            int tag = OutputWriter.computeRawVarint32Size(1 << 3);
            // Both 1 << 3 and the real tag 13 are one-byte varints, so a set weight adds 5 bytes.
            sum += 4 + tag;
        }

        // tag and sz are shared by the blocks below, and each block assigns both before using
        // them.
        int tag;
        int sz;
        if (this.count != null) {
            int i = this.count;
            // negative values are written as 10-byte varints
            sz = 10;
            if (i >= 0) {
                sz = OutputWriter.computeRawVarint32Size(i);
            }

            tag = OutputWriter.computeRawVarint32Size(2 << 3);
            // A count of 1000 needs two 7-bit groups, so it adds 2 + 1 = 3 bytes; a count of -5
            // adds 10 + 1 = 11.
            sum += tag + sz;
        }

        if (this.limit != null) {
            int i = this.limit;
            sz = 10;
            if (i >= 0) {
                sz = OutputWriter.computeRawVarint32Size(i);
            }

            tag = OutputWriter.computeRawVarint32Size(3 << 3);
            sum += tag + sz;
        }

        if (this.level != null) {
            int i = this.level;
            sz = 10;
            if (i >= 0) {
                sz = OutputWriter.computeRawVarint32Size(i);
            }

            tag = OutputWriter.computeRawVarint32Size(4 << 3);
            sum += tag + sz;
        }

        if (this.enabled != null) {
            boolean bl = this.enabled;
            tag = OutputWriter.computeRawVarint32Size(5 << 3);
            // One tag byte for 5 << 3 plus one value byte.
            sum += 1 + tag;
        }

        if (this.mode != null) {
            int i = this.mode;
            sz = 10;
            if (i >= 0) {
                sz = OutputWriter.computeRawVarint32Size(i);
            }

            tag = OutputWriter.computeRawVarint32Size(6 << 3);
            sum += tag + sz;
        }

        return sum;
    }

    @Override
    public final Message2 mergeFrom(InputReader in) throws ParseException2 {
        while (true) {
            int position;
            int tag;
            switch (tag = in.readTag()) {
                case 0:
                    return this;
                case 13:
                    // The 32 raw bits are reinterpreted as a float, not converted numerically.
                    this.weight = Float.intBitsToFloat(in.readFixed32());
                    break;

                case 16:
                    // count and limit take any int32 value, negatives included, and a repeated tag
                    // overwrites the earlier value.
                    this.count = in.readInt32();
                    break;

                case 24:
                    this.limit = in.readInt32();
                    break;

                case 32:
                    // The offset is saved before the value, so an out-of-range level can be
                    // rewound and kept as raw unknown data.
                    position = in.bufferPos - in.bufferStart;
                    // tag now holds the level value, so the literal 32 is passed to the
                    // unknown-field store below.
                    tag = in.readInt32();
                    switch (tag) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.level = tag;
                            // continue skips the unknown-field path; a level of 4 leaves any
                            // earlier level in place.
                            continue;
                    }

                    // value outside the known range: keep it as an unknown field
                    in.rewindToPositionAndTag(position, in.lastTag);
                    super.storeUnknownField(in, 32);
                    break;

                case 40:
                    // Any nonzero varint parses as true.
                    this.enabled = in.readInt32() != 0 ? Boolean.TRUE : Boolean.FALSE;
                    break;
                case 48:
                    position = in.bufferPos - in.bufferStart;
                    tag = in.readInt32();
                    switch (tag) {
                        case 0:
                        case 1:
                        case 2:
                            // Only 0 to 2 are accepted for mode; a 3, for example, is rewound and
                            // stored as unknown under tag 48.
                            this.mode = tag;
                            continue;
                    }

                    // Same rewind-and-store path as for level, using tag 48 for field 6.
                    in.rewindToPositionAndTag(position, in.lastTag);
                    super.storeUnknownField(in, 48);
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
        byte by;
        float f;
        boolean bl;

        if (this.weight != null) {
            f = this.weight;
            out.writeRawVarint32(13);
            // Every NaN turns into one canonical bit pattern here.
            int bits = Float.floatToIntBits(f);
            // A short buffer raises OutputWriter's exception with position and limit, rather than
            // the buffer's own exception.
            if (out.buffer.remaining() < 4) {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
            out.buffer.putInt(bits);
        }

        if (this.count != null) {
            i = this.count;
            out.writeRawVarint32(16);
            if (i >= 0) {
                out.writeRawVarint32(i);
            } else {
                out.writeRawVarint64((long) i);
            }
        }

        if (this.limit != null) {
            i = this.limit;
            out.writeRawVarint32(24);
            if (i >= 0) {
                out.writeRawVarint32(i);
            } else {
                out.writeRawVarint64((long) i);
            }
        }

        if (this.level != null) {
            i = this.level;
            out.writeRawVarint32(32);
            if (i >= 0) {
                out.writeRawVarint32(i);
            } else {
                // Negative values go out sign-extended to 64 bits, matching the 10 bytes counted
                // when sizing.
                out.writeRawVarint64((long) i);
            }
        }

        if (this.enabled != null) {
            bl = this.enabled;
            out.writeRawVarint32(40);
            by = bl ? (byte) 1 : 0;
            if (!out.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
            // The flag is written as a single byte, 0 or 1.
            out.buffer.put(by);
        }

        if (this.mode != null) {
            i = this.mode;
            out.writeRawVarint32(48);
            if (i >= 0) {
                out.writeRawVarint32(i);
            } else {
                out.writeRawVarint64((long) i);
            }
        }

        // The base class writes last, after field 6.
        super.writeTo(out);
    }
}
