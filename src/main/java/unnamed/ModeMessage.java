/*
 * Encodes and decodes a message with a single enum field, mode (field 1, varint tag 8), whose
 * accepted values are 0 through 6. computeSerializedSize and writeTo skip mode when it is null and
 * add the base class's data. mergeFrom reads tags until a zero tag or until the base class
 * declines an unknown one.
 */
package unnamed;

public final class ModeMessage extends ExtendableMessage<ModeMessage> {
    /**
     * Null means unset; parsing assigns only values 0 to 6.
     */
    public Integer mode = null;

    public ModeMessage() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int total;
        // The total is the base size plus, when mode is set, one tag byte and the varint size; for
        // example, mode 3 gives the base size plus 2.
        if(this.mode != null) {
            int value = this.mode;
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int valueSize;
            if(value >= 0) {
                valueSize = OutputWriter.computeRawVarint32Size(value);
            } else {
                // negative values are written as ten-byte varints
                valueSize = 10;
            }
            total = size + (valueSize + tagSize);
        } else {
            total = size;
        }

        return total;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
                break;
            case 8:
                {
                    // Saved before the read so that an out-of-range value can be rewound and kept
                    // as an unknown field; for example, 9 leaves mode untouched.
                    int position = input.bufferPos - input.bufferStart;
                    int value = input.readRawVarint32();
                    switch(value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        this.mode = value;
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
                if(!super.storeUnknownField(input, tag)) {
                    break;
                }
                continue;
            }
            return this;
        }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        if(this.mode != null) {
            int value = this.mode;
            output.writeRawVarint32(8);
            // Matches the size calculation: a negative value goes out as a 64-bit varint, and any
            // other value as a 32-bit varint.
            if(value >= 0) {
                output.writeRawVarint32(value);
            } else {
                output.writeRawVarint64((long) value);
            }
        }
        super.writeTo(output);
    }
}
