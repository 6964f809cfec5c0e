/*
 * Pairs an optional state value, which on input must be between 0 and 6, with an optional flag,
 * and converts both to and from the protocol buffer wire format. Sizing and writing skip unset
 * fields and include the superclass's data, while mergeFrom reads keys until the input ends.
 */
package unnamed;

public final class StateFlagMessage extends ExtendableMessage<StateFlagMessage> {

    private Integer state = null;

    private Boolean flag = null;

    public StateFlagMessage() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {

        int size = super.computeSerializedSize();
        if(state != null) {
            int stateValue = state.intValue();
            // A negative state is written as a 10-byte sign-extended varint, which is why the size
            // here is a fixed 10.
            size += OutputWriter.computeRawVarint32Size(8) + (stateValue >= 0 ? OutputWriter.computeRawVarint32Size(stateValue) : 10);
        }
        if(flag != null) {
            flag.booleanValue();
            size += 1 + OutputWriter.computeRawVarint32Size(16);
        }

        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {

        do {
            int tag = input.readTag();
            switch(tag) {

                case 0:
                    return this;
                case 8:
                    // The offset is saved before reading so that an out-of-range value can be read
                    // again as unknown data.
                    int stateStart = input.bufferPos - input.bufferStart;
                    int tempState = input.readUInt32();
                    switch(tempState) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        state = Integer.valueOf(tempState);
                        break;
                    // A value such as 9 rewinds to the saved offset with the last key and goes to
                    // storeUnknownField, so state keeps its previous value.
                    default: // parse the enum cold path
                        input.rewindToPositionAndTag(stateStart, input.lastTag);
                        super.storeUnknownField(input, tag);
                    }
                    break;

                case 16:
                    // Any nonzero value is read as true.
                    flag = Boolean.valueOf(input.readUInt32() != 0);
                    break;

                default:
                    if(super.storeUnknownField(input, tag))
                        break;
                    return this;
            }
        } while(true);
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {

        if(state != null) {
            int stateValue = state.intValue();
            output.writeRawVarint32(8);
            if(stateValue >= 0)
                output.writeRawVarint32(stateValue);
            else
                output.writeRawVarint64(stateValue);
        }
        if(flag != null) {
            boolean flagValue = flag.booleanValue();
            output.writeRawVarint32(16);
            // The flag is one raw byte; if the buffer has no room left, the exception reports its
            // position and limit.
            byte b = (byte)(flagValue ? 1 : 0);
            if(!output.buffer.hasRemaining())
                throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
            output.buffer.put(b);
        }

        super.writeTo(output);
    }
}
