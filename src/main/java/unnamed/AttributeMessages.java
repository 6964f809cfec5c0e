package unnamed;

/**
 * Shared attribute messages that catalog records nest.
 */
public interface AttributeMessages {

    /**
     * Has no fields of its own. Every tag goes to the base class, so its content is kept only as
     * unknown fields.
     */
    public final class Placeholder extends ExtendableMessage<Placeholder> {
        public Placeholder() {
            this.unknownFields = null;
            this.cachedSize = -1;
        }

        @Override
        public final Message2 readFrom(InputReader inputReader) {
            while (true) {
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        break;
                    default:
                        if (!super.parseUnknownField(inputReader, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }
    }

    /**
     * Optional sequence, flag, priority and description, as fields 1 to 4.
     */
    public final class Attributes extends ExtendableMessage<Attributes> {
        private Long sequence = null;
        private Boolean enabled = null;
        private Integer priority = null;
        private String description = null;

        public Attributes() {
            this.unknownFields = null;
            this.cachedSize = -1;
        }

        @Override
        protected final int computeSize() {
            int size = super.computeSize();
            if (this.sequence != null) {
                long longValue = this.sequence.longValue();
                size += OutputWriter.sizeOfVarint32(8) + OutputWriter.sizeOfVarint64(longValue);
            }
            if (this.enabled != null) {
                this.enabled.booleanValue();
                // A bool is always one varint byte, 0 or 1.
                size += OutputWriter.sizeOfVarint32(16) + 1;
            }
            if (this.priority != null) {
                int intValue = this.priority.intValue();
                int tagSize = OutputWriter.sizeOfVarint32(24);
                int valueSize;
                if (intValue >= 0) {
                    valueSize = OutputWriter.sizeOfVarint32(intValue);
                } else {
                    valueSize = 10;
                }
                size += tagSize + valueSize;
            }
            if (this.description != null) {
                String str = this.description;
                int tagSize = OutputWriter.sizeOfVarint32(32);
                int length = OutputWriter.utf8Length((CharSequence) str);
                size += tagSize + (length + OutputWriter.sizeOfVarint32(length));
            }
            return size;
        }

        @Override
        public final Message2 readFrom(InputReader inputReader) {
            while (true) {
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        break;
                    case 8:
                        this.sequence = Long.valueOf(inputReader.readVarint64());
                        continue;
                    case 16:
                        // Any non-zero varint reads as true.
                        this.enabled = Boolean.valueOf(inputReader.readVarint32() != 0);
                        continue;
                    case 24:
                        this.priority = Integer.valueOf(inputReader.readVarint32());
                        continue;
                    case 34:
                        this.description = inputReader.readString();
                        continue;
                    default:
                        if (!super.parseUnknownField(inputReader, tag)) {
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
                outputWriter.writeVarint32(8);
                outputWriter.writeVarint64(longValue);
            }
            if (this.enabled != null) {
                outputWriter.writeBool(2, this.enabled.booleanValue());
            }
            if (this.priority != null) {
                int intValue = this.priority.intValue();
                outputWriter.writeVarint32(24);
                if (intValue >= 0) {
                    outputWriter.writeVarint32(intValue);
                } else {
                    outputWriter.writeVarint64((long) intValue);
                }
            }
            if (this.description != null) {
                outputWriter.writeString(4, this.description);
            }
            super.writeTo(outputWriter);
        }
    }

    /**
     * Optional attributes and payload messages, as fields 1 and 2. A repeated occurrence merges
     * into the existing object.
     */
    public final class Envelope extends ExtendableMessage<Envelope> {
        private Attributes attributes = null;
        private Placeholder payload = null;

        public Envelope() {
            this.unknownFields = null;
            this.cachedSize = -1;
        }

        @Override
        protected final int computeSize() {
            int size = super.computeSize();
            if (this.attributes != null) {
                Message2 attributesMessage = this.attributes;
                int tagSize = OutputWriter.sizeOfVarint32(8);
                int length = attributesMessage.computeSize();
                attributesMessage.cachedSize = length;
                size += tagSize + (length + OutputWriter.sizeOfVarint32(length));
            }
            if (this.payload != null) {
                Message2 payloadMessage = this.payload;
                int tagSize = OutputWriter.sizeOfVarint32(16);
                int length = payloadMessage.computeSize();
                payloadMessage.cachedSize = length;
                size += tagSize + (length + OutputWriter.sizeOfVarint32(length));
            }
            return size;
        }

        @Override
        public final Message2 readFrom(InputReader inputReader) {
            while (true) {
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        break;
                    case 10:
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
                        if (!super.parseUnknownField(inputReader, tag)) {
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
