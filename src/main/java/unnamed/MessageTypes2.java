/*
 * Defines a family of message classes that each size, write and parse themselves in the protocol
 * buffer wire format through OutputWriter and InputReader. Each optional field is a boxed value or
 * reference where null means absent, so only set fields reach the output. For every class,
 * computeSerializedSize adds the tag, length and payload bytes of each present field to the base
 * class size. writeTo emits the fields in ascending field number and then calls the base class,
 * while mergeFrom reads tags until a 0 tag or until the base class declines an unknown tag.
 * EventMessage directly holds ten of the other classes, and every other class here can be reached
 * from it through nesting, so sizing a parent sizes its whole subtree and fills in each child's
 * cachedSize along the way.
 */
package unnamed;

/**
 * Classes nested in an interface are implicitly public and static, so this interface only groups
 * the message types under one name and adds no behaviour of its own.
 */
public interface MessageTypes2 {
    /**
     * Holds one optional string as field 1, which goes on the wire as length-delimited tag 10
     * (field 1 shifted left by three, wire type 2).
     */
    final class TextMessage extends ExtendableMessage<TextMessage> {
        private String text;

        /**
         * A new message has no fields set. cachedSize starts at -1 and is overwritten with the
         * computed size whenever a parent sizes this message.
         */
        public TextMessage() {
            this.text = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * Starts from the base class size. When text is set, it adds one tag byte, the varint
         * length prefix, and the byte count from encodedLength. For example, a string that encodes
         * to 3 bytes adds 1 + 1 + 3 = 5.
         */
        @Override
        protected final int computeSerializedSize() {
            int i = super.computeSerializedSize();
            if (this.text != null) {
                String str = this.text;
                // The tag size is computed from 8, but writeString writes tag 10. Both values fit
                // in one varint byte, so the total still matches what writeTo emits.
                int tagSize = OutputWriter.computeRawVarint32Size(8);
                int length = OutputWriter.encodedLength((CharSequence) str);
                i += tagSize + (OutputWriter.computeRawVarint32Size(length) + length);
            }
            return i;
        }

        @Override
        public final Message2 mergeFrom(InputReader inputReader) {
            while (true) {
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        break;
                    case 10:
                        this.text = inputReader.readString();
                        // continue restarts the while loop to read the next tag. Only a break out
                        // of the switch reaches the return below.
                        continue;
                    default:
                        if (!super.storeUnknownField(inputReader, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }

        /**
         * Writes text before calling the base writer, in the same order in which
         * computeSerializedSize counted the bytes.
         */
        @Override
        public final void writeTo(OutputWriter outputWriter)
                throws OutputWriter.BufferOverflowException {
            if (this.text != null) {
                outputWriter.writeString(1, this.text);
            }
            super.writeTo(outputWriter);
        }
    }

    /**
     * Holds an optional float as field 1, encoded as fixed32 with tag 13, and an optional long as
     * field 2, encoded as a varint with tag 16.
     */
    final class NumericMessage extends ExtendableMessage<NumericMessage> {
        private Long longValue;
        private Float floatValue;

        public NumericMessage() {
            this.floatValue = null;
            this.longValue = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * The float always costs one tag byte plus four payload bytes. The long costs one tag byte
         * plus its varint length. For example, 300 takes 2 bytes and any negative value takes 10,
         * so longValue = 300 adds 3.
         */
        @Override
        protected final int computeSerializedSize() {
            int i = 0;
            int superSize = super.computeSerializedSize();
            if (this.floatValue != null) {
                // superSize is folded in here or in the else branch, so later fields can add to i
                // no matter which branch ran.
                i = superSize + (OutputWriter.computeRawVarint32Size(8) + 4);
            } else {
                i = superSize;
            }
            if (this.longValue != null) {
                long longValue2 = this.longValue.longValue();
                i += OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint64Size(longValue2);
            }
            return i;
        }

        @Override
        public final Message2 mergeFrom(InputReader inputReader) throws ParseException2 {
            while (true) {
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        break;
                    case 13:
                        // Tag 13 is field 1 with wire type 5. The four little-endian bytes are
                        // taken as raw IEEE bits and turned into a float, so NaN payloads and
                        // negative zero keep their bits.
                        this.floatValue = Float.valueOf(Float.intBitsToFloat(inputReader.readRawLittleEndian32()));
                        continue;
                    case 16:
                        // Tag 16 is field 2 as a varint. readInt64 gives the full 64-bit value
                        // with no range check.
                        this.longValue = Long.valueOf(inputReader.readInt64());
                        continue;
                    default:
                        if (!super.storeUnknownField(inputReader, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }

        /**
         * The long is written with a raw tag and a raw varint instead of a helper. The bytes match
         * what the size method counted: one tag byte and computeRawVarint64Size payload bytes.
         */
        @Override
        public final void writeTo(OutputWriter outputWriter)
                throws OutputWriter.BufferOverflowException {
            if (this.floatValue != null) {
                outputWriter.writeFloat(1, this.floatValue.floatValue());
            }
            if (this.longValue != null) {
                long longValue2 = this.longValue.longValue();
                outputWriter.writeRawVarint32(16);
                outputWriter.writeRawVarint64(longValue2);
            }
            super.writeTo(outputWriter);
        }
    }

    /**
     * Pairs an optional float as field 1 (fixed32, tag 13) with an optional nested CountMessage as
     * field 2 (length-delimited, tag 18).
     */
    final class FloatNestedMessage extends ExtendableMessage<FloatNestedMessage> {
        private Float floatValue;
        private CountMessage nested;

        public FloatNestedMessage() {
            this.floatValue = null;
            this.nested = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * The nested message is sized first, and that size is stored in its cachedSize before
         * being added with the tag byte and length prefix. For example, a child that sizes to 2
         * bytes adds 1 + 1 + 2 = 4.
         */
        @Override
        protected final int computeSerializedSize() {
            int i = 0;
            int superSize = super.computeSerializedSize();
            if (this.floatValue != null) {
                i = superSize + (OutputWriter.computeRawVarint32Size(8) + 4);
            } else {
                i = superSize;
            }
            if (this.nested != null) {
                CountMessage countMessage = this.nested;
                // The tag size uses 16, while writeMessage(2, ...) writes tag 18. Both take one
                // byte, so the sum is unchanged.
                int tagSize = OutputWriter.computeRawVarint32Size(16);
                int messageSize = countMessage.computeSerializedSize();
                countMessage.cachedSize = messageSize;
                i += tagSize + (OutputWriter.computeRawVarint32Size(messageSize) + messageSize);
            }
            return i;
        }

        @Override
        public final Message2 mergeFrom(InputReader inputReader) throws ParseException2 {
            while (true) {
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        break;
                    case 13:
                        this.floatValue = Float.valueOf(Float.intBitsToFloat(inputReader.readRawLittleEndian32()));
                        continue;
                    // An existing nested message is reused and merged into rather than replaced.
                    // When field 2 appears twice, the second payload updates the fields set by the
                    // first.
                    case 18:
                        if (this.nested == null) {
                            this.nested = new CountMessage();
                        }
                        inputReader.readMessage(this.nested);
                        continue;
                    default:
                        if (!super.storeUnknownField(inputReader, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }

        /**
         * Float first, then the nested message, then the base class, which is the same order the
         * size method followed.
         */
        @Override
        public final void writeTo(OutputWriter outputWriter)
                throws OutputWriter.BufferOverflowException {
            if (this.floatValue != null) {
                outputWriter.writeFloat(1, this.floatValue.floatValue());
            }
            if (this.nested != null) {
                outputWriter.writeMessage(2, this.nested);
            }
            super.writeTo(outputWriter);
        }
    }

    /**
     * Holds an optional int32 as field 1 (varint, tag 8) and an optional boolean as field 2
     * (varint, tag 16).
     */
    final class IntBoolMessage extends ExtendableMessage<IntBoolMessage> {
        private Integer intValue;
        private Boolean boolValue;

        public IntBoolMessage() {
            this.intValue = null;
            this.boolValue = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * Non-negative ints cost their own varint length. Negative ints always cost 10 bytes,
         * because writeTo sign-extends them to 64 bits and a 64-bit varint with the top bit set
         * needs ten 7-bit groups. For example, -5 adds 1 + 10 = 11, while 5 adds 1 + 1 = 2.
         */
        @Override
        protected final int computeSerializedSize() {
            int i = super.computeSerializedSize();
            if (this.intValue != null) {
                int intValue2 = this.intValue.intValue();
                i += OutputWriter.computeRawVarint32Size(8) + (intValue2 >= 0 ? OutputWriter.computeRawVarint32Size(intValue2) : 10);
            }
            // A present boolean always costs one tag byte and one payload byte, whether it is true
            // or false.
            if (this.boolValue != null) {
                this.boolValue.booleanValue();
                i += OutputWriter.computeRawVarint32Size(16) + 1;
            }
            return i;
        }

        @Override
        public final Message2 mergeFrom(InputReader inputReader) {
            while (true) {
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        break;
                    case 8:
                        this.intValue = Integer.valueOf(inputReader.readInt32());
                        continue;
                    case 16:
                        // The boolean is decoded from a varint. Any nonzero value, such as 2,
                        // becomes true, and only 0 becomes false.
                        int value = inputReader.readInt32();
                        this.boolValue = Boolean.valueOf(value != 0);
                        continue;
                    default:
                        if (!super.storeUnknownField(inputReader, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }

        /**
         * Writes the int's tag by hand and then picks the varint width. Keeping the negative
         * branch on writeRawVarint64 is what makes the 10-byte figure in computeSerializedSize
         * hold.
         */
        @Override
        public final void writeTo(OutputWriter outputWriter)
                throws OutputWriter.BufferOverflowException {
            if (this.intValue != null) {
                int intValue2 = this.intValue.intValue();
                outputWriter.writeRawVarint32(8);
                if (intValue2 >= 0) {
                    outputWriter.writeRawVarint32(intValue2);
                } else {
                    outputWriter.writeRawVarint64((long) intValue2);
                }
            }
            if (this.boolValue != null) {
                // writeBool takes the field number, 2, rather than a raw tag, unlike the int field
                // above.
                outputWriter.writeBool(2, this.boolValue.booleanValue());
            }
            super.writeTo(outputWriter);
        }
    }

    /**
     * Holds two optional floats as fields 1 and 2 (fixed32, tags 13 and 21) and an optional int32
     * index as field 3 (varint, tag 24). RecordMessage keeps these as a repeated field.
     */
    final class PointMessage extends ExtendableMessage<PointMessage> {
        /**
         * Lazily created zero-length array returned by emptyArray. It is volatile so that other
         * threads see a fully published reference once it is set.
         */
        private static volatile PointMessage[] cachedEmptyArray;
        private Float x;
        private Float y;
        private Integer index;

        public PointMessage() {
            this.x = null;
            this.y = null;
            this.index = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * Uses double-checked locking. The unlocked null check keeps later calls cheap, and the
         * second check inside the lock stops two threads that both saw null from creating separate
         * arrays. The lock object Internal2.LAZY_INIT_LOCK is shared with the other emptyArray
         * methods in this file, so each caller gets the same instance. A zero-length array has no
         * elements to change, so sharing it among fields is harmless.
         */
        public static PointMessage[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (Internal2.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new PointMessage[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        /**
         * x and y each add one tag byte plus four bytes. index adds one tag byte plus its varint
         * length, or 10 bytes when negative. A point with all three set and index 7 sizes to 5 + 5
         * + 2 = 12 plus the base size.
         */
        @Override
        protected final int computeSerializedSize() {
            int i = 0;
            int superSize = super.computeSerializedSize();
            if (this.x != null) {
                i = superSize + (OutputWriter.computeRawVarint32Size(8) + 4);
            } else {
                i = superSize;
            }
            if (this.y != null) {
                i += OutputWriter.computeRawVarint32Size(16) + 4;
            }
            if (this.index != null) {
                int intValue = this.index.intValue();
                i += OutputWriter.computeRawVarint32Size(24) + (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
            }
            return i;
        }

        @Override
        public final Message2 mergeFrom(InputReader inputReader)
                throws ParseException2 {
            while (true) {
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        break;
                    case 13:
                        this.x = Float.valueOf(Float.intBitsToFloat(inputReader.readRawLittleEndian32()));
                        continue;
                    // Tag 21 is field 2 with wire type 5, a fixed32, giving y the same four-byte
                    // float decoding as x.
                    case 21:
                        this.y = Float.valueOf(Float.intBitsToFloat(inputReader.readRawLittleEndian32()));
                        continue;
                    // Tag 24 is field 3 as a varint. A negative index arrives as a 10-byte varint
                    // that readInt32 narrows back to an int.
                    case 24:
                        this.index = Integer.valueOf(inputReader.readInt32());
                        continue;
                    default:
                        if (!super.storeUnknownField(inputReader, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }

        /**
         * Fields go out as 1, 2, 3 and then the base class. writeFloat takes field numbers, while
         * index uses a raw tag and a varint chosen by sign.
         */
        @Override
        public final void writeTo(OutputWriter outputWriter)
                throws OutputWriter.BufferOverflowException {
            if (this.x != null) {
                outputWriter.writeFloat(1, this.x.floatValue());
            }
            if (this.y != null) {
                outputWriter.writeFloat(2, this.y.floatValue());
            }
            if (this.index != null) {
                int intValue = this.index.intValue();
                outputWriter.writeRawVarint32(24);
                if (intValue >= 0) {
                    outputWriter.writeRawVarint32(intValue);
                } else {
                    outputWriter.writeRawVarint64((long) intValue);
                }
            }
            super.writeTo(outputWriter);
        }
    }

    /**
     * A flat record of fixed32 floats and varint ints in fields 1 to 10, plus field 11, a repeated
     * list of PointMessage entries that each travel as a separate length-delimited element with
     * tag 90.
     */
    final class RecordMessage extends ExtendableMessage<RecordMessage> {
        private Float weight;
        private Float height;
        private Float depth;
        private Integer count;
        private Integer rank;
        private Integer level;
        private Integer kind;
        private Integer status;
        private Float ratio;
        private Integer total;
        /**
         * Within this class, points is only ever assigned a non-null array: the shared empty one
         * from the constructor or a new one built in mergeFrom. The null checks elsewhere cover
         * any other value.
         */
        private PointMessage[] points;

        public RecordMessage() {
            this.weight = null;
            this.height = null;
            this.depth = null;
            this.count = null;
            this.rank = null;
            this.level = null;
            this.kind = null;
            this.status = null;
            this.ratio = null;
            this.total = null;
            // Starts from the shared zero-length array rather than null, so mergeFrom copies no
            // elements on the first batch of points.
            this.points = PointMessage.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * Sums each present scalar field: 1 + 4 for floats, and one tag byte plus the varint
         * length, or 10 when negative, for ints. It then adds each non-null point as tag + length
         * prefix + body.
         */
        @Override
        protected final int computeSerializedSize() {
            int i = 0;
            // i2 is first used for status and later reused as the running total in the points
            // loop.
            int i2;
            int superSize = super.computeSerializedSize();
            if (this.weight != null) {
                i = superSize + (OutputWriter.computeRawVarint32Size(8) + 4);
            } else {
                i = superSize;
            }
            if (this.height != null) {
                i += OutputWriter.computeRawVarint32Size(16) + 4;
            }
            if (this.depth != null) {
                i += OutputWriter.computeRawVarint32Size(24) + 4;
            }
            if (this.count != null) {
                int intValue = this.count.intValue();
                i += OutputWriter.computeRawVarint32Size(32) + (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
            }
            if (this.rank != null) {
                int intValue2 = this.rank.intValue();
                i += OutputWriter.computeRawVarint32Size(40) + (intValue2 >= 0 ? OutputWriter.computeRawVarint32Size(intValue2) : 10);
            }
            if (this.level != null) {
                int intValue3 = this.level.intValue();
                i += OutputWriter.computeRawVarint32Size(48) + (intValue3 >= 0 ? OutputWriter.computeRawVarint32Size(intValue3) : 10);
            }
            if (this.kind != null) {
                int intValue4 = this.kind.intValue();
                i += OutputWriter.computeRawVarint32Size(56) + (intValue4 >= 0 ? OutputWriter.computeRawVarint32Size(intValue4) : 10);
            }
            if (this.status != null) {
                i2 = this.status.intValue();
                i += OutputWriter.computeRawVarint32Size(64) + (i2 >= 0 ? OutputWriter.computeRawVarint32Size(i2) : 10);
            }
            // ratio is field 9 as fixed32, written with tag 77. The size uses 72, which takes the
            // same single byte.
            if (this.ratio != null) {
                i += OutputWriter.computeRawVarint32Size(72) + 4;
            }
            if (this.total != null) {
                int intValue5 = this.total.intValue();
                i += OutputWriter.computeRawVarint32Size(80) + (intValue5 >= 0 ? OutputWriter.computeRawVarint32Size(intValue5) : 10);
            }
            // With no points the scalar total is already the full size, so the method returns
            // before entering the loop.
            if (this.points == null || this.points.length <= 0) {
                return i;
            }
            // The loop below reuses i as its index, so the total built so far moves into i2. The
            // return after the loop must use i2, not i.
            i2 = i;
            for (i = 0; i < this.points.length; i++) {
                PointMessage pointMessage = this.points[i];
                if (pointMessage != null) {
                    // The tag size uses 88, while writeMessage(11, ...) writes tag 90. Both take
                    // one byte. Null entries are skipped here just as writeTo skips them, so the
                    // two stay in step.
                    int tagSize = OutputWriter.computeRawVarint32Size(88);
                    int messageSize = pointMessage.computeSerializedSize();
                    // Stores each point's body size in its cachedSize while the length prefix for
                    // that point is being counted.
                    pointMessage.cachedSize = messageSize;
                    i2 = (OutputWriter.computeRawVarint32Size(messageSize) + messageSize) + tagSize + i2;
                }
            }
            return i2;
        }

        @Override
        public final Message2 mergeFrom(InputReader inputReader)
                throws ParseException2 {
            while (true) {
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        break;
                    case 13:
                        this.weight = Float.valueOf(Float.intBitsToFloat(inputReader.readRawLittleEndian32()));
                        continue;
                    case 21:
                        this.height = Float.valueOf(Float.intBitsToFloat(inputReader.readRawLittleEndian32()));
                        continue;
                    case 29:
                        this.depth = Float.valueOf(Float.intBitsToFloat(inputReader.readRawLittleEndian32()));
                        continue;
                    case 32:
                        this.count = Integer.valueOf(inputReader.readInt32());
                        continue;
                    case 40:
                        this.rank = Integer.valueOf(inputReader.readInt32());
                        continue;
                    case 48:
                        this.level = Integer.valueOf(inputReader.readInt32());
                        continue;
                    case 56:
                        this.kind = Integer.valueOf(inputReader.readInt32());
                        continue;
                    case 64:
                        this.status = Integer.valueOf(inputReader.readInt32());
                        continue;
                    // Tag 77 is field 9 with wire type 5, so ratio gets the same raw-bits float
                    // decoding as the first three fields.
                    case 77:
                        this.ratio = Float.valueOf(Float.intBitsToFloat(inputReader
                                .readRawLittleEndian32()));
                        continue;
                    case 80:
                        this.total = Integer.valueOf(inputReader.readInt32());
                        continue;
                    // Grows points by the number of elements getRepeatedFieldArrayLength reports
                    // for this run of tag-90 entries, keeping the existing elements first. For
                    // example, with 2 existing points and a reported run of 3, a 5-slot array is
                    // built, slots 0 and 1 are copied, and slots 2 to 4 are parsed in order.
                    case 90:
                        int arrayLength = FieldUtil
                                .getRepeatedFieldArrayLength(inputReader, 90);
                        int length = this.points == null ? 0 : this.points.length;
                        PointMessage[] pointMessageArr = new PointMessage[(arrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(this.points, 0, pointMessageArr, 0, length);
                        }
                        // Every element except the last is followed by readTag, which consumes the
                        // next element's tag 90 so that readMessage starts on that element's
                        // payload. Continuing the example, this loop fills slots 2 and 3.
                        while (length < pointMessageArr.length - 1) {
                            pointMessageArr[length] = new PointMessage();
                            inputReader.readMessage(pointMessageArr[length]);
                            inputReader.readTag();
                            length++;
                        }
                        // The last element is read without consuming a tag afterwards. That way
                        // the outer loop's readTag sees whatever field follows the run, or 0 at
                        // the end.
                        pointMessageArr[length] = new PointMessage();
                        inputReader.readMessage(pointMessageArr[length]);
                        // The new array replaces the old one, so the shared empty array is never
                        // written into.
                        this.points = pointMessageArr;
                        continue;
                    default:
                        if (!super.storeUnknownField(inputReader, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }

        /**
         * Writes fields 1 to 10 in order and then each non-null point as field 11, before the base
         * class. Negative ints go out as 10-byte varints, which matches the size method.
         */
        @Override
        public final void writeTo(OutputWriter outputWriter)
                throws OutputWriter.BufferOverflowException {
            if (this.weight != null) {
                outputWriter.writeFloat(1, this.weight.floatValue());
            }
            if (this.height != null) {
                outputWriter.writeFloat(2, this.height.floatValue());
            }
            if (this.depth != null) {
                outputWriter.writeFloat(3, this.depth.floatValue());
            }
            if (this.count != null) {
                int intValue = this.count.intValue();
                outputWriter.writeRawVarint32(32);
                if (intValue >= 0) {
                    outputWriter.writeRawVarint32(intValue);
                } else {
                    outputWriter.writeRawVarint64((long) intValue);
                }
            }
            if (this.rank != null) {
                int intValue2 = this.rank.intValue();
                outputWriter.writeRawVarint32(40);
                if (intValue2 >= 0) {
                    outputWriter.writeRawVarint32(intValue2);
                } else {
                    outputWriter.writeRawVarint64((long) intValue2);
                }
            }
            if (this.level != null) {
                int intValue3 = this.level.intValue();
                outputWriter.writeRawVarint32(48);
                if (intValue3 >= 0) {
                    outputWriter.writeRawVarint32(intValue3);
                } else {
                    outputWriter.writeRawVarint64((long) intValue3);
                }
            }
            if (this.kind != null) {
                int intValue4 = this.kind.intValue();
                outputWriter.writeRawVarint32(56);
                if (intValue4 >= 0) {
                    outputWriter.writeRawVarint32(intValue4);
                } else {
                    outputWriter.writeRawVarint64((long) intValue4);
                }
            }
            if (this.status != null) {
                int intValue5 = this.status.intValue();
                outputWriter.writeRawVarint32(64);
                if (intValue5 >= 0) {
                    outputWriter.writeRawVarint32(intValue5);
                } else {
                    outputWriter.writeRawVarint64((long) intValue5);
                }
            }
            if (this.ratio != null) {
                outputWriter.writeFloat(9, this.ratio.floatValue());
            }
            if (this.total != null) {
                int intValue6 = this.total.intValue();
                outputWriter.writeRawVarint32(80);
                if (intValue6 >= 0) {
                    outputWriter.writeRawVarint32(intValue6);
                } else {
                    outputWriter.writeRawVarint64((long) intValue6);
                }
            }
            // Elements are written in array order, so points parsed earlier stay ahead of ones
            // merged later.
            if (this.points != null && this.points.length > 0) {
                for (int i = 0; i < this.points.length; i++) {
                    PointMessage pointMessage = this.points[i];
                    if (pointMessage != null) {
                        outputWriter.writeMessage(11, pointMessage);
                    }
                }
            }
            super.writeTo(outputWriter);
        }
    }

    /**
     * The top-level message. It mixes a fixed64 timestamp, strings, varint ints, longs and
     * booleans with ten nested message types across fields 1 to 19. Two of its int fields are
     * checked against a fixed set of accepted values while parsing.
     */
    final class EventMessage extends ExtendableMessage<EventMessage> {
        private Long timestamp;
        private String name;
        private ContainerMessage header;
        private TimedFlagMessage meta;
        private RecordMessage payload;
        private FloatNestedMessage extra;
        private Integer priority;
        private TextMessage info;
        private String label;
        private DetailListMessage bundle;
        private LongMessage detail;
        private Long serial;
        private NumericMessage metrics;
        private Boolean enabled;
        private Boolean active;
        private Integer mode;
        private EmptyMessage tags;
        private BatchMessage group;
        private IntBoolMessage trace;

        public EventMessage() {
            this.timestamp = null;
            this.name = null;
            this.header = null;
            this.meta = null;
            this.payload = null;
            this.extra = null;
            this.priority = null;
            this.info = null;
            this.label = null;
            this.bundle = null;
            this.detail = null;
            this.serial = null;
            this.metrics = null;
            this.enabled = null;
            this.active = null;
            this.mode = null;
            this.tags = null;
            this.group = null;
            this.trace = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * Adds the base size, each present scalar, each string's tag plus length prefix plus
         * encoded bytes, and each nested message's tag, length prefix and body. Along the way each
         * child's computed size is stored in its cachedSize.
         */
        @Override
        protected final int computeSerializedSize() {
            int i = 0;
            int superSize = super.computeSerializedSize();
            // timestamp is a fixed64, so it always costs one tag byte plus exactly 8 bytes,
            // whatever its value.
            if (this.timestamp != null) {
                long longValue = this.timestamp.longValue();
                i = superSize + (OutputWriter.computeRawVarint32Size(8) + 8);
            } else {
                i = superSize;
            }
            int tagSize;
            int messageSize;
            if (this.name != null) {
                String str = this.name;
                tagSize = OutputWriter.computeRawVarint32Size(16);
                messageSize = OutputWriter.encodedLength((CharSequence) str);
                i += tagSize + (OutputWriter.computeRawVarint32Size(messageSize) + messageSize);
            }
            // Every nested field follows the same three steps: compute the child's size, store it
            // in the child's cachedSize, and add tag + varint(length) + length. For example, a
            // 130-byte child adds 1 + 2 + 130 = 133, since 130 needs a two-byte length prefix.
            if (this.header != null) {
                ContainerMessage containerMessage = this.header;
                tagSize = OutputWriter.computeRawVarint32Size(24);
                messageSize = containerMessage.computeSerializedSize();
                containerMessage.cachedSize = messageSize;
                i += tagSize + (OutputWriter.computeRawVarint32Size(messageSize) + messageSize);
            }
            if (this.meta != null) {
                TimedFlagMessage timedFlagMessage = this.meta;
                tagSize = OutputWriter.computeRawVarint32Size(32);
                messageSize = timedFlagMessage.computeSerializedSize();
                timedFlagMessage.cachedSize = messageSize;
                i += tagSize + (OutputWriter.computeRawVarint32Size(messageSize) + messageSize);
            }
            if (this.payload != null) {
                RecordMessage recordMessage = this.payload;
                tagSize = OutputWriter.computeRawVarint32Size(40);
                messageSize = recordMessage.computeSerializedSize();
                recordMessage.cachedSize = messageSize;
                i += tagSize + (OutputWriter.computeRawVarint32Size(messageSize) + messageSize);
            }
            if (this.extra != null) {
                FloatNestedMessage floatNestedMessage = this.extra;
                tagSize = OutputWriter.computeRawVarint32Size(48);
                messageSize = floatNestedMessage.computeSerializedSize();
                floatNestedMessage.cachedSize = messageSize;
                i += tagSize + (OutputWriter.computeRawVarint32Size(messageSize) + messageSize);
            }
            // priority is sized like any int32, so a value set outside the range mergeFrom accepts
            // is still counted and written.
            if (this.priority != null) {
                int intValue = this.priority.intValue();
                i += OutputWriter.computeRawVarint32Size(56) + (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
            }
            if (this.info != null) {
                TextMessage textMessage = this.info;
                tagSize = OutputWriter.computeRawVarint32Size(64);
                messageSize = textMessage.computeSerializedSize();
                textMessage.cachedSize = messageSize;
                i += tagSize + (OutputWriter.computeRawVarint32Size(messageSize) + messageSize);
            }
            if (this.label != null) {
                String str2 = this.label;
                tagSize = OutputWriter.computeRawVarint32Size(72);
                messageSize = OutputWriter.encodedLength((CharSequence) str2);
                i += tagSize + (OutputWriter.computeRawVarint32Size(messageSize) + messageSize);
            }
            if (this.bundle != null) {
                DetailListMessage detailListMessage = this.bundle;
                tagSize = OutputWriter.computeRawVarint32Size(80);
                messageSize = detailListMessage.computeSerializedSize();
                detailListMessage.cachedSize = messageSize;
                i += tagSize + (OutputWriter.computeRawVarint32Size(messageSize) + messageSize);
            }
            if (this.detail != null) {
                LongMessage longMessage = this.detail;
                tagSize = OutputWriter.computeRawVarint32Size(88);
                messageSize = longMessage.computeSerializedSize();
                longMessage.cachedSize = messageSize;
                i += tagSize + (OutputWriter.computeRawVarint32Size(messageSize) + messageSize);
            }
            if (this.serial != null) {
                long longValue2 = this.serial.longValue();
                i += OutputWriter.computeRawVarint32Size(96) + OutputWriter.computeRawVarint64Size(longValue2);
            }
            if (this.metrics != null) {
                NumericMessage numericMessage = this.metrics;
                tagSize = OutputWriter.computeRawVarint32Size(104);
                messageSize = numericMessage.computeSerializedSize();
                numericMessage.cachedSize = messageSize;
                i += tagSize + (OutputWriter.computeRawVarint32Size(messageSize) + messageSize);
            }
            // Each present boolean costs one tag byte and one payload byte.
            if (this.enabled != null) {
                this.enabled.booleanValue();
                i += OutputWriter.computeRawVarint32Size(112) + 1;
            }
            if (this.active != null) {
                this.active.booleanValue();
                i += OutputWriter.computeRawVarint32Size(120) + 1;
            }
            // mode is field 16, and its tag 128 is past the single-byte limit of 127, so the tag
            // costs 2 bytes (0x80 0x01) and the field adds 2 plus its value length.
            if (this.mode != null) {
                int intValue2 = this.mode.intValue();
                i += OutputWriter.computeRawVarint32Size(128) + (intValue2 >= 0 ? OutputWriter.computeRawVarint32Size(intValue2) : 10);
            }
            if (this.tags != null) {
                EmptyMessage tagsMessage = this.tags;
                // Fields 17 to 19 are sized from tags 136, 144 and 152, while writeMessage writes
                // 138, 146 and 154. Each pair takes two bytes, so the totals agree.
                tagSize = OutputWriter.computeRawVarint32Size(136);
                messageSize = tagsMessage.computeSerializedSize();
                tagsMessage.cachedSize = messageSize;
                i += tagSize + (OutputWriter.computeRawVarint32Size(messageSize) + messageSize);
            }
            if (this.group != null) {
                BatchMessage batchMessage = this.group;
                tagSize = OutputWriter.computeRawVarint32Size(144);
                messageSize = batchMessage.computeSerializedSize();
                batchMessage.cachedSize = messageSize;
                i += tagSize + (OutputWriter.computeRawVarint32Size(messageSize) + messageSize);
            }
            if (this.trace != null) {
                IntBoolMessage intBoolMessage = this.trace;
                tagSize = OutputWriter.computeRawVarint32Size(152);
                messageSize = intBoolMessage.computeSerializedSize();
                intBoolMessage.cachedSize = messageSize;
                i += tagSize + (OutputWriter.computeRawVarint32Size(messageSize) + messageSize);
            }
            return i;
        }

        /**
         * Reads tags until 0 or until storeUnknownField refuses one. Nested fields merge into
         * existing children. priority and mode accept only specific values, and any other value is
         * saved as unknown data instead of being dropped.
         */
        @Override
        public final Message2 mergeFrom(InputReader inputReader) {
            while (true) {
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        break;
                    // Tag 9 is field 1 with wire type 1: eight raw little-endian bytes, not a
                    // varint.
                    case 9:
                        this.timestamp = Long.valueOf(inputReader.readRawLittleEndian64());
                        continue;
                    case 18:
                        this.name = inputReader.readString();
                        continue;
                    case 26:
                        if (this.header == null) {
                            this.header = new ContainerMessage();
                        }
                        inputReader.readMessage(this.header);
                        continue;
                    case 34:
                        if (this.meta == null) {
                            this.meta = new TimedFlagMessage();
                        }
                        inputReader.readMessage(this.meta);
                        continue;
                    case 42:
                        if (this.payload == null) {
                            this.payload = new RecordMessage();
                        }
                        inputReader.readMessage(this.payload);
                        continue;
                    case 50:
                        if (this.extra == null) {
                            this.extra = new FloatNestedMessage();
                        }
                        inputReader.readMessage(this.extra);
                        continue;
                    // Tag 56 is field 7. Only the values 0 to 9 are kept as priority. For example,
                    // 12 leaves priority unchanged and is saved with the unknown fields instead.
                    case 56:
                        // Saves the value's offset from bufferStart before reading it, so a
                        // rejected value can be rewound to and read again as an unknown field.
                        int position = inputReader.bufferPos - inputReader.bufferStart;
                        int value = inputReader.readInt32();
                        // The continue statements in this inner switch restart the outer while
                        // loop, because a switch cannot be the target of continue. Control never
                        // falls through into case 66.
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
                                this.priority = Integer.valueOf(value);
                                continue;
                            default:
                                // out-of-range value: rewind and keep it as an unknown field
                                inputReader.rewindToPositionAndTag(position, inputReader.lastTag);
                                // After the rewind, storeUnknownField consumes the same varint
                                // again and records it. Unlike the default branch, parsing goes on
                                // here whatever the call returns.
                                storeUnknownField(inputReader,
                                        tag);
                                continue;
                        }
                    case 66:
                        if (this.info == null) {
                            this.info = new TextMessage();
                        }
                        inputReader.readMessage(this.info);
                        continue;
                    case 74:
                        this.label = inputReader.readString();
                        continue;
                    case 82:
                        if (this.bundle == null) {
                            this.bundle = new DetailListMessage();
                        }
                        inputReader.readMessage(this.bundle);
                        continue;
                    case 90:
                        if (this.detail == null) {
                            this.detail = new LongMessage();
                        }
                        inputReader.readMessage(this.detail);
                        continue;
                    // Tag 96 is field 12 as a varint int64, read with no range check.
                    case 96:
                        this.serial = Long.valueOf(inputReader.readInt64());
                        continue;
                    case 106:
                        if (this.metrics == null) {
                            this.metrics = new NumericMessage();
                        }
                        inputReader.readMessage(this.metrics);
                        continue;
                    // Fields 14 and 15 are read as varints. Any nonzero value becomes true.
                    case 112:
                        int value2 = inputReader.readInt32();
                        this.enabled = Boolean.valueOf(value2 != 0);
                        continue;
                    case 120:
                        int value3 = inputReader.readInt32();
                        this.active = Boolean.valueOf(value3 != 0);
                        continue;
                    // Field 16 carries the two-byte tag 128. Only 0, 1 and 2 are kept as mode. For
                    // example, 5 is rewound and saved as unknown data with the same steps as
                    // priority.
                    case 128:
                        int position2 = inputReader.bufferPos - inputReader.bufferStart;
                        int value4 = inputReader.readInt32();
                        switch (value4) {
                            case 0:
                            case 1:
                            case 2:
                                this.mode = Integer.valueOf(value4);
                                continue;
                            default:
                                // out-of-range value: rewind and keep it as an unknown field
                                inputReader.rewindToPositionAndTag(position2, inputReader.lastTag);
                                storeUnknownField(inputReader,
                                        tag);
                                continue;
                        }
                    case 138:
                        if (this.tags == null) {
                            this.tags = new EmptyMessage();
                        }
                        inputReader.readMessage(this.tags);
                        continue;
                    case 146:
                        if (this.group == null) {
                            this.group = new BatchMessage();
                        }
                        inputReader.readMessage(this.group);
                        continue;
                    case 154:
                        if (this.trace == null) {
                            this.trace = new IntBoolMessage();
                        }
                        inputReader.readMessage(this.trace);
                        continue;
                    default:
                        if (!super.storeUnknownField(inputReader, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }

        /**
         * Writes the fields in number order and then the base class. Raw tags are used for the
         * fixed64 timestamp and the varint fields, and helper writers for strings, booleans and
         * nested messages.
         */
        @Override
        public final void writeTo(OutputWriter outputWriter)
                throws OutputWriter.BufferOverflowException {
            if (this.timestamp != null) {
                long longValue = this.timestamp.longValue();
                // Raw tag 9 and then writeRawLittleEndian64 give the fixed64 layout that
                // readRawLittleEndian64 reads back in mergeFrom.
                outputWriter.writeRawVarint32(9);
                outputWriter.writeRawLittleEndian64(longValue);
            }
            if (this.name != null) {
                outputWriter.writeString(2, this.name);
            }
            if (this.header != null) {
                outputWriter.writeMessage(3, this.header);
            }
            if (this.meta != null) {
                outputWriter.writeMessage(4, this.meta);
            }
            if (this.payload != null) {
                outputWriter.writeMessage(5, this.payload);
            }
            if (this.extra != null) {
                outputWriter.writeMessage(6, this.extra);
            }
            // No range check is made on output, so whatever value priority holds is emitted, with
            // a 10-byte varint when it is negative.
            if (this.priority != null) {
                int intValue = this.priority.intValue();
                outputWriter.writeRawVarint32(56);
                if (intValue >= 0) {
                    outputWriter.writeRawVarint32(intValue);
                } else {
                    outputWriter.writeRawVarint64((long) intValue);
                }
            }
            if (this.info != null) {
                outputWriter.writeMessage(8, this.info);
            }
            if (this.label != null) {
                outputWriter.writeString(9, this.label);
            }
            if (this.bundle != null) {
                outputWriter.writeMessage(10, this.bundle);
            }
            if (this.detail != null) {
                outputWriter.writeMessage(11, this.detail);
            }
            if (this.serial != null) {
                long longValue2 = this.serial.longValue();
                outputWriter.writeRawVarint32(96);
                outputWriter.writeRawVarint64(longValue2);
            }
            if (this.metrics != null) {
                outputWriter.writeMessage(13, this.metrics);
            }
            if (this.enabled != null) {
                outputWriter.writeBool(14, this.enabled.booleanValue());
            }
            if (this.active != null) {
                outputWriter.writeBool(15, this.active.booleanValue());
            }
            if (this.mode != null) {
                int intValue2 = this.mode.intValue();
                // writeRawVarint32(128) emits the two tag bytes counted in the size method.
                outputWriter.writeRawVarint32(128);
                if (intValue2 >= 0) {
                    outputWriter.writeRawVarint32(intValue2);
                } else {
                    outputWriter.writeRawVarint64((long) intValue2);
                }
            }
            if (this.tags != null) {
                outputWriter.writeMessage(17, this.tags);
            }
            if (this.group != null) {
                outputWriter.writeMessage(18, this.group);
            }
            if (this.trace != null) {
                outputWriter.writeMessage(19, this.trace);
            }
            super.writeTo(outputWriter);
        }
    }

    /**
     * Holds one optional int64 as field 1, encoded as a varint with tag 8.
     */
    final class LongMessage extends ExtendableMessage<LongMessage> {
        private Long value;

        public LongMessage() {
            this.value = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * One tag byte plus the varint length of the value. For example, 1 adds 2 and -1 adds 11.
         */
        @Override
        protected final int computeSerializedSize() {
            int i = super.computeSerializedSize();
            if (this.value != null) {
                long longValue = this.value.longValue();
                i += OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint64Size(longValue);
            }
            return i;
        }

        @Override
        public final Message2 mergeFrom(InputReader inputReader) {
            while (true) {
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        break;
                    case 8:
                        this.value = Long.valueOf(inputReader.readInt64());
                        continue;
                    default:
                        if (!super.storeUnknownField(inputReader, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }

        @Override
        public final void writeTo(OutputWriter outputWriter)
                throws OutputWriter.BufferOverflowException {
            if (this.value != null) {
                long longValue = this.value.longValue();
                outputWriter.writeRawVarint32(8);
                outputWriter.writeRawVarint64(longValue);
            }
            super.writeTo(outputWriter);
        }
    }

    /**
     * Holds one optional int32 as field 1, encoded as a varint with tag 8. Negative values are
     * sign-extended to 10 bytes on output.
     */
    final class IntMessage extends ExtendableMessage<IntMessage> {
        private Integer value;

        public IntMessage() {
            this.value = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * Non-negative values cost 1 + varint length and negative ones cost 1 + 10. For example,
         * 127 adds 2 and 128 adds 3.
         */
        @Override
        protected final int computeSerializedSize() {
            int i = super.computeSerializedSize();
            if (this.value != null) {
                int intValue = this.value.intValue();
                i += OutputWriter.computeRawVarint32Size(8) + (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
            }
            return i;
        }

        @Override
        public final Message2 mergeFrom(InputReader inputReader) {
            while (true) {
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        break;
                    case 8:
                        this.value = Integer.valueOf(inputReader.readInt32());
                        continue;
                    default:
                        if (!super.storeUnknownField(inputReader, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }

        @Override
        public final void writeTo(OutputWriter outputWriter)
                throws OutputWriter.BufferOverflowException {
            if (this.value != null) {
                int intValue = this.value.intValue();
                outputWriter.writeRawVarint32(8);
                if (intValue >= 0) {
                    outputWriter.writeRawVarint32(intValue);
                } else {
                    outputWriter.writeRawVarint64((long) intValue);
                }
            }
            super.writeTo(outputWriter);
        }
    }

    /**
     * Groups three optional nested messages: an IntMessage as field 1, a CountMessage as field 2
     * and a FlagsMessage as field 3, each length-delimited.
     */
    final class ContainerMessage extends ExtendableMessage<ContainerMessage> {
        private IntMessage first;
        private CountMessage second;
        private FlagsMessage third;

        public ContainerMessage() {
            this.first = null;
            this.second = null;
            this.third = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * Sizes each child, stores the result in the child's cachedSize, and adds tag + length
         * prefix + body. The first child's branch also folds in superSize, so the else branch must
         * assign superSize when that child is absent.
         */
        @Override
        protected final int computeSerializedSize() {
            int i = 0;
            int superSize = super.computeSerializedSize();
            if (this.first != null) {
                IntMessage intMessage = this.first;
                int tagSize = OutputWriter.computeRawVarint32Size(8);
                int messageSize = intMessage.computeSerializedSize();
                intMessage.cachedSize = messageSize;
                i = superSize + (OutputWriter.computeRawVarint32Size(messageSize) + messageSize + tagSize);
            } else {
                i = superSize;
            }
            if (this.second != null) {
                CountMessage countMessage = this.second;
                int tagSize2 = OutputWriter.computeRawVarint32Size(16);
                int messageSize2 = countMessage.computeSerializedSize();
                countMessage.cachedSize = messageSize2;
                i += tagSize2 + (OutputWriter.computeRawVarint32Size(messageSize2) + messageSize2);
            }
            if (this.third != null) {
                FlagsMessage flagsMessage = this.third;
                int tagSize3 = OutputWriter.computeRawVarint32Size(24);
                int messageSize3 = flagsMessage.computeSerializedSize();
                flagsMessage.cachedSize = messageSize3;
                i += tagSize3 + (OutputWriter.computeRawVarint32Size(messageSize3) + messageSize3);
            }
            return i;
        }

        /**
         * Tags 10, 18 and 26 are fields 1 to 3 with wire type 2. Each reuses an existing child, so
         * repeated occurrences merge.
         */
        @Override
        public final Message2 mergeFrom(InputReader inputReader) {
            while (true) {
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        break;
                    case 10:
                        if (this.first == null) {
                            this.first = new IntMessage();
                        }
                        inputReader.readMessage(this.first);
                        continue;
                    case 18:
                        if (this.second == null) {
                            this.second = new CountMessage();
                        }
                        inputReader.readMessage(this.second);
                        continue;
                    case 26:
                        if (this.third == null) {
                            this.third = new FlagsMessage();
                        }
                        inputReader.readMessage(this.third);
                        continue;
                    default:
                        if (!super.storeUnknownField(inputReader, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }

        @Override
        public final void writeTo(OutputWriter outputWriter)
                throws OutputWriter.BufferOverflowException {
            if (this.first != null) {
                outputWriter.writeMessage(1, this.first);
            }
            if (this.second != null) {
                outputWriter.writeMessage(2, this.second);
            }
            if (this.third != null) {
                outputWriter.writeMessage(3, this.third);
            }
            super.writeTo(outputWriter);
        }
    }

    /**
     * Holds an optional boolean as field 1 and five optional int32 values as fields 2 to 6, all
     * encoded as plain varints.
     */
    final class FlagsMessage extends ExtendableMessage<FlagsMessage> {
        private Boolean flag;
        private Integer alpha;
        private Integer beta;
        private Integer gamma;
        private Integer delta;
        private Integer epsilon;

        public FlagsMessage() {
            this.flag = null;
            this.alpha = null;
            this.beta = null;
            this.gamma = null;
            this.delta = null;
            this.epsilon = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * The boolean adds 1 + 1. Each int adds one tag byte plus its varint length, or 10 when
         * negative, so that the count matches the sign-extended output in writeTo.
         */
        @Override
        protected final int computeSerializedSize() {
            int i = super.computeSerializedSize();
            if (this.flag != null) {
                this.flag.booleanValue();
                i += OutputWriter.computeRawVarint32Size(8) + 1;
            }
            if (this.alpha != null) {
                int intValue = this.alpha.intValue();
                i += OutputWriter.computeRawVarint32Size(16) + (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
            }
            if (this.beta != null) {
                int intValue2 = this.beta.intValue();
                i += OutputWriter.computeRawVarint32Size(24) + (intValue2 >= 0 ? OutputWriter.computeRawVarint32Size(intValue2) : 10);
            }
            if (this.gamma != null) {
                int intValue3 = this.gamma.intValue();
                i += OutputWriter.computeRawVarint32Size(32) + (intValue3 >= 0 ? OutputWriter.computeRawVarint32Size(intValue3) : 10);
            }
            if (this.delta != null) {
                int intValue4 = this.delta.intValue();
                i += OutputWriter.computeRawVarint32Size(40) + (intValue4 >= 0 ? OutputWriter.computeRawVarint32Size(intValue4) : 10);
            }
            if (this.epsilon != null) {
                int intValue5 = this.epsilon.intValue();
                i += OutputWriter.computeRawVarint32Size(48) + (intValue5 >= 0 ? OutputWriter.computeRawVarint32Size(intValue5) : 10);
            }
            return i;
        }

        @Override
        public final Message2 mergeFrom(InputReader inputReader) {
            while (true) {
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        break;
                    case 8:
                        // The flag is decoded from a varint, where any nonzero value means true.
                        int value = inputReader.readInt32();
                        this.flag = Boolean.valueOf(value != 0);
                        continue;
                    case 16:
                        this.alpha = Integer.valueOf(inputReader.readInt32());
                        continue;
                    case 24:
                        this.beta = Integer.valueOf(inputReader.readInt32());
                        continue;
                    case 32:
                        this.gamma = Integer.valueOf(inputReader.readInt32());
                        continue;
                    case 40:
                        this.delta = Integer.valueOf(inputReader.readInt32());
                        continue;
                    case 48:
                        this.epsilon = Integer.valueOf(inputReader.readInt32());
                        continue;
                    default:
                        if (!super.storeUnknownField(inputReader, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }

        /**
         * Fields are written 1 to 6 in order, before the base class. Each int chooses
         * writeRawVarint32 or writeRawVarint64 by its sign.
         */
        @Override
        public final void writeTo(OutputWriter outputWriter)
                throws OutputWriter.BufferOverflowException {
            if (this.flag != null) {
                outputWriter.writeBool(1, this.flag.booleanValue());
            }
            if (this.alpha != null) {
                int intValue = this.alpha.intValue();
                outputWriter.writeRawVarint32(16);
                if (intValue >= 0) {
                    outputWriter.writeRawVarint32(intValue);
                } else {
                    outputWriter.writeRawVarint64((long) intValue);
                }
            }
            if (this.beta != null) {
                int intValue2 = this.beta.intValue();
                outputWriter.writeRawVarint32(24);
                if (intValue2 >= 0) {
                    outputWriter.writeRawVarint32(intValue2);
                } else {
                    outputWriter.writeRawVarint64((long) intValue2);
                }
            }
            if (this.gamma != null) {
                int intValue3 = this.gamma.intValue();
                outputWriter.writeRawVarint32(32);
                if (intValue3 >= 0) {
                    outputWriter.writeRawVarint32(intValue3);
                } else {
                    outputWriter.writeRawVarint64((long) intValue3);
                }
            }
            if (this.delta != null) {
                int intValue4 = this.delta.intValue();
                outputWriter.writeRawVarint32(40);
                if (intValue4 >= 0) {
                    outputWriter.writeRawVarint32(intValue4);
                } else {
                    outputWriter.writeRawVarint64((long) intValue4);
                }
            }
            if (this.epsilon != null) {
                int intValue5 = this.epsilon.intValue();
                outputWriter.writeRawVarint32(48);
                if (intValue5 >= 0) {
                    outputWriter.writeRawVarint32(intValue5);
                } else {
                    outputWriter.writeRawVarint64((long) intValue5);
                }
            }
            super.writeTo(outputWriter);
        }
    }

    /**
     * A detailed entry for DetailListMessage, holding two int64 varints, two strings, several
     * int32 varints and a nested EmptyMessage as field 7. rank and grade accept only fixed ranges
     * while parsing.
     */
    final class DetailMessage extends ExtendableMessage<DetailMessage> {
        /**
         * Shared zero-length array for DetailListMessage, published through emptyArray.
         */
        private static volatile DetailMessage[] cachedEmptyArray;
        private Long x;
        private Long y;
        private String index;
        private Integer rating;
        private String description;
        private Integer category;
        private EmptyMessage location;
        private Integer rank;
        private Integer grade;
        private Integer level;

        public DetailMessage() {
            this.x = null;
            this.y = null;
            this.index = null;
            this.rating = null;
            this.description = null;
            this.category = null;
            this.location = null;
            this.rank = null;
            this.grade = null;
            this.level = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * Same double-checked lazy setup as in PointMessage, under the same shared lock, so every
         * caller receives one shared empty array.
         */
        public static DetailMessage[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (Internal2.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new DetailMessage[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        /**
         * x and y each add 1 plus their varint64 length. The strings add tag + length prefix +
         * encoded bytes. The ints add 1 plus their varint length, or 10 when negative. location
         * adds its size, which is stored in its cachedSize.
         */
        @Override
        protected final int computeSerializedSize() {
            int i = 0;
            int superSize = super.computeSerializedSize();
            if (this.x != null) {
                long longValue = this.x.longValue();
                i = superSize + (OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint64Size(longValue));
            } else {
                i = superSize;
            }
            if (this.y != null) {
                long longValue2 = this.y.longValue();
                i += OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint64Size(longValue2);
            }
            if (this.index != null) {
                String str = this.index;
                int tagSize = OutputWriter.computeRawVarint32Size(24);
                int length = OutputWriter.encodedLength((CharSequence) str);
                i += tagSize + (OutputWriter.computeRawVarint32Size(length) + length);
            }
            if (this.rating != null) {
                int intValue = this.rating.intValue();
                i += OutputWriter.computeRawVarint32Size(32) + (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
            }
            if (this.description != null) {
                String str2 = this.description;
                int tagSize2 = OutputWriter.computeRawVarint32Size(40);
                int length2 = OutputWriter.encodedLength((CharSequence) str2);
                i += tagSize2 + (OutputWriter.computeRawVarint32Size(length2) + length2);
            }
            if (this.category != null) {
                int intValue2 = this.category.intValue();
                i += OutputWriter.computeRawVarint32Size(48) + (intValue2 >= 0 ? OutputWriter.computeRawVarint32Size(intValue2) : 10);
            }
            if (this.location != null) {
                EmptyMessage locationMessage = this.location;
                int tagSize3 = OutputWriter.computeRawVarint32Size(56);
                int messageSize = locationMessage.computeSerializedSize();
                locationMessage.cachedSize = messageSize;
                i += tagSize3 + (OutputWriter.computeRawVarint32Size(messageSize) + messageSize);
            }
            if (this.rank != null) {
                int intValue3 = this.rank.intValue();
                i += OutputWriter.computeRawVarint32Size(64) + (intValue3 >= 0 ? OutputWriter.computeRawVarint32Size(intValue3) : 10);
            }
            if (this.grade != null) {
                int intValue4 = this.grade.intValue();
                i += OutputWriter.computeRawVarint32Size(72) + (intValue4 >= 0 ? OutputWriter.computeRawVarint32Size(intValue4) : 10);
            }
            if (this.level != null) {
                int intValue5 = this.level.intValue();
                i += OutputWriter.computeRawVarint32Size(80) + (intValue5 >= 0 ? OutputWriter.computeRawVarint32Size(intValue5) : 10);
            }
            return i;
        }

        @Override
        public final Message2 mergeFrom(InputReader inputReader) {
            while (true) {
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        break;
                    case 8:
                        this.x = Long.valueOf(inputReader.readInt64());
                        continue;
                    case 16:
                        this.y = Long.valueOf(inputReader.readInt64());
                        continue;
                    // Tags 26 and 42 are fields 3 and 5 with wire type 2, read as strings. A later
                    // occurrence replaces the earlier value.
                    case 26:
                        this.index = inputReader.readString();
                        continue;
                    case 32:
                        this.rating = Integer.valueOf(inputReader.readInt32());
                        continue;
                    case 42:
                        this.description = inputReader.readString();
                        continue;
                    case 48:
                        this.category = Integer.valueOf(inputReader.readInt32());
                        continue;
                    case 58:
                        if (this.location == null) {
                            this.location = new EmptyMessage();
                        }
                        inputReader.readMessage(this.location);
                        continue;
                    // Tag 64 is field 8. Only 0 to 3 are kept as rank. For example, 4 is rewound
                    // to the saved offset and stored as unknown data, and rank keeps its old
                    // value.
                    case 64:
                        int position = inputReader.bufferPos - inputReader.bufferStart;
                        int value = inputReader.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.rank = Integer.valueOf(value);
                                continue;
                            default:
                                // out-of-range value: rewind and keep it as an unknown field
                                inputReader.rewindToPositionAndTag(position, inputReader.lastTag);
                                storeUnknownField(inputReader,
                                        tag);
                                continue;
                        }
                    // Tag 72 is field 9. Only 0 to 19 are kept as grade. For example, -1 or 20
                    // goes to the unknown data instead.
                    case 72:
                        int position2 = inputReader.bufferPos - inputReader.bufferStart;
                        int value2 = inputReader.readInt32();
                        switch (value2) {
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
                                this.grade = Integer.valueOf(value2);
                                continue;
                            default:
                                // out-of-range value: rewind and keep it as an unknown field
                                inputReader.rewindToPositionAndTag(position2, inputReader.lastTag);
                                storeUnknownField(inputReader,
                                        tag);
                                continue;
                        }
                    // level, unlike rank and grade, is kept for any int32 value.
                    case 80:
                        this.level = Integer.valueOf(inputReader.readInt32());
                        continue;
                    default:
                        if (!super.storeUnknownField(inputReader, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }

        /**
         * Writes the fields in number order and then the base class. rank and grade are written as
         * stored, with no range check on output.
         */
        @Override
        public final void writeTo(OutputWriter outputWriter)
                throws OutputWriter.BufferOverflowException {
            if (this.x != null) {
                long longValue = this.x.longValue();
                outputWriter.writeRawVarint32(8);
                outputWriter.writeRawVarint64(longValue);
            }
            if (this.y != null) {
                long longValue2 = this.y.longValue();
                outputWriter.writeRawVarint32(16);
                outputWriter.writeRawVarint64(longValue2);
            }
            if (this.index != null) {
                outputWriter.writeString(3, this.index);
            }
            if (this.rating != null) {
                int intValue = this.rating.intValue();
                outputWriter.writeRawVarint32(32);
                if (intValue >= 0) {
                    outputWriter.writeRawVarint32(intValue);
                } else {
                    outputWriter.writeRawVarint64((long) intValue);
                }
            }
            if (this.description != null) {
                outputWriter.writeString(5, this.description);
            }
            if (this.category != null) {
                int intValue2 = this.category.intValue();
                outputWriter.writeRawVarint32(48);
                if (intValue2 >= 0) {
                    outputWriter.writeRawVarint32(intValue2);
                } else {
                    outputWriter.writeRawVarint64((long) intValue2);
                }
            }
            if (this.location != null) {
                outputWriter.writeMessage(7, this.location);
            }
            if (this.rank != null) {
                int intValue3 = this.rank.intValue();
                outputWriter.writeRawVarint32(64);
                if (intValue3 >= 0) {
                    outputWriter.writeRawVarint32(intValue3);
                } else {
                    outputWriter.writeRawVarint64((long) intValue3);
                }
            }
            if (this.grade != null) {
                int intValue4 = this.grade.intValue();
                outputWriter.writeRawVarint32(72);
                if (intValue4 >= 0) {
                    outputWriter.writeRawVarint32(intValue4);
                } else {
                    outputWriter.writeRawVarint64((long) intValue4);
                }
            }
            if (this.level != null) {
                int intValue5 = this.level.intValue();
                outputWriter.writeRawVarint32(80);
                if (intValue5 >= 0) {
                    outputWriter.writeRawVarint32(intValue5);
                } else {
                    outputWriter.writeRawVarint64((long) intValue5);
                }
            }
            super.writeTo(outputWriter);
        }
    }

    /**
     * Holds a repeated list of DetailMessage entries as field 1, each written as a separate
     * length-delimited element with tag 10.
     */
    final class DetailListMessage extends ExtendableMessage<DetailListMessage> {
        private DetailMessage[] details;

        public DetailListMessage() {
            this.details = DetailMessage.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * Each non-null entry adds tag + length prefix + body, and that body size is stored in the
         * entry's cachedSize. Null entries add nothing, just as writeTo skips them.
         */
        @Override
        protected final int computeSerializedSize() {
            int i = super.computeSerializedSize();
            if (this.details != null && this.details.length > 0) {
                for (int i2 = 0; i2 < this.details.length; i2++) {
                    DetailMessage detailMessage = this.details[i2];
                    if (detailMessage != null) {
                        int tagSize = OutputWriter.computeRawVarint32Size(8);
                        int messageSize = detailMessage.computeSerializedSize();
                        detailMessage.cachedSize = messageSize;
                        i += tagSize + (OutputWriter.computeRawVarint32Size(messageSize) + messageSize);
                    }
                }
            }
            return i;
        }

        @Override
        public final Message2 mergeFrom(InputReader inputReader) {
            while (true) {
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        break;
                    // Grows details by the run length reported for tag 10, copying the existing
                    // entries first. The loop consumes the tag between consecutive entries, and
                    // the last entry is read without consuming the next tag. For example, 0
                    // existing entries and a run of 1 give a one-slot array that is filled only by
                    // the final readMessage.
                    case 10:
                        int arrayLength = FieldUtil.getRepeatedFieldArrayLength(inputReader,
                                10);
                        int length = this.details == null ? 0 : this.details.length;
                        DetailMessage[] detailMessageArr = new DetailMessage[(arrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(this.details, 0, detailMessageArr, 0, length);
                        }
                        while (length < detailMessageArr.length - 1) {
                            detailMessageArr[length] = new DetailMessage();
                            inputReader.readMessage(detailMessageArr[length]);
                            inputReader.readTag();
                            length++;
                        }
                        detailMessageArr[length] = new DetailMessage();
                        inputReader.readMessage(detailMessageArr[length]);
                        // The array is replaced rather than filled in place, so the shared empty
                        // array from the constructor is never modified.
                        this.details = detailMessageArr;
                        continue;
                    default:
                        if (!super.storeUnknownField(inputReader, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }

        @Override
        public final void writeTo(OutputWriter outputWriter)
                throws OutputWriter.BufferOverflowException {
            if (this.details != null && this.details.length > 0) {
                for (int i = 0; i < this.details.length; i++) {
                    DetailMessage detailMessage = this.details[i];
                    if (detailMessage != null) {
                        outputWriter.writeMessage(1, detailMessage);
                    }
                }
            }
            super.writeTo(outputWriter);
        }
    }

    /**
     * Holds one optional int32 count as field 1, encoded as a varint with tag 8.
     * FloatNestedMessage and ContainerMessage nest it.
     */
    final class CountMessage extends ExtendableMessage<CountMessage> {
        private Integer count;

        public CountMessage() {
            this.count = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * One tag byte plus the varint length, or 10 bytes when the count is negative.
         */
        @Override
        protected final int computeSerializedSize() {
            int i = super.computeSerializedSize();
            if (this.count != null) {
                int intValue = this.count.intValue();
                i += OutputWriter.computeRawVarint32Size(8) + (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
            }
            return i;
        }

        @Override
        public final Message2 mergeFrom(InputReader inputReader) {
            while (true) {
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        break;
                    case 8:
                        this.count = Integer.valueOf(inputReader.readInt32());
                        continue;
                    default:
                        if (!super.storeUnknownField(inputReader, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }

        @Override
        public final void writeTo(OutputWriter outputWriter)
                throws OutputWriter.BufferOverflowException {
            if (this.count != null) {
                int intValue = this.count.intValue();
                outputWriter.writeRawVarint32(8);
                if (intValue >= 0) {
                    outputWriter.writeRawVarint32(intValue);
                } else {
                    outputWriter.writeRawVarint64((long) intValue);
                }
            }
            super.writeTo(outputWriter);
        }
    }

    /**
     * Pairs an optional int64 time as field 1 (varint, tag 8) with an optional boolean as field 2
     * (varint, tag 16).
     */
    final class TimedFlagMessage extends ExtendableMessage<TimedFlagMessage> {
        private Long time;
        private Boolean flag;

        public TimedFlagMessage() {
            this.time = null;
            this.flag = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * time is a varint, unlike EventMessage's fixed64 timestamp, so its cost depends on the
         * value: 1 plus computeRawVarint64Size. The boolean adds 1 + 1.
         */
        @Override
        protected final int computeSerializedSize() {
            int i = super.computeSerializedSize();
            if (this.time != null) {
                long longValue = this.time.longValue();
                i += OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint64Size(longValue);
            }
            if (this.flag != null) {
                this.flag.booleanValue();
                i += OutputWriter.computeRawVarint32Size(16) + 1;
            }
            return i;
        }

        @Override
        public final Message2 mergeFrom(InputReader inputReader) {
            while (true) {
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        break;
                    case 8:
                        this.time = Long.valueOf(inputReader.readInt64());
                        continue;
                    case 16:
                        int value = inputReader.readInt32();
                        this.flag = Boolean.valueOf(value != 0);
                        continue;
                    default:
                        if (!super.storeUnknownField(inputReader, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }

        @Override
        public final void writeTo(OutputWriter outputWriter)
                throws OutputWriter.BufferOverflowException {
            if (this.time != null) {
                long longValue = this.time.longValue();
                outputWriter.writeRawVarint32(8);
                outputWriter.writeRawVarint64(longValue);
            }
            if (this.flag != null) {
                outputWriter.writeBool(2, this.flag.booleanValue());
            }
            super.writeTo(outputWriter);
        }
    }

    /**
     * Holds an optional fixed64 startId as field 1 (tag 9) and a repeated list of SampleMessage
     * entries as field 2, each length-delimited with tag 18.
     */
    final class BatchMessage extends ExtendableMessage<BatchMessage> {
        private Long startId;
        private SampleMessage[] samples;

        public BatchMessage() {
            this.startId = null;
            this.samples = SampleMessage.emptyArray();
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * startId always costs 1 + 8. Each non-null sample adds tag + length prefix + body, and
         * that body size is stored in the sample's cachedSize.
         */
        @Override
        protected final int computeSerializedSize() {
            int i = 0;
            int superSize = super.computeSerializedSize();
            if (this.startId != null) {
                long longValue = this.startId.longValue();
                i = superSize + (OutputWriter.computeRawVarint32Size(8) + 8);
            } else {
                i = superSize;
            }
            if (this.samples != null && this.samples.length > 0) {
                // The loop reuses i as its index, so the running total is carried in i2, and i2 is
                // what this branch returns.
                int i2 = i;
                for (i = 0; i < this.samples.length; i++) {
                    SampleMessage sampleMessage = this.samples[i];
                    if (sampleMessage != null) {
                        int tagSize = OutputWriter.computeRawVarint32Size(16);
                        int messageSize = sampleMessage.computeSerializedSize();
                        sampleMessage.cachedSize = messageSize;
                        i2 = (OutputWriter.computeRawVarint32Size(messageSize) + messageSize) + tagSize + i2;
                    }
                }
                return i2;
            }
            return i;
        }

        @Override
        public final Message2 mergeFrom(InputReader inputReader) {
            while (true) {
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        break;
                    case 9:
                        this.startId = Long.valueOf(inputReader.readRawLittleEndian64());
                        continue;
                    // Grows samples by the run length reported for tag 18 and keeps earlier
                    // samples first. readTag runs between consecutive samples but not after the
                    // last one, so the outer loop still sees the next field's tag.
                    case 18:
                        int arrayLength = FieldUtil
                                .getRepeatedFieldArrayLength(inputReader, 18);
                        int length = this.samples == null ? 0 : this.samples.length;
                        SampleMessage[] sampleMessageArr = new SampleMessage[(arrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(this.samples, 0, sampleMessageArr, 0, length);
                        }
                        while (length < sampleMessageArr.length - 1) {
                            sampleMessageArr[length] = new SampleMessage();
                            inputReader.readMessage(sampleMessageArr[length]);
                            inputReader.readTag();
                            length++;
                        }
                        sampleMessageArr[length] = new SampleMessage();
                        inputReader.readMessage(sampleMessageArr[length]);
                        this.samples = sampleMessageArr;
                        continue;
                    default:
                        if (!super.storeUnknownField(inputReader, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }

        /**
         * Writes startId as raw tag 9 and eight little-endian bytes, then each non-null sample as
         * field 2 in array order, then the base class.
         */
        @Override
        public final void writeTo(OutputWriter outputWriter)
                throws OutputWriter.BufferOverflowException {
            if (this.startId != null) {
                long longValue = this.startId.longValue();
                outputWriter.writeRawVarint32(9);
                outputWriter.writeRawLittleEndian64(longValue);
            }
            if (this.samples != null && this.samples.length > 0) {
                for (int i = 0; i < this.samples.length; i++) {
                    SampleMessage sampleMessage = this.samples[i];
                    if (sampleMessage != null) {
                        outputWriter.writeMessage(2, sampleMessage);
                    }
                }
            }
            super.writeTo(outputWriter);
        }
    }

    /**
     * One entry of BatchMessage. It holds a string as field 1, two fixed64 longs as fields 2 and 3
     * (tags 17 and 25), and two varint int64 values as fields 4 and 5.
     */
    final class SampleMessage extends ExtendableMessage<SampleMessage> {
        /**
         * Shared zero-length array handed to BatchMessage through emptyArray.
         */
        private static volatile SampleMessage[] cachedEmptyArray;
        private String x;
        private Long y;
        private Long index;
        private Long rating;
        private Long description;

        public SampleMessage() {
            this.x = null;
            this.y = null;
            this.index = null;
            this.rating = null;
            this.description = null;
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * Lazily creates the shared empty SampleMessage array under the same lock as the other
         * emptyArray methods here.
         */
        public static SampleMessage[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (Internal2.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new SampleMessage[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        /**
         * The string adds tag + length prefix + encoded bytes. y and index each cost 1 + 8
         * regardless of value. rating and description cost 1 plus their varint64 length. For
         * example, rating = -1 adds 11.
         */
        @Override
        protected final int computeSerializedSize() {
            int i = 0;
            int superSize = super.computeSerializedSize();
            if (this.x != null) {
                String str = this.x;
                int tagSize = OutputWriter.computeRawVarint32Size(8);
                int length = OutputWriter.encodedLength((CharSequence) str);
                i = superSize + (OutputWriter.computeRawVarint32Size(length) + length + tagSize);
            } else {
                i = superSize;
            }
            if (this.y != null) {
                i += OutputWriter.computeRawVarint32Size(16) + 8;
            }
            if (this.index != null) {
                i += OutputWriter.computeRawVarint32Size(24) + 8;
            }
            if (this.rating != null) {
                long longValue = this.rating.longValue();
                i += OutputWriter.computeRawVarint32Size(32) + OutputWriter.computeRawVarint64Size(longValue);
            }
            if (this.description != null) {
                long longValue2 = this.description.longValue();
                i += OutputWriter.computeRawVarint32Size(40) + OutputWriter.computeRawVarint64Size(longValue2);
            }
            return i;
        }

        @Override
        public final Message2 mergeFrom(InputReader inputReader) {
            while (true) {
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        break;
                    case 10:
                        this.x = inputReader.readString();
                        continue;
                    // Tags 17 and 25 are fields 2 and 3 with wire type 1, so each is read as eight
                    // raw little-endian bytes, not as a varint.
                    case 17:
                        this.y = Long.valueOf(inputReader.readRawLittleEndian64());
                        continue;
                    case 25:
                        this.index = Long.valueOf(inputReader.readRawLittleEndian64());
                        continue;
                    // Tags 32 and 40 are fields 4 and 5 as varints, read as full 64-bit values.
                    case 32:
                        this.rating = Long.valueOf(inputReader.readInt64());
                        continue;
                    case 40:
                        this.description = Long.valueOf(inputReader.readInt64());
                        continue;
                    default:
                        if (!super.storeUnknownField(inputReader, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }

        /**
         * Writes the string with writeString, the fixed64 fields with raw tags 17 and 25 followed
         * by eight bytes each, and the varint fields with raw tags 32 and 40, then the base class.
         */
        @Override
        public final void writeTo(OutputWriter outputWriter)
                throws OutputWriter.BufferOverflowException {
            if (this.x != null) {
                outputWriter.writeString(1, this.x);
            }
            if (this.y != null) {
                long longValue = this.y.longValue();
                outputWriter.writeRawVarint32(17);
                outputWriter.writeRawLittleEndian64(longValue);
            }
            if (this.index != null) {
                long longValue2 = this.index.longValue();
                outputWriter.writeRawVarint32(25);
                outputWriter.writeRawLittleEndian64(longValue2);
            }
            if (this.rating != null) {
                long longValue3 = this.rating.longValue();
                outputWriter.writeRawVarint32(32);
                outputWriter.writeRawVarint64(longValue3);
            }
            if (this.description != null) {
                long longValue4 = this.description.longValue();
                outputWriter.writeRawVarint32(40);
                outputWriter.writeRawVarint64(longValue4);
            }
            super.writeTo(outputWriter);
        }
    }
}
