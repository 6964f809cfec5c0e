/*
 * Reads and writes a record of four optional strings and one optional boolean in the protocol
 * buffer wire format, using OutputWriter and InputReader. computeSerializedSize and writeTo both
 * go through the fields in field-number order, skip any field left null and include the
 * superclass's data. mergeFrom reads keys until the input ends and passes any key it does not
 * recognise to storeUnknownField.
 */
package unnamed;

public final class ContactRecord extends ExtendableMessage<ContactRecord> {

    private String name = null;

    private String title = null;

    private Boolean published = null;

    private String summary = null;

    private String url = null;

    /**
     * Every field starts null, meaning unset, so a new record has nothing of its own to size or
     * write.
     */
    public ContactRecord() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {

        // The superclass part is counted first. Each set string then adds its key size, its
        // encoded byte length and a varint length prefix, so a 3-byte string costs 1 + 3 + 1 = 5
        // bytes.
        int size = super.computeSerializedSize();
        if(name != null) {
            String nameValue = name;
            int fieldSize = OutputWriter.encodedLength(nameValue);
            size += OutputWriter.computeRawVarint32Size(8) + fieldSize + OutputWriter.computeRawVarint32Size(fieldSize);
        }
        if(title != null) {
            String titleValue = title;
            int fieldSize = OutputWriter.encodedLength(titleValue);
            size += OutputWriter.computeRawVarint32Size(16) + fieldSize + OutputWriter.computeRawVarint32Size(fieldSize);
        }
        if(published != null) {
            published.booleanValue();
            // A boolean always costs one payload byte plus its key.
            size += 1 + OutputWriter.computeRawVarint32Size(24);
        }
        if(summary != null) {
            String summaryValue = summary;
            int fieldSize = OutputWriter.encodedLength(summaryValue);
            size += OutputWriter.computeRawVarint32Size(32) + fieldSize + OutputWriter.computeRawVarint32Size(fieldSize);
        }
        if(url != null) {
            String urlValue = url;
            int fieldSize = OutputWriter.encodedLength(urlValue);
            size += OutputWriter.computeRawVarint32Size(40) + fieldSize + OutputWriter.computeRawVarint32Size(fieldSize);
        }

        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {

        do {
            // A key of 0 means there is no more input. If a key appears twice in the stream, the
            // later value overwrites the earlier one.
            int tag = input.readTag();
            switch(tag) {

                case 0:
                    return this;

                case 10:
                    name = input.readString();
                    break;

                case 18:
                    title = input.readString();
                    break;

                case 24:
                    // Any nonzero varint is read as true.
                    published = Boolean.valueOf(input.readUInt32() != 0);
                    break;

                case 34:
                    summary = input.readString();
                    break;

                case 42:
                    url = input.readString();
                    break;

                default:
                    // Keys this message does not know go to the superclass; if it returns false,
                    // parsing stops and the record is returned as read so far.
                    if(super.storeUnknownField(input, tag))
                        break;
                    return this;
            }
        } while(true);
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {

        if(name != null) {
            String nameValue = name;
            output.writeRawVarint32(10);
            output.writeString(nameValue);
        }
        if(title != null) {
            String titleValue = title;
            output.writeRawVarint32(18);
            output.writeString(titleValue);
        }
        if(published != null) {
        	boolean publishedValue = published.booleanValue();
        	output.writeRawVarint32(24);
			// The boolean is written as a single raw byte, so the buffer's free space is checked
			// here, and an overflow reports the buffer's position and limit.
			byte b = (byte)(publishedValue ? 1 : 0);
			if(!output.buffer.hasRemaining())
				throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
			output.buffer.put(b);
        }
        if(summary != null) {
            String summaryValue = summary;
            output.writeRawVarint32(34);
            output.writeString(summaryValue);
        }
        if(url != null) {
            String urlValue = url;
            output.writeRawVarint32(42);
            output.writeString(urlValue);
        }
        // Superclass data is written after the known fields.
        super.writeTo(output);
    }
}
