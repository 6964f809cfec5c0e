/*
 * Defines a top-level message with scalar, string, boolean and nested-message fields, plus the
 * NamedValue message it nests, all encoded in the protobuf wire format through OutputWriter and
 * InputReader. Sizing and writing are coupled: computeSerializedSize stores each child's size in
 * the child's cachedSize, and writeTo reuses that value as the length prefix before the child
 * writes its bytes, recomputing only while it is still negative. mergeFrom creates a child only
 * when it is absent. Fields are written in ascending tag order, and the base class data always
 * comes last.
 */
package unnamed;

public final class MessageEnvelope extends ExtendableMessage<MessageEnvelope> {
    /**
     * Every field is null until it is set or parsed, and a null field is neither counted nor
     * written.
     */
    public Integer version = null;
    public NamedValue header = null;
    public String title = null;
    public String subtitle = null;
    public Long timestamp = null;
    public Integer type = null;
    public Boolean option1 = null;
    public Boolean option2 = null;
    public Boolean option3 = null;
    public Boolean option4 = null;
    public PreviewThumbnailInfo details = null;
    /**
     * settings reuses FlagsMessage, so that class's range check on its format value applies when
     * the envelope is parsed.
     */
    public FlagsMessage settings = null;

    public MessageEnvelope() {
        this.unknownFieldData = null;
        // -1 means the envelope's size has not been computed yet.
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        // Sums tag and value bytes for every present field on top of the base class's size.
        int size = super.computeSerializedSize();
        Integer version = this.version;
        if (version != null) {
            int value = version.intValue();
            // negative values are written sign-extended as ten-byte varints
            size += OutputWriter.computeRawVarint32Size(8) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
        }
        Message2 header = this.header;
        if (header != null) {
            int tagSize = OutputWriter.computeRawVarint32Size(16);
            // The child's size is computed here and stored in its cachedSize, which writeTo later
            // uses as the length prefix, so sizing the envelope before writing it saves a second
            // pass over the child.
            int length = header.computeSerializedSize();
            header.cachedSize = length;
            // A nested message costs its tag bytes, its length-prefix bytes and its body; a
            // 200-byte header costs 1 + 2 + 200 = 203.
            size += tagSize + length + OutputWriter.computeRawVarint32Size(length);
        }
        String title = this.title;
        if (title != null) {
            int tagSize = OutputWriter.computeRawVarint32Size(24);
            // Strings are length-delimited like messages; a title whose encoding is five bytes
            // costs 1 + 1 + 5 = 7.
            int length = OutputWriter.encodedLength((CharSequence) title);
            size += tagSize + length + OutputWriter.computeRawVarint32Size(length);
        }
        String subtitle = this.subtitle;
        if (subtitle != null) {
            int tagSize = OutputWriter.computeRawVarint32Size(32);
            int length = OutputWriter.encodedLength((CharSequence) subtitle);
            size += tagSize + length + OutputWriter.computeRawVarint32Size(length);
        }
        Long timestamp = this.timestamp;
        if (timestamp != null) {
            // The long is sized with the 64-bit helper, so a negative timestamp takes ten value
            // bytes.
            size += OutputWriter.computeRawVarint32Size(40) + OutputWriter.computeRawVarint64Size(timestamp.longValue());
        }
        Integer type = this.type;
        if (type != null) {
            int value = type.intValue();
            // type is read as any int, and only its sign changes the size.
            size += OutputWriter.computeRawVarint32Size(48) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
        }
        Boolean option1 = this.option1;
        if (option1 != null) {
            option1.booleanValue();
            // Each boolean adds its tag plus exactly one value byte.
            size += 1 + OutputWriter.computeRawVarint32Size(56);
        }
        Boolean option2 = this.option2;
        if (option2 != null) {
            option2.booleanValue();
            size += 1 + OutputWriter.computeRawVarint32Size(64);
        }
        Boolean option3 = this.option3;
        if (option3 != null) {
            option3.booleanValue();
            size += 1 + OutputWriter.computeRawVarint32Size(72);
        }
        Boolean option4 = this.option4;
        if (option4 != null) {
            option4.booleanValue();
            size += 1 + OutputWriter.computeRawVarint32Size(80);
        }
        Message2 details = this.details;
        if (details != null) {
            int tagSize = OutputWriter.computeRawVarint32Size(88);
            int length = details.computeSerializedSize();
            details.cachedSize = length;
            size += tagSize + length + OutputWriter.computeRawVarint32Size(length);
        }
        Message2 settings = this.settings;
        if (settings != null) {
            int tagSize = OutputWriter.computeRawVarint32Size(104);
            int length = settings.computeSerializedSize();
            settings.cachedSize = length;
            size += tagSize + length + OutputWriter.computeRawVarint32Size(length);
        }
        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader reader) {
        // Loops over tags; a tag of 0 ends parsing, and a repeated scalar tag overwrites the
        // earlier value, so the last occurrence wins.
        while (true) {
            int tag = reader.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // version accepts any int value, with no range check.
                    this.version = Integer.valueOf(reader.readInt32());
                    continue;
                case 18:
                    // An existing header is passed to readMessage again rather than replaced by a
                    // fresh instance.
                    if (this.header == null) {
                        this.header = new NamedValue();
                    }
                    reader.readMessage(this.header);
                    continue;
                case 26:
                    this.title = reader.readString();
                    continue;
                case 34:
                    this.subtitle = reader.readString();
                    continue;
                case 40:
                    // Read with readRawVarint64 to match the 64-bit write in writeTo.
                    this.timestamp = Long.valueOf(reader.readRawVarint64());
                    continue;
                case 48:
                    this.type = Integer.valueOf(reader.readInt32());
                    continue;
                case 56:
                    // Any nonzero varint becomes true.
                    this.option1 = Boolean.valueOf(reader.readInt32() != 0);
                    continue;
                case 64:
                    this.option2 = Boolean.valueOf(reader.readInt32() != 0);
                    continue;
                case 72:
                    this.option3 = Boolean.valueOf(reader.readInt32() != 0);
                    continue;
                case 80:
                    this.option4 = Boolean.valueOf(reader.readInt32() != 0);
                    continue;
                case 90:
                    if (this.details == null) {
                        this.details = new PreviewThumbnailInfo();
                    }
                    reader.readMessage(this.details);
                    continue;
                case 106:
                    // settings is created only when its tag first appears, so an envelope without
                    // that tag keeps settings null and writes nothing for it.
                    if (this.settings == null) {
                        this.settings = new FlagsMessage();
                    }
                    reader.readMessage(this.settings);
                    continue;
                default:
                    // An unhandled tag goes to the base store; when the store declines it, parsing
                    // stops and the envelope is returned as filled so far.
                    if (!super.storeUnknownField(reader, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {
        Integer version = this.version;
        if (version != null) {
            int value = version.intValue();
            writer.writeRawVarint32(8);
            if (value >= 0) {
                writer.writeRawVarint32(value);
            } else {
                // Widening to long keeps the sign, producing the ten-byte form counted by
                // computeSerializedSize.
                writer.writeRawVarint64((long) value);
            }
        }
        Message2 header = this.header;
        if (header != null) {
            writer.writeRawVarint32(18);
            // A negative cachedSize means the envelope was not sized first, so the child is sized
            // now; the length prefix must equal the number of bytes header.writeTo then produces.
            if (header.cachedSize < 0) {
                header.cachedSize = header.computeSerializedSize();
            }
            writer.writeRawVarint32(header.cachedSize);
            header.writeTo(writer);
        }
        String title = this.title;
        if (title != null) {
            writer.writeRawVarint32(26);
            writer.writeString(title);
        }
        String subtitle = this.subtitle;
        if (subtitle != null) {
            writer.writeRawVarint32(34);
            writer.writeString(subtitle);
        }
        Long timestamp = this.timestamp;
        if (timestamp != null) {
            writer.writeRawVarint32(40);
            // Written as a raw 64-bit varint, matching readRawVarint64 in mergeFrom.
            writer.writeRawVarint64(timestamp.longValue());
        }
        Integer type = this.type;
        if (type != null) {
            int value = type.intValue();
            writer.writeRawVarint32(48);
            if (value >= 0) {
                writer.writeRawVarint32(value);
            } else {
                writer.writeRawVarint64((long) value);
            }
        }
        Boolean option1 = this.option1;
        if (option1 != null) {
            writer.writeRawVarint32(56);
            // The byte goes straight into the buffer, so space is checked here, and a full buffer
            // raises BufferOverflowException with the buffer's position and limit.
            byte value = (byte) (option1.booleanValue() ? 1 : 0);
            if (!writer.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(writer.buffer.position(), writer.buffer.limit());
            }
            writer.buffer.put(value);
        }
        Boolean option2 = this.option2;
        if (option2 != null) {
            writer.writeRawVarint32(64);
            byte value = (byte) (option2.booleanValue() ? 1 : 0);
            if (!writer.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(writer.buffer.position(), writer.buffer.limit());
            }
            writer.buffer.put(value);
        }
        Boolean option3 = this.option3;
        if (option3 != null) {
            writer.writeRawVarint32(72);
            byte value = (byte) (option3.booleanValue() ? 1 : 0);
            if (!writer.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(writer.buffer.position(), writer.buffer.limit());
            }
            writer.buffer.put(value);
        }
        Boolean option4 = this.option4;
        if (option4 != null) {
            writer.writeRawVarint32(80);
            byte value = (byte) (option4.booleanValue() ? 1 : 0);
            if (!writer.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(writer.buffer.position(), writer.buffer.limit());
            }
            writer.buffer.put(value);
        }
        Message2 details = this.details;
        if (details != null) {
            writer.writeRawVarint32(90);
            // Same sizing fallback as header: a size that is still unknown is computed before its
            // length prefix is written.
            if (details.cachedSize < 0) {
                details.cachedSize = details.computeSerializedSize();
            }
            writer.writeRawVarint32(details.cachedSize);
            details.writeTo(writer);
        }
        Message2 settings = this.settings;
        if (settings != null) {
            // settings goes last among the declared fields, after details, in ascending tag order.
            writer.writeRawVarint32(106);
            if (settings.cachedSize < 0) {
                settings.cachedSize = settings.computeSerializedSize();
            }
            writer.writeRawVarint32(settings.cachedSize);
            settings.writeTo(writer);
        }
        // Base class data comes after all declared fields.
        super.writeTo(writer);
    }

    /**
     * Nested message holding an enum-checked code and a string label, used as the envelope's
     * header field; it sizes, parses and writes its fields the same way the outer class does.
     */
    public static final class NamedValue extends ExtendableMessage<NamedValue> {
        public Integer code = null;
        public String label = null;

        public NamedValue() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            Integer code = this.code;
            if (code != null) {
                int value = code.intValue();
                size += OutputWriter.computeRawVarint32Size(8) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
            }
            String label = this.label;
            if (label != null) {
                int tagSize = OutputWriter.computeRawVarint32Size(16);
                int length = OutputWriter.encodedLength((CharSequence) label);
                // label is the last field, so its size is returned directly; a label whose
                // encoding is three bytes adds 1 + 1 + 3 = 5.
                return size + tagSize + length + OutputWriter.computeRawVarint32Size(length);
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader reader) {
            while (true) {
                int tag = reader.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int position = reader.bufferPos - reader.bufferStart;
                        int value = reader.readInt32();
                        // code accepts 0 to 8; a value such as 9 is rewound and kept as unknown
                        // data, and code keeps its prior value.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                this.code = Integer.valueOf(value);
                                continue;
                            default:
                                // unknown enum value: rewind and keep it as an unknown field
                                reader.rewindToPositionAndTag(position, reader.lastTag);
                                storeUnknownField(reader, tag);
                                continue;
                        }
                    }
                    case 18:
                        // A repeated label tag replaces the earlier string.
                        this.label = reader.readString();
                        continue;
                    default:
                        if (!super.storeUnknownField(reader, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        @Override
        public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {
            Integer code = this.code;
            if (code != null) {
                int value = code.intValue();
                // Fields go out in tag order, 8 then 18, with base class data last.
                writer.writeRawVarint32(8);
                if (value >= 0) {
                    writer.writeRawVarint32(value);
                } else {
                    writer.writeRawVarint64((long) value);
                }
            }
            String label = this.label;
            if (label != null) {
                writer.writeRawVarint32(18);
                writer.writeString(label);
            }
            super.writeTo(writer);
        }
    }
}
