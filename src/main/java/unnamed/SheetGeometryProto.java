/*
 * Declares three small messages, Range2, Box and Offset, each holding optional Integer fields
 * encoded in the protocol buffers wire format. Every field is a varint whose tag is its field
 * number shifted left by three, so 8, 16, 24 and 32 name fields 1 to 4. computeSerializedSize and
 * writeTo walk the same fields in the same order, so the counted size matches the bytes written,
 * and both include what the ExtendableMessage base contributes. mergeFrom reads tags until it sees
 * 0 or the base declines an unknown tag.
 */
package unnamed;

public interface SheetGeometryProto {

    /**
     * A pair of optional bounds; a null field is absent and is neither counted nor written.
     */
    final class Range2 extends ExtendableMessage<Range2> {
        public Integer start = null;
        public Integer end = null;

        public Range2() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override protected final int computeSerializedSize() {
            int serializedSize = super.computeSerializedSize();
            // A field's size is its one-byte tag plus the value's varint length, and a negative
            // int takes 10 bytes as a sign-extended 64-bit varint. For example, start = 300 adds 1
            // + 2 = 3 bytes, and start = -1 adds 1 + 10 = 11.
            if (start != null) {
                int __value = start;
                serializedSize +=
                        OutputWriter.computeRawVarint32Size(8) +
                                (__value >= 0
                                        ? OutputWriter.computeRawVarint32Size(__value)
                                        : 10);
            }
            if (end != null) {
                int __value = end;
                serializedSize +=
                        OutputWriter.computeRawVarint32Size(16) +
                                (__value >= 0
                                        ? OutputWriter.computeRawVarint32Size(__value)
                                        : 10);
            }
            return serializedSize;
        }
        @Override public final Message2 mergeFrom(InputReader input) {
            for (;;) {
                // A repeated field tag overwrites the earlier value, so the last one read wins.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;

                    // Unrecognized tags go to the base class; if it does not keep the field,
                    // parsing stops and the message is returned as read so far.
                    default: {
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                    }

                    // Case order in the switch does not matter, since Java matches by value, so
                    // default only catches tags other than 0, 8 and 16.
                    case 8: {
                        start = input.readInt32();
                        break;
                    }

                    case 16: {
                        end = input.readInt32();
                        break;
                    }
                }

            }
        }
        @Override public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            if (start != null) {
                int __value = start;
                output.writeRawVarint32(8);
                // Negative values use the 64-bit varint so the sign extends, matching the 10 bytes
                // counted in computeSerializedSize.
                if (__value >= 0) {
                    output.writeRawVarint32(__value);
                } else {
                    output.writeRawVarint64(__value);
                }
            }
            if (end != null) {
                int __value = end;
                output.writeRawVarint32(16);
                if (__value >= 0) {
                    output.writeRawVarint32(__value);
                } else {
                    output.writeRawVarint64(__value);
                }
            }
            // Whatever the base class holds is written last, after start and end.
            super.writeTo(output);
        }
    }

    /**
     * Four optional coordinates, written as fields 1 to 4 in the order minX, minY, maxX, maxY.
     */
    final class Box extends ExtendableMessage<Box> {
        private static volatile Box[] emptyArrayCache;

        /**
         * Returns one shared zero-length array created on first use. The volatile field and the
         * second null check under Internal2.LAZY_INIT_LOCK make racing threads end up with a
         * single instance.
         */
        public static Box[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (Internal2.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Box[0];
                    }
                }
            }
            return emptyArrayCache;
        }
        public Integer minX = null;
        public Integer minY = null;
        public Integer maxX = null;
        public Integer maxY = null;

        public Box() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override protected final int computeSerializedSize() {
            int serializedSize = super.computeSerializedSize();
            // Example: minX = 0 and maxY = -5, with the others null, add 1 + 1 for minX and 1 + 10
            // for maxY, 13 bytes beyond the base size.
            if (minX != null) {
                int __value = minX;
                serializedSize +=
                        OutputWriter.computeRawVarint32Size(8) +
                                (__value >= 0
                                        ? OutputWriter.computeRawVarint32Size(__value)
                                        : 10);
            }
            if (minY != null) {
                int __value = minY;
                serializedSize +=
                        OutputWriter.computeRawVarint32Size(16) +
                                (__value >= 0
                                        ? OutputWriter.computeRawVarint32Size(__value)
                                        : 10);
            }
            if (maxX != null) {
                int __value = maxX;
                serializedSize +=
                        OutputWriter.computeRawVarint32Size(24) +
                                (__value >= 0
                                        ? OutputWriter.computeRawVarint32Size(__value)
                                        : 10);
            }
            if (maxY != null) {
                int __value = maxY;
                serializedSize +=
                        OutputWriter.computeRawVarint32Size(32) +
                                (__value >= 0
                                        ? OutputWriter.computeRawVarint32Size(__value)
                                        : 10);
            }
            return serializedSize;
        }
        @Override public final Message2 mergeFrom(InputReader input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;

                    default: {
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                    }

                    // Tag 24 is field 3 and tag 32 is field 4, both with wire type 0.
                    case 8: {
                        minX = input.readInt32();
                        break;
                    }

                    case 16: {
                        minY = input.readInt32();
                        break;
                    }

                    case 24: {
                        maxX = input.readInt32();
                        break;
                    }

                    case 32: {
                        maxY = input.readInt32();
                        break;
                    }
                }

            }
        }
        @Override public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            // Fields are written in field-number order, the same order in which
            // computeSerializedSize counts them.
            if (minX != null) {
                int __value = minX;
                output.writeRawVarint32(8);
                if (__value >= 0) {
                    output.writeRawVarint32(__value);
                } else {
                    output.writeRawVarint64(__value);
                }
            }
            if (minY != null) {
                int __value = minY;
                output.writeRawVarint32(16);
                if (__value >= 0) {
                    output.writeRawVarint32(__value);
                } else {
                    output.writeRawVarint64(__value);
                }
            }
            if (maxX != null) {
                int __value = maxX;
                output.writeRawVarint32(24);
                if (__value >= 0) {
                    output.writeRawVarint32(__value);
                } else {
                    output.writeRawVarint64(__value);
                }
            }
            if (maxY != null) {
                int __value = maxY;
                output.writeRawVarint32(32);
                if (__value >= 0) {
                    output.writeRawVarint32(__value);
                } else {
                    output.writeRawVarint64(__value);
                }
            }
            super.writeTo(output);
        }
    }

    /**
     * An optional index and count, using the same null-means-absent rule and varint encoding as
     * Range2.
     */
    final class Offset extends ExtendableMessage<Offset> {
        private static volatile Offset[] emptyArrayCache;

        /**
         * The same lazily created shared empty array as in Box, guarded by the same lock but
         * cached in its own field.
         */
        public static Offset[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (Internal2.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Offset[0];
                    }
                }
            }
            return emptyArrayCache;
        }
        public Integer index = null;
        public Integer count = null;

        public Offset() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override protected final int computeSerializedSize() {
            int serializedSize = super.computeSerializedSize();
            // Example: index = 127 takes 1 + 1 bytes, while index = 128 takes 1 + 2, because each
            // varint byte carries seven bits.
            if (index != null) {
                int __value = index;
                serializedSize +=
                        OutputWriter.computeRawVarint32Size(8) +
                                (__value >= 0
                                        ? OutputWriter.computeRawVarint32Size(__value)
                                        : 10);
            }
            if (count != null) {
                int __value = count;
                serializedSize +=
                        OutputWriter.computeRawVarint32Size(16) +
                                (__value >= 0
                                        ? OutputWriter.computeRawVarint32Size(__value)
                                        : 10);
            }
            return serializedSize;
        }
        @Override public final Message2 mergeFrom(InputReader input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    // Fields missing from the input keep their current values, so merging into a
                    // filled Offset replaces only what is read.
                    case 0:
                        return this;

                    default: {
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                    }

                    case 8: {
                        index = input.readInt32();
                        break;
                    }

                    case 16: {
                        count = input.readInt32();
                        break;
                    }
                }

            }
        }
        @Override public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            // A full output buffer surfaces as OutputWriter.BufferOverflowException from the
            // writer calls, which this method passes on.
            if (index != null) {
                int __value = index;
                output.writeRawVarint32(8);
                if (__value >= 0) {
                    output.writeRawVarint32(__value);
                } else {
                    output.writeRawVarint64(__value);
                }
            }
            if (count != null) {
                int __value = count;
                output.writeRawVarint32(16);
                if (__value >= 0) {
                    output.writeRawVarint32(__value);
                } else {
                    output.writeRawVarint64(__value);
                }
            }
            super.writeTo(output);
        }
    }

}
