package unnamed;

/**
 * Message with a single long at field 3.
 */
public final class TimestampMessage extends lpp<TimestampMessage> {
    public Long lastModifiedTime = null;

    public TimestampMessage() {
        this.w = null;
        this.x = -1;
    }

    @Override
    protected final int a() {
        int size = super.a();
        Long lastModifiedTime = this.lastModifiedTime;
        // An absent time adds nothing beyond the base size.
        return lastModifiedTime != null ? size + lpn.b(24) + lpn.b(lastModifiedTime.longValue()) : size;
    }

    @Override
    public final lpv a(lpm reader) {
        while (true) {
            int tag = reader.a();
            switch (tag) {
                case 0:
                    return this;
                case 24:
                    this.lastModifiedTime = Long.valueOf(reader.g());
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
        Long lastModifiedTime = this.lastModifiedTime;
        if (lastModifiedTime != null) {
            writer.a(24);
            writer.a(lastModifiedTime.longValue());
        }
        super.a(writer);
    }
}
