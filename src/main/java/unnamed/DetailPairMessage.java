/*
 * Serializes and parses a message holding up to two optional nested messages: a FileMetadata2 as
 * field 1 and a SizedChildMessage as field 2. computeSerializedSize adds the tag, length prefix
 * and body for each child that is present, and records each body size in that child's cachedSize.
 * writeTo emits the same fields in the same order and reuses those cached sizes as length
 * prefixes. mergeFrom reads tags until it meets a zero tag, merges into existing children, and
 * hands any other tag to the base class.
 */
package unnamed;

public final class DetailPairMessage extends ExtendableMessage<DetailPairMessage> {
    public SizedChildMessage detail = null;
    private FileMetadata2 meta = null;

    public DetailPairMessage() {
        // -1 marks the size as not yet computed; an enclosing message's writeTo computes the size
        // on demand when it sees a negative value.
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int i = super.computeSerializedSize();
        if (this.meta != null) {
            FileMetadata2 fileMetadata = this.meta;
            // 8 is field number 1 shifted left three bits. Like the written tag 10, it fits in one
            // varint byte, so the size matches what writeTo emits. A child with a 5-byte body adds
            // 1 + 5 + 1 = 7.
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int size = fileMetadata.computeSerializedSize();
            fileMetadata.cachedSize = size;
            i += tagSize + (size + OutputWriter.computeRawVarint32Size(size));
        }
        if (this.detail == null) {
            return i;
        }
        SizedChildMessage sizedChildMessage = this.detail;
        int tagSize = OutputWriter.computeRawVarint32Size(16);
        int size = sizedChildMessage.computeSerializedSize();
        sizedChildMessage.cachedSize = size;
        return i + tagSize + (size + OutputWriter.computeRawVarint32Size(size));
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A second field-1 record is merged into the same child instead of replacing
                    // it.
                    if (this.meta == null) {
                        this.meta = new FileMetadata2();
                    }
                    input.readMessage(this.meta);
                    break;
                case 18:
                    if (this.detail == null) {
                        this.detail = new SizedChildMessage();
                    }
                    input.readMessage(this.detail);
                    break;
                default:
                    // Unknown tags go to the base class; when it declines one, parsing stops early
                    // and returns this.
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (this.meta != null) {
            FileMetadata2 fileMetadata = this.meta;
            output.writeRawVarint32(10);
            // A non-negative cachedSize is written as the length prefix without rechecking, so the
            // child must not change between sizing and writing.
            if (fileMetadata.cachedSize < 0) {
                fileMetadata.cachedSize = fileMetadata.computeSerializedSize();
            }
            output.writeRawVarint32(fileMetadata.cachedSize);
            fileMetadata.writeTo(output);
        }
        if (this.detail != null) {
            SizedChildMessage sizedChildMessage = this.detail;
            output.writeRawVarint32(18);
            if (sizedChildMessage.cachedSize < 0) {
                sizedChildMessage.cachedSize = sizedChildMessage.computeSerializedSize();
            }
            output.writeRawVarint32(sizedChildMessage.cachedSize);
            sizedChildMessage.writeTo(output);
        }
        super.writeTo(output);
    }
}
