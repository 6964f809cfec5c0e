/*
 * Holds one protocol buffer message of thirteen fields and converts it to and from the wire
 * format. computeSerializedSize adds up the bytes of every set field and stores each nested
 * message's size in that message, and writeTo reuses the stored size as the nested message's
 * length prefix. mergeFrom reads tags until the input ends, keeps only the values each enum-like
 * field allows, and hands the others, and any tag it does not know, to the parent class's
 * unknown-field store. A null field or an empty array is neither counted nor written.
 */
package unnamed;

/**
 * Fields are numbered 1 to 13 on the wire, and a tag is the field number shifted left by three
 * bits plus the wire type: level, field 1 as a varint, is tag 8, and label, field 10 as
 * length-delimited, is tag 82.
 */
public final class ConfigMessage2 extends ExtendableMessage<ConfigMessage2> {
    /**
     * A null boxed field means unset and is skipped when sizing and writing, while a set zero is
     * still written; level keeps only 0 to 6 when read.
     */
    private Integer   level = null;
    /**
     * Repeated field 2, holding 0 to 9 when read; mergeFrom appends new entries to this array
     * rather than replacing it.
     */
    private int[]     codes = FieldUtil.EMPTY_INT_ARRAY;
    private Integer   mode = null;
    /**
     * Field 4; read back as true for any nonzero varint.
     */
    private Boolean  enabled = null;
    /**
     * Field 8, taking any int, negative ones included.
     */
    private Integer  offset = null;
    private Boolean  strict = null;
    private Integer   count = null;
    private Integer    kind = null;
    /**
     * Repeated field 9, holding 0 to 3 when read, appended to the same way as codes.
     */
    private int[]    flags = FieldUtil.EMPTY_INT_ARRAY;
    private String   label = null;
    /**
     * Field 11, a nested message that mergeFrom merges into in place.
     */
    private StateFlagMessage  link = null;
    /**
     * Field 12, a nested message handled the same way as link.
     */
    private BoolOptions  meta = null;
    private Integer  limit = null;

    /**
     * A cachedSize of -1 marks the size as not yet computed, so a parent's writeTo measures this
     * message before writing its length prefix.
     */
    public ConfigMessage2() {
        this.unknownFieldData = null;
        this.cachedSize = -1;

    }

    @Override
    protected final int computeSerializedSize() {
        // a negative int is written as a 10-byte varint
        int far = 10;
        int size = 0;
        // Starts from whatever size the parent class reports for what it holds, and adds each
        // known field on top.
        size = super.computeSerializedSize();
        int fieldSize;
        // Example: level 3 costs one tag byte plus one value byte, 2 in all; level -1 costs 1 + 10
        // = 11.
        if (this.level != null) {
            int value = this.level;
            // Every tag in this message is below 128, so each fits in one varint byte.
            fieldSize = OutputWriter.computeRawVarint32Size(8);
            if (value >= 0) {
                size += fieldSize + OutputWriter.computeRawVarint32Size(value);
            } else {
                size += fieldSize + far;
            }
        }
        // Each entry carries its own one-byte tag 16, hence one byte per entry on top of the
        // values: codes {1, 2} cost 2 + 2 = 4 bytes, and a value of 128 or more needs two value
        // bytes.
        if (this.codes != null && this.codes.length > 0) {
            fieldSize = 0;
            for (int i = 0; i < this.codes.length; ++i) {
                int value = this.codes[i];
                if (value >= 0) {
                    fieldSize += OutputWriter.computeRawVarint32Size(value);
                } else {
                    fieldSize += far;
                }
            }
            size += fieldSize;
            size += 1 * this.codes.length;
        }
        if (this.mode != null) {
            int value = this.mode;
            fieldSize = OutputWriter.computeRawVarint32Size(24);
            if (value >= 0) {
                size += fieldSize + OutputWriter.computeRawVarint32Size(value);
            } else {
                size += fieldSize + far;
            }
        }
        // A boolean costs its tag byte plus one value byte whatever its value, 2 bytes in all.
        if (this.enabled != null) {
            final boolean value = this.enabled;
            fieldSize = 1;
            fieldSize += OutputWriter.computeRawVarint32Size(32);
            size += fieldSize;
        }
        if (this.strict != null) {
            final boolean value = this.strict;
            fieldSize = 1;
            fieldSize += OutputWriter.computeRawVarint32Size(40);
            size += fieldSize;
        }
        if (this.count != null) {
            int value = this.count;
            fieldSize = OutputWriter.computeRawVarint32Size(48);
            if (value >= 0) {
                size += fieldSize + OutputWriter.computeRawVarint32Size(value);
            } else {
                size += fieldSize + far;
            }
        }
        if (this.kind != null) {
            int value = this.kind;
            fieldSize = OutputWriter.computeRawVarint32Size(56);
            if (value >= 0) {
                size += fieldSize + OutputWriter.computeRawVarint32Size(value);
            } else {
                size += fieldSize + far;
            }
        }
        // Field 8 is counted after field 7, the order writeTo uses; the total does not depend on
        // the order.
        if (this.offset != null) {
            int value = this.offset;
            fieldSize = OutputWriter.computeRawVarint32Size(64);
            if (value >= 0) {
                size += fieldSize + OutputWriter.computeRawVarint32Size(value);
            } else {
                size += fieldSize + far;
            }
        }
        // Flags are sized like codes, one tag byte per entry plus each value's varint.
        if (this.flags != null && this.flags.length > 0) {
            fieldSize = 0;
            for (int i = 0; i < this.flags.length; ++i) {
                int value = this.flags[i];
                if (value >= 0) {
                    fieldSize += OutputWriter.computeRawVarint32Size(value);
                } else {
                    fieldSize += far;
                }
            }
            size += fieldSize;
            size += 1 * this.flags.length;
        }
        // A string costs its tag, a varint length prefix and the encoded bytes: a 5-byte encoding
        // costs 1 + 1 + 5 = 7, and an encoding of 128 bytes or more needs a two-byte prefix.
        if (this.label != null) {
            String text = this.label;
            fieldSize = OutputWriter.computeRawVarint32Size(80);
            int length = OutputWriter.encodedLength(text);
            size += fieldSize + length + OutputWriter.computeRawVarint32Size(length);
        }
        // The child's size is stored in its cachedSize so writeTo can write the length prefix
        // without measuring again; that holds only if the child is not changed between the two
        // calls.
        if (this.link != null) {
            final Message2 message = this.link;
            fieldSize = OutputWriter.computeRawVarint32Size(88);
            final int messageSize = message.computeSerializedSize();
            message.cachedSize = messageSize;
            size += fieldSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
        }
        if (this.meta != null) {
            final Message2 message = this.meta;
            fieldSize = OutputWriter.computeRawVarint32Size(96);
            final int messageSize = message.computeSerializedSize();
            message.cachedSize = messageSize;
            size += fieldSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
        }
        if (this.limit != null) {
            int value = this.limit;
            fieldSize = OutputWriter.computeRawVarint32Size(104);
            if (value >= 0) {
                size += fieldSize + OutputWriter.computeRawVarint32Size(value);
            } else {
                size += fieldSize + far;
            }
        }
        return size;
    }

    /**
     * Merges fields into this message until tag 0 or until the parent declines a tag: scalars
     * overwrite, repeated fields append, nested messages merge into the present instance; it
     * returns this message.
     */
    @Override
    public final Message2 mergeFrom(final InputReader codedInputStream) {
    	
        while (true) {
        // A tag of 0 marks the end of the input and ends the merge.
        int tag = codedInputStream.readTag();
        switch (tag) {
            case 0: {
                return this;
            }
            case 8: {
                // The offset is taken before reading the value so an out-of-range value can be
                // rewound and stored whole as an unknown field instead of being lost.
                final int position = codedInputStream.bufferPos - codedInputStream.bufferStart;
                final int value = codedInputStream.readInt32();
                // Example: 7 is out of range, so it is stored as an unknown field under tag 8 and
                // level keeps its earlier value.
                switch (value) {
                    default: {
                        codedInputStream.rewindToPositionAndTag(position, codedInputStream.lastTag);
                        this.storeUnknownField(codedInputStream, tag);
                        continue;
                    }
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6: {
                        this.level = value;
                        continue;
                    }
                }
            }
            case 16: {
                // Unpacked form: total values are read, and before each one after the first the
                // next tag is consumed without a check, so total must count only back-to-back
                // tag-16 entries.
                final int total = FieldUtil.getRepeatedFieldArrayLength(codedInputStream, 16);
                final int[] array = new int[total];
                int i = 0;
                int stored = 0;
                while (i < total) {
                    if (i != 0) {
                        codedInputStream.readTag();
                    }
                    final int position = codedInputStream.bufferPos - codedInputStream.bufferStart;
                    final int value = codedInputStream.readInt32();
                    // Values 0 to 9 are kept in order; any other goes to the unknown fields and
                    // takes no slot, so stored can end below total.
                    switch (value) {
                        default: {
                            codedInputStream.rewindToPositionAndTag(position, codedInputStream.lastTag);
                            this.storeUnknownField(codedInputStream, tag);
                            break;
                        }
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9: {
                            array[stored++] = value;
                            break;
                        }
                    }
                    ++i;
                }
                // Example: with 2 old codes and 3 entries of which one is 12, stored is 2 and a
                // new array of 4 is built; the read array is used as is only when there were no
                // old codes and every entry was valid.
                if (stored != 0) {
                    int oldLength;
                    if (this.codes == null) {
                        oldLength = 0;
                    }
                    else {
                        oldLength = this.codes.length;
                    }
                    if (oldLength == 0 && stored == array.length) {
                        this.codes = array;
                    }
                    else {
                        final int[] codes = new int[oldLength + stored];
                        if (oldLength != 0) {
                            System.arraycopy(this.codes, 0, codes, 0, oldLength);
                        }
                        System.arraycopy(array, 0, codes, oldLength, stored);
                        this.codes = codes;
                    }
                    continue;
                }
                continue;
            }
            // Packed form: one length-delimited run of varints. A limit is pushed at the run's
            // end, a first pass counts the valid values so the merged array is sized exactly, then
            // the stream is rewound to the run's start and a second pass copies them.
            case 18: {
                final int oldLimit = codedInputStream.pushLimit(codedInputStream.readInt32());
                final int start = codedInputStream.bufferPos - codedInputStream.bufferStart;
                int validCount = 0;
                while (true) {
                    int remaining;
                    // No limit, Integer.MAX_VALUE, counts as nothing left; inside the pushed limit
                    // this is the bytes left in the run.
                    if (codedInputStream.currentLimit == Integer.MAX_VALUE) {
                        remaining = -1;
                    }
                    else {
                        remaining = codedInputStream.currentLimit - codedInputStream.bufferPos;
                    }
                    if (remaining <= 0) {
                        break;
                    }
                    // This counting pass reads each value only to test its range and keeps none of
                    // them.
                    switch (codedInputStream.readInt32()) {
                        default: {
                            continue;
                        }
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9: {
                            ++validCount;
                            continue;
                        }
                    }
                }
                // When no value in the run is valid, no rewind happens, so the whole run is
                // consumed and nothing from it is kept.
                if (validCount != 0) {
                    codedInputStream.rewindToPositionAndTag(start, codedInputStream.lastTag);
                    int oldLength;
                    if (this.codes == null) {
                        oldLength = 0;
                    }
                    else {
                        oldLength = this.codes.length;
                    }
                    final int[] merged = new int[validCount + oldLength];
                    if (oldLength != 0) {
                        System.arraycopy(this.codes, 0, merged, 0, oldLength);
                    }
                    while (true) {
                        int remaining;
                        if (codedInputStream.currentLimit == Integer.MAX_VALUE) {
                            remaining = -1;
                        }
                        else {
                            remaining = codedInputStream.currentLimit - codedInputStream.bufferPos;
                        }
                        if (remaining <= 0) {
                            break;
                        }
                        // An invalid value is stored as an unknown entry under the unpacked tag
                        // 16, one entry per value, not under the packed tag 18.
                        final int position = codedInputStream.bufferPos - codedInputStream.bufferStart;
                        final int value = codedInputStream.readInt32();
                        switch (value) {
                            default: {
                                codedInputStream.rewindToPositionAndTag(position, codedInputStream.lastTag);
                                this.storeUnknownField(codedInputStream, 16);
                                continue;
                            }
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9: {
                                // oldLength serves as the write index after the copied old codes;
                                // since both passes read the same bytes, it stops exactly at the
                                // merged array's end.
                                merged[oldLength++] = value;
                                continue;
                            }
                        }
                    }
                    this.codes = merged;
                }
                // The outer limit is restored whatever was kept; left in place, later reads would
                // stop at this run's end.
                codedInputStream.currentLimit = oldLimit;
                codedInputStream.recomputeBufferSizeAfterLimit();
                continue;
            }
            case 24: {
                final int position = codedInputStream.bufferPos - codedInputStream.bufferStart;
                final int value = codedInputStream.readInt32();
                // mode keeps only 0 to 2, and any other value goes to the unknown fields, as for
                // level.
                switch (value) {
                    default: {
                        codedInputStream.rewindToPositionAndTag(position, codedInputStream.lastTag);
                        this.storeUnknownField(codedInputStream, tag);
                        continue;
                    }
                    case 0:
                    case 1:
                    case 2: {
                        this.mode = value;
                        continue;
                    }
                }
            }
            case 32: {
                // Any nonzero varint counts as true, so 2 reads as true and is written back as 1.
                this.enabled = (codedInputStream.readInt32() != 0);
                continue;
            }
            case 40: {
                this.strict = (codedInputStream.readInt32() != 0);
                continue;
            }
            case 48: {
                // count, offset and limit take any int without a range check.
                this.count = codedInputStream.readInt32();
                continue;
            }
            // kind, field 7, keeps 0 to 2 the same way as mode.
            case 56: {
                final int position = codedInputStream.bufferPos - codedInputStream.bufferStart;
                final int value = codedInputStream.readInt32();
                switch (value) {
                    default: {
                        codedInputStream.rewindToPositionAndTag(position, codedInputStream.lastTag);
                        this.storeUnknownField(codedInputStream, tag);
                        continue;
                    }
                    case 0:
                    case 1:
                    case 2: {
                        this.kind = value;
                        continue;
                    }
                }
            }
            case 64: {
                this.offset = codedInputStream.readInt32();
                continue;
            }
            // Unpacked flags, read like unpacked codes but keeping only 0 to 3, with invalid
            // values stored under tag 72.
            case 72: {
                final int total = FieldUtil.getRepeatedFieldArrayLength(codedInputStream, 72);
                final int[] array = new int[total];
                int i = 0;
                int stored = 0;
                while (i < total) {
                    if (i != 0) {
                        codedInputStream.readTag();
                    }
                    final int position = codedInputStream.bufferPos - codedInputStream.bufferStart;
                    final int value = codedInputStream.readInt32();
                    switch (value) {
                        default: {
                            codedInputStream.rewindToPositionAndTag(position, codedInputStream.lastTag);
                            this.storeUnknownField(codedInputStream, tag);
                            break;
                        }
                        case 0:
                        case 1:
                        case 2:
                        case 3: {
                            array[stored++] = value;
                            break;
                        }
                    }
                    ++i;
                }
                if (stored != 0) {
                    int oldLength;
                    if (this.flags == null) {
                        oldLength = 0;
                    }
                    else {
                        oldLength = this.flags.length;
                    }
                    if (oldLength == 0 && stored == array.length) {
                        this.flags = array;
                    }
                    else {
                        final int[] flags = new int[oldLength + stored];
                        if (oldLength != 0) {
                            System.arraycopy(this.flags, 0, flags, 0, oldLength);
                        }
                        System.arraycopy(array, 0, flags, oldLength, stored);
                        this.flags = flags;
                    }
                    continue;
                }
                continue;
            }
            case 74: {
                // Packed flags, read in the same two passes as packed codes, with invalid values
                // stored under the unpacked tag 72.
                final int oldLimit = codedInputStream.pushLimit(codedInputStream.readInt32());
                final int start = codedInputStream.bufferPos - codedInputStream.bufferStart;
                int validCount = 0;
                while (true) {
                    int remaining;
                    if (codedInputStream.currentLimit == Integer.MAX_VALUE) {
                        remaining = -1;
                    }
                    else {
                        remaining = codedInputStream.currentLimit - codedInputStream.bufferPos;
                    }
                    if (remaining <= 0) {
                        break;
                    }
                    switch (codedInputStream.readInt32()) {
                        default: {
                            continue;
                        }
                        case 0:
                        case 1:
                        case 2:
                        case 3: {
                            ++validCount;
                            continue;
                        }
                    }
                }
                if (validCount != 0) {
                    codedInputStream.rewindToPositionAndTag(start, codedInputStream.lastTag);
                    int oldLength;
                    if (this.flags == null) {
                        oldLength = 0;
                    }
                    else {
                        oldLength = this.flags.length;
                    }
                    final int[] merged = new int[validCount + oldLength];
                    if (oldLength != 0) {
                        System.arraycopy(this.flags, 0, merged, 0, oldLength);
                    }
                    while (true) {
                        int remaining;
                        if (codedInputStream.currentLimit == Integer.MAX_VALUE) {
                            remaining = -1;
                        }
                        else {
                            remaining = codedInputStream.currentLimit - codedInputStream.bufferPos;
                        }
                        if (remaining <= 0) {
                            break;
                        }
                        final int position = codedInputStream.bufferPos - codedInputStream.bufferStart;
                        final int value = codedInputStream.readInt32();
                        switch (value) {
                            default: {
                                codedInputStream.rewindToPositionAndTag(position, codedInputStream.lastTag);
                                this.storeUnknownField(codedInputStream, 72);
                                continue;
                            }
                            case 0:
                            case 1:
                            case 2:
                            case 3: {
                                merged[oldLength++] = value;
                                continue;
                            }
                        }
                    }
                    this.flags = merged;
                }
                codedInputStream.currentLimit = oldLimit;
                codedInputStream.recomputeBufferSizeAfterLimit();
                continue;
            }
            // A later label entry replaces an earlier one.
            case 82: {
                this.label = codedInputStream.readString();
                continue;
            }
            case 90: {
                // A repeated link entry merges into the present instance instead of replacing it,
                // the protocol buffer rule for message fields seen more than once.
                if (this.link == null) {
                    this.link = new StateFlagMessage();
                }
                codedInputStream.readMessage(this.link);
                continue;
            }
            case 98: {
                if (this.meta == null) {
                    this.meta = new BoolOptions();
                }
                codedInputStream.readMessage(this.meta);
                continue;
            }
            case 104: {
                this.limit = codedInputStream.readInt32();
                continue;
            }
            // Any other tag goes to the parent class; a false result ends the merge and returns
            // this message as read so far.
            default: {
                if (super.storeUnknownField(codedInputStream, tag)) {
                    continue;
                }
                return this;
            }
        }
        }
       
    }

    /**
     * Writes the set fields in field-number order, each as its tag and then its value, and calls
     * the parent's writeTo last.
     */
    @Override
    public final void writeTo(final OutputWriter codedOutputStream) throws OutputWriter.BufferOverflowException {
        if (this.level != null) {
            final int intValue = this.level;
            codedOutputStream.writeRawVarint32(8);
            // A negative value goes out as a sign-extended 64-bit varint, the 10 bytes
            // computeSerializedSize counted, so the computed size matches what is written.
            if (intValue >= 0) {
                codedOutputStream.writeRawVarint32(intValue);
            }
            else {
                codedOutputStream.writeRawVarint64((long)intValue);
            }
        }
        // Codes go out unpacked, with tag 16 before every value, the form mergeFrom reads in its
        // tag-16 branch.
        if (this.codes != null && this.codes.length > 0) {
            for (int i = 0; i < this.codes.length; ++i) {
                final int value = this.codes[i];
                codedOutputStream.writeRawVarint32(16);
                if (value >= 0) {
                    codedOutputStream.writeRawVarint32(value);
                }
                else {
                    codedOutputStream.writeRawVarint64((long)value);
                }
            }
        }
        if (this.mode != null) {
            final int intValue = this.mode;
            codedOutputStream.writeRawVarint32(24);
            if (intValue >= 0) {
                codedOutputStream.writeRawVarint32(intValue);
            }
            else {
                codedOutputStream.writeRawVarint64((long)intValue);
            }
        }
        if (this.enabled != null) {
            final boolean booleanValue = this.enabled;
            codedOutputStream.writeRawVarint32(32);
            // The value byte is put straight into the buffer, so the space check happens here: a
            // full buffer throws with its position and limit.
            final byte encoded = booleanValue ? (byte)1 : 0;
            if (!codedOutputStream.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(codedOutputStream.buffer.position(), codedOutputStream.buffer.limit());
            }
            codedOutputStream.buffer.put(encoded);
        }
        if (this.strict != null) {
            final boolean booleanValue = this.strict;
            codedOutputStream.writeRawVarint32(40);
            final byte encoded = booleanValue ? (byte)1 : 0;
            if (!codedOutputStream.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(codedOutputStream.buffer.position(), codedOutputStream.buffer.limit());
            }
            codedOutputStream.buffer.put(encoded);
        }
        if (this.count != null) {
            final int intValue = this.count;
            codedOutputStream.writeRawVarint32(48);
            if (intValue >= 0) {
                codedOutputStream.writeRawVarint32(intValue);
            }
            else {
                codedOutputStream.writeRawVarint64((long)intValue);
            }
        }
        if (this.kind != null) {
            final int intValue = this.kind;
            codedOutputStream.writeRawVarint32(56);
            if (intValue >= 0) {
                codedOutputStream.writeRawVarint32(intValue);
            }
            else {
                codedOutputStream.writeRawVarint64((long)intValue);
            }
        }
        if (this.offset != null) {
            final int intValue = this.offset;
            codedOutputStream.writeRawVarint32(64);
            if (intValue >= 0) {
                codedOutputStream.writeRawVarint32(intValue);
            }
            else {
                codedOutputStream.writeRawVarint64((long)intValue);
            }
        }
        if (this.flags != null && this.flags.length > 0) {
            for (int j = 0; j < this.flags.length; ++j) {
                final int value = this.flags[j];
                codedOutputStream.writeRawVarint32(72);
                if (value >= 0) {
                    codedOutputStream.writeRawVarint32(value);
                }
                else {
                    codedOutputStream.writeRawVarint64((long)value);
                }
            }
        }
        if (this.label != null) {
            final String label = this.label;
            codedOutputStream.writeRawVarint32(82);
            codedOutputStream.writeString(label);
        }
        if (this.link != null) {
            final Message2 message = this.link;
            codedOutputStream.writeRawVarint32(90);
            // A cachedSize below zero means no size pass has stored it yet, so the child is
            // measured now; the length prefix must come before the child's bytes.
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            codedOutputStream.writeRawVarint32(message.cachedSize);
            message.writeTo(codedOutputStream);
        }
        if (this.meta != null) {
            final Message2 message = this.meta;
            codedOutputStream.writeRawVarint32(98);
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            codedOutputStream.writeRawVarint32(message.cachedSize);
            message.writeTo(codedOutputStream);
        }
        if (this.limit != null) {
            final int intValue = this.limit;
            codedOutputStream.writeRawVarint32(104);
            if (intValue >= 0) {
                codedOutputStream.writeRawVarint32(intValue);
            }
            else {
                codedOutputStream.writeRawVarint64((long)intValue);
            }
        }
        // The parent class writes after every known field, so whatever it holds follows them in
        // the output.
        super.writeTo(codedOutputStream);
    }
	
}
