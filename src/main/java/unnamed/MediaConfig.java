/*
 * Reads and writes a media settings record in the protobuf wire format, with a small nested
 * options record and a nested CacheConfig record. Every field is a nullable box, and only non-null
 * fields are sized or written. computeSerializedSize must count exactly the bytes that writeTo
 * emits. Its totals for nested records are stored in their cachedSize, and writeTo writes that as
 * the length prefix before their bodies. mergeFrom reads tag after tag until it sees tag 0 or
 * unhandled input. Enum values outside each field's accepted range are kept as unknown field data
 * instead of being assigned.
 */
package unnamed;

/**
 * Top-level message whose fields are numbered 1 to 30, with no field 25; each tag constant below
 * is the field number shifted left three bits, plus the wire type in the low bits.
 */
public final class MediaConfig extends ExtendableMessage<MediaConfig> {

    /**
     * Nested record with two enum-like fields, each accepting 0 to 7 when parsed; the outer
     * message writes it as field 22 with a length prefix.
     */
    public static final class Options extends ExtendableMessage<Options> {
        /**
         * Field 1 of the nested record, written under tag 8 (field 1, varint); null means absent
         * and nothing is written.
         */
        private Integer quality = null;
        /**
         * Field 2 of the nested record, written under tag 16 (field 2, varint); null means absent.
         */
        private Integer strength = null;

        /**
         * Clears the inherited unknown-field store and sets cachedSize to -1, which marks the size
         * as not yet computed for the outer writeTo.
         */
        public Options() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * Adds the tag and value bytes of each set field to the size the superclass reports, so
         * the total stays in step with writeTo below.
         */
        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.quality != null) {
                // Tag 8 fits in seven bits, so its varint is one byte.
                size += OutputWriter.computeRawVarint32Size(8);
                // A non-negative value is a plain varint: a quality of 5 takes one byte, so the
                // field costs two bytes in all.
                size += this.quality.intValue() >= 0 ? OutputWriter.computeRawVarint32Size(this.quality.intValue()) : 10;
            }
            if (this.strength != null) {
                size += OutputWriter.computeRawVarint32Size(16);
                // Same rule as above; a strength of 200 needs two value bytes because it exceeds
                // 127, giving three bytes with the tag.
                size += this.strength.intValue() >= 0 ? OutputWriter.computeRawVarint32Size(this.strength.intValue()) : 10;
            }
            return size;
        }

        /**
         * Writes each set field as a tag followed by its value, in field-number order, and then
         * hands the writer to the superclass for its inherited data.
         */
        @Override
        public final void writeTo(OutputWriter outputWriter) throws OutputWriter.BufferOverflowException {
            if (this.quality != null) {
                int i = this.quality.intValue();
                outputWriter.writeRawVarint32(8);
                if (i >= 0) {
                    outputWriter.writeRawVarint32(i);
                } else {
                    // The cast sign-extends, so -1 becomes a 64-bit value with every bit set and
                    // needs ten seven-bit groups, which is the 10 the size method counts.
                    outputWriter.writeRawVarint64((long) i);
                }
            }
            if (this.strength != null) {
                int i2 = this.strength.intValue();
                outputWriter.writeRawVarint32(16);
                if (i2 >= 0) {
                    outputWriter.writeRawVarint32(i2);
                } else {
                    // Same sign-extension rule as for quality, so any negative strength costs ten
                    // value bytes.
                    outputWriter.writeRawVarint64((long) i2);
                }
            }
            // Inherited data is written after this record's own fields, which matches the
            // superclass size being counted first in the sum.
            super.writeTo(outputWriter);
        }

        /**
         * Merges fields from the reader into this object: a repeated tag overwrites the earlier
         * value, and fields that never appear keep whatever they held before.
         */
        @Override
        public final Message2 mergeFrom(InputReader inputReader) {
            while (true) {
                int tag = inputReader.readTag();
                int startPos;
                int value;
                switch (tag) {
                    // Zero is never a valid field tag, so reading it ends the merge and returns
                    // this record.
                    case 0:
                        return this;
                    case 8:
                        // Remembers where the value starts, relative to the buffer start, so an
                        // unaccepted value can be re-read as an unknown field.
                        startPos = inputReader.bufferPos - inputReader.bufferStart;
                        value = inputReader.readRawVarint32();
                        // Only 0 to 7 are accepted; 8 or any negative varint falls to the default
                        // branch.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                this.quality = Integer.valueOf(value);
                                continue;
                            default:
                                // Moves the reader back to the value and hands the field to
                                // unknown-field storage, so the bytes survive a round trip and
                                // quality keeps its previous value.
                                inputReader.rewindToPositionAndTag(startPos, inputReader.lastTag);
                                storeUnknownField(inputReader, tag);
                                continue;
                        }
                    // Tag 16 is field 2 as a varint; it has the same 0 to 7 check and the same
                    // fallback as field 1.
                    case 16:
                        startPos = inputReader.bufferPos - inputReader.bufferStart;
                        value = inputReader.readRawVarint32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                this.strength = Integer.valueOf(value);
                                continue;
                            default:
                                // As for quality: an out-of-range strength is kept as unknown
                                // data, and the field is left unchanged.
                                inputReader.rewindToPositionAndTag(startPos, inputReader.lastTag);
                                storeUnknownField(inputReader, tag);
                                continue;
                        }
                    // Any other tag goes to the inherited unknown-field handler; a false result
                    // stops parsing and returns the record as read so far.
                    default:
                        if (!super.storeUnknownField(inputReader, tag)) {
                            return this;
                        }
                        // Breaks out of the switch only, so the loop goes on to the next tag.
                        break;
                }
            }
        }
    }

    /**
     * Each field is null until set or parsed; null fields add no bytes and write nothing, and that
     * is how an absent field differs from a zero value.
     */
    private String label = null;
    private Boolean verbose = null;
    private Boolean enabled = null;
    /**
     * Nested record for field 22; mergeFrom creates it on first sight and merges later occurrences
     * into the same instance.
     */
    private Options options = null;
    /**
     * Nested message for field 26, sized and written with a length prefix like options.
     */
    private CacheConfig extra = null;
    /**
     * Field 1, a signed value that is stored zigzag-encoded on the wire.
     */
    private Integer count = null;
    private Integer mode = null;
    private Integer scale = null;
    private Integer orientation = null;
    private Boolean active = null;
    private Integer level = null;
    /**
     * Field 4, separate from Options.quality; it accepts only 0 to 3 when parsed, not 0 to 7.
     */
    private Integer quality = null;
    private Integer format = null;
    private Integer codec = null;
    private Integer channel = null;
    private Integer region = null;
    private Integer category = null;
    private Integer speed = null;
    private Integer offset = null;
    private Integer width = null;
    private Integer height = null;
    private Integer depth = null;
    private Integer bitrate = null;
    private Integer profile = null;
    private Integer stereo = null;
    private Integer channels = null;
    private Integer delay = null;
    private Boolean muted = null;
    /**
     * Field 21, held as an Integer but accepted only as 0 or 1 when parsed.
     */
    private Integer visible = null;

    /**
     * Same reset as the nested constructor: no unknown data yet, and cachedSize at -1 until a size
     * pass runs.
     */
    public MediaConfig() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    // Signed fields are zigzag-encoded; negative enum values take ten bytes as 64-bit varints.
    @Override
    protected final int computeSerializedSize() {
        // Totals are built in the same field order as writeTo, starting from what the superclass
        // reports; nested records also get their cachedSize filled in on the way.
        int size = super.computeSerializedSize();
        if (this.count != null) {
            int value = this.count.intValue();
            size += OutputWriter.computeRawVarint32Size(8);
            // Zigzag maps 0, -1, 1, -2 to 0, 1, 2, 3: for -1, (-2) XOR (-1) is 1, so one value
            // byte; for 1, (2) XOR 0 is 2.
            size += OutputWriter.computeRawVarint32Size(value << 1 ^ value >> 31);
        }
        if (this.active != null) {
            // A boolean is always a single value byte, 0 or 1, so only the tag needs a size call.
            size += OutputWriter.computeRawVarint32Size(16) + 1;
        }
        if (this.level != null) {
            size += OutputWriter.computeRawVarint32Size(24);
            // Enum-like fields take a plain varint when non-negative; level 3 costs one tag byte
            // plus one value byte.
            size += this.level.intValue() >= 0 ? OutputWriter.computeRawVarint32Size(this.level.intValue()) : 10;
        }
        if (this.quality != null) {
            size += OutputWriter.computeRawVarint32Size(32);
            size += this.quality.intValue() >= 0 ? OutputWriter.computeRawVarint32Size(this.quality.intValue()) : 10;
        }
        if (this.format != null) {
            size += OutputWriter.computeRawVarint32Size(40);
            size += this.format.intValue() >= 0 ? OutputWriter.computeRawVarint32Size(this.format.intValue()) : 10;
        }
        if (this.codec != null) {
            size += OutputWriter.computeRawVarint32Size(48);
            size += this.codec.intValue() >= 0 ? OutputWriter.computeRawVarint32Size(this.codec.intValue()) : 10;
        }
        if (this.channel != null) {
            size += OutputWriter.computeRawVarint32Size(56);
            size += this.channel.intValue() >= 0 ? OutputWriter.computeRawVarint32Size(this.channel.intValue()) : 10;
        }
        if (this.region != null) {
            size += OutputWriter.computeRawVarint32Size(64);
            size += this.region.intValue() >= 0 ? OutputWriter.computeRawVarint32Size(this.region.intValue()) : 10;
        }
        if (this.category != null) {
            size += OutputWriter.computeRawVarint32Size(72);
            size += this.category.intValue() >= 0 ? OutputWriter.computeRawVarint32Size(this.category.intValue()) : 10;
        }
        if (this.speed != null) {
            size += OutputWriter.computeRawVarint32Size(80);
            size += this.speed.intValue() >= 0 ? OutputWriter.computeRawVarint32Size(this.speed.intValue()) : 10;
        }
        if (this.offset != null) {
            int value = this.offset.intValue();
            size += OutputWriter.computeRawVarint32Size(88);
            // Zigzag keeps small negative offsets short: -64 encodes as 127 (one byte), while -65
            // encodes as 129 (two bytes).
            size += OutputWriter.computeRawVarint32Size(value << 1 ^ value >> 31);
        }
        if (this.width != null) {
            int value = this.width.intValue();
            size += OutputWriter.computeRawVarint32Size(96);
            size += OutputWriter.computeRawVarint32Size(value << 1 ^ value >> 31);
        }
        if (this.height != null) {
            int value = this.height.intValue();
            size += OutputWriter.computeRawVarint32Size(104);
            size += OutputWriter.computeRawVarint32Size(value << 1 ^ value >> 31);
        }
        if (this.depth != null) {
            int value = this.depth.intValue();
            size += OutputWriter.computeRawVarint32Size(112);
            size += OutputWriter.computeRawVarint32Size(value << 1 ^ value >> 31);
        }
        if (this.bitrate != null) {
            int value = this.bitrate.intValue();
            size += OutputWriter.computeRawVarint32Size(120);
            size += OutputWriter.computeRawVarint32Size(value << 1 ^ value >> 31);
        }
        if (this.profile != null) {
            // From field 16 on, the tag is 128 or more and its varint needs two bytes; 128 encodes
            // as 0x80 0x01.
            size += OutputWriter.computeRawVarint32Size(128);
            size += this.profile.intValue() >= 0 ? OutputWriter.computeRawVarint32Size(this.profile.intValue()) : 10;
        }
        if (this.stereo != null) {
            size += OutputWriter.computeRawVarint32Size(136);
            size += this.stereo.intValue() >= 0 ? OutputWriter.computeRawVarint32Size(this.stereo.intValue()) : 10;
        }
        if (this.channels != null) {
            size += OutputWriter.computeRawVarint32Size(144);
            size += this.channels.intValue() >= 0 ? OutputWriter.computeRawVarint32Size(this.channels.intValue()) : 10;
        }
        if (this.delay != null) {
            int value = this.delay.intValue();
            size += OutputWriter.computeRawVarint32Size(152);
            size += OutputWriter.computeRawVarint32Size(value << 1 ^ value >> 31);
        }
        if (this.muted != null) {
            size += OutputWriter.computeRawVarint32Size(160) + 1;
        }
        if (this.visible != null) {
            size += OutputWriter.computeRawVarint32Size(168);
            size += this.visible.intValue() >= 0 ? OutputWriter.computeRawVarint32Size(this.visible.intValue()) : 10;
        }
        if (this.options != null) {
            // Nested records cost a tag, a length varint and the body.
            Options options = this.options;
            size += OutputWriter.computeRawVarint32Size(176);
            int messageSize = options.getSerializedSize();
            // Storing the size here lets writeTo use it for the length prefix without computing it
            // again, provided the object is not changed in between.
            options.cachedSize = messageSize;
            // For a body of 4 bytes this adds 4 plus 1 for the length varint; a body of 200 bytes
            // adds 200 plus 2.
            size += messageSize + OutputWriter.computeRawVarint32Size(messageSize);
        }
        if (this.enabled != null) {
            size += OutputWriter.computeRawVarint32Size(184) + 1;
        }
        if (this.verbose != null) {
            size += OutputWriter.computeRawVarint32Size(192) + 1;
        }
        if (this.extra != null) {
            CacheConfig cacheConfig = this.extra;
            size += OutputWriter.computeRawVarint32Size(208);
            int messageSize = cacheConfig.getSerializedSize();
            // Same caching as for options, so the later write can reuse this total.
            cacheConfig.cachedSize = messageSize;
            size += messageSize + OutputWriter.computeRawVarint32Size(messageSize);
        }
        if (this.orientation != null) {
            size += OutputWriter.computeRawVarint32Size(216);
            size += this.orientation.intValue() >= 0 ? OutputWriter.computeRawVarint32Size(this.orientation.intValue()) : 10;
        }
        if (this.mode != null) {
            size += OutputWriter.computeRawVarint32Size(224);
            size += this.mode.intValue() >= 0 ? OutputWriter.computeRawVarint32Size(this.mode.intValue()) : 10;
        }
        if (this.scale != null) {
            size += OutputWriter.computeRawVarint32Size(232);
            size += this.scale.intValue() >= 0 ? OutputWriter.computeRawVarint32Size(this.scale.intValue()) : 10;
        }
        // With no label the total is complete; label is field 30, the last in the order, so
        // nothing else is left to add.
        if (this.label == null) {
            return size;
        }
        String str = this.label;
        size += OutputWriter.computeRawVarint32Size(240);
        // Counts the string's UTF-8 bytes, not its chars; for "abc" that is 3, plus one length
        // byte and two tag bytes, which makes 6.
        int utf8Length = OutputWriter.encodedLength(str);
        return size + (utf8Length + OutputWriter.computeRawVarint32Size(utf8Length));
    }

    /**
     * Emits every set field as a tag and value in ascending field order, the same order and byte
     * counts as computeSerializedSize. The writer raises BufferOverflowException when its buffer
     * runs out.
     */
    @Override
    public final void writeTo(OutputWriter outputWriter) throws OutputWriter.BufferOverflowException {
        if (this.count != null) {
            int i = this.count.intValue();
            outputWriter.writeRawVarint32(8);
            // Zigzag encoding on write: a count of -2 is sent as 3, which mergeFrom turns back
            // into -2.
            outputWriter.writeRawVarint32(i << 1 ^ i >> 31);
        }
        if (this.active != null) {
            boolean bool = this.active.booleanValue();
            outputWriter.writeRawVarint32(16);
            // The boolean goes straight into the buffer as one byte instead of through a varint
            // call, so the space check here has to be done by hand.
            byte b = (byte) (bool ? 1 : 0);
            // Throws with the buffer's current position and limit rather than letting the put fail
            // with no context.
            if (!outputWriter.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(outputWriter.buffer.position(), outputWriter.buffer.limit());
            }
            outputWriter.buffer.put(b);
        }
        if (this.level != null) {
            int i2 = this.level.intValue();
            outputWriter.writeRawVarint32(24);
            if (i2 >= 0) {
                outputWriter.writeRawVarint32(i2);
            } else {
                // A negative enum value is written as a sign-extended 64-bit varint, ten bytes
                // long, in line with the size method.
                outputWriter.writeRawVarint64((long) i2);
            }
        }
        if (this.quality != null) {
            int i2 = this.quality.intValue();
            outputWriter.writeRawVarint32(32);
            if (i2 >= 0) {
                outputWriter.writeRawVarint32(i2);
            } else {
                outputWriter.writeRawVarint64((long) i2);
            }
        }
        if (this.format != null) {
            int i2 = this.format.intValue();
            outputWriter.writeRawVarint32(40);
            if (i2 >= 0) {
                outputWriter.writeRawVarint32(i2);
            } else {
                outputWriter.writeRawVarint64((long) i2);
            }
        }
        if (this.codec != null) {
            int i2 = this.codec.intValue();
            outputWriter.writeRawVarint32(48);
            if (i2 >= 0) {
                outputWriter.writeRawVarint32(i2);
            } else {
                outputWriter.writeRawVarint64((long) i2);
            }
        }
        if (this.channel != null) {
            int i2 = this.channel.intValue();
            outputWriter.writeRawVarint32(56);
            if (i2 >= 0) {
                outputWriter.writeRawVarint32(i2);
            } else {
                outputWriter.writeRawVarint64((long) i2);
            }
        }
        if (this.region != null) {
            int i2 = this.region.intValue();
            outputWriter.writeRawVarint32(64);
            if (i2 >= 0) {
                outputWriter.writeRawVarint32(i2);
            } else {
                outputWriter.writeRawVarint64((long) i2);
            }
        }
        if (this.category != null) {
            int i2 = this.category.intValue();
            outputWriter.writeRawVarint32(72);
            if (i2 >= 0) {
                outputWriter.writeRawVarint32(i2);
            } else {
                outputWriter.writeRawVarint64((long) i2);
            }
        }
        if (this.speed != null) {
            int i2 = this.speed.intValue();
            outputWriter.writeRawVarint32(80);
            if (i2 >= 0) {
                outputWriter.writeRawVarint32(i2);
            } else {
                outputWriter.writeRawVarint64((long) i2);
            }
        }
        if (this.offset != null) {
            int i2 = this.offset.intValue();
            outputWriter.writeRawVarint32(88);
            // Signed fields 11 to 15 and 19 all use zigzag, so negative values stay short instead
            // of taking ten bytes.
            outputWriter.writeRawVarint32(i2 << 1 ^ i2 >> 31);
        }
        if (this.width != null) {
            int i2 = this.width.intValue();
            outputWriter.writeRawVarint32(96);
            outputWriter.writeRawVarint32(i2 << 1 ^ i2 >> 31);
        }
        if (this.height != null) {
            int i2 = this.height.intValue();
            outputWriter.writeRawVarint32(104);
            outputWriter.writeRawVarint32(i2 << 1 ^ i2 >> 31);
        }
        if (this.depth != null) {
            int i2 = this.depth.intValue();
            outputWriter.writeRawVarint32(112);
            outputWriter.writeRawVarint32(i2 << 1 ^ i2 >> 31);
        }
        if (this.bitrate != null) {
            int i2 = this.bitrate.intValue();
            outputWriter.writeRawVarint32(120);
            outputWriter.writeRawVarint32(i2 << 1 ^ i2 >> 31);
        }
        if (this.profile != null) {
            int i2 = this.profile.intValue();
            // Two-byte tag for field 16 as a varint, matching the size method's count for this
            // range of field numbers.
            outputWriter.writeRawVarint32(128);
            if (i2 >= 0) {
                outputWriter.writeRawVarint32(i2);
            } else {
                outputWriter.writeRawVarint64((long) i2);
            }
        }
        if (this.stereo != null) {
            int i2 = this.stereo.intValue();
            outputWriter.writeRawVarint32(136);
            if (i2 >= 0) {
                outputWriter.writeRawVarint32(i2);
            } else {
                outputWriter.writeRawVarint64((long) i2);
            }
        }
        if (this.channels != null) {
            int i2 = this.channels.intValue();
            outputWriter.writeRawVarint32(144);
            if (i2 >= 0) {
                outputWriter.writeRawVarint32(i2);
            } else {
                outputWriter.writeRawVarint64((long) i2);
            }
        }
        if (this.delay != null) {
            int i2 = this.delay.intValue();
            outputWriter.writeRawVarint32(152);
            outputWriter.writeRawVarint32(i2 << 1 ^ i2 >> 31);
        }
        if (this.muted != null) {
            boolean bool2 = this.muted.booleanValue();
            outputWriter.writeRawVarint32(160);
            // Field 20 boolean, written as a raw byte with the same space check as field 2.
            byte b = (byte) (bool2 ? 1 : 0);
            if (!outputWriter.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(outputWriter.buffer.position(), outputWriter.buffer.limit());
            }
            outputWriter.buffer.put(b);
        }
        if (this.visible != null) {
            int i2 = this.visible.intValue();
            outputWriter.writeRawVarint32(168);
            if (i2 >= 0) {
                outputWriter.writeRawVarint32(i2);
            } else {
                outputWriter.writeRawVarint64((long) i2);
            }
        }
        if (this.options != null) {
            Options options = this.options;
            // 178 is field 22 with wire type 2, length-delimited, which tells a reader that a byte
            // count comes first.
            outputWriter.writeRawVarint32(178);
            // A negative cachedSize means no size pass has run on this record, so it is computed
            // here before the length prefix is needed.
            if (options.cachedSize < 0) {
                options.cachedSize = options.getSerializedSize();
            }
            // The length prefix has to equal the byte count that options.writeTo is about to
            // write, or a reader would misplace every field after it.
            outputWriter.writeRawVarint32(options.cachedSize);
            options.writeTo(outputWriter);
        }
        if (this.enabled != null) {
            boolean bool3 = this.enabled.booleanValue();
            outputWriter.writeRawVarint32(184);
            // Fields 23 and 24 are booleans written the same way as fields 2 and 20.
            byte b = (byte) (bool3 ? 1 : 0);
            if (!outputWriter.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(outputWriter.buffer.position(), outputWriter.buffer.limit());
            }
            outputWriter.buffer.put(b);
        }
        if (this.verbose != null) {
            boolean bool4 = this.verbose.booleanValue();
            outputWriter.writeRawVarint32(192);
            byte b = (byte) (bool4 ? 1 : 0);
            if (!outputWriter.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(outputWriter.buffer.position(), outputWriter.buffer.limit());
            }
            outputWriter.buffer.put(b);
        }
        if (this.extra != null) {
            CacheConfig cacheConfig = this.extra;
            // 210 is field 26, length-delimited; like options, its body is preceded by its cached
            // byte count.
            outputWriter.writeRawVarint32(210);
            if (cacheConfig.cachedSize < 0) {
                cacheConfig.cachedSize = cacheConfig.getSerializedSize();
            }
            outputWriter.writeRawVarint32(cacheConfig.cachedSize);
            // The nested message writes its own fields into the same writer straight after its
            // length prefix.
            cacheConfig.writeTo(outputWriter);
        }
        if (this.orientation != null) {
            int i2 = this.orientation.intValue();
            outputWriter.writeRawVarint32(216);
            if (i2 >= 0) {
                outputWriter.writeRawVarint32(i2);
            } else {
                outputWriter.writeRawVarint64((long) i2);
            }
        }
        if (this.mode != null) {
            int i2 = this.mode.intValue();
            // Fields 27 to 29 follow the same non-negative or sign-extended rule as the other
            // enum-like fields.
            outputWriter.writeRawVarint32(224);
            if (i2 >= 0) {
                outputWriter.writeRawVarint32(i2);
            } else {
                outputWriter.writeRawVarint64((long) i2);
            }
        }
        if (this.scale != null) {
            int i2 = this.scale.intValue();
            outputWriter.writeRawVarint32(232);
            if (i2 >= 0) {
                outputWriter.writeRawVarint32(i2);
            } else {
                outputWriter.writeRawVarint64((long) i2);
            }
        }
        if (this.label != null) {
            String str = this.label;
            // 242 is field 30, length-delimited; the size pass counts a length varint plus the
            // string's UTF-8 byte count for this field.
            outputWriter.writeRawVarint32(242);
            outputWriter.writeString(str);
        }
        // As in the nested record, inherited data goes after all own fields.
        super.writeTo(outputWriter);
    }

    /**
     * Parses tags until tag 0 or until the inherited handler declines a tag; scalar fields take
     * the last value seen, and nested records are merged into existing instances.
     */
    @Override
    public final Message2 mergeFrom(InputReader inputReader) {
        while (true) {
            int tag = inputReader.readTag();
            int startPos;
            int value;
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Zigzag decoding: a raw 3 gives (3 >>> 1) XOR -(1), which is 1 XOR -1, or -2;
                    // a raw 4 gives 2.
                    value = inputReader.readRawVarint32();
                    this.count = Integer.valueOf(value >>> 1 ^ -(value & 1));
                    continue;
                case 16:
                    // Any non-zero varint counts as true, not just 1.
                    this.active = Boolean.valueOf(inputReader.readRawVarint32() != 0);
                    continue;
                case 24:
                    // The value's start is noted before it is read, so the reader can go back to
                    // it if the value is not accepted.
                    startPos = inputReader.bufferPos - inputReader.bufferStart;
                    value = inputReader.readRawVarint32();
                    // Field 3 accepts only 0 to 3; a 4 goes to unknown-field storage, and level is
                    // left unchanged.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.level = Integer.valueOf(value);
                            continue;
                        default:
                            // Rewinding and storing keeps the unaccepted value as unknown data
                            // instead of losing it.
                            inputReader.rewindToPositionAndTag(startPos, inputReader.lastTag);
                            storeUnknownField(inputReader, tag);
                            continue;
                    }
                case 32:
                    startPos = inputReader.bufferPos - inputReader.bufferStart;
                    value = inputReader.readRawVarint32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.quality = Integer.valueOf(value);
                            continue;
                        default:
                            inputReader.rewindToPositionAndTag(startPos, inputReader.lastTag);
                            storeUnknownField(inputReader, tag);
                            continue;
                    }
                case 40:
                    startPos = inputReader.bufferPos - inputReader.bufferStart;
                    value = inputReader.readRawVarint32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.format = Integer.valueOf(value);
                            continue;
                        default:
                            inputReader.rewindToPositionAndTag(startPos, inputReader.lastTag);
                            storeUnknownField(inputReader, tag);
                            continue;
                    }
                case 48:
                    startPos = inputReader.bufferPos - inputReader.bufferStart;
                    value = inputReader.readRawVarint32();
                    // Field 6 accepts a wider range, 0 to 7.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            this.codec = Integer.valueOf(value);
                            continue;
                        default:
                            inputReader.rewindToPositionAndTag(startPos, inputReader.lastTag);
                            storeUnknownField(inputReader, tag);
                            continue;
                    }
                case 56:
                    startPos = inputReader.bufferPos - inputReader.bufferStart;
                    value = inputReader.readRawVarint32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.channel = Integer.valueOf(value);
                            continue;
                        default:
                            inputReader.rewindToPositionAndTag(startPos, inputReader.lastTag);
                            storeUnknownField(inputReader, tag);
                            continue;
                    }
                case 64:
                    startPos = inputReader.bufferPos - inputReader.bufferStart;
                    value = inputReader.readRawVarint32();
                    // Field 8 accepts 0 to 5.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            this.region = Integer.valueOf(value);
                            continue;
                        default:
                            inputReader.rewindToPositionAndTag(startPos, inputReader.lastTag);
                            storeUnknownField(inputReader, tag);
                            continue;
                    }
                case 72:
                    startPos = inputReader.bufferPos - inputReader.bufferStart;
                    value = inputReader.readRawVarint32();
                    // Field 9 accepts 0 to 17, the widest range here; 18 and above are kept as
                    // unknown data.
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
                            this.category = Integer.valueOf(value);
                            continue;
                        default:
                            inputReader.rewindToPositionAndTag(startPos, inputReader.lastTag);
                            storeUnknownField(inputReader, tag);
                            continue;
                    }
                case 80:
                    startPos = inputReader.bufferPos - inputReader.bufferStart;
                    value = inputReader.readRawVarint32();
                    // Field 10 accepts 0 to 4.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.speed = Integer.valueOf(value);
                            continue;
                        default:
                            inputReader.rewindToPositionAndTag(startPos, inputReader.lastTag);
                            storeUnknownField(inputReader, tag);
                            continue;
                    }
                case 88:
                    value = inputReader.readRawVarint32();
                    // Fields 11 to 15 and 19 are decoded from zigzag the same way as field 1.
                    this.offset = Integer.valueOf(value >>> 1 ^ -(value & 1));
                    continue;
                case 96:
                    value = inputReader.readRawVarint32();
                    this.width = Integer.valueOf(value >>> 1 ^ -(value & 1));
                    continue;
                case 104:
                    value = inputReader.readRawVarint32();
                    this.height = Integer.valueOf(value >>> 1 ^ -(value & 1));
                    continue;
                case 112:
                    value = inputReader.readRawVarint32();
                    this.depth = Integer.valueOf(value >>> 1 ^ -(value & 1));
                    continue;
                case 120:
                    value = inputReader.readRawVarint32();
                    this.bitrate = Integer.valueOf(value >>> 1 ^ -(value & 1));
                    continue;
                case 128:
                    startPos = inputReader.bufferPos - inputReader.bufferStart;
                    value = inputReader.readRawVarint32();
                    // Field 16 accepts 0 to 3; its two-byte tag is read whole by readTag, so the
                    // handling is the same as for one-byte tags.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.profile = Integer.valueOf(value);
                            continue;
                        default:
                            inputReader.rewindToPositionAndTag(startPos, inputReader.lastTag);
                            storeUnknownField(inputReader, tag);
                            continue;
                    }
                case 136:
                    startPos = inputReader.bufferPos - inputReader.bufferStart;
                    value = inputReader.readRawVarint32();
                    // Field 17 accepts 0 to 7.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            this.stereo = Integer.valueOf(value);
                            continue;
                        default:
                            inputReader.rewindToPositionAndTag(startPos, inputReader.lastTag);
                            storeUnknownField(inputReader, tag);
                            continue;
                    }
                case 144:
                    startPos = inputReader.bufferPos - inputReader.bufferStart;
                    value = inputReader.readRawVarint32();
                    // Field 18 accepts 0 to 5.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            this.channels = Integer.valueOf(value);
                            continue;
                        default:
                            inputReader.rewindToPositionAndTag(startPos, inputReader.lastTag);
                            storeUnknownField(inputReader, tag);
                            continue;
                    }
                case 152:
                    value = inputReader.readRawVarint32();
                    this.delay = Integer.valueOf(value >>> 1 ^ -(value & 1));
                    continue;
                case 160:
                    this.muted = Boolean.valueOf(inputReader.readRawVarint32() != 0);
                    continue;
                case 168:
                    startPos = inputReader.bufferPos - inputReader.bufferStart;
                    value = inputReader.readRawVarint32();
                    // Field 21 accepts only 0 or 1.
                    switch (value) {
                        case 0:
                        case 1:
                            this.visible = Integer.valueOf(value);
                            continue;
                        default:
                            inputReader.rewindToPositionAndTag(startPos, inputReader.lastTag);
                            storeUnknownField(inputReader, tag);
                            continue;
                    }
                case 178:
                    // Creates the nested record only the first time, so repeated occurrences of
                    // field 22 merge into one instance instead of replacing it.
                    if (this.options == null) {
                        this.options = new Options();
                    }
                    // The reader parses the nested record's bytes with its own mergeFrom.
                    inputReader.readMessage(this.options);
                    continue;
                case 184:
                    this.enabled = Boolean.valueOf(inputReader.readRawVarint32() != 0);
                    continue;
                case 192:
                    this.verbose = Boolean.valueOf(inputReader.readRawVarint32() != 0);
                    continue;
                case 210:
                    // Same create-once-then-merge rule for field 26.
                    if (this.extra == null) {
                        this.extra = new CacheConfig();
                    }
                    inputReader.readMessage(this.extra);
                    continue;
                case 216:
                    startPos = inputReader.bufferPos - inputReader.bufferStart;
                    value = inputReader.readRawVarint32();
                    // Field 27 accepts 0 to 2.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.orientation = Integer.valueOf(value);
                            continue;
                        default:
                            inputReader.rewindToPositionAndTag(startPos, inputReader.lastTag);
                            storeUnknownField(inputReader, tag);
                            continue;
                    }
                case 224:
                    startPos = inputReader.bufferPos - inputReader.bufferStart;
                    value = inputReader.readRawVarint32();
                    // Field 28 accepts 0 to 2.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.mode = Integer.valueOf(value);
                            continue;
                        default:
                            inputReader.rewindToPositionAndTag(startPos, inputReader.lastTag);
                            storeUnknownField(inputReader, tag);
                            continue;
                    }
                case 232:
                    startPos = inputReader.bufferPos - inputReader.bufferStart;
                    value = inputReader.readRawVarint32();
                    // Field 29 accepts 0 to 7.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            this.scale = Integer.valueOf(value);
                            continue;
                        default:
                            inputReader.rewindToPositionAndTag(startPos, inputReader.lastTag);
                            storeUnknownField(inputReader, tag);
                            continue;
                    }
                case 242:
                    // A repeated field 30 replaces the earlier label instead of being appended to
                    // it.
                    this.label = inputReader.readString();
                    continue;
                default:
                    // Unhandled tags, including fields 25 and above 30, are stored by the
                    // inherited handler; a false return ends parsing and returns this message with
                    // the fields read so far.
                    if (!super.storeUnknownField(inputReader, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
