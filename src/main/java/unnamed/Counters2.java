package unnamed;

/**
 * Two int counters and a long duration; field 3 is unused.
 */
public final class Counters2 extends lpp<Counters2> {
    public Integer startCount = null;
    public Integer endCount = null;
    public Long totalDuration = null;

    public Counters2() {
        this.w = null;
        this.x = -1;
    }

    @Override
    protected final int a() {
        int size = super.a();
        Integer startCount = this.startCount;
        if (startCount != null) {
            int value = startCount.intValue();
            // negative values are written sign-extended as ten-byte varints
            size += lpn.b(8) + (value >= 0 ? lpn.b(value) : 10);
        }
        Integer endCount = this.endCount;
        if (endCount != null) {
            int value = endCount.intValue();
            size += lpn.b(16) + (value >= 0 ? lpn.b(value) : 10);
        }
        Long totalDuration = this.totalDuration;
        if (totalDuration != null) {
            // A long varint needs no sign special case: negative values already take ten bytes
            // from lpn.b.
            return size + lpn.b(32) + lpn.b(totalDuration.longValue());
        }
        return size;
    }

    /**
     * Tags 8, 16 and 32 are fields 1, 2 and 4 as varints, and other tags go to the base class.
     */
    @Override
    public final lpv a(lpm reader) {
        while (true) {
            int tag = reader.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.startCount = Integer.valueOf(reader.f());
                    continue;
                case 16:
                    this.endCount = Integer.valueOf(reader.f());
                    continue;
                case 32:
                    this.totalDuration = Long.valueOf(reader.g());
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
        Integer startCount = this.startCount;
        if (startCount != null) {
            int value = startCount.intValue();
            writer.a(8);
            if (value >= 0) {
                writer.a(value);
            } else {
                writer.a((long) value);
            }
        }
        Integer endCount = this.endCount;
        if (endCount != null) {
            int value = endCount.intValue();
            writer.a(16);
            if (value >= 0) {
                writer.a(value);
            } else {
                writer.a((long) value);
            }
        }
        Long totalDuration = this.totalDuration;
        if (totalDuration != null) {
            writer.a(32);
            writer.a(totalDuration.longValue());
        }
        super.a(writer);
    }
}
