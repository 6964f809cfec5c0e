/*
 * Carries ten optional scalar and string fields plus a repeated list of nested Item records, and
 * converts them to and from the protocol buffer wire format. computeSerializedSize walks every
 * present field to predict the encoded length and stores each item's own size in its cachedSize.
 * writeTo then emits the same fields in field-number order and reuses those stored sizes as length
 * prefixes. mergeFrom reads tags until input ends, overwriting scalars, appending items, and
 * passing unrecognized enum values and unknown tags to the base class. A null field, or a null
 * entry in the item array, is skipped when sizing and writing.
 */
package unnamed;

public final class RecordMessage3 extends ExtendableMessage<RecordMessage3> {

  private Integer count = null;
  /**
   * Starts as the shared zero-length array from Item.getEmptyArray. mergeFrom does not write into
   * it; it replaces the field with a new, larger array, so the shared instance stays empty.
   */
  private Item[] items = Item.getEmptyArray();
  private Boolean enabled = null;
  private Integer priority = null;
  private Boolean verified = null;
  private Boolean active = null;
  private String label = null;
  private Long timestamp = null;
  private Boolean hidden = null;
  private Boolean locked = null;
  private Boolean archived = null;

  public RecordMessage3() {
    this.unknownFieldData = null;
    // A value of -1 means not yet sized, which makes an enclosing writeTo call
    // computeSerializedSize before writing this message's length prefix.
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int total = super.computeSerializedSize();
    Integer countValue = this.count;
    if (countValue != null) {
      int countInt = countValue;
      // Field 1 uses wire type 0, so its tag is 8, one varint byte. Negative values count 10 bytes
      // because writeTo sign-extends them to a 64-bit varint.
      total += OutputWriter.computeRawVarint32Size(1 << 3);
      total += countInt < 0 ? 10 : OutputWriter.computeRawVarint32Size(countInt);
    }
    if (this.items != null && this.items.length > 0) {
      for (int index = 0; index < this.items.length; index += 1) {
        Item item = this.items[index];
        // Null entries are skipped here and in writeTo, so the counted size and the bytes written
        // agree.
        if (item != null) {
          // The wire-type bits are left out of this tag. For field numbers up to 15 the tag varint
          // is one byte either way, so the size still matches the tag (2 << 3) | 2 written in
          // writeTo.
          total += OutputWriter.computeRawVarint32Size(2 << 3);
          int itemSize = item.computeSerializedSize();
          // Storing the size lets writeTo use it as the length prefix without sizing the item
          // again. If the item changes after this call and before writeTo, the prefix no longer
          // matches its bytes.
          item.cachedSize = itemSize;
          total += itemSize;
          // Each item costs tag plus length prefix plus body. For example, a 130-byte body needs a
          // two-byte length varint, so 1 + 2 + 130 = 133 bytes.
          total += OutputWriter.computeRawVarint32Size(itemSize);
        }
      }
    }
    Boolean enabledValue = this.enabled;
    if (enabledValue != null) {
      enabledValue.booleanValue();
      total += OutputWriter.computeRawVarint32Size(3 << 3);
      // A boolean is one byte on the wire, 0 or 1, whatever its value.
      total += 1;
    }
    Integer priorityValue = this.priority;
    if (priorityValue != null) {
      int priorityInt = priorityValue;
      total += OutputWriter.computeRawVarint32Size(4 << 3);
      total += priorityInt < 0 ? 10 : OutputWriter.computeRawVarint32Size(priorityInt);
    }
    Boolean verifiedValue = this.verified;
    if (verifiedValue != null) {
      verifiedValue.booleanValue();
      total += OutputWriter.computeRawVarint32Size(5 << 3);
      total += 1;
    }
    Boolean activeValue = this.active;
    if (activeValue != null) {
      activeValue.booleanValue();
      total += OutputWriter.computeRawVarint32Size(6 << 3);
      total += 1;
    }
    String labelValue = this.label;
    if (labelValue != null) {
      String labelText = labelValue;
      total += OutputWriter.computeRawVarint32Size(7 << 3);
      // The label is length-delimited: its encoded byte length, not its character count, goes into
      // both the body size and the length varint. A 3-byte label costs 1 + 1 + 3 = 5 bytes.
      int labelLength = OutputWriter.encodedLength((CharSequence) labelText);
      total += labelLength;
      total += OutputWriter.computeRawVarint32Size(labelLength);
    }
    Long timestampValue = this.timestamp;
    if (timestampValue != null) {
      long timestampLong = timestampValue;
      total += OutputWriter.computeRawVarint32Size(8 << 3);
      // The timestamp is written as a plain 64-bit varint with no sign handling, so a negative
      // value takes the full 10 bytes.
      total += OutputWriter.computeRawVarint64Size(timestampLong);
    }
    Boolean hiddenValue = this.hidden;
    if (hiddenValue != null) {
      hiddenValue.booleanValue();
      total += OutputWriter.computeRawVarint32Size(9 << 3);
      total += 1;
    }
    Boolean lockedValue = this.locked;
    if (lockedValue != null) {
      lockedValue.booleanValue();
      total += OutputWriter.computeRawVarint32Size(10 << 3);
      total += 1;
    }
    Boolean archivedValue = this.archived;
    if (archivedValue != null) {
      archivedValue.booleanValue();
      total += OutputWriter.computeRawVarint32Size(11 << 3);
      total += 1;
    }
    return total;
  }

  @Override
  public final Message2 mergeFrom(InputReader in) {
    while (true) {
      // Tag 0 means the input has no more fields and ends the merge. Every other tag is the field
      // number times 8 plus the wire type, e.g. 18 = (2 << 3) | 2 for the length-delimited items.
      int tag = in.readTag();
      switch (tag) {
        case 0: {
          return this;
        } case 8: {
          // The offset is taken before reading the value so that an out-of-range enum can be
          // rewound and re-read as an unknown field.
          int startPos = in.bufferPos - in.bufferStart;
          int value = in.readInt32();
          switch (value) {
            // Only 0 to 9 are accepted for count. A value such as 12 leaves the field as it was.
            case 0: case 1: case 2: case 3: case 4:
            case 5: case 6: case 7: case 8: case 9: {
              this.count = value;
            } break;
            default: {
              // Unrecognized enum value: rewind and keep it as an unknown field
              in.rewindToPositionAndTag(startPos, in.lastTag);
              storeUnknownField(in, tag);
            }
          }
        } break;
        case 18: {
          // arrayLength is the number of item entries FieldUtil reports for this tag. The new
          // array holds the existing items followed by that many new ones, so repeated merges
          // append rather than replace.
          int arrayLength = FieldUtil.getRepeatedFieldArrayLength(in, (tag));
          Item[] oldItems = this.items;
          int i = oldItems == null ? 0 : oldItems.length;
          Item[] newItems = new Item[i + arrayLength];
          if (i != 0) {
            System.arraycopy(oldItems, 0, newItems, 0, i);
          }
          // arrayLength is reused as the last index of the new array. Every item before that index
          // is followed by a readTag that consumes the next entry's tag; the last one is not,
          // leaving the outer loop to read the following tag. For 2 existing items and 3 new ones
          // the array has 5 slots: slots 2 and 3 are read with a tag after each, and slot 4 ends
          // the loop.
          while (true) {
            arrayLength = newItems.length - 1;
            if (i < arrayLength) {
              newItems[i] = new Item();
              in.readMessage(newItems[i]);
              in.readTag();
              i += 1;
            } else {
              newItems[i] = new Item();
              in.readMessage(newItems[i]);
              break;
            }
          }
          this.items = newItems;
        } break;
        case 24: {
          boolean enabledFlag;
          // Any nonzero int32 reads as true, so 2 and -1 both set the flag.
          enabledFlag = in.readInt32() != 0;
          this.enabled = enabledFlag ? true : false;
        } break;
        case 32: {
          this.priority = in.readInt32();
        } break;
        case 40: {
          boolean verifiedFlag;
          verifiedFlag = in.readInt32() != 0;
          this.verified = verifiedFlag ? true : false;
        } break;
        case 48: {
          boolean activeFlag;
          activeFlag = in.readInt32() != 0;
          this.active = activeFlag ? true : false;
        } break;
        case 58: {
          // As with every scalar field here, a later occurrence of the same tag overwrites the
          // earlier value rather than merging with it.
          this.label = in.readString();
        } break;
        case 64: {
          // Read as a raw 64-bit varint with no zigzag decoding, mirroring writeRawVarint64 in
          // writeTo.
          this.timestamp = in.readRawVarint64();
        } break;
        case 72: {
          boolean hiddenFlag;
          hiddenFlag = in.readInt32() != 0;
          this.hidden = hiddenFlag ? true : false;
        } break;
        case 80: {
          boolean lockedFlag;
          lockedFlag = in.readInt32() != 0;
          this.locked = lockedFlag ? true : false;
        } break;
        case 88: {
          boolean archivedFlag;
          archivedFlag = in.readInt32() != 0;
          this.archived = archivedFlag ? true : false;
        } break;
        default: {
          // Unknown tags are handed to the base class. If it does not store one, parsing stops and
          // the partly filled message is returned.
          if (!super.storeUnknownField(in, tag)) {
            return this;
          }
        }
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter out) 
      throws OutputWriter.BufferOverflowException {
    Integer countValue = this.count;
    if (countValue != null) {
      int countInt = countValue;
      out.writeRawVarint32(1 << 3);
      // Non-negative values use the 32-bit varint. Negative ones are widened to long and written
      // as a 10-byte 64-bit varint, as sized in computeSerializedSize.
      if (countInt >= 0) { out.writeRawVarint32(countInt); } else { out.writeRawVarint64((long) countInt); }
    }
    if (this.items != null && this.items.length > 0) {
      for (int index = 0; index < this.items.length; index += 1) {
        Item item = this.items[index];
        if (item != null) {
          // Each item is framed as tag 18, then its byte length, then its own fields, so the
          // length must be known before the body is written.
          out.writeRawVarint32((2 << 3) | 2);
          // A negative cachedSize means computeSerializedSize has not sized this item, so it is
          // sized here; otherwise the stored size is reused as is.
          if (item.cachedSize < 0) {
            item.cachedSize = item.computeSerializedSize();
          }
          out.writeRawVarint32(item.cachedSize);
          item.writeTo(out);
        }
      }
    }
    Boolean enabledValue = this.enabled;
    if (enabledValue != null) {
      boolean enabledFlag = enabledValue;
      out.writeRawVarint32(3 << 3);
      byte enabledByte = (byte) (enabledFlag ? 1 : 0);
      // The flag byte is put straight into the buffer, so this check throws
      // BufferOverflowException with the current position and limit when no room is left, before
      // anything is put.
      if (!out.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
      }
      out.buffer.put(enabledByte);
    }
    Integer priorityValue = this.priority;
    if (priorityValue != null) {
      int priorityInt = priorityValue;
      out.writeRawVarint32(4 << 3);
      if (priorityInt >= 0) { out.writeRawVarint32(priorityInt); } else { out.writeRawVarint64((long) priorityInt); }
    }
    Boolean verifiedValue = this.verified;
    if (verifiedValue != null) {
      boolean verifiedFlag = verifiedValue;
      out.writeRawVarint32(5 << 3);
      byte verifiedByte = (byte) (verifiedFlag ? 1 : 0);
      if (!out.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
      }
      out.buffer.put(verifiedByte);
    }
    Boolean activeValue = this.active;
    if (activeValue != null) {
      boolean activeFlag = activeValue;
      out.writeRawVarint32(6 << 3);
      byte activeByte = (byte) (activeFlag ? 1 : 0);
      if (!out.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
      }
      out.buffer.put(activeByte);
    }
    String labelValue = this.label;
    if (labelValue != null) {
      String labelText = labelValue;
      // Wire type 2 marks the label as length-delimited. writeString covers the length prefix and
      // the bytes counted in computeSerializedSize.
      out.writeRawVarint32((7 << 3) | 2);
      out.writeString(labelText);
    }
    Long timestampValue = this.timestamp;
    if (timestampValue != null) {
      long timestampLong = timestampValue;
      out.writeRawVarint32(8 << 3);
      out.writeRawVarint64(timestampLong);
    }
    Boolean hiddenValue = this.hidden;
    if (hiddenValue != null) {
      boolean hiddenFlag = hiddenValue;
      out.writeRawVarint32(9 << 3);
      byte hiddenByte = (byte) (hiddenFlag ? 1 : 0);
      if (!out.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
      }
      out.buffer.put(hiddenByte);
    }
    Boolean lockedValue = this.locked;
    if (lockedValue != null) {
      boolean lockedFlag = lockedValue;
      out.writeRawVarint32(10 << 3);
      byte lockedByte = (byte) (lockedFlag ? 1 : 0);
      if (!out.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
      }
      out.buffer.put(lockedByte);
    }
    Boolean archivedValue = this.archived;
    if (archivedValue != null) {
      boolean archivedFlag = archivedValue;
      out.writeRawVarint32(11 << 3);
      byte archivedByte = (byte) (archivedFlag ? 1 : 0);
      if (!out.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
      }
      out.buffer.put(archivedByte);
    }
    // The base class's output follows all declared fields.
    super.writeTo(out);
  }

  /**
   * Nested record held in the items list, with eight optional numeric and boolean fields encoded
   * the same way as the outer message's.
   */
  public static final class Item 
      extends ExtendableMessage<Item> {

    /**
     * Shared zero-length array handed out by getEmptyArray. It is volatile, so a thread that sees
     * it non-null also sees the finished array.
     */
    private static volatile Item[] emptyArray;

    /**
     * Creates the array lazily with a double check. The unlocked test skips the lock once the
     * array exists, and the second test under Internal2.LAZY_INIT_LOCK stops two threads that both
     * saw null from each creating one, so every caller gets the same instance.
     */
    public static Item[] getEmptyArray() {
      if (emptyArray == null) {
        synchronized (Internal2.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Item[0];
          }
        }
      }
      return emptyArray;
    }

    public Item() {
      this.unknownFieldData = null;
      cachedSize = -1;
    }

    private Integer type = null;
    private Long startTime = null;
    /**
     * Declared third but encoded as field 7 (tag 56), after code. Field numbers, not declaration
     * order, fix the order on the wire.
     */
    private Long endTime = null;
    private Integer level = null;
    private Integer mode = null;
    private Boolean valid = null;
    private Integer code = null;
    private Integer index = null;

    @Override
    protected final int computeSerializedSize() {
      int total = super.computeSerializedSize();
      Integer typeValue = this.type;
      if (typeValue != null) {
        int typeInt = typeValue;
        total += OutputWriter.computeRawVarint32Size(1 << 3);
        total += typeInt < 0 ? 10 : OutputWriter.computeRawVarint32Size(typeInt);
      }
      Long startTimeValue = this.startTime;
      if (startTimeValue != null) {
        long startTimeLong = startTimeValue;
        total += OutputWriter.computeRawVarint32Size(2 << 3);
        // startTime is field 2, a plain 64-bit varint, so negative values cost 10 bytes.
        total += OutputWriter.computeRawVarint64Size(startTimeLong);
      }
      Integer levelValue = this.level;
      if (levelValue != null) {
        int levelInt = levelValue;
        total += OutputWriter.computeRawVarint32Size(3 << 3);
        total += levelInt < 0 ? 10 : OutputWriter.computeRawVarint32Size(levelInt);
      }
      Integer modeValue = this.mode;
      if (modeValue != null) {
        int modeInt = modeValue;
        total += OutputWriter.computeRawVarint32Size(4 << 3);
        total += modeInt < 0 ? 10 : OutputWriter.computeRawVarint32Size(modeInt);
      }
      Boolean validValue = this.valid;
      if (validValue != null) {
        validValue.booleanValue();
        total += OutputWriter.computeRawVarint32Size(5 << 3);
        total += 1;
      }
      Integer codeValue = this.code;
      if (codeValue != null) {
        int codeInt = codeValue;
        total += OutputWriter.computeRawVarint32Size(6 << 3);
        total += codeInt < 0 ? 10 : OutputWriter.computeRawVarint32Size(codeInt);
      }
      Long endTimeValue = this.endTime;
      if (endTimeValue != null) {
        long endTimeLong = endTimeValue;
        total += OutputWriter.computeRawVarint32Size(7 << 3);
        // endTime is sized here as field 7, between code and index, in field-number order.
        total += OutputWriter.computeRawVarint64Size(endTimeLong);
      }
      Integer indexValue = this.index;
      if (indexValue != null) {
        int indexInt = indexValue;
        total += OutputWriter.computeRawVarint32Size(8 << 3);
        total += indexInt < 0 ? 10 : OutputWriter.computeRawVarint32Size(indexInt);
      }
      return total;
    }

    @Override
    public final Message2 mergeFrom(InputReader in) {
      while (true) {
        int tag = in.readTag();
        switch (tag) {
          case 0: {
            return this;
          } case 8: {
            int startPos = in.bufferPos - in.bufferStart;
            int value = in.readInt32();
            switch (value) {
              // type accepts 0 to 16. Anything else leaves type with its earlier value.
              case 0: case 1: case 2: case 3: case 4: case 5:
              case 6: case 7: case 8: case 9: case 10: case 11:
              case 12: case 13: case 14: case 15: case 16: {
                this.type = value;
              } break;
              default: {
                // Unrecognized enum value: rewind and keep it as an unknown field
                in.rewindToPositionAndTag(startPos, in.lastTag);
                storeUnknownField(in, tag);
              }
            }
          } break;
          case 16: {
            this.startTime = in.readRawVarint64();
          } break;
          case 24: {
            this.level = in.readInt32();
          } break;
          case 32: {
            // mode is limited to 0 to 4 and checked the same way as type, while level and code
            // take any int32.
            int startPos = in.bufferPos - in.bufferStart;
            int value = in.readInt32();
            switch (value) {
              case 0: case 1: case 2: case 3: case 4: {
                this.mode = value;
              } break;
              default: {
                // Unrecognized enum value: rewind and keep it as an unknown field
                in.rewindToPositionAndTag(startPos, in.lastTag);
                storeUnknownField(in, tag);
              }
            }
          } break;
          case 40: {
            boolean validFlag;
            validFlag = in.readInt32() != 0;
            this.valid = validFlag ? true : false;
          } break;
          case 48: {
            this.code = in.readInt32();
          } break;
          case 56: {
            this.endTime = in.readRawVarint64();
          } break;
          case 64: {
            this.index = in.readInt32();
          } break;
          default: {
            if (!super.storeUnknownField(in, tag)) {
              return this;
            }
          }
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter out) 
        throws OutputWriter.BufferOverflowException {
      Integer typeValue = this.type;
      if (typeValue != null) {
        int typeInt = typeValue;
        out.writeRawVarint32(1 << 3);
        if (typeInt >= 0) { out.writeRawVarint32(typeInt); } else { out.writeRawVarint64((long) typeInt); }
      }
      Long startTimeValue = this.startTime;
      if (startTimeValue != null) {
        long startTimeLong = startTimeValue;
        out.writeRawVarint32(2 << 3);
        out.writeRawVarint64(startTimeLong);
      }
      Integer levelValue = this.level;
      if (levelValue != null) {
        int levelInt = levelValue;
        out.writeRawVarint32(3 << 3);
        if (levelInt >= 0) { out.writeRawVarint32(levelInt); } else { out.writeRawVarint64((long) levelInt); }
      }
      Integer modeValue = this.mode;
      if (modeValue != null) {
        int modeInt = modeValue;
        out.writeRawVarint32(4 << 3);
        if (modeInt >= 0) { out.writeRawVarint32(modeInt); } else { out.writeRawVarint64((long) modeInt); }
      }
      Boolean validValue = this.valid;
      if (validValue != null) {
        boolean validFlag = validValue;
        out.writeRawVarint32(5 << 3);
        byte validByte = (byte) (validFlag ? 1 : 0);
        // Same direct buffer write as in the outer message: a full buffer throws before the byte
        // is put.
        if (!out.buffer.hasRemaining()) {
          throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
        }
        out.buffer.put(validByte);
      }
      Integer codeValue = this.code;
      if (codeValue != null) {
        int codeInt = codeValue;
        out.writeRawVarint32(6 << 3);
        if (codeInt >= 0) { out.writeRawVarint32(codeInt); } else { out.writeRawVarint64((long) codeInt); }
      }
      Long endTimeValue = this.endTime;
      if (endTimeValue != null) {
        long endTimeLong = endTimeValue;
        out.writeRawVarint32(7 << 3);
        out.writeRawVarint64(endTimeLong);
      }
      Integer indexValue = this.index;
      if (indexValue != null) {
        int indexInt = indexValue;
        out.writeRawVarint32(8 << 3);
        if (indexInt >= 0) { out.writeRawVarint32(indexInt); } else { out.writeRawVarint64((long) indexInt); }
      }
      super.writeTo(out);
    }
  }

}
