/*
 * Six optional int32 fields numbered 1 to 6, carried as varints under tags 8, 16, 24, 32, 40 and
 * 48 (field number times 8). mergeFrom stores any value without a range check, and later
 * occurrences overwrite earlier ones. computeSerializedSize and writeTo handle the fields in
 * number order and leave out a null field. Negative values are sign-extended to 64 bits, so they
 * cost ten bytes in both the size count and the output.
 */
package unnamed;

public final class SixFieldMessage extends ExtendableMessage<SixFieldMessage> {
    /**
     * Declared out of wire order. On the wire the order is first through sixth, as the methods use
     * it.
     */
    private Integer fifth = null;
    private Integer first = null;
    private Integer fourth = null;
    private Integer second = null;
    private Integer sixth = null;
    private Integer third = null;

    public SixFieldMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        // Scratch variable reused by each field block in turn.
        int i;
        int size = super.computeSerializedSize();
        if (this.first != null) {
            i = this.first.intValue();
            // For example, first = 150 gives one tag byte plus two value bytes = 3, and first = -5
            // gives 1 + 10 = 11.
            size += OutputWriter.computeRawVarint32Size(8) + (i >= 0 ? OutputWriter.computeRawVarint32Size(i) : 10);
        }
        if (this.second != null) {
            i = this.second.intValue();
            size += OutputWriter.computeRawVarint32Size(16) + (i >= 0 ? OutputWriter.computeRawVarint32Size(i) : 10);
        }
        if (this.third != null) {
            i = this.third.intValue();
            size += OutputWriter.computeRawVarint32Size(24) + (i >= 0 ? OutputWriter.computeRawVarint32Size(i) : 10);
        }
        if (this.fourth != null) {
            i = this.fourth.intValue();
            size += OutputWriter.computeRawVarint32Size(32) + (i >= 0 ? OutputWriter.computeRawVarint32Size(i) : 10);
        }
        if (this.fifth != null) {
            i = this.fifth.intValue();
            size += OutputWriter.computeRawVarint32Size(40) + (i >= 0 ? OutputWriter.computeRawVarint32Size(i) : 10);
        }
        if (this.sixth != null) {
            i = this.sixth.intValue();
            // Every tag here is below 128, so each tag adds exactly one byte.
            size += OutputWriter.computeRawVarint32Size(48) + (i >= 0 ? OutputWriter.computeRawVarint32Size(i) : 10);
        }
        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader reader) {
        while (true) {
            int tag = reader.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 8) {
                // Reads straight into the field with no range check, and a later tag 8 replaces
                // it.
                this.first = Integer.valueOf(reader.readRawVarint32());
            } else if (tag == 16) {
                this.second = Integer.valueOf(reader.readRawVarint32());
            } else if (tag == 24) {
                this.third = Integer.valueOf(reader.readRawVarint32());
            } else if (tag == 32) {
                this.fourth = Integer.valueOf(reader.readRawVarint32());
            } else if (tag == 40) {
                this.fifth = Integer.valueOf(reader.readRawVarint32());
            } else if (tag == 48) {
                this.sixth = Integer.valueOf(reader.readRawVarint32());
            } else if (!super.storeUnknownField(reader, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {
        if (this.first != null) {
            int intValue = this.first.intValue();
            writer.writeRawVarint32(8);
            if (intValue >= 0) {
                writer.writeRawVarint32(intValue);
            } else {
                // The cast sign-extends, so -1 becomes a ten-byte varint, matching the 10 counted
                // in computeSerializedSize.
                writer.writeRawVarint64((long) intValue);
            }
        }
        if (this.second != null) {
            int intValue = this.second.intValue();
            writer.writeRawVarint32(16);
            if (intValue >= 0) {
                writer.writeRawVarint32(intValue);
            } else {
                writer.writeRawVarint64((long) intValue);
            }
        }
        if (this.third != null) {
            int intValue = this.third.intValue();
            writer.writeRawVarint32(24);
            if (intValue >= 0) {
                writer.writeRawVarint32(intValue);
            } else {
                writer.writeRawVarint64((long) intValue);
            }
        }
        if (this.fourth != null) {
            int intValue = this.fourth.intValue();
            writer.writeRawVarint32(32);
            if (intValue >= 0) {
                writer.writeRawVarint32(intValue);
            } else {
                writer.writeRawVarint64((long) intValue);
            }
        }
        if (this.fifth != null) {
            int intValue = this.fifth.intValue();
            writer.writeRawVarint32(40);
            if (intValue >= 0) {
                writer.writeRawVarint32(intValue);
            } else {
                writer.writeRawVarint64((long) intValue);
            }
        }
        if (this.sixth != null) {
            int intValue = this.sixth.intValue();
            writer.writeRawVarint32(48);
            if (intValue >= 0) {
                writer.writeRawVarint32(intValue);
            } else {
                writer.writeRawVarint64((long) intValue);
            }
        }
        // Base class output follows all six declared fields.
        super.writeTo(writer);
    }
}
