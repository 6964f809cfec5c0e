/*
 * Holds two optional sub-messages, each a set of nullable scalar fields, and converts them to and
 * from a tagged varint wire form where each tag is the field number times eight plus a wire type.
 * In every class, computeSerializedSize adds up tag and value bytes, writeTo emits the same fields
 * in the same ascending-tag order, and mergeFrom reads tags in a loop, assigning known fields and
 * passing anything else to storeUnknownField. Bundle2 nests Settings and Options as
 * length-prefixed bodies. It writes each length from the child's cachedSize, which its own size
 * pass fills in. Fields left null, and arrays left empty, are neither counted nor written.
 */
package unnamed;

/**
 * Top-level message: settings travels under tag 10 and options under tag 18, each as a
 * length-delimited body, and both stay null until set or until their tag is read.
 */
public final class Bundle2 extends ExtendableMessage<Bundle2> {
    /**
     * Flat message of ten optional fields; kind and ids accept only values 0 through 24 on read,
     * while the other integers and the booleans take whatever value arrives.
     */
    public static final class Settings extends ExtendableMessage<Settings> {
        /**
         * Null means absent, so nothing is counted or written for it; a set value goes out as a
         * varint under tag 8.
         */
        private Integer kind = null;

        /**
         * Starts as the FieldUtil empty array, so a fresh instance holds no ids; reads add to it,
         * and writeTo emits each element under its own tag 16 rather than as one packed block.
         */
        private int[] ids = FieldUtil.EMPTY_INT_ARRAY;

        /**
         * Booleans go out as a single 0 or 1 byte; on read any nonzero varint becomes true.
         */
        private Boolean urgent = null;

        private Boolean done = null;

        /**
         * count, startIndex, endIndex and offset are plain varints with no range check on read.
         */
        private Integer count = null;

        private Boolean flagged = null;

        private Integer startIndex = null;

        private Integer endIndex = null;

        private Integer offset = null;

        private Boolean ready = null;

        /**
         * A cachedSize of -1 marks the size as not yet computed, which is the case Bundle2.writeTo
         * tests for before writing the length prefix.
         */
        public Settings() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            // Starts from the base-class size so the bytes that super.writeTo adds after the known
            // fields are included in the total.
            int size = super.computeSerializedSize();
            if (this.kind != null) {
                int value = this.kind;
                size += OutputWriter.computeRawVarint32Size(8);
                // A negative int is written as a sign-extended 64-bit varint, which takes 10
                // bytes; kind = -1 costs 1 tag byte plus 10, while kind = 5 costs 1 plus 1.
                size += value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
            }
            if (this.ids != null && this.ids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.ids.length; i++) {
                    int value = this.ids[i];
                    // Each element follows the same negative rule as kind, matching the varint64
                    // branch that writeTo takes for negatives.
                    dataSize += (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
                }
                size += dataSize;
                // One tag byte per element, since tag 16 fits in a single varint byte; ids = {1,
                // 300} gives 1 + 2 data bytes plus 2 tag bytes, 5 in all.
                size += 1 * this.ids.length;
            }
            if (this.urgent != null) {
                // A boolean's value is one byte, added to the one-byte tag.
                size += 1;
                size += OutputWriter.computeRawVarint32Size(24);
            }
            if (this.done != null) {
                size += 1;
                size += OutputWriter.computeRawVarint32Size(32);
            }
            if (this.count != null) {
                int value = this.count;
                size += OutputWriter.computeRawVarint32Size(40);
                // The value size comes straight from computeRawVarint32Size, the counterpart of
                // the writeRawVarint32 call writeTo makes for this field.
                size += OutputWriter.computeRawVarint32Size(value);
            }
            if (this.flagged != null) {
                size += 1;
                size += OutputWriter.computeRawVarint32Size(48);
            }
            if (this.startIndex != null) {
                int value = this.startIndex;
                size += OutputWriter.computeRawVarint32Size(56);
                size += OutputWriter.computeRawVarint32Size(value);
            }
            if (this.endIndex != null) {
                int value = this.endIndex;
                size += OutputWriter.computeRawVarint32Size(64);
                size += OutputWriter.computeRawVarint32Size(value);
            }
            if (this.offset != null) {
                int value = this.offset;
                size += OutputWriter.computeRawVarint32Size(72);
                size += OutputWriter.computeRawVarint32Size(value);
            }
            if (this.ready != null) {
                size += 1;
                size += OutputWriter.computeRawVarint32Size(80);
            }
            return size;
        }

        /**
         * Reads tags until tag 0 or until storeUnknownField returns false, assigning each known
         * field. A scalar seen twice keeps its last value, while ids grows with each occurrence.
         * Calling it on an instance that already holds data therefore merges into that data rather
         * than resetting it.
         */
        @Override
        public final Message2 mergeFrom(InputReader input) throws ParseException2 {
            for (; ; ) {
                int tag = input.readTag();
                switch(tag) {
                    // Tag 0 ends the message, and the instance is returned with everything read so
                    // far.
                    case 0:
                        {
                            return this;
                        }
                    case 8:
                        {
                            // The position is saved before the value so that a value outside 0 to
                            // 24 can be rewound and kept as unknown-field data instead of being
                            // assigned.
                            int offset = input.bufferPos - input.bufferStart;
                            int value = input.readInt32();
                            switch(value) {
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
                                    {
                                        this.kind = value;
                                        continue;
                                    }
                            }
                            // Reached only for out-of-range values: the reader is sent back to the
                            // saved offset with the same last tag, and storeUnknownField records
                            // it; kind keeps its earlier value, so reading 30 after 3 leaves kind
                            // at 3.
                            input.rewindToPositionAndTag(offset, input.lastTag);
                            storeUnknownField(input, tag);
                            continue;
                        }
                    case 16:
                        {
                            // Unpacked repeated form: FieldUtil gives how many tag-16 elements to
                            // expect, and the temporary array is sized for all of them even though
                            // some may be rejected.
                            int repeatedIndex = FieldUtil.getRepeatedFieldArrayLength(input, 16);
                            int[] values = new int[repeatedIndex];
                            int index = 0;
                            for (int i = 0; i < repeatedIndex; i++) {
                                // The first element's tag was already read by the outer loop, so a
                                // tag is read only before each later element.
                                if (i != 0) {
                                    input.readTag();
                                }
                                int offset = input.bufferPos - input.bufferStart;
                                int value = input.readInt32();
                                switch(value) {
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
                                        {
                                            // index counts accepted values only, so it can end
                                            // below repeatedIndex when some values fall outside 0
                                            // to 24.
                                            values[index++] = value;
                                            continue;
                                        }
                                }
                                input.rewindToPositionAndTag(offset, input.lastTag);
                                // The rejected element is handed on under the same tag, and the
                                // loop moves to the next element without advancing index.
                                storeUnknownField(input, tag);
                            }
                            // When every value was rejected, ids is left as it was.
                            if (index != 0) {
                                int j = this.ids == null ? 0 : this.ids.length;
                                // The temporary array becomes ids directly only when ids was empty
                                // and no slot went unused. Otherwise a new array of old length
                                // plus accepted count is built: with ids {3} and elements 5 and
                                // 30, values is {5, 0} with index 1, giving ids {3, 5}, and 30
                                // kept as unknown data.
                                if (j == 0 && index == values.length) {
                                    this.ids = values;
                                } else {
                                    int[] newValues = new int[j + index];
                                    if (j != 0) {
                                        System.arraycopy(this.ids, 0, newValues, 0, j);
                                    }
                                    System.arraycopy(values, 0, newValues, j, index);
                                    this.ids = newValues;
                                }
                            }
                            continue;
                        }
                    case 18:
                        {
                            // Packed form under tag 18: a length prefix bounds a run of varints,
                            // and pushLimit returns the limit that was in force before, which is
                            // kept in length so it can be put back after the run.
                            int length = input.pushLimit(input.readInt32());
                            int offset = input.bufferPos - input.bufferStart;
                            // The first pass only counts accepted values. A currentLimit of
                            // Integer.MAX_VALUE makes the remaining-bytes expression -1, so the
                            // loop body does not run.
                            int repeatedIndex = 0;
                            // loop while bytes remain before the current limit
                            while ((input.currentLimit == Integer.MAX_VALUE ? -1 : input.currentLimit - input.bufferPos) > 0) {
                                switch(input.readInt32()) {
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
                                        {
                                            repeatedIndex++;
                                            continue;
                                        }
                                }
                            }
                            // The second pass runs only if at least one value was accepted: it
                            // rewinds to the start of the run and fills a new array sized to the
                            // old ids plus the count, so no trimming is needed afterwards.
                            if (repeatedIndex != 0) {
                                input.rewindToPositionAndTag(offset, input.lastTag);
                                int index = this.ids == null ? 0 : this.ids.length;
                                int[] newValues = new int[repeatedIndex + index];
                                if (index != 0) {
                                    System.arraycopy(this.ids, 0, newValues, 0, index);
                                }
                                while ((input.currentLimit == Integer.MAX_VALUE ? -1 : input.currentLimit - input.bufferPos) > 0) {
                                    // The offset is refreshed for each value so that a rejected
                                    // one can be rewound on its own.
                                    offset = input.bufferPos - input.bufferStart;
                                    int value = input.readInt32();
                                    switch(value) {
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
                                            {
                                                newValues[index++] = value;
                                                continue;
                                            }
                                    }
                                    input.rewindToPositionAndTag(offset, input.lastTag);
                                    // Rejected packed values are passed on with tag 16, the
                                    // unpacked tag, not the packed tag 18.
                                    storeUnknownField(input, 16);
                                }
                                this.ids = newValues;
                            }
                            // Puts back the limit saved from pushLimit and has the reader
                            // recompute its buffer bounds, so parsing continues past the packed
                            // run in the enclosing message.
                            input.currentLimit = length;
                            input.recomputeBufferSizeAfterLimit();
                            continue;
                        }
                    case 24:
                        {
                            // Any nonzero varint reads as true; done, flagged and ready below use
                            // the same rule.
                            this.urgent = input.readInt32() != 0;
                            continue;
                        }
                    case 32:
                        {
                            this.done = input.readInt32() != 0;
                            continue;
                        }
                    case 40:
                        {
                            // No range check: any int32 is stored, negatives included.
                            this.count = input.readInt32();
                            continue;
                        }
                    case 48:
                        {
                            this.flagged = input.readInt32() != 0;
                            continue;
                        }
                    case 56:
                        {
                            this.startIndex = input.readInt32();
                            continue;
                        }
                    case 64:
                        {
                            this.endIndex = input.readInt32();
                            continue;
                        }
                    case 72:
                        {
                            this.offset = input.readInt32();
                            continue;
                        }
                    case 80:
                        {
                            this.ready = input.readInt32() != 0;
                            continue;
                        }
                    default:
                        {
                            // Tags this class does not handle go to the base class; a false return
                            // ends the merge and returns the instance as read so far.
                            if (!super.storeUnknownField(input, tag)) {
                                return this;
                            }
                            continue;
                        }
                }
            }
        }

        /**
         * Writes the same fields that computeSerializedSize counts, in ascending tag order, so the
         * returned size matches the bytes written; the base-class part follows the known fields.
         */
        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            if (this.kind != null) {
                int value = this.kind;
                output.writeRawVarint32(8);
                // Non-negative values use the 32-bit varint; negatives are widened to 64 bits, the
                // 10-byte case the size pass allows for.
                if (value >= 0) {
                    output.writeRawVarint32(value);
                } else {
                    output.writeRawVarint64(value);
                }
            }
            if (this.ids != null && this.ids.length > 0) {
                for (int i = 0; i < this.ids.length; i++) {
                    int value = this.ids[i];
                    // Every element carries its own tag, which is why the size pass adds one tag
                    // byte per element.
                    output.writeRawVarint32(16);
                    if (value >= 0) {
                        output.writeRawVarint32(value);
                    } else {
                        output.writeRawVarint64(value);
                    }
                }
            }
            if (this.urgent != null) {
                boolean value = this.urgent;
                output.writeRawVarint32(24);
                byte flag = (byte) (value ? 1 : 0);
                // The flag byte is put straight into the buffer, so the remaining space is checked
                // first and a full buffer is reported with its position and limit.
                if (!output.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                }
                output.buffer.put(flag);
            }
            if (this.done != null) {
                boolean value = this.done;
                output.writeRawVarint32(32);
                byte flag = (byte) (value ? 1 : 0);
                if (!output.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                }
                output.buffer.put(flag);
            }
            if (this.count != null) {
                int value = this.count;
                output.writeRawVarint32(40);
                output.writeRawVarint32(value);
            }
            if (this.flagged != null) {
                boolean value = this.flagged;
                output.writeRawVarint32(48);
                byte flag = (byte) (value ? 1 : 0);
                if (!output.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                }
                output.buffer.put(flag);
            }
            if (this.startIndex != null) {
                int value = this.startIndex;
                output.writeRawVarint32(56);
                output.writeRawVarint32(value);
            }
            if (this.endIndex != null) {
                int value = this.endIndex;
                output.writeRawVarint32(64);
                output.writeRawVarint32(value);
            }
            if (this.offset != null) {
                int value = this.offset;
                output.writeRawVarint32(72);
                output.writeRawVarint32(value);
            }
            if (this.ready != null) {
                boolean value = this.ready;
                output.writeRawVarint32(80);
                byte flag = (byte) (value ? 1 : 0);
                if (!output.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                }
                output.buffer.put(flag);
            }
            // Base-class data comes after all known fields, matching the base size counted at the
            // start of computeSerializedSize.
            super.writeTo(output);
        }
    }

    /**
     * Flat message of twelve optional fields laid out like Settings. mode and values accept only 0
     * through 6 on read. scale is a 32-bit float sent as four fixed bytes under tag 29.
     */
    public static final class Options extends ExtendableMessage<Options> {
        private Integer width = null;

        private Integer height = null;

        /**
         * Kept as a boxed Float; on the wire it is the raw IEEE 754 bit pattern, not a varint.
         */
        private Float scale = null;

        private Boolean enabled = null;

        private Integer mode = null;

        /**
         * Elements are checked against 0 to 6 on read; they are written unpacked under tag 48, and
         * read from either tag 48 or the packed tag 50.
         */
        private int[] values = FieldUtil.EMPTY_INT_ARRAY;

        private Boolean locked = null;

        private Boolean hidden = null;

        private Boolean pinned = null;

        private Boolean archived = null;

        private Boolean starred = null;

        private Integer limit = null;

        public Options() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.width != null) {
                int value = this.width;
                size += OutputWriter.computeRawVarint32Size(8);
                size += OutputWriter.computeRawVarint32Size(value);
            }
            if (this.height != null) {
                int value = this.height;
                size += OutputWriter.computeRawVarint32Size(16);
                size += OutputWriter.computeRawVarint32Size(value);
            }
            if (this.scale != null) {
                // Fixed four-byte value whatever the float holds, plus the one-byte tag, so any
                // set scale adds 5 bytes.
                size += 4;
                size += OutputWriter.computeRawVarint32Size(24);
            }
            if (this.enabled != null) {
                size += 1;
                size += OutputWriter.computeRawVarint32Size(32);
            }
            if (this.mode != null) {
                int value = this.mode;
                size += OutputWriter.computeRawVarint32Size(40);
                // mode follows the same rule as kind in Settings: a negative value costs 10 bytes.
                size += value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
            }
            if (this.values != null && this.values.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.values.length; i++) {
                    int value = this.values[i];
                    dataSize += (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
                }
                size += dataSize;
                // Tag 48 still fits one varint byte, so each element adds exactly one tag byte;
                // values = {0, 6, 6} adds 3 data and 3 tag bytes, 6 in all.
                size += 1 * this.values.length;
            }
            if (this.locked != null) {
                size += 1;
                size += OutputWriter.computeRawVarint32Size(56);
            }
            if (this.hidden != null) {
                size += 1;
                size += OutputWriter.computeRawVarint32Size(64);
            }
            if (this.pinned != null) {
                size += 1;
                size += OutputWriter.computeRawVarint32Size(72);
            }
            if (this.archived != null) {
                size += 1;
                size += OutputWriter.computeRawVarint32Size(80);
            }
            if (this.starred != null) {
                size += 1;
                size += OutputWriter.computeRawVarint32Size(88);
            }
            if (this.limit != null) {
                int value = this.limit;
                // Tag 96 is below 128, so its varint is a single byte.
                size += OutputWriter.computeRawVarint32Size(96);
                size += OutputWriter.computeRawVarint32Size(value);
            }
            return size;
        }

        /**
         * Same loop shape as Settings.mergeFrom: scalars keep the last value read, values
         * accumulates, and out-of-range mode or values entries are rewound and kept as unknown
         * data.
         */
        @Override
        public final Message2 mergeFrom(InputReader input) throws ParseException2 {
            for (; ; ) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        {
                            return this;
                        }
                    case 8:
                        {
                            this.width = input.readInt32();
                            continue;
                        }
                    case 16:
                        {
                            this.height = input.readInt32();
                            continue;
                        }
                    case 29:
                        {
                            // Reads four raw bytes and reinterprets them as float bits, the
                            // reverse of the floatToIntBits step in writeTo.
                            this.scale = Float.intBitsToFloat(input.readFixed32());
                            continue;
                        }
                    case 32:
                        {
                            this.enabled = input.readInt32() != 0;
                            continue;
                        }
                    case 40:
                        {
                            // The offset is saved before the value so that a mode outside 0 to 6
                            // can be replayed into unknown-field storage; reading mode = 9 leaves
                            // mode at its previous value.
                            int offset = input.bufferPos - input.bufferStart;
                            int value = input.readInt32();
                            switch(value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                    {
                                        this.mode = value;
                                        continue;
                                    }
                            }
                            input.rewindToPositionAndTag(offset, input.lastTag);
                            storeUnknownField(input, tag);
                            continue;
                        }
                    case 48:
                        {
                            // FieldUtil gives how many tag-48 elements to expect; the temporary
                            // array is sized for all of them, rejected ones included.
                            int repeatedIndex = FieldUtil.getRepeatedFieldArrayLength(input, 48);
                            int[] values = new int[repeatedIndex];
                            int index = 0;
                            for (int i = 0; i < repeatedIndex; i++) {
                                if (i != 0) {
                                    // The outer loop already consumed the first tag, so a tag is
                                    // skipped only before each later element.
                                    input.readTag();
                                }
                                int offset = input.bufferPos - input.bufferStart;
                                int value = input.readInt32();
                                switch(value) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                        {
                                            values[index++] = value;
                                            continue;
                                        }
                                }
                                input.rewindToPositionAndTag(offset, input.lastTag);
                                // A rejected element is passed on with its tag, and the loop
                                // continues without advancing index.
                                storeUnknownField(input, tag);
                            }
                            if (index != 0) {
                                int j = this.values == null ? 0 : this.values.length;
                                // With values empty and elements 1, 2, 3 all accepted, index
                                // equals the array length, so the temporary array is kept without
                                // copying.
                                if (j == 0 && index == values.length) {
                                    this.values = values;
                                } else {
                                    int[] newValues = new int[j + index];
                                    if (j != 0) {
                                        System.arraycopy(this.values, 0, newValues, 0, j);
                                    }
                                    System.arraycopy(values, 0, newValues, j, index);
                                    this.values = newValues;
                                }
                            }
                            continue;
                        }
                    case 50:
                        {
                            // Packed run under tag 50, read in two passes as tag 18 is in
                            // Settings: accepted values are counted first, so the merged array is
                            // allocated once at its exact size.
                            int length = input.pushLimit(input.readInt32());
                            int offset = input.bufferPos - input.bufferStart;
                            int repeatedIndex = 0;
                            // loop while bytes remain before the current limit
                            while ((input.currentLimit == Integer.MAX_VALUE ? -1 : input.currentLimit - input.bufferPos) > 0) {
                                switch(input.readInt32()) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                        {
                                            repeatedIndex++;
                                            continue;
                                        }
                                }
                            }
                            if (repeatedIndex != 0) {
                                input.rewindToPositionAndTag(offset, input.lastTag);
                                int index = this.values == null ? 0 : this.values.length;
                                // Old values are copied to the front and new ones go after them;
                                // for old {4} and a run 1, 9, 2 the count is 2 and the result is
                                // {4, 1, 2}.
                                int[] newValues = new int[repeatedIndex + index];
                                if (index != 0) {
                                    System.arraycopy(this.values, 0, newValues, 0, index);
                                }
                                while ((input.currentLimit == Integer.MAX_VALUE ? -1 : input.currentLimit - input.bufferPos) > 0) {
                                    offset = input.bufferPos - input.bufferStart;
                                    int value = input.readInt32();
                                    switch(value) {
                                        case 0:
                                        case 1:
                                        case 2:
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                            {
                                                newValues[index++] = value;
                                                continue;
                                            }
                                    }
                                    input.rewindToPositionAndTag(offset, input.lastTag);
                                    // Rejected packed values are passed on with tag 48, the
                                    // unpacked tag, not 50.
                                    storeUnknownField(input, 48);
                                }
                                this.values = newValues;
                            }
                            // Puts back the enclosing limit saved from pushLimit so reading
                            // resumes after the packed run.
                            input.currentLimit = length;
                            input.recomputeBufferSizeAfterLimit();
                            continue;
                        }
                    case 56:
                        {
                            this.locked = input.readInt32() != 0;
                            continue;
                        }
                    case 64:
                        {
                            this.hidden = input.readInt32() != 0;
                            continue;
                        }
                    case 72:
                        {
                            this.pinned = input.readInt32() != 0;
                            continue;
                        }
                    case 80:
                        {
                            this.archived = input.readInt32() != 0;
                            continue;
                        }
                    case 88:
                        {
                            this.starred = input.readInt32() != 0;
                            continue;
                        }
                    case 96:
                        {
                            // No range check: any int32 is stored as limit.
                            this.limit = input.readInt32();
                            continue;
                        }
                    default:
                        {
                            // Tags this class does not handle go to the base class; a false return
                            // stops the merge.
                            if (!super.storeUnknownField(input, tag)) {
                                return this;
                            }
                            continue;
                        }
                }
            }
        }

        /**
         * Writes the fields counted by computeSerializedSize, in ascending tag order, then the
         * base-class part.
         */
        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            if (this.width != null) {
                int value = this.width;
                output.writeRawVarint32(8);
                output.writeRawVarint32(value);
            }
            if (this.height != null) {
                int value = this.height;
                output.writeRawVarint32(16);
                output.writeRawVarint32(value);
            }
            if (this.scale != null) {
                float value = this.scale;
                output.writeRawVarint32(29);
                int bits = Float.floatToIntBits(value);
                // putInt needs four bytes, so the check is for at least four remaining rather than
                // the one needed for a flag byte.
                if (output.buffer.remaining() < 4) {
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                }
                output.buffer.putInt(bits);
            }
            if (this.enabled != null) {
                boolean value = this.enabled;
                output.writeRawVarint32(32);
                byte flag = (byte) (value ? 1 : 0);
                if (!output.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                }
                output.buffer.put(flag);
            }
            if (this.mode != null) {
                int value = this.mode;
                output.writeRawVarint32(40);
                // Negative modes are widened to 64 bits, the 10-byte case counted in
                // computeSerializedSize.
                if (value >= 0) {
                    output.writeRawVarint32(value);
                } else {
                    output.writeRawVarint64(value);
                }
            }
            if (this.values != null && this.values.length > 0) {
                for (int i = 0; i < this.values.length; i++) {
                    int value = this.values[i];
                    // Each element gets its own tag 48, matching one tag byte per element in the
                    // size pass.
                    output.writeRawVarint32(48);
                    if (value >= 0) {
                        output.writeRawVarint32(value);
                    } else {
                        output.writeRawVarint64(value);
                    }
                }
            }
            if (this.locked != null) {
                boolean value = this.locked;
                output.writeRawVarint32(56);
                byte flag = (byte) (value ? 1 : 0);
                if (!output.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                }
                output.buffer.put(flag);
            }
            if (this.hidden != null) {
                boolean value = this.hidden;
                output.writeRawVarint32(64);
                byte flag = (byte) (value ? 1 : 0);
                if (!output.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                }
                output.buffer.put(flag);
            }
            if (this.pinned != null) {
                boolean value = this.pinned;
                output.writeRawVarint32(72);
                byte flag = (byte) (value ? 1 : 0);
                if (!output.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                }
                output.buffer.put(flag);
            }
            if (this.archived != null) {
                boolean value = this.archived;
                output.writeRawVarint32(80);
                byte flag = (byte) (value ? 1 : 0);
                if (!output.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                }
                output.buffer.put(flag);
            }
            if (this.starred != null) {
                boolean value = this.starred;
                output.writeRawVarint32(88);
                byte flag = (byte) (value ? 1 : 0);
                if (!output.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                }
                output.buffer.put(flag);
            }
            if (this.limit != null) {
                int value = this.limit;
                output.writeRawVarint32(96);
                output.writeRawVarint32(value);
            }
            // Base-class data is written last, after every known field.
            super.writeTo(output);
        }
    }

    /**
     * Null until set or until a tag-10 body is read; while null, nothing is counted or written for
     * it.
     */
    private Settings settings = null;

    private Options options = null;

    public Bundle2() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    /**
     * Counts each present child as tag, length varint and body. As a side effect it stores the
     * body size in the child's cachedSize, which writeTo then uses for the length prefix.
     */
    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.settings != null) {
            Message2 message = this.settings;
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int messageSize = message.computeSerializedSize();
            // Cached here so that a later writeTo writes the length without recomputing it; the
            // cached value only matches while the child's fields stay unchanged.
            message.cachedSize = messageSize;
            // A Settings body of 130 bytes costs 1 tag byte, 2 length bytes because 130 needs two
            // varint bytes, and 130 body bytes: 133 in all.
            size += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }
        if (this.options != null) {
            Message2 message = this.options;
            int tagSize = OutputWriter.computeRawVarint32Size(16);
            int messageSize = message.computeSerializedSize();
            message.cachedSize = messageSize;
            size += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }
        return size;
    }

    /**
     * Merges into existing children: a second tag-10 body is read into the same Settings instance,
     * so its ids grow and its scalars take the later values.
     */
    @Override
    public final Message2 mergeFrom(InputReader input) {
        for (; ; ) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    {
                        return this;
                    }
                case 10:
                    {
                        // Created on first use, so a message with no settings body keeps the field
                        // null and writes nothing for it.
                        if (this.settings == null) {
                            this.settings = new Settings();
                        }
                        // The length-prefixed body is handed to readMessage with this.settings as
                        // its target.
                        input.readMessage(this.settings);
                        continue;
                    }
                case 18:
                    {
                        // Same lazy creation for options, so repeated tag-18 bodies merge into one
                        // Options instance.
                        if (this.options == null) {
                            this.options = new Options();
                        }
                        input.readMessage(this.options);
                        continue;
                    }
                default:
                    {
                        // Tags other than 0, 10 and 18 go to the base class; a false return ends
                        // the merge.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
            }
        }
    }

    /**
     * Writes each present child as tag, length and body. The length must equal what the child's
     * writeTo then emits, which holds as long as cachedSize reflects the child's current fields.
     */
    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (this.settings != null) {
            Message2 message = this.settings;
            output.writeRawVarint32(10);
            // cachedSize is -1 until a size pass has run, so calling writeTo without a prior
            // computeSerializedSize still gets a correct length here.
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            // The length goes before the body so a reader can bound the nested parse.
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        if (this.options != null) {
            Message2 message = this.options;
            output.writeRawVarint32(18);
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        // Base-class data follows both children, matching the base size counted first in
        // computeSerializedSize.
        super.writeTo(output);
    }
}
