/*
 * Holds an optional 64-bit timestamp and a growable array of nested Point2 messages, each with two
 * optional 64-bit times. mergeFrom appends each run of tag-18 entries to the existing array, so
 * parsing into the same Series twice keeps the earlier points, while timestamp is overwritten.
 * computeSerializedSize stores each point's length in its cachedSize, and writeTo reuses it as the
 * length prefix. Null slots in the array are skipped by both methods.
 */
package unnamed;

public final class Series extends ExtendableMessage<Series> {
    public Long timestamp = null;
    /**
     * Starts as the shared zero-length array from emptyArray. mergeFrom replaces it with a new
     * array rather than writing into it.
     */
    private Point2[] points = Point2.emptyArray();

    public Series() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int bytes = super.computeSerializedSize();
        if (timestamp != null) {
            final long tag = timestamp;
            final int expectedSize = OutputWriter.computeRawVarint32Size(8);
            bytes += expectedSize + OutputWriter.computeRawVarint64Size(tag);
        }
        if (points != null && points.length > 0) {
            // Every non-null point adds the key byte, its length prefix and its body. Null slots
            // add nothing and are also skipped by writeTo.
            for (final Message2 value : points) {
                if (value != null) {
                    final int expectedSize = OutputWriter.computeRawVarint32Size(16);
                    final int subsize = value.computeSerializedSize();
                    value.cachedSize = subsize;
                    bytes += expectedSize + (subsize + OutputWriter.computeRawVarint32Size(subsize));
                }
            }
        }
        return bytes;
    }

    @Override
    public final Message2 mergeFrom(final InputReader input) {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 8: {
                    timestamp = input.readRawVarint64();
                    break;
                }
                case 18: {
                    // count the consecutive entries with this tag and append them to the existing ones
                    final int fieldsize = FieldUtil.getRepeatedFieldArrayLength(input, 18);
                    final int fieldset = (points == null ? 0 : points.length);
                    // The new array has room for the old points plus the new run. For example, 2
                    // existing points and a run of 3 give length 5.
                    final Point2[] fieldbuffer = new Point2[fieldset + fieldsize];
                    if (fieldset != 0) {
                        System.arraycopy(points, 0, fieldbuffer, 0, fieldset);
                    }
                    // Each entry except the last is followed by readTag, which consumes the tag 18
                    // in front of the next entry. In the example, indexes 2 and 3 take that extra
                    // read and index 4 does not.
                    for (int index = fieldset; index < fieldbuffer.length - 1; ++index) {
                        fieldbuffer[index] = new Point2();
                        input.readMessage(fieldbuffer[index]);
                        input.readTag();
                    }
                    // No tag is read after the last entry, so the outer loop's readTag sees
                    // whatever follows the run.
                    fieldbuffer[fieldbuffer.length - 1] = new Point2();
                    input.readMessage(fieldbuffer[fieldbuffer.length - 1]);
                    points = fieldbuffer;
                    break;
                }
                default: {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    @Override
    public final void writeTo(final OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (timestamp != null) {
            final long tag = timestamp;
            output.writeRawVarint32(8);
            output.writeRawVarint64(tag);
        }
        if (points != null && points.length > 0) {
            for (final Message2 value : points) {
                // The prefix comes from cachedSize, so compute the Series' size after changing any
                // point and before writing.
                if (value != null) {
                    output.writeRawVarint32(18);
                    if (value.cachedSize < 0) {
                        value.cachedSize = value.computeSerializedSize();
                    }
                    output.writeRawVarint32(value.cachedSize);
                    value.writeTo(output);
                }
            }
        }
        super.writeTo(output);
    }

    public static final class Point2 extends ExtendableMessage<Point2> {
        /**
         * Shared by all callers of emptyArray, because a zero-length array has nothing to change.
         * It is volatile so that a thread reading a non-null value also sees the finished array.
         */
        private static volatile Point2[] cachedEmptyArray;

        private Long startTime = null;
        private Long endTime = null;

        public Point2() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        public static Point2[] emptyArray() {
            if (cachedEmptyArray == null) {
                // The second null test inside the lock stops two threads that both saw null from
                // each creating an array.
                synchronized (Internal2.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Point2[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        @Override
        protected final int computeSerializedSize() {
            int bytes = super.computeSerializedSize();
            if (startTime != null) {
                final long tag = startTime;
                final int expectedSize = OutputWriter.computeRawVarint32Size(8);
                bytes += expectedSize + OutputWriter.computeRawVarint64Size(tag);
            }
            if (endTime != null) {
                final long tag = endTime;
                final int expectedSize = OutputWriter.computeRawVarint32Size(16);
                bytes += expectedSize + OutputWriter.computeRawVarint64Size(tag);
            }
            return bytes;
        }

        @Override
        public final Message2 mergeFrom(final InputReader input) {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        // Both times are raw 64-bit varints, so a negative value is written and
                        // counted as ten bytes.
                        startTime = input.readRawVarint64();
                        break;
                    }
                    case 16: {
                        endTime = input.readRawVarint64();
                        break;
                    }
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        @Override
        public final void writeTo(final OutputWriter output) throws OutputWriter.BufferOverflowException {
            if (startTime != null) {
                final long tag = startTime;
                output.writeRawVarint32(8);
                output.writeRawVarint64(tag);
            }
            if (endTime != null) {
                final long tag = endTime;
                output.writeRawVarint32(16);
                output.writeRawVarint64(tag);
            }
            super.writeTo(output);
        }
    }
}
