/*
 * Defines a message type and its nested message types that are encoded to and decoded from the
 * protocol-buffer wire format by hand. Each class keeps its fields as nullable boxed values,
 * nested objects or arrays, and a null field is simply left off the wire. Output takes two passes:
 * computeSerializedSize walks the tree and stores each child's byte count in its cachedSize, then
 * writeTo emits each present field as a tag, a length prefix from cachedSize for nested messages,
 * and the value. mergeFrom reads tags until a zero tag or until storeUnknownField returns false.
 * It fills scalars, merges into nested messages and appends to repeated fields. Integers with a
 * fixed accepted range are passed to storeUnknownField instead of being set when they fall outside
 * it.
 */
package unnamed;

/**
 * Top-level message with nineteen fields numbered 1 to 19: thirteen singular nested messages, one
 * repeated nested message (samples), one repeated small integer (packedValues) and four plain
 * integers. Field numbers come from the tags used in writeTo and mergeFrom, not from declaration
 * order, which differs for fields 10 to 19.
 */
public final class Envelope3 extends ExtendableMessage<Envelope3> {
  /**
   * A null nested-message field counts as absent: computeSerializedSize and writeTo skip it, and
   * mergeFrom creates the object the first time its tag appears.
   */
  private Metrics frame = null;
  private Offset stroke = null;
  private Record border = null;
  private Span shadow = null;
  /**
   * Repeated field 5. It starts as the shared zero-length array from Sample.emptyArray(), so an
   * unset list allocates nothing. Null elements are skipped when sizing and writing.
   */
  private Sample[] samples = Sample.emptyArray();
  private Option option = null;
  private Weight weight = null;
  /**
   * Field 8, of type Level2. In mergeFrom it is always reached as this.tag, because the local
   * variable holding the wire tag has the same name.
   */
  private Level2 tag = null;
  private Batch layout = null;
  private Range2 range = null;
  private Pair2 pair = null;
  private Size size = null;
  private Flag flag = null;
  private Limit limit = null;
  /**
   * Field 18. mergeFrom accepts it both one value per tag (tag 144) and packed in one
   * length-delimited run (tag 146), and keeps only values 0 to 4. writeTo always emits it
   * unpacked, with one tag per element.
   */
  private int[] packedValues = FieldUtil.EMPTY_INT_ARRAY;
  /**
   * Fields 10, 11, 12 and 19 are plain varint integers. They have no range check on read, and null
   * means the field is absent.
   */
  private Integer bias = null;
  private Integer scale = null;
  private Integer gain = null;
  private Integer seed = null;

  /**
   * cachedSize -1 marks the size as not yet computed. A parent's writeTo computes it on demand
   * whenever it finds a negative value.
   */
  public Envelope3() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  /**
   * Adds up, field by field, the bytes writeTo will emit, starting from the base class's share. As
   * a side effect it stores each nested child's size in that child's cachedSize, and the children
   * do the same for theirs, so one top-level call fills in the whole tree before writing.
   */
  @Override
  protected final int computeSerializedSize() {
    int result = super.computeSerializedSize();
    if (this.frame != null) {
      Message2 message = this.frame;
      // Only the byte length of the tag matters here, so the field number shifted by three is used
      // without wire-type bits. Field 1 gives 8, and both 8 and the 10 actually written encode to
      // a single byte.
      int tagSize = OutputWriter.computeRawVarint32Size(8);
      int messageSize = message.computeSerializedSize();
      // Storing the size lets writeTo emit the length prefix without measuring the child a second
      // time.
      message.cachedSize = messageSize;
      // A nested message costs tag + length prefix + body. For a 200-byte body that is 1 + 2 + 200
      // = 203, because 200 needs a two-byte varint.
      result += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
    }
    if (this.stroke != null) {
      Message2 message = this.stroke;
      int tagSize = OutputWriter.computeRawVarint32Size(16);
      int messageSize = message.computeSerializedSize();
      message.cachedSize = messageSize;
      result += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
    }
    if (this.border != null) {
      Message2 message = this.border;
      int tagSize = OutputWriter.computeRawVarint32Size(24);
      int messageSize = message.computeSerializedSize();
      message.cachedSize = messageSize;
      result += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
    }
    if (this.shadow != null) {
      Message2 message = this.shadow;
      int tagSize = OutputWriter.computeRawVarint32Size(32);
      int messageSize = message.computeSerializedSize();
      message.cachedSize = messageSize;
      result += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
    }
    // Each non-null element is sized like a singular nested message and pays for its own tag. For
    // example, two elements of 3 and 130 bytes cost (1 + 1 + 3) + (1 + 2 + 130) = 138.
    if (this.samples != null && this.samples.length > 0) {
      for (int i = 0; i < this.samples.length; i++) {
        Sample element = this.samples[i];
        if (element != null) {
          int tagSize = OutputWriter.computeRawVarint32Size(40);
          int messageSize = element.computeSerializedSize();
          element.cachedSize = messageSize;
          result += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }
      }
    }
    if (this.option != null) {
      Message2 message = this.option;
      int tagSize = OutputWriter.computeRawVarint32Size(48);
      int messageSize = message.computeSerializedSize();
      message.cachedSize = messageSize;
      result += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
    }
    if (this.weight != null) {
      Message2 message = this.weight;
      int tagSize = OutputWriter.computeRawVarint32Size(56);
      int messageSize = message.computeSerializedSize();
      message.cachedSize = messageSize;
      result += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
    }
    if (this.tag != null) {
      Message2 message = this.tag;
      int tagSize = OutputWriter.computeRawVarint32Size(64);
      int messageSize = message.computeSerializedSize();
      message.cachedSize = messageSize;
      result += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
    }
    if (this.layout != null) {
      Message2 message = this.layout;
      int tagSize = OutputWriter.computeRawVarint32Size(72);
      int messageSize = message.computeSerializedSize();
      message.cachedSize = messageSize;
      result += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
    }
    // A non-negative value costs its varint length. A negative one is sign-extended to 64 bits
    // when written and so always costs 10 bytes. For example, 300 costs 1 tag byte + 2 = 3, while
    // -1 costs 1 + 10 = 11.
    if (this.bias != null) {
      int value = this.bias.intValue();
      int tagSize = OutputWriter.computeRawVarint32Size(80);
      result += ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10) + tagSize;
    }
    if (this.scale != null) {
      int value = this.scale.intValue();
      int tagSize = OutputWriter.computeRawVarint32Size(88);
      result += ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10) + tagSize;
    }
    if (this.gain != null) {
      int value = this.gain.intValue();
      int tagSize = OutputWriter.computeRawVarint32Size(96);
      result += ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10) + tagSize;
    }
    if (this.range != null) {
      Message2 message = this.range;
      int tagSize = OutputWriter.computeRawVarint32Size(104);
      int messageSize = message.computeSerializedSize();
      message.cachedSize = messageSize;
      result += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
    }
    if (this.pair != null) {
      Message2 message = this.pair;
      int tagSize = OutputWriter.computeRawVarint32Size(112);
      int messageSize = message.computeSerializedSize();
      message.cachedSize = messageSize;
      result += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
    }
    if (this.size != null) {
      Message2 message = this.size;
      int tagSize = OutputWriter.computeRawVarint32Size(120);
      int messageSize = message.computeSerializedSize();
      message.cachedSize = messageSize;
      result += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
    }
    if (this.flag != null) {
      Message2 message = this.flag;
      // Fields 16 and above have shifted tags of 128 or more (128 here, 136 for limit), so their
      // tags take two varint bytes.
      int tagSize = OutputWriter.computeRawVarint32Size(128);
      int messageSize = message.computeSerializedSize();
      message.cachedSize = messageSize;
      result += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
    }
    if (this.limit != null) {
      Message2 message = this.limit;
      int tagSize = OutputWriter.computeRawVarint32Size(136);
      int messageSize = message.computeSerializedSize();
      message.cachedSize = messageSize;
      result += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
    }
    // For example, [1, 4, 2] gives dataSize 3 and adds 3 + 2 * 3 = 9. A negative element would be
    // sized at 10 bytes, matching the 64-bit write in writeTo.
    if (this.packedValues != null && this.packedValues.length > 0) {
      int dataSize = 0;
      for (int i = 0; i < this.packedValues.length; i++) {
        int element = this.packedValues[i];
        dataSize += (element >= 0) ? OutputWriter.computeRawVarint32Size(element) : 10;
      }
      // Each element carries a two-byte tag (field 18).
      result = result + dataSize + 2 * this.packedValues.length;
    }
    // Tag 152 (field 19) also takes two bytes. seed is sized like bias, scale and gain, with the
    // two terms added in the other order.
    if (this.seed != null) {
      int value = this.seed.intValue();
      int tagSize = OutputWriter.computeRawVarint32Size(152);
      result += tagSize + ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10);
    }
    return result;
  }

  /**
   * Decodes fields from input into this object and returns this. Scalars take the last value read,
   * nested messages merge into the existing instance, and repeated fields append. Every handled
   * case continues the loop. Only a zero tag, or an unknown tag that storeUnknownField declines,
   * leaves the switch and reaches the return.
   */
  @Override
  public final Message2 mergeFrom(InputReader input) throws ParseException2 {
    while (true) {
      // The local tag is the wire tag just read, that is field number times eight plus wire type.
      // For example, 10 is field 1 with the length-delimited wire type.
      int tag = input.readTag();
      switch (tag) {
        // A zero tag means no more fields for this message, so the loop ends.
        case 0:
          break;
        // The object is created only once. A second occurrence of tag 10 reads into the same
        // Metrics, so its fields merge rather than being replaced.
        case 10:
          if (this.frame == null)
            this.frame = new Metrics();
          input.readMessage(this.frame);
          continue;
        case 18:
          if (this.stroke == null)
            this.stroke = new Offset();
          input.readMessage(this.stroke);
          continue;
        case 26:
          if (this.border == null)
            this.border = new Record();
          input.readMessage(this.border);
          continue;
        case 34:
          if (this.shadow == null)
            this.shadow = new Span();
          input.readMessage(this.shadow);
          continue;
        // The loop reads arrayLength entries that arrive back to back, consuming the repeated tag
        // after each one except the last. Existing entries are kept: with 2 held and a run of 3,
        // the new array has 5 slots and indexes 2, 3 and 4 are filled.
        case 42: {
          int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 42);
          int i = (this.samples == null) ? 0 : this.samples.length;
          Sample[] newArray = new Sample[arrayLength + i];
          if (i != 0)
            System.arraycopy(this.samples, 0, newArray, 0, i);
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new Sample();
            input.readMessage(newArray[i]);
            // This consumes the tag of the next entry in the run. Its value is not checked,
            // because the loop relies on arrayLength to say that another entry with this tag
            // follows.
            input.readTag();
          }
          // The last entry is read without consuming a following tag, which leaves that tag for
          // readTag at the top of the loop.
          newArray[i] = new Sample();
          input.readMessage(newArray[i]);
          this.samples = newArray;
          continue;
        }
        case 50:
          if (this.option == null)
            this.option = new Option();
          input.readMessage(this.option);
          continue;
        case 58:
          if (this.weight == null)
            this.weight = new Weight();
          input.readMessage(this.weight);
          continue;
        case 66:
          if (this.tag == null)
            this.tag = new Level2();
          input.readMessage(this.tag);
          continue;
        case 74:
          if (this.layout == null)
            this.layout = new Batch();
          input.readMessage(this.layout);
          continue;
        // Plain integer fields have no range check, and a later occurrence of the same tag
        // overwrites the earlier value.
        case 80:
          this.bias = Integer.valueOf(input.readRawVarint32());
          continue;
        case 88:
          this.scale = Integer.valueOf(input.readRawVarint32());
          continue;
        case 96:
          this.gain = Integer.valueOf(input.readRawVarint32());
          continue;
        case 106:
          if (this.range == null)
            this.range = new Range2();
          input.readMessage(this.range);
          continue;
        case 114:
          if (this.pair == null)
            this.pair = new Pair2();
          input.readMessage(this.pair);
          continue;
        case 122:
          if (this.size == null)
            this.size = new Size();
          input.readMessage(this.size);
          continue;
        case 130:
          if (this.flag == null)
            this.flag = new Flag();
          input.readMessage(this.flag);
          continue;
        case 138:
          if (this.limit == null)
            this.limit = new Limit();
          input.readMessage(this.limit);
          continue;
        // Unpacked field 18, with one value per tag. Values 0 to 4 are collected into validValues,
        // and any other value is diverted, so validCount can be smaller than arrayLength.
        case 144: {
          int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 144);
          int[] validValues = new int[arrayLength];
          int validCount = 0;
          for (int i = 0; i < arrayLength; i++) {
            // The outer loop already consumed the first value's tag, so only the values after it
            // need their tag read here.
            if (i != 0)
              input.readTag();
            // Records where this value starts, relative to bufferStart, so that an out-of-range
            // value can be rewound and handed to storeUnknownField.
            int position = input.bufferPos - input.bufferStart;
            int value = input.readRawVarint32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
                validValues[validCount++] = value;
                break;
              default:
                // After the rewind, storeUnknownField receives the original tag 144 and processes
                // the rejected value as an unknown field-18 entry. The in-range values stay in
                // validValues in their original order.
                input.rewindToPositionAndTag(position, input.lastTag);
                storeUnknownField(input, tag);
                break;
            }
          }
          // If no value in the run was in range, packedValues is left exactly as it was.
          if (validCount != 0) {
            int length = (this.packedValues == null) ? 0 : this.packedValues.length;
            // When nothing was held before and every value was accepted, the filled array is used
            // as is. Otherwise an array of the combined length is built. For example, with 3 held
            // and 2 of 3 values accepted, the new length is 5 and validValues[0..1] land at
            // indexes 3 and 4.
            if (length == 0 && validCount == validValues.length) {
              this.packedValues = validValues;
              continue;
            }
            int[] newArray = new int[length + validCount];
            if (length != 0)
              System.arraycopy(this.packedValues, 0, newArray, 0, length);
            System.arraycopy(validValues, 0, newArray, length, validCount);
            this.packedValues = newArray;
          }
          continue;
        }
        case 146: {
          // Packed form of field 18: count the known values first, then rewind and read them.
          int oldLimit = input.pushLimit(input.readRawVarint32());
          // pushLimit confines reading to the packed payload whose byte length was just read.
          // startPosition marks its first value so the payload can be read a second time.
          int startPosition = input.bufferPos - input.bufferStart;
          int validCount = 0;
          // This computes the bytes left before the current limit. Integer.MAX_VALUE means no
          // limit is set and is treated as -1, which also ends the loop.
          while (((input.currentLimit == Integer.MAX_VALUE) ? -1 : (input.currentLimit - input.bufferPos)) > 0) {
            switch (input.readRawVarint32()) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
                validCount++;
                break;
              default:
                break;
            }
          }
          // When no value is in range, nothing is rewound, and the bytes read by the counting pass
          // are simply passed over.
          if (validCount != 0) {
            // This rewinds to the start of the payload so the second pass can store the values
            // that the first pass counted.
            input.rewindToPositionAndTag(startPosition, input.lastTag);
            // New values go after those already held: index starts at the old length and ends at
            // old length + validCount, which exactly fills newArray.
            int index = (this.packedValues == null) ? 0 : this.packedValues.length;
            int[] newArray = new int[validCount + index];
            if (index != 0)
              System.arraycopy(this.packedValues, 0, newArray, 0, index);
            while (((input.currentLimit == Integer.MAX_VALUE) ? -1 : (input.currentLimit - input.bufferPos)) > 0) {
              int position = input.bufferPos - input.bufferStart;
              int value = input.readRawVarint32();
              switch (value) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                  newArray[index++] = value;
                  break;
                default:
                  // An out-of-range value is rewound and handed to storeUnknownField under the
                  // unpacked tag 144, one value at a time.
                  input.rewindToPositionAndTag(position, input.lastTag);
                  storeUnknownField(input, 144);
                  break;
              }
            }
            this.packedValues = newArray;
          }
          // This restores the enclosing message's limit saved by pushLimit. It sits after the if
          // block so that it runs whether or not any value was kept.
          input.currentLimit = oldLimit;
          input.recomputeBufferSizeAfterLimit();
          continue;
        }
        // Tag 152 is field 19 with the varint wire type, read without a range check.
        case 152:
          this.seed = Integer.valueOf(input.readRawVarint32());
          continue;
        // Any other tag goes to the base class. A false return leaves the switch and ends parsing
        // of this message.
        default:
          if (!super.storeUnknownField(input, tag))
            break;
          continue;
      }
      return this;
    }
  }

  /**
   * Emits present fields in field-number order, each as a tag followed by its value. A nested
   * message's non-negative cachedSize is used as its length prefix, so the size pass must come
   * after the last change to the tree for the prefix to match the bytes that follow.
   */
  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    if (this.frame != null) {
      Message2 message = this.frame;
      output.writeRawVarint32(10);
      // The size is computed here only when no earlier pass has stored one.
      if (message.cachedSize < 0)
        message.cachedSize = message.computeSerializedSize();
      output.writeRawVarint32(message.cachedSize);
      message.writeTo(output);
    }
    if (this.stroke != null) {
      Message2 message = this.stroke;
      output.writeRawVarint32(18);
      if (message.cachedSize < 0)
        message.cachedSize = message.computeSerializedSize();
      output.writeRawVarint32(message.cachedSize);
      message.writeTo(output);
    }
    if (this.border != null) {
      Message2 message = this.border;
      output.writeRawVarint32(26);
      if (message.cachedSize < 0)
        message.cachedSize = message.computeSerializedSize();
      output.writeRawVarint32(message.cachedSize);
      message.writeTo(output);
    }
    if (this.shadow != null) {
      Message2 message = this.shadow;
      output.writeRawVarint32(34);
      if (message.cachedSize < 0)
        message.cachedSize = message.computeSerializedSize();
      output.writeRawVarint32(message.cachedSize);
      message.writeTo(output);
    }
    // Each non-null element is written with its own tag 42 and length prefix, in array order. Null
    // slots produce no bytes, matching the size pass.
    if (this.samples != null && this.samples.length > 0)
      for (int i = 0; i < this.samples.length; i++) {
        Sample element = this.samples[i];
        if (element != null) {
          output.writeRawVarint32(42);
          if (element.cachedSize < 0)
            element.cachedSize = element.computeSerializedSize();
          output.writeRawVarint32(element.cachedSize);
          element.writeTo(output);
        }
      }
    if (this.option != null) {
      Message2 message = this.option;
      output.writeRawVarint32(50);
      if (message.cachedSize < 0)
        message.cachedSize = message.computeSerializedSize();
      output.writeRawVarint32(message.cachedSize);
      message.writeTo(output);
    }
    if (this.weight != null) {
      Message2 message = this.weight;
      output.writeRawVarint32(58);
      if (message.cachedSize < 0)
        message.cachedSize = message.computeSerializedSize();
      output.writeRawVarint32(message.cachedSize);
      message.writeTo(output);
    }
    if (this.tag != null) {
      Message2 message = this.tag;
      output.writeRawVarint32(66);
      if (message.cachedSize < 0)
        message.cachedSize = message.computeSerializedSize();
      output.writeRawVarint32(message.cachedSize);
      message.writeTo(output);
    }
    if (this.layout != null) {
      Message2 message = this.layout;
      output.writeRawVarint32(74);
      if (message.cachedSize < 0)
        message.cachedSize = message.computeSerializedSize();
      output.writeRawVarint32(message.cachedSize);
      message.writeTo(output);
    }
    if (this.bias != null) {
      int value = this.bias.intValue();
      output.writeRawVarint32(80);
      // A negative int is cast to long and written as a 64-bit varint, which takes ten bytes and
      // matches the 10 counted in computeSerializedSize.
      if (value >= 0) {
        output.writeRawVarint32(value);
      } else {
        output.writeRawVarint64((long) value);
      }
    }
    if (this.scale != null) {
      int value = this.scale.intValue();
      output.writeRawVarint32(88);
      if (value >= 0) {
        output.writeRawVarint32(value);
      } else {
        output.writeRawVarint64((long) value);
      }
    }
    if (this.gain != null) {
      int value = this.gain.intValue();
      output.writeRawVarint32(96);
      if (value >= 0) {
        output.writeRawVarint32(value);
      } else {
        output.writeRawVarint64((long) value);
      }
    }
    if (this.range != null) {
      Message2 message = this.range;
      output.writeRawVarint32(106);
      if (message.cachedSize < 0)
        message.cachedSize = message.computeSerializedSize();
      output.writeRawVarint32(message.cachedSize);
      message.writeTo(output);
    }
    if (this.pair != null) {
      Message2 message = this.pair;
      output.writeRawVarint32(114);
      if (message.cachedSize < 0)
        message.cachedSize = message.computeSerializedSize();
      output.writeRawVarint32(message.cachedSize);
      message.writeTo(output);
    }
    if (this.size != null) {
      Message2 message = this.size;
      output.writeRawVarint32(122);
      if (message.cachedSize < 0)
        message.cachedSize = message.computeSerializedSize();
      output.writeRawVarint32(message.cachedSize);
      message.writeTo(output);
    }
    if (this.flag != null) {
      Message2 message = this.flag;
      output.writeRawVarint32(130);
      if (message.cachedSize < 0)
        message.cachedSize = message.computeSerializedSize();
      output.writeRawVarint32(message.cachedSize);
      message.writeTo(output);
    }
    if (this.limit != null) {
      Message2 message = this.limit;
      output.writeRawVarint32(138);
      if (message.cachedSize < 0)
        message.cachedSize = message.computeSerializedSize();
      output.writeRawVarint32(message.cachedSize);
      message.writeTo(output);
    }
    // Field 18 is written unpacked: the two-byte tag 144 precedes every element, which is what the
    // 2 * length term in the size pass counts.
    if (this.packedValues != null && this.packedValues.length > 0)
      for (int i = 0; i < this.packedValues.length; i++) {
        int element = this.packedValues[i];
        output.writeRawVarint32(144);
        if (element >= 0) {
          output.writeRawVarint32(element);
        } else {
          output.writeRawVarint64((long) element);
        }
      }
    if (this.seed != null) {
      int value = this.seed.intValue();
      output.writeRawVarint32(152);
      if (value >= 0) {
        output.writeRawVarint32(value);
      } else {
        output.writeRawVarint64((long) value);
      }
    }
    // The base class's data is written last, after every declared field.
    super.writeTo(output);
  }

  /**
   * Nested message with fields 1 to 5, used as Envelope3's field 3 and as the element type of
   * Batch. On read, field 3 (kind) accepts only 0 to 4 and field 4 (mode) only 0 to 3.
   */
  public static final class Record extends ExtendableMessage<Record> {
    /**
     * Holds a shared zero-length array that is created lazily. The volatile read and the re-check
     * inside the lock mean it is created at most once and is seen fully built by other threads.
     */
    private static volatile Record[] cache;

    /**
     * The declaration order differs from the field numbers: kind is field 3, index is field 1,
     * name is field 2, mode is field 4 and enabled is field 5.
     */
    private Integer kind = null;

    private Integer index = null;

    private String name = null;

    private Integer mode = null;

    private Boolean enabled = null;

    public Record() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    /**
     * Returns the same zero-length array on every call. Batch uses it as the default for its
     * entries field.
     */
    public static Record[] emptyArray() {
      if (cache == null)
        synchronized (Internal2.LAZY_INIT_LOCK) {
          if (cache == null)
            cache = new Record[0];
        }
      return cache;
    }

    /**
     * Sums the fields in field-number order (index, name, kind, mode, enabled), and unset fields
     * add nothing.
     */
    @Override
    protected final int computeSerializedSize() {
      int result = super.computeSerializedSize();
      // index is sized with computeRawVarint32Size directly and written with writeRawVarint32,
      // with no separate ten-byte branch for negative values.
      if (this.index != null) {
        int value = this.index.intValue();
        result += OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint32Size(value);
      }
      // A string costs tag + length prefix + encoded byte length. For example, a string encoding
      // to 5 bytes costs 1 + 1 + 5 = 7.
      if (this.name != null) {
        String value = this.name;
        int tagSize = OutputWriter.computeRawVarint32Size(16);
        int length = OutputWriter.encodedLength((CharSequence) value);
        result += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
      }
      if (this.kind != null) {
        int value = this.kind.intValue();
        int tagSize = OutputWriter.computeRawVarint32Size(24);
        result += ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10) + tagSize;
      }
      if (this.mode != null) {
        int value = this.mode.intValue();
        int tagSize = OutputWriter.computeRawVarint32Size(32);
        result += tagSize + ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
      // A boolean always takes one value byte, 0 or 1, plus its one-byte tag.
      if (this.enabled != null) {
        result += 1 + OutputWriter.computeRawVarint32Size(40);
      }
      return result;
    }

    /**
     * Same loop as Envelope3.mergeFrom: a zero tag ends it, as does a declined unknown tag, and
     * enumerated fields are range-checked before being set.
     */
    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            break;
          case 8:
            this.index = Integer.valueOf(input.readRawVarint32());
            continue;
          case 18:
            this.name = input.readString();
            continue;
          // Only 0 to 4 are stored in kind. Any other value is passed on, and kind keeps whatever
          // it held before.
          case 24: {
            int position = input.bufferPos - input.bufferStart;
            int value = input.readRawVarint32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
                this.kind = Integer.valueOf(value);
                continue;
              default:
                // This rewinds to the start of the value so that storeUnknownField, not the field,
                // receives it.
                input.rewindToPositionAndTag(position, input.lastTag);
                storeUnknownField(input, tag);
                continue;
            }
          }
          // mode accepts a narrower range, 0 to 3. Values outside it take the same rewind path as
          // kind.
          case 32: {
            int position = input.bufferPos - input.bufferStart;
            int value = input.readRawVarint32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
                this.mode = Integer.valueOf(value);
                continue;
              default:
                input.rewindToPositionAndTag(position, input.lastTag);
                storeUnknownField(input, tag);
                continue;
            }
          }
          case 40:
            // Any non-zero varint reads as true.
            this.enabled = Boolean.valueOf((input.readRawVarint32() != 0));
            continue;
          default:
            if (!super.storeUnknownField(input, tag))
              break;
            continue;
        }
        return this;
      }
    }

    /**
     * Writes index, name, kind, mode and enabled in that field order, then the base class's data.
     */
    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (this.index != null) {
        int value = this.index.intValue();
        output.writeRawVarint32(8);
        output.writeRawVarint32(value);
      }
      if (this.name != null) {
        String value = this.name;
        output.writeRawVarint32(18);
        output.writeString(value);
      }
      if (this.kind != null) {
        int value = this.kind.intValue();
        output.writeRawVarint32(24);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      if (this.mode != null) {
        int value = this.mode.intValue();
        output.writeRawVarint32(32);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      if (this.enabled != null) {
        boolean enabled = this.enabled.booleanValue();
        output.writeRawVarint32(40);
        // The boolean byte is put straight into output.buffer. hasRemaining is checked first, so a
        // full buffer raises OutputWriter's BufferOverflowException carrying the buffer's position
        // and limit.
        byte value = (byte) (enabled ? 1 : 0);
        if (!output.buffer.hasRemaining())
          throw new OutputWriter.BufferOverflowException(output.buffer
              .position(), output.buffer.limit());
        output.buffer.put(value);
      }
      super.writeTo(output);
    }
  }

  /**
   * Nested message holding one repeated Record field (field 1), used as Envelope3's field 9. Its
   * size, write and parse steps follow the same pattern as Envelope3's samples field.
   */
  public static final class Batch extends ExtendableMessage<Batch> {
    /**
     * Starts as Record's shared empty array. mergeFrom replaces the array rather than changing the
     * shared one in place.
     */
    private Record[] entries = Record.emptyArray();

    public Batch() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int result = super.computeSerializedSize();
      // Each non-null Record costs a one-byte tag, a length prefix and its body, and its size is
      // stored in its cachedSize for writeTo.
      if (this.entries != null && this.entries.length > 0)
        for (int i = 0; i < this.entries.length; i++) {
          Record element = this.entries[i];
          if (element != null) {
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int messageSize = element.computeSerializedSize();
            element.cachedSize = messageSize;
            result += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
          }
        }
      return result;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            break;
          // Appends a run of Records to any already held. For example, 1 held plus a run of 2
          // gives 3 entries, with new Records at indexes 1 and 2.
          case 10: {
            int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 10);
            int i = (this.entries == null) ? 0 : this.entries.length;
            Record[] newArray = new Record[arrayLength + i];
            if (i != 0)
              System.arraycopy(this.entries, 0, newArray, 0, i);
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Record();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new Record();
            input.readMessage(newArray[i]);
            this.entries = newArray;
            continue;
          }
          default:
            if (!super.storeUnknownField(input, tag))
              break;
            continue;
        }
        return this;
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      // Writes each non-null entry with tag 10 and its cached or freshly computed length.
      if (this.entries != null && this.entries.length > 0)
        for (int i = 0; i < this.entries.length; i++) {
          Record element = this.entries[i];
          if (element != null) {
            output.writeRawVarint32(10);
            if (element.cachedSize < 0)
              element.cachedSize = element.computeSerializedSize();
            output.writeRawVarint32(element.cachedSize);
            element.writeTo(output);
          }
        }
      super.writeTo(output);
    }
  }

  /**
   * Nested message with five varint fields, used as Envelope3's field 13. On read, kind (field 1)
   * accepts 0 to 2 and unit (field 5) accepts 0 to 12. start, end and step (fields 2 to 4) are
   * taken as read.
   */
  public static final class Range2 extends ExtendableMessage<Range2> {
    private Integer kind = null;

    private Integer start = null;

    private Integer end = null;

    private Integer step = null;

    private Integer unit = null;

    public Range2() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int result = super.computeSerializedSize();
      // kind and unit are sized with the ten-byte branch for negatives, while start, end and step
      // use the plain varint size.
      if (this.kind != null) {
        int value = this.kind.intValue();
        int tagSize = OutputWriter.computeRawVarint32Size(8);
        result += ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10) + tagSize;
      }
      if (this.start != null) {
        int value = this.start.intValue();
        result += OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint32Size(value);
      }
      if (this.end != null) {
        int value = this.end.intValue();
        result += OutputWriter.computeRawVarint32Size(24) + OutputWriter.computeRawVarint32Size(value);
      }
      if (this.step != null) {
        int value = this.step.intValue();
        result += OutputWriter.computeRawVarint32Size(32) + OutputWriter.computeRawVarint32Size(value);
      }
      if (this.unit != null) {
        int value = this.unit.intValue();
        int tagSize = OutputWriter.computeRawVarint32Size(40);
        result += ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10) + tagSize;
      }
      return result;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            break;
          // kind accepts only 0, 1 and 2. Anything else is rewound and passed to
          // storeUnknownField, and kind is left unchanged.
          case 8: {
            int position = input.bufferPos - input.bufferStart;
            int value = input.readRawVarint32();
            switch (value) {
              case 0:
              case 1:
              case 2:
                this.kind = Integer.valueOf(value);
                continue;
              default:
                input.rewindToPositionAndTag(position, input.lastTag);
                storeUnknownField(input, tag);
                continue;
            }
          }
          case 16:
            this.start = Integer.valueOf(input.readRawVarint32());
            continue;
          case 24:
            this.end = Integer.valueOf(input.readRawVarint32());
            continue;
          case 32:
            this.step = Integer.valueOf(input.readRawVarint32());
            continue;
          // unit accepts 0 to 12. Other values take the same rewind path.
          case 40: {
            int position = input.bufferPos - input.bufferStart;
            int value = input.readRawVarint32();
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
                this.unit = Integer.valueOf(value);
                continue;
              default:
                input.rewindToPositionAndTag(position, input.lastTag);
                storeUnknownField(input, tag);
                continue;
            }
          }
          default:
            if (!super.storeUnknownField(input, tag))
              break;
            continue;
        }
        return this;
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (this.kind != null) {
        int value = this.kind.intValue();
        output.writeRawVarint32(8);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      // start, end and step are written with writeRawVarint32 alone, mirroring their size terms,
      // which have no negative branch.
      if (this.start != null) {
        int value = this.start.intValue();
        output.writeRawVarint32(16);
        output.writeRawVarint32(value);
      }
      if (this.end != null) {
        int value = this.end.intValue();
        output.writeRawVarint32(24);
        output.writeRawVarint32(value);
      }
      if (this.step != null) {
        int value = this.step.intValue();
        output.writeRawVarint32(32);
        output.writeRawVarint32(value);
      }
      if (this.unit != null) {
        int value = this.unit.intValue();
        output.writeRawVarint32(40);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      super.writeTo(output);
    }
  }

  /**
   * Nested message with two range-checked varint fields, used as Envelope3's field 14. Both start
   * (field 1) and end (field 2) accept 0 to 12 on read.
   */
  public static final class Pair2 extends ExtendableMessage<Pair2> {
    private Integer start = null;

    private Integer end = null;

    public Pair2() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int result = super.computeSerializedSize();
      if (this.start != null) {
        int value = this.start.intValue();
        int tagSize = OutputWriter.computeRawVarint32Size(8);
        result += ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10) + tagSize;
      }
      if (this.end != null) {
        int value = this.end.intValue();
        int tagSize = OutputWriter.computeRawVarint32Size(16);
        result += ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10) + tagSize;
      }
      return result;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            break;
          // A rejected start or end is passed to storeUnknownField, and the earlier value of the
          // field stays in place.
          case 8: {
            int position = input.bufferPos - input.bufferStart;
            int value = input.readRawVarint32();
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
                this.start = Integer.valueOf(value);
                continue;
              default:
                input.rewindToPositionAndTag(position, input.lastTag);
                storeUnknownField(input, tag);
                continue;
            }
          }
          case 16: {
            int position = input.bufferPos - input.bufferStart;
            int value = input.readRawVarint32();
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
                this.end = Integer.valueOf(value);
                continue;
              default:
                input.rewindToPositionAndTag(position, input.lastTag);
                storeUnknownField(input, tag);
                continue;
            }
          }
          default:
            if (!super.storeUnknownField(input, tag))
              break;
            continue;
        }
        return this;
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (this.start != null) {
        int value = this.start.intValue();
        output.writeRawVarint32(8);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      if (this.end != null) {
        int value = this.end.intValue();
        output.writeRawVarint32(16);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      super.writeTo(output);
    }
  }

  /**
   * Nested message used as Envelope3's field 4. minimum (field 1) accepts 0 to 3 on read, and
   * maximum (field 2) is an unchecked varint.
   */
  public static final class Span extends ExtendableMessage<Span> {
    private Integer minimum = null;

    private Integer maximum = null;

    public Span() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int result = super.computeSerializedSize();
      if (this.minimum != null) {
        int value = this.minimum.intValue();
        int tagSize = OutputWriter.computeRawVarint32Size(8);
        result += ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10) + tagSize;
      }
      if (this.maximum != null) {
        int value = this.maximum.intValue();
        result += OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint32Size(value);
      }
      return result;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            break;
          // Only 0 to 3 are stored in minimum. Other values go to storeUnknownField via the
          // rewind.
          case 8: {
            int position = input.bufferPos - input.bufferStart;
            int value = input.readRawVarint32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
                this.minimum = Integer.valueOf(value);
                continue;
              default:
                input.rewindToPositionAndTag(position, input.lastTag);
                storeUnknownField(input, tag);
                continue;
            }
          }
          // maximum is stored as read, and is sized and written without the ten-byte negative
          // branch.
          case 16:
            this.maximum = Integer.valueOf(input.readRawVarint32());
            continue;
          default:
            if (!super.storeUnknownField(input, tag))
              break;
            continue;
        }
        return this;
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (this.minimum != null) {
        int value = this.minimum.intValue();
        output.writeRawVarint32(8);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      if (this.maximum != null) {
        int value = this.maximum.intValue();
        output.writeRawVarint32(16);
        output.writeRawVarint32(value);
      }
      super.writeTo(output);
    }
  }

  /**
   * Element type of Envelope3's repeated field 5. code (field 1) accepts 0 to 3 on read. values
   * (field 2) is a repeated integer accepted unpacked or packed and always written unpacked.
   */
  public static final class Sample extends ExtendableMessage<Sample> {
    /**
     * Lazily created shared empty array, guarded the same way as Record's.
     */
    private static volatile Sample[] cache;

    private Integer code = null;

    /**
     * Starts as FieldUtil.EMPTY_INT_ARRAY. Parsing always allocates a new array instead of writing
     * into it.
     */
    private int[] values = FieldUtil.EMPTY_INT_ARRAY;

    public Sample() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    public static Sample[] emptyArray() {
      if (cache == null)
        synchronized (Internal2.LAZY_INIT_LOCK) {
          if (cache == null)
            cache = new Sample[0];
        }
      return cache;
    }

    @Override
    protected final int computeSerializedSize() {
      int result = super.computeSerializedSize();
      if (this.code != null) {
        int value = this.code.intValue();
        int tagSize = OutputWriter.computeRawVarint32Size(8);
        result += ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10) + tagSize;
      }
      // Each value carries the one-byte tag 16, hence the 1 per element. For example, [1, 300]
      // gives dataSize 1 + 2 = 3 and adds 3 + 2 = 5.
      if (this.values != null && this.values.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < this.values.length; i++) {
          dataSize += OutputWriter.computeRawVarint32Size(this.values[i]);
        }
        result = result + dataSize + 1 * this.values.length;
      }
      return result;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) throws ParseException2 {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            break;
          // code accepts 0 to 3. Other values are rewound and passed to storeUnknownField.
          case 8: {
            int position = input.bufferPos - input.bufferStart;
            int value = input.readRawVarint32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
                this.code = Integer.valueOf(value);
                continue;
              default:
                input.rewindToPositionAndTag(position, input.lastTag);
                storeUnknownField(input, tag);
                continue;
            }
          }
          // Unpacked field 2 keeps every value with no range check, appended after any held values
          // and read with the tag consumed between entries.
          case 16: {
            int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 16);
            int i = (this.values == null) ? 0 : this.values.length;
            int[] newArray = new int[arrayLength + i];
            if (i != 0)
              System.arraycopy(this.values, 0, newArray, 0, i);
            // Each iteration reads a value and then the next run tag. The final value below is
            // read alone, so the outer loop reads whatever tag follows.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readRawVarint32();
              input.readTag();
            }
            newArray[i] = input.readRawVarint32();
            this.values = newArray;
            continue;
          }
          case 18: {
            // Packed form of field 2: count the values first, then rewind and read them.
            int oldLimit = input.pushLimit(input.readRawVarint32());
            int startPosition = input.bufferPos - input.bufferStart;
            int count = 0;
            while (((input.currentLimit == Integer.MAX_VALUE) ? -1 : (input.currentLimit - input.bufferPos)) > 0) {
              input.readRawVarint32();
              count++;
            }
            // Unlike Envelope3's packed field, every value is kept, so the rewind always happens
            // and the second pass reads exactly count values. An empty payload gives count 0 and
            // leaves the contents unchanged, though a new array is still assigned.
            input.rewindToPositionAndTag(startPosition, input.lastTag);
            int i = (this.values == null) ? 0 : this.values.length;
            int[] newArray = new int[count + i];
            if (i != 0)
              System.arraycopy(this.values, 0, newArray, 0, i);
            for (; i < newArray.length; i++) {
              newArray[i] = input.readRawVarint32();
            }
            this.values = newArray;
            // Restoring the saved limit resumes reading in the enclosing message after the packed
            // payload.
            input.currentLimit = oldLimit;
            input.recomputeBufferSizeAfterLimit();
            continue;
          }
          default:
            if (!super.storeUnknownField(input, tag))
              break;
            continue;
        }
        return this;
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (this.code != null) {
        int value = this.code.intValue();
        output.writeRawVarint32(8);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      // Values are written unpacked, each preceded by tag 16, even if they were read packed.
      if (this.values != null && this.values.length > 0)
        for (int i = 0; i < this.values.length; i++) {
          int element = this.values[i];
          output.writeRawVarint32(16);
          output.writeRawVarint32(element);
        }
      super.writeTo(output);
    }
  }

  /**
   * Nested message with six varint fields, used as Envelope3's field 1. On read, minutes (1) and
   * frames (6) accept 0 to 12 and nanos (4) accepts 0 to 4. seconds, millis and ticks are taken as
   * read.
   */
  public static final class Metrics extends ExtendableMessage<Metrics> {
    private Integer minutes = null;

    private Integer seconds = null;

    private Integer millis = null;

    private Integer nanos = null;

    private Integer ticks = null;

    private Integer frames = null;

    public Metrics() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int result = super.computeSerializedSize();
      if (this.minutes != null) {
        int value = this.minutes.intValue();
        int tagSize = OutputWriter.computeRawVarint32Size(8);
        result += ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10) + tagSize;
      }
      if (this.seconds != null) {
        int value = this.seconds.intValue();
        int tagSize = OutputWriter.computeRawVarint32Size(16);
        result += ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10) + tagSize;
      }
      if (this.millis != null) {
        int value = this.millis.intValue();
        int tagSize = OutputWriter.computeRawVarint32Size(24);
        result += ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10) + tagSize;
      }
      if (this.nanos != null) {
        int value = this.nanos.intValue();
        int tagSize = OutputWriter.computeRawVarint32Size(32);
        result += ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10) + tagSize;
      }
      if (this.ticks != null) {
        int value = this.ticks.intValue();
        int tagSize = OutputWriter.computeRawVarint32Size(40);
        result += ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10) + tagSize;
      }
      if (this.frames != null) {
        int value = this.frames.intValue();
        int tagSize = OutputWriter.computeRawVarint32Size(48);
        result += ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10) + tagSize;
      }
      return result;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            break;
          // minutes accepts 0 to 12. Anything else is passed to storeUnknownField, and minutes is
          // left unchanged.
          case 8: {
            int position = input.bufferPos - input.bufferStart;
            int value = input.readRawVarint32();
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
                this.minutes = Integer.valueOf(value);
                continue;
              default:
                input.rewindToPositionAndTag(position, input.lastTag);
                storeUnknownField(input, tag);
                continue;
            }
          }
          case 16:
            this.seconds = Integer.valueOf(input.readRawVarint32());
            continue;
          case 24:
            this.millis = Integer.valueOf(input.readRawVarint32());
            continue;
          // nanos has the narrower range 0 to 4, with the same rewind handling.
          case 32: {
            int position = input.bufferPos - input.bufferStart;
            int value = input.readRawVarint32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
                this.nanos = Integer.valueOf(value);
                continue;
              default:
                input.rewindToPositionAndTag(position, input.lastTag);
                storeUnknownField(input, tag);
                continue;
            }
          }
          case 40:
            this.ticks = Integer.valueOf(input.readRawVarint32());
            continue;
          // frames uses the same 0 to 12 range as minutes.
          case 48: {
            int position = input.bufferPos - input.bufferStart;
            int value = input.readRawVarint32();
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
                this.frames = Integer.valueOf(value);
                continue;
              default:
                input.rewindToPositionAndTag(position, input.lastTag);
                storeUnknownField(input, tag);
                continue;
            }
          }
          default:
            if (!super.storeUnknownField(input, tag))
              break;
            continue;
        }
        return this;
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (this.minutes != null) {
        int value = this.minutes.intValue();
        output.writeRawVarint32(8);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      if (this.seconds != null) {
        int value = this.seconds.intValue();
        output.writeRawVarint32(16);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      if (this.millis != null) {
        int value = this.millis.intValue();
        output.writeRawVarint32(24);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      if (this.nanos != null) {
        int value = this.nanos.intValue();
        output.writeRawVarint32(32);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      if (this.ticks != null) {
        int value = this.ticks.intValue();
        output.writeRawVarint32(40);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      if (this.frames != null) {
        int value = this.frames.intValue();
        output.writeRawVarint32(48);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      super.writeTo(output);
    }
  }

  /**
   * Nested message used as Envelope3's field 16. low (field 1) accepts only 0 or 1, high (field 2)
   * is unchecked, and active (field 3) is a boolean.
   */
  public static final class Flag extends ExtendableMessage<Flag> {
    private Integer low = null;

    private Integer high = null;

    private Boolean active = null;

    public Flag() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int result = super.computeSerializedSize();
      if (this.low != null) {
        int value = this.low.intValue();
        int tagSize = OutputWriter.computeRawVarint32Size(8);
        result += ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10) + tagSize;
      }
      if (this.high != null) {
        int value = this.high.intValue();
        result += OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint32Size(value);
      }
      if (this.active != null) {
        // active costs its one value byte plus a one-byte tag, whether it is true or false.
        result += 1 + OutputWriter.computeRawVarint32Size(24);
      }
      return result;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            break;
          // low keeps only 0 or 1. Any other value goes to storeUnknownField via the rewind.
          case 8: {
            int position = input.bufferPos - input.bufferStart;
            int value = input.readRawVarint32();
            switch (value) {
              case 0:
              case 1:
                this.low = Integer.valueOf(value);
                continue;
              default:
                input.rewindToPositionAndTag(position, input.lastTag);
                storeUnknownField(input, tag);
                continue;
            }
          }
          case 16:
            this.high = Integer.valueOf(input.readRawVarint32());
            continue;
          // Any non-zero varint sets active to true.
          case 24:
            this.active = Boolean.valueOf((input.readRawVarint32() != 0));
            continue;
          default:
            if (!super.storeUnknownField(input, tag))
              break;
            continue;
        }
        return this;
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (this.low != null) {
        int value = this.low.intValue();
        output.writeRawVarint32(8);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      if (this.high != null) {
        int value = this.high.intValue();
        output.writeRawVarint32(16);
        output.writeRawVarint32(value);
      }
      if (this.active != null) {
        boolean active = this.active.booleanValue();
        output.writeRawVarint32(24);
        byte value = (byte) (active ? 1 : 0);
        if (!output.buffer.hasRemaining())
          throw new OutputWriter.BufferOverflowException(output.buffer
              .position(), output.buffer.limit());
        output.buffer.put(value);
      }
      super.writeTo(output);
    }
  }

  /**
   * Nested message used as Envelope3's field 15. major (field 1) accepts 0 to 12 on read, and
   * minor (field 2) is unchecked. Both are sized with the ten-byte branch for negatives.
   */
  public static final class Size extends ExtendableMessage<Size> {
    private Integer major = null;

    private Integer minor = null;

    public Size() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int result = super.computeSerializedSize();
      if (this.major != null) {
        int value = this.major.intValue();
        int tagSize = OutputWriter.computeRawVarint32Size(8);
        result += ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10) + tagSize;
      }
      if (this.minor != null) {
        int value = this.minor.intValue();
        int tagSize = OutputWriter.computeRawVarint32Size(16);
        result += ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10) + tagSize;
      }
      return result;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            break;
          // major keeps 0 to 12. Other values are rewound and passed to storeUnknownField.
          case 8: {
            int position = input.bufferPos - input.bufferStart;
            int value = input.readRawVarint32();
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
                this.major = Integer.valueOf(value);
                continue;
              default:
                input.rewindToPositionAndTag(position, input.lastTag);
                storeUnknownField(input, tag);
                continue;
            }
          }
          case 16:
            this.minor = Integer.valueOf(input.readRawVarint32());
            continue;
          default:
            if (!super.storeUnknownField(input, tag))
              break;
            continue;
        }
        return this;
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (this.major != null) {
        int value = this.major.intValue();
        output.writeRawVarint32(8);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      if (this.minor != null) {
        int value = this.minor.intValue();
        output.writeRawVarint32(16);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      super.writeTo(output);
    }
  }

  /**
   * Nested message used as Envelope3's field 17. Both lower (field 1) and upper (field 2) accept 0
   * to 4 on read.
   */
  public static final class Limit extends ExtendableMessage<Limit> {
    private Integer lower = null;

    private Integer upper = null;

    public Limit() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int result = super.computeSerializedSize();
      if (this.lower != null) {
        int value = this.lower.intValue();
        int tagSize = OutputWriter.computeRawVarint32Size(8);
        result += ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10) + tagSize;
      }
      if (this.upper != null) {
        int value = this.upper.intValue();
        int tagSize = OutputWriter.computeRawVarint32Size(16);
        result += ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10) + tagSize;
      }
      return result;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            break;
          // A value outside 0 to 4 leaves lower unchanged and goes to storeUnknownField. upper
          // below follows the same rule.
          case 8: {
            int position = input.bufferPos - input.bufferStart;
            int value = input.readRawVarint32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
                this.lower = Integer.valueOf(value);
                continue;
              default:
                input.rewindToPositionAndTag(position, input.lastTag);
                storeUnknownField(input, tag);
                continue;
            }
          }
          case 16: {
            int position = input.bufferPos - input.bufferStart;
            int value = input.readRawVarint32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
                this.upper = Integer.valueOf(value);
                continue;
              default:
                input.rewindToPositionAndTag(position, input.lastTag);
                storeUnknownField(input, tag);
                continue;
            }
          }
          default:
            if (!super.storeUnknownField(input, tag))
              break;
            continue;
        }
        return this;
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (this.lower != null) {
        int value = this.lower.intValue();
        output.writeRawVarint32(8);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      if (this.upper != null) {
        int value = this.upper.intValue();
        output.writeRawVarint32(16);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      super.writeTo(output);
    }
  }

  /**
   * Nested message used as Envelope3's field 7, with one varint field, rate, that accepts 0 to 3
   * on read.
   */
  public static final class Weight extends ExtendableMessage<Weight> {
    private Integer rate = null;

    public Weight() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int result = super.computeSerializedSize();
      if (this.rate != null) {
        int value = this.rate.intValue();
        int tagSize = OutputWriter.computeRawVarint32Size(8);
        result += ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10) + tagSize;
      }
      return result;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            break;
          // rate outside 0 to 3 is passed to storeUnknownField, and rate keeps its prior value.
          case 8: {
            int position = input.bufferPos - input.bufferStart;
            int value = input.readRawVarint32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
                this.rate = Integer.valueOf(value);
                continue;
              default:
                input.rewindToPositionAndTag(position, input.lastTag);
                storeUnknownField(input, tag);
                continue;
            }
          }
          default:
            if (!super.storeUnknownField(input, tag))
              break;
            continue;
        }
        return this;
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (this.rate != null) {
        int value = this.rate.intValue();
        output.writeRawVarint32(8);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      super.writeTo(output);
    }
  }

  /**
   * Nested message used as Envelope3's field 2. left (field 1) accepts 0 to 4 on read, and right
   * (field 2) is unchecked and written without the negative branch.
   */
  public static final class Offset extends ExtendableMessage<Offset> {
    private Integer left = null;

    private Integer right = null;

    public Offset() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int result = super.computeSerializedSize();
      if (this.left != null) {
        int value = this.left.intValue();
        int tagSize = OutputWriter.computeRawVarint32Size(8);
        result += ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10) + tagSize;
      }
      if (this.right != null) {
        int value = this.right.intValue();
        result += OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint32Size(value);
      }
      return result;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            break;
          // left keeps only 0 to 4. Other values take the rewind path to storeUnknownField.
          case 8: {
            int position = input.bufferPos - input.bufferStart;
            int value = input.readRawVarint32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
                this.left = Integer.valueOf(value);
                continue;
              default:
                input.rewindToPositionAndTag(position, input.lastTag);
                storeUnknownField(input, tag);
                continue;
            }
          }
          case 16:
            this.right = Integer.valueOf(input.readRawVarint32());
            continue;
          default:
            if (!super.storeUnknownField(input, tag))
              break;
            continue;
        }
        return this;
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (this.left != null) {
        int value = this.left.intValue();
        output.writeRawVarint32(8);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      if (this.right != null) {
        int value = this.right.intValue();
        output.writeRawVarint32(16);
        output.writeRawVarint32(value);
      }
      super.writeTo(output);
    }
  }

  /**
   * Nested message used as Envelope3's field 8, with one varint field, mode, that accepts 0 to 3
   * on read.
   */
  public static final class Level2 extends ExtendableMessage<Level2> {
    private Integer mode = null;

    public Level2() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int result = super.computeSerializedSize();
      if (this.mode != null) {
        int value = this.mode.intValue();
        int tagSize = OutputWriter.computeRawVarint32Size(8);
        result += ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10) + tagSize;
      }
      return result;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            break;
          // mode outside 0 to 3 is passed to storeUnknownField, leaving mode as it was.
          case 8: {
            int position = input.bufferPos - input.bufferStart;
            int value = input.readRawVarint32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
                this.mode = Integer.valueOf(value);
                continue;
              default:
                input.rewindToPositionAndTag(position, input.lastTag);
                storeUnknownField(input, tag);
                continue;
            }
          }
          default:
            if (!super.storeUnknownField(input, tag))
              break;
            continue;
        }
        return this;
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (this.mode != null) {
        int value = this.mode.intValue();
        output.writeRawVarint32(8);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      super.writeTo(output);
    }
  }

  /**
   * Nested message used as Envelope3's field 6, with the most wire types of any class here. It
   * holds a repeated Tag (field 1), a boolean (2), a double (3, 64-bit), a float (4, 32-bit), a
   * nested Setting2 (5), an unchecked varint (6) and another float (7).
   */
  public static final class Option extends ExtendableMessage<Option> {
    /**
     * Starts as Tag's shared empty array. A run of tag 10 entries is appended after any held
     * items.
     */
    private Tag[] items = Tag.emptyArray();

    private Setting2 detail = null;

    private Boolean enabled = null;

    private Double ratio = null;

    private Float opacity = null;

    private Integer level = null;

    private Float alpha = null;

    public Option() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int result = super.computeSerializedSize();
      // Each non-null Tag is sized like any nested message, and its size is stored in its
      // cachedSize.
      if (this.items != null && this.items.length > 0)
        for (int i = 0; i < this.items.length; i++) {
          Tag element = this.items[i];
          if (element != null) {
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int messageSize = element.computeSerializedSize();
            element.cachedSize = messageSize;
            result += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
          }
        }
      if (this.enabled != null) {
        result += 1 + OutputWriter.computeRawVarint32Size(16);
      }
      // A double is always 8 bytes and a float always 4, whatever the value, plus a one-byte tag.
      if (this.ratio != null) {
        result += 8 + OutputWriter.computeRawVarint32Size(24);
      }
      if (this.opacity != null) {
        result += 4 + OutputWriter.computeRawVarint32Size(32);
      }
      if (this.detail != null) {
        Message2 message = this.detail;
        int tagSize = OutputWriter.computeRawVarint32Size(40);
        int messageSize = message.computeSerializedSize();
        message.cachedSize = messageSize;
        result += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
      }
      if (this.level != null) {
        int value = this.level.intValue();
        int tagSize = OutputWriter.computeRawVarint32Size(48);
        result += ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10) + tagSize;
      }
      if (this.alpha != null) {
        result += 4 + OutputWriter.computeRawVarint32Size(56);
      }
      return result;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) throws ParseException2 {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            break;
          // Same back-to-back run reading as the other repeated message fields. For example, 0
          // held plus a run of 1 skips the loop and reads straight into index 0.
          case 10: {
            int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 10);
            int i = (this.items == null) ? 0 : this.items.length;
            Tag[] newArray = new Tag[arrayLength + i];
            if (i != 0)
              System.arraycopy(this.items, 0, newArray, 0, i);
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Tag();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new Tag();
            input.readMessage(newArray[i]);
            this.items = newArray;
            continue;
          }
          case 16:
            this.enabled = Boolean.valueOf((input.readRawVarint32() != 0));
            continue;
          // Tag 25 is field 3 with the 64-bit wire type. Eight little-endian bytes are
          // reinterpreted as the bits of a double.
          case 25:
            this.ratio = Double.valueOf(Double.longBitsToDouble(input.readRawLittleEndian64()));
            continue;
          // Tag 37 is field 4 with the 32-bit wire type. Four little-endian bytes become the bits
          // of a float.
          case 37:
            this.opacity = Float.valueOf(Float.intBitsToFloat(input.readRawLittleEndian32()));
            continue;
          case 42:
            if (this.detail == null)
              this.detail = new Setting2();
            input.readMessage(this.detail);
            continue;
          case 48:
            this.level = Integer.valueOf(input.readRawVarint32());
            continue;
          // Tag 61 is field 7, decoded the same way as opacity.
          case 61:
            this.alpha = Float.valueOf(Float.intBitsToFloat(input.readRawLittleEndian32()));
            continue;
          default:
            if (!super.storeUnknownField(input, tag))
              break;
            continue;
        }
        return this;
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      // Items are written in array order with tag 10 and a length prefix, and null slots are
      // skipped.
      if (this.items != null && this.items.length > 0)
        for (int i = 0; i < this.items.length; i++) {
          Tag element = this.items[i];
          if (element != null) {
            output.writeRawVarint32(10);
            if (element.cachedSize < 0)
              element.cachedSize = element.computeSerializedSize();
            output.writeRawVarint32(element.cachedSize);
            element.writeTo(output);
          }
        }
      if (this.enabled != null) {
        boolean enabled = this.enabled.booleanValue();
        output.writeRawVarint32(16);
        byte value = (byte) (enabled ? 1 : 0);
        if (!output.buffer.hasRemaining())
          throw new OutputWriter.BufferOverflowException(output.buffer
              .position(), output.buffer.limit());
        output.buffer.put(value);
      }
      // The double's raw bits go out through writeRawLittleEndian64, matching the
      // readRawLittleEndian64 in mergeFrom.
      if (this.ratio != null) {
        double value = this.ratio.doubleValue();
        output.writeRawVarint32(25);
        output.writeRawLittleEndian64(Double.doubleToLongBits(value));
      }
      if (this.opacity != null) {
        float value = this.opacity.floatValue();
        output.writeRawVarint32(37);
        // The float's bits are put into output.buffer with putInt, after checking that four bytes
        // remain, so a full buffer raises OutputWriter's BufferOverflowException.
        int bits = Float.floatToIntBits(value);
        if (output.buffer.remaining() < 4)
          throw new OutputWriter.BufferOverflowException(output.buffer
              .position(), output.buffer.limit());
        output.buffer.putInt(bits);
      }
      if (this.detail != null) {
        Message2 message = this.detail;
        output.writeRawVarint32(42);
        if (message.cachedSize < 0)
          message.cachedSize = message.computeSerializedSize();
        output.writeRawVarint32(message.cachedSize);
        message.writeTo(output);
      }
      if (this.level != null) {
        int value = this.level.intValue();
        output.writeRawVarint32(48);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      if (this.alpha != null) {
        float value = this.alpha.floatValue();
        output.writeRawVarint32(61);
        int bits = Float.floatToIntBits(value);
        if (output.buffer.remaining() < 4)
          throw new OutputWriter.BufferOverflowException(output.buffer
              .position(), output.buffer.limit());
        output.buffer.putInt(bits);
      }
      super.writeTo(output);
    }

    /**
     * Element type of Option's repeated field 1. kind (field 1) accepts 0 to 4, index (field 2) is
     * unchecked, and names (field 3) is a repeated string.
     */
    public static final class Tag extends ExtendableMessage<Tag> {
      private static volatile Tag[] cache;

      private Integer kind = null;

      private Integer index = null;

      /**
       * Starts as FieldUtil.EMPTY_STRING_ARRAY. Parsing builds a new array and never writes into
       * this one.
       */
      private String[] names = FieldUtil.EMPTY_STRING_ARRAY;

      public Tag() {
        unknownFieldData = null;
        cachedSize = -1;
      }

      public static Tag[] emptyArray() {
        if (cache == null)
          synchronized (Internal2.LAZY_INIT_LOCK) {
            if (cache == null)
              cache = new Tag[0];
          }
        return cache;
      }

      @Override
      protected final int computeSerializedSize() {
        int result = super.computeSerializedSize();
        if (this.kind != null) {
          int value = this.kind.intValue();
          int tagSize = OutputWriter.computeRawVarint32Size(8);
          result += ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10) + tagSize;
        }
        if (this.index != null) {
          int value = this.index.intValue();
          int tagSize = OutputWriter.computeRawVarint32Size(16);
          result += ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10) + tagSize;
        }
        // Null entries are skipped and not counted. Each non-null string costs its one-byte tag
        // 26, a length prefix and its encoded bytes.
        if (this.names != null && this.names.length > 0) {
          int dataSize = 0;
          int count = 0;
          for (int i = 0; i < this.names.length; i++) {
            String element = this.names[i];
            if (element != null) {
              count++;
              int length = OutputWriter.encodedLength((CharSequence) element);
              dataSize += length + OutputWriter.computeRawVarint32Size(length);
            }
          }
          // count holds only non-null entries. For example, ["ab", null] gives dataSize 2 + 1 = 3
          // and count 1, adding 4.
          result = result + dataSize + count * 1;
        }
        return result;
      }

      @Override
      public final Message2 mergeFrom(InputReader input) {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              break;
            // kind keeps 0 to 4. Other values are rewound and passed to storeUnknownField.
            case 8: {
              int position = input.bufferPos - input.bufferStart;
              int value = input.readRawVarint32();
              switch (value) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                  this.kind = Integer.valueOf(value);
                  continue;
                default:
                  input.rewindToPositionAndTag(position, input.lastTag);
                  storeUnknownField(input, tag);
                  continue;
              }
            }
            case 16:
              this.index = Integer.valueOf(input.readRawVarint32());
              continue;
            // Reads a run of strings with tag 26 and appends them after any held names, consuming
            // the tag between entries but not after the last.
            case 26: {
              int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 26);
              int i = (this.names == null) ? 0 : this.names.length;
              String[] newArray = new String[arrayLength + i];
              if (i != 0)
                System.arraycopy(this.names, 0, newArray, 0, i);
              for (; i < newArray.length - 1; i++) {
                newArray[i] = input.readString();
                input.readTag();
              }
              newArray[i] = input.readString();
              this.names = newArray;
              continue;
            }
            default:
              if (!super.storeUnknownField(input, tag))
                break;
              continue;
          }
          return this;
        }
      }

      @Override
      public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (this.kind != null) {
          int value = this.kind.intValue();
          output.writeRawVarint32(8);
          if (value >= 0) {
            output.writeRawVarint32(value);
          } else {
            output.writeRawVarint64((long) value);
          }
        }
        if (this.index != null) {
          int value = this.index.intValue();
          output.writeRawVarint32(16);
          if (value >= 0) {
            output.writeRawVarint32(value);
          } else {
            output.writeRawVarint64((long) value);
          }
        }
        // Each non-null name is written as tag 26 followed by writeString, in array order.
        if (this.names != null && this.names.length > 0)
          for (int i = 0; i < this.names.length; i++) {
            String element = this.names[i];
            if (element != null) {
              output.writeRawVarint32(26);
              output.writeString(element);
            }
          }
        super.writeTo(output);
      }
    }

    /**
     * Nested message used as Option's field 5. kind (field 1) accepts 0 to 4, count (field 2) is
     * unchecked, visible (field 3) is a boolean and label (field 4) is a string.
     */
    public static final class Setting2 extends ExtendableMessage<Setting2> {
      private Integer kind = null;

      private Integer count = null;

      private Boolean visible = null;

      private String label = null;

      public Setting2() {
        unknownFieldData = null;
        cachedSize = -1;
      }

      @Override
      protected final int computeSerializedSize() {
        int result = super.computeSerializedSize();
        if (this.kind != null) {
          int value = this.kind.intValue();
          int tagSize = OutputWriter.computeRawVarint32Size(8);
          result += ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10) + tagSize;
        }
        if (this.count != null) {
          int value = this.count.intValue();
          int tagSize = OutputWriter.computeRawVarint32Size(16);
          result += ((value >= 0) ? OutputWriter.computeRawVarint32Size(value) : 10) + tagSize;
        }
        // visible always costs one value byte plus its one-byte tag.
        if (this.visible != null) {
          result += 1 + OutputWriter.computeRawVarint32Size(24);
        }
        // label costs tag + length prefix + encoded length. For example, a 3-byte label costs 1 +
        // 1 + 3 = 5.
        if (this.label != null) {
          String value = this.label;
          int tagSize = OutputWriter.computeRawVarint32Size(32);
          int length = OutputWriter.encodedLength((CharSequence) value);
          result += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
        }
        return result;
      }

      @Override
      public final Message2 mergeFrom(InputReader input) {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              break;
            // kind keeps 0 to 4. Any other value is handed to storeUnknownField, and kind is left
            // unchanged.
            case 8: {
              int position = input.bufferPos - input.bufferStart;
              int value = input.readRawVarint32();
              switch (value) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                  this.kind = Integer.valueOf(value);
                  continue;
                default:
                  input.rewindToPositionAndTag(position, input.lastTag);
                  storeUnknownField(input, tag);
                  continue;
              }
            }
            case 16:
              this.count = Integer.valueOf(input.readRawVarint32());
              continue;
            // Any non-zero varint sets visible to true.
            case 24:
              this.visible = Boolean.valueOf((input.readRawVarint32() != 0));
              continue;
            // Tag 34 is field 4 with the length-delimited wire type, read as a string and
            // replacing any earlier label.
            case 34:
              this.label = input.readString();
              continue;
            default:
              if (!super.storeUnknownField(input, tag))
                break;
              continue;
          }
          return this;
        }
      }

      @Override
      public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (this.kind != null) {
          int value = this.kind.intValue();
          output.writeRawVarint32(8);
          if (value >= 0) {
            output.writeRawVarint32(value);
          } else {
            output.writeRawVarint64((long) value);
          }
        }
        if (this.count != null) {
          int value = this.count.intValue();
          output.writeRawVarint32(16);
          if (value >= 0) {
            output.writeRawVarint32(value);
          } else {
            output.writeRawVarint64((long) value);
          }
        }
        // As in Record and Option, the boolean byte goes straight into output.buffer after a check
        // that one byte of room remains.
        if (this.visible != null) {
          boolean visible = this.visible.booleanValue();
          output.writeRawVarint32(24);
          byte value = (byte) (visible ? 1 : 0);
          if (!output.buffer.hasRemaining())
            throw new OutputWriter.BufferOverflowException(output.buffer
                .position(), output.buffer.limit());
          output.buffer.put(value);
        }
        if (this.label != null) {
          String value = this.label;
          output.writeRawVarint32(34);
          output.writeString(value);
        }
        super.writeTo(output);
      }
    }
  }
}
