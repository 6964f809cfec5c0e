/*
 * Encodes and decodes a two-level record in the protobuf wire format: an outer message with an
 * optional nested details record under field 1 and three optional ints under fields 2 to 4, the
 * nested record holding twelve optional fields. Absent fields are kept as null, and both sizing
 * and writing skip them, going field by field in tag order and adding what the ExtendableMessage
 * base counts or writes. The outer size pass stores the child's size in its cachedSize, which the
 * outer writer reuses for the length prefix of field 1 and computes itself when it is still
 * negative, as the constructors leave it. Reading merges into the existing objects, so a later
 * value for a field replaces an earlier one and an existing details record is filled rather than
 * swapped.
 */
package unnamed;

/**
 * Message holding an optional nested details record (field 1) and three optional ints (fields 2 to
 * 4).
 */
public final class RecordMessage5 extends ExtendableMessage<RecordMessage5> {
	
    /**
     * Nested record with twelve optional scalar and string fields, numbered 1 to 12 in declaration
     * order; null fields are not encoded.
     */
    public static final class RecordDetails extends ExtendableMessage<RecordDetails> {
        /**
         * Each field stays null until parsing sets it, and null means the field is neither counted
         * nor written; the boxed types let absence be told apart from false or 0.
         */
        private Integer sequence = null;
        private Boolean active = null;
        private Integer priority = null;
        private Integer retries = null;
        private Integer timeout = null;
        private Boolean urgent = null;
        private Boolean verified = null;
        private String title = null;
        private Integer width = null;
        private Integer height = null;
        private Integer depth = null;
        private Boolean enabled = null;

        public RecordDetails() {
            super();
            // A cachedSize of -1 is the negative value the outer writer reads as not yet computed,
            // so a fresh record is always sized before its length prefix is written.
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * Unlike the outer message's fields, ints here are sized with the plain varint rule, with
         * no 10-byte case for negatives.
         */
        @Override
        protected final int computeSerializedSize() {
            int size = 0;
            // Starting from the base class's own count keeps whatever it writes after the known
            // fields inside the total.
            size = super.computeSerializedSize();
            int fieldSize;
            // Example: sequence 300 needs two varint bytes, since each byte carries seven bits and
            // 300 is above 127, so with its one-byte tag the field adds 3.
            if (this.sequence != null) {
                final int intValue = this.sequence;
                fieldSize = OutputWriter.computeRawVarint32Size(8);
                // Tag 8 is field 1, varint wire type; each tag here fits in one byte.
                size += fieldSize + OutputWriter.computeRawVarint32Size(intValue);
            }
            if (this.active != null) {
                final boolean booleanValue = this.active;
                // A boolean always takes one value byte besides its tag.
                fieldSize = 1;
                fieldSize += OutputWriter.computeRawVarint32Size(16);
                size += fieldSize;
            }
            if (this.priority != null) {
                final int intValue = this.priority;
                fieldSize = OutputWriter.computeRawVarint32Size(24);
                size += fieldSize + OutputWriter.computeRawVarint32Size(intValue);
            }
            if (this.retries != null) {
                final int intValue = this.retries;
                fieldSize = OutputWriter.computeRawVarint32Size(32);
                size += fieldSize + OutputWriter.computeRawVarint32Size(intValue);
            }
            if (this.timeout != null) {
                final int intValue = this.timeout;
                fieldSize = OutputWriter.computeRawVarint32Size(40);
                size += fieldSize + OutputWriter.computeRawVarint32Size(intValue);
            }
            if (this.urgent != null) {
                final boolean booleanValue = this.urgent;
                fieldSize = 1;
                fieldSize += OutputWriter.computeRawVarint32Size(48);
                size += fieldSize;
            }
            if (this.verified != null) {
                final boolean booleanValue = this.verified;
                fieldSize = 1;
                fieldSize += OutputWriter.computeRawVarint32Size(56);
                size += fieldSize;
            }
            // Example: title "abc" gives 3 UTF-8 bytes, a 1-byte length prefix and a 1-byte tag,
            // adding 5 to the size.
            if (this.title != null) {
                final String text = this.title;
                fieldSize = OutputWriter.computeRawVarint32Size(64);
                // UTF-8 byte length, preceded by its own varint length prefix.
                final int length = OutputWriter.encodedLength(text);
                size += fieldSize + length + OutputWriter.computeRawVarint32Size(length);
            }
            if (this.width != null) {
                final int intValue = this.width;
                fieldSize = OutputWriter.computeRawVarint32Size(72);
                size += fieldSize + OutputWriter.computeRawVarint32Size(intValue);
            }
            if (this.height != null) {
                final int intValue = this.height;
                fieldSize = OutputWriter.computeRawVarint32Size(80);
                size += fieldSize + OutputWriter.computeRawVarint32Size(intValue);
            }
            if (this.depth != null) {
                final int intValue = this.depth;
                fieldSize = OutputWriter.computeRawVarint32Size(88);
                size += fieldSize + OutputWriter.computeRawVarint32Size(intValue);
            }
            if (this.enabled != null) {
                final boolean booleanValue = this.enabled;
                fieldSize = 1;
                fieldSize += OutputWriter.computeRawVarint32Size(96);
                size += fieldSize;
            }
            // The total is returned without being stored in this record's own cachedSize; the
            // outer size pass stores it.
            return size;
        }

        /**
         * Reads until tag 0; repeated occurrences of a field overwrite the earlier value.
         */
        @Override
        public final Message2 mergeFrom(final InputReader codedInputStream) {
            // Each pass reads one tag and matches on the full tag value, so a known field number
            // arriving with another wire type is not matched and goes to the default branch.
            while (true) {
                final int tag = codedInputStream.readTag();
                switch (tag) {
                    // A tag of 0 ends the record, which is returned with every field read so far.
                    case 0: {
                        return this;
                    }
                    case 8: {
                        // Stored as read; no range is checked on any int field here.
                        this.sequence = codedInputStream.readInt32();
                        continue;
                    }
                    case 16: {
                        // Any nonzero varint counts as true, so a value of 2 reads as true and
                        // only 0 reads as false.
                        this.active = (codedInputStream.readInt32() != 0);
                        continue;
                    }
                    case 24: {
                        this.priority = codedInputStream.readInt32();
                        continue;
                    }
                    case 32: {
                        this.retries = codedInputStream.readInt32();
                        continue;
                    }
                    case 40: {
                        this.timeout = codedInputStream.readInt32();
                        continue;
                    }
                    case 48: {
                        this.urgent = (codedInputStream.readInt32() != 0);
                        continue;
                    }
                    case 56: {
                        this.verified = (codedInputStream.readInt32() != 0);
                        continue;
                    }
                    case 66: {
                        // Tag 66 is field 8 with the length-delimited wire type.
                        this.title = codedInputStream.readString();
                        continue;
                    }
                    case 72: {
                        this.width = codedInputStream.readInt32();
                        continue;
                    }
                    case 80: {
                        this.height = codedInputStream.readInt32();
                        continue;
                    }
                    case 88: {
                        this.depth = codedInputStream.readInt32();
                        continue;
                    }
                    case 96: {
                        this.enabled = (codedInputStream.readInt32() != 0);
                        continue;
                    }
                    default: {
                        // Unrecognized tags go to the base class; a false result stops parsing
                        // early.
                        if (super.storeUnknownField(codedInputStream, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
           
        }

        /**
         * Writes in tag order, matching the sizes counted above, then the base-class fields.
         */
        @Override
        public final void writeTo(final OutputWriter codedOutputStream) throws OutputWriter.BufferOverflowException {
            // Null fields are skipped exactly as in computeSerializedSize, so the bytes written
            // here equal the size counted there.
            if (this.sequence != null) {
                final int intValue = this.sequence;
                codedOutputStream.writeRawVarint32(8);
                codedOutputStream.writeRawVarint32(intValue);
            }
            if (this.active != null) {
                final boolean booleanValue = this.active;
                codedOutputStream.writeRawVarint32(16);
                // True becomes byte 1 and false byte 0, the single value byte the size pass
                // counts.
                final byte encoded = booleanValue ? (byte)1 : 0;
                // The byte is written to the buffer directly, so space has to be checked first
                // here.
                if (!codedOutputStream.buffer.hasRemaining()) {
                    // The exception reports the buffer's position and limit at the point of
                    // failure; bytes already put before it stay in the buffer.
                    throw new OutputWriter.BufferOverflowException(codedOutputStream.buffer.position(), codedOutputStream.buffer.limit());
                }
                codedOutputStream.buffer.put(encoded);
            }
            if (this.priority != null) {
                final int intValue = this.priority;
                codedOutputStream.writeRawVarint32(24);
                codedOutputStream.writeRawVarint32(intValue);
            }
            if (this.retries != null) {
                final int intValue = this.retries;
                codedOutputStream.writeRawVarint32(32);
                codedOutputStream.writeRawVarint32(intValue);
            }
            if (this.timeout != null) {
                final int intValue = this.timeout;
                codedOutputStream.writeRawVarint32(40);
                codedOutputStream.writeRawVarint32(intValue);
            }
            if (this.urgent != null) {
                final boolean booleanValue = this.urgent;
                codedOutputStream.writeRawVarint32(48);
                final byte encoded = booleanValue ? (byte)1 : 0;
                if (!codedOutputStream.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(codedOutputStream.buffer.position(), codedOutputStream.buffer.limit());
                }
                codedOutputStream.buffer.put(encoded);
            }
            if (this.verified != null) {
                final boolean booleanValue = this.verified;
                codedOutputStream.writeRawVarint32(56);
                final byte encoded = booleanValue ? (byte)1 : 0;
                if (!codedOutputStream.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(codedOutputStream.buffer.position(), codedOutputStream.buffer.limit());
                }
                codedOutputStream.buffer.put(encoded);
            }
            // The size pass counts a varint length prefix plus the UTF-8 bytes for this field, and
            // the outer length prefix relies on writeString producing that same number of bytes.
            if (this.title != null) {
                final String title = this.title;
                codedOutputStream.writeRawVarint32(66);
                codedOutputStream.writeString(title);
            }
            if (this.width != null) {
                final int intValue = this.width;
                codedOutputStream.writeRawVarint32(72);
                codedOutputStream.writeRawVarint32(intValue);
            }
            if (this.height != null) {
                final int intValue = this.height;
                codedOutputStream.writeRawVarint32(80);
                codedOutputStream.writeRawVarint32(intValue);
            }
            if (this.depth != null) {
                final int intValue = this.depth;
                codedOutputStream.writeRawVarint32(88);
                codedOutputStream.writeRawVarint32(intValue);
            }
            if (this.enabled != null) {
                final boolean booleanValue = this.enabled;
                codedOutputStream.writeRawVarint32(96);
                final byte encoded = booleanValue ? (byte)1 : 0;
                if (!codedOutputStream.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(codedOutputStream.buffer.position(), codedOutputStream.buffer.limit());
                }
                codedOutputStream.buffer.put(encoded);
            }
            // Base-class data is written last, after field 12, so anything it keeps follows the
            // known fields.
            super.writeTo(codedOutputStream);
        }

    }

    /**
     * Outer fields are null when absent; details is only created when field 1 is read.
     */
    private Integer primaryValue = null;
    private Integer secondaryValue = null;
    private Integer tertiaryValue = null;
    private RecordDetails details = null;

    public RecordMessage5() {
        super();
        this.unknownFieldData = null;
        // As in the nested record, -1 marks the size as not yet computed.
        this.cachedSize = -1;
    }

    /**
     * Details is counted first because it has the lowest tag, matching the write order.
     */
    @Override
    protected final int computeSerializedSize() {
        int size = 0;
        // Starts from the base class's count, as the nested record does.
        size = super.computeSerializedSize();
        int fieldSize;
        if (this.details != null) {
            final Message2 message = this.details;
            // The tag for field 1 takes one byte, as does every tag below 128.
            fieldSize = OutputWriter.computeRawVarint32Size(8);
            final int messageSize = message.computeSerializedSize();
            // Caches the child size so the writer does not walk the child twice.
            message.cachedSize = messageSize;
            // Example: details holding only sequence 1, with nothing from the base class, has a
            // child size of 2, so with a 1-byte length prefix and a 1-byte tag the field adds 4.
            size += fieldSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
        }
        // Example: primaryValue 5 adds 2 bytes, one for tag 16 and one for the value.
        if (this.primaryValue != null) {
            final int intValue = this.primaryValue;
            fieldSize = OutputWriter.computeRawVarint32Size(16);
            size += fieldSize + OutputWriter.computeRawVarint32Size(intValue);
        }
        if (this.secondaryValue != null) {
            final int intValue = this.secondaryValue;
            fieldSize = OutputWriter.computeRawVarint32Size(24);
            size += fieldSize + OutputWriter.computeRawVarint32Size(intValue);
        }
        if (this.tertiaryValue != null) {
            final int intValue = this.tertiaryValue;
            fieldSize = OutputWriter.computeRawVarint32Size(32);
            size += fieldSize + OutputWriter.computeRawVarint32Size(intValue);
        }
        return size;
    }

    @Override
    public final Message2 mergeFrom(final InputReader codedInputStream) {
        // Reads one tag per pass until tag 0 or until the base class declines an unknown tag.
        while (true) {
            final int tag = codedInputStream.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                // Tag 10 is field 1, length-delimited; an existing details object is merged into,
                // not replaced.
                case 10: {
                    if (this.details == null) {
                        this.details = new RecordDetails();
                    }
                    codedInputStream.readMessage(this.details);
                    continue;
                }
                case 16: {
                    // Each int overwrites any earlier value for the same field, so the last
                    // occurrence in the input wins.
                    this.primaryValue = codedInputStream.readInt32();
                    continue;
                }
                case 24: {
                    this.secondaryValue = codedInputStream.readInt32();
                    continue;
                }
                case 32: {
                    this.tertiaryValue = codedInputStream.readInt32();
                    continue;
                }
                default: {
                    // Unknown tags are kept by the base class; a false return ends parsing.
                    if (super.storeUnknownField(codedInputStream, tag)) {
                        continue;
                    }
                    return this;
                }
            }
        }
       
    }

    @Override
    public final void writeTo(final OutputWriter codedOutputStream) throws OutputWriter.BufferOverflowException {
        // Field 1 goes first, in the same order the size pass counts it.
        if (this.details != null) {
            final Message2 message = this.details;
            codedOutputStream.writeRawVarint32(10);
            // Computes the child size if it was not cached by the size method, because the length
            // prefix must be written before the child's bytes.
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            // The cached size must still match the child's fields at this point, since the prefix
            // tells a reader how many following bytes belong to the child.
            codedOutputStream.writeRawVarint32(message.cachedSize);
            // The child then writes its own fields and base-class data, which together must come
            // to exactly cachedSize bytes.
            message.writeTo(codedOutputStream);
        }
        // The three ints follow in tag order, each as a one-byte tag and a varint value.
        if (this.primaryValue != null) {
            final int intValue = this.primaryValue;
            codedOutputStream.writeRawVarint32(16);
            codedOutputStream.writeRawVarint32(intValue);
        }
        if (this.secondaryValue != null) {
            final int intValue = this.secondaryValue;
            codedOutputStream.writeRawVarint32(24);
            codedOutputStream.writeRawVarint32(intValue);
        }
        if (this.tertiaryValue != null) {
            final int intValue = this.tertiaryValue;
            codedOutputStream.writeRawVarint32(32);
            codedOutputStream.writeRawVarint32(intValue);
        }
        // Base-class fields always follow the known fields.
        super.writeTo(codedOutputStream);
    }
}
