/*
 * Encodes, in protocol-buffer wire format, an optional enum-like level (field 1, where parsing
 * accepts 0 to 3) and a repeated list of strings (field 2). Integer.MIN_VALUE marks level as
 * unset. Null entries in tags are skipped by both sizing and writing, so the two agree. mergeFrom
 * appends parsed strings after any already present.
 */
package unnamed;

public final class ListOptions extends ExtendableMessage<ListOptions> {
    public int level;
    public String[] tags;

    public ListOptions() {
        level = Integer.MIN_VALUE;
        tags = FieldUtil.EMPTY_STRING_ARRAY;
        cachedSize = -1;
    }
    @Override
    protected final int computeSerializedSize() {
        int result = super.computeSerializedSize();
        if (level != Integer.MIN_VALUE) {
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int valueSize;
            // e.g. level 2 adds one value byte plus one tag byte; an unset level adds nothing.
            if (level >= 0) {
                valueSize = OutputWriter.computeRawVarint32Size(level);
            } else {
                // negative values are written as 64-bit varints
                valueSize = 10;
            }
            result += valueSize + tagSize;
        }
        if (tags != null && tags.length > 0) {
            // e.g. tags {"ab", null, "c"} gives dataCount 2 and dataSize (1+2) + (1+1) = 5, so 7
            // bytes are added.
            int dataSize = 0;
            int dataCount = 0;
            for (String tag : tags) {
                if (tag != null) {
                    dataCount++;
                    int length = OutputWriter.encodedLength((CharSequence) tag);
                    dataSize += length + OutputWriter.computeRawVarint32Size(length);
                }
            }
            result += dataSize +
                    dataCount * 1; // data size (with length prefix) + TAG size (1 byte) per item
        }
        return result;
    }
    @Override
    public final Message2 mergeFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // Captured before the value so that a level outside 0 to 3 can be rewound and
                    // kept as an unknown field, with level left at its prior value.
                    int position = input.bufferPos - input.bufferStart;
                    int value = input.readRawVarint32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            level = value;
                            break;
                        default:
                            // unknown enum value: keep it as an unknown field
                            input.rewindToPositionAndTag(position, input.lastTag);
                            storeUnknownField(input, tag);
                            break;
                    }
                    break;
                }
                case 18: {
                    // Grows tags by arrayLength and reads that many strings after the ones already
                    // held.
                    int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 18);
                    String[] item;
                    int i = (item = tags) == null ? 0 : item.length;
                    item = new String[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(tags, 0, item, 0, i);
                    }
                    while (i < item.length - 1) {
                        item[i] = input.readString();
                        // Consumes the next tag 18; the final string leaves its following tag for
                        // the outer loop.
                        input.readTag();
                        i++;
                    }
                    item[i] = input.readString();
                    tags = item;
                    break;
                }
                default:
                    if (!super.storeUnknownField(input, tag))
                    { return this; }
            }

        }
    }
    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (level != Integer.MIN_VALUE) {
            output.writeRawVarint32(8);
            if (level >= 0) {
                output.writeRawVarint32(level);
            } else {
                // Only direct assignment can give a negative level, since parsing accepts 0 to 3;
                // it is sign-extended to the 10-byte form.
                output.writeRawVarint64((long) level);
            }
        }
        if (tags != null && tags.length > 0) {
            for (String e : tags) {
                if (e != null) {
                    // Each non-null string is written as its own tag 18 entry, which is why sizing
                    // counts one tag byte per item.
                    output.writeRawVarint32(18);
                    output.writeString(e);
                }
            }
        }
        super.writeTo(output);
    }
}
