/*
 * Message of four sub-messages, a string and a public PayloadMessage, written as fields 1 to 6 and
 * then the base class's part. computeSerializedSize sums each present field and stores child sizes
 * in their cachedSize. writeTo emits tag, length prefix from that cache and body for each child,
 * computing the size only if it is still negative. mergeFrom reads until a zero tag or an unknown
 * tag the base class refuses. Sub-message tags merge into the existing child, so several
 * occurrences of one field combine rather than replace.
 */
package unnamed;

public final class NotificationFeedItemDetail extends ExtendableMessage<NotificationFeedItemDetail> {

    /**
     * Each null field is left out of both the size and the output.
     */
    private Batch2 auth = null;
    private ProfileConfig device = null;
    private Bundle7 network = null;
    private KeyValueBundle storage = null;
    private String token = null;
    /** The notification payload: a container for the kind-specific extensions. */
    public PayloadMessage profile = null;

    public NotificationFeedItemDetail() {
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        // Starts from the base class's size, then adds each present field in field order.
        int size = super.computeSerializedSize();
        if (auth != null) {
            Message2 message = auth;
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int messageSize = message.computeSerializedSize();
            message.cachedSize = messageSize;
            // A 130-byte child needs a 2-byte length prefix, so it costs 1 + 2 + 130 = 133.
            size += tagSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
        }
        if (device != null) {
            Message2 message = device;
            int tagSize = OutputWriter.computeRawVarint32Size(16);
            int messageSize = message.computeSerializedSize();
            message.cachedSize = messageSize;
            size += tagSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
        }
        if (network != null) {
            Message2 message = network;
            int tagSize = OutputWriter.computeRawVarint32Size(24);
            int messageSize = message.computeSerializedSize();
            message.cachedSize = messageSize;
            size += tagSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
        }
        if (storage != null) {
            Message2 message = storage;
            int tagSize = OutputWriter.computeRawVarint32Size(32);
            int messageSize = message.computeSerializedSize();
            message.cachedSize = messageSize;
            size += tagSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
        }
        if (token != null) {
            String string = token;
            int tagSize = OutputWriter.computeRawVarint32Size(40);
            int length = OutputWriter.encodedLength(string);
            // The string payload is its encodedLength byte count, preceded by a length varint and
            // a tag.
            size += tagSize + length + OutputWriter.computeRawVarint32Size(length);
        }
        if (profile != null) {
            Message2 message = profile;
            int tagSize = OutputWriter.computeRawVarint32Size(48);
            int messageSize = message.computeSerializedSize();
            message.cachedSize = messageSize;
            size += tagSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
        }
        // A parent stores this result in this object's cachedSize and writes it as the length
        // prefix.
        return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (auth != null) {
            Message2 message = auth;
            output.writeRawVarint32(10);
            // A negative cachedSize means the child was never sized, so its size is computed
            // before the prefix is written.
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        if (device != null) {
            Message2 message = device;
            output.writeRawVarint32(18);
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        if (network != null) {
            Message2 message = network;
            output.writeRawVarint32(26);
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        if (storage != null) {
            Message2 message = storage;
            output.writeRawVarint32(34);
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        if (token != null) {
            String string = token;
            output.writeRawVarint32(42);
            output.writeString(string);
        }
        if (profile != null) {
            Message2 message = profile;
            output.writeRawVarint32(50);
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        // The base class's part is written after field 6, as its size was counted first in
        // computeSerializedSize.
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
                    // A false result from the base class stops the loop and returns this message.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10:
                    // The child is created only when absent; later field-1 tags merge into it.
                    if (auth == null) {
                        auth = new Batch2();
                    }
                    input.readMessage(auth);
                    break;
                case 18:
                    if (device == null) {
                        device = new ProfileConfig();
                    }
                    input.readMessage(device);
                    break;
                case 26:
                    if (network == null) {
                        network = new Bundle7();
                    }
                    input.readMessage(network);
                    break;
                case 34:
                    if (storage == null) {
                        storage = new KeyValueBundle();
                    }
                    input.readMessage(storage);
                    break;
                case 42:
                    // A later token occurrence overwrites the earlier one.
                    token = input.readString();
                    break;
                case 50:
                    // profile is public, so a caller may already have set it; parsed data then
                    // merges into that object.
                    if (profile == null) {
                        profile = new PayloadMessage();
                    }
                    input.readMessage(profile);
                    break;
            }
        }
    }
}
