/*
 * Holds a string and a kind code and converts both to and from the protocol buffer wire format. On
 * input, kind accepts only 0, 1 or 2, and any other value is passed to the superclass instead.
 * Sizing and writing both handle text before kind and also cover the superclass's data.
 */
package unnamed;

public final class TextRequest extends ExtendableMessage<TextRequest> {

    public String text = null;

    public Integer kind = null;

    /**
     * Both fields start null and are skipped until they are set.
     */
    public TextRequest() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {

        int size = super.computeSerializedSize();
        if(text != null) {
            String textValue = text;
            int fieldSize = OutputWriter.encodedLength(textValue);
            // A 5-byte text adds 1 key byte, 5 data bytes and 1 length byte.
            size += OutputWriter.computeRawVarint32Size(8) + fieldSize + OutputWriter.computeRawVarint32Size(fieldSize);
        }
        if(kind != null) {
            int kindValue = kind.intValue();
            // The 10 bytes cover a negative kind, which is written as a sign-extended 64-bit
            // varint.
            size += OutputWriter.computeRawVarint32Size(16) + (kindValue >= 0 ? OutputWriter.computeRawVarint32Size(kindValue) : 10);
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

                case 10:
                    text = input.readString();
                    break;

                case 16:
                    // The offset is taken before the value is read so that the rewind below can
                    // put the field back.
                    int kindStart = input.bufferPos - input.bufferStart;
                    int tempKind = input.readUInt32();
                    switch(tempKind) {
                    case 0:
                    case 1:
                    case 2:
                        kind = Integer.valueOf(tempKind);
                        break;
                    // For a value such as 3, the stream is rewound to the value with the last key
                    // and the field goes to storeUnknownField, leaving kind unset or at its
                    // earlier value.
                    default: // parse the enum cold path
                        input.rewindToPositionAndTag(kindStart, input.lastTag);
                        super.storeUnknownField(input, tag);
                    }
                    break;

                default:
                    // Keys this message does not know go to the superclass; a false result stops
                    // parsing.
                    if(super.storeUnknownField(input, tag))
                        break;
                    return this;
            }
        } while(true);
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {

        if(text != null) {
            String textValue = text;
            output.writeRawVarint32(10);
            output.writeString(textValue);
        }
        if(kind != null) {
            int kindValue = kind.intValue();
            output.writeRawVarint32(16);
            if(kindValue >= 0)
                output.writeRawVarint32(kindValue);
            else
                output.writeRawVarint64(kindValue);
        }

        super.writeTo(output);
    }
}
