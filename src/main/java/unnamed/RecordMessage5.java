package unnamed;

/**
 * Message holding an optional nested details record (field 1) and three optional ints (fields 2 to
 * 4).
 */
public final class RecordMessage5 extends AbstractMessage<RecordMessage5> {
	
    /**
     * Nested record with twelve optional scalar and string fields, numbered 1 to 12 in declaration
     * order; null fields are not encoded.
     */
    public static final class RecordDetails extends AbstractMessage<RecordDetails> {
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
            this.w = null;
            this.x = -1;
        }

        /**
         * Unlike the outer message's fields, ints here are sized with the plain varint rule, with
         * no 10-byte case for negatives.
         */
        @Override
        protected final int a() {
            int size = 0;
            size = super.a();
            int fieldSize;
            if (this.sequence != null) {
                final int intValue = this.sequence;
                fieldSize = CodedOutputStream.b(8);
                // Tag 8 is field 1, varint wire type; each tag here fits in one byte.
                size += fieldSize + CodedOutputStream.b(intValue);
            }
            if (this.active != null) {
                final boolean booleanValue = this.active;
                // A boolean always takes one value byte besides its tag.
                fieldSize = 1;
                fieldSize += CodedOutputStream.b(16);
                size += fieldSize;
            }
            if (this.priority != null) {
                final int intValue = this.priority;
                fieldSize = CodedOutputStream.b(24);
                size += fieldSize + CodedOutputStream.b(intValue);
            }
            if (this.retries != null) {
                final int intValue = this.retries;
                fieldSize = CodedOutputStream.b(32);
                size += fieldSize + CodedOutputStream.b(intValue);
            }
            if (this.timeout != null) {
                final int intValue = this.timeout;
                fieldSize = CodedOutputStream.b(40);
                size += fieldSize + CodedOutputStream.b(intValue);
            }
            if (this.urgent != null) {
                final boolean booleanValue = this.urgent;
                fieldSize = 1;
                fieldSize += CodedOutputStream.b(48);
                size += fieldSize;
            }
            if (this.verified != null) {
                final boolean booleanValue = this.verified;
                fieldSize = 1;
                fieldSize += CodedOutputStream.b(56);
                size += fieldSize;
            }
            if (this.title != null) {
                final String text = this.title;
                fieldSize = CodedOutputStream.b(64);
                // UTF-8 byte length, preceded by its own varint length prefix.
                final int length = CodedOutputStream.a((CharSequence)text);
                size += fieldSize + length + CodedOutputStream.b(length);
            }
            if (this.width != null) {
                final int intValue = this.width;
                fieldSize = CodedOutputStream.b(72);
                size += fieldSize + CodedOutputStream.b(intValue);
            }
            if (this.height != null) {
                final int intValue = this.height;
                fieldSize = CodedOutputStream.b(80);
                size += fieldSize + CodedOutputStream.b(intValue);
            }
            if (this.depth != null) {
                final int intValue = this.depth;
                fieldSize = CodedOutputStream.b(88);
                size += fieldSize + CodedOutputStream.b(intValue);
            }
            if (this.enabled != null) {
                final boolean booleanValue = this.enabled;
                fieldSize = 1;
                fieldSize += CodedOutputStream.b(96);
                size += fieldSize;
            }
            return size;
        }

        /**
         * Reads until tag 0; repeated occurrences of a field overwrite the earlier value.
         */
        @Override
        public final MessageLite2 a(final CodedInputStream codedInputStream) {
            while (true) {
                final int tag = codedInputStream.a();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        // Stored as read; no range is checked on any int field here.
                        this.sequence = codedInputStream.f();
                        continue;
                    }
                    case 16: {
                        this.active = (codedInputStream.f() != 0);
                        continue;
                    }
                    case 24: {
                        this.priority = codedInputStream.f();
                        continue;
                    }
                    case 32: {
                        this.retries = codedInputStream.f();
                        continue;
                    }
                    case 40: {
                        this.timeout = codedInputStream.f();
                        continue;
                    }
                    case 48: {
                        this.urgent = (codedInputStream.f() != 0);
                        continue;
                    }
                    case 56: {
                        this.verified = (codedInputStream.f() != 0);
                        continue;
                    }
                    case 66: {
                        // Tag 66 is field 8 with the length-delimited wire type.
                        this.title = codedInputStream.d();
                        continue;
                    }
                    case 72: {
                        this.width = codedInputStream.f();
                        continue;
                    }
                    case 80: {
                        this.height = codedInputStream.f();
                        continue;
                    }
                    case 88: {
                        this.depth = codedInputStream.f();
                        continue;
                    }
                    case 96: {
                        this.enabled = (codedInputStream.f() != 0);
                        continue;
                    }
                    default: {
                        // Unrecognized tags go to the base class; a false result stops parsing
                        // early.
                        if (super.a(codedInputStream, tag)) {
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
        public final void a(final CodedOutputStream codedOutputStream) throws CodedOutputStream.OutOfSpaceException {
            if (this.sequence != null) {
                final int intValue = this.sequence;
                codedOutputStream.a(8);
                codedOutputStream.a(intValue);
            }
            if (this.active != null) {
                final boolean booleanValue = this.active;
                codedOutputStream.a(16);
                final byte encoded = booleanValue ? (byte)1 : 0;
                // The byte is written to the buffer directly, so space has to be checked first
                // here.
                if (!codedOutputStream.a.hasRemaining()) {
                    throw new CodedOutputStream.OutOfSpaceException(codedOutputStream.a.position(), codedOutputStream.a.limit());
                }
                codedOutputStream.a.put(encoded);
            }
            if (this.priority != null) {
                final int intValue = this.priority;
                codedOutputStream.a(24);
                codedOutputStream.a(intValue);
            }
            if (this.retries != null) {
                final int intValue = this.retries;
                codedOutputStream.a(32);
                codedOutputStream.a(intValue);
            }
            if (this.timeout != null) {
                final int intValue = this.timeout;
                codedOutputStream.a(40);
                codedOutputStream.a(intValue);
            }
            if (this.urgent != null) {
                final boolean booleanValue = this.urgent;
                codedOutputStream.a(48);
                final byte encoded = booleanValue ? (byte)1 : 0;
                if (!codedOutputStream.a.hasRemaining()) {
                    throw new CodedOutputStream.OutOfSpaceException(codedOutputStream.a.position(), codedOutputStream.a.limit());
                }
                codedOutputStream.a.put(encoded);
            }
            if (this.verified != null) {
                final boolean booleanValue = this.verified;
                codedOutputStream.a(56);
                final byte encoded = booleanValue ? (byte)1 : 0;
                if (!codedOutputStream.a.hasRemaining()) {
                    throw new CodedOutputStream.OutOfSpaceException(codedOutputStream.a.position(), codedOutputStream.a.limit());
                }
                codedOutputStream.a.put(encoded);
            }
            if (this.title != null) {
                final String title = this.title;
                codedOutputStream.a(66);
                codedOutputStream.a(title);
            }
            if (this.width != null) {
                final int intValue = this.width;
                codedOutputStream.a(72);
                codedOutputStream.a(intValue);
            }
            if (this.height != null) {
                final int intValue = this.height;
                codedOutputStream.a(80);
                codedOutputStream.a(intValue);
            }
            if (this.depth != null) {
                final int intValue = this.depth;
                codedOutputStream.a(88);
                codedOutputStream.a(intValue);
            }
            if (this.enabled != null) {
                final boolean booleanValue = this.enabled;
                codedOutputStream.a(96);
                final byte encoded = booleanValue ? (byte)1 : 0;
                if (!codedOutputStream.a.hasRemaining()) {
                    throw new CodedOutputStream.OutOfSpaceException(codedOutputStream.a.position(), codedOutputStream.a.limit());
                }
                codedOutputStream.a.put(encoded);
            }
            super.a(codedOutputStream);
        }

    }

    private Integer primaryValue = null;
    private Integer secondaryValue = null;
    private Integer tertiaryValue = null;
    private RecordDetails details = null;

    public RecordMessage5() {
        super();
        this.w = null;
        this.x = -1;
    }

    /**
     * Details is counted first because it has the lowest tag, matching the write order.
     */
    @Override
    protected final int a() {
        int size = 0;
        size = super.a();
        int fieldSize;
        if (this.details != null) {
            final MessageLite2 message = this.details;
            fieldSize = CodedOutputStream.b(8);
            final int messageSize = message.a();
            // Caches the child size so the writer does not walk the child twice.
            message.x = messageSize;
            size += fieldSize + messageSize + CodedOutputStream.b(messageSize);
        }
        if (this.primaryValue != null) {
            final int intValue = this.primaryValue;
            fieldSize = CodedOutputStream.b(16);
            size += fieldSize + CodedOutputStream.b(intValue);
        }
        if (this.secondaryValue != null) {
            final int intValue = this.secondaryValue;
            fieldSize = CodedOutputStream.b(24);
            size += fieldSize + CodedOutputStream.b(intValue);
        }
        if (this.tertiaryValue != null) {
            final int intValue = this.tertiaryValue;
            fieldSize = CodedOutputStream.b(32);
            size += fieldSize + CodedOutputStream.b(intValue);
        }
        return size;
    }

    @Override
    public final MessageLite2 a(final CodedInputStream codedInputStream) {
        while (true) {
            final int tag = codedInputStream.a();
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
                    codedInputStream.a(this.details);
                    continue;
                }
                case 16: {
                    this.primaryValue = codedInputStream.f();
                    continue;
                }
                case 24: {
                    this.secondaryValue = codedInputStream.f();
                    continue;
                }
                case 32: {
                    this.tertiaryValue = codedInputStream.f();
                    continue;
                }
                default: {
                    // Unknown tags are kept by the base class; a false return ends parsing.
                    if (super.a(codedInputStream, tag)) {
                        continue;
                    }
                    return this;
                }
            }
        }
       
    }

    @Override
    public final void a(final CodedOutputStream codedOutputStream) throws CodedOutputStream.OutOfSpaceException {
        if (this.details != null) {
            final MessageLite2 message = this.details;
            codedOutputStream.a(10);
            // Computes the child size if it was not cached by the size method, because the length
            // prefix must be written before the child's bytes.
            if (message.x < 0) {
                message.x = message.a();
            }
            codedOutputStream.a(message.x);
            message.a(codedOutputStream);
        }
        if (this.primaryValue != null) {
            final int intValue = this.primaryValue;
            codedOutputStream.a(16);
            codedOutputStream.a(intValue);
        }
        if (this.secondaryValue != null) {
            final int intValue = this.secondaryValue;
            codedOutputStream.a(24);
            codedOutputStream.a(intValue);
        }
        if (this.tertiaryValue != null) {
            final int intValue = this.tertiaryValue;
            codedOutputStream.a(32);
            codedOutputStream.a(intValue);
        }
        // Base-class fields always follow the known fields.
        super.a(codedOutputStream);
    }
}
