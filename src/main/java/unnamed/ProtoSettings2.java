/*
 * Holds a set of optional boolean and integer settings and converts them to and from the protocol
 * buffer wire format. Each setting is a varint field whose tag is its field number times eight, so
 * tag 8 is field 1 and tag 288 is field 36. A null field is absent: computeSerializedSize counts,
 * and writeTo emits, only non-null fields, both in the same ascending tag order, and each then
 * defers to the inherited version for whatever the base class holds. mergeFrom reads tags until a
 * zero tag and overwrites fields as they arrive. It passes out-of-range enumerated values and
 * unrecognized tags to the inherited unknown-field store. The size and write branches mirror each
 * other field by field, so an encoding change to one field has to be made in both.
 */
package unnamed;

public final class ProtoSettings2 extends ExtendableMessage<ProtoSettings2> {

  /**
   * Every field is boxed so that null can mean not set; a null field adds nothing to the computed
   * size and is skipped by writeTo, while a set false or 0 is still counted and written.
   */
  private Boolean flagOne = null;
  private Boolean flagTwo = null;
  private Boolean flagThree = null;
  private Boolean flagFour = null;
  /**
   * modeOne to modeFive are enumerated fields: mergeFrom accepts only 0 to 3 for them and keeps
   * any other value as unknown data instead of storing it here.
   */
  private Integer modeOne = null;
  private Integer modeTwo = null;
  private Integer modeThree = null;
  private Integer modeFour = null;
  private Integer modeFive = null;
  private Boolean flagFive = null;
  /**
   * countOne to countThree take any int mergeFrom reads, with no range check.
   */
  private Integer countOne = null;
  private Integer countTwo = null;
  private Integer countThree = null;
  private Boolean flagThirteen = null;
  /**
   * offsetOne to offsetFour are signed values carried in zigzag form, so small negative numbers
   * stay short on the wire.
   */
  private Integer offsetOne = null;
  private Integer offsetTwo = null;
  private Boolean flagFourteen = null;
  private Boolean flagFifteen = null;
  private Integer offsetThree = null;
  private Integer offsetFour = null;
  private Boolean flagSixteen = null;
  /**
   * levelOne to levelThree, like primaryMode, secondaryMode and tertiaryMode below, accept 0 to 6
   * when parsed.
   */
  private Integer levelOne = null;
  private Integer levelTwo = null;
  private Integer levelThree = null;
  private Integer primaryMode = null;
  private Integer secondaryMode = null;
  private Integer tertiaryMode = null;
  private Boolean flagSix = null;
  private Boolean flagSeven = null;
  /**
   * modeSix accepts 0 to 3 and modeSeven 0 to 2 when parsed.
   */
  private Integer modeSix = null;
  private Integer modeSeven = null;
  private Boolean flagEight = null;
  private Boolean flagNine = null;
  private Boolean flagTen = null;
  private Boolean flagEleven = null;
  private Boolean flagTwelve = null;

  /**
   * Every field already starts as null from its initializer; the body repeats that for the later
   * fields, clears the inherited unknownFieldData and sets the inherited cachedSize to -1.
   */
  public ProtoSettings2() {
    this.primaryMode = null;
    this.secondaryMode = null;
    this.tertiaryMode = null;
    this.flagSix = null;
    this.flagSeven = null;
    this.modeSix = null;
    this.modeSeven = null;
    this.flagEight = null;
    this.flagNine = null;
    this.flagTen = null;
    this.flagEleven = null;
    this.flagTwelve = null;
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  /**
   * Adds, for each non-null field, the length of its tag varint plus the length of its value, on
   * top of what the inherited computation returns. A varint byte carries seven bits, so tags up to
   * 120 take one byte and tags from 128 to 288 take two; for example flagOne costs 1 + 1 = 2 bytes
   * while flagEight costs 2 + 1 = 3.
   */
  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // A boolean value is always one byte, 0 or 1, which is the leading 1 in each boolean branch;
    // the unboxed value itself does not change the count.
    if (this.flagOne != null) {
      final boolean value = this.flagOne;
      {
        size += 1 + OutputWriter.computeRawVarint32Size(8);
      }
    }
    if (this.flagTwo != null) {
      final boolean value = this.flagTwo;
      {
        size += 1 + OutputWriter.computeRawVarint32Size(16);
      }
    }
    if (this.flagThree != null) {
      final boolean value = this.flagThree;
      {
        size += 1 + OutputWriter.computeRawVarint32Size(24);
      }
    }
    if (this.flagFour != null) {
      final boolean value = this.flagFour;
      {
        size += 1 + OutputWriter.computeRawVarint32Size(32);
      }
    }
    // A non-negative value takes its own varint length, e.g. 3 takes 1 byte and 300 takes 2, while
    // a negative one is counted as 10 to match the 64-bit varint writeTo emits for it.
    if (this.modeOne != null) {
      final int value = this.modeOne;
      {
        // negative values are written as ten-byte varints
        size += OutputWriter.computeRawVarint32Size(40)
            + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
    }
    if (this.modeTwo != null) {
      final int value = this.modeTwo;
      {
        size += OutputWriter.computeRawVarint32Size(48)
            + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
    }
    if (this.modeThree != null) {
      final int value = this.modeThree;
      {
        size += OutputWriter.computeRawVarint32Size(56)
            + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
    }
    if (this.modeFour != null) {
      final int value = this.modeFour;
      {
        size += OutputWriter.computeRawVarint32Size(64)
            + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
    }
    if (this.modeFive != null) {
      final int value = this.modeFive;
      {
        size += OutputWriter.computeRawVarint32Size(72)
            + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
    }
    // flagFive has tag 80, still a one-byte tag, so it adds 2 bytes.
    if (this.flagFive != null) {
      final boolean value = this.flagFive;
      {
        size += 1 + OutputWriter.computeRawVarint32Size(80);
      }
    }
    // countOne and countTwo follow the same non-negative or ten-byte rule as the enumerated
    // fields, unlike countThree below.
    if (this.countOne != null) {
      final int value = this.countOne;
      {
        size += OutputWriter.computeRawVarint32Size(88)
            + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
    }
    if (this.countTwo != null) {
      final int value = this.countTwo;
      {
        size += OutputWriter.computeRawVarint32Size(96)
            + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
    }
    // countThree is sized from computeRawVarint32Size on the raw value with no branch on sign,
    // matching writeTo, which writes it with writeRawVarint32 alone.
    if (this.countThree != null) {
      final int value = this.countThree;
      {
        size += OutputWriter.computeRawVarint32Size(104)
            + OutputWriter.computeRawVarint32Size(value);
      }
    }
    if (this.flagThirteen != null) {
      final boolean value = this.flagThirteen;
      {
        size += 1 + OutputWriter.computeRawVarint32Size(112);
      }
    }
    // Zigzag maps n to 2n for n >= 0 and to -2n - 1 for n < 0, e.g. -1 becomes 1 and 1 becomes 2,
    // so both fit in one varint byte.
    if (this.offsetOne != null) {
      final int value = this.offsetOne;
      {
        // zigzag-encoded signed value
        size += OutputWriter.computeRawVarint32Size(120)
            + OutputWriter.computeRawVarint32Size((value << 1) ^ (value >> 31));
      }
    }
    // From tag 128 on the tag alone takes two bytes, so offsetTwo set to 0 costs 2 + 1 = 3 bytes.
    if (this.offsetTwo != null) {
      final int value = this.offsetTwo;
      {
        size += OutputWriter.computeRawVarint32Size(128)
            + OutputWriter.computeRawVarint32Size((value << 1) ^ (value >> 31));
      }
    }
    // flagFourteen and flagFifteen, with tags 136 and 144, each add 3 bytes: two for the tag and
    // one for the value.
    if (this.flagFourteen != null) {
      final boolean value = this.flagFourteen;
      {
        size += 1 + OutputWriter.computeRawVarint32Size(136);
      }
    }
    if (this.flagFifteen != null) {
      final boolean value = this.flagFifteen;
      {
        size += 1 + OutputWriter.computeRawVarint32Size(144);
      }
    }
    if (this.offsetThree != null) {
      final int value = this.offsetThree;
      {
        size += OutputWriter.computeRawVarint32Size(152)
            + OutputWriter.computeRawVarint32Size((value << 1) ^ (value >> 31));
      }
    }
    if (this.offsetFour != null) {
      final int value = this.offsetFour;
      {
        size += OutputWriter.computeRawVarint32Size(160)
            + OutputWriter.computeRawVarint32Size((value << 1) ^ (value >> 31));
      }
    }
    if (this.flagSixteen != null) {
      final boolean value = this.flagSixteen;
      {
        size += 1 + OutputWriter.computeRawVarint32Size(168);
      }
    }
    // levelOne through tertiaryMode use the same non-negative or ten-byte rule as modeOne; with
    // two-byte tags, levelOne set to 4 costs 2 + 1 = 3 bytes.
    if (this.levelOne != null) {
      final int value = this.levelOne;
      {
        size += OutputWriter.computeRawVarint32Size(176)
            + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
    }
    if (this.levelTwo != null) {
      final int value = this.levelTwo;
      {
        size += OutputWriter.computeRawVarint32Size(184)
            + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
    }
    if (this.levelThree != null) {
      final int value = this.levelThree;
      {
        size += OutputWriter.computeRawVarint32Size(192)
            + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
    }
    if (this.primaryMode != null) {
      final int value = this.primaryMode;
      {
        size += OutputWriter.computeRawVarint32Size(200)
            + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
    }
    if (this.secondaryMode != null) {
      final int value = this.secondaryMode;
      {
        size += OutputWriter.computeRawVarint32Size(208)
            + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
    }
    if (this.tertiaryMode != null) {
      final int value = this.tertiaryMode;
      {
        size += OutputWriter.computeRawVarint32Size(216)
            + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
    }
    // flagSix and flagSeven, with tags 224 and 232, add 3 bytes each.
    if (this.flagSix != null) {
      final boolean value = this.flagSix;
      {
        size += 1 + OutputWriter.computeRawVarint32Size(224);
      }
    }
    if (this.flagSeven != null) {
      final boolean value = this.flagSeven;
      {
        size += 1 + OutputWriter.computeRawVarint32Size(232);
      }
    }
    if (this.modeSix != null) {
      final int value = this.modeSix;
      {
        size += OutputWriter.computeRawVarint32Size(240)
            + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
    }
    if (this.modeSeven != null) {
      final int value = this.modeSeven;
      {
        size += OutputWriter.computeRawVarint32Size(248)
            + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
    }
    // The last five booleans have tags 256 to 288, still two varint bytes each, so each adds 3
    // bytes.
    if (this.flagEight != null) {
      final boolean value = this.flagEight;
      {
        size += 1 + OutputWriter.computeRawVarint32Size(256);
      }
    }
    if (this.flagNine != null) {
      final boolean value = this.flagNine;
      {
        size += 1 + OutputWriter.computeRawVarint32Size(264);
      }
    }
    if (this.flagTen != null) {
      final boolean value = this.flagTen;
      {
        size += 1 + OutputWriter.computeRawVarint32Size(272);
      }
    }
    if (this.flagEleven != null) {
      final boolean value = this.flagEleven;
      {
        size += 1 + OutputWriter.computeRawVarint32Size(280);
      }
    }
    if (this.flagTwelve != null) {
      final boolean value = this.flagTwelve;
      {
        size += 1 + OutputWriter.computeRawVarint32Size(288);
      }
    }
    // The total covers the fields above plus the inherited part, in the same order writeTo emits
    // them.
    return size;
  }

  /**
   * Reads one tag at a time and dispatches on it; each known tag overwrites its field, so when a
   * tag repeats the last value wins, and fields absent from the input keep whatever they held
   * before. The loop ends only by returning, either on tag 0 or when the inherited
   * storeUnknownField returns false for an unrecognized tag.
   */
  @Override
  public final Message2 mergeFrom(final InputReader input) {
    while (true) {
      final int tag = input.readTag();
      switch (tag) {
        // A zero tag ends the loop and returns the message with whatever has been merged so far.
        case 0:
          return this;
        // Tag 8 is field 1 with varint wire type; boolean fields treat any nonzero varint as true,
        // so 2 reads as true and only 0 as false.
        case 8: {
          final boolean value = input.readRawVarint32() != 0;
          flagOne = value;
          break;
        }
        case 16: {
          final boolean value = input.readRawVarint32() != 0;
          flagTwo = value;
          break;
        }
        case 24: {
          final boolean value = input.readRawVarint32() != 0;
          flagThree = value;
          break;
        }
        case 32: {
          final boolean value = input.readRawVarint32() != 0;
          flagFour = value;
          break;
        }
        case 40: {
          // Remembers how far into the buffer the value starts, relative to bufferStart, so a
          // value that is not accepted can be re-read as part of an unknown field.
          final int beforeIndex = input.bufferPos - input.bufferStart;
          final int value = input.readRawVarint32();
          // Only 0 to 3 are stored into modeOne; for example a value of 5 leaves modeOne as it
          // was.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
              modeOne = value;
              break;
            default:
              // Rewinding to the saved offset with the last tag puts the reader back before the
              // value, so storeUnknownField sees the tag and value as they arrived and keeps the
              // raw bytes rather than dropping them; its return value is not checked here, so
              // parsing goes on with the next tag either way.
              input.rewindToPositionAndTag(beforeIndex, input.lastTag);
              storeUnknownField(input, tag); // store as unknown
          }
          break;
        }
        case 48: {
          final int beforeIndex = input.bufferPos - input.bufferStart;
          final int value = input.readRawVarint32();
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
              modeTwo = value;
              break;
            default:
              input.rewindToPositionAndTag(beforeIndex, input.lastTag);
              storeUnknownField(input, tag); // store as unknown
          }
          break;
        }
        case 56: {
          final int beforeIndex = input.bufferPos - input.bufferStart;
          final int value = input.readRawVarint32();
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
              modeThree = value;
              break;
            default:
              input.rewindToPositionAndTag(beforeIndex, input.lastTag);
              storeUnknownField(input, tag); // store as unknown
          }
          break;
        }
        case 64: {
          final int beforeIndex = input.bufferPos - input.bufferStart;
          final int value = input.readRawVarint32();
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
              modeFour = value;
              break;
            default:
              input.rewindToPositionAndTag(beforeIndex, input.lastTag);
              storeUnknownField(input, tag); // store as unknown
          }
          break;
        }
        case 72: {
          final int beforeIndex = input.bufferPos - input.bufferStart;
          final int value = input.readRawVarint32();
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
              modeFive = value;
              break;
            default:
              input.rewindToPositionAndTag(beforeIndex, input.lastTag);
              storeUnknownField(input, tag); // store as unknown
          }
          break;
        }
        case 80: {
          final boolean value = input.readRawVarint32() != 0;
          flagFive = value;
          break;
        }
        // Count fields are stored exactly as readRawVarint32 returns them, with no range check.
        case 88: {
          final int value = input.readRawVarint32();
          {
            countOne = value;
          }
          break;
        }
        case 96: {
          final int value = input.readRawVarint32();
          {
            countTwo = value;
          }
          break;
        }
        // countThree is read the same way as the other counts; writeTo writes it back with a plain
        // 32-bit varint.
        case 104: {
          final int value = input.readRawVarint32();
          {
            countThree = value;
          }
          break;
        }
        case 112: {
          final boolean value = input.readRawVarint32() != 0;
          flagThirteen = value;
          break;
        }
        // Zigzag decoding inverts the encoding in writeTo: a raw 3 gives (3 >>> 1) ^ -(3 & 1) = 1
        // ^ -1 = -2, and a raw 4 gives 2 ^ 0 = 2.
        case 120: {
          final int value = input.readRawVarint32();
          {
            // zigzag decoding
            offsetOne = (value >>> 1) ^ -(value & 1);
          }
          break;
        }
        case 128: {
          final int value = input.readRawVarint32();
          {
            offsetTwo = (value >>> 1) ^ -(value & 1);
          }
          break;
        }
        // Tags 136 and 144 are two-byte tags, but readTag hands back the whole tag value, so they
        // are matched like the one-byte ones.
        case 136: {
          final boolean value = input.readRawVarint32() != 0;
          flagFourteen = value;
          break;
        }
        case 144: {
          final boolean value = input.readRawVarint32() != 0;
          flagFifteen = value;
          break;
        }
        case 152: {
          final int value = input.readRawVarint32();
          {
            offsetThree = (value >>> 1) ^ -(value & 1);
          }
          break;
        }
        case 160: {
          final int value = input.readRawVarint32();
          {
            offsetFour = (value >>> 1) ^ -(value & 1);
          }
          break;
        }
        case 168: {
          final boolean value = input.readRawVarint32() != 0;
          flagSixteen = value;
          break;
        }
        // levelOne and the five enumerated fields after it, up to tertiaryMode, accept 0 to 6; a 7
        // takes the same rewind and unknown-field path as an out-of-range modeOne.
        case 176: {
          final int beforeIndex = input.bufferPos - input.bufferStart;
          final int value = input.readRawVarint32();
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
              levelOne = value;
              break;
            default:
              input.rewindToPositionAndTag(beforeIndex, input.lastTag);
              storeUnknownField(input, tag); // store as unknown
          }
          break;
        }
        case 184: {
          final int beforeIndex = input.bufferPos - input.bufferStart;
          final int value = input.readRawVarint32();
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
              levelTwo = value;
              break;
            default:
              input.rewindToPositionAndTag(beforeIndex, input.lastTag);
              storeUnknownField(input, tag); // store as unknown
          }
          break;
        }
        case 192: {
          final int beforeIndex = input.bufferPos - input.bufferStart;
          final int value = input.readRawVarint32();
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
              levelThree = value;
              break;
            default:
              input.rewindToPositionAndTag(beforeIndex, input.lastTag);
              storeUnknownField(input, tag); // store as unknown
          }
          break;
        }
        case 200: {
          final int beforeIndex = input.bufferPos - input.bufferStart;
          final int value = input.readRawVarint32();
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
              primaryMode = value;
              break;
            default:
              input.rewindToPositionAndTag(beforeIndex, input.lastTag);
              storeUnknownField(input, tag); // store as unknown
          }
          break;
        }
        case 208: {
          final int beforeIndex = input.bufferPos - input.bufferStart;
          final int value = input.readRawVarint32();
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
              secondaryMode = value;
              break;
            default:
              input.rewindToPositionAndTag(beforeIndex, input.lastTag);
              storeUnknownField(input, tag); // store as unknown
          }
          break;
        }
        case 216: {
          final int beforeIndex = input.bufferPos - input.bufferStart;
          final int value = input.readRawVarint32();
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
              tertiaryMode = value;
              break;
            default:
              input.rewindToPositionAndTag(beforeIndex, input.lastTag);
              storeUnknownField(input, tag); // store as unknown
          }
          break;
        }
        case 224: {
          final boolean value = input.readRawVarint32() != 0;
          flagSix = value;
          break;
        }
        case 232: {
          final boolean value = input.readRawVarint32() != 0;
          flagSeven = value;
          break;
        }
        // modeSix accepts 0 to 3, the same range as modeOne.
        case 240: {
          final int beforeIndex = input.bufferPos - input.bufferStart;
          final int value = input.readRawVarint32();
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
              modeSix = value;
              break;
            default:
              input.rewindToPositionAndTag(beforeIndex, input.lastTag);
              storeUnknownField(input, tag); // store as unknown
          }
          break;
        }
        // modeSeven accepts only 0 to 2, so a 3 that modeSix would store is kept as unknown data
        // here.
        case 248: {
          final int beforeIndex = input.bufferPos - input.bufferStart;
          final int value = input.readRawVarint32();
          switch (value) {
            case 0:
            case 1:
            case 2:
              modeSeven = value;
              break;
            default:
              input.rewindToPositionAndTag(beforeIndex, input.lastTag);
              storeUnknownField(input, tag); // store as unknown
          }
          break;
        }
        // Tags 256 to 288 belong to the last boolean fields; their values are read the same way as
        // the earlier booleans.
        case 256: {
          final boolean value = input.readRawVarint32() != 0;
          flagEight = value;
          break;
        }
        case 264: {
          final boolean value = input.readRawVarint32() != 0;
          flagNine = value;
          break;
        }
        case 272: {
          final boolean value = input.readRawVarint32() != 0;
          flagTen = value;
          break;
        }
        case 280: {
          final boolean value = input.readRawVarint32() != 0;
          flagEleven = value;
          break;
        }
        case 288: {
          final boolean value = input.readRawVarint32() != 0;
          flagTwelve = value;
          break;
        }
        // Any other tag goes to the inherited storeUnknownField; a false result stops parsing and
        // returns this message.
        default: {
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Emits each non-null field as its tag varint followed by its value, in the same ascending tag
   * order that computeSerializedSize counts, then lets the inherited writeTo append its own
   * output.
   */
  @Override
  public final void writeTo(final OutputWriter output)
      throws OutputWriter.BufferOverflowException {
    if (this.flagOne != null) {
      final boolean value = this.flagOne;
      {
        output.writeRawVarint32(8);
        // The boolean's single byte goes straight into the underlying buffer after the tag, so
        // room is checked first and a full buffer raises BufferOverflowException carrying the
        // buffer's position and limit instead of writing the byte.
        final byte encoded = value ? (byte) 1 : (byte) 0;
        if (!output.buffer.hasRemaining()) {
          throw new OutputWriter.BufferOverflowException(
              output.buffer.position(), output.buffer.limit());
        }
        output.buffer.put(encoded);
      }
    }
    if (this.flagTwo != null) {
      final boolean value = this.flagTwo;
      {
        output.writeRawVarint32(16);
        final byte encoded = value ? (byte) 1 : (byte) 0;
        if (!output.buffer.hasRemaining()) {
          throw new OutputWriter.BufferOverflowException(
              output.buffer.position(), output.buffer.limit());
        }
        output.buffer.put(encoded);
      }
    }
    if (this.flagThree != null) {
      final boolean value = this.flagThree;
      {
        output.writeRawVarint32(24);
        final byte encoded = value ? (byte) 1 : (byte) 0;
        if (!output.buffer.hasRemaining()) {
          throw new OutputWriter.BufferOverflowException(
              output.buffer.position(), output.buffer.limit());
        }
        output.buffer.put(encoded);
      }
    }
    if (this.flagFour != null) {
      final boolean value = this.flagFour;
      {
        output.writeRawVarint32(32);
        final byte encoded = value ? (byte) 1 : (byte) 0;
        if (!output.buffer.hasRemaining()) {
          throw new OutputWriter.BufferOverflowException(
              output.buffer.position(), output.buffer.limit());
        }
        output.buffer.put(encoded);
      }
    }
    if (this.modeOne != null) {
      final int value = this.modeOne;
      {
        output.writeRawVarint32(40);
        // Non-negative values use the 32-bit varint; a negative int passed as a long is
        // sign-extended to 64 bits and takes ten varint bytes, the 10 that computeSerializedSize
        // counts.
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64(value);
        }
      }
    }
    if (this.modeTwo != null) {
      final int value = this.modeTwo;
      {
        output.writeRawVarint32(48);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64(value);
        }
      }
    }
    if (this.modeThree != null) {
      final int value = this.modeThree;
      {
        output.writeRawVarint32(56);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64(value);
        }
      }
    }
    if (this.modeFour != null) {
      final int value = this.modeFour;
      {
        output.writeRawVarint32(64);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64(value);
        }
      }
    }
    if (this.modeFive != null) {
      final int value = this.modeFive;
      {
        output.writeRawVarint32(72);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64(value);
        }
      }
    }
    if (this.flagFive != null) {
      final boolean value = this.flagFive;
      {
        output.writeRawVarint32(80);
        final byte encoded = value ? (byte) 1 : (byte) 0;
        if (!output.buffer.hasRemaining()) {
          throw new OutputWriter.BufferOverflowException(
              output.buffer.position(), output.buffer.limit());
        }
        output.buffer.put(encoded);
      }
    }
    // countOne and countTwo branch on sign like the enumerated fields.
    if (this.countOne != null) {
      final int value = this.countOne;
      {
        output.writeRawVarint32(88);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64(value);
        }
      }
    }
    if (this.countTwo != null) {
      final int value = this.countTwo;
      {
        output.writeRawVarint32(96);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64(value);
        }
      }
    }
    // countThree is written with writeRawVarint32 whatever its sign, matching its size
    // computation.
    if (this.countThree != null) {
      final int value = this.countThree;
      {
        output.writeRawVarint32(104);
        output.writeRawVarint32(value);
      }
    }
    if (this.flagThirteen != null) {
      final boolean value = this.flagThirteen;
      {
        output.writeRawVarint32(112);
        final byte encoded = value ? (byte) 1 : (byte) 0;
        if (!output.buffer.hasRemaining()) {
          throw new OutputWriter.BufferOverflowException(
              output.buffer.position(), output.buffer.limit());
        }
        output.buffer.put(encoded);
      }
    }
    // Zigzag encoding: 0 becomes 0, -1 becomes 1, 1 becomes 2 and -2 becomes 3, which mergeFrom's
    // decoding turns back into the original value.
    if (this.offsetOne != null) {
      final int value = this.offsetOne;
      {
        output.writeRawVarint32(120);
        output.writeRawVarint32((value << 1) ^ (value >> 31));
      }
    }
    if (this.offsetTwo != null) {
      final int value = this.offsetTwo;
      {
        output.writeRawVarint32(128);
        output.writeRawVarint32((value << 1) ^ (value >> 31));
      }
    }
    if (this.flagFourteen != null) {
      final boolean value = this.flagFourteen;
      {
        output.writeRawVarint32(136);
        final byte encoded = value ? (byte) 1 : (byte) 0;
        if (!output.buffer.hasRemaining()) {
          throw new OutputWriter.BufferOverflowException(
              output.buffer.position(), output.buffer.limit());
        }
        output.buffer.put(encoded);
      }
    }
    if (this.flagFifteen != null) {
      final boolean value = this.flagFifteen;
      {
        output.writeRawVarint32(144);
        final byte encoded = value ? (byte) 1 : (byte) 0;
        if (!output.buffer.hasRemaining()) {
          throw new OutputWriter.BufferOverflowException(
              output.buffer.position(), output.buffer.limit());
        }
        output.buffer.put(encoded);
      }
    }
    if (this.offsetThree != null) {
      final int value = this.offsetThree;
      {
        output.writeRawVarint32(152);
        output.writeRawVarint32((value << 1) ^ (value >> 31));
      }
    }
    if (this.offsetFour != null) {
      final int value = this.offsetFour;
      {
        output.writeRawVarint32(160);
        output.writeRawVarint32((value << 1) ^ (value >> 31));
      }
    }
    if (this.flagSixteen != null) {
      final boolean value = this.flagSixteen;
      {
        output.writeRawVarint32(168);
        final byte encoded = value ? (byte) 1 : (byte) 0;
        if (!output.buffer.hasRemaining()) {
          throw new OutputWriter.BufferOverflowException(
              output.buffer.position(), output.buffer.limit());
        }
        output.buffer.put(encoded);
      }
    }
    // levelOne through tertiaryMode, and modeSix and modeSeven further down, are written with the
    // same sign branch as modeOne.
    if (this.levelOne != null) {
      final int value = this.levelOne;
      {
        output.writeRawVarint32(176);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64(value);
        }
      }
    }
    if (this.levelTwo != null) {
      final int value = this.levelTwo;
      {
        output.writeRawVarint32(184);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64(value);
        }
      }
    }
    if (this.levelThree != null) {
      final int value = this.levelThree;
      {
        output.writeRawVarint32(192);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64(value);
        }
      }
    }
    if (this.primaryMode != null) {
      final int value = this.primaryMode;
      {
        output.writeRawVarint32(200);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64(value);
        }
      }
    }
    if (this.secondaryMode != null) {
      final int value = this.secondaryMode;
      {
        output.writeRawVarint32(208);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64(value);
        }
      }
    }
    if (this.tertiaryMode != null) {
      final int value = this.tertiaryMode;
      {
        output.writeRawVarint32(216);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64(value);
        }
      }
    }
    if (this.flagSix != null) {
      final boolean value = this.flagSix;
      {
        output.writeRawVarint32(224);
        final byte encoded = value ? (byte) 1 : (byte) 0;
        if (!output.buffer.hasRemaining()) {
          throw new OutputWriter.BufferOverflowException(
              output.buffer.position(), output.buffer.limit());
        }
        output.buffer.put(encoded);
      }
    }
    if (this.flagSeven != null) {
      final boolean value = this.flagSeven;
      {
        output.writeRawVarint32(232);
        final byte encoded = value ? (byte) 1 : (byte) 0;
        if (!output.buffer.hasRemaining()) {
          throw new OutputWriter.BufferOverflowException(
              output.buffer.position(), output.buffer.limit());
        }
        output.buffer.put(encoded);
      }
    }
    if (this.modeSix != null) {
      final int value = this.modeSix;
      {
        output.writeRawVarint32(240);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64(value);
        }
      }
    }
    if (this.modeSeven != null) {
      final int value = this.modeSeven;
      {
        output.writeRawVarint32(248);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64(value);
        }
      }
    }
    // Tags from 256 on take two varint bytes; the value byte is written and checked the same way
    // as for the earlier booleans.
    if (this.flagEight != null) {
      final boolean value = this.flagEight;
      {
        output.writeRawVarint32(256);
        final byte encoded = value ? (byte) 1 : (byte) 0;
        if (!output.buffer.hasRemaining()) {
          throw new OutputWriter.BufferOverflowException(
              output.buffer.position(), output.buffer.limit());
        }
        output.buffer.put(encoded);
      }
    }
    if (this.flagNine != null) {
      final boolean value = this.flagNine;
      {
        output.writeRawVarint32(264);
        final byte encoded = value ? (byte) 1 : (byte) 0;
        if (!output.buffer.hasRemaining()) {
          throw new OutputWriter.BufferOverflowException(
              output.buffer.position(), output.buffer.limit());
        }
        output.buffer.put(encoded);
      }
    }
    if (this.flagTen != null) {
      final boolean value = this.flagTen;
      {
        output.writeRawVarint32(272);
        final byte encoded = value ? (byte) 1 : (byte) 0;
        if (!output.buffer.hasRemaining()) {
          throw new OutputWriter.BufferOverflowException(
              output.buffer.position(), output.buffer.limit());
        }
        output.buffer.put(encoded);
      }
    }
    if (this.flagEleven != null) {
      final boolean value = this.flagEleven;
      {
        output.writeRawVarint32(280);
        final byte encoded = value ? (byte) 1 : (byte) 0;
        if (!output.buffer.hasRemaining()) {
          throw new OutputWriter.BufferOverflowException(
              output.buffer.position(), output.buffer.limit());
        }
        output.buffer.put(encoded);
      }
    }
    if (this.flagTwelve != null) {
      final boolean value = this.flagTwelve;
      {
        output.writeRawVarint32(288);
        final byte encoded = value ? (byte) 1 : (byte) 0;
        if (!output.buffer.hasRemaining()) {
          throw new OutputWriter.BufferOverflowException(
              output.buffer.position(), output.buffer.limit());
        }
        output.buffer.put(encoded);
      }
    }
    // The inherited writer runs last, so whatever it emits follows every field above;
    // computeSerializedSize likewise starts from the inherited size.
    super.writeTo(output);
  }
}
