/*
 * Defines three message classes that read and write a tag-and-varint wire format. Placeholder
 * declares no fields, Attributes holds four optional scalar fields, and Envelope nests one
 * Attributes and one Placeholder. In each class, computeSerializedSize adds up the tag, length and
 * value bytes of every non-null field, and writeTo emits those same fields in field-number order
 * before handing over to the base class. mergeFrom reads tags until readTag yields 0 or the base
 * class refuses a tag, so reading into an existing object overwrites scalars and merges nested
 * messages. A null field means the field is absent.
 */
package unnamed;

public interface AttributeMessages {

    /**
     * Declares no fields, so mergeFrom passes every nonzero tag to the base class, and its size
     * and output come from the inherited ExtendableMessage methods.
     */
    public final class Placeholder extends ExtendableMessage<Placeholder> {
        /**
         * Starts with no unknown-field data and a cachedSize of -1, the same starting state every
         * message class in these files uses.
         */
        public Placeholder() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        @Override
        public final Message2 mergeFrom(InputReader inputReader) {
            // Tag 0 leaves the switch through break and reaches return. Any other tag goes to
            // storeUnknownField, and a false result there also ends parsing, returning the message
            // as read so far.
            while (true) {
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        break;
                    default:
                        if (!super.storeUnknownField(inputReader, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }
    }

    /**
     * Holds four optional fields numbered 1 to 4: sequence as a 64-bit varint, enabled as a
     * boolean varint, priority as a 32-bit varint and description as a length-prefixed string.
     */
    public final class Attributes extends ExtendableMessage<Attributes> {
        private Long sequence = null;
        private Boolean enabled = null;
        private Integer priority = null;
        private String description = null;

        public Attributes() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.sequence != null) {
                long longValue = this.sequence.longValue();
                // Each field costs its tag plus its value, and the tag for field 1 fits in one
                // byte, so a sequence of 300 costs 1 + 2 = 3 bytes.
                size += OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint64Size(longValue);
            }
            if (this.enabled != null) {
                this.enabled.booleanValue();
                // A boolean always counts as one value byte, so enabled adds 2 bytes whether it is
                // true or false.
                size += OutputWriter.computeRawVarint32Size(16) + 1;
            }
            if (this.priority != null) {
                int intValue = this.priority.intValue();
                int tagSize = OutputWriter.computeRawVarint32Size(24);
                int valueSize;
                // A negative int is sign-extended to 64 bits and always counted as 10 bytes, so a
                // priority of -1 costs 1 + 10 = 11 bytes, while a priority of 5 costs 2.
                if (intValue >= 0) {
                    valueSize = OutputWriter.computeRawVarint32Size(intValue);
                } else {
                    valueSize = 10;
                }
                size += tagSize + valueSize;
            }
            if (this.description != null) {
                String str = this.description;
                int tagSize = OutputWriter.computeRawVarint32Size(32);
                int length = OutputWriter.encodedLength((CharSequence) str);
                // A string adds a varint length prefix before its encoded bytes, so a 5-byte
                // description costs 1 tag byte + 1 length byte + 5 = 7 bytes.
                size += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader inputReader) {
            while (true) {
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        break;
                    case 8:
                        this.sequence = Long.valueOf(inputReader.readRawVarint64());
                        continue;
                    case 16:
                        // Any nonzero varint reads as true, so a stored 2 comes back as true.
                        this.enabled = Boolean.valueOf(inputReader.readRawVarint32() != 0);
                        continue;
                    case 24:
                        this.priority = Integer.valueOf(inputReader.readRawVarint32());
                        continue;
                    // 34 is field 4 with the length-delimited wire type, which is why it differs
                    // from the plain field-times-8 tags of the varint fields.
                    case 34:
                        this.description = inputReader.readString();
                        continue;
                    default:
                        if (!super.storeUnknownField(inputReader, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }

        @Override
        public final void writeTo(OutputWriter outputWriter) throws OutputWriter.BufferOverflowException {
            if (this.sequence != null) {
                long longValue = this.sequence.longValue();
                outputWriter.writeRawVarint32(8);
                outputWriter.writeRawVarint64(longValue);
            }
            if (this.enabled != null) {
                outputWriter.writeBool(2, this.enabled.booleanValue());
            }
            if (this.priority != null) {
                int intValue = this.priority.intValue();
                outputWriter.writeRawVarint32(24);
                // Negatives go through the 64-bit writer, which matches the 10 bytes that
                // computeSerializedSize counts for them.
                if (intValue >= 0) {
                    outputWriter.writeRawVarint32(intValue);
                } else {
                    outputWriter.writeRawVarint64((long) intValue);
                }
            }
            if (this.description != null) {
                outputWriter.writeString(4, this.description);
            }
            // Base-class data is written only after all declared fields.
            super.writeTo(outputWriter);
        }
    }

    /**
     * Wraps an optional Attributes as field 1 and an optional Placeholder as field 2, each written
     * as a length-delimited nested message.
     */
    public final class Envelope extends ExtendableMessage<Envelope> {
        private Attributes attributes = null;
        private Placeholder payload = null;

        public Envelope() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.attributes != null) {
                Message2 attributesMessage = this.attributes;
                int tagSize = OutputWriter.computeRawVarint32Size(8);
                int length = attributesMessage.computeSerializedSize();
                // The child's length is stored in its cachedSize and then added along with its tag
                // and length prefix, so a 7-byte Attributes body adds 1 + 1 + 7 = 9 bytes.
                attributesMessage.cachedSize = length;
                size += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
            }
            if (this.payload != null) {
                Message2 payloadMessage = this.payload;
                int tagSize = OutputWriter.computeRawVarint32Size(16);
                int length = payloadMessage.computeSerializedSize();
                payloadMessage.cachedSize = length;
                size += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader inputReader) {
            while (true) {
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        break;
                    case 10:
                        // A nested message that appears again is merged into the existing instance
                        // rather than replacing it, so two field-1 entries combine their fields.
                        if (this.attributes == null) {
                            this.attributes = new Attributes();
                        }
                        inputReader.readMessage(this.attributes);
                        continue;
                    case 18:
                        if (this.payload == null) {
                            this.payload = new Placeholder();
                        }
                        inputReader.readMessage(this.payload);
                        continue;
                    default:
                        if (!super.storeUnknownField(inputReader, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }

        @Override
        public final void writeTo(OutputWriter outputWriter) throws OutputWriter.BufferOverflowException {
            if (this.attributes != null) {
                outputWriter.writeMessage(1, this.attributes);
            }
            if (this.payload != null) {
                outputWriter.writeMessage(2, this.payload);
            }
            super.writeTo(outputWriter);
        }
    }
}
