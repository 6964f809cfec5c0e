/*
 * Message of two sub-messages, a Link and a Bundle6, plus a string, serialized as fields 1 to 3
 * and then the base class's part, and parsed by merging. It also supplies emptyArray, the shared
 * zero-length array that Bundle8 uses as the starting value of its children list.
 */
package unnamed;

public final class Item2 extends ExtendableMessage<Item2> {

    private Link meta = null;
    private Bundle6 detail = null;
    private String description = null;

    public Item2() {
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Sizing a child also stores the result in its cachedSize for writeTo: a 20-byte child
        // costs 1 + 1 + 20 = 22.
        if (meta != null) {
            Message2 message = meta;
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int messageSize = message.computeSerializedSize();
            message.cachedSize = messageSize;
            size += tagSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
        }
        if (detail != null) {
            Message2 message = detail;
            int tagSize = OutputWriter.computeRawVarint32Size(16);
            int messageSize = message.computeSerializedSize();
            message.cachedSize = messageSize;
            size += tagSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
        }
        if (description != null) {
            String string = description;
            int tagSize = OutputWriter.computeRawVarint32Size(24);
            int length = OutputWriter.encodedLength(string);
            size += tagSize + length + OutputWriter.computeRawVarint32Size(length);
        }
        return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (meta != null) {
            Message2 message = meta;
            output.writeRawVarint32(10);
            // The child is sized only when its cachedSize is still negative.
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        if (detail != null) {
            Message2 message = detail;
            output.writeRawVarint32(18);
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        if (description != null) {
            String string = description;
            output.writeRawVarint32(26);
            output.writeString(string);
        }
        super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10:
                    // Created only when absent, so repeated field-1 tags merge into one Link.
                    if (meta == null) {
                        meta = new Link();
                    }
                    input.readMessage(meta);
                    break;
                case 18:
                    if (detail == null) {
                        detail = new Bundle6();
                    }
                    input.readMessage(detail);
                    break;
                case 26:
                    description = input.readString();
                    break;
            }
        }
    }

    /**
     * volatile so that a thread seeing the non-null reference also sees the finished array, which
     * the unlocked first check relies on.
     */
    private static volatile Item2[] cachedEmpty;

    // Lazily created shared empty array, guarded by double-checked locking
    public static Item2[] emptyArray() {
        if (cachedEmpty == null) {
            synchronized (Internal2.LAZY_INIT_LOCK) {
                // The second check inside the lock keeps two threads that both saw null from each
                // creating an array; a zero-length array has no elements to change, so one
                // instance serves every caller.
                if (cachedEmpty == null) {
                    cachedEmpty = new Item2[0];
                }
            }
        }
        return cachedEmpty;
    }
}
