/*
 * Defines a message and its nested message types that read and write themselves in the protocol
 * buffer wire format, storing every optional field as a nullable box that counts as absent while
 * null. For each type, computeSerializedSize adds up the bytes its present fields need, writeTo
 * emits each present field as a tag varint and a value in ascending field order and then hands
 * over to the base class, and mergeFrom reads tags until readTag gives 0 or storeUnknownField
 * declines one. Nested messages are framed by a length prefix taken from their cachedSize field,
 * which the parent's size pass fills in, so sizing the parent before writing it lets writeTo reuse
 * those lengths. Enum-valued fields accept only a fixed range of numbers; a value outside it is
 * rewound and passed to storeUnknownField instead of being stored in the field.
 */
package unnamed;

/**
 * Top-level record with thirty-one fields numbered 1 to 32, with no field using number 13; each
 * tag is the field number shifted left three bits and ORed with the wire type, e.g. field 1 as a
 * message is 1 << 3 | 2 = 10 and field 16 as a varint is 16 << 3 | 0 = 128.
 */
public final class Config extends ExtendableMessage<Config>
{
    /**
     * A new message holds no unknown data and has a cachedSize of -1, which any writeTo that
     * frames this message reads as "not yet computed" and then fills by calling
     * computeSerializedSize.
     */
    public Config()
    {
        unknownFieldData = null;
        // The negative marker matters: a cached length of zero would be a real size, so -1 is the
        // only state that forces a fresh computation.
        cachedSize = -1;
    }

    /**
     * Four optional int32 fields numbered 1 to 4, each sent with wire type 0 (varint), which gives
     * tags 8, 16, 24 and 32, all of them one byte long.
     */
    public static final class Dimensions2 extends ExtendableMessage<Dimensions2>
    {
        public Dimensions2()
        {
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * A null box means the field is absent: it is neither counted in the size nor written, and
         * mergeFrom sets it only when its tag appears in the input.
         */
        private Integer left = null;
        private Integer top = null;
        private Integer right = null;
        private Integer bottom = null;

        @Override
        protected final int computeSerializedSize()
        {
            // Starts from the base class's own count so that whatever super.writeTo emits after
            // the known fields is included in the total a parent uses as this message's length
            // prefix.
            int size = super.computeSerializedSize();
            // optional int32 left = 1;
            if (left != null)
            {
                int intValue = left.intValue();
                // Tag byte plus value bytes: a non-negative int takes 1 to 5 varint bytes, while a
                // negative one is sign-extended to 64 bits and always takes 10, e.g. left = 300
                // costs 1 + 2 = 3 bytes and left = -1 costs 1 + 10 = 11.
                size += OutputWriter.computeRawVarint32Size(8) +
                        (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
            }
            // optional int32 top = 2;
            if (top != null)
            {
                int intValue = top.intValue();
                size += OutputWriter.computeRawVarint32Size(16) +
                        (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
            }
            // optional int32 right = 3;
            if (right != null)
            {
                int intValue = right.intValue();
                size += OutputWriter.computeRawVarint32Size(24) +
                        (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
            }
            // optional int32 bottom = 4;
            if (bottom != null)
            {
                int intValue = bottom.intValue();
                size += OutputWriter.computeRawVarint32Size(32) +
                        (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader input)
        {
            // Reads one tag per pass; a later occurrence of the same field overwrites the earlier
            // value, so for each scalar field the last one in the input wins.
            while (true)
            {
                int t = input.readTag();
                switch (t)
                {
                    // Tag 0 ends the loop and returns this message with whatever fields were
                    // filled so far.
                    case 0:
                        return this;
                    default:
                        // Any tag not listed, including a known field number with an unexpected
                        // wire type, goes to the base class; when it returns false, parsing stops
                        // here and the message is returned as it stands.
                        if (!super.storeUnknownField(input, t)) return this;
                        continue;
                    case 8:
                        // Tag 8 is field 1 with wire type 0; the value is boxed so that even a
                        // zero counts as present and will be written back out.
                        left = Integer.valueOf(input.readInt32());
                        continue;
                    case 16:
                        top = Integer.valueOf(input.readInt32());
                        continue;
                    case 24:
                        right = Integer.valueOf(input.readInt32());
                        continue;
                    case 32:
                        bottom = Integer.valueOf(input.readInt32());
                        continue;
                }
            }
        }

        /**
         * Emits the present fields in number order and must produce exactly as many bytes as
         * computeSerializedSize counted, because an enclosing message writes that count as the
         * length prefix before calling this method.
         */
        @Override
        public final void writeTo(OutputWriter output)
                throws OutputWriter.BufferOverflowException
        {
            // optional int32 left = 1;
            if (left != null)
            {
                int intValue = left.intValue();
                output.writeRawVarint32(8);
                // A non-negative value fits a plain 32-bit varint; a negative one is widened to
                // long and written as a 64-bit varint, the 10-byte form that computeSerializedSize
                // counts for it.
                if (intValue >= 0)
                    output.writeRawVarint32(intValue);
                else
                    output.writeRawVarint64((long) intValue);
            }
            // optional int32 top = 2;
            if (top != null)
            {
                int intValue = top.intValue();
                output.writeRawVarint32(16);
                if (intValue >= 0)
                    output.writeRawVarint32(intValue);
                else
                    output.writeRawVarint64((long) intValue);
            }
            // optional int32 right = 3;
            if (right != null)
            {
                int intValue = right.intValue();
                output.writeRawVarint32(24);
                if (intValue >= 0)
                    output.writeRawVarint32(intValue);
                else
                    output.writeRawVarint64((long) intValue);
            }
            // optional int32 bottom = 4;
            if (bottom != null)
            {
                int intValue = bottom.intValue();
                output.writeRawVarint32(32);
                if (intValue >= 0)
                    output.writeRawVarint32(intValue);
                else
                    output.writeRawVarint64((long) intValue);
            }
            // The base class writes after all known fields, so its bytes always come last in this
            // message's encoding.
            super.writeTo(output);
        }
    }

    /**
     * Two optional bools numbered 1 and 2, sent as varints with tags 8 and 16, each followed by a
     * single byte holding 0 or 1.
     */
    public static final class Toggles extends ExtendableMessage<Toggles>
    {
        public Toggles()
        {
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * Null means unset; Boolean.FALSE is a present value and is still written as a zero byte.
         */
        private Boolean enabled = null;
        private Boolean visible = null;

        @Override
        protected final int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            // optional bool enabled = 1;
            if (enabled != null)
            {
                enabled.booleanValue();
                // A bool always costs one value byte whatever it holds, so each present flag adds
                // the one-byte tag plus 1, i.e. 2 bytes, and both together add 4.
                size += (OutputWriter.computeRawVarint32Size(8) + 1);
            }
            // optional bool visible = 2;
            if (visible != null)
            {
                visible.booleanValue();
                size += (OutputWriter.computeRawVarint32Size(16) + 1);
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader input)
        {
            // Same loop shape as the other nested types: tag 0 or a declined unknown tag ends it,
            // and a repeated tag overwrites the earlier value.
            while (true)
            {
                int t = input.readTag();
                switch (t)
                {
                    case 0:
                        return this;
                    default:
                        if (!super.storeUnknownField(input, t)) return this;
                        continue;
                    case 8:
                        // The value is read as a varint and any nonzero number counts as true, so
                        // only 0 gives false; e.g. a stray 2 reads back as true and is then
                        // written as 1.
                        enabled = Boolean.valueOf(input.readInt32() != 0);
                        continue;
                    case 16:
                        visible = Boolean.valueOf(input.readInt32() != 0);
                        continue;
                }
            }
        }

        /**
         * Writes each flag as its tag and one raw byte, then the base class's data.
         */
        @Override
        public final void writeTo(OutputWriter output)
                throws OutputWriter.BufferOverflowException
        {
            // optional bool enabled = 1;
            if (enabled != null)
            {
                boolean booleanValue = enabled.booleanValue();
                output.writeRawVarint32(8);
                // True becomes 1 and false 0, the only two bytes this method emits as flag values.
                byte rawByte = (byte)(booleanValue ? 1 : 0);
                // The byte goes straight into the output buffer rather than through a varint
                // helper, so the room check is done here, throwing BufferOverflowException with
                // the buffer's position and limit when no space is left.
                if (!output.buffer.hasRemaining())
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                output.buffer.put(rawByte);
            }
            // optional bool visible = 2;
            if (visible != null)
            {
                boolean booleanValue = visible.booleanValue();
                output.writeRawVarint32(16);
                byte rawByte = (byte)(booleanValue ? 1 : 0);
                if (!output.buffer.hasRemaining())
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                output.buffer.put(rawByte);
            }
            // Base-class output follows the two flags.
            super.writeTo(output);
        }
    }

    /**
     * Two int32 fields numbered 1 and 2 (tags 8 and 16) and a double numbered 3, sent with wire
     * type 1 as eight little-endian bytes under tag 25.
     */
    public static final class Measure extends ExtendableMessage<Measure>
    {
        public Measure()
        {
            unknownFieldData = null;
            cachedSize = -1;
        }

        private Integer count = null;
        private Integer offset = null;
        /**
         * Null means absent; a present scale of 0.0 still costs nine bytes.
         */
        private Double scale = null;

        @Override
        protected final int computeSerializedSize()
        {
            // Begins from the base class's count, as in the other nested types.
            int size = super.computeSerializedSize();
            // optional int32 count = 1;
            if (count != null)
            {
                int intValue = count.intValue();
                // A negative count is costed at 10 bytes because writeTo sends it as a
                // sign-extended 64-bit varint.
                size += OutputWriter.computeRawVarint32Size(8) +
                        (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
            }
            // optional int32 offset = 2;
            if (offset != null)
            {
                int intValue = offset.intValue();
                size += OutputWriter.computeRawVarint32Size(16) +
                        (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
            }
            // optional double scale = 3;
            if (scale != null)
            {
                scale.doubleValue();
                // A double always costs eight bytes after its tag; the tag written is 25, which
                // like 24 takes one byte, so the total is 1 + 8 = 9.
                size += (OutputWriter.computeRawVarint32Size(24) + 8);
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader input)
        {
            while (true)
            {
                // Each tag is matched against the three known fields; anything else falls to the
                // base class.
                int t = input.readTag();
                switch (t)
                {
                    case 0:
                        return this;
                    default:
                        if (!super.storeUnknownField(input, t)) return this;
                        continue;
                    case 8:
                        count = Integer.valueOf(input.readInt32());
                        continue;
                    case 16:
                        offset = Integer.valueOf(input.readInt32());
                        continue;
                    // Tag 25 is field 3 with the 64-bit wire type; the eight bytes are read
                    // little-endian and reinterpreted as the double's bit pattern, so for example
                    // -0.0 comes back with its sign.
                    case 25:
                        scale = Double.valueOf(Double.longBitsToDouble(
                                input.readRawLittleEndian64()));
                        continue;
                }
            }
        }

        @Override
        public final void writeTo(OutputWriter output)
                throws OutputWriter.BufferOverflowException
        {
            // optional int32 count = 1;
            if (count != null)
            {
                // Each int field is written as tag then varint, using the 10-byte form for
                // negative values.
                int intValue = count.intValue();
                output.writeRawVarint32(8);
                if (intValue >= 0)
                    output.writeRawVarint32(intValue);
                else
                    output.writeRawVarint64((long) intValue);
            }
            // optional int32 offset = 2;
            if (offset != null)
            {
                int intValue = offset.intValue();
                output.writeRawVarint32(16);
                if (intValue >= 0)
                    output.writeRawVarint32(intValue);
                else
                    output.writeRawVarint64((long) intValue);
            }
            // optional double scale = 3;
            if (scale != null)
            {
                double doubleValue = scale.doubleValue();
                // doubleToLongBits maps every NaN to a single canonical bit pattern, so any NaN is
                // written in that form and reads back as that form.
                output.writeRawVarint32(25);
                output.writeRawLittleEndian64(
                        Double.doubleToLongBits(doubleValue));
            }
            // Base-class output is appended after the three known fields.
            super.writeTo(output);
        }
    }

    /**
     * Same layout as Measure: two int32 fields numbered 1 and 2 and a double numbered 3 under tag
     * 25, all optional.
     */
    public static final class Sample extends ExtendableMessage<Sample>
    {
        public Sample()
        {
            unknownFieldData = null;
            cachedSize = -1;
        }

        private Integer index = null;
        private Integer rate = null;
        /**
         * Boxed so that a value of 0.0 can be told apart from an absent field.
         */
        private Double value = null;

        @Override
        protected final int computeSerializedSize()
        {
            // Base-class bytes are counted first, then each present field adds its tag and value.
            int size = super.computeSerializedSize();
            // optional int32 index = 1;
            if (index != null)
            {
                int intValue = index.intValue();
                size += OutputWriter.computeRawVarint32Size(8) +
                        (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
            }
            // optional int32 rate = 2;
            if (rate != null)
            {
                int intValue = rate.intValue();
                size += OutputWriter.computeRawVarint32Size(16) +
                        (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
            }
            // optional double value = 3;
            if (value != null)
            {
                value.doubleValue();
                // Nine bytes for a present double: one tag byte and eight fixed bytes, regardless
                // of the value.
                size += (OutputWriter.computeRawVarint32Size(24) + 8);
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader input)
        {
            while (true)
            {
                // A repeated tag replaces the earlier value; tag 0 or a declined unknown tag ends
                // parsing.
                int t = input.readTag();
                switch (t)
                {
                    case 0:
                        return this;
                    default:
                        if (!super.storeUnknownField(input, t)) return this;
                        continue;
                    case 8:
                        index = Integer.valueOf(input.readInt32());
                        continue;
                    case 16:
                        rate = Integer.valueOf(input.readInt32());
                        continue;
                    // Eight little-endian bytes become the double through its raw bit pattern, the
                    // inverse of the write below.
                    case 25:
                        value = Double.valueOf(Double.longBitsToDouble(
                                input.readRawLittleEndian64()));
                        continue;
                }
            }
        }

        @Override
        public final void writeTo(OutputWriter output)
                throws OutputWriter.BufferOverflowException
        {
            // optional int32 index = 1;
            if (index != null)
            {
                // Negative values take the 64-bit varint branch, matching the 10 bytes counted for
                // them.
                int intValue = index.intValue();
                output.writeRawVarint32(8);
                if (intValue >= 0)
                    output.writeRawVarint32(intValue);
                else
                    output.writeRawVarint64((long) intValue);
            }
            // optional int32 rate = 2;
            if (rate != null)
            {
                int intValue = rate.intValue();
                output.writeRawVarint32(16);
                if (intValue >= 0)
                    output.writeRawVarint32(intValue);
                else
                    output.writeRawVarint64((long) intValue);
            }
            // optional double value = 3;
            if (value != null)
            {
                double doubleValue = value.doubleValue();
                output.writeRawVarint32(25);
                output.writeRawLittleEndian64(
                        Double.doubleToLongBits(doubleValue));
            }
            // The base class writes after the three fields, as in every type here.
            super.writeTo(output);
        }
    }

    /**
     * Nested message fields stay null until set or until their tag is read, at which point
     * mergeFrom creates them once and merges into them afterwards.
     */
    private Dimensions2 sizing = null;
    private Boolean debugEnabled = null;
    private String label = null;
    private Sample cursor = null;
    private Integer rank = null;
    private Settings2 trailer = null;
    private Integer priority = null;
    private Integer limit = null;
    /**
     * The one field declared public, so code outside this class can assign a Payload directly; it
     * is written and sized like the other nested messages.
     */
    public Payload payload = null;
    private Boolean verbose = null;
    /**
     * Starts as a shared empty array rather than null; mergeFrom never writes into the existing
     * array but always assigns a new one, and the size and write passes skip it when it is null or
     * empty.
     */
    private int[] packedValues = FieldUtil.EMPTY_INT_ARRAY;
    private Integer modeA = null;
    private Integer modeB = null;
    private Integer level = null;
    private Integer score = null;
    private Integer timeoutMs = null;
    private Integer retries = null;
    private GroupMessage context = null;
    /**
     * Field 12; the next declared number is 14 for strict.
     */
    private Boolean enabled = null;
    private Boolean strict = null;
    private ProtoSettings metadata = null;
    private Integer modeC = null;
    private Integer modeD = null;
    private Integer modeE = null;
    private Integer modeF = null;
    private Toggles toggles = null;
    private Measure measure = null;
    private Integer width = null;
    private Integer height = null;
    private Integer depth = null;
    private Integer weight = null;

    /**
     * Sums the base class's bytes and every present field, and as a side effect stores each nested
     * message's body size in its cachedSize, which writeTo later uses as that message's length
     * prefix.
     */
    @Override
    protected final int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        // optional Dimensions2 sizing = 1;
        if (sizing != null)
        {
            Dimensions2 message = sizing;
            // Cost of a nested message is its tag, its body, and the varint of the body length,
            // e.g. a 200-byte body costs 1 + 200 + 2 = 203; Java evaluates left to right, so
            // cachedSize is assigned before the last term reads it. The tag counted is 8 while
            // writeTo emits 10, both a single byte.
            size += OutputWriter.computeRawVarint32Size(8) +
                    (message.cachedSize = message.computeSerializedSize()) +
                    OutputWriter.computeRawVarint32Size(message.cachedSize);
        }
        // optional bool verbose = 2;
        if (verbose != null)
        {
            verbose.booleanValue();
            // A present bool adds its one-byte tag and one value byte, 2 in all.
            size += (OutputWriter.computeRawVarint32Size(16) + 1);
        }
        // repeated enum packedValues = 3;
        if (packedValues != null && packedValues.length > 0)
        {
            // Collects only the value bytes; the tag bytes are added in one step after the loop.
            int count = 0;
            for (int index = 0; index < packedValues.length; index++)
            {
                int value = packedValues[index];
                // Values 0 to 127 take one byte; a negative value would take the 10-byte
                // sign-extended form.
                count += (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
            }
            // Tag 24 is one byte, so each element adds exactly one more; e.g. {3, 20, 25} costs 3
            // value bytes plus 3 tag bytes, 6 in total.
            size += count + (1 * packedValues.length);
        }
        // optional Payload payload = 4;
        if (payload != null)
        {
            Payload message = payload;
            // Tag 32 is counted where 34 is written, both one byte, and the body size is cached in
            // the Payload for writeTo.
            size += OutputWriter.computeRawVarint32Size(32) +
                    (message.cachedSize = message.computeSerializedSize()) +
                    OutputWriter.computeRawVarint32Size(message.cachedSize);
        }
        // optional enum modeA = 5;
        if (modeA != null)
        {
            int intValue = modeA.intValue();
            // Enum fields are costed like int32, so modeA = 4 costs 1 + 1 = 2 bytes.
            size += OutputWriter.computeRawVarint32Size(40) +
                    (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
        }
        // optional enum modeB = 6;
        if (modeB != null)
        {
            int intValue = modeB.intValue();
            size += OutputWriter.computeRawVarint32Size(48) +
                    (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
        }
        // optional int32 level = 7;
        if (level != null)
        {
            int intValue = level.intValue();
            // Fields 7 to 15 still have one-byte tags (56 to 120), so a small non-negative value
            // costs 2 bytes.
            size += OutputWriter.computeRawVarint32Size(56) +
                    (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
        }
        // optional int32 score = 8;
        if (score != null)
        {
            int intValue = score.intValue();
            size += OutputWriter.computeRawVarint32Size(64) +
                    (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
        }
        // optional int32 timeoutMs = 9;
        if (timeoutMs != null)
        {
            int intValue = timeoutMs.intValue();
            size += OutputWriter.computeRawVarint32Size(72) +
                    (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
        }
        // optional int32 retries = 10;
        if (retries != null)
        {
            int intValue = retries.intValue();
            size += OutputWriter.computeRawVarint32Size(80) +
                    (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
        }
        // optional GroupMessage context = 11;
        if (context != null)
        {
            GroupMessage message = context;
            // Body size is stored in context.cachedSize so that writeTo can frame it without
            // recomputing.
            size += OutputWriter.computeRawVarint32Size(88) +
                    (message.cachedSize = message.computeSerializedSize()) +
                    OutputWriter.computeRawVarint32Size(message.cachedSize);
        }
        // optional bool enabled = 12;
        if (enabled != null)
        {
            enabled.booleanValue();
            // Tag 96 is field 12 as a varint; with the value byte this flag costs 2 bytes.
            size += (OutputWriter.computeRawVarint32Size(96) + 1);
        }
        // optional bool strict = 14;
        if (strict != null)
        {
            strict.booleanValue();
            size += (OutputWriter.computeRawVarint32Size(112) + 1);
        }
        // optional ProtoSettings metadata = 15;
        if (metadata != null)
        {
            ProtoSettings message = metadata;
            // Field 15's tag, 120, is the last one under 128 and still takes a single byte.
            size += OutputWriter.computeRawVarint32Size(120) +
                    (message.cachedSize = message.computeSerializedSize()) +
                    OutputWriter.computeRawVarint32Size(message.cachedSize);
        }
        // optional enum modeC = 16;
        if (modeC != null)
        {
            int intValue = modeC.intValue();
            // From field 16 on, tags are 128 or more and need two varint bytes (128 encodes as
            // 0x80 0x01), so modeC = 2 costs 2 + 1 = 3 bytes.
            size += OutputWriter.computeRawVarint32Size(128) +
                    (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
        }
        // optional enum modeD = 17;
        if (modeD != null)
        {
            int intValue = modeD.intValue();
            size += OutputWriter.computeRawVarint32Size(136) +
                    (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
        }
        // optional enum modeE = 18;
        if (modeE != null)
        {
            int intValue = modeE.intValue();
            size += OutputWriter.computeRawVarint32Size(144) +
                    (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
        }
        // optional enum modeF = 19;
        if (modeF != null)
        {
            int intValue = modeF.intValue();
            size += OutputWriter.computeRawVarint32Size(152) +
                    (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
        }
        // optional Toggles toggles = 20;
        if (toggles != null)
        {
            Toggles message = toggles;
            // Two-byte tag plus body plus length prefix; counting tag 160 where 162 is written
            // gives the same two bytes.
            size += OutputWriter.computeRawVarint32Size(160) +
                    (message.cachedSize = message.computeSerializedSize()) +
                    OutputWriter.computeRawVarint32Size(message.cachedSize);
        }
        // optional Measure measure = 21;
        if (measure != null)
        {
            Measure message = measure;
            size += OutputWriter.computeRawVarint32Size(168) +
                    (message.cachedSize = message.computeSerializedSize()) +
                    OutputWriter.computeRawVarint32Size(message.cachedSize);
        }
        // optional int32 width = 22;
        if (width != null)
        {
            int intValue = width.intValue();
            // A width of 1000 costs 2 tag bytes plus 2 value bytes, 4 in all.
            size += OutputWriter.computeRawVarint32Size(176) +
                    (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
        }
        // optional int32 height = 23;
        if (height != null)
        {
            int intValue = height.intValue();
            size += OutputWriter.computeRawVarint32Size(184) +
                    (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
        }
        // optional int32 depth = 24;
        if (depth != null)
        {
            int intValue = depth.intValue();
            size += OutputWriter.computeRawVarint32Size(192) +
                    (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
        }
        // optional int32 weight = 25;
        if (weight != null)
        {
            int intValue = weight.intValue();
            size += OutputWriter.computeRawVarint32Size(200) +
                    (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
        }
        // optional bool debugEnabled = 26;
        if (debugEnabled != null)
        {
            debugEnabled.booleanValue();
            // Field 26's tag 208 takes two bytes, so this flag costs 3.
            size += (OutputWriter.computeRawVarint32Size(208) + 1);
        }
        // optional string label = 27;
        if (label != null)
        {
            String string = label;
            // Counts the string's encoded bytes rather than its chars, then adds the length-prefix
            // varint and the two-byte tag; a label with 3 encoded bytes costs 2 + 1 + 3 = 6.
            int length = OutputWriter.encodedLength((CharSequence) string);
            size += OutputWriter.computeRawVarint32Size(216) + length +
                    OutputWriter.computeRawVarint32Size(length);
        }
        // optional Sample cursor = 28;
        if (cursor != null)
        {
            Sample message = cursor;
            // The Sample's body size is cached on it here, the same way as for the other nested
            // fields.
            size += OutputWriter.computeRawVarint32Size(224) +
                    (message.cachedSize = message.computeSerializedSize()) +
                    OutputWriter.computeRawVarint32Size(message.cachedSize);
        }
        // optional enum rank = 29;
        if (rank != null)
        {
            int intValue = rank.intValue();
            // rank is costed like any int32; mergeFrom only ever stores 0 to 4 in it.
            size += OutputWriter.computeRawVarint32Size(232) +
                    (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
        }
        // optional Settings2 trailer = 30;
        if (trailer != null)
        {
            Settings2 message = trailer;
            size += OutputWriter.computeRawVarint32Size(240) +
                    (message.cachedSize = message.computeSerializedSize()) +
                    OutputWriter.computeRawVarint32Size(message.cachedSize);
        }
        // optional int32 priority = 31;
        if (priority != null)
        {
            int intValue = priority.intValue();
            // Field 31 has tag 248, the largest tag here that still fits in two bytes below 256.
            size += OutputWriter.computeRawVarint32Size(248) +
                    (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
        }
        // optional int32 limit = 32;
        if (limit != null)
        {
            int intValue = limit.intValue();
            // Field 32 has tag 256, which still encodes in two varint bytes (0x80 0x02).
            size += OutputWriter.computeRawVarint32Size(256) +
                    (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
        }
        // The total may be cached by a parent as this message's length prefix, so it must match
        // what writeTo emits.
        return size;
    }

    /**
     * Reads tags until readTag gives 0 or storeUnknownField declines one; a tag is field << 3 |
     * wire type, so 10 is field 1 length-delimited, 24 is field 3 as a single varint and 26 is
     * field 3 as a packed run.
     */
    @Override
    public final Message2 mergeFrom(InputReader input) throws ParseException2
    {
        while (true)
        {
            int t = input.readTag();
            switch (t)
            {
                case 0:
                    return this;
                default:
                    // Unlisted tags, including a known field with an unexpected wire type, go to
                    // storeUnknownField, and a false result stops parsing at this point.
                    if (!super.storeUnknownField(input, t)) return this;
                    continue;
                case 10:
                    // An existing Dimensions2 is kept and merged into, so two occurrences of field
                    // 1 combine their fields instead of the second replacing the first.
                    if (sizing == null) sizing = new Dimensions2();
                    input.readMessage(sizing);
                    continue;
                case 16:
                    // Any nonzero varint counts as true.
                    verbose = Boolean.valueOf(input.readInt32() != 0);
                    continue;
                // Tag 24 is the unpacked form of field 3: a run of single entries, each under its
                // own tag.
                case 24:
                {
                    // unpacked repeated enum values
                    int length = FieldUtil.getRepeatedFieldArrayLength(input, 24);
                    // Holds accepted values only; j counts them and ends below length when some
                    // values are rejected.
                    int[] values = new int[length];
                    int i = 0;
                    int j = 0;
                    for (; i < length; i++)
                    {
                        // The first entry's tag was already consumed by readTag in the outer loop,
                        // so only the later entries read their own tag first.
                        if (i != 0) input.readTag();
                        // Remembers where the value starts so a rejected value can be rewound and
                        // passed on whole as unknown data.
                        int position = input.bufferPos - input.bufferStart;
                        int value = input.readInt32();
                        // Only 0 to 25 are accepted; any other number, e.g. 26 or -1, is rewound
                        // together with its tag and handed to storeUnknownField under tag t
                        // instead of going into the array.
                        switch (value)
                        {
                            default:
                                input.rewindToPositionAndTag(position, input.lastTag);
                                storeUnknownField(input, t);
                                break;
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
                                values[j++] = value;
                                break;
                        }
                    }

                    // When every value in the run was rejected, the field is left exactly as it
                    // was.
                    if (j == 0) continue;
                    int l = packedValues == null ? 0 : packedValues.length;
                    // With no earlier values and none rejected, the freshly read array is stored
                    // as is, e.g. reading [2, 5] into an empty field stores that very array.
                    if (l == 0 && j == values.length)
                    {
                        packedValues = values;
                        continue;
                    }
                    // Otherwise earlier values come first and only the j accepted entries follow:
                    // old [1] plus a run of [4, 30, 7] with 30 rejected gives [1, 4, 7].
                    int[] merged = new int[l + j];
                    if (l != 0)
                        System.arraycopy(packedValues, 0, merged, 0, l);
                    System.arraycopy(values, 0, merged, l, j);
                    packedValues = merged;
                    continue;
                }
                // Tag 26 is the packed form of field 3: one length prefix followed by back-to-back
                // varints with no tags between them.
                case 26:
                {
                    // packed repeated enum values
                    int packedLimit = input
                            .pushLimit(input.readInt32());
                    // Start of the run, kept so that the second pass can read the same bytes
                    // again.
                    int start = input.bufferPos - input.bufferStart;
                    int count;
                    // The loop test is the number of bytes left before currentLimit, or -1 when
                    // currentLimit is 0x7fffffff, so the loop ends once the run's bytes are used
                    // up.
                    for (count = 0;
                         (input.currentLimit == 0x7fffffff ? -1 : input.currentLimit
                                 - input.bufferPos) > 0;
                         )
                    {
                        // The first pass only counts values in 0 to 25, so that the merged array
                        // can be sized exactly before anything is copied.
                        switch (input.readInt32())
                        {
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
                                count++;
                                break;
                            default:
                                break;
                        }
                    }

                    // The run is read a second time only when at least one value was accepted.
                    if (count != 0)
                    {
                        // Moves back to the start of the run so the same values are read again in
                        // order.
                        input.rewindToPositionAndTag(start, input.lastTag);
                        // New values are appended after the existing ones, so index starts at the
                        // current array length.
                        int index = packedValues == null ? 0 : packedValues.length;
                        // Exactly old length plus count: the second pass reads the same bytes and
                        // accepts the same values, so every slot gets filled, e.g. old [1] and a
                        // run [4, 30, 7] give a 3-slot array.
                        int[] merged = new int[count + index];
                        if (index != 0)
                            System.arraycopy(packedValues, 0, merged, 0, index);
                        while ((input.currentLimit == 0x7fffffff ? -1
                                : input.currentLimit - input.bufferPos) > 0)
                        {
                            int position = input.bufferPos - input.bufferStart;
                            int value = input.readInt32();
                            switch (value)
                            {
                                // A rejected value is rewound and stored as unknown under tag 24,
                                // the unpacked tag of field 3, not under the packed tag 26.
                                default:
                                    input.rewindToPositionAndTag(position, input.lastTag);
                                    storeUnknownField(input, 24);
                                    break;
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
                                    merged[index++] = value;
                                    break;
                            }
                        }

                        // The new array replaces the old one, which itself is never modified.
                        packedValues = merged;
                    }
                    // Puts back the limit saved by pushLimit so parsing resumes within the
                    // enclosing bounds, and lets the reader recompute its buffer size for that
                    // limit.
                    input.currentLimit = packedLimit;
                    input.recomputeBufferSizeAfterLimit();
                    continue;
                }
                case 34:
                    if (payload == null) payload = new Payload();
                    input.readMessage(payload);
                    continue;
                // Field 5 as a varint; the value's position is saved first so an out-of-range
                // number can be rewound for storeUnknownField.
                case 40:
                    int offset = input.bufferPos - input.bufferStart;
                    int value = input.readInt32();
                    // modeA accepts 0 to 4; e.g. a 7 goes to storeUnknownField and modeA keeps
                    // whatever value it had before.
                    switch (value)
                    {
                        default:
                            input.rewindToPositionAndTag(offset, input.lastTag);
                            storeUnknownField(input, t);
                            break;
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            modeA = Integer.valueOf(value);
                            break;
                    }
                    continue;
                case 48:
                    // Variables declared in one case share the whole switch's scope, so each enum
                    // case uses its own names such as offset1 and value1; modeB accepts 0 to 6.
                    int offset1 = input.bufferPos - input.bufferStart;
                    int value1 = input.readInt32();
                    switch (value1)
                    {
                        default:
                            input.rewindToPositionAndTag(offset1, input.lastTag);
                            storeUnknownField(input, t);
                            break;
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            modeB = Integer.valueOf(value1);
                            break;
                    }
                    continue;
                case 56:
                    // Plain int32 fields take any value and the last occurrence wins.
                    level = Integer.valueOf(input.readInt32());
                    continue;
                case 64:
                    score = Integer.valueOf(input.readInt32());
                    continue;
                case 72:
                    timeoutMs = Integer.valueOf(input.readInt32());
                    continue;
                case 80:
                    retries = Integer.valueOf(input.readInt32());
                    continue;
                case 90:
                    // The context message is created on first sight and merged into on later
                    // occurrences of field 11.
                    if (context == null) context = new GroupMessage();
                    input.readMessage(context);
                    continue;
                case 96:
                    enabled = Boolean.valueOf(input.readInt32() != 0);
                    continue;
                case 112:
                    // Tag 112 is field 14; no tag for a field 13 is handled, so one would go to
                    // storeUnknownField.
                    strict = Boolean.valueOf(input.readInt32() != 0);
                    continue;
                case 122:
                    // Metadata from repeated occurrences of field 15 is merged into one
                    // ProtoSettings instance.
                    if (metadata == null) metadata = new ProtoSettings();
                    input.readMessage(metadata);
                    continue;
                case 128:
                    // Tag 128 is field 16 as a varint; modeC accepts 0 to 3 and anything else is
                    // passed on as unknown data.
                    int offset2 = input.bufferPos - input.bufferStart;
                    int value2 = input.readInt32();
                    switch (value2)
                    {
                        default:
                            input.rewindToPositionAndTag(offset2, input.lastTag);
                            storeUnknownField(input, t);
                            break;
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            modeC = Integer.valueOf(value2);
                            break;
                    }
                    continue;
                case 136:
                    // modeD accepts the widest range of the single enums, 0 to 13.
                    int offset3 = input.bufferPos - input.bufferStart;
                    int value3 = input.readInt32();
                    switch (value3)
                    {
                        default:
                            input.rewindToPositionAndTag(offset3, input.lastTag);
                            storeUnknownField(input, t);
                            break;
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
                            modeD = Integer.valueOf(value3);
                            break;
                    }
                    continue;
                case 144:
                    // modeE accepts 0 to 9; other values leave it unchanged and go to
                    // storeUnknownField.
                    int offset4 = input.bufferPos - input.bufferStart;
                    int value4 = input.readInt32();
                    switch (value4)
                    {
                        default:
                            input.rewindToPositionAndTag(offset4, input.lastTag);
                            storeUnknownField(input, t);
                            break;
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
                            modeE = Integer.valueOf(value4);
                            break;
                    }
                    continue;
                case 152:
                    // modeF accepts only 0, 1 and 2.
                    int offset5 = input.bufferPos - input.bufferStart;
                    int value5 = input.readInt32();
                    switch (value5)
                    {
                        default:
                            input.rewindToPositionAndTag(offset5, input.lastTag);
                            storeUnknownField(input, t);
                            break;
                        case 0:
                        case 1:
                        case 2:
                            modeF = Integer.valueOf(value5);
                            break;
                    }
                    continue;
                case 162:
                    // Toggles is created once and merged into, so flags from separate occurrences
                    // of field 20 combine.
                    if (toggles == null) toggles = new Toggles();
                    input.readMessage(toggles);
                    continue;
                case 170:
                    // Measure follows the same create-once, merge-after rule for field 21.
                    if (measure == null) measure = new Measure();
                    input.readMessage(measure);
                    continue;
                case 176:
                    // Fields 22 to 25 are plain int32 values; each later occurrence replaces the
                    // earlier one.
                    width = Integer.valueOf(input.readInt32());
                    continue;
                case 184:
                    height = Integer.valueOf(input.readInt32());
                    continue;
                case 192:
                    depth = Integer.valueOf(input.readInt32());
                    continue;
                case 200:
                    weight = Integer.valueOf(input.readInt32());
                    continue;
                case 208:
                    // Tag 208 is field 26 as a varint; any nonzero value reads as true.
                    debugEnabled = Boolean.valueOf(input.readInt32() != 0);
                    continue;
                case 218:
                    // Tag 218 is field 27 length-delimited; a later label replaces the earlier
                    // string outright rather than appending to it.
                    label = input.readString();
                    continue;
                case 226:
                    // cursor is a Sample, merged across occurrences like the other nested fields.
                    if (cursor == null) cursor = new Sample();
                    input.readMessage(cursor);
                    continue;
                case 232:
                    // rank accepts 0 to 4; out-of-range values are rewound and stored as unknown.
                    int offset6 = input.bufferPos - input.bufferStart;
                    int value6 = input.readInt32();
                    switch (value6)
                    {
                        default:
                            input.rewindToPositionAndTag(offset6, input.lastTag);
                            storeUnknownField(input, t);
                            break;
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            rank = Integer.valueOf(value6);
                            break;
                    }
                    continue;
                case 242:
                    // Tag 242 is field 30 length-delimited; the Settings2 instance is reused
                    // across occurrences.
                    if (trailer == null) trailer = new Settings2();
                    input.readMessage(trailer);
                    continue;
                case 248:
                    priority = Integer.valueOf(input.readInt32());
                    continue;
                case 256:
                    // Tag 256 is field 32 as a varint, the highest field number this message
                    // reads.
                    limit = Integer.valueOf(input.readInt32());
                    continue;
            }
        }
    }

    /**
     * Writes the present fields in number order from 1 to 32, each as a tag followed by its value,
     * nested messages with a length prefix, and ends with the base class's output.
     */
    @Override
    public final void writeTo(OutputWriter output)
            throws OutputWriter.BufferOverflowException
    {
        // optional Dimensions2 sizing = 1;
        if (sizing != null)
        {
            Dimensions2 message = sizing;
            // Tag 10 is field 1 with wire type 2, meaning a length prefix follows.
            output.writeRawVarint32(10);
            // Only a negative cachedSize triggers a fresh count; a value left by an earlier size
            // pass is used as the length prefix as is, so it must still match what message.writeTo
            // emits.
            if (message.cachedSize < 0) message.cachedSize = message.computeSerializedSize();
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        // optional bool verbose = 2;
        if (verbose != null)
        {
            boolean booleanValue = verbose.booleanValue();
            output.writeRawVarint32(16);
            // True is written as 1 and false as 0, one byte after the tag.
            byte rawByte = (byte)(booleanValue ? 1 : 0);
            // The raw put bypasses the varint helpers, so room is checked here and
            // BufferOverflowException reports the buffer's position and limit.
            if (!output.buffer.hasRemaining())
                throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
            output.buffer.put(rawByte);
        }
        // repeated enum packedValues = 3;
        if (packedValues != null && packedValues.length > 0)
        {
            // Every element gets its own one-byte tag 24, the unpacked form, though mergeFrom also
            // accepts the packed tag 26 for this field.
            for (int index = 0; index < packedValues.length; index++)
            {
                int value = packedValues[index];
                output.writeRawVarint32(24);
                // Accepted values 0 to 25 take the single-byte varint path.
                if (value >= 0)
                    output.writeRawVarint32(value);
                else
                    output.writeRawVarint64((long) value);
            }
        }
        // optional Payload payload = 4;
        if (payload != null)
        {
            Payload message = payload;
            // Tag 34 is field 4 length-delimited; the Payload's cached size, filled in by the size
            // pass or just below, becomes its length prefix.
            output.writeRawVarint32(34);
            if (message.cachedSize < 0) message.cachedSize = message.computeSerializedSize();
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        // optional enum modeA = 5;
        if (modeA != null)
        {
            int intValue = modeA.intValue();
            // Enums go out as int32 varints, with the 64-bit form used for a negative value.
            output.writeRawVarint32(40);
            if (intValue >= 0)
                output.writeRawVarint32(intValue);
            else
                output.writeRawVarint64((long) intValue);
        }
        // optional enum modeB = 6;
        if (modeB != null)
        {
            int intValue = modeB.intValue();
            output.writeRawVarint32(48);
            if (intValue >= 0)
                output.writeRawVarint32(intValue);
            else
                output.writeRawVarint64((long) intValue);
        }
        // optional int32 level = 7;
        if (level != null)
        {
            int intValue = level.intValue();
            output.writeRawVarint32(56);
            if (intValue >= 0)
                output.writeRawVarint32(intValue);
            else
                output.writeRawVarint64((long) intValue);
        }
        // optional int32 score = 8;
        if (score != null)
        {
            int intValue = score.intValue();
            output.writeRawVarint32(64);
            if (intValue >= 0)
                output.writeRawVarint32(intValue);
            else
                output.writeRawVarint64((long) intValue);
        }
        // optional int32 timeoutMs = 9;
        if (timeoutMs != null)
        {
            int intValue = timeoutMs.intValue();
            output.writeRawVarint32(72);
            if (intValue >= 0)
                output.writeRawVarint32(intValue);
            else
                output.writeRawVarint64((long) intValue);
        }
        // optional int32 retries = 10;
        if (retries != null)
        {
            int intValue = retries.intValue();
            output.writeRawVarint32(80);
            if (intValue >= 0)
                output.writeRawVarint32(intValue);
            else
                output.writeRawVarint64((long) intValue);
        }
        // optional GroupMessage context = 11;
        if (context != null)
        {
            GroupMessage message = context;
            // Tag 90 is field 11 length-delimited.
            output.writeRawVarint32(90);
            if (message.cachedSize < 0) message.cachedSize = message.computeSerializedSize();
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        // optional bool enabled = 12;
        if (enabled != null)
        {
            boolean booleanValue = enabled.booleanValue();
            // Tag 96 is field 12 as a varint, followed by the single flag byte.
            output.writeRawVarint32(96);
            byte rawByte = (byte)(booleanValue ? 1 : 0);
            if (!output.buffer.hasRemaining())
                throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
            output.buffer.put(rawByte);
        }
        // optional bool strict = 14;
        if (strict != null)
        {
            boolean booleanValue = strict.booleanValue();
            // Tag 112 is field 14; no field 13 is written.
            output.writeRawVarint32(112);
            byte rawByte = (byte)(booleanValue ? 1 : 0);
            if (!output.buffer.hasRemaining())
                throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
            output.buffer.put(rawByte);
        }
        // optional ProtoSettings metadata = 15;
        if (metadata != null)
        {
            ProtoSettings message = metadata;
            // Tag 122 is field 15 length-delimited, the last one-byte tag in this message.
            output.writeRawVarint32(122);
            if (message.cachedSize < 0) message.cachedSize = message.computeSerializedSize();
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        // optional enum modeC = 16;
        if (modeC != null)
        {
            int intValue = modeC.intValue();
            // Tag 128 is written as the two bytes 0x80 0x01, matching the two bytes counted in
            // computeSerializedSize.
            output.writeRawVarint32(128);
            if (intValue >= 0)
                output.writeRawVarint32(intValue);
            else
                output.writeRawVarint64((long) intValue);
        }
        // optional enum modeD = 17;
        if (modeD != null)
        {
            int intValue = modeD.intValue();
            output.writeRawVarint32(136);
            if (intValue >= 0)
                output.writeRawVarint32(intValue);
            else
                output.writeRawVarint64((long) intValue);
        }
        // optional enum modeE = 18;
        if (modeE != null)
        {
            int intValue = modeE.intValue();
            output.writeRawVarint32(144);
            if (intValue >= 0)
                output.writeRawVarint32(intValue);
            else
                output.writeRawVarint64((long) intValue);
        }
        // optional enum modeF = 19;
        if (modeF != null)
        {
            int intValue = modeF.intValue();
            output.writeRawVarint32(152);
            if (intValue >= 0)
                output.writeRawVarint32(intValue);
            else
                output.writeRawVarint64((long) intValue);
        }
        // optional Toggles toggles = 20;
        if (toggles != null)
        {
            Toggles message = toggles;
            // Tag 162 is field 20 length-delimited; the Toggles body follows its length prefix.
            output.writeRawVarint32(162);
            if (message.cachedSize < 0) message.cachedSize = message.computeSerializedSize();
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        // optional Measure measure = 21;
        if (measure != null)
        {
            Measure message = measure;
            // Tag 170 is field 21 length-delimited, framing the Measure body.
            output.writeRawVarint32(170);
            if (message.cachedSize < 0) message.cachedSize = message.computeSerializedSize();
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        // optional int32 width = 22;
        if (width != null)
        {
            int intValue = width.intValue();
            // Fields 22 to 25 use two-byte tags 176 to 200.
            output.writeRawVarint32(176);
            if (intValue >= 0)
                output.writeRawVarint32(intValue);
            else
                output.writeRawVarint64((long) intValue);
        }
        // optional int32 height = 23;
        if (height != null)
        {
            int intValue = height.intValue();
            output.writeRawVarint32(184);
            if (intValue >= 0)
                output.writeRawVarint32(intValue);
            else
                output.writeRawVarint64((long) intValue);
        }
        // optional int32 depth = 24;
        if (depth != null)
        {
            int intValue = depth.intValue();
            output.writeRawVarint32(192);
            if (intValue >= 0)
                output.writeRawVarint32(intValue);
            else
                output.writeRawVarint64((long) intValue);
        }
        // optional int32 weight = 25;
        if (weight != null)
        {
            int intValue = weight.intValue();
            output.writeRawVarint32(200);
            if (intValue >= 0)
                output.writeRawVarint32(intValue);
            else
                output.writeRawVarint64((long) intValue);
        }
        // optional bool debugEnabled = 26;
        if (debugEnabled != null)
        {
            boolean booleanValue = debugEnabled.booleanValue();
            // Tag 208 is field 26 as a varint, two bytes, then the flag byte.
            output.writeRawVarint32(208);
            byte rawByte = (byte)(booleanValue ? 1 : 0);
            if (!output.buffer.hasRemaining())
                throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
            output.buffer.put(rawByte);
        }
        // optional string label = 27;
        if (label != null)
        {
            String string = label;
            // Tag 218 is field 27 length-delimited; writeString writes the string after this tag.
            output.writeRawVarint32(218);
            output.writeString(string);
        }
        // optional Sample cursor = 28;
        if (cursor != null)
        {
            Sample message = cursor;
            // Tag 226 is field 28 length-delimited, framing the Sample.
            output.writeRawVarint32(226);
            if (message.cachedSize < 0) message.cachedSize = message.computeSerializedSize();
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        // optional enum rank = 29;
        if (rank != null)
        {
            int intValue = rank.intValue();
            // Tag 232 is field 29 as a varint.
            output.writeRawVarint32(232);
            if (intValue >= 0)
                output.writeRawVarint32(intValue);
            else
                output.writeRawVarint64((long) intValue);
        }
        // optional Settings2 trailer = 30;
        if (trailer != null)
        {
            Settings2 message = trailer;
            // Tag 242 is field 30 length-delimited, framing the Settings2 body.
            output.writeRawVarint32(242);
            if (message.cachedSize < 0) message.cachedSize = message.computeSerializedSize();
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        // optional int32 priority = 31;
        if (priority != null)
        {
            int intValue = priority.intValue();
            // Tag 248 is field 31 as a varint.
            output.writeRawVarint32(248);
            if (intValue >= 0)
                output.writeRawVarint32(intValue);
            else
                output.writeRawVarint64((long) intValue);
        }
        // optional int32 limit = 32;
        if (limit != null)
        {
            int intValue = limit.intValue();
            // Tag 256 is the two bytes 0x80 0x02, field 32 as a varint.
            output.writeRawVarint32(256);
            if (intValue >= 0)
                output.writeRawVarint32(intValue);
            else
                output.writeRawVarint64((long) intValue);
        }
        // The base class's output is the last part of this message's bytes.
        super.writeTo(output);
    }

    /**
     * Its fields are set by no caller here, so every field read is kept as it came and written back out unchanged.
     */
    public static final class Payload extends ExtendableMessage<Payload> {

        /** Whether the logged selection change selected (rather than deselected) entries. */
        public Boolean selected = null;

        /**
         * Starts with no unknown data and a cachedSize of -1, so the first framing write computes
         * its size.
         */
        public Payload() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            // The base class's share comes first, then the single flag.
            int size = super.computeSerializedSize();
            // optional bool selected = 1; (the field number is not known from the first commit)
            if (selected != null) {
                // A present flag costs one tag byte and one value byte, 2 in all, whether it is
                // true or false.
                size += OutputWriter.computeRawVarint32Size(8) + 1;
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader input) {
            while (true) {
                // Tag 8 is the only known field; tag 0 or a declined unknown tag ends the loop.
                int t = input.readTag();
                switch (t) {
                    case 0:
                        return this;
                    case 8:
                        // Any nonzero varint reads as true, and a later occurrence replaces the
                        // earlier one.
                        selected = Boolean.valueOf(input.readInt32() != 0);
                        continue;
                    default:
                        // Every other tag goes to the base class, and a false result stops
                        // parsing.
                        if (!super.storeUnknownField(input, t)) return this;
                        continue;
                }
            }
        }

        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            if (selected != null) {
                // Writes tag 8 and then one raw byte, checking for room first because the put goes
                // straight to the buffer.
                output.writeRawVarint32(8);
                if (!output.buffer.hasRemaining())
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                output.buffer.put((byte) (selected.booleanValue() ? 1 : 0));
            }
            // The base class writes after the flag, as for the other types.
            super.writeTo(output);
        }
    }

    /**
     * Its fields are set by no caller here, so every field read is kept as it came and written back out unchanged.
     */
    public static final class ProtoSettings extends ExtendableMessage<ProtoSettings> {

        /**
         * Declares no fields and overrides none of the serialization methods, so the inherited
         * ones from ExtendableMessage handle all of its content; the constructor only resets the
         * same two base fields as the others do.
         */
        public ProtoSettings() {
            unknownFieldData = null;
            cachedSize = -1;
        }
    }
}
