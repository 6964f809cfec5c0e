/*
 * Flags2 carries two optional booleans under varint keys 8 and 16 and sizes, reads and writes them
 * in a protobuf-style wire format; a null field is unset and writes nothing.
 */
package unnamed;

public final class Flags2 extends ExtendableMessage<Flags2> {

    // bool
    private Boolean enabled;
    // bool
    private Boolean active;

    public Flags2() {
        super();
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        // Each set flag costs its key plus one value byte, so with both set the total grows by 4.
        int size = super.computeSerializedSize();
        if (enabled != null) {
            final boolean local = enabled;
            size += OutputWriter.computeRawVarint32Size(8);
            size += 1;
        }
        if (active != null) {
            final boolean local = active;
            size += OutputWriter.computeRawVarint32Size(16);
            size += 1;
        }


        return size;
    }

    @Override
    public final Message2 mergeFrom(final InputReader input) {
        for (;;) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;

                case 8: { // bool enabled
                    // Any nonzero varint reads as true.
                    enabled = input.readInt32() != 0;
                    break;
                }
                case 16: { // bool active
                    active = input.readInt32() != 0;
                    break;
                }

                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(final OutputWriter dst) throws OutputWriter.BufferOverflowException {
        if (enabled != null) {
            final boolean local = this.enabled;
            dst.writeRawVarint32(8);
            // The flag goes into dst.buffer as a single raw byte. The remaining-space check throws
            // BufferOverflowException with the buffer's position and limit instead of writing past
            // the end.
            final byte value = (byte) (local ? 1 : 0);
            if (!dst.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(dst.buffer.position(), dst.buffer.limit());
            }
            dst.buffer.put(value);
        }
        if (active != null) {
            final boolean local = this.active;
            dst.writeRawVarint32(16);
            final byte value = (byte) (local ? 1 : 0);
            if (!dst.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(dst.buffer.position(), dst.buffer.limit());
            }
            dst.buffer.put(value);
        }

        // The superclass part is written after both flags.
        super.writeTo(dst);
    }
}
