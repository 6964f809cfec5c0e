/*
 * Reads, writes and sizes a settings message of 65 optional fields in the protobuf wire format,
 * along with three nested message types declared inside it. A null field means absent: it adds
 * nothing to the size, is not written, and stays null unless mergeFrom reads its tag.
 * computeSerializedSize must agree byte for byte with writeTo, and it also stores each nested
 * child's size in that child's cachedSize, which writeTo then uses as the length prefix. mergeFrom
 * reads tags until a zero tag or until the base class declines one, accepting only listed enum
 * codes and keeping any other code as unknown data. All three methods handle fields in ascending
 * field-number order, which is not the declaration order, so a new field must be added to all
 * three under the same number.
 */
package unnamed;

import unnamed.Config.ProtoSettings;

/**
 * Settings message with optional scalar, enum and nested message fields,
 * read and written in the protobuf wire format.
 */
public final class SettingsMessage3 extends ExtendableMessage<SettingsMessage3> {
    /**
     * Field 1, tag 8. mergeFrom stores only codes 0 to 4 here, but writeTo and
     * computeSerializedSize accept any int, including negatives.
     */
    private Integer primaryMode = null;
    /**
     * Field 2, tag 16. mergeFrom stores only codes 0 to 4.
     */
    private Integer secondaryMode = null;
    /**
     * Field 3, tag 24. mergeFrom stores codes 0 to 5, one more than the fields on either side of
     * it.
     */
    private Integer tertiaryMode = null;
    /**
     * Field 4, tag 32. mergeFrom stores only codes 0 to 4.
     */
    private Integer quaternaryMode = null;
    /**
     * Fields 5 to 12 are bools with tags 40 to 96 in steps of 8. Each takes a one-byte tag and a
     * one-byte value, so each set flag costs 2 bytes whether it is true or false.
     */
    private Boolean enableFirst = null;
    private Boolean enableSecond = null;
    private Boolean enableThird = null;
    private Boolean enableFourth = null;
    private Boolean enableFifth = null;
    private Boolean enableSixth = null;
    private Boolean enableSeventh = null;
    private Boolean enableNinth = null;
    /**
     * Field 13, tag 104. mergeFrom stores codes 0 to 5.
     */
    private Integer sizeCode = null;
    /**
     * Field 14, tag 112. mergeFrom stores codes 0 to 6.
     */
    private Integer rateCode = null;
    /**
     * Field 15, tag 120. mergeFrom stores codes 0 to 5. This is the last field whose tag fits in
     * one byte, and every later field's tag takes two.
     */
    private Integer depthCode = null;
    /**
     * Field 16, read under tag 130 as a length-delimited child. mergeFrom creates it on first
     * sight and merges later occurrences into it, and computeSerializedSize stores its size in its
     * cachedSize.
     */
    private Settings2 nestedDetails = null;
    /**
     * Field 17, tag 136, a bool. Its two-byte tag makes a set value cost 3 bytes.
     */
    private Boolean enableEleventh = null;
    /**
     * Field 18, tag 144. mergeFrom stores codes 0 to 4.
     */
    private Integer countCode = null;
    /**
     * Field 19, tag 152. mergeFrom stores codes 0 to 5.
     */
    private Integer indexCode = null;
    /**
     * Fields 20 and 21 are bools with tags 160 and 168.
     */
    private Boolean enableThirteenth = null;
    private Boolean enableFourteenth = null;
    /**
     * Field 22, tag 176. mergeFrom stores codes 0 to 10, the widest enum range in this message.
     */
    private Integer styleCode = null;
    /**
     * Fields 23 and 24 are bools with tags 184 and 192.
     */
    private Boolean enableFifteenth = null;
    private Boolean enableSixteenth = null;
    /**
     * Field 25, tag 200. mergeFrom stores codes 0 to 6.
     */
    private Integer widthCode = null;
    /**
     * Field 26, tag 208. mergeFrom stores codes 0 to 5.
     */
    private Integer heightCode = null;
    /**
     * Fields 27 and 28 are bools with tags 216 and 224.
     */
    private Boolean enableSeventeenth = null;
    private Boolean enableEighteenth = null;
    /**
     * Field 29, read under tag 234, which is (29 << 3) | 2. It is a nested message of the imported
     * Config.ProtoSettings type.
     */
    private ProtoSettings extraInfo = null;
    /**
     * Field 30, tag 240, a bool.
     */
    private Boolean enableNineteenth = null;
    /**
     * Field 31, read under tag 250. It is the nested Toggles message declared below, which applies
     * its own enum check to its levelCode.
     */
    private Toggles nestedToggles = null;
    /**
     * Field 32, tag 256, a bool.
     */
    private Boolean enableTwentieth = null;
    /**
     * Field 33, tag 264. mergeFrom stores codes 0 to 6.
     */
    private Integer gainCode = null;
    /**
     * Fields 34 to 38 are bools with tags 272 to 304 in steps of 8.
     */
    private Boolean enableTwentyFirst = null;
    private Boolean enableTwentySecond = null;
    private Boolean enableTwentyThird = null;
    private Boolean enableTwentyFourth = null;
    private Boolean enableTwentyFifth = null;
    /**
     * Field 39, tag 312. It is a plain int32 with no accepted-code list, so mergeFrom keeps every
     * value read, and a negative value is written in the 10-byte form.
     */
    private Integer offsetValue = null;
    /**
     * Field 40, tag 320. mergeFrom stores codes 0 to 5.
     */
    private Integer phaseCode = null;
    /**
     * Field 41, tag 328, a bool.
     */
    private Boolean enableTwentySixth = null;
    /**
     * Field 42, read under tag 338. It is the nested Mode message declared below.
     */
    private Mode nestedMode = null;
    /**
     * Field 43, tag 344, a bool.
     */
    private Boolean enableTwentySeventh = null;
    /**
     * Field 44, tag 352. It is the only 64-bit field here and is read and written with the 64-bit
     * varint calls, with no sign branch.
     */
    private Long timestamp = null;
    /**
     * Field 45, tag 360. The next line is field 46, tag 368. Their names run against their
     * numbers, but the code uses the numbers, not the names.
     */
    private Boolean enableTwentyNinth = null;
    private Boolean enableTwentyEighth = null;
    /**
     * Fields 49 and 50 are bools with tags 392 and 400. They are declared before fields 47 and 48,
     * but all three methods handle 47 and 48 first.
     */
    private Boolean enableThirtieth = null;
    private Boolean enableThirtyFirst = null;
    /**
     * Field 51, tag 408. It is a plain int32 with no range check in mergeFrom.
     */
    private Integer totalValue = null;
    /**
     * Field 52, tag 416. mergeFrom stores codes 0 to 6.
     */
    private Integer scaleCode = null;
    /**
     * Field 53, tag 424. It is a plain int32 with no range check in mergeFrom.
     */
    private Integer baseValue = null;
    /**
     * Field 54, read under tag 434. It is the nested Options message declared below.
     */
    private Options nestedOptions = null;
    /**
     * Field 55, tag 440, a bool.
     */
    private Boolean enableFirst2 = null;
    /**
     * Field 56, tag 448. mergeFrom stores codes 0 to 4.
     */
    private Integer levelCode2 = null;
    /**
     * Field 57, tag 456, a bool.
     */
    private Boolean enableThirtyThird = null;
    /**
     * Field 58, read under tag 466 as a nested message.
     */
    private IntTripleAlt rangeDetails = null;
    /**
     * Field 59, tag 472, a bool.
     */
    private Boolean enableThirtyFourth = null;
    /**
     * Field 60, read under tag 482 as a nested message.
     */
    private RankOption scheduleInfo = null;
    /**
     * Field 63, tag 504, a bool. It is declared ahead of fields 61 and 62 but written after them.
     */
    private Boolean enableThirtyFifth = null;
    /**
     * Field 62, tag 496. mergeFrom stores codes 0 to 3. It is declared before orderCode but sized
     * and written after it.
     */
    private Integer kindCode = null;
    /**
     * Field 61, tag 488. mergeFrom stores codes 0 to 3.
     */
    private Integer orderCode = null;
    /**
     * Field 47, read under tag 378 as a nested message. It is sized and written between fields 46
     * and 48.
     */
    private IntArrayMessage statusInfo = null;
    /**
     * Field 64, tag 512, a bool.
     */
    private Boolean enableThirtySixth = null;
    /**
     * Field 48, tag 384. It is a plain int32 with no range check in mergeFrom.
     */
    private Integer limitValue = null;
    /**
     * Field 65, read under tag 522 as a nested message. It is the highest field number, and the
     * last field written before the base-class data.
     */
    private FlagPairMessage trailerInfo = null;

    /**
     * cachedSize of -1 marks the size as not yet computed. writeTo recomputes the size for any
     * nested message whose cachedSize is still negative.
     */
    public SettingsMessage3() {
        // With every field null and no unknown data, a new message contributes only what
        // super.computeSerializedSize and super.writeTo add.
        unknownFieldData = null;
        cachedSize = -1;
    }

    /**
     * Adds up, in field-number order, the encoded length of each non-null field. As a side effect
     * it sets cachedSize on each non-null nested child, and writeTo reuses that as the length
     * prefix. For example, with only primaryMode = 3 and enableFirst = true set, the total is 2 +
     * 2 = 4 bytes plus the base share. A child changed after this call keeps its old cachedSize
     * until this method runs again.
     */
    @Override
    protected final int computeSerializedSize() {
        // The total starts with super.computeSerializedSize() so that bytes written by super.writeTo at the
        // end of writeTo are counted. Each set field then adds its tag size plus its value size.
        // Unset (null) fields add nothing.
        int size;
        size = super.computeSerializedSize();
        if (this.primaryMode != null) {
            // In each int32 block, "tag" holds the byte count of the tag varint, not the tag
            // itself. "value" is the unboxed field, which the null check above keeps from
            // throwing.
            int value;
            int tag;
            // Worked case: primaryMode = 4 gives tag 8 (1 byte) and value 4 (1 byte), so the field
            // adds 2.
            value = primaryMode;
            tag = OutputWriter.computeRawVarint32Size(1 << 3);
            // A negative int32 is sign-extended to 64 bits on the wire, so its varint always takes
            // 10 bytes. Non-negative values take 1 to 5 bytes. For example, -1 costs 10 bytes and
            // 300 costs 2 bytes. This must match the writeVarint64 branch in writeTo.
            size += (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + tag;
        }
        // Field 2, tag 16, still one byte. A value of 2 adds 2 bytes and a value of -5 adds 11.
        if (this.secondaryMode != null) {
            int value;
            int tag;
            value = secondaryMode;
            tag = OutputWriter.computeRawVarint32Size(2 << 3);
            size += (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + tag;
        }
        // Field 3. The size rule does not depend on the accepted range, so code 5 adds 2 bytes
        // here just as code 4 does elsewhere.
        if (this.tertiaryMode != null) {
            int value;
            int tag;
            value = tertiaryMode;
            tag = OutputWriter.computeRawVarint32Size(3 << 3);
            size += (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + tag;
        }
        // Field 4, tag 32, uses the same one-byte tag arithmetic as fields 1 to 3.
        if (this.quaternaryMode != null) {
            int value;
            int tag;
            value = quaternaryMode;
            tag = OutputWriter.computeRawVarint32Size(4 << 3);
            size += (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + tag;
        }
        if (this.enableFirst != null) {
            // A bool value is always one byte (0 or 1), so only the tag size varies. Field 5 gives
            // tag 40, which is 1 byte. From field 16 on, the tag is 2 bytes.
            size += 1 + OutputWriter.computeRawVarint32Size(5 << 3);
        }
        // Field 6, tag 48. A set flag adds 2 bytes; whether it holds true or false does not change
        // the size.
        if (this.enableSecond != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(6 << 3);
        }
        if (this.enableThird != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(7 << 3);
        }
        if (this.enableFourth != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(8 << 3);
        }
        if (this.enableFifth != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(9 << 3);
        }
        if (this.enableSixth != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(10 << 3);
        }
        if (this.enableSeventh != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(11 << 3);
        }
        if (this.enableNinth != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(12 << 3);
        }
        // Field 13, tag 104, still one byte. sizeCode = 5 adds 2 bytes.
        if (this.sizeCode != null) {
            int value;
            int tag;
            value = sizeCode;
            tag = OutputWriter.computeRawVarint32Size(13 << 3);
            size += (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + tag;
        }
        // Field 14, tag 112. rateCode = 6 adds 2 bytes.
        if (this.rateCode != null) {
            int value;
            int tag;
            value = rateCode;
            tag = OutputWriter.computeRawVarint32Size(14 << 3);
            size += (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + tag;
        }
        // Field 15, tag 120, the last one-byte tag. depthCode = 0 still adds 2 bytes, because a
        // zero value is present and costs one byte.
        if (this.depthCode != null) {
            int value;
            int tag;
            value = depthCode;
            tag = OutputWriter.computeRawVarint32Size(15 << 3);
            size += (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + tag;
        }
        // A nested message costs its tag, a varint length prefix, and its body. computeSize is
        // called on the child each time, and the result is stored in the child's cachedSize so
        // writeTo can write the length prefix without recomputing it.
        if (this.nestedDetails != null) {
            Message2 value;
            int serSize;
            value = nestedDetails;
            serSize = value.computeSerializedSize();
            value.cachedSize = serSize;
            // The tag here omits the "| 2" wire type that writeTo adds. For field 16 both 128 and
            // 130 need 2 varint bytes, so the size is the same. The same holds for every nested
            // field below.
            size += OutputWriter.computeRawVarint32Size(16 << 3) + serSize + OutputWriter.computeRawVarint32Size(serSize);
        }
        // Field 17, tag 136, needs two tag bytes, so this flag adds 3 bytes instead of 2.
        if (this.enableEleventh != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(17 << 3);
        }
        // Field 18, tag 144, two bytes. countCode = 4 adds 3 bytes, and countCode = -1 adds 12.
        if (this.countCode != null) {
            int value;
            int tag;
            value = countCode;
            tag = OutputWriter.computeRawVarint32Size(18 << 3);
            size += (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + tag;
        }
        // Field 19, tag 152. indexCode = 5 adds 3 bytes.
        if (this.indexCode != null) {
            int value;
            int tag;
            value = indexCode;
            tag = OutputWriter.computeRawVarint32Size(19 << 3);
            size += (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + tag;
        }
        if (this.enableThirteenth != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(20 << 3);
        }
        if (this.enableFourteenth != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(21 << 3);
        }
        // Field 22, tag 176. styleCode = 10 still fits one value byte, so it adds 3 bytes.
        if (this.styleCode != null) {
            int value;
            int tag;
            value = styleCode;
            tag = OutputWriter.computeRawVarint32Size(22 << 3);
            size += (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + tag;
        }
        if (this.enableFifteenth != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(23 << 3);
        }
        if (this.enableSixteenth != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(24 << 3);
        }
        // Field 25, tag 200. widthCode = 6 adds 3 bytes.
        if (this.widthCode != null) {
            int value;
            int tag;
            value = widthCode;
            tag = OutputWriter.computeRawVarint32Size(25 << 3);
            size += (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + tag;
        }
        if (this.heightCode != null) {
            int value;
            int tag;
            value = heightCode;
            tag = OutputWriter.computeRawVarint32Size(26 << 3);
            size += (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + tag;
        }
        if (this.enableSeventeenth != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(27 << 3);
        }
        if (this.enableEighteenth != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(28 << 3);
        }
        // Field 29. A child of 130 bytes needs a 2-byte length prefix, so with the 2-byte tag it
        // adds 2 + 2 + 130 = 134 bytes.
        if (this.extraInfo != null) {
            Message2 value;
            int serSize;
            value = extraInfo;
            serSize = value.computeSerializedSize();
            value.cachedSize = serSize;
            size += OutputWriter.computeRawVarint32Size(29 << 3) + serSize + OutputWriter.computeRawVarint32Size(serSize);
        }
        if (this.enableNineteenth != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(30 << 3);
        }
        // Field 31. A Toggles with flagOne and levelCode = 3 set and no base share sizes to 4, so
        // it adds 2 + 1 + 4 = 7 bytes.
        if (this.nestedToggles != null) {
            Message2 value;
            int serSize;
            value = nestedToggles;
            serSize = value.computeSerializedSize();
            value.cachedSize = serSize;
            size += OutputWriter.computeRawVarint32Size(31 << 3) + serSize + OutputWriter.computeRawVarint32Size(serSize);
        }
        if (this.enableTwentieth != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(32 << 3);
        }
        // Field 33, tag 264. gainCode = 6 adds 3 bytes.
        if (this.gainCode != null) {
            int value;
            int tag;
            value = gainCode;
            tag = OutputWriter.computeRawVarint32Size(33 << 3);
            size += (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + tag;
        }
        if (this.enableTwentyFirst != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(34 << 3);
        }
        if (this.enableTwentySecond != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(35 << 3);
        }
        if (this.enableTwentyThird != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(36 << 3);
        }
        if (this.enableTwentyFourth != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(37 << 3);
        }
        if (this.enableTwentyFifth != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(38 << 3);
        }
        // Field 39 takes any int. For example, 100000 needs 3 varint bytes, so with the 2-byte tag
        // it adds 5.
        if (this.offsetValue != null) {
            int value;
            int tag;
            value = offsetValue;
            tag = OutputWriter.computeRawVarint32Size(39 << 3);
            size += (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + tag;
        }
        if (this.phaseCode != null) {
            int value;
            int tag;
            value = phaseCode;
            tag = OutputWriter.computeRawVarint32Size(40 << 3);
            size += (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + tag;
        }
        if (this.enableTwentySixth != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(41 << 3);
        }
        // Field 42. A Mode with only modeCode = 2 and no base share sizes to 2, so it adds 2 + 1 +
        // 2 = 5 bytes.
        if (this.nestedMode != null) {
            Message2 value;
            int serSize;
            value = nestedMode;
            serSize = value.computeSerializedSize();
            value.cachedSize = serSize;
            size += OutputWriter.computeRawVarint32Size(42 << 3) + serSize + OutputWriter.computeRawVarint32Size(serSize);
        }
        if (this.enableTwentySeventh != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(43 << 3);
        }
        if (this.timestamp != null) {
            long value;
            // Worked case: a timestamp of 1000 takes 2 varint bytes, and the 2-byte tag 352 brings
            // the field to 4 bytes. A negative timestamp takes 10 value bytes.
            value = timestamp;
            // timestamp is an int64, so its value size comes from computeRawVarint64Size and needs no
            // negative special case.
            size += OutputWriter.computeRawVarint32Size(44 << 3) + OutputWriter.computeRawVarint64Size(value);
        }
        if (this.enableTwentyNinth != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(45 << 3);
        }
        if (this.enableTwentyEighth != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(46 << 3);
        }
        // Fields 47 and 48 are counted here before fields 49 and 50, matching the order writeTo
        // uses. Only the total matters for the size, but keeping the same order makes the two
        // methods easy to check against each other.
        if (this.statusInfo != null) {
            Message2 value;
            int serSize;
            value = statusInfo;
            serSize = value.computeSerializedSize();
            value.cachedSize = serSize;
            size += OutputWriter.computeRawVarint32Size(47 << 3) + serSize + OutputWriter.computeRawVarint32Size(serSize);
        }
        // Field 48, tag 384. It is counted right after field 47 to keep the same order as writeTo.
        if (this.limitValue != null) {
            int value;
            int tag;
            value = limitValue;
            tag = OutputWriter.computeRawVarint32Size(48 << 3);
            size += (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + tag;
        }
        if (this.enableThirtieth != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(49 << 3);
        }
        if (this.enableThirtyFirst != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(50 << 3);
        }
        // Field 51, tag 408. totalValue = 300 adds 2 + 2 = 4 bytes.
        if (this.totalValue != null) {
            int value;
            int tag;
            value = totalValue;
            tag = OutputWriter.computeRawVarint32Size(51 << 3);
            size += (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + tag;
        }
        if (this.scaleCode != null) {
            int value;
            int tag;
            value = scaleCode;
            tag = OutputWriter.computeRawVarint32Size(52 << 3);
            size += (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + tag;
        }
        // Field 53, tag 424. A negative baseValue adds 12 bytes: 2 for the tag and 10 for the
        // value.
        if (this.baseValue != null) {
            int value;
            int tag;
            value = baseValue;
            tag = OutputWriter.computeRawVarint32Size(53 << 3);
            size += (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + tag;
        }
        // Field 54. An Options with enabled set and firstValue = 7 and no base share sizes to 4,
        // so it adds 2 + 1 + 4 = 7 bytes.
        if (this.nestedOptions != null) {
            Message2 value;
            int serSize;
            value = nestedOptions;
            serSize = value.computeSerializedSize();
            value.cachedSize = serSize;
            size += OutputWriter.computeRawVarint32Size(54 << 3) + serSize + OutputWriter.computeRawVarint32Size(serSize);
        }
        if (this.enableFirst2 != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(55 << 3);
        }
        // Field 56, tag 448. levelCode2 = 4 adds 3 bytes.
        if (this.levelCode2 != null) {
            int value;
            int tag;
            value = levelCode2;
            tag = OutputWriter.computeRawVarint32Size(56 << 3);
            size += (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + tag;
        }
        if (this.enableThirtyThird != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(57 << 3);
        }
        // Field 58. The child's size comes from its own computeSerializedSize, which is then
        // cached on it for writeTo.
        if (this.rangeDetails != null) {
            Message2 value;
            int serSize;
            value = rangeDetails;
            serSize = value.computeSerializedSize();
            value.cachedSize = serSize;
            size += OutputWriter.computeRawVarint32Size(58 << 3) + serSize + OutputWriter.computeRawVarint32Size(serSize);
        }
        if (this.enableThirtyFourth != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(59 << 3);
        }
        // Field 60 is sized the same way as every other nested field: tag, length prefix and body.
        if (this.scheduleInfo != null) {
            Message2 value;
            int serSize;
            value = scheduleInfo;
            serSize = value.computeSerializedSize();
            value.cachedSize = serSize;
            size += OutputWriter.computeRawVarint32Size(60 << 3) + serSize + OutputWriter.computeRawVarint32Size(serSize);
        }
        // Field 61 is counted before field 62, although kindCode is declared first, to follow
        // field-number order.
        if (this.orderCode != null) {
            int value;
            int tag;
            value = orderCode;
            tag = OutputWriter.computeRawVarint32Size(61 << 3);
            size += (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + tag;
        }
        if (this.kindCode != null) {
            int value;
            int tag;
            value = kindCode;
            tag = OutputWriter.computeRawVarint32Size(62 << 3);
            size += (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + tag;
        }
        if (this.enableThirtyFifth != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(63 << 3);
        }
        // Field 64, tag 512, is still two bytes. Tags stay at two bytes through field 2047, so
        // every tag from field 16 up costs 2 bytes here.
        if (this.enableThirtySixth != null) {
            size += 1 + OutputWriter.computeRawVarint32Size(64 << 3);
        }
        // Field 65 is the last nested child whose cachedSize this method refreshes.
        if (this.trailerInfo != null) {
            Message2 value;
            int serSize;
            value = trailerInfo;
            serSize = value.computeSerializedSize();
            value.cachedSize = serSize;
            size += OutputWriter.computeRawVarint32Size(65 << 3) + serSize + OutputWriter.computeRawVarint32Size(serSize);
        }
        // The total is returned but not stored in this message's own cachedSize. A parent that
        // embeds this message stores it, as this method does for its own children.
        return size;
    }

    /**
     * Reads one tag at a time and dispatches on the full tag value, which is the field number
     * shifted left by 3 with the wire type in the low bits. A known field that arrives with
     * another wire type therefore falls to default and goes to the base class. A later occurrence
     * of a scalar field overwrites the earlier value, while a nested field merges into the
     * existing child. Returns this on a zero tag or when the base class declines a tag.
     */
    @Override
    public final Message2 mergeFrom(InputReader in) {
        int tag;
        while (true) {
            tag = in.readTag();
            switch (tag) {
                // Zero is never a valid field tag, so it ends the loop and returns the message as
                // filled so far.
                case 0:
                    return this;
                // Field 1 with wire type 0. Every enum case has the same shape: save the offset,
                // read the code, store it if listed, otherwise rewind and keep the raw field.
                case 8: {
                    // The offset is saved before reading the value so that an out-of-range enum
                    // code can be re-read as an unknown field. The offset is taken relative to
                    // bufferStart because rewindToPositionAndTag expects it in that form.
                    int position = in.bufferPos - in.bufferStart;
                    // The code is read as a 32-bit int. Any code outside the case list below, such
                    // as 5 or -1, goes to the default branch.
                    int code = in.readRawVarint32();
                    switch (code) {
                        // Only codes 0 to 4 are accepted for field 1. Any other code, including a
                        // negative one, is kept as unknown data and leaves primaryMode unchanged.
                        case 0: case 1: case 2:
                        case 3: case 4:
                            // A second valid field 1 replaces the first, so the last valid
                            // occurrence wins.
                            primaryMode = code;
                            break;
                        default:
                            // Unknown enum value: rewind and keep it as an unknown field.
                            in.rewindToPositionAndTag(position, in.lastTag);
                            // The result of storeUnknownField is not checked here. After the
                            // break, parsing goes on with the next tag.
                            storeUnknownField(in, tag);
                            break;
                    }
                    // This break leaves only the switch on tag. The while loop then reads the next
                    // tag.
                    break;
                }
                // Field 2 accepts codes 0 to 4. For example, code 3 is stored and code 5 is kept
                // as unknown data.
                case 16: {
                    int position = in.bufferPos - in.bufferStart;
                    int code = in.readRawVarint32();
                    switch (code) {
                        case 0: case 1: case 2:
                        case 3: case 4:
                            secondaryMode = code;
                            break;
                        default:
                            in.rewindToPositionAndTag(position, in.lastTag);
                            storeUnknownField(in, tag);
                            break;
                    }
                    break;
                }
                // Field 3 accepts code 5, which fields 1, 2 and 4 send to unknown data.
                case 24: {
                    int position = in.bufferPos - in.bufferStart;
                    int code = in.readRawVarint32();
                    switch (code) {
                        case 0: case 1: case 2:
                        // tertiaryMode accepts codes 0 to 5. Each enum field has its own accepted
                        // range, so the case lists differ from field to field.
                        case 3: case 4: case 5:
                            tertiaryMode = code;
                            break;
                        default:
                            in.rewindToPositionAndTag(position, in.lastTag);
                            storeUnknownField(in, tag);
                            break;
                    }
                    break;
                }
                // Field 4 uses the same 0 to 4 list as field 1.
                case 32: {
                    int position = in.bufferPos - in.bufferStart;
                    int code = in.readRawVarint32();
                    switch (code) {
                        case 0: case 1: case 2:
                        case 3: case 4:
                            quaternaryMode = code;
                            break;
                        default:
                            in.rewindToPositionAndTag(position, in.lastTag);
                            storeUnknownField(in, tag);
                            break;
                    }
                    break;
                }
                case 40:
                    // Any nonzero varint reads as true. Only 0 reads as false.
                    this.enableFirst = in.readRawVarint32() != 0;
                    break;
                // Fields 6 to 12 follow at tags 48 to 96, each decoded like field 5, so a varint
                // of 2 still sets the flag to true.
                case 48:
                    this.enableSecond = in.readRawVarint32() != 0;
                    break;
                case 56:
                    this.enableThird = in.readRawVarint32() != 0;
                    break;
                case 64:
                    this.enableFourth = in.readRawVarint32() != 0;
                    break;
                case 72:
                    this.enableFifth = in.readRawVarint32() != 0;
                    break;
                case 80:
                    this.enableSixth = in.readRawVarint32() != 0;
                    break;
                case 88:
                    this.enableSeventh = in.readRawVarint32() != 0;
                    break;
                case 96:
                    this.enableNinth = in.readRawVarint32() != 0;
                    break;
                // Field 13 accepts codes 0 to 5.
                case 104: {
                    int position = in.bufferPos - in.bufferStart;
                    int code = in.readRawVarint32();
                    switch (code) {
                        case 0: case 1: case 2:
                        case 3: case 4: case 5:
                            sizeCode = code;
                            break;
                        default:
                            in.rewindToPositionAndTag(position, in.lastTag);
                            storeUnknownField(in, tag);
                            break;
                    }
                    break;
                }
                // Field 14 accepts codes 0 to 6, so code 6 is stored here but would be unknown
                // data for field 13.
                case 112: {
                    int position = in.bufferPos - in.bufferStart;
                    int code = in.readRawVarint32();
                    switch (code) {
                        case 0: case 1: case 2:
                        case 3: case 4: case 5:
                        case 6:
                            rateCode = code;
                            break;
                        default:
                            in.rewindToPositionAndTag(position, in.lastTag);
                            storeUnknownField(in, tag);
                            break;
                    }
                    break;
                }
                // Field 15 accepts codes 0 to 5.
                case 120: {
                    int position = in.bufferPos - in.bufferStart;
                    int code = in.readRawVarint32();
                    switch (code) {
                        case 0: case 1: case 2:
                        case 3: case 4: case 5:
                            depthCode = code;
                            break;
                        default:
                            in.rewindToPositionAndTag(position, in.lastTag);
                            storeUnknownField(in, tag);
                            break;
                    }
                    break;
                }
                // Tag 130 is (16 << 3) | 2, the length-delimited wire type. The child is created
                // only if it is absent, so repeated occurrences are merged into one instance.
                case 130:
                    if (this.nestedDetails == null) { this.nestedDetails = new Settings2(); }
                    in.readMessage(this.nestedDetails);
                    break;
                // Field 17. Tag 136 is the first two-byte tag among the bool cases; the flag is
                // decoded the same way as the others.
                case 136:
                    this.enableEleventh = in.readRawVarint32() != 0;
                    break;
                // Field 18 accepts codes 0 to 4.
                case 144: {
                    int position = in.bufferPos - in.bufferStart;
                    int code = in.readRawVarint32();
                    switch (code) {
                        case 0: case 1: case 2:
                        case 3: case 4:
                            countCode = code;
                            break;
                        default:
                            in.rewindToPositionAndTag(position, in.lastTag);
                            storeUnknownField(in, tag);
                            break;
                    }
                    break;
                }
                // Field 19 accepts codes 0 to 5.
                case 152: {
                    int position = in.bufferPos - in.bufferStart;
                    int code = in.readRawVarint32();
                    switch (code) {
                        case 0: case 1: case 2:
                        case 3: case 4: case 5:
                            indexCode = code;
                            break;
                        default:
                            in.rewindToPositionAndTag(position, in.lastTag);
                            storeUnknownField(in, tag);
                            break;
                    }
                    break;
                }
                // Fields 20 and 21 are bools at tags 160 and 168.
                case 160:
                    this.enableThirteenth = in.readRawVarint32() != 0;
                    break;
                case 168:
                    this.enableFourteenth = in.readRawVarint32() != 0;
                    break;
                // Field 22 accepts codes 0 to 10. Code 11 or above, or a negative code, is kept as
                // unknown data.
                case 176: {
                    int position = in.bufferPos - in.bufferStart;
                    int code = in.readRawVarint32();
                    switch (code) {
                        case 0: case 1: case 2:
                        case 3: case 4: case 5:
                        // styleCode accepts the wider range 0 to 10.
                        case 6: case 7: case 8:
                        case 9: case 10:
                            styleCode = code;
                            break;
                        default:
                            in.rewindToPositionAndTag(position, in.lastTag);
                            storeUnknownField(in, tag);
                            break;
                    }
                    break;
                }
                case 184:
                    this.enableFifteenth = in.readRawVarint32() != 0;
                    break;
                case 192:
                    this.enableSixteenth = in.readRawVarint32() != 0;
                    break;
                // Field 25 accepts codes 0 to 6.
                case 200: {
                    int position = in.bufferPos - in.bufferStart;
                    int code = in.readRawVarint32();
                    switch (code) {
                        case 0: case 1: case 2:
                        case 3: case 4: case 5:
                        case 6:
                            widthCode = code;
                            break;
                        default:
                            in.rewindToPositionAndTag(position, in.lastTag);
                            storeUnknownField(in, tag);
                            break;
                    }
                    break;
                }
                // Field 26 accepts codes 0 to 5.
                case 208: {
                    int position = in.bufferPos - in.bufferStart;
                    int code = in.readRawVarint32();
                    switch (code) {
                        case 0: case 1: case 2:
                        case 3: case 4: case 5:
                            heightCode = code;
                            break;
                        default:
                            in.rewindToPositionAndTag(position, in.lastTag);
                            storeUnknownField(in, tag);
                            break;
                    }
                    break;
                }
                case 216:
                    this.enableSeventeenth = in.readRawVarint32() != 0;
                    break;
                case 224:
                    this.enableEighteenth = in.readRawVarint32() != 0;
                    break;
                // Field 29. Tag 234 is (29 << 3) | 2. The ProtoSettings child is created only on
                // the first occurrence.
                case 234:
                    if (this.extraInfo == null) { this.extraInfo = new ProtoSettings(); }
                    in.readMessage(this.extraInfo);
                    break;
                case 240:
                    this.enableNineteenth = in.readRawVarint32() != 0;
                    break;
                // Field 31, tag 250, fills a Toggles child. Toggles has its own enum check for its
                // levelCode.
                case 250:
                    if (this.nestedToggles == null) { this.nestedToggles = new Toggles(); }
                    in.readMessage(this.nestedToggles);
                    break;
                case 256:
                    this.enableTwentieth = in.readRawVarint32() != 0;
                    break;
                // Field 33 accepts codes 0 to 6.
                case 264: {
                    int position = in.bufferPos - in.bufferStart;
                    int code = in.readRawVarint32();
                    switch (code) {
                        case 0: case 1: case 2:
                        case 3: case 4: case 5:
                        case 6:
                            gainCode = code;
                            break;
                        default:
                            in.rewindToPositionAndTag(position, in.lastTag);
                            storeUnknownField(in, tag);
                            break;
                    }
                    break;
                }
                case 272:
                    this.enableTwentyFirst = in.readRawVarint32() != 0;
                    break;
                case 280:
                    this.enableTwentySecond = in.readRawVarint32() != 0;
                    break;
                case 288:
                    this.enableTwentyThird = in.readRawVarint32() != 0;
                    break;
                case 296:
                    this.enableTwentyFourth = in.readRawVarint32() != 0;
                    break;
                case 304:
                    this.enableTwentyFifth = in.readRawVarint32() != 0;
                    break;
                case 312:
                    // offsetValue is stored as read, with no range check. The same applies to
                    // limitValue, totalValue and baseValue.
                    this.offsetValue = in.readRawVarint32();
                    break;
                // Field 40 accepts codes 0 to 5.
                case 320: {
                    int position = in.bufferPos - in.bufferStart;
                    int code = in.readRawVarint32();
                    switch (code) {
                        case 0: case 1: case 2:
                        case 3: case 4: case 5:
                            phaseCode = code;
                            break;
                        default:
                            in.rewindToPositionAndTag(position, in.lastTag);
                            storeUnknownField(in, tag);
                            break;
                    }
                    break;
                }
                case 328:
                    this.enableTwentySixth = in.readRawVarint32() != 0;
                    break;
                // Field 42, tag 338, fills a Mode child, which is created on first sight and
                // merged into afterwards.
                case 338:
                    if (this.nestedMode == null) { this.nestedMode = new Mode(); }
                    in.readMessage(this.nestedMode);
                    break;
                case 344:
                    this.enableTwentySeventh = in.readRawVarint32() != 0;
                    break;
                case 352:
                    // Read as a 64-bit varint to match the int64 encoding in writeTo.
                    this.timestamp = in.readRawVarint64();
                    break;
                // Tag 360 is field 45, which sets enableTwentyNinth, and tag 368 below is field
                // 46, which sets enableTwentyEighth.
                case 360:
                    this.enableTwentyNinth = in.readRawVarint32() != 0;
                    break;
                case 368:
                    this.enableTwentyEighth = in.readRawVarint32() != 0;
                    break;
                // Field 47, tag 378, fills the statusInfo child.
                case 378:
                    if (this.statusInfo == null) { this.statusInfo = new IntArrayMessage(); }
                    in.readMessage(this.statusInfo);
                    break;
                // Field 48 is stored as read, with no range check.
                case 384:
                    this.limitValue = in.readRawVarint32();
                    break;
                case 392:
                    this.enableThirtieth = in.readRawVarint32() != 0;
                    break;
                case 400:
                    this.enableThirtyFirst = in.readRawVarint32() != 0;
                    break;
                case 408:
                    this.totalValue = in.readRawVarint32();
                    break;
                // Field 52 accepts codes 0 to 6.
                case 416: {
                    int position = in.bufferPos - in.bufferStart;
                    int code = in.readRawVarint32();
                    switch (code) {
                        case 0: case 1: case 2:
                        case 3: case 4: case 5:
                        case 6:
                            scaleCode = code;
                            break;
                        default:
                            in.rewindToPositionAndTag(position, in.lastTag);
                            storeUnknownField(in, tag);
                            break;
                    }
                    break;
                }
                // Field 53 is stored as read, with no range check.
                case 424:
                    this.baseValue = in.readRawVarint32();
                    break;
                // Field 54, tag 434, fills an Options child. Options has no enum checks, so it
                // keeps every value of its known tags.
                case 434:
                    if (this.nestedOptions == null) { this.nestedOptions = new Options(); }
                    in.readMessage(this.nestedOptions);
                    break;
                case 440:
                    this.enableFirst2 = in.readRawVarint32() != 0;
                    break;
                // Field 56 accepts codes 0 to 4.
                case 448: {
                    int position = in.bufferPos - in.bufferStart;
                    int code = in.readRawVarint32();
                    switch (code) {
                        case 0: case 1: case 2:
                        case 3: case 4:
                            levelCode2 = code;
                            break;
                        default:
                            in.rewindToPositionAndTag(position, in.lastTag);
                            storeUnknownField(in, tag);
                            break;
                    }
                    break;
                }
                case 456:
                    this.enableThirtyThird = in.readRawVarint32() != 0;
                    break;
                // Field 58, tag 466, fills the rangeDetails child.
                case 466:
                    if (this.rangeDetails == null) { this.rangeDetails = new IntTripleAlt(); }
                    in.readMessage(this.rangeDetails);
                    break;
                case 472:
                    this.enableThirtyFourth = in.readRawVarint32() != 0;
                    break;
                // Field 60, tag 482, fills the scheduleInfo child.
                case 482:
                    if (this.scheduleInfo == null) { this.scheduleInfo = new RankOption(); }
                    in.readMessage(this.scheduleInfo);
                    break;
                case 488: {
                    int position = in.bufferPos - in.bufferStart;
                    int code = in.readRawVarint32();
                    switch (code) {
                        case 0: case 1: case 2:
                        // orderCode and kindCode accept only 0 to 3. Field 61 (tag 488) sets
                        // orderCode and field 62 (tag 496) sets kindCode.
                        case 3:
                            orderCode = code;
                            break;
                        default:
                            in.rewindToPositionAndTag(position, in.lastTag);
                            storeUnknownField(in, tag);
                            break;
                    }
                    break;
                }
                case 496: {
                    int position = in.bufferPos - in.bufferStart;
                    int code = in.readRawVarint32();
                    switch (code) {
                        case 0: case 1: case 2:
                        case 3:
                            kindCode = code;
                            break;
                        default:
                            in.rewindToPositionAndTag(position, in.lastTag);
                            storeUnknownField(in, tag);
                            break;
                    }
                    break;
                }
                // Fields 63 and 64 are bools at tags 504 and 512.
                case 504:
                    this.enableThirtyFifth = in.readRawVarint32() != 0;
                    break;
                case 512:
                    this.enableThirtySixth = in.readRawVarint32() != 0;
                    break;
                // Field 65 is the highest field number handled, so any larger tag falls through to
                // default.
                case 522:
                    if (this.trailerInfo == null) { this.trailerInfo = new FlagPairMessage(); }
                    in.readMessage(this.trailerInfo);
                    break;
                default:
                    // Unrecognized tags are passed to the base class. If it reports false, parsing
                    // stops and returns the message as filled so far.
                    if (!super.storeUnknownField(in, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Writes each non-null field as tag then value, in ascending field-number order, then the
     * base-class data. A nested child is written as tag, length and body, and the length comes
     * from the child's cachedSize. Because cachedSize is recomputed only when negative, it must
     * match the child's current contents when this runs. A bool byte written with no room left
     * throws BufferOverflowException, leaving the output partly written.
     */
    @Override
    public final void writeTo(OutputWriter out) throws OutputWriter.BufferOverflowException {
        // effectiveTag holds each int32 field's value, not its tag, and is reused by every int32
        // block. serSize is reused for every nested length.
        int effectiveTag;
        int serSize;
        // Worked case: primaryMode = 3 writes the byte 8 and then the byte 3, the 2 bytes
        // computeSerializedSize counted.
        if (this.primaryMode != null) {
            effectiveTag = primaryMode;
            // For a varint field the tag equals the field number shifted left by 3, because wire
            // type 0 adds no bits. For example, field 1 gives tag 8.
            out.writeRawVarint32(1 << 3);
            if (effectiveTag >= 0) {
                out.writeRawVarint32(effectiveTag);
            } else {
                // Casting a negative value to long sign-extends it, producing the 10-byte form
                // that computeSize assumes.
                out.writeRawVarint64((long) effectiveTag);
            }
        }
        // Field 2: secondaryMode = 2 writes the bytes 16 and 2.
        if (this.secondaryMode != null) {
            effectiveTag = secondaryMode;
            out.writeRawVarint32(2 << 3);
            if (effectiveTag >= 0) {
                out.writeRawVarint32(effectiveTag);
            } else {
                out.writeRawVarint64((long) effectiveTag);
            }
        }
        // Field 3 follows the same shape: a one-byte tag, then the value in 1 to 5 bytes, or 10
        // bytes if it is negative.
        if (this.tertiaryMode != null) {
            effectiveTag = tertiaryMode;
            out.writeRawVarint32(3 << 3);
            if (effectiveTag >= 0) {
                out.writeRawVarint32(effectiveTag);
            } else {
                out.writeRawVarint64((long) effectiveTag);
            }
        }
        // Field 4 is the last of the four leading enum fields written with a one-byte tag.
        if (this.quaternaryMode != null) {
            effectiveTag = quaternaryMode;
            out.writeRawVarint32(4 << 3);
            if (effectiveTag >= 0) {
                out.writeRawVarint32(effectiveTag);
            } else {
                out.writeRawVarint64((long) effectiveTag);
            }
        }
        // Worked case: enableFirst = true writes the byte 40 and then the byte 1.
        if (this.enableFirst != null) {
            boolean value = enableFirst;
            out.writeRawVarint32(5 << 3);
            // A bool is written as a single raw byte straight into the buffer, bypassing the
            // varint writer. That is why the remaining space is checked here.
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                // The exception reports the buffer's position and limit at the point where the
                // write failed.
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        // A false flag is still written, as 48 then 0, because only null leaves a field out.
        if (this.enableSecond != null) {
            boolean value = enableSecond;
            out.writeRawVarint32(6 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        if (this.enableThird != null) {
            boolean value = enableThird;
            out.writeRawVarint32(7 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        if (this.enableFourth != null) {
            boolean value = enableFourth;
            out.writeRawVarint32(8 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        if (this.enableFifth != null) {
            boolean value = enableFifth;
            out.writeRawVarint32(9 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        if (this.enableSixth != null) {
            boolean value = enableSixth;
            out.writeRawVarint32(10 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        if (this.enableSeventh != null) {
            boolean value = enableSeventh;
            out.writeRawVarint32(11 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        if (this.enableNinth != null) {
            boolean value = enableNinth;
            out.writeRawVarint32(12 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        // Field 13, tag 104: sizeCode = 5 writes the bytes 104 and 5.
        if (this.sizeCode != null) {
            effectiveTag = sizeCode;
            out.writeRawVarint32(13 << 3);
            if (effectiveTag >= 0) {
                out.writeRawVarint32(effectiveTag);
            } else {
                out.writeRawVarint64((long) effectiveTag);
            }
        }
        // Field 14, tag 112, is written like the other int32 fields.
        if (this.rateCode != null) {
            effectiveTag = rateCode;
            out.writeRawVarint32(14 << 3);
            if (effectiveTag >= 0) {
                out.writeRawVarint32(effectiveTag);
            } else {
                out.writeRawVarint64((long) effectiveTag);
            }
        }
        // Field 15, tag 120, is the last field written with a one-byte tag.
        if (this.depthCode != null) {
            effectiveTag = depthCode;
            out.writeRawVarint32(15 << 3);
            if (effectiveTag >= 0) {
                out.writeRawVarint32(effectiveTag);
            } else {
                out.writeRawVarint64((long) effectiveTag);
            }
        }
        if (this.nestedDetails != null) {
            // The child is handled as Message2, so one block shape serves every nested type.
            Message2 message = nestedDetails;
            // "| 2" selects the length-delimited wire type, so field 16 gives tag 130, as in
            // mergeFrom.
            out.writeRawVarint32((16 << 3) | 2);
            // If computeSize was not called first, the child size is computed here. The length
            // prefix must equal the number of bytes the child's writeTo actually emits.
            if (message.cachedSize < 0) { message.cachedSize = message.computeSerializedSize(); }
            serSize = message.cachedSize;
            // The length prefix precedes the body. For example, a cachedSize of 5 writes the
            // single byte 5, and the child then writes its 5 bytes.
            out.writeRawVarint32(serSize);
            // The child writes into the same OutputWriter, so its bytes follow the prefix
            // directly.
            message.writeTo(out);
        }
        // Field 17: tag 136 is written as two varint bytes, followed by the one value byte.
        if (this.enableEleventh != null) {
            boolean value = enableEleventh;
            out.writeRawVarint32(17 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        // Field 18, tag 144: countCode = -1 takes the 64-bit branch, giving 2 tag bytes and 10
        // value bytes.
        if (this.countCode != null) {
            effectiveTag = countCode;
            out.writeRawVarint32(18 << 3);
            if (effectiveTag >= 0) {
                out.writeRawVarint32(effectiveTag);
            } else {
                out.writeRawVarint64((long) effectiveTag);
            }
        }
        // Field 19, tag 152, is written like the other int32 fields.
        if (this.indexCode != null) {
            effectiveTag = indexCode;
            out.writeRawVarint32(19 << 3);
            if (effectiveTag >= 0) {
                out.writeRawVarint32(effectiveTag);
            } else {
                out.writeRawVarint64((long) effectiveTag);
            }
        }
        if (this.enableThirteenth != null) {
            boolean value = enableThirteenth;
            out.writeRawVarint32(20 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        if (this.enableFourteenth != null) {
            boolean value = enableFourteenth;
            out.writeRawVarint32(21 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        // Field 22, tag 176: styleCode = 10 writes two tag bytes and the single byte 10.
        if (this.styleCode != null) {
            effectiveTag = styleCode;
            out.writeRawVarint32(22 << 3);
            if (effectiveTag >= 0) {
                out.writeRawVarint32(effectiveTag);
            } else {
                out.writeRawVarint64((long) effectiveTag);
            }
        }
        if (this.enableFifteenth != null) {
            boolean value = enableFifteenth;
            out.writeRawVarint32(23 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        if (this.enableSixteenth != null) {
            boolean value = enableSixteenth;
            out.writeRawVarint32(24 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        // Field 25, tag 200, and field 26 below at tag 208 are both int32 codes.
        if (this.widthCode != null) {
            effectiveTag = widthCode;
            out.writeRawVarint32(25 << 3);
            if (effectiveTag >= 0) {
                out.writeRawVarint32(effectiveTag);
            } else {
                out.writeRawVarint64((long) effectiveTag);
            }
        }
        if (this.heightCode != null) {
            effectiveTag = heightCode;
            out.writeRawVarint32(26 << 3);
            if (effectiveTag >= 0) {
                out.writeRawVarint32(effectiveTag);
            } else {
                out.writeRawVarint64((long) effectiveTag);
            }
        }
        if (this.enableSeventeenth != null) {
            boolean value = enableSeventeenth;
            out.writeRawVarint32(27 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        if (this.enableEighteenth != null) {
            boolean value = enableEighteenth;
            out.writeRawVarint32(28 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        // Field 29 is written under tag 234, matching the case in mergeFrom.
        if (this.extraInfo != null) {
            Message2 message = extraInfo;
            out.writeRawVarint32((29 << 3) | 2);
            if (message.cachedSize < 0) { message.cachedSize = message.computeSerializedSize(); }
            serSize = message.cachedSize;
            out.writeRawVarint32(serSize);
            message.writeTo(out);
        }
        if (this.enableNineteenth != null) {
            boolean value = enableNineteenth;
            out.writeRawVarint32(30 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        // Field 31 is written under tag 250, with the Toggles size as the length prefix.
        if (this.nestedToggles != null) {
            Message2 message = nestedToggles;
            out.writeRawVarint32((31 << 3) | 2);
            if (message.cachedSize < 0) { message.cachedSize = message.computeSerializedSize(); }
            serSize = message.cachedSize;
            out.writeRawVarint32(serSize);
            message.writeTo(out);
        }
        if (this.enableTwentieth != null) {
            boolean value = enableTwentieth;
            out.writeRawVarint32(32 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        // Field 33, tag 264, is written like the other int32 fields.
        if (this.gainCode != null) {
            effectiveTag = gainCode;
            out.writeRawVarint32(33 << 3);
            if (effectiveTag >= 0) {
                out.writeRawVarint32(effectiveTag);
            } else {
                out.writeRawVarint64((long) effectiveTag);
            }
        }
        if (this.enableTwentyFirst != null) {
            boolean value = enableTwentyFirst;
            out.writeRawVarint32(34 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        if (this.enableTwentySecond != null) {
            boolean value = enableTwentySecond;
            out.writeRawVarint32(35 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        if (this.enableTwentyThird != null) {
            boolean value = enableTwentyThird;
            out.writeRawVarint32(36 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        if (this.enableTwentyFourth != null) {
            boolean value = enableTwentyFourth;
            out.writeRawVarint32(37 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        if (this.enableTwentyFifth != null) {
            boolean value = enableTwentyFifth;
            out.writeRawVarint32(38 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        // Field 39: a negative offset such as -2 goes to the 64-bit branch and takes 10 bytes
        // after the 2-byte tag, matching the 12 counted in computeSerializedSize.
        if (this.offsetValue != null) {
            effectiveTag = offsetValue;
            out.writeRawVarint32(39 << 3);
            if (effectiveTag >= 0) {
                out.writeRawVarint32(effectiveTag);
            } else {
                out.writeRawVarint64((long) effectiveTag);
            }
        }
        // Field 40, tag 320, is written like the other int32 fields.
        if (this.phaseCode != null) {
            effectiveTag = phaseCode;
            out.writeRawVarint32(40 << 3);
            if (effectiveTag >= 0) {
                out.writeRawVarint32(effectiveTag);
            } else {
                out.writeRawVarint64((long) effectiveTag);
            }
        }
        if (this.enableTwentySixth != null) {
            boolean value = enableTwentySixth;
            out.writeRawVarint32(41 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        // Field 42 is written under tag 338, with the Mode size as the length prefix.
        if (this.nestedMode != null) {
            Message2 message = nestedMode;
            out.writeRawVarint32((42 << 3) | 2);
            if (message.cachedSize < 0) { message.cachedSize = message.computeSerializedSize(); }
            serSize = message.cachedSize;
            out.writeRawVarint32(serSize);
            message.writeTo(out);
        }
        if (this.enableTwentySeventh != null) {
            boolean value = enableTwentySeventh;
            out.writeRawVarint32(43 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        // Field 44: the value is already a long, so it goes straight to writeRawVarint64 with no
        // sign branch. A value of -1 takes 10 bytes.
        if (this.timestamp != null) {
            long value;
            value = timestamp;
            out.writeRawVarint32(44 << 3);
            out.writeRawVarint64(value);
        }
        if (this.enableTwentyNinth != null) {
            boolean value = enableTwentyNinth;
            out.writeRawVarint32(45 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        if (this.enableTwentyEighth != null) {
            boolean value = enableTwentyEighth;
            out.writeRawVarint32(46 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        // Field 47 is written under tag 378, between fields 46 and 48.
        if (this.statusInfo != null) {
            Message2 message = statusInfo;
            out.writeRawVarint32((47 << 3) | 2);
            if (message.cachedSize < 0) { message.cachedSize = message.computeSerializedSize(); }
            serSize = message.cachedSize;
            out.writeRawVarint32(serSize);
            message.writeTo(out);
        }
        // Field 48, tag 384, is written after field 47 to keep the field-number order.
        if (this.limitValue != null) {
            effectiveTag = limitValue;
            out.writeRawVarint32(48 << 3);
            if (effectiveTag >= 0) {
                out.writeRawVarint32(effectiveTag);
            } else {
                out.writeRawVarint64((long) effectiveTag);
            }
        }
        if (this.enableThirtieth != null) {
            boolean value = enableThirtieth;
            out.writeRawVarint32(49 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        if (this.enableThirtyFirst != null) {
            boolean value = enableThirtyFirst;
            out.writeRawVarint32(50 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        // Field 51, tag 408: totalValue = 300 writes two tag bytes and two value bytes.
        if (this.totalValue != null) {
            effectiveTag = totalValue;
            out.writeRawVarint32(51 << 3);
            if (effectiveTag >= 0) {
                out.writeRawVarint32(effectiveTag);
            } else {
                out.writeRawVarint64((long) effectiveTag);
            }
        }
        if (this.scaleCode != null) {
            effectiveTag = scaleCode;
            out.writeRawVarint32(52 << 3);
            if (effectiveTag >= 0) {
                out.writeRawVarint32(effectiveTag);
            } else {
                out.writeRawVarint64((long) effectiveTag);
            }
        }
        if (this.baseValue != null) {
            effectiveTag = baseValue;
            out.writeRawVarint32(53 << 3);
            if (effectiveTag >= 0) {
                out.writeRawVarint32(effectiveTag);
            } else {
                out.writeRawVarint64((long) effectiveTag);
            }
        }
        // Field 54 is written under tag 434, with the Options size as the length prefix.
        if (this.nestedOptions != null) {
            Message2 message = nestedOptions;
            out.writeRawVarint32((54 << 3) | 2);
            if (message.cachedSize < 0) { message.cachedSize = message.computeSerializedSize(); }
            serSize = message.cachedSize;
            out.writeRawVarint32(serSize);
            message.writeTo(out);
        }
        if (this.enableFirst2 != null) {
            boolean value = enableFirst2;
            out.writeRawVarint32(55 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        // Field 56, tag 448, is written like the other int32 fields.
        if (this.levelCode2 != null) {
            effectiveTag = levelCode2;
            out.writeRawVarint32(56 << 3);
            if (effectiveTag >= 0) {
                out.writeRawVarint32(effectiveTag);
            } else {
                out.writeRawVarint64((long) effectiveTag);
            }
        }
        if (this.enableThirtyThird != null) {
            boolean value = enableThirtyThird;
            out.writeRawVarint32(57 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        // Field 58 is written under tag 466.
        if (this.rangeDetails != null) {
            Message2 message = rangeDetails;
            out.writeRawVarint32((58 << 3) | 2);
            if (message.cachedSize < 0) { message.cachedSize = message.computeSerializedSize(); }
            serSize = message.cachedSize;
            out.writeRawVarint32(serSize);
            message.writeTo(out);
        }
        if (this.enableThirtyFourth != null) {
            boolean value = enableThirtyFourth;
            out.writeRawVarint32(59 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        // Field 60 is written under tag 482.
        if (this.scheduleInfo != null) {
            Message2 message = scheduleInfo;
            out.writeRawVarint32((60 << 3) | 2);
            if (message.cachedSize < 0) { message.cachedSize = message.computeSerializedSize(); }
            serSize = message.cachedSize;
            out.writeRawVarint32(serSize);
            message.writeTo(out);
        }
        // Field 61 is written before field 62 even though kindCode is declared first.
        if (this.orderCode != null) {
            effectiveTag = orderCode;
            out.writeRawVarint32(61 << 3);
            if (effectiveTag >= 0) {
                out.writeRawVarint32(effectiveTag);
            } else {
                out.writeRawVarint64((long) effectiveTag);
            }
        }
        if (this.kindCode != null) {
            effectiveTag = kindCode;
            out.writeRawVarint32(62 << 3);
            if (effectiveTag >= 0) {
                out.writeRawVarint32(effectiveTag);
            } else {
                out.writeRawVarint64((long) effectiveTag);
            }
        }
        if (this.enableThirtyFifth != null) {
            boolean value = enableThirtyFifth;
            out.writeRawVarint32(63 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        if (this.enableThirtySixth != null) {
            boolean value = enableThirtySixth;
            out.writeRawVarint32(64 << 3);
            byte bit = (byte) (value ? 1 : 0);
            if (out.buffer.hasRemaining()) {
                out.buffer.put(bit);
            } else {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
        }
        // Field 65 is written under tag 522, the last declared field before the base-class data.
        if (this.trailerInfo != null) {
            Message2 message = trailerInfo;
            out.writeRawVarint32((65 << 3) | 2);
            if (message.cachedSize < 0) { message.cachedSize = message.computeSerializedSize(); }
            serSize = message.cachedSize;
            out.writeRawVarint32(serSize);
            message.writeTo(out);
        }
        // Base class data, such as extensions or retained unknown fields, is always written after
        // the declared fields.
        super.writeTo(out);
    }

    /**
     * Nested message with one flag and two integer values.
     */
    public static final class Options extends ExtendableMessage<Options> {
        /**
         * Field 1, tag 8, a bool. The next two lines are fields 2 and 3 at tags 16 and 24, plain
         * int32 values with no range check.
         */
        private Boolean enabled = null;
        private Integer firstValue = null;
        private Integer secondValue = null;

        /**
         * As with the outer message, a cachedSize of -1 makes the parent's writeTo compute this
         * child's size when none is cached.
         */
        public Options() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * Worked case: enabled = true, firstValue = 7 and secondValue = -1 give 2 + 2 + 11 = 15
         * bytes, plus the base share.
         */
        @Override
        protected final int computeSerializedSize() {
            int size;
            size = super.computeSerializedSize();
            if (this.enabled != null) {
                size += 1 + OutputWriter.computeRawVarint32Size(1 << 3);
            }
            if (this.firstValue != null) {
                int value;
                int tag;
                value = firstValue;
                tag = OutputWriter.computeRawVarint32Size(2 << 3);
                size += (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + tag;
            }
            if (this.secondValue != null) {
                int value;
                int tag;
                value = secondValue;
                tag = OutputWriter.computeRawVarint32Size(3 << 3);
                size += (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + tag;
            }
            return size;
        }

        /**
         * Reads tags until a zero tag or until the base class declines one. None of the fields has
         * an accepted-code list, so every value under tags 8, 16 and 24 is kept.
         */
        @Override
        public final Message2 mergeFrom(InputReader in) {
            int tag;
            while (true) {
                tag = in.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Any nonzero varint sets enabled to true.
                        this.enabled = in.readRawVarint32() != 0;
                        break;
                    // Stored as read, with no range check, so a negative value stays negative and
                    // is written back in the 10-byte form.
                    case 16:
                        this.firstValue = in.readRawVarint32();
                        break;
                    case 24:
                        this.secondValue = in.readRawVarint32();
                        break;
                    default:
                        if (!super.storeUnknownField(in, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Writes fields 1 to 3 in order and then the base-class data, using the same byte layout
         * computeSerializedSize counts.
         */
        @Override
        public final void writeTo(OutputWriter out) throws OutputWriter.BufferOverflowException {
            int effectiveTag;
            if (this.enabled != null) {
                boolean value = enabled;
                out.writeRawVarint32(1 << 3);
                byte bit = (byte) (value ? 1 : 0);
                if (out.buffer.hasRemaining()) {
                    out.buffer.put(bit);
                } else {
                    throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
                }
            }
            if (this.firstValue != null) {
                effectiveTag = firstValue;
                out.writeRawVarint32(2 << 3);
                if (effectiveTag >= 0) {
                    out.writeRawVarint32(effectiveTag);
                } else {
                    out.writeRawVarint64((long) effectiveTag);
                }
            }
            if (this.secondValue != null) {
                effectiveTag = secondValue;
                out.writeRawVarint32(3 << 3);
                if (effectiveTag >= 0) {
                    out.writeRawVarint32(effectiveTag);
                } else {
                    out.writeRawVarint64((long) effectiveTag);
                }
            }
            // Base-class data goes last, after the declared fields, as in the outer message.
            super.writeTo(out);
        }
    }

    /**
     * Nested message with three flags and one enum value.
     */
    public static final class Toggles extends ExtendableMessage<Toggles> {
        /**
         * Field 1, tag 8, a bool. flagTwo is field 2 (tag 16), levelCode is field 3 (tag 24, codes
         * 0 to 5 accepted), and flagThree is field 4 (tag 32). Their declaration order matches
         * their field numbers.
         */
        private Boolean flagOne = null;
        private Boolean flagTwo = null;
        private Integer levelCode = null;
        private Boolean flagThree = null;

        /**
         * Starts with no fields set, so the parent sizes it from the base share alone until
         * mergeFrom fills it.
         */
        public Toggles() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * Worked case: flagOne, levelCode = 3 and flagThree set give 2 + 2 + 2 = 6 bytes, plus the
         * base share.
         */
        @Override
        protected final int computeSerializedSize() {
            int size;
            size = super.computeSerializedSize();
            if (this.flagOne != null) {
                size += 1 + OutputWriter.computeRawVarint32Size(1 << 3);
            }
            if (this.flagTwo != null) {
                size += 1 + OutputWriter.computeRawVarint32Size(2 << 3);
            }
            if (this.levelCode != null) {
                int value;
                int tag;
                value = levelCode;
                tag = OutputWriter.computeRawVarint32Size(3 << 3);
                size += (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + tag;
            }
            if (this.flagThree != null) {
                size += 1 + OutputWriter.computeRawVarint32Size(4 << 3);
            }
            return size;
        }

        /**
         * Handles tags 8, 16, 24 and 32. Only levelCode is range-checked, and everything else
         * unknown goes to the base class.
         */
        @Override
        public final Message2 mergeFrom(InputReader in) {
            int tag;
            while (true) {
                tag = in.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.flagOne = in.readRawVarint32() != 0;
                        break;
                    case 16:
                        this.flagTwo = in.readRawVarint32() != 0;
                        break;
                    case 24: {
                        // The offset is saved so that an out-of-range levelCode can be re-read as
                        // an unknown field and preserved on output.
                        int position = in.bufferPos - in.bufferStart;
                        int code = in.readRawVarint32();
                        switch (code) {
                            case 0: case 1: case 2:
                            case 3: case 4: case 5:
                                levelCode = code;
                                break;
                            default:
                                // Unknown enum value: rewind and keep it as an unknown field.
                                in.rewindToPositionAndTag(position, in.lastTag);
                                // The result is not checked here. The break returns to the loop
                                // for the next tag.
                                storeUnknownField(in, tag);
                                break;
                        }
                        break;
                    }
                    case 32:
                        this.flagThree = in.readRawVarint32() != 0;
                        break;
                    default:
                        if (!super.storeUnknownField(in, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Writes fields 1 to 4 in field-number order, then the base-class data.
         */
        @Override
        public final void writeTo(OutputWriter out) throws OutputWriter.BufferOverflowException {
            int effectiveTag;
            if (this.flagOne != null) {
                boolean value = flagOne;
                out.writeRawVarint32(1 << 3);
                byte bit = (byte) (value ? 1 : 0);
                if (out.buffer.hasRemaining()) {
                    out.buffer.put(bit);
                } else {
                    throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
                }
            }
            if (this.flagTwo != null) {
                boolean value = flagTwo;
                out.writeRawVarint32(2 << 3);
                byte bit = (byte) (value ? 1 : 0);
                if (out.buffer.hasRemaining()) {
                    out.buffer.put(bit);
                } else {
                    throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
                }
            }
            if (this.levelCode != null) {
                effectiveTag = levelCode;
                out.writeRawVarint32(3 << 3);
                if (effectiveTag >= 0) {
                    out.writeRawVarint32(effectiveTag);
                } else {
                    out.writeRawVarint64((long) effectiveTag);
                }
            }
            if (this.flagThree != null) {
                boolean value = flagThree;
                out.writeRawVarint32(4 << 3);
                byte bit = (byte) (value ? 1 : 0);
                if (out.buffer.hasRemaining()) {
                    out.buffer.put(bit);
                } else {
                    throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
                }
            }
            super.writeTo(out);
        }
    }

    /**
     * Nested message with one enum value and two flags.
     */
    public static final class Mode extends ExtendableMessage<Mode> {
        /**
         * Field 1, tag 8, with codes 0 to 5 accepted. flagOne is field 2 (tag 16) and flagTwo is
         * field 3 (tag 24).
         */
        private Integer modeCode = null;
        private Boolean flagOne = null;
        private Boolean flagTwo = null;

        /**
         * Starts with no fields set, so an empty Mode adds only its tag, a length byte and any
         * base share to its parent.
         */
        public Mode() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * Worked case: modeCode = 2 with flagTwo set gives 2 + 2 = 4 bytes, plus the base share.
         */
        @Override
        protected final int computeSerializedSize() {
            int size;
            size = super.computeSerializedSize();
            if (this.modeCode != null) {
                int value;
                int tag;
                value = modeCode;
                tag = OutputWriter.computeRawVarint32Size(1 << 3);
                size += (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10) + tag;
            }
            if (this.flagOne != null) {
                size += 1 + OutputWriter.computeRawVarint32Size(2 << 3);
            }
            if (this.flagTwo != null) {
                size += 1 + OutputWriter.computeRawVarint32Size(3 << 3);
            }
            return size;
        }

        /**
         * Reads tags until a zero tag or until the base class declines one. A valid modeCode
         * replaces any earlier one.
         */
        @Override
        public final Message2 mergeFrom(InputReader in) {
            int tag;
            while (true) {
                tag = in.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        // As in the other enum fields, the offset is saved so that an unaccepted
                        // modeCode can be kept as unknown data and leaves modeCode unchanged.
                        int position = in.bufferPos - in.bufferStart;
                        int code = in.readRawVarint32();
                        switch (code) {
                            case 0: case 1: case 2:
                            case 3: case 4: case 5:
                                modeCode = code;
                                break;
                            default:
                                // Unknown enum value: rewind and keep it as an unknown field.
                                in.rewindToPositionAndTag(position, in.lastTag);
                                storeUnknownField(in, tag);
                                break;
                        }
                        break;
                    }
                    case 16:
                        this.flagOne = in.readRawVarint32() != 0;
                        break;
                    case 24:
                        this.flagTwo = in.readRawVarint32() != 0;
                        break;
                    default:
                        if (!super.storeUnknownField(in, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Writes modeCode, then the two flags, then the base-class data, in the order
         * computeSerializedSize counts them.
         */
        @Override
        public final void writeTo(OutputWriter out) throws OutputWriter.BufferOverflowException {
            int effectiveTag;
            if (this.modeCode != null) {
                effectiveTag = modeCode;
                out.writeRawVarint32(1 << 3);
                if (effectiveTag >= 0) {
                    out.writeRawVarint32(effectiveTag);
                } else {
                    out.writeRawVarint64((long) effectiveTag);
                }
            }
            if (this.flagOne != null) {
                boolean value = flagOne;
                out.writeRawVarint32(2 << 3);
                byte bit = (byte) (value ? 1 : 0);
                if (out.buffer.hasRemaining()) {
                    out.buffer.put(bit);
                } else {
                    throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
                }
            }
            if (this.flagTwo != null) {
                boolean value = flagTwo;
                out.writeRawVarint32(3 << 3);
                byte bit = (byte) (value ? 1 : 0);
                if (out.buffer.hasRemaining()) {
                    out.buffer.put(bit);
                } else {
                    throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
                }
            }
            super.writeTo(out);
        }
    }
    
}
