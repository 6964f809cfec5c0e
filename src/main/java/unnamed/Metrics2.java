/*
 * Carries three optional int32 values under varint keys 8, 16 and 24 and moves them between an
 * InputReader and an OutputWriter. mergeFrom stores each value without any range check, and the
 * last occurrence of a tag wins. computeSerializedSize counts one key byte plus the value's varint
 * for each set field, plus the base class's share, and writeTo emits the same pieces in the same
 * order.
 */
package unnamed;

public final class Metrics2 extends ExtendableMessage<Metrics2> {
    /**
     * Tag 8. Null means the field is absent and nothing is written for it.
     */
    private Integer alpha = null;
    private Integer beta = null;
    private Integer gamma = null;

    public Metrics2() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int bytes = super.computeSerializedSize();
        if (alpha != null) {
            final int tag = alpha;
            // For example, alpha 300 adds 1 + 2 = 3 bytes, because 300 needs two varint bytes.
            final int expectedSize = OutputWriter.computeRawVarint32Size(8);
            // negative values always take ten bytes
            bytes += expectedSize + (tag >= 0 ? OutputWriter.computeRawVarint32Size(tag) : 10);
        }
        if (beta != null) {
            final int tag = beta;
            final int expectedSize = OutputWriter.computeRawVarint32Size(16);
            bytes += expectedSize + (tag >= 0 ? OutputWriter.computeRawVarint32Size(tag) : 10);
        }
        if (gamma != null) {
            final int tag = gamma;
            final int expectedSize = OutputWriter.computeRawVarint32Size(24);
            bytes += expectedSize + (tag >= 0 ? OutputWriter.computeRawVarint32Size(tag) : 10);
        }
        return bytes;
    }

    @Override
    public final Message2 mergeFrom(final InputReader input) {
        // Keys are read until a zero key or until the base class declines one. There are no nested
        // messages here, so every known tag simply overwrites its field.
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 8: {
                    // Any int32, including negatives, is accepted, so the ten-byte paths in size
                    // and write can both be reached.
                    alpha = input.readInt32();
                    break;
                }
                case 16: {
                    beta = input.readInt32();
                    break;
                }
                case 24: {
                    gamma = input.readInt32();
                    break;
                }
                default: {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    @Override
    public final void writeTo(final OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (alpha != null) {
            final int tag = alpha;
            output.writeRawVarint32(8);
            if (tag >= 0) {
                output.writeRawVarint32(tag);
            } else {
                // negative values are written as 64-bit varints
                output.writeRawVarint64((long) tag);
            }
        }
        if (beta != null) {
            final int tag = beta;
            output.writeRawVarint32(16);
            if (tag >= 0) {
                output.writeRawVarint32(tag);
            } else {
                output.writeRawVarint64((long) tag);
            }
        }
        if (gamma != null) {
            final int tag = gamma;
            output.writeRawVarint32(24);
            if (tag >= 0) {
                output.writeRawVarint32(tag);
            } else {
                output.writeRawVarint64((long) tag);
            }
        }
        // The base class's data follows the three known fields, matching where the size pass
        // started its count.
        super.writeTo(output);
    }
}
