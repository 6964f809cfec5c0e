/*
 * Counters carries six optional int32 values, each under its own varint key (8, 16, 24, 32, 40,
 * 48), and sizes, reads and writes them in a protobuf-style wire format. An unset field is null
 * and produces no bytes. computeSerializedSize must count exactly what writeTo emits, so both
 * treat negative values as ten-byte 64-bit varints. mergeFrom reads keys until a zero key or until
 * storeUnknownField refuses one.
 */
package unnamed;

public final class Counters extends ExtendableMessage<Counters> {

    // int32
    private Integer first;
    // int32
    private Integer second;
    // int32
    private Integer third;
    // int32
    private Integer fourth;
    // int32
    private Integer fifth;
    // int32
    private Integer sixth;

    /**
     * All six fields stay null until read; cachedSize -1 marks the size as not yet computed.
     */
    public Counters() {
        super();
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        // Each set field adds its key size plus its value size. Example: first = 300 adds 1 + 2 =
        // 3 bytes; first = -5 adds 1 + 10 = 11.
        int size = super.computeSerializedSize();
        if (first != null) {
            final int local = first;
            size += OutputWriter.computeRawVarint32Size(8);
            // negative values take the full ten-byte varint
            size += (local >= 0) ? OutputWriter.computeRawVarint32Size(local) : 10;
        }
        if (second != null) {
            final int local = second;
            size += OutputWriter.computeRawVarint32Size(16);
            size += (local >= 0) ? OutputWriter.computeRawVarint32Size(local) : 10;
        }
        if (third != null) {
            final int local = third;
            size += OutputWriter.computeRawVarint32Size(24);
            size += (local >= 0) ? OutputWriter.computeRawVarint32Size(local) : 10;
        }
        if (fourth != null) {
            final int local = fourth;
            size += OutputWriter.computeRawVarint32Size(32);
            size += (local >= 0) ? OutputWriter.computeRawVarint32Size(local) : 10;
        }
        if (fifth != null) {
            final int local = fifth;
            size += OutputWriter.computeRawVarint32Size(40);
            size += (local >= 0) ? OutputWriter.computeRawVarint32Size(local) : 10;
        }
        if (sixth != null) {
            final int local = sixth;
            size += OutputWriter.computeRawVarint32Size(48);
            size += (local >= 0) ? OutputWriter.computeRawVarint32Size(local) : 10;
        }


        return size;
    }

    @Override
    public final Message2 mergeFrom(final InputReader input) {
        // Reads keys until a 0 key ends the input; a field seen twice keeps the last value read.
        for (;;) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;

                case 8: { // int32 first
                    first = input.readInt32();
                    break;
                }
                case 16: { // int32 second
                    second = input.readInt32();
                    break;
                }
                case 24: { // int32 third
                    third = input.readInt32();
                    break;
                }
                case 32: { // int32 fourth
                    fourth = input.readInt32();
                    break;
                }
                case 40: { // int32 fifth
                    fifth = input.readInt32();
                    break;
                }
                case 48: { // int32 sixth
                    sixth = input.readInt32();
                    break;
                }

                default:
                    // Unknown keys go to storeUnknownField; a false result stops parsing and
                    // returns this message.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(final OutputWriter dst) throws OutputWriter.BufferOverflowException {
        // Fields are written in ascending key order. Negative values use writeRawVarint64 so the
        // byte count matches computeSerializedSize.
        if (first != null) {
            final int local = this.first;
            dst.writeRawVarint32(8);
            if (local >= 0) {
                dst.writeRawVarint32(local);
            } else {
                dst.writeRawVarint64(local);
            }
        }
        if (second != null) {
            final int local = this.second;
            dst.writeRawVarint32(16);
            if (local >= 0) {
                dst.writeRawVarint32(local);
            } else {
                dst.writeRawVarint64(local);
            }
        }
        if (third != null) {
            final int local = this.third;
            dst.writeRawVarint32(24);
            if (local >= 0) {
                dst.writeRawVarint32(local);
            } else {
                dst.writeRawVarint64(local);
            }
        }
        if (fourth != null) {
            final int local = this.fourth;
            dst.writeRawVarint32(32);
            if (local >= 0) {
                dst.writeRawVarint32(local);
            } else {
                dst.writeRawVarint64(local);
            }
        }
        if (fifth != null) {
            final int local = this.fifth;
            dst.writeRawVarint32(40);
            if (local >= 0) {
                dst.writeRawVarint32(local);
            } else {
                dst.writeRawVarint64(local);
            }
        }
        if (sixth != null) {
            final int local = this.sixth;
            dst.writeRawVarint32(48);
            if (local >= 0) {
                dst.writeRawVarint32(local);
            } else {
                dst.writeRawVarint64(local);
            }
        }

        // The superclass part follows all six fields.
        super.writeTo(dst);
    }
}
