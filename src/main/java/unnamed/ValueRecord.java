/*
 * Holds a small message of an optional 64-bit varint, a boolean and a string, fields 1 to 3, each
 * absent while null. Sizing, parsing and writing visit them in that order. Tags that match none of
 * them go to the base class, and base-class output is written last.
 */
package unnamed;

public final class ValueRecord extends ExtendableMessage<ValueRecord> {
    private Long timestamp = null;
    private Boolean flag = null;
    private String text = null;

    public ValueRecord() {
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int tagSize;
        int size = super.computeSerializedSize();
        if (this.timestamp != null) {
            tagSize = OutputWriter.computeRawVarint32Size(8);
            size += tagSize + OutputWriter.computeRawVarint64Size(this.timestamp.longValue());
        }
        if (this.flag != null) {
            // The boolean always takes one byte after its tag, matching the single byte writeTo
            // puts.
            size += OutputWriter.computeRawVarint32Size(16) + 1;
        }
        if (this.text != null) {
            String str = this.text;
            tagSize = OutputWriter.computeRawVarint32Size(24);
            int length = OutputWriter.encodedLength(str);
            size += (OutputWriter.computeRawVarint32Size(length) + length) + tagSize;
        }
        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader codedInputStream) {
        while (true) {
            int tag = codedInputStream.readTag();
            switch (tag) {
                case 0:
                    break;
                case 8:
                    // Read as a raw 64-bit varint with no length prefix; computeSerializedSize
                    // sizes the same long with computeRawVarint64Size.
                    this.timestamp = Long.valueOf(codedInputStream.readRawVarint64());
                    continue;
                case 16:
                    // Any nonzero varint parses as true.
                    this.flag = Boolean.valueOf(codedInputStream.readRawVarint32() != 0);
                    continue;
                case 26:
                    this.text = codedInputStream.readString();
                    continue;
                default:
                    if (!super.storeUnknownField(codedInputStream, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    @Override
    public final void writeTo(OutputWriter codedOutputStream) throws OutputWriter.BufferOverflowException {
        if (this.timestamp != null) {
            long longValue = this.timestamp.longValue();
            codedOutputStream.writeRawVarint32(8);
            codedOutputStream.writeRawVarint64(longValue);
        }
        if (this.flag != null) {
            boolean booleanValue = this.flag.booleanValue();
            codedOutputStream.writeRawVarint32(16);
            byte b = booleanValue ? (byte) 1 : (byte) 0;
            // Writes the byte directly into the backing buffer, and throws BufferOverflowException
            // with the buffer's position and limit when no room remains.
            if (codedOutputStream.buffer.hasRemaining()) {
                codedOutputStream.buffer.put(b);
            } else {
                throw new OutputWriter.BufferOverflowException(codedOutputStream.buffer.position(), codedOutputStream.buffer.limit());
            }
        }
        if (this.text != null) {
            String str = this.text;
            codedOutputStream.writeRawVarint32(26);
            codedOutputStream.writeString(str);
        }
        super.writeTo(codedOutputStream);
    }
}
