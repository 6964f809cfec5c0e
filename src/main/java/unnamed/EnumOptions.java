package unnamed;

/**
 * Message with four optional enum fields; an absent field is null, is not written and adds nothing
 * to the size.
 */
public final class EnumOptions extends lpp<EnumOptions> {
    public Integer subtype = null;
    private Integer type = null;
    public Integer category = null;
    public Integer priority = null;

    public EnumOptions() {
        this.category = null;
        this.priority = null;
        this.w = null;
        this.x = -1;
    }

    /**
     * Returns the encoded byte count; each set field costs its tag plus its varint, and a negative
     * value always counts as 10 bytes.
     */
    @Override
    protected final int a() {
        int size = super.a();
        Integer subtype = this.subtype;
        if (subtype != null) {
            int value = subtype.intValue();
            // negative values are written sign-extended as ten-byte varints
            size += lpn.b(24) + (value >= 0 ? lpn.b(value) : 10);
        }
        Integer type = this.type;
        if (type != null) {
            int value = type.intValue();
            size += lpn.b(32) + (value >= 0 ? lpn.b(value) : 10);
        }
        Integer category = this.category;
        if (category != null) {
            int value = category.intValue();
            size += lpn.b(40) + (value >= 0 ? lpn.b(value) : 10);
        }
        Integer priority = this.priority;
        if (priority != null) {
            int value = priority.intValue();
            size += lpn.b(56) + (value >= 0 ? lpn.b(value) : 10);
        }
        return size;
    }

    /**
     * Reads tag/value pairs until tag 0 or until the base class declines an unknown tag, and
     * returns this message.
     */
    @Override
    public final lpv a(lpm reader) {
        while (true) {
            int tag = reader.a();
            switch (tag) {
                case 0:
                    return this;
                case 24: {
                    // Remember where the varint began so an out-of-range value can be reread as an
                    // unknown field.
                    int position = reader.b - reader.a;
                    int value = reader.f();
                    // Only 0 to 10 are accepted for subtype; anything else leaves the field
                    // unchanged and is kept as unknown data.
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
                        case 9:
                        case 10:
                            this.subtype = Integer.valueOf(value);
                            continue;
                        default:
                            // unknown enum value: rewind and keep it as an unknown field
                            reader.b(position, reader.c);
                            a(reader, tag);
                            continue;
                    }
                }
                case 32: {
                    int position = reader.b - reader.a;
                    int value = reader.f();
                    // Type accepts only 0 to 3.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.type = Integer.valueOf(value);
                            continue;
                        default:
                            reader.b(position, reader.c);
                            a(reader, tag);
                            continue;
                    }
                }
                case 40: {
                    int position = reader.b - reader.a;
                    int value = reader.f();
                    // Category accepts only 0 to 7.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            this.category = Integer.valueOf(value);
                            continue;
                        default:
                            reader.b(position, reader.c);
                            a(reader, tag);
                            continue;
                    }
                }
                // Tag 56 is field 7 with varint wire type; field 6 is never read or written here.
                case 56: {
                    int position = reader.b - reader.a;
                    int value = reader.f();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.priority = Integer.valueOf(value);
                            continue;
                        default:
                            reader.b(position, reader.c);
                            a(reader, tag);
                            continue;
                    }
                }
                default:
                    if (!super.a(reader, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    /**
     * Fields are written in field-number order and the base class appends the unknown fields last,
     * so the output matches the size from a().
     */
    @Override
    public final void a(lpn writer) throws lpn.a {
        Integer subtype = this.subtype;
        if (subtype != null) {
            int value = subtype.intValue();
            writer.a(24);
            if (value >= 0) {
                writer.a(value);
            } else {
                // Widening to long sign-extends, so -1 is written as ten bytes, matching the 10
                // counted in a().
                writer.a((long) value);
            }
        }
        Integer type = this.type;
        if (type != null) {
            int value = type.intValue();
            writer.a(32);
            if (value >= 0) {
                writer.a(value);
            } else {
                writer.a((long) value);
            }
        }
        Integer category = this.category;
        if (category != null) {
            int value = category.intValue();
            writer.a(40);
            if (value >= 0) {
                writer.a(value);
            } else {
                writer.a((long) value);
            }
        }
        Integer priority = this.priority;
        if (priority != null) {
            int value = priority.intValue();
            writer.a(56);
            if (value >= 0) {
                writer.a(value);
            } else {
                writer.a((long) value);
            }
        }
        super.a(writer);
    }
}
