/*
 * Holds a nested Record4 (tag 10), an optional int (tag 16) and a list of ints that parsing limits
 * to 0 through 6. mergeFrom accepts the list in unpacked form (tag 24, one value per tag) and
 * packed form (tag 26, one length-prefixed run). Either way it appends to values already held and
 * passes rejected values to storeUnknownField. computeSerializedSize stores the nested size in the
 * nested message's cachedSize, which writeTo reuses for its length prefix. writeTo always emits
 * the list unpacked, one tag per value.
 */
package unnamed;

public final class PackedListMessage extends ExtendableMessage<PackedListMessage> {
    private Record4 nested = null;
    private Integer index = null;
    /**
     * An empty array, not null, marks "no values", though every method that reads values also
     * checks for null.
     */
    private int[] values = FieldUtil.EMPTY_INT_ARRAY;

    public PackedListMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.nested != null) {
            Record4 record4 = this.nested;
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int messageSize = record4.computeSerializedSize();
            // Caching the size lets writeTo skip recomputing it, because writeTo recomputes only
            // when cachedSize is negative.
            record4.cachedSize = messageSize;
            size += tagSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
        }
        if (this.index != null) {
            int intValue = this.index.intValue();
            int tagSize = OutputWriter.computeRawVarint32Size(16);
            // writeTo sign-extends a negative int to a 64-bit varint, which takes ten bytes, so -1
            // costs 1 tag byte + 10.
            size += (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10) + tagSize;
        }
        if (this.values != null && this.values.length > 0) {
            int i = 0;
            for (int i2 : this.values) {
                i += i2 >= 0 ? OutputWriter.computeRawVarint32Size(i2) : 10;
            }
            // writeTo gives every value its own one-byte tag 24, hence one extra byte per element;
            // values {1, 300} cost 1 + 2 + 2 = 5.
            size = (size + i) + (this.values.length * 1);
        }
        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader inputReader) throws ParseException2 {
        while (true) {
            int readTag = inputReader.readTag();
            switch (readTag) {
                case 0:
                    break;
                case 10:
                    if (this.nested == null) {
                        this.nested = new Record4();
                    }
                    // A repeated tag 10 merges into the same nested instance rather than replacing
                    // it.
                    inputReader.readMessage(this.nested);
                    continue;
                case 16:
                    this.index = Integer.valueOf(inputReader.readInt32());
                    continue;
                case 24:
                    // The first entry's tag is already consumed, and each later pass reads the
                    // next tag before its value; iArr may stay partly filled when values are
                    // rejected.
                    int readRepeatCount = FieldUtil.getRepeatedFieldArrayLength(inputReader, 24);
                    int[] iArr = new int[readRepeatCount];
                    int i = 0;
                    for (int i2 = 0; i2 < readRepeatCount; i2++) {
                        if (i2 != 0) {
                            inputReader.readTag();
                        }
                        // The value's offset from bufferStart is saved before reading, so a
                        // rejected value can be rewound and stored raw.
                        int i3 = inputReader.bufferPos - inputReader.bufferStart;
                        int readInt32 = inputReader.readInt32();
                        boolean known = false;
                        switch (readInt32) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                // i counts accepted values; this case falls through into default,
                                // where known skips the unknown-field path.
                                int i4 = i + 1;
                                iArr[i] = readInt32;
                                i = i4;
                                known = true;
                            default:
                                if (!known) {
                                    // unknown enum value: rewind and keep it as an unknown field
                                    inputReader.rewindToPositionAndTag(i3, inputReader.lastTag);
                                    storeUnknownField(inputReader, readTag);
                                }
                        }
                    }
                    if (i != 0) {
                        int length = this.values == null ? 0 : this.values.length;
                        // With nothing held and every entry accepted, iArr is used as is.
                        // Otherwise the old values are copied first and the i accepted ones
                        // appended, so 2 held plus 3 of 4 accepted gives 5 elements.
                        if (length == 0 && i == iArr.length) {
                            this.values = iArr;
                        } else {
                            int[] iArr2 = new int[length + i];
                            if (length != 0) {
                                System.arraycopy(this.values, 0, iArr2, 0, length);
                            }
                            System.arraycopy(iArr, 0, iArr2, length, i);
                            this.values = iArr2;
                        }
                    }
                    continue;
                case 26:
                    // packed encoding: count the known values first, then read them
                    int oldLimit = inputReader.pushLimit(inputReader.readInt32());
                    int i5 = inputReader.bufferPos - inputReader.bufferStart;
                    int i6 = 0;
                    while (true) {
                        // Remaining bytes are currentLimit minus bufferPos, or -1 when no limit is
                        // set, so the loop ends at the end of the run.
                        if ((inputReader.currentLimit == Integer.MAX_VALUE ? -1 : inputReader.currentLimit - inputReader.bufferPos) <= 0) {
                            break;
                        }
                        switch (inputReader.readInt32()) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                // Only accepted values are counted, so the array built below is
                                // sized exactly for old values plus accepted ones.
                                i6++;
                            default:
                        }
                    }
                    if (i6 != 0) {
                        // Rewinds to the run's first value so the second pass rereads it into the
                        // sized array. If no value was accepted, the run is just consumed and
                        // values is left unchanged.
                        inputReader.rewindToPositionAndTag(i5, inputReader.lastTag);
                        int length2 = this.values == null ? 0 : this.values.length;
                        int[] iArr3 = new int[length2 + i6];
                        if (length2 != 0) {
                            System.arraycopy(this.values, 0, iArr3, 0, length2);
                        }
                        while (true) {
                            if ((inputReader.currentLimit == Integer.MAX_VALUE ? -1 : inputReader.currentLimit - inputReader.bufferPos) <= 0) {
                                break;
                            }
                            int i7 = inputReader.bufferPos - inputReader.bufferStart;
                            int readValue = inputReader.readInt32();
                            boolean known = false;
                            switch (readValue) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                    // length2 now serves as the write index, starting just after
                                    // the copied old values.
                                    int i8 = length2 + 1;
                                    iArr3[length2] = readValue;
                                    length2 = i8;
                                    known = true;
                                default:
                                    if (!known) {
                                        inputReader.rewindToPositionAndTag(i7, inputReader.lastTag);
                                        // Rejected values inside the packed run are stored under
                                        // tag 24, not the packed tag 26.
                                        storeUnknownField(inputReader, 24);
                                    }
                            }
                        }
                        this.values = iArr3;
                    }
                    // Restoring the saved limit and recomputing the buffer size lets parsing
                    // continue past the run in the enclosing data.
                    inputReader.currentLimit = oldLimit;
                    inputReader.recomputeBufferSizeAfterLimit();
                    continue;
                default:
                    if (!super.storeUnknownField(inputReader, readTag)) {
                        break;
                    } else {
                        continue;
                    }
            }
            return this;
        }
    }

    @Override
    public final void writeTo(OutputWriter outputWriter) throws OutputWriter.BufferOverflowException {
        if (this.nested != null) {
            Record4 record4 = this.nested;
            outputWriter.writeRawVarint32(10);
            if (record4.cachedSize < 0) {
                record4.cachedSize = record4.computeSerializedSize();
            }
            outputWriter.writeRawVarint32(record4.cachedSize);
            record4.writeTo(outputWriter);
        }
        if (this.index != null) {
            int intValue = this.index.intValue();
            outputWriter.writeRawVarint32(16);
            if (intValue >= 0) {
                outputWriter.writeRawVarint32(intValue);
            } else {
                outputWriter.writeRawVarint64((long) intValue);
            }
        }
        if (this.values != null && this.values.length > 0) {
            for (int i : this.values) {
                // Each value is written with its own tag 24; the packed tag 26 that mergeFrom
                // accepts is never written.
                outputWriter.writeRawVarint32(24);
                if (i >= 0) {
                    outputWriter.writeRawVarint32(i);
                } else {
                    outputWriter.writeRawVarint64((long) i);
                }
            }
        }
        super.writeTo(outputWriter);
    }
}
