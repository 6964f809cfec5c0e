/*
 * Defines a message, Bundle2, that is sized, written and parsed in the protobuf wire format and
 * holds three optional sub-messages of int32 values. Each class follows the same cycle.
 * computeSerializedSize totals the bytes of every set field plus what the base class adds. writeTo
 * emits key then value for each set field in field-number order and ends with the base class's
 * data. mergeFrom loops over tags until it reads a 0 tag or the base class declines an unknown
 * tag. The parent stores each child's size in cachedSize while sizing, so writeTo can write the
 * length prefix without measuring the child twice.
 */
package unnamed;

public interface ProtoMessages {
    /**
     * Top-level message with three optional length-delimited sub-message fields, numbered 1 to 3;
     * a null field is absent and contributes no bytes.
     */
    final class Bundle2 extends ExtendableMessage<Bundle2> {
        public Bundle2() {
            this.unknownFieldData = null;
            // -1 marks the size as not yet computed; a parent's writeTo measures this message
            // again whenever it sees a negative value.
            this.cachedSize = -1;
        }
        
        /**
         * Each sub-message is created by mergeFrom on its first occurrence in the input and stays
         * null otherwise.
         */
        private Bundle2.Stats stats = null;
        private Bundle2.Limits limits = null;
        private Bundle2.Counters counters = null;
        
        @Override protected final int computeSerializedSize() {
            int __result = super.computeSerializedSize();
            if (this.stats != null) {
                Message2 message = this.stats;
                int tagSize = OutputWriter.computeRawVarint32Size(8);
                int size = message.computeSerializedSize();
                // Storing the child's size lets writeTo reuse it for the length prefix instead of
                // walking the child again, so the cached value must still match the child's
                // contents when writeTo runs.
                message.cachedSize = size;
                // Each embedded message costs key plus length varint plus payload; e.g. a 200-byte
                // child adds 1 + 2 + 200 = 203 bytes, since 200 needs two varint bytes.
                __result += (tagSize + (size + OutputWriter.computeRawVarint32Size(size)));
            }
            if (this.limits != null) {
                Message2 message = this.limits;
                int tagSize = OutputWriter.computeRawVarint32Size(16);
                int size = message.computeSerializedSize();
                message.cachedSize = size;
                __result += (tagSize + (size + OutputWriter.computeRawVarint32Size(size)));
            }
            if (this.counters != null) {
                Message2 message = this.counters;
                int tagSize = OutputWriter.computeRawVarint32Size(24);
                int size = message.computeSerializedSize();
                message.cachedSize = size;
                __result += (tagSize + (size + OutputWriter.computeRawVarint32Size(size)));
            }
            return __result;
        }
        
        /**
         * Writes set fields in ascending field order, each sub-message prefixed by its length so a
         * reader knows where it ends.
         */
        @Override public final void writeTo(final OutputWriter __writer) throws OutputWriter.BufferOverflowException {
            if (this.stats != null) {
                Message2 message = this.stats;
                // 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2.
                __writer.writeRawVarint32(10);
                int size = message.cachedSize;
                // A negative cachedSize means the child was never sized, so it is measured now and
                // cached for later writes.
                if (size < 0) {
                    size = message.computeSerializedSize();
                    message.cachedSize = size;
                }
                __writer.writeRawVarint32(size);
                // The child writes its own fields right after its length; the bytes it writes must
                // equal size, or the prefix misdescribes the payload.
                message.writeTo(__writer);
            }
            if (this.limits != null) {
                Message2 message = this.limits;
                // 18 = (2 << 3) | 2, the length-delimited key for field 2.
                __writer.writeRawVarint32(18);
                int size = message.cachedSize;
                if (size < 0) {
                    size = message.computeSerializedSize();
                    message.cachedSize = size;
                }
                __writer.writeRawVarint32(size);
                message.writeTo(__writer);
            }
            if (this.counters != null) {
                Message2 message = this.counters;
                // 26 = (3 << 3) | 2, the length-delimited key for field 3.
                __writer.writeRawVarint32(26);
                int size = message.cachedSize;
                if (size < 0) {
                    size = message.computeSerializedSize();
                    message.cachedSize = size;
                }
                __writer.writeRawVarint32(size);
                message.writeTo(__writer);
            }
            // The base-class data goes after the known fields, matching the base-class size that
            // computeSerializedSize counted first.
            super.writeTo(__writer);
        }
        
        /**
         * Merges input into this instance without clearing it, so fields already set keep their
         * values unless the input carries them again.
         */
        @Override public final Message2 mergeFrom(final InputReader __reader) {
            while (true) {
                int tag = __reader.readTag();
                switch (tag) {
                    // A tag of 0 ends parsing and returns the message as read so far.
                    case 0: return this;
                    case 10: {
                        // An existing sub-message is reused, so a field that appears twice has
                        // both occurrences merged into one object instead of the second replacing
                        // the first.
                        if (this.stats == null) {
                            this.stats = new Bundle2.Stats();
                        }
                        __reader.readMessage(this.stats);
                        break;
                    }
                    case 18: {
                        if (this.limits == null) {
                            this.limits = new Bundle2.Limits();
                        }
                        __reader.readMessage(this.limits);
                        break;
                    }
                    case 26: {
                        if (this.counters == null) {
                            this.counters = new Bundle2.Counters();
                        }
                        __reader.readMessage(this.counters);
                        break;
                    }
                    // Any other tag is handed to the base class; a false return stops parsing,
                    // otherwise control falls to the end of the switch and the loop reads the next
                    // tag.
                    default: {
                        if (!super.storeUnknownField(__reader, tag)) return this;
                    }
                }
            }
        }
    
        /**
         * Six optional int32 values, fields 1 to 6, each encoded as a varint after the key (n <<
         * 3), that is 8, 16, 24, 32, 40 or 48.
         */
        public static final class Stats extends ExtendableMessage<Stats> {
            public Stats() {
                this.unknownFieldData = null;
                this.cachedSize = -1;
            }
            
            /**
             * A null field is absent and is neither sized nor written; the boxed type is what lets
             * an explicit zero be told apart from an unset field.
             */
            private Integer reads = null;
            private Integer writes = null;
            private Integer deletes = null;
            private Integer updates = null;
            private Integer scans = null;
            private Integer flushes = null;
            
            /**
             * Mirrors writeTo field by field: any change to how a field is written must be matched
             * here, since a parent uses this total as the length prefix.
             */
            @Override protected final int computeSerializedSize() {
                int __result = super.computeSerializedSize();
                if (this.reads != null) {
                    int value = this.reads;
                    // A negative int32 is sign-extended to 64 bits and so always takes 10 varint
                    // bytes; e.g. reads = 300 costs 2 + 1 = 3 bytes, while reads = -1 costs 10 + 1
                    // = 11.
                    __result += ((value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + OutputWriter.computeRawVarint32Size(8));
                }
                if (this.writes != null) {
                    int value = this.writes;
                    __result += ((value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + OutputWriter.computeRawVarint32Size(16));
                }
                if (this.deletes != null) {
                    int value = this.deletes;
                    __result += ((value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + OutputWriter.computeRawVarint32Size(24));
                }
                if (this.updates != null) {
                    int value = this.updates;
                    __result += ((value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + OutputWriter.computeRawVarint32Size(32));
                }
                if (this.scans != null) {
                    int value = this.scans;
                    __result += ((value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + OutputWriter.computeRawVarint32Size(40));
                }
                if (this.flushes != null) {
                    int value = this.flushes;
                    __result += ((value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + OutputWriter.computeRawVarint32Size(48));
                }
                return __result;
            }
            
            /**
             * Writes only non-null fields, in field-number order, followed by the base-class data.
             */
            @Override public final void writeTo(final OutputWriter __writer) throws OutputWriter.BufferOverflowException {
                if (this.reads != null) {
                    int value = this.reads;
                    __writer.writeRawVarint32(8);
                    // Non-negative values use the 32-bit varint; negatives go through the 64-bit
                    // writer, so sign extension yields the 10 bytes that computeSerializedSize
                    // counted.
                    if (value >= 0) {
                        __writer.writeRawVarint32(value);
                    } else {
                        __writer.writeRawVarint64(value);
                    }
                }
                if (this.writes != null) {
                    int value = this.writes;
                    __writer.writeRawVarint32(16);
                    if (value >= 0) {
                        __writer.writeRawVarint32(value);
                    } else {
                        __writer.writeRawVarint64(value);
                    }
                }
                if (this.deletes != null) {
                    int value = this.deletes;
                    __writer.writeRawVarint32(24);
                    if (value >= 0) {
                        __writer.writeRawVarint32(value);
                    } else {
                        __writer.writeRawVarint64(value);
                    }
                }
                if (this.updates != null) {
                    int value = this.updates;
                    __writer.writeRawVarint32(32);
                    if (value >= 0) {
                        __writer.writeRawVarint32(value);
                    } else {
                        __writer.writeRawVarint64(value);
                    }
                }
                if (this.scans != null) {
                    int value = this.scans;
                    __writer.writeRawVarint32(40);
                    if (value >= 0) {
                        __writer.writeRawVarint32(value);
                    } else {
                        __writer.writeRawVarint64(value);
                    }
                }
                if (this.flushes != null) {
                    int value = this.flushes;
                    __writer.writeRawVarint32(48);
                    if (value >= 0) {
                        __writer.writeRawVarint32(value);
                    } else {
                        __writer.writeRawVarint64(value);
                    }
                }
                super.writeTo(__writer);
            }
            
            /**
             * Each recognised tag overwrites its field, so when a field repeats in the input the
             * last value wins.
             */
            @Override public final Message2 mergeFrom(final InputReader __reader) {
                int tag;
                while (true) {
                    tag = __reader.readTag();
                    switch (tag) {
                        case 0: return this;
                        case 8: {
                            // readInt32 reads a varint and keeps its low 32 bits, which recovers a
                            // negative value written as a 10-byte sign-extended varint.
                            this.reads = __reader.readInt32();
                            break;
                        }
                        case 16: {
                            this.writes = __reader.readInt32();
                            break;
                        }
                        case 24: {
                            this.deletes = __reader.readInt32();
                            break;
                        }
                        case 32: {
                            this.updates = __reader.readInt32();
                            break;
                        }
                        case 40: {
                            this.scans = __reader.readInt32();
                            break;
                        }
                        case 48: {
                            this.flushes = __reader.readInt32();
                            break;
                        }
                        default: {
                            if (!super.storeUnknownField(__reader, tag)) return this;
                        }
                    }
                }
            }
        }
    
        /**
         * Five optional int32 values, fields 1 to 5, laid out exactly like Stats: the key (n << 3)
         * followed by a varint value.
         */
        public static final class Limits extends ExtendableMessage<Limits> {
            public Limits() {
                this.unknownFieldData = null;
                this.cachedSize = -1;
            }
            
            private Integer maxEntries = null;
            private Integer maxBytes = null;
            private Integer maxAgeMillis = null;
            private Integer minFree = null;
            private Integer maxOpen = null;
            
            /**
             * Sizes each set field as one key byte plus its value varint, 10 bytes for negatives;
             * e.g. maxBytes = 1048576 needs 3 value bytes plus 1 key byte, 4 in all.
             */
            @Override protected final int computeSerializedSize() {
                int __result = super.computeSerializedSize();
                if (this.maxEntries != null) {
                    int value = this.maxEntries;
                    __result += ((value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + OutputWriter.computeRawVarint32Size(8));
                }
                if (this.maxBytes != null) {
                    int value = this.maxBytes;
                    __result += ((value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + OutputWriter.computeRawVarint32Size(16));
                }
                if (this.maxAgeMillis != null) {
                    int value = this.maxAgeMillis;
                    __result += ((value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + OutputWriter.computeRawVarint32Size(24));
                }
                if (this.minFree != null) {
                    int value = this.minFree;
                    __result += ((value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + OutputWriter.computeRawVarint32Size(32));
                }
                if (this.maxOpen != null) {
                    int value = this.maxOpen;
                    __result += ((value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + OutputWriter.computeRawVarint32Size(40));
                }
                return __result;
            }
            
            /**
             * Field order and negative-value handling match computeSerializedSize, which a parent
             * relies on for this message's length prefix.
             */
            @Override public final void writeTo(final OutputWriter __writer) throws OutputWriter.BufferOverflowException {
                if (this.maxEntries != null) {
                    int value = this.maxEntries;
                    __writer.writeRawVarint32(8);
                    if (value >= 0) {
                        __writer.writeRawVarint32(value);
                    } else {
                        __writer.writeRawVarint64(value);
                    }
                }
                if (this.maxBytes != null) {
                    int value = this.maxBytes;
                    __writer.writeRawVarint32(16);
                    if (value >= 0) {
                        __writer.writeRawVarint32(value);
                    } else {
                        __writer.writeRawVarint64(value);
                    }
                }
                if (this.maxAgeMillis != null) {
                    int value = this.maxAgeMillis;
                    __writer.writeRawVarint32(24);
                    if (value >= 0) {
                        __writer.writeRawVarint32(value);
                    } else {
                        __writer.writeRawVarint64(value);
                    }
                }
                if (this.minFree != null) {
                    int value = this.minFree;
                    __writer.writeRawVarint32(32);
                    if (value >= 0) {
                        __writer.writeRawVarint32(value);
                    } else {
                        __writer.writeRawVarint64(value);
                    }
                }
                if (this.maxOpen != null) {
                    int value = this.maxOpen;
                    __writer.writeRawVarint32(40);
                    if (value >= 0) {
                        __writer.writeRawVarint32(value);
                    } else {
                        __writer.writeRawVarint64(value);
                    }
                }
                super.writeTo(__writer);
            }
            
            /**
             * Tag 0 ends the loop, known tags overwrite their field, and any other tag goes to the
             * base class, whose false return stops parsing.
             */
            @Override public final Message2 mergeFrom(final InputReader __reader) {
                int tag;
                while (true) {
                    tag = __reader.readTag();
                    switch (tag) {
                        case 0: return this;
                        case 8: {
                            this.maxEntries = __reader.readInt32();
                            break;
                        }
                        case 16: {
                            this.maxBytes = __reader.readInt32();
                            break;
                        }
                        case 24: {
                            this.maxAgeMillis = __reader.readInt32();
                            break;
                        }
                        case 32: {
                            this.minFree = __reader.readInt32();
                            break;
                        }
                        case 40: {
                            this.maxOpen = __reader.readInt32();
                            break;
                        }
                        default: {
                            if (!super.storeUnknownField(__reader, tag)) return this;
                        }
                    }
                }
            }
        }
    
        /**
         * Four optional int32 values, fields 1 to 4, with the same varint layout as Stats and
         * Limits.
         */
        public static final class Counters extends ExtendableMessage<Counters> {
            public Counters() {
                this.unknownFieldData = null;
                this.cachedSize = -1;
            }
            
            private Integer hits = null;
            private Integer misses = null;
            private Integer evictions = null;
            private Integer bytes = null;
            
            /**
             * Each varint byte carries 7 bits, so hits = 127 costs 1 + 1 = 2 bytes but hits = 128
             * costs 2 + 1 = 3.
             */
            @Override protected final int computeSerializedSize() {
                int __result = super.computeSerializedSize();
                if (this.hits != null) {
                    int value = this.hits;
                    __result += ((value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + OutputWriter.computeRawVarint32Size(8));
                }
                if (this.misses != null) {
                    int value = this.misses;
                    __result += ((value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + OutputWriter.computeRawVarint32Size(16));
                }
                if (this.evictions != null) {
                    int value = this.evictions;
                    __result += ((value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + OutputWriter.computeRawVarint32Size(24));
                }
                if (this.bytes != null) {
                    int value = this.bytes;
                    __result += ((value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + OutputWriter.computeRawVarint32Size(32));
                }
                return __result;
            }
            
            /**
             * Emits key then value for each set field, and the base class writes last.
             */
            @Override public final void writeTo(final OutputWriter __writer) throws OutputWriter.BufferOverflowException {
                if (this.hits != null) {
                    int value = this.hits;
                    __writer.writeRawVarint32(8);
                    if (value >= 0) {
                        __writer.writeRawVarint32(value);
                    } else {
                        __writer.writeRawVarint64(value);
                    }
                }
                if (this.misses != null) {
                    int value = this.misses;
                    __writer.writeRawVarint32(16);
                    if (value >= 0) {
                        __writer.writeRawVarint32(value);
                    } else {
                        __writer.writeRawVarint64(value);
                    }
                }
                if (this.evictions != null) {
                    int value = this.evictions;
                    __writer.writeRawVarint32(24);
                    if (value >= 0) {
                        __writer.writeRawVarint32(value);
                    } else {
                        __writer.writeRawVarint64(value);
                    }
                }
                if (this.bytes != null) {
                    int value = this.bytes;
                    __writer.writeRawVarint32(32);
                    if (value >= 0) {
                        __writer.writeRawVarint32(value);
                    } else {
                        __writer.writeRawVarint64(value);
                    }
                }
                super.writeTo(__writer);
            }
            
            /**
             * Known tags replace their field; unrecognised ones are stored by the base class or,
             * when it declines, end parsing.
             */
            @Override public final Message2 mergeFrom(final InputReader __reader) {
                int tag;
                while (true) {
                    tag = __reader.readTag();
                    switch (tag) {
                        case 0: return this;
                        case 8: {
                            this.hits = __reader.readInt32();
                            break;
                        }
                        case 16: {
                            this.misses = __reader.readInt32();
                            break;
                        }
                        case 24: {
                            this.evictions = __reader.readInt32();
                            break;
                        }
                        case 32: {
                            this.bytes = __reader.readInt32();
                            break;
                        }
                        default: {
                            if (!super.storeUnknownField(__reader, tag)) return this;
                        }
                    }
                }
            }
        }
    }
}
