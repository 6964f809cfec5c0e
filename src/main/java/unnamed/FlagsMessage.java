package unnamed;

/**
 * Formatting message with an enum and two boolean flags.
 */
public final class FlagsMessage extends lpp<FlagsMessage> {
    public Integer formatFlags = null;
    public Boolean bold = null;
    public Boolean italic = null;

    public FlagsMessage() {
        this.w = null;
        this.x = -1;
    }

    @Override
    protected final int a() {
        int size = super.a();
        Integer formatFlags = this.formatFlags;
        if (formatFlags != null) {
            int value = formatFlags.intValue();
            // negative values are written sign-extended as ten-byte varints
            size += lpn.b(8) + (value >= 0 ? lpn.b(value) : 10);
        }
        Boolean bold = this.bold;
        if (bold != null) {
            bold.booleanValue();
            // Each flag costs one tag byte and one value byte whether it is true or false.
            size += 1 + lpn.b(16);
        }
        Boolean italic = this.italic;
        if (italic != null) {
            italic.booleanValue();
            size += 1 + lpn.b(24);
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
                    // FormatFlags accepts only 0 to 6; other values are rewound and kept as
                    // unknown data.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            this.formatFlags = Integer.valueOf(value);
                            continue;
                        default:
                            // unknown enum value: rewind and keep it as an unknown field
                            reader.b(position, reader.c);
                            a(reader, tag);
                            continue;
                    }
                }
                case 16:
                    // Any nonzero value reads as true.
                    this.bold = Boolean.valueOf(reader.f() != 0);
                    continue;
                case 24:
                    this.italic = Boolean.valueOf(reader.f() != 0);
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
        Integer formatFlags = this.formatFlags;
        if (formatFlags != null) {
            int value = formatFlags.intValue();
            writer.a(8);
            if (value >= 0) {
                writer.a(value);
            } else {
                writer.a((long) value);
            }
        }
        Boolean bold = this.bold;
        if (bold != null) {
            writer.a(16);
            byte value = (byte) (bold.booleanValue() ? 1 : 0);
            if (!writer.a.hasRemaining()) {
                throw new lpn.a(writer.a.position(), writer.a.limit());
            }
            writer.a.put(value);
        }
        Boolean italic = this.italic;
        if (italic != null) {
            writer.a(24);
            byte value = (byte) (italic.booleanValue() ? 1 : 0);
            if (!writer.a.hasRemaining()) {
                throw new lpn.a(writer.a.position(), writer.a.limit());
            }
            writer.a.put(value);
        }
        super.a(writer);
    }
}
