package unnamed;

/**
 * Message with eight optional fields. A null field is left out of both the size and the written
 * output, so null means "not set", not zero.
 */
public final class Layout2 extends lpp<Layout2> {
    private Timing start = null;
    private Timing end = null;
    private Bounds meta = null;
    private Integer count = null;
    private Integer mode = null;
    private Integer flags = null;
    private Integer kind = null;
    private Integer priority = null;

    /**
     * A cached size of -1 means it has not been computed yet. The write path recomputes the size
     * when it sees a negative value.
     */
    public Layout2() {
        w = null;
        x = -1;
    }

    @Override
    protected final int a() {
        // The size must be computed in the same field order and under the same null checks as the
        // write method, because nested lengths written there come from this pass.
        int bytes = super.a();
        if (start != null) {
            final lpv message = start;
            // The argument is the field number times eight, so 8 is field 1 and 64 is field 8.
            // Only the field number shapes the key size, not the wire type.
            final int expectedSize = lpn.b(8);
            final int subsize = message.a();
            // The nested size is stored on the child so that writing can reuse it as the length
            // prefix without walking the child again.
            message.x = subsize;
            // A nested message costs its key, a length prefix, and its body. For example, a 5-byte
            // body adds 1 + 1 + 5 = 7 bytes.
            bytes += expectedSize + (subsize + lpn.b(subsize));
        }
        if (end != null) {
            final lpv message = end;
            final int expectedSize = lpn.b(16);
            final int subsize = message.a();
            message.x = subsize;
            bytes += expectedSize + (subsize + lpn.b(subsize));
        }
        if (mode != null) {
            final int tag = mode;
            final int expectedSize = lpn.b(24);
            // negative values always take ten bytes
            bytes += expectedSize + (tag >= 0 ? lpn.b(tag) : 10);
        }
        if (flags != null) {
            final int tag = flags;
            final int expectedSize = lpn.b(32);
            bytes += expectedSize + (tag >= 0 ? lpn.b(tag) : 10);
        }
        if (meta != null) {
            final lpv message = meta;
            final int expectedSize = lpn.b(40);
            final int subsize = message.a();
            message.x = subsize;
            bytes += expectedSize + (subsize + lpn.b(subsize));
        }
        if (count != null) {
            final int tag = count;
            final int expectedSize = lpn.b(48);
            bytes += expectedSize + (tag >= 0 ? lpn.b(tag) : 10);
        }
        if (kind != null) {
            final int tag = kind;
            final int expectedSize = lpn.b(56);
            bytes += expectedSize + (tag >= 0 ? lpn.b(tag) : 10);
        }
        if (priority != null) {
            final int tag = priority;
            final int expectedSize = lpn.b(64);
            bytes += expectedSize + (tag >= 0 ? lpn.b(tag) : 10);
        }
        return bytes;
    }

    @Override
    public final lpv a(final lpm input) {
        // Reads keys until key 0 or until the fallback refuses a key. A key is the field number
        // times eight plus the wire type, so 10 is field 1 with a length-delimited body.
        while (true) {
            final int tag = input.a();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 10: {
                    // A repeated key for the same nested field merges into the existing object
                    // instead of replacing it.
                    if (start == null) {
                        start = new Timing();
                    }
                    input.a(start);
                    break;
                }
                case 18: {
                    if (end == null) {
                        end = new Timing();
                    }
                    input.a(end);
                    break;
                }
                case 24: {
                    // Records the position relative to the start before reading, so that an
                    // out-of-range value can be rewound and read again by the fallback.
                    final int offset = input.b - input.a;
                    final int value = input.f();
                    // Only 1 to 3 are accepted for mode. Zero is not in the accepted set here,
                    // unlike kind and priority.
                    switch (value) {
                        case 1:
                        case 2:
                        case 3: {
                            mode = value;
                            break;
                        }
                        default: {
                            // unknown enum value: rewind and keep it as an unknown field
                            input.b(offset, input.c);
                            a(input, tag);
                        }
                    }
                    break;
                }
                // Flags and count are stored as read, with no range check, unlike the enum-like
                // fields around them.
                case 32: {
                    flags = input.f();
                    break;
                }
                case 42: {
                    if (meta == null) {
                        meta = new Bounds();
                    }
                    input.a(meta);
                    break;
                }
                case 48: {
                    count = input.f();
                    break;
                }
                case 56: {
                    // Kind accepts 0 to 3. Any other value is rewound and handed to the fallback,
                    // so kind keeps its previous value.
                    final int offset = input.b - input.a;
                    final int value = input.f();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3: {
                            kind = value;
                            break;
                        }
                        default: {
                            input.b(offset, input.c);
                            a(input, tag);
                        }
                    }
                    break;
                }
                case 64: {
                    // Priority accepts 0 to 5, and other values follow the same rewind path.
                    final int offset = input.b - input.a;
                    final int value = input.f();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5: {
                            priority = value;
                            break;
                        }
                        default: {
                            input.b(offset, input.c);
                            a(input, tag);
                        }
                    }
                    break;
                }
                // Any key not listed goes to the superclass. A false result ends parsing and
                // returns what has been read so far.
                default: {
                    if (!super.a(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    @Override
    public final void a(final lpn output) throws lpn.a {
        // Fields are written in ascending field-number order, which differs from the declaration
        // order of the members.
        if (start != null) {
            final lpv message = start;
            output.a(10);
            // Writing without calling the size method first still works, because a negative cached
            // size triggers a fresh computation.
            if (message.x < 0) {
                message.x = message.a();
            }
            output.a(message.x);
            message.a(output);
        }
        if (end != null) {
            final lpv message = end;
            output.a(18);
            if (message.x < 0) {
                message.x = message.a();
            }
            output.a(message.x);
            message.a(output);
        }
        if (mode != null) {
            final int tag = mode;
            output.a(24);
            if (tag >= 0) {
                output.a(tag);
            } else {
                // negative values are written as 64-bit varints
                output.a((long) tag);
            }
        }
        if (flags != null) {
            final int tag = flags;
            output.a(32);
            if (tag >= 0) {
                output.a(tag);
            } else {
                output.a((long) tag);
            }
        }
        if (meta != null) {
            final lpv message = meta;
            output.a(42);
            if (message.x < 0) {
                message.x = message.a();
            }
            output.a(message.x);
            message.a(output);
        }
        if (count != null) {
            final int tag = count;
            output.a(48);
            if (tag >= 0) {
                output.a(tag);
            } else {
                output.a((long) tag);
            }
        }
        if (kind != null) {
            final int tag = kind;
            output.a(56);
            if (tag >= 0) {
                output.a(tag);
            } else {
                output.a((long) tag);
            }
        }
        if (priority != null) {
            final int tag = priority;
            output.a(64);
            if (tag >= 0) {
                output.a(tag);
            } else {
                output.a((long) tag);
            }
        }
        // Data the superclass kept from parsing is written after all known fields.
        super.a(output);
    }

    /**
     * Four enum-like integers, each with its own accepted range checked when parsing.
     */
    public static final class Bounds extends lpp<Bounds> {
        private Integer left = null;
        private Integer top = null;
        private Integer right = null;
        private Integer bottom = null;

        /**
         * The -1 marks the cached size as not yet computed.
         */
        public Bounds() {
            w = null;
            x = -1;
        }

        @Override
        protected final int a() {
            int bytes = super.a();
            if (left != null) {
                final int tag = left;
                final int expectedSize = lpn.b(8);
                // As in the outer message, a negative value is counted as ten bytes, matching the
                // long write path.
                bytes += expectedSize + (tag >= 0 ? lpn.b(tag) : 10);
            }
            if (top != null) {
                final int tag = top;
                final int expectedSize = lpn.b(16);
                bytes += expectedSize + (tag >= 0 ? lpn.b(tag) : 10);
            }
            if (right != null) {
                final int tag = right;
                final int expectedSize = lpn.b(24);
                bytes += expectedSize + (tag >= 0 ? lpn.b(tag) : 10);
            }
            if (bottom != null) {
                final int tag = bottom;
                final int expectedSize = lpn.b(32);
                bytes += expectedSize + (tag >= 0 ? lpn.b(tag) : 10);
            }
            return bytes;
        }

        @Override
        public final lpv a(final lpm input) {
            while (true) {
                final int tag = input.a();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // Left accepts 0 to 17. Anything else is rewound and passed to the fallback,
                    // so left is not set.
                    case 8: {
                        final int offset = input.b - input.a;
                        final int value = input.f();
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
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17: {
                                left = value;
                                break;
                            }
                            default: {
                                input.b(offset, input.c);
                                a(input, tag);
                            }
                        }
                        break;
                    }
                    // Top accepts only 0 to 2.
                    case 16: {
                        final int offset = input.b - input.a;
                        final int value = input.f();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2: {
                                top = value;
                                break;
                            }
                            default: {
                                input.b(offset, input.c);
                                a(input, tag);
                            }
                        }
                        break;
                    }
                    // Right accepts 0 to 5.
                    case 24: {
                        final int offset = input.b - input.a;
                        final int value = input.f();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5: {
                                right = value;
                                break;
                            }
                            default: {
                                input.b(offset, input.c);
                                a(input, tag);
                            }
                        }
                        break;
                    }
                    // Bottom accepts 0 to 6.
                    case 32: {
                        final int offset = input.b - input.a;
                        final int value = input.f();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6: {
                                bottom = value;
                                break;
                            }
                            default: {
                                input.b(offset, input.c);
                                a(input, tag);
                            }
                        }
                        break;
                    }
                    // Unlisted keys go to the superclass, and a false result ends parsing.
                    default: {
                        if (!super.a(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        @Override
        public final void a(final lpn output) throws lpn.a {
            if (left != null) {
                final int tag = left;
                output.a(8);
                if (tag >= 0) {
                    output.a(tag);
                } else {
                    output.a((long) tag);
                }
            }
            if (top != null) {
                final int tag = top;
                output.a(16);
                if (tag >= 0) {
                    output.a(tag);
                } else {
                    output.a((long) tag);
                }
            }
            if (right != null) {
                final int tag = right;
                output.a(24);
                if (tag >= 0) {
                    output.a(tag);
                } else {
                    output.a((long) tag);
                }
            }
            if (bottom != null) {
                final int tag = bottom;
                output.a(32);
                if (tag >= 0) {
                    output.a(tag);
                } else {
                    output.a((long) tag);
                }
            }
            // Data kept by the superclass is written last.
            super.a(output);
        }
    }

    /**
     * An index plus two long values. The longs are sized and written without a sign branch,
     * because they are already 64-bit.
     */
    public static final class Timing extends lpp<Timing> {
        private Integer index = null;
        private Long startTime = null;
        private Long endTime = null;

        public Timing() {
            w = null;
            x = -1;
        }

        @Override
        protected final int a() {
            int bytes = super.a();
            if (index != null) {
                final int tag = index;
                final int expectedSize = lpn.b(8);
                // The int index needs the sign branch. A negative value is widened to long and
                // always counted as ten bytes.
                bytes += expectedSize + (tag >= 0 ? lpn.b(tag) : 10);
            }
            if (startTime != null) {
                final long tag = startTime;
                final int expectedSize = lpn.b(16);
                bytes += expectedSize + lpn.b(tag);
            }
            if (endTime != null) {
                final long tag = endTime;
                final int expectedSize = lpn.b(24);
                bytes += expectedSize + lpn.b(tag);
            }
            return bytes;
        }

        @Override
        public final lpv a(final lpm input) {
            while (true) {
                final int tag = input.a();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // Index accepts 0 to 55. Other values are rewound and passed to the fallback,
                    // leaving index unchanged.
                    case 8: {
                        final int offset = input.b - input.a;
                        final int value = input.f();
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
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                            case 39:
                            case 40:
                            case 41:
                            case 42:
                            case 43:
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                            case 48:
                            case 49:
                            case 50:
                            case 51:
                            case 52:
                            case 53:
                            case 54:
                            case 55: {
                                index = value;
                                break;
                            }
                            default: {
                                input.b(offset, input.c);
                                a(input, tag);
                            }
                        }
                        break;
                    }
                    // The start and end times are taken as read, with no range check.
                    case 16: {
                        startTime = input.g();
                        break;
                    }
                    case 24: {
                        endTime = input.g();
                        break;
                    }
                    default: {
                        if (!super.a(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        @Override
        public final void a(final lpn output) throws lpn.a {
            // The write order of fields 1, 2 and 3 matches the order of the size pass.
            if (index != null) {
                final int tag = index;
                output.a(8);
                if (tag >= 0) {
                    output.a(tag);
                } else {
                    output.a((long) tag);
                }
            }
            if (startTime != null) {
                final long tag = startTime;
                output.a(16);
                output.a(tag);
            }
            if (endTime != null) {
                final long tag = endTime;
                output.a(24);
                output.a(tag);
            }
            super.a(output);
        }
    }
}
