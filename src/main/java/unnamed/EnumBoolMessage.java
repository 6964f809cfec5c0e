/*
 * Carries up to three optional fields: a small enumerated mode as field 1, a boolean as field 2,
 * and a nested EnumBoolDetail message as field 3, written with a length prefix. mergeFrom fills
 * the fields by tag and sends mode values outside 0 to 5, and any unrecognized tag, to the base
 * class's unknown-field store. computeSerializedSize stores the nested message's size in its
 * cachedSize. writeTo reuses that size for the length prefix and recomputes it only while it is
 * still negative. Fields go out in tag order, followed by whatever the base class writes.
 */
package unnamed;

public final class EnumBoolMessage extends ExtendableMessage<EnumBoolMessage> {

    private Integer mode = null;

    private Boolean enabled = null;

    private EnumBoolDetail detail = null;

    public EnumBoolMessage() {
        this.unknownFieldData = null;
        // A cachedSize of -1 marks the size as not yet computed, which the negative check before
        // writing a nested message relies on.
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int sum = super.computeSerializedSize();
        if (this.mode != null) {
            int i = this.mode;
            int tag;
            // negative values are written as 10-byte varints
            int sz = 10;
            if (i >= 0) {
                sz = OutputWriter.computeRawVarint32Size(i);
            }

            tag = OutputWriter.computeRawVarint32Size(8);
            sum += tag + sz;
        }

        if (this.enabled != null) {
            boolean bl = this.enabled;
            // Tag 16 is field 2 shifted left by 3 with wire type 0, so it fits in one byte and a
            // set flag adds 2 bytes.
            int tag = OutputWriter.computeRawVarint32Size(2 << 3);
            sum += 1 + tag;
        }

        if (this.detail != null) {
            Message2 message = this.detail;
            int tag = OutputWriter.computeRawVarint32Size(3 << 3);
            int size = message.getSerializedSize();
            message.cachedSize = size;
            // Tag byte, length prefix, then body: a detail holding only its flag has a 2-byte
            // body, giving 1 + 1 + 2 = 4 bytes.
            sum += tag + (size + OutputWriter.computeRawVarint32Size(size));
        }

        return sum;
    }

    @Override
    public final Message2 mergeFrom(InputReader in) {
        while (true) {
            int position;
            int tag;
            switch (tag = in.readTag()) {
                case 0:
                    return this;
                case 8:
                    // The offset is taken before the value is read, so an out-of-range value can
                    // be re-read from this point.
                    position = in.bufferPos - in.bufferStart;
                    // From here on, tag holds the field's value rather than the tag, which is why
                    // the literal 8 is passed to the unknown-field store below.
                    tag = in.readInt32();
                    switch (tag) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            this.mode = tag;
                            // continue moves on to the next tag and skips the unknown-field path;
                            // an out-of-range value such as 7 leaves any earlier mode untouched.
                            continue;
                    }

                    // value outside the known range: keep it as an unknown field
                    in.rewindToPositionAndTag(position, in.lastTag);
                    // Parsing goes on with the next tag whatever this store call returns.
                    super.storeUnknownField(in, 8);
                    break;
                case 16:
                    // Any nonzero value reads as true.
                    this.enabled = in.readInt32() != 0 ? Boolean.TRUE : Boolean.FALSE;
                    break;
                case 26:
                    // A repeated field 3 is read into the existing instance rather than a fresh
                    // one.
                    if (this.detail == null) this.detail = new EnumBoolDetail();
                    in.readMessage(this.detail);
                    break;
                default:
                    if (!super.storeUnknownField(in, tag)) {
                        return this;
                    }
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter out) throws OutputWriter.BufferOverflowException {
        int i;
        boolean bl;
        byte by;
        if (this.mode != null) {
            i = this.mode;
            out.writeRawVarint32(8);
            if (i >= 0) {
                out.writeRawVarint32(i);
            } else {
                // A negative mode is cast to long and written sign-extended, which matches the 10
                // bytes counted for it when sizing.
                out.writeRawVarint64((long) i);
            }
        }

        if (this.enabled != null) {
            bl = this.enabled;
            out.writeRawVarint32(16);
            by = bl ? (byte) 1 : 0;
            if (!out.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
            out.buffer.put(by);
        }

        if (this.detail != null) {
            Message2 message = this.detail;
            out.writeRawVarint32(26);
            // The length prefix has to come before the body, so the size must be known first; it
            // is computed here only if sizing did not already store it.
            if (message.cachedSize < 0) {
                message.cachedSize = message.getSerializedSize();
            }

            out.writeRawVarint32(message.cachedSize);
            message.writeTo(out);
        }

        super.writeTo(out);
    }

    /**
     * Nested message used as field 3: it holds one optional boolean as its own field 1 and parses,
     * sizes and writes it the same way as the outer flag.
     */
    public static final class EnumBoolDetail extends ExtendableMessage<EnumBoolDetail> {
        private Boolean enabled = null;

        public EnumBoolDetail() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int sum = super.computeSerializedSize();
            if (this.enabled != null) {
                boolean bl = this.enabled;
                int tag = OutputWriter.computeRawVarint32Size(8);
                sum += 1 + tag;
            }

            return sum;
        }

        @Override
        public final Message2 mergeFrom(InputReader in) {
            while (true) {
                int tag;
                switch (tag = in.readTag()) {
                    case 0:
                        return this;
                    case 8:
                        // Any nonzero varint gives TRUE.
                        this.enabled = in.readInt32() != 0 ? Boolean.TRUE : Boolean.FALSE;
                        break;
                    default:
                        if (!super.storeUnknownField(in, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        public final void writeTo(OutputWriter out) throws OutputWriter.BufferOverflowException {
            boolean bl;
            byte by;
            if (this.enabled != null) {
                bl = this.enabled;
                out.writeRawVarint32(8);
                by = bl ? (byte) 1 : 0;
                if (!out.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
                }
                out.buffer.put(by);
            }

            super.writeTo(out);
        }
    }
}
