/*
 * Message of two public sub-messages, a GunsDeviceInfo and a Ping, and two private strings, with
 * size, write and merge code in the shared tagged format. Fields are written as 1 to 4 and then
 * the base class's part. Each child's length prefix comes from the cachedSize that
 * computeSerializedSize stores. mergeFrom merges repeated sub-message tags into the existing
 * object and lets a later string occurrence replace an earlier one.
 */
package unnamed;

public final class GunsRegistrationTarget extends ExtendableMessage<GunsRegistrationTarget> {

    /**
     * Public and null until set or parsed; a null source is left out of both the size and the
     * output.
     */
    public GunsDeviceInfo source = null;
    private String key = null;
    private String value = null;
    /**
     * Ping declares no fields of its own, so its body is whatever its base class produces; even an
     * empty body costs a tag byte and a one-byte length prefix of 0 here.
     */
    public Ping marker = null;

    public GunsRegistrationTarget() {
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (source != null) {
            Message2 message = source;
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int messageSize = message.computeSerializedSize();
            message.cachedSize = messageSize;
            size += tagSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
        }
        if (key != null) {
            String string = key;
            int tagSize = OutputWriter.computeRawVarint32Size(16);
            int length = OutputWriter.encodedLength(string);
            size += tagSize + length + OutputWriter.computeRawVarint32Size(length);
        }
        if (value != null) {
            String string = value;
            int tagSize = OutputWriter.computeRawVarint32Size(24);
            int length = OutputWriter.encodedLength(string);
            size += tagSize + length + OutputWriter.computeRawVarint32Size(length);
        }
        if (marker != null) {
            Message2 message = marker;
            int tagSize = OutputWriter.computeRawVarint32Size(32);
            int messageSize = message.computeSerializedSize();
            message.cachedSize = messageSize;
            size += tagSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
        }
        return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (source != null) {
            Message2 message = source;
            output.writeRawVarint32(10);
            // A negative cachedSize means the child has not been sized yet, so it is computed
            // before the prefix.
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        if (key != null) {
            String string = key;
            output.writeRawVarint32(18);
            output.writeString(string);
        }
        if (value != null) {
            String string = value;
            output.writeRawVarint32(26);
            output.writeString(string);
        }
        if (marker != null) {
            Message2 message = marker;
            output.writeRawVarint32(34);
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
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
                    // Unrecognised tags go to the base class; a false result stops parsing and
                    // returns this message.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10:
                    // Created on first sight and merged into afterwards, so several field-1
                    // entries combine into one object.
                    if (source == null) {
                        source = new GunsDeviceInfo();
                    }
                    input.readMessage(source);
                    break;
                case 18:
                    key = input.readString();
                    break;
                case 26:
                    value = input.readString();
                    break;
                case 34:
                    if (marker == null) {
                        marker = new Ping();
                    }
                    input.readMessage(marker);
                    break;
            }
        }
    }
}
