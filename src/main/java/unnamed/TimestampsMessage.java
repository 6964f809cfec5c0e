/*
 * Holds fifteen optional fields, fourteen longs and one boolean, under varint tags 8 through 120
 * in steps of 8. extra is declared first but takes the last tag, 120, so it is sized, read and
 * written last. mergeFrom stores each long from readInt64 and the boolean from a nonzero check.
 * computeSerializedSize and writeTo cover the same non-null fields in the same tag order, with the
 * superclass part written at the end. A null field is absent and adds nothing.
 */
package unnamed;

public final class TimestampsMessage extends ExtendableMessage<TimestampsMessage> {
    /**
     * extra uses tag 120, after ready's 112, despite being declared first.
     */
    private Long extra = null;
    private Long start = null;
    private Long end = null;
    private Long first = null;
    private Long second = null;
    private Long third = null;
    private Long fourth = null;
    private Long fifth = null;
    private Long sixth = null;
    private Long seventh = null;
    private Long eighth = null;
    private Long ninth = null;
    private Long tenth = null;
    private Long eleventh = null;
    private Boolean ready = null;

    public TimestampsMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        // The superclass total comes first; each non-null field then adds its tag byte plus its
        // value bytes.
        int size = super.computeSerializedSize();
        if (this.start != null) {
            // A long costs its tag byte plus computeRawVarint64Size of the value: 1000 needs 2
            // bytes, so 3 in all. A negative long always takes 10 value bytes.
            size += OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint64Size(this.start.longValue());
        }
        if (this.end != null) {
            size += OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint64Size(this.end.longValue());
        }
        if (this.first != null) {
            size += OutputWriter.computeRawVarint32Size(24) + OutputWriter.computeRawVarint64Size(this.first.longValue());
        }
        if (this.second != null) {
            size += OutputWriter.computeRawVarint32Size(32) + OutputWriter.computeRawVarint64Size(this.second.longValue());
        }
        if (this.third != null) {
            size += OutputWriter.computeRawVarint32Size(40) + OutputWriter.computeRawVarint64Size(this.third.longValue());
        }
        if (this.fourth != null) {
            size += OutputWriter.computeRawVarint32Size(48) + OutputWriter.computeRawVarint64Size(this.fourth.longValue());
        }
        if (this.fifth != null) {
            size += OutputWriter.computeRawVarint32Size(56) + OutputWriter.computeRawVarint64Size(this.fifth.longValue());
        }
        if (this.sixth != null) {
            size += OutputWriter.computeRawVarint32Size(64) + OutputWriter.computeRawVarint64Size(this.sixth.longValue());
        }
        if (this.seventh != null) {
            // Every tag here, up to 120, is below 128 and so takes a single varint byte.
            size += OutputWriter.computeRawVarint32Size(72) + OutputWriter.computeRawVarint64Size(this.seventh.longValue());
        }
        if (this.eighth != null) {
            size += OutputWriter.computeRawVarint32Size(80) + OutputWriter.computeRawVarint64Size(this.eighth.longValue());
        }
        if (this.ninth != null) {
            size += OutputWriter.computeRawVarint32Size(88) + OutputWriter.computeRawVarint64Size(this.ninth.longValue());
        }
        if (this.tenth != null) {
            size += OutputWriter.computeRawVarint32Size(96) + OutputWriter.computeRawVarint64Size(this.tenth.longValue());
        }
        if (this.eleventh != null) {
            size += OutputWriter.computeRawVarint32Size(104) + OutputWriter.computeRawVarint64Size(this.eleventh.longValue());
        }
        if (this.ready != null) {
            this.ready.booleanValue();
            // ready adds one tag byte and one value byte, 2 in all.
            size += OutputWriter.computeRawVarint32Size(112) + 1;
        }
        // extra is added in the return expression, last, matching its place in writeTo.
        return this.extra != null ? size + OutputWriter.computeRawVarint32Size(120) + OutputWriter.computeRawVarint64Size(this.extra.longValue()) : size;
    }

    @Override
    public final Message2 mergeFrom(InputReader inputReader) {
        while (true) {
            int readTag = inputReader.readTag();
            switch (readTag) {
                case 0:
                    // A tag of 0 ends parsing and returns the message.
                    break;
                case 8:
                    // A repeated tag overwrites the earlier value for that field.
                    this.start = Long.valueOf(inputReader.readInt64());
                    continue;
                case 16:
                    this.end = Long.valueOf(inputReader.readInt64());
                    continue;
                case 24:
                    this.first = Long.valueOf(inputReader.readInt64());
                    continue;
                case 32:
                    this.second = Long.valueOf(inputReader.readInt64());
                    continue;
                case 40:
                    this.third = Long.valueOf(inputReader.readInt64());
                    continue;
                case 48:
                    this.fourth = Long.valueOf(inputReader.readInt64());
                    continue;
                case 56:
                    this.fifth = Long.valueOf(inputReader.readInt64());
                    continue;
                case 64:
                    this.sixth = Long.valueOf(inputReader.readInt64());
                    continue;
                case 72:
                    this.seventh = Long.valueOf(inputReader.readInt64());
                    continue;
                case 80:
                    this.eighth = Long.valueOf(inputReader.readInt64());
                    continue;
                case 88:
                    this.ninth = Long.valueOf(inputReader.readInt64());
                    continue;
                case 96:
                    this.tenth = Long.valueOf(inputReader.readInt64());
                    continue;
                case 104:
                    this.eleventh = Long.valueOf(inputReader.readInt64());
                    continue;
                case 112:
                    // Any nonzero varint reads as true.
                    this.ready = Boolean.valueOf(inputReader.readInt32() != 0);
                    continue;
                case 120:
                    // Tag 120 is the highest handled; higher or unexpected tags fall to
                    // storeUnknownField.
                    this.extra = Long.valueOf(inputReader.readInt64());
                    continue;
                default:
                    // Parsing stops when storeUnknownField returns false.
                    if (!super.storeUnknownField(inputReader, readTag)) {
                        break;
                    } else {
                        continue;
                    }
            }
            return this;
        }
    }

    @Override
    public final void writeTo(OutputWriter outputWriter) throws OutputWriter.BufferOverflowException {
        if (this.start != null) {
            long longValue = this.start.longValue();
            outputWriter.writeRawVarint32(8);
            // Longs go straight to writeRawVarint64 with no sign branch; a negative value simply
            // takes ten bytes, as the size step counted.
            outputWriter.writeRawVarint64(longValue);
        }
        if (this.end != null) {
            long longValue = this.end.longValue();
            outputWriter.writeRawVarint32(16);
            outputWriter.writeRawVarint64(longValue);
        }
        if (this.first != null) {
            long longValue = this.first.longValue();
            outputWriter.writeRawVarint32(24);
            outputWriter.writeRawVarint64(longValue);
        }
        if (this.second != null) {
            long longValue = this.second.longValue();
            outputWriter.writeRawVarint32(32);
            outputWriter.writeRawVarint64(longValue);
        }
        if (this.third != null) {
            long longValue = this.third.longValue();
            outputWriter.writeRawVarint32(40);
            outputWriter.writeRawVarint64(longValue);
        }
        if (this.fourth != null) {
            long longValue = this.fourth.longValue();
            outputWriter.writeRawVarint32(48);
            outputWriter.writeRawVarint64(longValue);
        }
        if (this.fifth != null) {
            long longValue = this.fifth.longValue();
            outputWriter.writeRawVarint32(56);
            outputWriter.writeRawVarint64(longValue);
        }
        if (this.sixth != null) {
            long longValue = this.sixth.longValue();
            outputWriter.writeRawVarint32(64);
            outputWriter.writeRawVarint64(longValue);
        }
        if (this.seventh != null) {
            long longValue = this.seventh.longValue();
            outputWriter.writeRawVarint32(72);
            outputWriter.writeRawVarint64(longValue);
        }
        if (this.eighth != null) {
            long longValue = this.eighth.longValue();
            outputWriter.writeRawVarint32(80);
            outputWriter.writeRawVarint64(longValue);
        }
        if (this.ninth != null) {
            long longValue = this.ninth.longValue();
            outputWriter.writeRawVarint32(88);
            outputWriter.writeRawVarint64(longValue);
        }
        if (this.tenth != null) {
            long longValue = this.tenth.longValue();
            outputWriter.writeRawVarint32(96);
            outputWriter.writeRawVarint64(longValue);
        }
        if (this.eleventh != null) {
            long longValue = this.eleventh.longValue();
            outputWriter.writeRawVarint32(104);
            outputWriter.writeRawVarint64(longValue);
        }
        if (this.ready != null) {
            boolean booleanValue = this.ready.booleanValue();
            outputWriter.writeRawVarint32(112);
            byte b = (byte) (booleanValue ? 1 : 0);
            // The value byte is put directly into the buffer, so the space check here raises
            // BufferOverflowException with position and limit.
            if (!outputWriter.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(outputWriter.buffer.position(), outputWriter.buffer.limit());
            }
            outputWriter.buffer.put(b);
        }
        // extra is written after ready, in tag order.
        if (this.extra != null) {
            long longValue = this.extra.longValue();
            outputWriter.writeRawVarint32(120);
            outputWriter.writeRawVarint64(longValue);
        }
        // The superclass part follows all fifteen fields.
        super.writeTo(outputWriter);
    }
}
