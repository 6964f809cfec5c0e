/*
 * Encodes a label, a nested device-info message, an optional priority, two repeated small-integer
 * lists, a byte payload and two more nested messages as wire fields 1 to 9. On input, fields 4 and
 * 5 accept both encodings: one varint per tag (tags 32 and 40) or a packed length-delimited block
 * (tags 34 and 42). Both paths append to packedKinds or packedModes. Kind values must lie in 0 to
 * 5 and mode values in 0 to 4, and other values go to the unknown-field store. writeTo always
 * emits the lists with one tag per element, which is what the size pass counts.
 */
package unnamed;

public final class Resource extends ExtendableMessage<Resource> {
  public static final ExtensionDescriptor<ItemDetail, Resource> PARSER =
      new ExtensionDescriptor<>(Resource.class, 590756650, false);
  public String label;
  public GunsDeviceInfo detail;
  /**
   * Null means unset; no sentinel is used, so any int, including Integer.MIN_VALUE, can be
   * written.
   */
  public Integer priority;
  /**
   * Starts as the shared empty int array, so the length checks below skip it until a value is
   * parsed.
   */
  private int[] packedKinds;
  private int[] packedModes;
  private byte payload[];
  public Ping owner;
  private KindOption extra;

  public Resource() {
    this.label = null;
    this.packedKinds = FieldUtil.EMPTY_INT_ARRAY;
    this.packedModes = FieldUtil.EMPTY_INT_ARRAY;
    this.payload = null;
    this.owner = null;
    this.extra = null;
    this.cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();

    if (this.label != null) {
      String value = this.label;
      int tagSize = OutputWriter.computeRawVarint32Size(8);
      int length = OutputWriter.encodedLength(value);
      size += tagSize
        + (length + OutputWriter.computeRawVarint32Size(length));
    }
    if (this.detail != null) {
    Message2 value = this.detail;
      int tagSize = OutputWriter.computeRawVarint32Size(16);
      int messageSize = value.computeSerializedSize();
      value.cachedSize = messageSize;
      size += tagSize
          + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
    }
    if (this.priority != null) {
    int value = this.priority;
      int tagSize = OutputWriter.computeRawVarint32Size(24);
      // negative values are written as ten-byte sign-extended varints
      int valueSize = value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
      size += valueSize + tagSize;
    }
    if (this.packedKinds != null && this.packedKinds.length > 0) {
    int dataSize = 0;
      for (int i = 0; i < this.packedKinds.length; i++) {
        int element = this.packedKinds[i];
        dataSize += element >= 0 ? OutputWriter.computeRawVarint32Size(element) : 10;
      }
      size += dataSize;
      // Each element is written with its own one-byte tag 32, so the tag cost is one byte per
      // element: kinds 1, 2, 3 add 3 + 3 = 6 bytes.
      size += 1 * this.packedKinds.length;
    }
    if (this.packedModes != null && this.packedModes.length > 0) {
    int dataSize = 0;
      for (int i = 0; i < this.packedModes.length; i++) {
        int element = this.packedModes[i];
        dataSize += element >= 0 ? OutputWriter.computeRawVarint32Size(element) : 10;
      }
      size += dataSize;
      size += 1 * this.packedModes.length;
    }
    if (this.payload != null) {
    byte value[] = this.payload;
      // A 4-byte payload adds 1 tag byte + 1 length byte + 4 = 6 bytes, and an empty non-null
      // array still adds 2.
      size += OutputWriter.computeRawVarint32Size(56)
          + (OutputWriter.computeRawVarint32Size(value.length) + value.length);
    }
    if (this.owner != null) {
    Message2 value = this.owner;
      int tagSize = OutputWriter.computeRawVarint32Size(64);
      int messageSize = value.computeSerializedSize();
      value.cachedSize = messageSize;
      size += tagSize
          + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
    }
    // Field 9 follows the same nested-message rule as the others, with its size stored in
    // extra.cachedSize.
    if (this.extra != null) {
      int tagSize = OutputWriter.computeRawVarint32Size(72);
      int messageSize = this.extra.computeSerializedSize();
      this.extra.cachedSize = messageSize;
      size += tagSize
          + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
    }
    return size;
  }
  @Override
  public final Message2 mergeFrom(InputReader input) throws ParseException2 {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      default: {
        if (!super.storeUnknownField(input, tag)) {
          return this;
        }
        break;
      }
      case 10: {
      String value = input.readString();
        this.label = value;
        break;
      }
      case 18: {
        if (this.detail == null) {
          this.detail = new GunsDeviceInfo();
        }
        input.readMessage(this.detail);
        break;
      }
      case 24: {
      int value = input.readInt32();
        this.priority = value;
        break;
      }
      case 32: {
        // The loop reads arrayLength varints and reads the tag before each one except the first,
        // because the outer readTag already took that tag.
        int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, tag);
      int[] values = new int[arrayLength];
        int valuesCounter = 0;
        for (int arrayCounter = 0; arrayCounter < arrayLength; arrayCounter++) {
          if (arrayCounter != 0) {
            input.readTag();
          }
          // The position is saved before each read so that a value outside 0 to 5 can be rewound
          // and stored as an unknown field under the same tag.
          int pos = input.bufferPos - input.bufferStart;
          int rawValue = input.readInt32();
          switch (rawValue) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
              values[valuesCounter] = rawValue;
              valuesCounter++;
              break;
            default:
              input.rewindToPositionAndTag(pos, input.lastTag);
              storeUnknownField(input, tag);
              break;
          }
        }

        // Accepted values are appended. When nothing was held and none were rejected, the values
        // array is used as is; otherwise an exact-size copy is built, so 2 held plus 2 of 3
        // accepted gives a 4-slot array.
        if (valuesCounter != 0) {
          int offset = this.packedKinds == null ? 0 : this.packedKinds.length;
          if (offset == 0 && valuesCounter == values.length) {
            this.packedKinds = values;
          } else {
      int[] newArray =
        new int[offset + valuesCounter];
            if (offset != 0) {
              System.arraycopy(this.packedKinds, 0, newArray, 0, offset);
            }
            System.arraycopy(values, 0, newArray, offset, valuesCounter);
            this.packedKinds = newArray;
          }
        }

        break;
      }
      case 34: {
        // Tag 34 is the packed form: a byte length, then varints up to that length. pushLimit caps
        // reads at the block's end and returns the outer limit, which is restored below.
        int newByteLength = input.readInt32();
      int oldByteLimit = input.pushLimit(newByteLength);
      int valuesSize = 0;
        int valuesPosition = input.bufferPos - input.bufferStart;
        // count the known values up to the pushed limit
        while (input.currentLimit != Integer.MAX_VALUE
            && input.currentLimit - input.bufferPos > 0) {
          int rawValue = input.readInt32();
          switch (rawValue) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
              valuesSize++;
              break;
            default:
              break;
          }
        }

        // After counting, the reader is rewound to the first value and reads the block again so
        // newArray can be sized exactly. With one kind held and a block holding 2, 9, 3, the count
        // is 2 and newArray has 3 slots, while 9 is rewound and stored as unknown.
        if (valuesSize != 0) {
          input.rewindToPositionAndTag(valuesPosition, input.lastTag);
          int offset = this.packedKinds == null ? 0 : this.packedKinds.length;
      int[] newArray =
        new int[valuesSize + offset];
          if (offset != 0) {
            System.arraycopy(this.packedKinds, 0, newArray, 0, offset);
          }

          int counter = offset;
          while (input.currentLimit != Integer.MAX_VALUE
              && input.currentLimit - input.bufferPos > 0) {
            int pos = input.bufferPos - input.bufferStart;
            int rawValue = input.readInt32();
            switch (rawValue) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
                newArray[counter++] = rawValue;
                break;
              default:
                input.rewindToPositionAndTag(pos, input.lastTag);
                // (4 << 3) | 0 is 32, so a rejected packed value is stored as if it had arrived in
                // the unpacked form of field 4.
                storeUnknownField(input, (4 << 3) | 0);
                break;
            }
          }

          this.packedKinds = newArray;
        }

        // Restoring the outer limit lets parsing continue past the packed block; without it, every
        // later read would stop at the block's end.
        input.currentLimit = oldByteLimit;
        input.recomputeBufferSizeAfterLimit();
        break;
      }
      case 40: {
        // Same as the field 4 path but for modes, whose accepted range is 0 to 4, so a 5 here is
        // stored as unknown.
        int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, tag);
      int[] values = new int[arrayLength];
        int valuesCounter = 0;
        for (int arrayCounter = 0; arrayCounter < arrayLength; arrayCounter++) {
          if (arrayCounter != 0) {
            input.readTag();
          }
          int pos = input.bufferPos - input.bufferStart;
          int rawValue = input.readInt32();
          switch (rawValue) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
              values[valuesCounter] = rawValue;
              valuesCounter++;
              break;
            default:
              input.rewindToPositionAndTag(pos, input.lastTag);
              storeUnknownField(input, tag);
              break;
          }
        }

        if (valuesCounter != 0) {
          int offset = this.packedModes == null ? 0 : this.packedModes.length;
          if (offset == 0 && valuesCounter == values.length) {
            this.packedModes = values;
          } else {
      int[] newArray =
        new int[offset + valuesCounter];
            if (offset != 0) {
              System.arraycopy(this.packedModes, 0, newArray, 0, offset);
            }
            System.arraycopy(values, 0, newArray, offset, valuesCounter);
            this.packedModes = newArray;
          }
        }

        break;
      }
      case 42: {
        // Packed form of field 5, counted and filled in two passes like tag 34. Rejected values
        // are stored under (5 << 3) | 0, which is 40, the unpacked tag.
        int newByteLength = input.readInt32();
      int oldByteLimit = input.pushLimit(newByteLength);
      int valuesSize = 0;
        int valuesPosition = input.bufferPos - input.bufferStart;
        // count the known values up to the pushed limit
        while (input.currentLimit != Integer.MAX_VALUE
            && input.currentLimit - input.bufferPos > 0) {
          int rawValue = input.readInt32();
          switch (rawValue) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
              valuesSize++;
              break;
            default:
              break;
          }
        }

        if (valuesSize != 0) {
          input.rewindToPositionAndTag(valuesPosition, input.lastTag);
          int offset = this.packedModes == null ? 0 : this.packedModes.length;
      int[] newArray =
        new int[valuesSize + offset];
          if (offset != 0) {
            System.arraycopy(this.packedModes, 0, newArray, 0, offset);
          }

          int counter = offset;
          while (input.currentLimit != Integer.MAX_VALUE
              && input.currentLimit - input.bufferPos > 0) {
            int pos = input.bufferPos - input.bufferStart;
            int rawValue = input.readInt32();
            switch (rawValue) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
                newArray[counter++] = rawValue;
                break;
              default:
                input.rewindToPositionAndTag(pos, input.lastTag);
                storeUnknownField(input, (5 << 3) | 0);
                break;
            }
          }

          this.packedModes = newArray;
        }

        input.currentLimit = oldByteLimit;
        input.recomputeBufferSizeAfterLimit();
        break;
      }
      case 58: {
      // A later occurrence of field 7 replaces the payload instead of appending to it.
      byte value[] = input.readBytes();
        this.payload = value;
        break;
      }
      case 66: {
        // Repeated occurrences of field 8 merge into the existing Ping.
        if (this.owner == null) {
          this.owner = new Ping();
        }
        input.readMessage(this.owner);
        break;
      }
      case 74: {
        if (this.extra == null) {
          this.extra = new KindOption();
        }
        input.readMessage(this.extra);
        break;
      }
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    if (this.label != null) {
      String value = this.label;
      output.writeString(1, value);
    }
    if (this.detail != null) {
      Message2 value = this.detail;
      output.writeMessage(2, value);
    }
    if (this.priority != null) {
      int value = this.priority;
      // Tag 24 is written raw, then the value, matching the tagSize + valueSize counted in the
      // size pass.
      output.writeRawVarint32(24);
      if (value >= 0) {
        output.writeRawVarint32(value);
      } else {
        output.writeRawVarint64((long) value);
      }
    }
    if (this.packedKinds != null && this.packedKinds.length > 0) {
      for (int element : this.packedKinds) {
        // Each element gets its own tag 32 even when input arrived packed, so parsing and then
        // writing turns a packed block into unpacked entries.
        output.writeRawVarint32(32);
        if (element >= 0) {
          output.writeRawVarint32(element);
        } else {
          output.writeRawVarint64((long) element);
        }
      }
    }
    if (this.packedModes != null && this.packedModes.length > 0) {
      for (int element : this.packedModes) {
        output.writeRawVarint32(40);
        if (element >= 0) {
          output.writeRawVarint32(element);
        } else {
          output.writeRawVarint64((long) element);
        }
      }
    }
    if (this.payload != null) {
      byte[] value = this.payload;
      output.writeBytes(7, value);
    }
    if (this.owner != null) {
      Message2 value = this.owner;
      output.writeMessage(8, value);
    }
    if (this.extra != null) {
      output.writeMessage(9, this.extra);
    }
    // The superclass's output comes after all nine fields.
    super.writeTo(output);
  }
}
