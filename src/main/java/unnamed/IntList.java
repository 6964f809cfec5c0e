/*
 * IntList stores one repeated int32 field and converts it to and from a protobuf-style wire
 * format. mergeFrom appends to values whether the input uses the packed key 10 or the unpacked key
 * 8. writeTo emits one key 8 per element, so computeSerializedSize charges one key byte per
 * element.
 */
package unnamed;

/**
 * Message holding a single repeated int32 field; it is read in packed or unpacked form and always
 * written unpacked.
 */
public final class IntList extends ExtendableMessage<IntList> {

    /**
     * Starts empty rather than null; merged input is appended after existing elements.
     */
    private int[] values = FieldUtil.EMPTY_INT_ARRAY;

    public IntList() {
        super();
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((values != null) && (values.length > 0)) {
            int dataSize = 0;
            for (int i = 0; i < values.length; i++) {
                final int value = values[i];
                // negative values take the full ten-byte varint
                dataSize += (value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10;
            }
            size += dataSize;
            // Example: values {5, -2} give 1 + 10 value bytes plus 2 key bytes, 13 in all.
            size += 1 * values.length;
        }

        return size;
    }

    @Override
    public final Message2 mergeFrom(final InputReader input) throws ParseException2 {
        for (;;) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: { // packed values
                    final int length = input.readInt32();
                    final int oldLimit = input.pushLimit(length);
                    // The first pass counts the values inside the pushed limit so the array can be
                    // sized exactly. The reader is then rewound to markPosition to read them
                    // again.
                    int count = 0;
                    final int markPosition = input.bufferPos - input.bufferStart;
                    // bytes left before the current limit, -1 when no limit is set
                    while (((input.currentLimit == Integer.MAX_VALUE) ? -1 : input.currentLimit - input.bufferPos) > 0) {
                        input.readInt32();
                        count++;
                    }
                    input.rewindToPositionAndTag(markPosition, input.lastTag);
                    final int oldLength = (values == null) ? 0 : values.length;
                    final int[] newValues = new int[oldLength + count];
                    if (oldLength != 0) {
                        System.arraycopy(values, 0, newValues, 0, oldLength);
                    }
                    for (int i = oldLength; i < newValues.length; i++) {
                        newValues[i] = input.readInt32();
                    }
                    values = newValues;

                    // Restores the enclosing limit saved by pushLimit before the next key is read.
                    input.currentLimit = oldLimit;
                    input.recomputeBufferSizeAfterLimit();
                    break;
                }
                case 8: { // values, unpacked
                    final int length = FieldUtil.getRepeatedFieldArrayLength(input, 8);
                    final int oldLength = (values == null) ? 0 : values.length;
                    final int[] newValues = new int[oldLength + length];
                    if (oldLength != 0) {
                        System.arraycopy(values, 0, newValues, 0, oldLength);
                    }
                    // A key is consumed between elements but not after the last one, leaving the
                    // following key to the outer loop. This relies on length counting consecutive
                    // key-8 entries.
                    for (int i = oldLength; i < newValues.length - 1; i++) {
                        newValues[i] = input.readInt32();
                        input.readTag();
                    }
                    newValues[newValues.length - 1] = input.readInt32();
                    values = newValues;
                    break;
                }

                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(final OutputWriter dst) throws OutputWriter.BufferOverflowException {
        // Each element is written with its own key 8, never packed, and negatives as 64-bit
        // varints.
        if ((this.values != null) && (values.length > 0)) {
            for (int i = 0; i < values.length; i++) {
                final int value = values[i];
                dst.writeRawVarint32(8);
                if (value >= 0) {
                    dst.writeRawVarint32(value);
                } else {
                    dst.writeRawVarint64(value);
                }
            }
        }
        super.writeTo(dst);
    }
}
