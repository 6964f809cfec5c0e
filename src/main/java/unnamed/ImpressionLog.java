/*
 * Encodes and decodes an impression record in the protocol buffer wire format. It holds an
 * embedded timestamp message (field 1), an embedded start/end range message (field 2) and a mode
 * enum (field 3) that parsing accepts only as 0, 1 or 2. computeSerializedSize walks the set
 * fields and stores each nested message's size in its cachedSize, and writeTo reuses those sizes
 * as length prefixes. mergeFrom reads tags until a zero tag or until the base class declines a
 * field, and it merges nested messages into instances that already exist. The nested Timestamp and
 * Range2 classes use the same three-method pattern for their int64 fields.
 */
package unnamed;

public final class ImpressionLog extends ExtendableMessage<ImpressionLog> {
    /**
     * Field 1, written as a length-delimited embedded message under tag 10; null means absent, and
     * the field is then neither counted nor written.
     */
    public ImpressionLog.Timestamp timestamp = null;

    /**
     * Field 2, written as a length-delimited embedded message under tag 18.
     */
    public ImpressionLog.Range2 range = null;

    /**
     * Field 3, a varint under tag 24; parsing assigns only 0, 1 or 2, and any other value is kept
     * with the unknown fields instead.
     */
    public Integer mode = null;

    public ImpressionLog() {
        unknownFieldData = null;
        // A cachedSize of -1 marks the size as not yet computed, so a parent's writeTo computes it
        // on demand.
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        // Starts from the base class's share of the encoding, which its writeTo emits after the
        // known fields.
        int size = super.computeSerializedSize();

        if(timestamp != null) {
            Message2 message = timestamp;
            // Every tag in this file is below 128, so each takes one byte.
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int messageSize = message.computeSerializedSize();
            // Caching the size here lets writeTo use it as the length prefix without computing it
            // again.
            message.cachedSize = messageSize;
            // Example: a timestamp holding 300 encodes as 3 bytes (a tag byte plus a two-byte
            // varint), so this field adds 1 tag byte, 1 length byte and 3 payload bytes, 5 in all.
            size += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }

        if(range != null) {
            Message2 message = range;
            int tagSize = OutputWriter.computeRawVarint32Size(16);
            int messageSize = message.computeSerializedSize();
            message.cachedSize = messageSize;
            size += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }

        if(mode != null) {
            int value = mode;
            int tagSize = OutputWriter.computeRawVarint32Size(24);
            int valueSize;
            // Non-negative values take 1 to 5 bytes; for example, mode 2 takes one.
            if(value >= 0) {
                valueSize = OutputWriter.computeRawVarint32Size(value);
            } else {
                // negative values are written as ten-byte varints
                valueSize = 10;
            }
            size += valueSize + tagSize;
        }

        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
        // Each tag is (field number << 3) | wire type: 10 and 18 are fields 1 and 2 as
        // length-delimited, and 24 is field 3 as a varint.
        while(true) {
            int tag = input.readTag();
            switch(tag) {
            // A zero tag ends the loop and returns this.
            case 0:
                break;
            // A repeated occurrence merges into the existing instance instead of replacing it.
            case 10:
                if(timestamp == null)
                    timestamp = new ImpressionLog.Timestamp();
                input.readMessage(timestamp);
                continue;
            case 18:
                if(range == null)
                    range = new ImpressionLog.Range2();
                input.readMessage(range);
                continue;
            case 24:
                {
                    // Saves the value's offset in the buffer before reading, so an out-of-range
                    // value can be read again as an unknown field.
                    int position = input.bufferPos - input.bufferStart;
                    int value = input.readRawVarint32();
                    switch(value) {
                    case 0:
                    case 1:
                    case 2:
                        mode = value;
                        continue;
                    // Example: a value of 5 leaves mode as it was and is kept with the unknown
                    // fields.
                    default:
                        {
                            // unknown enum value: rewind and keep it as an unknown field
                            input.rewindToPositionAndTag(position, input.lastTag);
                            storeUnknownField(input, tag);
                            continue;
                        }
                    }
                }
            default:
                // When the base class does not store the field, parsing stops and the message is
                // returned as read so far.
                if(!super.storeUnknownField(input, tag))
                    break;
                continue;
            }
            return this;
        }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        // Fields are written in field-number order, each as a tag, then a length prefix for
        // messages, then the payload.
        if(timestamp != null) {
            Message2 message = timestamp;
            output.writeRawVarint32(10);
            // A negative cachedSize means no size pass ran before writeTo was called.
            if(message.cachedSize < 0)
                message.cachedSize = message.computeSerializedSize();

            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }

        if(range != null) {
            Message2 message = range;
            output.writeRawVarint32(18);
            if(message.cachedSize < 0)
                message.cachedSize = message.computeSerializedSize();

            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }

        if(mode != null) {
            int value = mode;
            output.writeRawVarint32(24);
            if(value >= 0) {
                output.writeRawVarint32(value);
            } else {
                // The int is sign-extended to 64 bits, which gives the ten bytes counted in
                // computeSerializedSize.
                output.writeRawVarint64((long) value);
            }
        }

        // The base-class data is written last, after all known fields.
        super.writeTo(output);
    }

    /**
     * Nested message holding one int64 varint, field 1 under tag 8; it is null until set.
     */
    public static final class Timestamp extends ExtendableMessage<ImpressionLog.Timestamp> {
        public Long value = null;

        public Timestamp() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(value != null) {
                long longValue = value;
                // Example: a value of 1 costs 1 tag byte plus 1 value byte, and a negative value
                // costs 1 plus 10.
                size += OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint64Size(longValue);
            }

            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader input) {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                case 0:
                    break;
                case 8:
                    // A later occurrence of the field overwrites an earlier one.
                    value = input.readRawVarint64();
                    continue;
                default:
                    if(!super.storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
                }
                return this;
            }
        }

        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            if(value != null) {
                long longValue = value;
                output.writeRawVarint32(8);
                output.writeRawVarint64(longValue);
            }

            super.writeTo(output);
        }
    }

    /**
     * Nested message with two int64 varints, start as field 1 (tag 8) and end as field 2 (tag 16);
     * either one may be null and is then omitted.
     */
    public static final class Range2 extends ExtendableMessage<ImpressionLog.Range2> {
        public Long start = null;

        public Long end = null;

        public Range2() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(start != null) {
                long longValue = start;
                size += OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint64Size(longValue);
            }

            if(end != null) {
                long longValue = end;
                size += OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint64Size(longValue);
            }

            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader input) {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                case 0:
                    break;
                case 8:
                    // Each value is read as a raw 64-bit varint, so a negative number written by
                    // writeRawVarint64 reads back unchanged.
                    start = input.readRawVarint64();
                    continue;
                case 16:
                    end = input.readRawVarint64();
                    continue;
                default:
                    if(!super.storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
                }
                return this;
            }
        }

        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            if(start != null) {
                long longValue = start;
                output.writeRawVarint32(8);
                output.writeRawVarint64(longValue);
            }

            if(end != null) {
                long longValue = end;
                output.writeRawVarint32(16);
                output.writeRawVarint64(longValue);
            }

            // The base-class data follows the two known fields.
            super.writeTo(output);
        }
    }
}
