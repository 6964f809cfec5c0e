/*
 * Encodes and decodes a record batch message and its nested Option, Range2, Section2 and Detail
 * messages in the protocol buffers wire format, written out field by field. Each class has three
 * methods that work together. computeSerializedSize totals the bytes and stores each child's size
 * in its cachedSize. writeTo emits tag, length and body using that cached size, and mergeFrom
 * reads tags until tag 0, filling scalars and appending to arrays. Null scalars count as absent
 * and are skipped, while repeated fields default to a shared zero-length array, and tags the code
 * does not handle go to the superclass's storeUnknownField.
 */
package unnamed;

/**
 * Top-level message with field numbers 1 to 6, read from the tags as tag >> 3: enabled (bool),
 * priority (int32), sections, ranges, offset (int64) and options, the last three of the arrays
 * being repeated nested messages.
 */
public final class RecordBatch extends ExtendableMessage<RecordBatch> {

    /**
     * Boxed scalars use null for "not set": only non-null values are sized and written, and
     * mergeFrom overwrites them, so the last occurrence in the input wins.
     */
    private Boolean enabled = null;
    private Integer priority = null;
    /**
     * Repeated fields start as the shared zero-length array, so an empty batch writes nothing for
     * them; mergeFrom swaps in a longer copy rather than editing the array in place.
     */
    private Section2[] sections = Section2.emptyArray();
    private Range2[] ranges = Range2.emptyArray();
    private Long offset = null;
    private Option[] options = Option.emptyArray();

    /**
     * cachedSize starts at -1, which a parent's writeTo reads as "size not computed yet" and then
     * sizes this message itself.
     */
    public RecordBatch() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        // The superclass's share is counted first so the total also covers what super.writeTo
        // emits after the known fields.
        int size = super.computeSerializedSize();
        if (enabled != null) {
            boolean v = enabled;
            // Tag 8 is field 1 with wire type 0 (varint); a bool value always takes one byte,
            // hence the 1 added to the one-byte tag, 2 bytes in all, matching the single put in
            // writeTo.
            size += 1 + OutputWriter.computeRawVarint32Size(8);
        }
        if (priority != null) {
            // For example, priority 300 costs 1 tag byte plus 2 varint bytes, 3 in all, while
            // priority -1 costs 1 plus 10, 11 in all.
            int v = priority;
            // negative values are written as ten-byte varints
            size += OutputWriter.computeRawVarint32Size(16) + (v >= 0 ? OutputWriter.computeRawVarint32Size(v) : 10);
        }
        if (sections != null && sections.length > 0) {
            for (int i = 0; i < sections.length; i++) {
                Section2 v = sections[i];
                // Null slots are skipped here and in writeTo alike, so they leave no trace in the
                // output and the two methods stay in step.
                if (v != null) {
                    // Storing the child's size in its cachedSize lets writeTo emit the length
                    // prefix without sizing it again; the child must not change between the two
                    // calls or the prefix no longer matches its body.
                    int messageSize = v.computeSerializedSize();
                    v.cachedSize = messageSize;
                    // Tag 26 is field 3 with wire type 2; each element costs tag, length varint
                    // and body, e.g. a 200-byte section adds 1 + 2 + 200 = 203 bytes.
                    size += OutputWriter.computeRawVarint32Size(24) + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
                }
            }
        }
        if (ranges != null && ranges.length > 0) {
            for (int i = 0; i < ranges.length; i++) {
                Range2 v = ranges[i];
                if (v != null) {
                    int messageSize = v.computeSerializedSize();
                    v.cachedSize = messageSize;
                    // Tag 34 is field 4, wire type 2, sized the same way as sections.
                    size += OutputWriter.computeRawVarint32Size(32) + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
                }
            }
        }
        if (offset != null) {
            long v = offset;
            // Tag 40 is field 5; a negative offset costs the full ten-byte varint, since int64
            // values are written without zig-zag encoding.
            size += OutputWriter.computeRawVarint32Size(40) + OutputWriter.computeRawVarint64Size(v);
        }
        if (options != null && options.length > 0) {
            for (int i = 0; i < options.length; i++) {
                Option v = options[i];
                if (v != null) {
                    int messageSize = v.computeSerializedSize();
                    v.cachedSize = messageSize;
                    // Tag 50 is field 6, wire type 2, sized the same way as sections.
                    size += OutputWriter.computeRawVarint32Size(48) + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
                }
            }
        }
        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
        for (; ; ) {
            final int tag = input.readTag();
            switch (tag) {
                case 0: // End of message
                    return this;
                case 8: { // field enabled
                    // Any nonzero varint counts as true, so an input of 2 decodes as true and is
                    // written back as 1.
                    enabled = (input.readInt32() != 0);
                    continue;
                }
                case 16: { // field priority
                    priority = input.readInt32();
                    continue;
                }
                case 26: { // repeated field sections
                    // The loop below consumes one tag between elements and none after the last, so
                    // it relies on arrayLength being the number of consecutive entries carrying
                    // this same tag.
                    final int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, tag);
                    // i is the old length and the index of the first new slot; with 2 existing
                    // sections and arrayLength 3, newArray has 5 slots and slots 2, 3 and 4
                    // receive new messages.
                    final int i = sections == null ? 0 : sections.length;
                    Section2[] newArray = new Section2[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(sections, 0, newArray, 0, i);
                    }
                    // Every new element but the last is followed by reading the next tag, which
                    // belongs to the following element; in the example this happens after slots 2
                    // and 3.
                    for (int ii = i; ii < newArray.length - 1; ii++) {
                        newArray[ii] = new Section2();
                        input.readMessage(newArray[ii]);
                        input.readTag();
                    }
                    // The last element is read without consuming a tag, so the readTag at the top
                    // of the outer loop sees whichever field comes next.
                    newArray[i + arrayLength - 1] = new Section2();
                    input.readMessage(newArray[i + arrayLength - 1]);
                    // The field is replaced only after every element is read, so if a read ends in
                    // an exception the old array is still in place.
                    sections = newArray;
                    continue;
                }
                case 34: { // repeated field ranges
                    // Same append-and-read steps as sections, for field 4; existing ranges are
                    // copied into the front of the new array.
                    final int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, tag);
                    final int i = ranges == null ? 0 : ranges.length;
                    Range2[] newArray = new Range2[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(ranges, 0, newArray, 0, i);
                    }
                    for (int ii = i; ii < newArray.length - 1; ii++) {
                        newArray[ii] = new Range2();
                        input.readMessage(newArray[ii]);
                        input.readTag();
                    }
                    newArray[i + arrayLength - 1] = new Range2();
                    input.readMessage(newArray[i + arrayLength - 1]);
                    ranges = newArray;
                    continue;
                }
                case 40: { // field offset
                    offset = input.readInt64();
                    continue;
                }
                case 50: { // repeated field options
                    // Same append-and-read steps as sections, for field 6; existing options are
                    // copied into the front of the new array.
                    final int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, tag);
                    final int i = options == null ? 0 : options.length;
                    Option[] newArray = new Option[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(options, 0, newArray, 0, i);
                    }
                    for (int ii = i; ii < newArray.length - 1; ii++) {
                        newArray[ii] = new Option();
                        input.readMessage(newArray[ii]);
                        input.readTag();
                    }
                    newArray[i + arrayLength - 1] = new Option();
                    input.readMessage(newArray[i + arrayLength - 1]);
                    options = newArray;
                    continue;
                }
            }
            // Any other tag goes to the superclass; when it returns false, parsing stops and the
            // object is returned as it stands.
            if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (enabled != null) {
            boolean v = enabled;
            output.writeRawVarint32(8); // field enabled
            // The bool goes into the buffer as a raw byte; the remaining-space check throws
            // BufferOverflowException carrying the buffer's position and limit before the put is
            // attempted.
            final byte b = v ? (byte) 1 : (byte) 0;
            if (!output.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
            }
            output.buffer.put(b);
        }
        if (priority != null) {
            int v = priority;
            output.writeRawVarint32(16); // field priority
            // Non-negative ints take the 32-bit varint writer; negative ones are sign-extended and
            // written as a 64-bit varint of ten bytes, matching the 10 counted in
            // computeSerializedSize.
            if (v >= 0) {
                output.writeRawVarint32(v);
            } else {
                output.writeRawVarint64(v);
            }
        }
        if (sections != null && sections.length > 0) {
            for (int i = 0; i < sections.length; i++) {
                Section2 v = sections[i];
                if (v != null) {
                    output.writeRawVarint32(26); // array field sections
                    // A negative cachedSize means the size was never computed, as right after
                    // construction; sizing it here keeps the length prefix right when writeTo is
                    // called on its own.
                    if (v.cachedSize < 0) {
                        v.cachedSize = v.computeSerializedSize();
                    }
                    output.writeRawVarint32(v.cachedSize);
                    // The child's body follows its length prefix directly, so the prefix must
                    // equal exactly the bytes this call writes.
                    v.writeTo(output);
                }
            }
        }
        if (ranges != null && ranges.length > 0) {
            for (int i = 0; i < ranges.length; i++) {
                Range2 v = ranges[i];
                if (v != null) {
                    output.writeRawVarint32(34); // array field ranges
                    if (v.cachedSize < 0) {
                        v.cachedSize = v.computeSerializedSize();
                    }
                    output.writeRawVarint32(v.cachedSize);
                    v.writeTo(output);
                }
            }
        }
        if (offset != null) {
            long v = offset;
            output.writeRawVarint32(40); // field offset
            // offset is always written as a 64-bit varint, e.g. 5 takes one byte while -1 takes
            // ten.
            output.writeRawVarint64(v);
        }
        if (options != null && options.length > 0) {
            for (int i = 0; i < options.length; i++) {
                Option v = options[i];
                if (v != null) {
                    output.writeRawVarint32(50); // array field options
                    if (v.cachedSize < 0) {
                        v.cachedSize = v.computeSerializedSize();
                    }
                    output.writeRawVarint32(v.cachedSize);
                    v.writeTo(output);
                }
            }
        }
        // The superclass's data goes last, after every known field, matching its share counted
        // first in computeSerializedSize.
        super.writeTo(output);
    }

    /**
     * Nested message held in options, with field 1 kind, an int accepted on input only as 0 to 4,
     * and field 2 amount, an int64.
     */
    public static final class Option extends ExtendableMessage<Option> {

        /**
         * Holds the single zero-length array that emptyArray hands out; volatile so a thread that
         * sees it non-null also sees the finished array.
         */
        private static volatile Option[] emptyCache;
        private Integer kind = null;
        private Long amount = null;

        public Option() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * Double-checked lazy creation under the shared Internal2.LAZY_INIT_LOCK: the second null
         * check inside the lock keeps two threads that both saw null from each creating an array,
         * so every call returns the same instance.
         */
        public static Option[] emptyArray() {
            if (emptyCache == null) {
                synchronized (Internal2.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Option[0];
                    }
                }
            }
            return emptyCache;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (kind != null) {
                int v = kind;
                // Sized like RecordBatch.priority: a negative kind costs ten value bytes, the same
                // as writeTo emits for it.
                size += OutputWriter.computeRawVarint32Size(8) + (v >= 0 ? OutputWriter.computeRawVarint32Size(v) : 10);
            }
            if (amount != null) {
                long v = amount;
                size += OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint64Size(v);
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader input) {
            for (; ; ) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: // End of message
                        return this;
                    case 8: { // field kind
                        // The value's position relative to bufferStart is saved before reading, so
                        // the reader can be moved back if the value is not one of the accepted
                        // ones.
                        final int startPosition = input.bufferPos - input.bufferStart;
                        int v = input.readInt32();
                        // Values 0 to 4 are stored; anything else, e.g. 7 or -1, falls through to
                        // the rewind below and kind keeps its earlier value.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4: {
                                kind = v;
                                continue;
                            }
                        }
                        input.rewindToPositionAndTag(startPosition, input.lastTag); // Keep unknown enum values as unknown fields.
                        // After the rewind restores the position and the last tag,
                        // storeUnknownField reads the same value again as raw data; its return
                        // value is ignored here and parsing goes on.
                        storeUnknownField(input, tag);
                        continue;
                    }
                    case 16: { // field amount
                        amount = input.readInt64();
                        continue;
                    }
                }
                // Tags other than 8 and 16 go to the superclass; a false result ends parsing of
                // this Option.
                if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            // Writes kind then amount in field order; the sign of kind picks the 32-bit or the
            // 64-bit varint writer, as in RecordBatch.
            if (kind != null) {
                int v = kind;
                output.writeRawVarint32(8); // field kind
                if (v >= 0) {
                    output.writeRawVarint32(v);
                } else {
                    output.writeRawVarint64(v);
                }
            }
            if (amount != null) {
                long v = amount;
                output.writeRawVarint32(16); // field amount
                output.writeRawVarint64(v);
            }
            super.writeTo(output);
        }

    }

    /**
     * Nested message held in ranges, with three int64 fields, start, end and total, numbered 1 to
     * 3 by tags 8, 16 and 24; the code treats each field on its own and relates none of them to
     * the others.
     */
    public static final class Range2 extends ExtendableMessage<Range2> {

        private static volatile Range2[] emptyCache;
        private Long start = null;
        private Long end = null;
        private Long total = null;

        public Range2() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * Same double-checked lazy creation as Option.emptyArray, returning one shared zero-length
         * array.
         */
        public static Range2[] emptyArray() {
            if (emptyCache == null) {
                synchronized (Internal2.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Range2[0];
                    }
                }
            }
            return emptyCache;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (start != null) {
                long v = start;
                // Each set field costs one tag byte plus a 64-bit varint of one to ten bytes, e.g.
                // start 1000 takes 1 + 2 = 3 bytes.
                size += OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint64Size(v);
            }
            if (end != null) {
                long v = end;
                size += OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint64Size(v);
            }
            if (total != null) {
                long v = total;
                size += OutputWriter.computeRawVarint32Size(24) + OutputWriter.computeRawVarint64Size(v);
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader input) {
            // Later occurrences of a field overwrite earlier ones; nothing in Range2 is appended.
            for (; ; ) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: // End of message
                        return this;
                    case 8: { // field start
                        start = input.readInt64();
                        continue;
                    }
                    case 16: { // field end
                        end = input.readInt64();
                        continue;
                    }
                    case 24: { // field total
                        total = input.readInt64();
                        continue;
                    }
                }
                if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            // Fields go out in the same order they are sized, followed by the superclass's data.
            if (start != null) {
                long v = start;
                output.writeRawVarint32(8); // field start
                output.writeRawVarint64(v);
            }
            if (end != null) {
                long v = end;
                output.writeRawVarint32(16); // field end
                output.writeRawVarint64(v);
            }
            if (total != null) {
                long v = total;
                output.writeRawVarint32(24); // field total
                output.writeRawVarint64(v);
            }
            super.writeTo(output);
        }

    }

    /**
     * Nested message held in sections, with field 1 kind, accepted on input only as 0 to 34, and
     * field 2 details, a repeated Detail message under tag 18.
     */
    public static final class Section2 extends ExtendableMessage<Section2> {

        private static volatile Section2[] emptyCache;
        private Integer kind = null;
        /**
         * Starts as Detail's shared zero-length array, so a section with no details writes only
         * its kind.
         */
        private Detail[] details = Detail.emptyArray();

        public Section2() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * Same double-checked lazy creation as Option.emptyArray, returning one shared zero-length
         * array.
         */
        public static Section2[] emptyArray() {
            if (emptyCache == null) {
                synchronized (Internal2.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Section2[0];
                    }
                }
            }
            return emptyCache;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (kind != null) {
                int v = kind;
                size += OutputWriter.computeRawVarint32Size(8) + (v >= 0 ? OutputWriter.computeRawVarint32Size(v) : 10);
            }
            if (details != null && details.length > 0) {
                for (int i = 0; i < details.length; i++) {
                    Detail v = details[i];
                    if (v != null) {
                        // As in RecordBatch, each Detail's size is cached on it for writeTo and
                        // counted as tag 18 plus length prefix plus body.
                        int messageSize = v.computeSerializedSize();
                        v.cachedSize = messageSize;
                        size += OutputWriter.computeRawVarint32Size(16) + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
                    }
                }
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader input) {
            for (; ; ) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: // End of message
                        return this;
                    case 8: { // field kind
                        // The value's position is saved before reading so an unaccepted kind can
                        // be rewound and stored raw.
                        final int startPosition = input.bufferPos - input.bufferStart;
                        int v = input.readInt32();
                        // Only 0 to 34 are stored; 35 or a negative value goes back through the
                        // rewind and storeUnknownField, leaving kind as it was.
                        switch (v) {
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
                            case 34: {
                                kind = v;
                                continue;
                            }
                        }
                        input.rewindToPositionAndTag(startPosition, input.lastTag); // Keep unknown enum values as unknown fields.
                        storeUnknownField(input, tag);
                        continue;
                    }
                    case 18: { // repeated field details
                        // Same append steps as RecordBatch.sections: existing details are copied
                        // over and the new ones fill the tail, each but the last followed by one
                        // readTag.
                        final int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, tag);
                        final int i = details == null ? 0 : details.length;
                        Detail[] newArray = new Detail[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(details, 0, newArray, 0, i);
                        }
                        for (int ii = i; ii < newArray.length - 1; ii++) {
                            newArray[ii] = new Detail();
                            input.readMessage(newArray[ii]);
                            input.readTag();
                        }
                        newArray[i + arrayLength - 1] = new Detail();
                        input.readMessage(newArray[i + arrayLength - 1]);
                        details = newArray;
                        continue;
                    }
                }
                if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            if (kind != null) {
                int v = kind;
                output.writeRawVarint32(8); // field kind
                if (v >= 0) {
                    output.writeRawVarint32(v);
                } else {
                    output.writeRawVarint64(v);
                }
            }
            if (details != null && details.length > 0) {
                for (int i = 0; i < details.length; i++) {
                    Detail v = details[i];
                    if (v != null) {
                        output.writeRawVarint32(18); // array field details
                        // A Detail never sized, still at -1, is sized here so its length prefix
                        // matches the body written next.
                        if (v.cachedSize < 0) {
                            v.cachedSize = v.computeSerializedSize();
                        }
                        output.writeRawVarint32(v.cachedSize);
                        v.writeTo(output);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Nested message held in details, with field 1 kind and field 2 amount laid out as in
         * Option, but accepting a different set of kind values.
         */
        public static final class Detail extends ExtendableMessage<Detail> {

            private static volatile Detail[] emptyCache;
            private Integer kind = null;
            private Long amount = null;

            public Detail() {
                unknownFieldData = null;
                cachedSize = -1;
            }

            /**
             * Same double-checked lazy creation as Option.emptyArray, returning one shared
             * zero-length array.
             */
            public static Detail[] emptyArray() {
                if (emptyCache == null) {
                    synchronized (Internal2.LAZY_INIT_LOCK) {
                        if (emptyCache == null) {
                            emptyCache = new Detail[0];
                        }
                    }
                }
                return emptyCache;
            }

            @Override
            protected final int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (kind != null) {
                    int v = kind;
                    // Same sizing as Option: one tag byte each, ten value bytes for a negative
                    // kind, one to ten for amount.
                    size += OutputWriter.computeRawVarint32Size(8) + (v >= 0 ? OutputWriter.computeRawVarint32Size(v) : 10);
                }
                if (amount != null) {
                    long v = amount;
                    size += OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint64Size(v);
                }
                return size;
            }

            @Override
            public final Message2 mergeFrom(InputReader input) {
                for (; ; ) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0: // End of message
                            return this;
                        case 8: { // field kind
                            final int startPosition = input.bufferPos - input.bufferStart;
                            int v = input.readInt32();
                            // Accepted kinds are 0 to 4 and 6 to 33; 5 is not in the list, so an
                            // input of 5, like 34 or any negative, is rewound and passed to
                            // storeUnknownField while kind keeps its earlier value.
                            switch (v) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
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
                                case 33: {
                                    kind = v;
                                    continue;
                                }
                            }
                            input.rewindToPositionAndTag(startPosition, input.lastTag); // Keep unknown enum values as unknown fields.
                            storeUnknownField(input, tag);
                            continue;
                        }
                        case 16: { // field amount
                            // amount is replaced on every occurrence, so the last one in the input
                            // wins.
                            amount = input.readInt64();
                            continue;
                        }
                    }
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }

            @Override
            public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
                // Writes kind, then amount, then the superclass's data, the same order in which
                // computeSerializedSize counts them.
                if (kind != null) {
                    int v = kind;
                    output.writeRawVarint32(8); // field kind
                    if (v >= 0) {
                        output.writeRawVarint32(v);
                    } else {
                        output.writeRawVarint64(v);
                    }
                }
                if (amount != null) {
                    long v = amount;
                    output.writeRawVarint32(16); // field amount
                    output.writeRawVarint64(v);
                }
                super.writeTo(output);
            }

        }
    }

}
