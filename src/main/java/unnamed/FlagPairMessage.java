/*
 * Holds two optional booleans and converts them to and from a tagged varint wire form.
 * computeSerializedSize starts from the superclass total and adds bytes for each flag that is set.
 * mergeFrom fills the flags from an InputReader until the input ends. writeTo emits them in the
 * same order and then hands off to the superclass for its own part. A null flag means absent, so
 * it is neither counted nor written.
 */
package unnamed;

public final class FlagPairMessage extends ExtendableMessage<FlagPairMessage> {
    private Boolean primary = null;
    private Boolean secondary = null;

    public FlagPairMessage() {
        this.unknownFieldData = null;
        // A negative cachedSize means no size has been computed yet; PackedListMessage.writeTo
        // checks for exactly this before recomputing a nested message's size.
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.primary != null) {
            this.primary.booleanValue();
            // Tag 8 and a 0-or-1 value each fit in one varint byte, so every set flag adds 2
            // bytes; with both flags set, the superclass total grows by 4.
            size += OutputWriter.computeRawVarint32Size(8) + 1;
        }
        return this.secondary != null ? size + OutputWriter.computeRawVarint32Size(16) + 1 : size;
    }

    @Override
    public final Message2 mergeFrom(InputReader inputReader) {
        while (true) {
            int readTag = inputReader.readTag();
            switch (readTag) {
                case 0:
                    // A tag of 0 ends the loop, and the message is returned with whatever fields
                    // were read.
                    break;
                case 8:
                    // Any nonzero varint reads as true, so a stored 5 comes back as true and is
                    // later written as 1.
                    this.primary = Boolean.valueOf(inputReader.readInt32() != 0);
                    continue;
                case 16:
                    this.secondary = Boolean.valueOf(inputReader.readInt32() != 0);
                    continue;
                default:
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
        if (this.primary != null) {
            boolean booleanValue = this.primary.booleanValue();
            outputWriter.writeRawVarint32(8);
            byte b = (byte) (booleanValue ? 1 : 0);
            // The value byte goes directly into the underlying buffer, so remaining space is
            // checked here to raise BufferOverflowException with the buffer's position and limit.
            if (!outputWriter.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(outputWriter.buffer.position(), outputWriter.buffer.limit());
            }
            outputWriter.buffer.put(b);
        }
        if (this.secondary != null) {
            boolean booleanValue = this.secondary.booleanValue();
            outputWriter.writeRawVarint32(16);
            byte b = (byte) (booleanValue ? 1 : 0);
            if (!outputWriter.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(outputWriter.buffer.position(), outputWriter.buffer.limit());
            }
            outputWriter.buffer.put(b);
        }
        // The superclass writes its part last, after both flags.
        super.writeTo(outputWriter);
    }
}
