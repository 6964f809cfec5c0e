/*
 * Reads and writes one backup record in the protocol buffer wire format: count is field 1, label
 * 2, name 3, description 4, timestamp 5, the nested Timestamp payload 6, deleted 7, checksum 8 and
 * complete 9. computeSerializedSize and writeTo visit the fields in that order and both skip any
 * field at its default (0, false, null or empty string), so the counted size matches the bytes
 * written. The size pass stores the payload's size in its cachedSize, and writeTo reuses it for
 * the length prefix. mergeFrom fills the fields back from their tags and passes unknown tags to
 * the superclass.
 */
package unnamed;

import unnamed.Entry.Timestamp;

public final class BackupItem extends ExtendableMessage<BackupItem> {
    /**
     * One zero-length array shared by all callers of emptyArray, created on first use.
     */
    private static volatile BackupItem[] emptyArrayCache;
    public String description;
    public int count;
    public String name;
    public long timestamp;
    public Timestamp payload;
    /**
     * Private like label and deleted, so within this class only the constructor and mergeFrom
     * assign it.
     */
    private String checksum;
    private String label;
    private boolean deleted;
    public boolean complete;

    /**
     * Every field starts at the value the serializer treats as absent, so a fresh item contributes
     * no field bytes. A cachedSize of -1 marks the size as not yet computed.
     */
    public BackupItem() {
        this.label = "";
        this.name = "";
        this.description = "";
        this.timestamp = 0L;
        this.payload = null;
        this.deleted = false;
        this.checksum = "";
        this.complete = false;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    /**
     * Double-checked locking. The volatile read skips the lock once the array is set, and the
     * second check inside the lock stops two racing threads from each creating an array.
     */
    public static BackupItem[] emptyArray() {
        if (emptyArrayCache == null) {
            synchronized(Internal2.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new BackupItem[0];
                }
            }
        }

        return emptyArrayCache;
    }

    /**
     * Each present field adds one tag byte (every tag value here is below 128) plus its value. A
     * string adds the varint of its encoded length and then the bytes, so name "abc" adds 1 + 1 +
     * 3 = 5.
     */
    @Override protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int num;
        if (this.count != 0) {
            num = this.count;
            int tag = OutputWriter.computeRawVarint32Size(8);
            // A negative int32 is sign-extended to 64 bits on the wire and so takes 10 bytes;
            // count -1 adds 1 + 10 = 11.
            int payloadSize = num >= 0 ? OutputWriter.computeRawVarint32Size(num) : 10;
            size += tag + payloadSize;
        }

        String text;
        if (this.label != null && !this.label.equals("")) {
            text = this.label;
            num = OutputWriter.computeRawVarint32Size(16);
            int dataSize = OutputWriter.encodedLength((CharSequence)text);
            size += num + (dataSize + OutputWriter.computeRawVarint32Size(dataSize));
        }

        if (this.name != null && !this.name.equals("")) {
            text = this.name;
            num = OutputWriter.computeRawVarint32Size(24);
            int dataSize = OutputWriter.encodedLength((CharSequence)text);
            size += num + (dataSize + OutputWriter.computeRawVarint32Size(dataSize));
        }

        if (this.description != null && !this.description.equals("")) {
            text = this.description;
            num = OutputWriter.computeRawVarint32Size(32);
            int dataSize = OutputWriter.encodedLength((CharSequence)text);
            size += num + (dataSize + OutputWriter.computeRawVarint32Size(dataSize));
        }

        long longValue;
        if (this.timestamp != 0L) {
            longValue = this.timestamp;
            num = OutputWriter.computeRawVarint32Size(40);
            num += OutputWriter.computeRawVarint64Size(longValue);
            size += num;
        }

        if (this.payload != null) {
            Message2 message = (Message2)this.payload;
            num = OutputWriter.computeRawVarint32Size(48);
            int dataSize = message.computeSerializedSize();
            // Caches the payload size so writeTo can write its length prefix without computing it
            // again.
            message.cachedSize = dataSize;
            size += num + (dataSize + OutputWriter.computeRawVarint32Size(dataSize));
        }

        if (this.deleted) {
            num = OutputWriter.computeRawVarint32Size(56);
            // A bool value is a single byte, 0 or 1.
            size += num + 1;
        }

        if (this.checksum != null && !this.checksum.equals("")) {
            text = this.checksum;
            num = OutputWriter.computeRawVarint32Size(64);
            int dataSize = OutputWriter.encodedLength((CharSequence)text);
            size += num + (dataSize + OutputWriter.computeRawVarint32Size(dataSize));
        }

        if (this.complete) {
            num = OutputWriter.computeRawVarint32Size(72);
            size += num + 1;
        }

        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
        while(true) {
            while(true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;

                case 8:
                    this.count = input.readInt32();
                    break;

                case 18:
                    this.label = input.readString();
                    break;

                case 26:
                    this.name = input.readString();
                    break;

                case 34:
                    this.description = input.readString();
                    break;

                case 40:
                    this.timestamp = input.readRawVarint64();
                    break;

                case 50:
                    // The Timestamp is created only when absent, so a second payload occurrence
                    // merges into the first rather than replacing it.
                    if (this.payload == null) {
                        this.payload = new Timestamp();
                    }

                    input.readMessage((Message2)this.payload);
                    break;

                case 56:
                    // Any nonzero varint reads as true.
                    this.deleted = input.readInt32() != 0;
                    break;

                case 66:
                    this.checksum = input.readString();
                    break;

                case 72:
                    this.complete = input.readInt32() != 0;
                    break;

                default:
                    // Unknown tags go to the superclass; a false return stops parsing and returns
                    // the fields read so far.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        int idx;
        if (this.count != 0) {
            idx = this.count;
            output.writeRawVarint32(8);
            if (idx >= 0) {
                output.writeRawVarint32(idx);
            } else {
                // Written as a 64-bit varint so the sign extension matches the 10 bytes counted in
                // the size pass.
                output.writeRawVarint64((long)idx);
            }
        }

        String text;
        if (this.label != null && !this.label.equals("")) {
            text = this.label;
            output.writeRawVarint32(18);
            output.writeString(text);
        }

        if (this.name != null && !this.name.equals("")) {
            text = this.name;
            output.writeRawVarint32(26);
            output.writeString(text);
        }

        if (this.description != null && !this.description.equals("")) {
            text = this.description;
            output.writeRawVarint32(34);
            output.writeString(text);
        }

        long longValue;
        if (this.timestamp != 0L) {
            longValue = this.timestamp;
            output.writeRawVarint32(40);
            output.writeRawVarint64(longValue);
        }

        Message2 message;
        if (this.payload != null) {
            message = (Message2)this.payload;
            output.writeRawVarint32(50);
            // Uses the size cached by an earlier size pass and computes it only while cachedSize
            // is negative, as it is after construction. A size pass after the last change to the
            // payload keeps the prefix equal to the bytes that follow.
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }

            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }

        boolean flag;
        if (this.deleted) {
            flag = this.deleted;
            output.writeRawVarint32(56);
            idx = flag ? 1 : 0;
            // Puts the bool byte straight into the buffer. When no room is left, it throws
            // BufferOverflowException carrying the buffer's position and limit.
            if (output.buffer.hasRemaining()) {
                output.buffer.put((byte)idx);
            } else {
                throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
            }
        }

        if (this.checksum != null && !this.checksum.equals("")) {
            text = this.checksum;
            output.writeRawVarint32(66);
            output.writeString(text);
        }

        if (this.complete) {
            flag = this.complete;
            output.writeRawVarint32(72);
            idx = flag ? 1 : 0;
            if (output.buffer.hasRemaining()) {
                output.buffer.put((byte)idx);
            } else {
                throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
            }
        }

        super.writeTo(output);
    }
}
