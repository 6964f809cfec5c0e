/*
 * Carries one int in field 1, where 0x80000000 (Integer.MIN_VALUE) marks it unset and keeps it out
 * of both the computed size and the output.
 */
package unnamed;

public final class KindOption extends ExtendableMessage<KindOption> {

    private int mode;

    public KindOption() {
        mode = 0x80000000;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int i = super.computeSerializedSize();
        if (mode != 0x80000000) {
            int j = mode;
            // Negative values count 10 bytes because writeTo sends them as a sign-extended 64-bit
            // varint.
            i += OutputWriter.computeRawVarint32Size(8) + (j < 0 ? 10 : OutputWriter.computeRawVarint32Size(j));
        }
        return i;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
        do {
        int i = input.readTag();
        switch (i) {
        default:
            // If the base class declines the tag, control falls through to the return below.
            if (super.storeUnknownField(input, i))
                continue;

            //fall through
        case 0: // '\0'
            return this;

        case 8: // '\b'
            // Records where the value starts so that the rewind below can return to it.
            int j = input.bufferPos - input.bufferStart;
            i = input.readInt32();
            switch (i) {
            default:
                // unknown enum value: rewind and keep it as an unknown field
                input.rewindToPositionAndTag(j, input.lastTag);
                storeUnknownField(input, 8);
                break;

            // Only 0 through 8 are stored in mode; for example, 9 takes the default path and mode
            // keeps its earlier value.
            case 0: // '\0'
            case 1: // '\001'
            case 2: // '\002'
            case 3: // '\003'
            case 4: // '\004'
            case 5: // '\005'
            case 6: // '\006'
            case 7: // '\007'
            case 8: // '\b'
                mode = i;
                break;
            }
            break;
        }
		} while (true);
    }

    @Override
    public final void writeTo(OutputWriter output)
            throws OutputWriter.BufferOverflowException {
        if (mode != 0x80000000) {
            int i = mode;
            output.writeRawVarint32(8);
            if (i >= 0)
                output.writeRawVarint32(i);
            else
                output.writeRawVarint64(i);
        }
        super.writeTo(output);
    }
}
