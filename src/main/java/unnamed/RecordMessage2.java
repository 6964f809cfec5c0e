/*
 * Encodes and decodes a two-field message. recordTime is an int64 varint (field 1, tag 8), and
 * kind is an enum varint (field 2, tag 16) that parsing accepts only in the range 0 to 6. Both
 * fields are private and stay null until mergeFrom sets them. Sizing and writing skip null fields
 * and end with the base class's data.
 */
package unnamed;

public final class RecordMessage2 extends ExtendableMessage<RecordMessage2> {
    /**
     * Written with writeRawVarint64, so any long value, negatives included, reads back unchanged;
     * it costs 1 tag byte plus 1 to 10 value bytes.
     */
    private Long recordTime = null;

    /**
     * Null when unset; parsing assigns only values 0 to 6.
     */
    private Integer kind = null;

    public RecordMessage2() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (recordTime != null) {
            long longValue = recordTime;
            size += OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint64Size(longValue);
        }

        if (kind != null) {
            int value = kind;
            // Example: kind 4 adds 2 bytes, and kind -1 would add 11.
            int tagSize = OutputWriter.computeRawVarint32Size(16);
            int valueSize;
            if (value >= 0) {
                valueSize = OutputWriter.computeRawVarint32Size(value);
            } else {
                // negative values are written as ten-byte varints
                valueSize = 10;
            }
            size += valueSize + tagSize;
        }

        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                case 8:
                    // A repeated field 1 overwrites the earlier value.
                    recordTime = input.readRawVarint64();
                    continue;
                case 16:
                    {
                        // Recorded before the read so that a value outside 0 to 6 can be rewound
                        // and stored as an unknown field, leaving kind as it was.
                        int position = input.bufferPos - input.bufferStart;
                        int value = input.readRawVarint32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                kind = value;
                                continue;
                            default:
                                {
                                    // unknown enum value: rewind and keep it as an unknown field
                                    input.rewindToPositionAndTag(position, input.lastTag);
                                    storeUnknownField(input, tag);
                                    continue;
                                }
                        }
                    }
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        // Fields are written in field order, matching the counts in computeSerializedSize.
        if (recordTime != null) {
            long longValue = recordTime;
            output.writeRawVarint32(8);
            output.writeRawVarint64(longValue);
        }

        if (kind != null) {
            int value = kind;
            output.writeRawVarint32(16);
            if (value >= 0) {
                output.writeRawVarint32(value);
            } else {
                output.writeRawVarint64((long) value);
            }
        }

        super.writeTo(output);
    }
}
