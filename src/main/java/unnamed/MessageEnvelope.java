package unnamed;

/**
 * Top-level message holding scalar fields, two strings, four booleans and three nested messages.
 */
public final class MessageEnvelope extends lpp<MessageEnvelope> {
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
    public Counters2 details = null;
    public FlagsMessage settings = null;

    public MessageEnvelope() {
        this.w = null;
        this.x = -1;
    }

    /**
     * Computing the size also caches each nested message's length in its x, which the writer then
     * reuses rather than recomputing.
     */
    @Override
    protected final int a() {
        int size = super.a();
        Integer version = this.version;
        if (version != null) {
            int value = version.intValue();
            // negative values are written sign-extended as ten-byte varints
            size += lpn.b(8) + (value >= 0 ? lpn.b(value) : 10);
        }
        lpv header = this.header;
        if (header != null) {
            int tagSize = lpn.b(16);
            int length = header.a();
            // Cache the length so the writer can emit the length prefix without a second pass.
            header.x = length;
            // Example: a 5-byte header costs 1 tag byte, 1 length byte and 5 body bytes, 7 in all.
            size += tagSize + length + lpn.b(length);
        }
        String title = this.title;
        if (title != null) {
            int tagSize = lpn.b(24);
            int length = lpn.a((CharSequence) title);
            size += tagSize + length + lpn.b(length);
        }
        String subtitle = this.subtitle;
        if (subtitle != null) {
            int tagSize = lpn.b(32);
            int length = lpn.a((CharSequence) subtitle);
            size += tagSize + length + lpn.b(length);
        }
        Long timestamp = this.timestamp;
        if (timestamp != null) {
            size += lpn.b(40) + lpn.b(timestamp.longValue());
        }
        Integer type = this.type;
        if (type != null) {
            int value = type.intValue();
            size += lpn.b(48) + (value >= 0 ? lpn.b(value) : 10);
        }
        // A boolean always takes one value byte plus its tag; the value itself does not change the
        // size.
        Boolean option1 = this.option1;
        if (option1 != null) {
            option1.booleanValue();
            size += 1 + lpn.b(56);
        }
        Boolean option2 = this.option2;
        if (option2 != null) {
            option2.booleanValue();
            size += 1 + lpn.b(64);
        }
        Boolean option3 = this.option3;
        if (option3 != null) {
            option3.booleanValue();
            size += 1 + lpn.b(72);
        }
        Boolean option4 = this.option4;
        if (option4 != null) {
            option4.booleanValue();
            size += 1 + lpn.b(80);
        }
        lpv details = this.details;
        if (details != null) {
            int tagSize = lpn.b(88);
            int length = details.a();
            details.x = length;
            size += tagSize + length + lpn.b(length);
        }
        lpv settings = this.settings;
        if (settings != null) {
            int tagSize = lpn.b(104);
            int length = settings.a();
            settings.x = length;
            size += tagSize + length + lpn.b(length);
        }
        return size;
    }

    @Override
    public final lpv a(lpm reader) {
        while (true) {
            int tag = reader.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.version = Integer.valueOf(reader.f());
                    continue;
                // Tag 18 is field 2, length-delimited; a repeated occurrence merges into the
                // existing header, not a fresh one.
                case 18:
                    if (this.header == null) {
                        this.header = new NamedValue();
                    }
                    reader.a(this.header);
                    continue;
                case 26:
                    this.title = reader.d();
                    continue;
                case 34:
                    this.subtitle = reader.d();
                    continue;
                case 40:
                    this.timestamp = Long.valueOf(reader.g());
                    continue;
                case 48:
                    this.type = Integer.valueOf(reader.f());
                    continue;
                case 56:
                    // Any nonzero varint reads as true.
                    this.option1 = Boolean.valueOf(reader.f() != 0);
                    continue;
                case 64:
                    this.option2 = Boolean.valueOf(reader.f() != 0);
                    continue;
                case 72:
                    this.option3 = Boolean.valueOf(reader.f() != 0);
                    continue;
                case 80:
                    this.option4 = Boolean.valueOf(reader.f() != 0);
                    continue;
                case 90:
                    if (this.details == null) {
                        this.details = new Counters2();
                    }
                    reader.a(this.details);
                    continue;
                case 106:
                    if (this.settings == null) {
                        this.settings = new FlagsMessage();
                    }
                    reader.a(this.settings);
                    continue;
                default:
                    if (!super.a(reader, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    /**
     * Writes set fields in field-number order, then the unknown fields held by the base class.
     */
    @Override
    public final void a(lpn writer) throws lpn.a {
        Integer version = this.version;
        if (version != null) {
            int value = version.intValue();
            writer.a(8);
            if (value >= 0) {
                writer.a(value);
            } else {
                writer.a((long) value);
            }
        }
        lpv header = this.header;
        if (header != null) {
            writer.a(18);
            // A negative x means the length was never computed, such as when a() was not called
            // first, so compute it now.
            if (header.x < 0) {
                header.x = header.a();
            }
            writer.a(header.x);
            header.a(writer);
        }
        String title = this.title;
        if (title != null) {
            writer.a(26);
            writer.a(title);
        }
        String subtitle = this.subtitle;
        if (subtitle != null) {
            writer.a(34);
            writer.a(subtitle);
        }
        Long timestamp = this.timestamp;
        if (timestamp != null) {
            writer.a(40);
            writer.a(timestamp.longValue());
        }
        Integer type = this.type;
        if (type != null) {
            int value = type.intValue();
            writer.a(48);
            if (value >= 0) {
                writer.a(value);
            } else {
                writer.a((long) value);
            }
        }
        Boolean option1 = this.option1;
        if (option1 != null) {
            writer.a(56);
            byte value = (byte) (option1.booleanValue() ? 1 : 0);
            // The single value byte is put straight into the buffer, so a full buffer is checked
            // first and raises the writer's overflow exception.
            if (!writer.a.hasRemaining()) {
                throw new lpn.a(writer.a.position(), writer.a.limit());
            }
            writer.a.put(value);
        }
        Boolean option2 = this.option2;
        if (option2 != null) {
            writer.a(64);
            byte value = (byte) (option2.booleanValue() ? 1 : 0);
            if (!writer.a.hasRemaining()) {
                throw new lpn.a(writer.a.position(), writer.a.limit());
            }
            writer.a.put(value);
        }
        Boolean option3 = this.option3;
        if (option3 != null) {
            writer.a(72);
            byte value = (byte) (option3.booleanValue() ? 1 : 0);
            if (!writer.a.hasRemaining()) {
                throw new lpn.a(writer.a.position(), writer.a.limit());
            }
            writer.a.put(value);
        }
        Boolean option4 = this.option4;
        if (option4 != null) {
            writer.a(80);
            byte value = (byte) (option4.booleanValue() ? 1 : 0);
            if (!writer.a.hasRemaining()) {
                throw new lpn.a(writer.a.position(), writer.a.limit());
            }
            writer.a.put(value);
        }
        lpv details = this.details;
        if (details != null) {
            writer.a(90);
            if (details.x < 0) {
                details.x = details.a();
            }
            writer.a(details.x);
            details.a(writer);
        }
        lpv settings = this.settings;
        if (settings != null) {
            writer.a(106);
            if (settings.x < 0) {
                settings.x = settings.a();
            }
            writer.a(settings.x);
            settings.a(writer);
        }
        super.a(writer);
    }

    /**
     * Nested pair of an enum code and a label string.
     */
    public static final class NamedValue extends lpp<NamedValue> {
        public Integer code = null;
        public String label = null;

        public NamedValue() {
            this.w = null;
            this.x = -1;
        }

        @Override
        protected final int a() {
            int size = super.a();
            Integer code = this.code;
            if (code != null) {
                int value = code.intValue();
                size += lpn.b(8) + (value >= 0 ? lpn.b(value) : 10);
            }
            String label = this.label;
            if (label != null) {
                int tagSize = lpn.b(16);
                int length = lpn.a((CharSequence) label);
                // The label is the last field, so the total is returned directly.
                return size + tagSize + length + lpn.b(length);
            }
            return size;
        }

        @Override
        public final lpv a(lpm reader) {
            while (true) {
                int tag = reader.a();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int position = reader.b - reader.a;
                        int value = reader.f();
                        // Code accepts only 0 to 8; other values are kept as unknown data.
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
                                reader.b(position, reader.c);
                                a(reader, tag);
                                continue;
                        }
                    }
                    case 18:
                        this.label = reader.d();
                        continue;
                    default:
                        if (!super.a(reader, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        @Override
        public final void a(lpn writer) throws lpn.a {
            Integer code = this.code;
            if (code != null) {
                int value = code.intValue();
                writer.a(8);
                if (value >= 0) {
                    writer.a(value);
                } else {
                    writer.a((long) value);
                }
            }
            String label = this.label;
            if (label != null) {
                writer.a(18);
                writer.a(label);
            }
            super.a(writer);
        }
    }
}
