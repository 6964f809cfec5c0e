package unnamed;

/**
 * A timestamp plus a repeated list of points. The points array starts as a shared empty array, not
 * null.
 */
public final class Series extends lpp<Series> {
    public Long timestamp = null;
    private Point2[] points = Point2.emptyArray();

    public Series() {
        w = null;
        x = -1;
    }

    @Override
    protected final int a() {
        int bytes = super.a();
        if (timestamp != null) {
            final long tag = timestamp;
            final int expectedSize = lpn.b(8);
            bytes += expectedSize + lpn.b(tag);
        }
        // Null entries in the array are skipped here and again when writing, so sizes stay
        // consistent.
        if (points != null && points.length > 0) {
            for (final lpv value : points) {
                if (value != null) {
                    final int expectedSize = lpn.b(16);
                    final int subsize = value.a();
                    value.x = subsize;
                    bytes += expectedSize + (subsize + lpn.b(subsize));
                }
            }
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
                case 8: {
                    timestamp = input.g();
                    break;
                }
                case 18: {
                    // count the consecutive entries with this tag and append them to the existing ones
                    final int fieldsize = lpz.a(input, 18);
                    // Existing points are kept, and new ones are appended after them. Two separate
                    // runs of key 18 therefore accumulate.
                    final int fieldset = (points == null ? 0 : points.length);
                    final Point2[] fieldbuffer = new Point2[fieldset + fieldsize];
                    if (fieldset != 0) {
                        System.arraycopy(points, 0, fieldbuffer, 0, fieldset);
                    }
                    // Each point except the last is followed by reading the next key. That key
                    // belongs to the run already counted, so it is consumed rather than
                    // dispatched.
                    for (int index = fieldset; index < fieldbuffer.length - 1; ++index) {
                        fieldbuffer[index] = new Point2();
                        input.a(fieldbuffer[index]);
                        input.a();
                    }
                    // The last point is read without consuming a following key, so the loop's next
                    // key read sees whatever comes after the run.
                    fieldbuffer[fieldbuffer.length - 1] = new Point2();
                    input.a(fieldbuffer[fieldbuffer.length - 1]);
                    points = fieldbuffer;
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
        if (timestamp != null) {
            final long tag = timestamp;
            output.a(8);
            output.a(tag);
        }
        if (points != null && points.length > 0) {
            // Each point is written as its own key 18 with a length prefix, not as one packed
            // block.
            for (final lpv value : points) {
                if (value != null) {
                    output.a(18);
                    if (value.x < 0) {
                        value.x = value.a();
                    }
                    output.a(value.x);
                    value.a(output);
                }
            }
        }
        super.a(output);
    }

    public static final class Point2 extends lpp<Point2> {
        /**
         * Volatile so that the double-checked creation below publishes the array fully to other
         * threads.
         */
        private static volatile Point2[] cachedEmptyArray;

        private Long startTime = null;
        private Long endTime = null;

        public Point2() {
            w = null;
            x = -1;
        }

        /**
         * Returns one shared zero-length array. It cannot be modified, because its length is zero.
         */
        public static Point2[] emptyArray() {
            if (cachedEmptyArray == null) {
                // The second null check inside the lock stops two threads from each creating an
                // array.
                synchronized (lpt.b) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Point2[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        @Override
        protected final int a() {
            int bytes = super.a();
            if (startTime != null) {
                final long tag = startTime;
                final int expectedSize = lpn.b(8);
                bytes += expectedSize + lpn.b(tag);
            }
            if (endTime != null) {
                final long tag = endTime;
                final int expectedSize = lpn.b(16);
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
                    case 8: {
                        startTime = input.g();
                        break;
                    }
                    case 16: {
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

        /**
         * Writes the start and end times in field order, followed by data kept by the superclass.
         */
        @Override
        public final void a(final lpn output) throws lpn.a {
            if (startTime != null) {
                final long tag = startTime;
                output.a(8);
                output.a(tag);
            }
            if (endTime != null) {
                final long tag = endTime;
                output.a(16);
                output.a(tag);
            }
            super.a(output);
        }
    }
}
