/*
 * Holds a single optional string and sizes, writes and parses it in the protocol buffer wire
 * format together with the superclass's data. computeSerializedSize counts the superclass data
 * first, and writeTo writes it last.
 */
package unnamed;

public final class LabelMessage extends ExtendableMessage<LabelMessage> {

    private String label = null;

    public LabelMessage() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {

        int size = super.computeSerializedSize();
        if(label != null) {
            String labelValue = label;
            int fieldSize = OutputWriter.encodedLength(labelValue);
            // The size is the key size plus the string's encoded length plus its varint length
            // prefix.
            size += OutputWriter.computeRawVarint32Size(8) + fieldSize + OutputWriter.computeRawVarint32Size(fieldSize);
        }

        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {

        do {
            // A key of 0 marks the end of the input.
            int tag = input.readTag();
            switch(tag) {

                case 0:
                    return this;

                case 10:
                    label = input.readString();
                    break;

                default:
                    // Unknown keys go to the superclass; a false result ends parsing.
                    if(super.storeUnknownField(input, tag))
                        break;
                    return this;
            }
        } while(true);
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {

        if(label != null) {
            String labelValue = label;
            output.writeRawVarint32(10);
            output.writeString(labelValue);
        }
        super.writeTo(output);
    }
}
