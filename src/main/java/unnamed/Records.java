/*
 * Defines five wire-format message classes as members of an interface, so each is implicitly
 * public and static. Each class converts between Java fields and protobuf-style tag/value bytes
 * through three overrides of ExtendableMessage: computeSerializedSize counts the bytes, mergeFrom
 * reads tags from an InputReader into fields, and writeTo emits set fields in ascending
 * field-number order through an OutputWriter. Fields are boxed, and null means absent, so only set
 * fields reach the output. Bundle2 embeds a Metrics and an IntValues. Record embeds a Bundle2, a
 * Sample and an Options, plus an enum-like int and a string. When a parent counts its own size, it
 * stores each embedded child's byte count in that child's cachedSize.
 */
package unnamed;

import unnamed.Samples.Sample;

/**
 * Nested message classes.
 */
public interface Records {
    /**
     * Holds eighteen optional int32 fields numbered 1 to 18, each carried as a varint with tag
     * number times eight. All eighteen are sized, parsed and written with the same pattern, so
     * changing the encoding of one field means changing it in all three methods.
     */
    final class Metrics extends ExtendableMessage<Metrics> {
        /**
         * Starts with no unknown field data and a cachedSize of -1. The -1 stays until an
         * enclosing message's size pass stores a real byte count here.
         */
        public Metrics() {

            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        // optional int32 value1
        private Integer value1 = null;

        // optional int32 value2
        private Integer value2 = null;

        // optional int32 value3
        private Integer value3 = null;

        // optional int32 value4
        private Integer value4 = null;

        // optional int32 value5
        private Integer value5 = null;

        // optional int32 value6
        private Integer value6 = null;

        // optional int32 value7
        private Integer value7 = null;

        // optional int32 value8
        private Integer value8 = null;

        // optional int32 value9
        private Integer value9 = null;

        // optional int32 value10
        private Integer value10 = null;

        // optional int32 value11
        private Integer value11 = null;

        // optional int32 value12
        private Integer value12 = null;

        // optional int32 value13
        private Integer value13 = null;

        // optional int32 value14
        private Integer value14 = null;

        // optional int32 value15
        private Integer value15 = null;

        // optional int32 value16
        private Integer value16 = null;

        // optional int32 value17
        private Integer value17 = null;

        // optional int32 value18
        private Integer value18 = null;

        /**
         * Adds, for each non-null field, the byte count of its tag plus its varint value to
         * whatever the superclass counts. The total has to equal what writeTo emits byte for byte,
         * because a parent uses it as this message's length prefix.
         */
        @Override
        protected final int computeSerializedSize() {

            // Begins from the superclass count, which covers data the superclass holds, so the
            // declared fields are added on top of it.
            int size = super.computeSerializedSize();
            // A null field adds nothing, so a message with no fields set costs only the superclass
            // count.
            if (value1 != null) {

                final int vv = value1;
                // Tag 8 is field 1 shifted left three bits with wire type 0 (varint); its varint
                // form takes one byte.
                final int tt = OutputWriter.computeRawVarint32Size(8);
                final int ss;
                // A non-negative value takes one to five varint bytes. For example, 300 needs two
                // bytes, so value1 = 300 adds 2 + 1 = 3 to the size.
                if (vv >= 0) {

                    ss = OutputWriter.computeRawVarint32Size(vv);
                } else {

                    // A negative int32 is encoded sign-extended to 64 bits, which always takes ten
                    // varint bytes; this matches the writeRawVarint64 branch in writeTo. For
                    // example, value1 = -1 adds 10 + 1 = 11.
                    ss = 10;
                }
                // Adds value bytes and tag bytes together; the two are computed separately because
                // the tag size grows with the field number.
                size += (ss + tt);
            }
            if (value2 != null) {

                final int vv = value2;
                // Tag 16 is field 2 with wire type 0, still one byte.
                final int tt = OutputWriter.computeRawVarint32Size(16);
                final int ss;
                if (vv >= 0) {

                    ss = OutputWriter.computeRawVarint32Size(vv);
                } else {

                    ss = 10;
                }
                size += (ss + tt);
            }
            if (value3 != null) {

                final int vv = value3;
                final int tt = OutputWriter.computeRawVarint32Size(24);
                final int ss;
                if (vv >= 0) {

                    ss = OutputWriter.computeRawVarint32Size(vv);
                } else {

                    ss = 10;
                }
                size += (ss + tt);
            }
            if (value4 != null) {

                final int vv = value4;
                final int tt = OutputWriter.computeRawVarint32Size(32);
                final int ss;
                if (vv >= 0) {

                    ss = OutputWriter.computeRawVarint32Size(vv);
                } else {

                    ss = 10;
                }
                size += (ss + tt);
            }
            if (value5 != null) {

                final int vv = value5;
                final int tt = OutputWriter.computeRawVarint32Size(40);
                final int ss;
                if (vv >= 0) {

                    ss = OutputWriter.computeRawVarint32Size(vv);
                } else {

                    ss = 10;
                }
                size += (ss + tt);
            }
            if (value6 != null) {

                final int vv = value6;
                final int tt = OutputWriter.computeRawVarint32Size(48);
                final int ss;
                if (vv >= 0) {

                    ss = OutputWriter.computeRawVarint32Size(vv);
                } else {

                    ss = 10;
                }
                size += (ss + tt);
            }
            if (value7 != null) {

                final int vv = value7;
                final int tt = OutputWriter.computeRawVarint32Size(56);
                final int ss;
                if (vv >= 0) {

                    ss = OutputWriter.computeRawVarint32Size(vv);
                } else {

                    ss = 10;
                }
                size += (ss + tt);
            }
            if (value8 != null) {

                final int vv = value8;
                // Tag 64 for field 8 still fits in one varint byte, since it is below 128.
                final int tt = OutputWriter.computeRawVarint32Size(64);
                final int ss;
                if (vv >= 0) {

                    ss = OutputWriter.computeRawVarint32Size(vv);
                } else {

                    ss = 10;
                }
                size += (ss + tt);
            }
            if (value9 != null) {

                final int vv = value9;
                final int tt = OutputWriter.computeRawVarint32Size(72);
                final int ss;
                if (vv >= 0) {

                    ss = OutputWriter.computeRawVarint32Size(vv);
                } else {

                    ss = 10;
                }
                size += (ss + tt);
            }
            if (value10 != null) {

                final int vv = value10;
                final int tt = OutputWriter.computeRawVarint32Size(80);
                final int ss;
                if (vv >= 0) {

                    ss = OutputWriter.computeRawVarint32Size(vv);
                } else {

                    ss = 10;
                }
                size += (ss + tt);
            }
            if (value11 != null) {

                final int vv = value11;
                final int tt = OutputWriter.computeRawVarint32Size(88);
                final int ss;
                if (vv >= 0) {

                    ss = OutputWriter.computeRawVarint32Size(vv);
                } else {

                    ss = 10;
                }
                size += (ss + tt);
            }
            if (value12 != null) {

                final int vv = value12;
                final int tt = OutputWriter.computeRawVarint32Size(96);
                final int ss;
                if (vv >= 0) {

                    ss = OutputWriter.computeRawVarint32Size(vv);
                } else {

                    ss = 10;
                }
                size += (ss + tt);
            }
            if (value13 != null) {

                final int vv = value13;
                final int tt = OutputWriter.computeRawVarint32Size(104);
                final int ss;
                if (vv >= 0) {

                    ss = OutputWriter.computeRawVarint32Size(vv);
                } else {

                    ss = 10;
                }
                size += (ss + tt);
            }
            if (value14 != null) {

                final int vv = value14;
                final int tt = OutputWriter.computeRawVarint32Size(112);
                final int ss;
                if (vv >= 0) {

                    ss = OutputWriter.computeRawVarint32Size(vv);
                } else {

                    ss = 10;
                }
                size += (ss + tt);
            }
            if (value15 != null) {

                final int vv = value15;
                final int tt = OutputWriter.computeRawVarint32Size(120);
                final int ss;
                if (vv >= 0) {

                    ss = OutputWriter.computeRawVarint32Size(vv);
                } else {

                    ss = 10;
                }
                size += (ss + tt);
            }
            if (value16 != null) {

                final int vv = value16;
                // Tag 128 for field 16 is the first that reaches 128, so its varint takes two
                // bytes. Fields 16 to 18 therefore cost one byte more than the others; value16 =
                // -1 adds 10 + 2 = 12.
                final int tt = OutputWriter.computeRawVarint32Size(128);
                final int ss;
                if (vv >= 0) {

                    ss = OutputWriter.computeRawVarint32Size(vv);
                } else {

                    ss = 10;
                }
                size += (ss + tt);
            }
            if (value17 != null) {

                final int vv = value17;
                final int tt = OutputWriter.computeRawVarint32Size(136);
                final int ss;
                if (vv >= 0) {

                    ss = OutputWriter.computeRawVarint32Size(vv);
                } else {

                    ss = 10;
                }
                size += (ss + tt);
            }
            if (value18 != null) {

                final int vv = value18;
                final int tt = OutputWriter.computeRawVarint32Size(144);
                final int ss;
                if (vv >= 0) {

                    ss = OutputWriter.computeRawVarint32Size(vv);
                } else {

                    ss = 10;
                }
                size += (ss + tt);
            }
            // With no fields set, this returns just the superclass count.
            return size;
        }

        /**
         * Reads tags until a terminating case and stores each recognised varint field. A repeated
         * field number simply overwrites the earlier value, so the last occurrence wins. Fields
         * absent from the input keep whatever they held before, so calling this on a used instance
         * merges rather than resets.
         */
        @Override
        public final Message2 mergeFrom(final InputReader reader2) {

            while (true) {

                // Each pass reads one tag and dispatches on its full value, field number and wire
                // type together.
                int tag = reader2.readTag();
                switch (tag) {
                    // Only the exact tag 8 (field 1, varint) reaches this branch. Field 1 arriving
                    // with another wire type, such as tag 10, goes to the default branch.
                    case 8: {

                        // The boxed result replaces any earlier value1.
                        value1 = reader2.readInt32();
                        continue;
                    }
                    case 16: {

                        value2 = reader2.readInt32();
                        continue;
                    }
                    case 24: {

                        value3 = reader2.readInt32();
                        continue;
                    }
                    case 32: {

                        value4 = reader2.readInt32();
                        continue;
                    }
                    case 40: {

                        value5 = reader2.readInt32();
                        continue;
                    }
                    case 48: {

                        value6 = reader2.readInt32();
                        continue;
                    }
                    case 56: {

                        value7 = reader2.readInt32();
                        continue;
                    }
                    case 64: {

                        value8 = reader2.readInt32();
                        continue;
                    }
                    case 72: {

                        value9 = reader2.readInt32();
                        continue;
                    }
                    case 80: {

                        value10 = reader2.readInt32();
                        continue;
                    }
                    case 88: {

                        value11 = reader2.readInt32();
                        continue;
                    }
                    case 96: {

                        value12 = reader2.readInt32();
                        continue;
                    }
                    case 104: {

                        value13 = reader2.readInt32();
                        continue;
                    }
                    case 112: {

                        value14 = reader2.readInt32();
                        continue;
                    }
                    case 120: {

                        value15 = reader2.readInt32();
                        continue;
                    }
                    // Tag 128 is field 16; higher field numbers need two-byte tags on the wire,
                    // but the switch compares the decoded int value.
                    case 128: {

                        value16 = reader2.readInt32();
                        continue;
                    }
                    case 136: {

                        value17 = reader2.readInt32();
                        continue;
                    }
                    case 144: {

                        value18 = reader2.readInt32();
                        continue;
                    }
                    // A tag of 0 names no field, since field number 0 is invalid, and ends parsing
                    // with the fields read so far.
                    case 0: {

                        return this;
                    }
                    // Tags this class does not declare go to the superclass. If storeUnknownField
                    // returns false, parsing stops and returns this message as filled so far;
                    // otherwise the loop reads the next tag.
                    default: {

                        if (!super.storeUnknownField(reader2, tag)) {

                            return this;
                        }
                        continue;
                    }
                }
            }
        }

        /**
         * Writes each non-null field as a raw tag varint followed by the value varint, in field
         * order 1 to 18, then lets the superclass write its part. The bytes produced must match
         * computeSerializedSize.
         */
        @Override
        public final void writeTo(final OutputWriter writer2) throws OutputWriter.BufferOverflowException {
            if (value1 != null) {

                final int vv = value1;
                // Writes the tag as a raw varint rather than through a field-number helper, so the
                // constant must already include the wire type bits.
                writer2.writeRawVarint32(8);
                if (vv >= 0) {

                    writer2.writeRawVarint32(vv);
                } else {

                    // The int is widened to long with its sign extended, producing the ten-byte
                    // form that computeSerializedSize counts for negatives.
                    writer2.writeRawVarint64(vv);
                }
                
            }
            if (value2 != null) {

                final int vv = value2;
                writer2.writeRawVarint32(16);
                if (vv >= 0) {

                    writer2.writeRawVarint32(vv);
                } else {

                    writer2.writeRawVarint64(vv);
                }
                
            }
            if (value3 != null) {

                final int vv = value3;
                writer2.writeRawVarint32(24);
                if (vv >= 0) {

                    writer2.writeRawVarint32(vv);
                } else {

                    writer2.writeRawVarint64(vv);
                }
                
            }
            if (value4 != null) {

                final int vv = value4;
                writer2.writeRawVarint32(32);
                if (vv >= 0) {

                    writer2.writeRawVarint32(vv);
                } else {

                    writer2.writeRawVarint64(vv);
                }
                
            }
            if (value5 != null) {

                final int vv = value5;
                writer2.writeRawVarint32(40);
                if (vv >= 0) {

                    writer2.writeRawVarint32(vv);
                } else {

                    writer2.writeRawVarint64(vv);
                }
                
            }
            if (value6 != null) {

                final int vv = value6;
                writer2.writeRawVarint32(48);
                if (vv >= 0) {

                    writer2.writeRawVarint32(vv);
                } else {

                    writer2.writeRawVarint64(vv);
                }
                
            }
            if (value7 != null) {

                final int vv = value7;
                writer2.writeRawVarint32(56);
                if (vv >= 0) {

                    writer2.writeRawVarint32(vv);
                } else {

                    writer2.writeRawVarint64(vv);
                }
                
            }
            if (value8 != null) {

                final int vv = value8;
                writer2.writeRawVarint32(64);
                if (vv >= 0) {

                    writer2.writeRawVarint32(vv);
                } else {

                    writer2.writeRawVarint64(vv);
                }
                
            }
            if (value9 != null) {

                final int vv = value9;
                writer2.writeRawVarint32(72);
                if (vv >= 0) {

                    writer2.writeRawVarint32(vv);
                } else {

                    writer2.writeRawVarint64(vv);
                }
                
            }
            if (value10 != null) {

                final int vv = value10;
                writer2.writeRawVarint32(80);
                if (vv >= 0) {

                    writer2.writeRawVarint32(vv);
                } else {

                    writer2.writeRawVarint64(vv);
                }
                
            }
            if (value11 != null) {

                final int vv = value11;
                writer2.writeRawVarint32(88);
                if (vv >= 0) {

                    writer2.writeRawVarint32(vv);
                } else {

                    writer2.writeRawVarint64(vv);
                }
                
            }
            if (value12 != null) {

                final int vv = value12;
                writer2.writeRawVarint32(96);
                if (vv >= 0) {

                    writer2.writeRawVarint32(vv);
                } else {

                    writer2.writeRawVarint64(vv);
                }
                
            }
            if (value13 != null) {

                final int vv = value13;
                writer2.writeRawVarint32(104);
                if (vv >= 0) {

                    writer2.writeRawVarint32(vv);
                } else {

                    writer2.writeRawVarint64(vv);
                }
                
            }
            if (value14 != null) {

                final int vv = value14;
                writer2.writeRawVarint32(112);
                if (vv >= 0) {

                    writer2.writeRawVarint32(vv);
                } else {

                    writer2.writeRawVarint64(vv);
                }
                
            }
            if (value15 != null) {

                final int vv = value15;
                writer2.writeRawVarint32(120);
                if (vv >= 0) {

                    writer2.writeRawVarint32(vv);
                } else {

                    writer2.writeRawVarint64(vv);
                }
                
            }
            if (value16 != null) {

                final int vv = value16;
                writer2.writeRawVarint32(128);
                if (vv >= 0) {

                    writer2.writeRawVarint32(vv);
                } else {

                    writer2.writeRawVarint64(vv);
                }
                
            }
            if (value17 != null) {

                final int vv = value17;
                writer2.writeRawVarint32(136);
                if (vv >= 0) {

                    writer2.writeRawVarint32(vv);
                } else {

                    writer2.writeRawVarint64(vv);
                }
                
            }
            if (value18 != null) {

                final int vv = value18;
                // Field 18 uses tag 144, which like 128 and 136 takes two bytes.
                writer2.writeRawVarint32(144);
                if (vv >= 0) {

                    writer2.writeRawVarint32(vv);
                } else {

                    writer2.writeRawVarint64(vv);
                }
                
            }
            // Superclass data is appended after all declared fields.
            super.writeTo(writer2);
        }
    }

    /**
     * Holds a single optional bool, written as field 1 with varint wire type.
     */
    final class Options extends ExtendableMessage<Options> {
        public Options() {

            // Same initial state as the other classes: no unknown field data and a size of -1
            // until a parent's size pass fills it in.
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        // bool enabled
        private Boolean enabled = null;

        /**
         * Counts the bool field as a one-byte value plus its tag, on top of the superclass count.
         */
        @Override
        protected final int computeSerializedSize() {

            int size = super.computeSerializedSize();
            if (enabled != null) {

                final Boolean value = enabled;
                value.booleanValue();
                // A bool always takes one value byte, so a set field adds 1 + 1 = 2 bytes
                // regardless of true or false.
                size += (1 + OutputWriter.computeRawVarint32Size(8));
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(final InputReader reader2) {

            while (true) {

                int tag = reader2.readTag();
                switch (tag) {
                    case 8: {

                        // Any nonzero int32 read here becomes true, and only 0 becomes false.
                        boolean value = (reader2.readInt32() != 0);
                        enabled = value;
                        continue;
                    }
                    case 0: {

                        return this;
                    }
                    default: {

                        if (!super.storeUnknownField(reader2, tag)) {

                            return this;
                        }
                        continue;
                    }
                }
            }
        }

        @Override
        public final void writeTo(final OutputWriter writer2) throws OutputWriter.BufferOverflowException {
            if (enabled != null) {

                final boolean value = enabled;
                // writeBool is given field number 1, so it emits the same tag 8 that
                // computeSerializedSize counts and mergeFrom matches.
                writer2.writeBool(1, value);
            }
            super.writeTo(writer2);
        }
    }

    /**
     * Holds three optional int32 fields numbered 1 to 3, encoded exactly like the first three
     * fields of Metrics.
     */
    final class IntValues extends ExtendableMessage<IntValues> {
        public IntValues() {

            this.unknownFieldData = null;
            // A cachedSize of -1 marks that no parent has recorded this message's size yet.
            this.cachedSize = -1;
        }

        // optional int32 first
        private Integer first = null;

        // optional int32 second
        private Integer second = null;

        // optional int32 third
        private Integer third = null;

        /**
         * Sums tag and varint bytes for each set field. With first = 5 and second = -2 set, it
         * gives (1 + 1) + (1 + 10) = 13 plus the superclass count.
         */
        @Override
        protected final int computeSerializedSize() {

            int size = super.computeSerializedSize();
            if (first != null) {

                final int vv = first;
                final int tt = OutputWriter.computeRawVarint32Size(8);
                final int ss;
                if (vv >= 0) {

                    ss = OutputWriter.computeRawVarint32Size(vv);
                } else {

                    // Negative values are counted at ten bytes, matching the writeRawVarint64
                    // branch in writeTo.
                    ss = 10;
                }
                size += (ss + tt);
            }
            if (second != null) {

                final int vv = second;
                final int tt = OutputWriter.computeRawVarint32Size(16);
                final int ss;
                if (vv >= 0) {

                    ss = OutputWriter.computeRawVarint32Size(vv);
                } else {

                    ss = 10;
                }
                size += (ss + tt);
            }
            if (third != null) {

                final int vv = third;
                final int tt = OutputWriter.computeRawVarint32Size(24);
                final int ss;
                if (vv >= 0) {

                    ss = OutputWriter.computeRawVarint32Size(vv);
                } else {

                    ss = 10;
                }
                size += (ss + tt);
            }
            return size;
        }

        /**
         * Parses tags 8, 16 and 24 into the three fields, with the last occurrence winning. Tag 0
         * or a false result from storeUnknownField ends the loop.
         */
        @Override
        public final Message2 mergeFrom(final InputReader reader2) {

            while (true) {

                int tag = reader2.readTag();
                switch (tag) {
                    case 8: {

                        first = reader2.readInt32();
                        continue;
                    }
                    case 16: {

                        second = reader2.readInt32();
                        continue;
                    }
                    case 24: {

                        third = reader2.readInt32();
                        continue;
                    }
                    case 0: {

                        return this;
                    }
                    default: {

                        if (!super.storeUnknownField(reader2, tag)) {

                            return this;
                        }
                        continue;
                    }
                }
            }
        }

        /**
         * Writes the set fields in order 1 to 3 as raw tag and value varints, then the superclass
         * part.
         */
        @Override
        public final void writeTo(final OutputWriter writer2) throws OutputWriter.BufferOverflowException {
            if (first != null) {

                final int vv = first;
                writer2.writeRawVarint32(8);
                if (vv >= 0) {

                    writer2.writeRawVarint32(vv);
                } else {

                    writer2.writeRawVarint64(vv);
                }
                
            }
            if (second != null) {

                final int vv = second;
                writer2.writeRawVarint32(16);
                if (vv >= 0) {

                    writer2.writeRawVarint32(vv);
                } else {

                    writer2.writeRawVarint64(vv);
                }
                
            }
            if (third != null) {

                final int vv = third;
                writer2.writeRawVarint32(24);
                if (vv >= 0) {

                    writer2.writeRawVarint32(vv);
                } else {

                    // Negative values go out sign-extended as ten bytes.
                    writer2.writeRawVarint64(vv);
                }
                
            }
            super.writeTo(writer2);
        }
    }

    /**
     * Holds two optional embedded messages: a Metrics as field 1 and an IntValues as field 2, each
     * encoded length-delimited (wire type 2).
     */
    final class Bundle2 extends ExtendableMessage<Bundle2> {
        public Bundle2() {

            this.unknownFieldData = null;
            // The size marker starts at -1 here too, since Bundle2 is itself embedded in Record.
            this.cachedSize = -1;
        }

        // optional Metrics detail = 1
        private Metrics detail = null;

        // optional IntValues summary = 2
        private IntValues summary = null;

        /**
         * For each present child, adds the tag bytes, the varint length prefix and the child's own
         * serialized size.
         */
        @Override
        protected final int computeSerializedSize() {

            int size = super.computeSerializedSize();
            if (detail != null) {

                final Message2 value = detail;
                // The argument 8 yields 1, the byte count of this field's one-byte tag.
                final int t = OutputWriter.computeRawVarint32Size(8);
                // Recomputes the child's size recursively through the child's own override, so a
                // deep tree is counted in one pass from the top.
                final int ss = value.computeSerializedSize();
                // Stores the child's byte count on the child itself, so the length written before
                // its body is the one counted here.
                value.cachedSize = ss;
                // For example, a detail whose fields serialize to 3 bytes adds 3 + (1 + 1) = 5. A
                // present but empty child still adds 2 bytes, a tag and a zero length.
                size += (ss + (t + OutputWriter.computeRawVarint32Size(ss)));
            }
            if (summary != null) {

                final Message2 value = summary;
                final int t = OutputWriter.computeRawVarint32Size(16);
                final int ss = value.computeSerializedSize();
                value.cachedSize = ss;
                size += (ss + (t + OutputWriter.computeRawVarint32Size(ss)));
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(final InputReader reader2) {

            while (true) {

                int tag = reader2.readTag();
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2 (length-delimited), as nested messages
                    // are carried.
                    case 10: {

                        // The child is created only when first seen. A later occurrence of the
                        // same field is read into this same object instead of replacing it.
                        if (detail == null) {

                            detail = new Metrics();
                        }
                        final Metrics value = detail;
                        // readMessage is handed the target instance and fills it from the
                        // length-delimited bytes that follow the tag.
                        reader2.readMessage(value);
                        continue;
                    }
                    // Tag 18 is field 2, length-delimited, holding the IntValues.
                    case 18: {

                        if (summary == null) {

                            summary = new IntValues();
                        }
                        final IntValues value = summary;
                        reader2.readMessage(value);
                        continue;
                    }
                    case 0: {

                        return this;
                    }
                    // Unrecognised tags are handed to the superclass; a false result ends parsing
                    // early.
                    default: {

                        if (!super.storeUnknownField(reader2, tag)) {

                            return this;
                        }
                        continue;
                    }
                }
            }
        }

        /**
         * Writes detail as field 1 and summary as field 2 through writeMessage, then the
         * superclass part.
         */
        @Override
        public final void writeTo(final OutputWriter writer2) throws OutputWriter.BufferOverflowException {
            if (detail != null) {

                final Message2 value = detail;
                writer2.writeMessage(1, value);
            }
            if (summary != null) {

                final Message2 value = summary;
                writer2.writeMessage(2, value);
            }
            super.writeTo(writer2);
        }
    }

    /**
     * Top-level record holding three embedded messages (fields 1, 2 and 4), an enum-like int
     * restricted to 0 to 5 (field 3) and a string (field 5).
     */
    final class Record extends ExtendableMessage<Record> {
        public Record() {

            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        // optional Bundle2 header = 1
        private Bundle2 header = null;

        // optional Sample entries = 2
        private Sample entries = null;

        // optional enum mode = 3, values 0..5
        private Integer mode = null;

        // optional Options extra = 4
        private Options extra = null;

        // optional string label = 5
        private String label = null;

        /**
         * Adds length-delimited sizes for the three embedded messages and the string, and a varint
         * size for mode, on top of the superclass count.
         */
        @Override
        protected final int computeSerializedSize() {

            int size = super.computeSerializedSize();
            if (header != null) {

                final Message2 value = header;
                final int t = OutputWriter.computeRawVarint32Size(8);
                final int ss = value.computeSerializedSize();
                // As in Bundle2, the child's size is stored on the child, so each nested level's
                // length prefix is settled in this one pass.
                value.cachedSize = ss;
                size += (ss + (t + OutputWriter.computeRawVarint32Size(ss)));
            }
            if (entries != null) {

                final Message2 value = entries;
                final int t = OutputWriter.computeRawVarint32Size(16);
                final int ss = value.computeSerializedSize();
                value.cachedSize = ss;
                size += (ss + (t + OutputWriter.computeRawVarint32Size(ss)));
            }
            if (mode != null) {

                final int vv = mode;
                final int tt = OutputWriter.computeRawVarint32Size(24);
                final int ss;
                if (vv >= 0) {

                    // Accepted mode values 0 to 5 each take one varint byte, so a set mode
                    // normally adds 2 bytes.
                    ss = OutputWriter.computeRawVarint32Size(vv);
                } else {

                    ss = 10;
                }
                size += (ss + tt);
            }
            if (extra != null) {

                final Message2 value = extra;
                // The argument 32 gives the one-byte tag size used for field 4.
                final int t = OutputWriter.computeRawVarint32Size(32);
                final int ss = value.computeSerializedSize();
                value.cachedSize = ss;
                size += (ss + (t + OutputWriter.computeRawVarint32Size(ss)));
            }
            if (label != null) {

                final String value = label;
                final int t = OutputWriter.computeRawVarint32Size(40);
                // The string is measured by its encoded byte length from encodedLength, which is
                // the number that serves as the length prefix.
                final int s = OutputWriter.encodedLength(value);
                // For example, label "abc" adds 3 + (1 + 1) = 5 bytes.
                size += (s + (t + OutputWriter.computeRawVarint32Size(s)));
            }
            return size;
        }

        /**
         * Reads tags until tag 0 or a refused unknown field. Embedded messages are created on
         * first sight and reused afterwards, and scalar and string fields are overwritten by later
         * occurrences. Out-of-range mode values are diverted to the superclass.
         */
        @Override
        public final Message2 mergeFrom(final InputReader reader2) {
            int tag;

            while (true) {

                tag = reader2.readTag();
                switch (tag) {
                    case 10: {

                        if (header == null) {

                            // Created lazily, so header stays null unless field 1 actually appears
                            // in the input.
                            header = new Bundle2();
                        }
                        final Bundle2 value = header;
                        reader2.readMessage(value);
                        continue;
                    }
                    case 18: {

                        if (entries == null) {

                            // Sample is read through the same readMessage call as the nested types
                            // declared in this interface.
                            entries = new Sample();
                        }
                        final Sample value = entries;
                        reader2.readMessage(value);
                        continue;
                    }
                    // Tag 24 is field 3 as a varint, carrying the mode.
                    case 24: {

                        // Records the value's start, relative to bufferStart, before readInt32
                        // moves past it, so the value bytes can be re-read if the number turns out
                        // to be out of range.
                        final int offset = (reader2.bufferPos - reader2.bufferStart);
                        final int modeValue = reader2.readInt32();
                        // Only values 0 to 5 are accepted as a mode.
                        switch (modeValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5: {

                                mode = modeValue;
                                // This continue applies to the enclosing while loop. Because the
                                // outer case has no break, removing both continues would let
                                // control fall through into the tag-34 branch.
                                continue;
                            }
                            // For example, a value of 7 leaves mode as it was, null or an earlier
                            // accepted value.
                            default: {

                                // unknown enum value: rewind and keep it as an unknown field
                                reader2.rewindToPositionAndTag(offset, reader2.lastTag);
                                // The result of storeUnknownField is not checked here, so parsing
                                // moves on to the next tag either way.
                                super.storeUnknownField(reader2, tag);
                                continue;
                            }
                        }
                    }
                    // Tag 34 is field 4, length-delimited, holding the Options.
                    case 34: {

                        if (extra == null) {

                            extra = new Options();
                        }
                        final Options value = extra;
                        reader2.readMessage(value);
                        continue;
                    }
                    // Tag 42 is field 5, length-delimited. The decoded string replaces any earlier
                    // label.
                    case 42: {

                        label = reader2.readString();
                        continue;
                    }
                    case 0: {

                        return this;
                    }
                    default: {

                        if (!super.storeUnknownField(reader2, tag)) {

                            return this;
                        }
                        continue;
                    }
                }
            }
        }

        /**
         * Writes fields in order 1 to 5: the three embedded messages through writeMessage, mode as
         * raw tag and value varints, and label through writeString, then the superclass part.
         */
        @Override
        public final void writeTo(final OutputWriter writer2) throws OutputWriter.BufferOverflowException {
            if (header != null) {

                final Message2 value = header;
                writer2.writeMessage(1, value);
            }
            if (entries != null) {

                final Message2 value = entries;
                writer2.writeMessage(2, value);
            }
            if (mode != null) {

                final int vv = mode;
                // Tag 24 is written raw, so it already includes field number 3 and the varint wire
                // type.
                writer2.writeRawVarint32(24);
                if (vv >= 0) {

                    writer2.writeRawVarint32(vv);
                } else {

                    // A negative mode is only possible if one was set directly, since mergeFrom
                    // stores only 0 to 5; it would be written in the ten-byte form that
                    // computeSerializedSize counts.
                    writer2.writeRawVarint64(vv);
                }
                
            }
            if (extra != null) {

                final Message2 value = extra;
                writer2.writeMessage(4, value);
            }
            if (label != null) {

                final String value = label;
                // writeString emits tag 42, then the length and the bytes counted by
                // encodedLength.
                writer2.writeString(5, value);
            }
            // Superclass data goes after field 5.
            super.writeTo(writer2);
        }
    }
}
