/*
 * Carries two optional ints and one optional long, encoding them as protobuf varints and reading
 * them back; MessageEnvelope embeds it as its details field. Unlike the enum-checked messages
 * here, mergeFrom takes any int value without a range check. Each method visits the fields in the
 * tag order 8, 16, 32.
 */
package unnamed;

public final class PreviewThumbnailInfo extends ExtendableMessage<PreviewThumbnailInfo> {
    public Integer startCount = null;
    public Integer endCount = null;
    public Long totalDuration = null;

    public PreviewThumbnailInfo() {
        this.unknownFieldData = null;
        // -1 marks the size as unknown; MessageEnvelope fills it in while sizing and reuses it
        // while writing.
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Integer startCount = this.startCount;
        if (startCount != null) {
            int value = startCount.intValue();
            // negative values are written sign-extended as ten-byte varints
            size += OutputWriter.computeRawVarint32Size(8) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
        }
        Integer endCount = this.endCount;
        if (endCount != null) {
            int value = endCount.intValue();
            size += OutputWriter.computeRawVarint32Size(16) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
        }
        Long totalDuration = this.totalDuration;
        if (totalDuration != null) {
            // Returns early because totalDuration is the last field; the long is sized with the
            // 64-bit helper, so 70000 needs 3 bytes, making 4 with its tag.
            return size + OutputWriter.computeRawVarint32Size(32) + OutputWriter.computeRawVarint64Size(totalDuration.longValue());
        }
        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader reader) {
        while (true) {
            int tag = reader.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Any int is stored as read, and a repeated tag replaces the earlier value.
                    this.startCount = Integer.valueOf(reader.readInt32());
                    continue;
                case 16:
                    this.endCount = Integer.valueOf(reader.readInt32());
                    continue;
                case 32:
                    // Read as a raw 64-bit varint to match writeRawVarint64 in writeTo.
                    this.totalDuration = Long.valueOf(reader.readRawVarint64());
                    continue;
                default:
                    if (!super.storeUnknownField(reader, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {
        Integer startCount = this.startCount;
        if (startCount != null) {
            int value = startCount.intValue();
            writer.writeRawVarint32(8);
            if (value >= 0) {
                writer.writeRawVarint32(value);
            } else {
                // The int is widened to long so its sign is kept, giving the ten-byte varint that
                // computeSerializedSize counts.
                writer.writeRawVarint64((long) value);
            }
        }
        Integer endCount = this.endCount;
        if (endCount != null) {
            int value = endCount.intValue();
            writer.writeRawVarint32(16);
            if (value >= 0) {
                writer.writeRawVarint32(value);
            } else {
                writer.writeRawVarint64((long) value);
            }
        }
        Long totalDuration = this.totalDuration;
        if (totalDuration != null) {
            writer.writeRawVarint32(32);
            writer.writeRawVarint64(totalDuration.longValue());
        }
        // Base class data goes last, after the declared fields.
        super.writeTo(writer);
    }
}
