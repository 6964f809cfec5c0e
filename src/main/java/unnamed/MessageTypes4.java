/*
 * Maps a group of records to and from a protobuf-style binary wire format, where each field is a
 * varint tag made of field number << 3 | wire type, followed by its payload. Every record keeps
 * its fields as boxed values that stay null while absent, and has three methods that must agree
 * field by field: mergeFrom reads tags into fields, writeTo emits present fields in field-number
 * order and then hands off to super.writeTo, and computeSerializedSize adds up exactly the bytes
 * writeTo would produce. RootMessage nests most of the other records, so parsing, sizing and
 * writing recurse through the same three methods of each child.
 */
package unnamed;

/**
 * Member classes of an interface are implicitly public and static, so each record can be created
 * with a plain new and needs no enclosing instance, as RootMessage.mergeFrom does for its
 * children.
 */
public interface MessageTypes4 {
  /**
   * Fields 1, 2 and 5 are strings, field 3 is an enum limited to 0, 1 and 2, and field 4 is an
   * int64 varint.
   */
  public final class TextRecord extends ExtendableMessage<TextRecord> {
    /**
     * Null means the field is absent: all three methods test each field for null first, and an
     * absent field adds no size and writes no bytes.
     */
    private String title = null;
    private String author = null;
    private Integer count = null;
    private Long size = null;
    private String note = null;

    /**
     * Starts with no retained unknown field data and a cachedSize of -1; sizing code in a parent
     * record later overwrites cachedSize on this object when it is nested.
     */
    public TextRecord() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      // The total starts from the base class's own count and then adds tag plus payload for each
      // present field, in the same order writeTo uses.
      int messageSize = super.computeSerializedSize();
      if (this.title != null) {
        // This is the byte length of the encoded string, which can be larger than length() for
        // text outside ASCII.
        int length = OutputWriter.encodedLength(this.title);
        // The size is taken for 8 (field 1 << 3) rather than the full tag 10; the low three bits
        // never change a varint's length, so both are 1 byte. For "abc": 1 tag + 1 length byte + 3
        // = 5.
        messageSize += OutputWriter.computeRawVarint32Size(8) + length + OutputWriter.computeRawVarint32Size(length);
      }
      if (this.author != null) {
        int length = OutputWriter.encodedLength(this.author);
        messageSize += OutputWriter.computeRawVarint32Size(16) + length + OutputWriter.computeRawVarint32Size(length);
      }
      if (this.count != null) {
        // Example: count 2 adds 1 tag + 1 value = 2 bytes, while count -1 adds 1 + 10 = 11 bytes.
        int count = this.count;
        int tagSize = OutputWriter.computeRawVarint32Size(24);
        // negative values are written as ten-byte varints
        int valueSize = count >= 0 ? OutputWriter.computeRawVarint32Size(count) : 10;
        messageSize += valueSize + tagSize;
      }
      if (this.size != null) {
        long size = this.size;
        // Unlike int32, an int64 is sized as its 64-bit varint directly; 300 takes 2 bytes, so the
        // field adds 3, and any negative long takes 10.
        messageSize += OutputWriter.computeRawVarint32Size(32) + OutputWriter.computeRawVarint64Size(size);
      }
      if (this.note != null) {
        int length = OutputWriter.encodedLength(this.note);
        messageSize += OutputWriter.computeRawVarint32Size(40) + length + OutputWriter.computeRawVarint32Size(length);
      }
      return messageSize;
    }

    @Override
    public final Message2 mergeFrom(InputReader reader) {
      while (true) {
        int tag = reader.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is field 1 with wire type 2, a length-prefixed string.
          case 10:
            this.title = reader.readString();
            continue;
          case 18:
            this.author = reader.readString();
            continue;
          // Tag 24 is field 3 as a varint; the offset of the value is saved relative to
          // bufferStart before reading it, so the reader can be moved back onto it.
          case 24: {
            int position = reader.bufferPos - reader.bufferStart;
            int value = reader.readRawVarint32();
            switch (value) {
              case 0:
              case 1:
              case 2:
                this.count = value;
                continue;
              default:
                // unknown enum values are kept as unknown fields
                reader.rewindToPositionAndTag(position, reader.lastTag);
                // After the rewind, storeUnknownField reads the same varint again as the body of
                // this tag, so a value such as 7 is kept as unknown data and count keeps whatever
                // it held before.
                this.storeUnknownField(reader, tag);
                continue;
            }
          }
          case 32:
            // Tag 32 is field 4, read as a full 64-bit varint and boxed.
            this.size = Long.valueOf(reader.readRawVarint64());
            continue;
          case 42:
            this.note = reader.readString();
            continue;
          default:
            // Any tag not listed here, including ones for fields this record does not declare,
            // goes to storeUnknownField; when it returns false, parsing ends and the record is
            // returned as it stands.
            if (!this.storeUnknownField(reader, tag)) {
              return this;
            }
            continue;
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {
      if (this.title != null) {
        writer.writeString(1, this.title);
      }
      if (this.author != null) {
        writer.writeString(2, this.author);
      }
      if (this.count != null) {
        int count = this.count;
        // The raw tag 24 is written by hand. A non-negative value goes out as a 32-bit varint, and
        // a negative one is sign-extended to long, so it takes the ten bytes computeSerializedSize
        // counts.
        writer.writeRawVarint32(24);
        if (count >= 0) {
          writer.writeRawVarint32(count);
        } else {
          writer.writeRawVarint64((long) count);
        }
      }
      if (this.size != null) {
        long size = this.size;
        writer.writeRawVarint32(32);
        writer.writeRawVarint64(size);
      }
      if (this.note != null) {
        writer.writeString(5, this.note);
      }
      // The base class's data is written after every declared field.
      super.writeTo(writer);
    }
  }

  /**
   * Field 1 is a bool, 2 an opaque nested message, 3 and 4 strings, 5 an enum limited to 0 through
   * 4, and 6 a fixed64.
   */
  public final class FlaggedRecord extends ExtendableMessage<FlaggedRecord> {
    private Boolean enabled = null;
    // The message of this field is lost; its fields are kept as unknown ones.
    private EmptyMessage detail = null;
    private String label = null;
    private String description = null;
    private Integer level = null;
    private Long timestamp = null;

    public FlaggedRecord() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int messageSize = super.computeSerializedSize();
      if (this.enabled != null) {
        this.enabled.booleanValue();
        // A bool payload is always one byte, so only the tag's size needs computing.
        messageSize += 1 + OutputWriter.computeRawVarint32Size(8);
      }
      if (this.detail != null) {
        // A nested message costs its tag, a varint length prefix and its body; the body size is
        // also stored in the child's cachedSize during this pass.
        Message2 detail = this.detail;
        int tagSize = OutputWriter.computeRawVarint32Size(16);
        int detailSize = detail.computeSerializedSize();
        detail.cachedSize = detailSize;
        // Example: a detail whose body is 3 bytes adds 1 tag + 1 length byte + 3 = 5.
        messageSize += tagSize + (detailSize + OutputWriter.computeRawVarint32Size(detailSize));
      }
      if (this.label != null) {
        int length = OutputWriter.encodedLength(this.label);
        messageSize += OutputWriter.computeRawVarint32Size(24) + length + OutputWriter.computeRawVarint32Size(length);
      }
      if (this.description != null) {
        int length = OutputWriter.encodedLength(this.description);
        messageSize += OutputWriter.computeRawVarint32Size(32) + length + OutputWriter.computeRawVarint32Size(length);
      }
      if (this.level != null) {
        int level = this.level;
        int tagSize = OutputWriter.computeRawVarint32Size(40);
        int valueSize = level >= 0 ? OutputWriter.computeRawVarint32Size(level) : 10;
        messageSize += valueSize + tagSize;
      }
      if (this.timestamp != null) {
        this.timestamp.longValue();
        // A fixed64 is always eight bytes whatever its value, so only the tag is sized; with a
        // 1-byte tag the field adds 9.
        messageSize += 8 + OutputWriter.computeRawVarint32Size(48);
      }
      return messageSize;
    }

    @Override
    public final Message2 mergeFrom(InputReader reader) {
      while (true) {
        int tag = reader.readTag();
        switch (tag) {
          case 0:
            return this;
          // Any non-zero varint is taken as true and only 0 as false, so 1 and 5 both read as
          // true.
          case 8: {
            boolean enabled;
            if (reader.readRawVarint32() != 0) {
              enabled = true;
            } else {
              enabled = false;
            }
            this.enabled = Boolean.valueOf(enabled);
            continue;
          }
          case 18:
            // An existing detail is merged into rather than replaced, so two occurrences of field
            // 2 combine their contents in the same object.
            if (this.detail == null) {
              this.detail = new EmptyMessage();
            }
            reader.readMessage(this.detail);
            continue;
          case 26:
            this.label = reader.readString();
            continue;
          case 34:
            this.description = reader.readString();
            continue;
          // Tag 40 is field 5, an enum; only 0 through 4 are stored, and any other number goes to
          // unknown data through the same rewind used in TextRecord.
          case 40: {
            int position = reader.bufferPos - reader.bufferStart;
            int value = reader.readRawVarint32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
                this.level = value;
                continue;
              default:
                // unknown enum values are kept as unknown fields
                reader.rewindToPositionAndTag(position, reader.lastTag);
                this.storeUnknownField(reader, tag);
                continue;
            }
          }
          case 49:
            // Tag 49 is field 6 with wire type 1: eight little-endian bytes read as a signed long.
            this.timestamp = Long.valueOf(reader.readRawLittleEndian64());
            continue;
          default:
            if (!this.storeUnknownField(reader, tag)) {
              return this;
            }
            continue;
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {
      if (this.enabled != null) {
        writer.writeBool(1, this.enabled.booleanValue());
      }
      if (this.detail != null) {
        writer.writeMessage(2, this.detail);
      }
      if (this.label != null) {
        writer.writeString(3, this.label);
      }
      if (this.description != null) {
        writer.writeString(4, this.description);
      }
      if (this.level != null) {
        int level = this.level;
        // Same tag-then-value pattern as the varint fields of TextRecord, so a negative level also
        // costs ten bytes.
        writer.writeRawVarint32(40);
        if (level >= 0) {
          writer.writeRawVarint32(level);
        } else {
          writer.writeRawVarint64((long) level);
        }
      }
      if (this.timestamp != null) {
        long timestamp = this.timestamp;
        // Because wire type 1 in tag 49 means fixed64, the value goes out as eight raw bytes and
        // never as a varint.
        writer.writeRawVarint32(49);
        writer.writeRawLittleEndian64(timestamp);
      }
      super.writeTo(writer);
    }
  }

  /**
   * Field 1 is a float sent as fixed32, and fields 2 and 3 are int32 varints; there is no enum
   * range check here, so any int is accepted.
   */
  public final class FloatRecord extends ExtendableMessage<FloatRecord> {
    private Float ratio = null;
    private Integer width = null;
    private Integer height = null;

    public FloatRecord() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      // valueSize starts at the ten bytes of a negative int32 and is shared: width copies it for
      // negatives, and height overwrites it only when non-negative, so a negative height falls
      // back to 10. A field added after height could not assume valueSize is still 10.
      int valueSize = 10;
      int messageSize = super.computeSerializedSize();
      if (this.ratio != null) {
        this.ratio.floatValue();
        // A float is four fixed bytes, so the field adds 4 + 1 = 5.
        messageSize += 4 + OutputWriter.computeRawVarint32Size(8);
      }
      if (this.width != null) {
        int width = this.width;
        int tagSize = OutputWriter.computeRawVarint32Size(16);
        int widthSize;
        if (width >= 0) {
          widthSize = OutputWriter.computeRawVarint32Size(width);
        } else {
          widthSize = valueSize;
        }
        messageSize += widthSize + tagSize;
      }
      if (this.height != null) {
        int height = this.height;
        int tagSize = OutputWriter.computeRawVarint32Size(24);
        if (height >= 0) {
          valueSize = OutputWriter.computeRawVarint32Size(height);
        }
        messageSize += tagSize + valueSize;
      }
      return messageSize;
    }

    @Override
    public final Message2 mergeFrom(InputReader reader) throws ParseException2 {
      while (true) {
        int tag = reader.readTag();
        switch (tag) {
          case 0:
            return this;
          case 13:
            // Tag 13 is field 1 with wire type 5; the four little-endian bytes are the float's
            // IEEE 754 bit pattern and are turned back into a float unchanged.
            this.ratio = Float.valueOf(Float.intBitsToFloat(reader.readRawLittleEndian32()));
            continue;
          case 16:
            // A negative width written as a ten-byte varint is read back here through the 32-bit
            // varint reader.
            this.width = Integer.valueOf(reader.readRawVarint32());
            continue;
          case 24:
            this.height = Integer.valueOf(reader.readRawVarint32());
            continue;
          default:
            if (!this.storeUnknownField(reader, tag)) {
              return this;
            }
            continue;
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {
      if (this.ratio != null) {
        // writeFloat is given the field number, so the tag 13 is formed by the writer instead of
        // being written by hand.
        writer.writeFloat(1, this.ratio.floatValue());
      }
      if (this.width != null) {
        int width = this.width;
        writer.writeRawVarint32(16);
        if (width >= 0) {
          writer.writeRawVarint32(width);
        } else {
          writer.writeRawVarint64((long) width);
        }
      }
      if (this.height != null) {
        int height = this.height;
        writer.writeRawVarint32(24);
        if (height >= 0) {
          writer.writeRawVarint32(height);
        } else {
          writer.writeRawVarint64((long) height);
        }
      }
      super.writeTo(writer);
    }
  }

  /**
   * Three int32 varint fields, 1 to 3; GroupRecord holds these as its repeated field 5.
   */
  public final class CountRecord extends ExtendableMessage<CountRecord> {
    /**
     * One zero-length array shared by all callers; volatile so that an array set inside the lock
     * is seen by threads that read the field without taking the lock.
     */
    private static volatile CountRecord[] cachedEmptyArray;
    private Integer minCount = null;
    private Integer maxCount = null;
    private Integer total = null;

    public CountRecord() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    /**
     * Double-checked lazy creation: the outer test skips the lock once the array exists, and the
     * inner test keeps two threads that both passed the outer test from each making an array. The
     * lock object is the same one EntryRecord.emptyArray uses.
     */
    public static CountRecord[] emptyArray() {
      if (cachedEmptyArray == null) {
        synchronized (Internal2.LAZY_INIT_LOCK) {
          if (cachedEmptyArray == null) {
            cachedEmptyArray = new CountRecord[0];
          }
        }
      }
      return cachedEmptyArray;
    }

    @Override
    protected final int computeSerializedSize() {
      // Same shared valueSize scheme as FloatRecord: minCount and maxCount copy the 10 for
      // negatives, and total relies on it being unchanged when total is negative.
      int valueSize = 10;
      int messageSize = super.computeSerializedSize();
      if (this.minCount != null) {
        int minCount = this.minCount;
        int tagSize = OutputWriter.computeRawVarint32Size(8);
        int minCountSize;
        if (minCount >= 0) {
          minCountSize = OutputWriter.computeRawVarint32Size(minCount);
        } else {
          minCountSize = valueSize;
        }
        messageSize += minCountSize + tagSize;
      }
      if (this.maxCount != null) {
        int maxCount = this.maxCount;
        int tagSize = OutputWriter.computeRawVarint32Size(16);
        int maxCountSize;
        if (maxCount >= 0) {
          maxCountSize = OutputWriter.computeRawVarint32Size(maxCount);
        } else {
          maxCountSize = valueSize;
        }
        messageSize += maxCountSize + tagSize;
      }
      if (this.total != null) {
        int total = this.total;
        int tagSize = OutputWriter.computeRawVarint32Size(24);
        if (total >= 0) {
          // Example: total 150 needs 2 bytes, so with its 1-byte tag the field adds 3.
          valueSize = OutputWriter.computeRawVarint32Size(total);
        }
        messageSize += valueSize + tagSize;
      }
      return messageSize;
    }

    @Override
    public final Message2 mergeFrom(InputReader reader) {
      while (true) {
        int tag = reader.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            // Each int32 field accepts any value; a repeated tag simply overwrites the earlier
            // value.
            this.minCount = Integer.valueOf(reader.readRawVarint32());
            continue;
          case 16:
            this.maxCount = Integer.valueOf(reader.readRawVarint32());
            continue;
          case 24:
            this.total = Integer.valueOf(reader.readRawVarint32());
            continue;
          default:
            if (!this.storeUnknownField(reader, tag)) {
              return this;
            }
            continue;
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {
      if (this.minCount != null) {
        int minCount = this.minCount;
        writer.writeRawVarint32(8);
        if (minCount >= 0) {
          writer.writeRawVarint32(minCount);
        } else {
          writer.writeRawVarint64((long) minCount);
        }
      }
      if (this.maxCount != null) {
        int maxCount = this.maxCount;
        writer.writeRawVarint32(16);
        if (maxCount >= 0) {
          writer.writeRawVarint32(maxCount);
        } else {
          writer.writeRawVarint64((long) maxCount);
        }
      }
      if (this.total != null) {
        int total = this.total;
        writer.writeRawVarint32(24);
        if (total >= 0) {
          writer.writeRawVarint32(total);
        } else {
          writer.writeRawVarint64((long) total);
        }
      }
      super.writeTo(writer);
    }
  }

  /**
   * Fields 1 to 4 are int32 varints and field 5 is a repeated CountRecord stored as an array.
   */
  public final class GroupRecord extends ExtendableMessage<GroupRecord> {
    private Integer primary = null;
    private Integer secondary = null;
    private Integer tertiary = null;
    private Integer quaternary = null;
    /**
     * Starts as the shared empty array rather than null; merging builds a new array and never
     * writes into this one.
     */
    private CountRecord[] items = CountRecord.emptyArray();

    public GroupRecord() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      // valueSize is shared as in FloatRecord: the first three fields copy it for negatives, and
      // quaternary, the last int, uses the leftover 10 when negative.
      int valueSize = 10;
      int messageSize = super.computeSerializedSize();
      if (this.primary != null) {
        int primary = this.primary;
        int tagSize = OutputWriter.computeRawVarint32Size(8);
        int primarySize;
        if (primary >= 0) {
          primarySize = OutputWriter.computeRawVarint32Size(primary);
        } else {
          primarySize = valueSize;
        }
        messageSize += primarySize + tagSize;
      }
      if (this.secondary != null) {
        int secondary = this.secondary;
        int tagSize = OutputWriter.computeRawVarint32Size(16);
        int secondarySize;
        if (secondary >= 0) {
          secondarySize = OutputWriter.computeRawVarint32Size(secondary);
        } else {
          secondarySize = valueSize;
        }
        messageSize += secondarySize + tagSize;
      }
      if (this.tertiary != null) {
        int tertiary = this.tertiary;
        int tagSize = OutputWriter.computeRawVarint32Size(24);
        int tertiarySize;
        if (tertiary >= 0) {
          tertiarySize = OutputWriter.computeRawVarint32Size(tertiary);
        } else {
          tertiarySize = valueSize;
        }
        messageSize += tertiarySize + tagSize;
      }
      if (this.quaternary != null) {
        int quaternary = this.quaternary;
        int tagSize = OutputWriter.computeRawVarint32Size(32);
        if (quaternary >= 0) {
          valueSize = OutputWriter.computeRawVarint32Size(quaternary);
        }
        messageSize += valueSize + tagSize;
      }
      // Null elements in the array are skipped, as writeTo skips them, so they add nothing and are
      // not written.
      if (this.items != null && this.items.length > 0) {
        for (int index = 0; index < this.items.length; index++) {
          Message2 item = this.items[index];
          if (item != null) {
            int tagSize = OutputWriter.computeRawVarint32Size(40);
            int itemSize = item.computeSerializedSize();
            item.cachedSize = itemSize;
            // Each element is its own field 5 entry: tag + length prefix + body. An item holding
            // only minCount 1 has a 2-byte body, so it adds 1 + 1 + 2 = 4.
            messageSize += tagSize + (itemSize + OutputWriter.computeRawVarint32Size(itemSize));
          }
        }
      }
      return messageSize;
    }

    @Override
    public final Message2 mergeFrom(InputReader reader) {
      while (true) {
        int tag = reader.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            this.primary = Integer.valueOf(reader.readRawVarint32());
            continue;
          case 16:
            this.secondary = Integer.valueOf(reader.readRawVarint32());
            continue;
          case 24:
            this.tertiary = Integer.valueOf(reader.readRawVarint32());
            continue;
          case 32:
            this.quaternary = Integer.valueOf(reader.readRawVarint32());
            continue;
          case 42: {
            // appends the run of repeated entries to the existing ones
            int count = FieldUtil.getRepeatedFieldArrayLength(reader, 42);
            // index begins at the current number of items, 0 when the array is null, so earlier
            // items stay in front. Example: 2 existing items and a count of 3 give a 5-slot array,
            // with new reads into slots 2, 3 and 4.
            int index;
            if (this.items == null) {
              index = 0;
            } else {
              index = this.items.length;
            }
            CountRecord[] merged = new CountRecord[count + index];
            if (index != 0) {
              System.arraycopy(this.items, 0, merged, 0, index);
            }
            // After every entry but the last, readTag consumes the tag of the next entry in the
            // run; the last entry is read without it, so the outer loop's readTag sees whatever
            // follows the run.
            for (; index < merged.length - 1; index++) {
              merged[index] = new CountRecord();
              reader.readMessage(merged[index]);
              reader.readTag();
            }
            merged[index] = new CountRecord();
            reader.readMessage(merged[index]);
            // The array is swapped in only after all reads return, so a read that throws leaves
            // the previous items in place.
            this.items = merged;
            continue;
          }
          default:
            if (!this.storeUnknownField(reader, tag)) {
              return this;
            }
            continue;
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {
      if (this.primary != null) {
        int primary = this.primary;
        writer.writeRawVarint32(8);
        if (primary >= 0) {
          writer.writeRawVarint32(primary);
        } else {
          writer.writeRawVarint64((long) primary);
        }
      }
      if (this.secondary != null) {
        int secondary = this.secondary;
        writer.writeRawVarint32(16);
        if (secondary >= 0) {
          writer.writeRawVarint32(secondary);
        } else {
          writer.writeRawVarint64((long) secondary);
        }
      }
      if (this.tertiary != null) {
        int tertiary = this.tertiary;
        writer.writeRawVarint32(24);
        if (tertiary >= 0) {
          writer.writeRawVarint32(tertiary);
        } else {
          writer.writeRawVarint64((long) tertiary);
        }
      }
      if (this.quaternary != null) {
        int quaternary = this.quaternary;
        writer.writeRawVarint32(32);
        if (quaternary >= 0) {
          writer.writeRawVarint32(quaternary);
        } else {
          writer.writeRawVarint64((long) quaternary);
        }
      }
      if (this.items != null && this.items.length > 0) {
        for (int index = 0; index < this.items.length; index++) {
          CountRecord item = this.items[index];
          if (item != null) {
            // Items are written in array order, each as a separate field 5 message.
            writer.writeMessage(5, item);
          }
        }
      }
      super.writeTo(writer);
    }
  }

  /**
   * One enum field, number 1, limited to 0, 1 and 2.
   */
  public final class EnumRecord extends ExtendableMessage<EnumRecord> {
    private Integer mode = null;

    public EnumRecord() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int baseSize = super.computeSerializedSize();
      int messageSize;
      // When mode is absent, the size is only the base class's count.
      if (this.mode != null) {
        int mode = this.mode;
        int tagSize = OutputWriter.computeRawVarint32Size(8);
        // Example: mode 2 adds 1 tag + 1 value = 2, and a negative mode adds 1 + 10 = 11.
        int modeSize = mode >= 0 ? OutputWriter.computeRawVarint32Size(mode) : 10;
        messageSize = baseSize + (modeSize + tagSize);
      } else {
        messageSize = baseSize;
      }
      return messageSize;
    }

    @Override
    public final Message2 mergeFrom(InputReader reader) {
      while (true) {
        int tag = reader.readTag();
        switch (tag) {
          case 0:
            return this;
          // Values outside 0 to 2 are rewound and kept as unknown data, and mode keeps its earlier
          // value.
          case 8: {
            int position = reader.bufferPos - reader.bufferStart;
            int value = reader.readRawVarint32();
            switch (value) {
              case 0:
              case 1:
              case 2:
                this.mode = value;
                continue;
              default:
                // unknown enum values are kept as unknown fields
                reader.rewindToPositionAndTag(position, reader.lastTag);
                this.storeUnknownField(reader, tag);
                continue;
            }
          }
          default:
            if (!this.storeUnknownField(reader, tag)) {
              return this;
            }
            continue;
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {
      if (this.mode != null) {
        int mode = this.mode;
        writer.writeRawVarint32(8);
        if (mode >= 0) {
          writer.writeRawVarint32(mode);
        } else {
          writer.writeRawVarint64((long) mode);
        }
      }
      super.writeTo(writer);
    }
  }

  /**
   * A single repeated field, number 1, each entry an EntryRecord.
   */
  public final class RecordSet extends ExtendableMessage<RecordSet> {
    /**
     * Starts at EntryRecord's shared empty array, so an unmerged set computes a size of only the
     * base count and writes no entries.
     */
    private EntryRecord[] entries = EntryRecord.emptyArray();

    public RecordSet() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int messageSize = super.computeSerializedSize();
      if (this.entries != null && this.entries.length > 0) {
        for (int index = 0; index < this.entries.length; index++) {
          Message2 entry = this.entries[index];
          if (entry != null) {
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int entrySize = entry.computeSerializedSize();
            entry.cachedSize = entrySize;
            // An entry holding only the key "k" has a 3-byte body, so it adds 1 tag + 1 length
            // byte + 3 = 5.
            messageSize += tagSize + (entrySize + OutputWriter.computeRawVarint32Size(entrySize));
          }
        }
      }
      return messageSize;
    }

    @Override
    public final Message2 mergeFrom(InputReader reader) {
      while (true) {
        int tag = reader.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // appends the run of repeated entries to the existing ones
            int count = FieldUtil.getRepeatedFieldArrayLength(reader, 10);
            // Same append scheme as GroupRecord: old entries are copied to the front and new ones
            // are read into the slots after them.
            int index;
            if (this.entries == null) {
              index = 0;
            } else {
              index = this.entries.length;
            }
            EntryRecord[] merged = new EntryRecord[count + index];
            if (index != 0) {
              System.arraycopy(this.entries, 0, merged, 0, index);
            }
            // readTag between entries consumes the next tag 10 of the run; the final entry leaves
            // the following tag to the outer loop.
            for (; index < merged.length - 1; index++) {
              merged[index] = new EntryRecord();
              reader.readMessage(merged[index]);
              reader.readTag();
            }
            merged[index] = new EntryRecord();
            reader.readMessage(merged[index]);
            this.entries = merged;
            continue;
          }
          default:
            if (!this.storeUnknownField(reader, tag)) {
              return this;
            }
            continue;
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {
      if (this.entries != null && this.entries.length > 0) {
        for (int index = 0; index < this.entries.length; index++) {
          EntryRecord entry = this.entries[index];
          if (entry != null) {
            // Each non-null entry is written in array order as its own field 1 message.
            writer.writeMessage(1, entry);
          }
        }
      }
      super.writeTo(writer);
    }
  }

  /**
   * Field 1 is a string key, 2 and 3 are int32 varints, and 4 is a string.
   */
  public final class EntryRecord extends ExtendableMessage<EntryRecord> {
    /**
     * Same lazily created shared empty array as CountRecord, under the same lock.
     */
    private static volatile EntryRecord[] cachedEmptyArray;
    private String key = null;
    private Integer flags = null;
    private Integer version = null;
    private String path = null;

    public EntryRecord() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    public static EntryRecord[] emptyArray() {
      if (cachedEmptyArray == null) {
        synchronized (Internal2.LAZY_INIT_LOCK) {
          if (cachedEmptyArray == null) {
            cachedEmptyArray = new EntryRecord[0];
          }
        }
      }
      return cachedEmptyArray;
    }

    @Override
    protected final int computeSerializedSize() {
      // valueSize is shared: flags copies the 10 for negatives, and version, the last int, uses it
      // unchanged when negative.
      int valueSize = 10;
      int messageSize = super.computeSerializedSize();
      if (this.key != null) {
        int length = OutputWriter.encodedLength(this.key);
        // Example: key "ab" adds 1 + 1 + 2 = 4 bytes.
        messageSize += OutputWriter.computeRawVarint32Size(8) + length + OutputWriter.computeRawVarint32Size(length);
      }
      if (this.flags != null) {
        int flags = this.flags;
        int tagSize = OutputWriter.computeRawVarint32Size(16);
        int flagsSize;
        if (flags >= 0) {
          flagsSize = OutputWriter.computeRawVarint32Size(flags);
        } else {
          flagsSize = valueSize;
        }
        messageSize += flagsSize + tagSize;
      }
      if (this.version != null) {
        int version = this.version;
        int tagSize = OutputWriter.computeRawVarint32Size(24);
        if (version >= 0) {
          valueSize = OutputWriter.computeRawVarint32Size(version);
        }
        messageSize += tagSize + valueSize;
      }
      if (this.path != null) {
        int length = OutputWriter.encodedLength(this.path);
        messageSize += OutputWriter.computeRawVarint32Size(32) + length + OutputWriter.computeRawVarint32Size(length);
      }
      return messageSize;
    }

    @Override
    public final Message2 mergeFrom(InputReader reader) {
      while (true) {
        int tag = reader.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            this.key = reader.readString();
            continue;
          case 16:
            this.flags = Integer.valueOf(reader.readRawVarint32());
            continue;
          case 24:
            this.version = Integer.valueOf(reader.readRawVarint32());
            continue;
          case 34:
            // Tag 34 is field 4 with wire type 2.
            this.path = reader.readString();
            continue;
          default:
            if (!this.storeUnknownField(reader, tag)) {
              return this;
            }
            continue;
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {
      if (this.key != null) {
        writer.writeString(1, this.key);
      }
      if (this.flags != null) {
        int flags = this.flags;
        writer.writeRawVarint32(16);
        if (flags >= 0) {
          writer.writeRawVarint32(flags);
        } else {
          writer.writeRawVarint64((long) flags);
        }
      }
      if (this.version != null) {
        int version = this.version;
        writer.writeRawVarint32(24);
        if (version >= 0) {
          writer.writeRawVarint32(version);
        } else {
          writer.writeRawVarint64((long) version);
        }
      }
      if (this.path != null) {
        writer.writeString(4, this.path);
      }
      super.writeTo(writer);
    }
  }

  /**
   * Fields 1 to 8 are int64 varints and field 9 is a string.
   */
  public final class LongRecord extends ExtendableMessage<LongRecord> {
    private Long startTime = null;
    private Long endTime = null;
    private Long createdAt = null;
    private Long updatedAt = null;
    private Long expiresAt = null;
    private Long lastSeen = null;
    private Long firstSeen = null;
    private Long lastModified = null;
    /**
     * This field is a string, while in mergeFrom the local int tag is the wire tag, so the string
     * is always reached through this.tag there.
     */
    private String tag = null;

    public LongRecord() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int messageSize = super.computeSerializedSize();
      if (this.startTime != null) {
        long startTime = this.startTime;
        // Each int64 is sized as a 64-bit varint: 0 takes 1 byte, 300 takes 2, and any negative
        // value 10, plus a 1-byte tag.
        messageSize += OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint64Size(startTime);
      }
      if (this.endTime != null) {
        long endTime = this.endTime;
        messageSize += OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint64Size(endTime);
      }
      if (this.createdAt != null) {
        long createdAt = this.createdAt;
        messageSize += OutputWriter.computeRawVarint32Size(24) + OutputWriter.computeRawVarint64Size(createdAt);
      }
      if (this.updatedAt != null) {
        long updatedAt = this.updatedAt;
        messageSize += OutputWriter.computeRawVarint32Size(32) + OutputWriter.computeRawVarint64Size(updatedAt);
      }
      if (this.expiresAt != null) {
        long expiresAt = this.expiresAt;
        messageSize += OutputWriter.computeRawVarint32Size(40) + OutputWriter.computeRawVarint64Size(expiresAt);
      }
      if (this.lastSeen != null) {
        long lastSeen = this.lastSeen;
        messageSize += OutputWriter.computeRawVarint32Size(48) + OutputWriter.computeRawVarint64Size(lastSeen);
      }
      if (this.firstSeen != null) {
        long firstSeen = this.firstSeen;
        messageSize += OutputWriter.computeRawVarint32Size(56) + OutputWriter.computeRawVarint64Size(firstSeen);
      }
      if (this.lastModified != null) {
        long lastModified = this.lastModified;
        messageSize += OutputWriter.computeRawVarint32Size(64) + OutputWriter.computeRawVarint64Size(lastModified);
      }
      if (this.tag != null) {
        int length = OutputWriter.encodedLength(this.tag);
        // Field 9: 9 << 3 = 72 is still a one-byte varint, so the tag costs 1 byte.
        messageSize += OutputWriter.computeRawVarint32Size(72) + length + OutputWriter.computeRawVarint32Size(length);
      }
      return messageSize;
    }

    @Override
    public final Message2 mergeFrom(InputReader reader) {
      while (true) {
        // The local tag holds the wire tag; case 74 assigns the string field through this.tag so
        // the two never clash.
        int tag = reader.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            this.startTime = Long.valueOf(reader.readRawVarint64());
            continue;
          case 16:
            this.endTime = Long.valueOf(reader.readRawVarint64());
            continue;
          case 24:
            this.createdAt = Long.valueOf(reader.readRawVarint64());
            continue;
          case 32:
            this.updatedAt = Long.valueOf(reader.readRawVarint64());
            continue;
          case 40:
            this.expiresAt = Long.valueOf(reader.readRawVarint64());
            continue;
          case 48:
            this.lastSeen = Long.valueOf(reader.readRawVarint64());
            continue;
          case 56:
            this.firstSeen = Long.valueOf(reader.readRawVarint64());
            continue;
          case 64:
            this.lastModified = Long.valueOf(reader.readRawVarint64());
            continue;
          case 74:
            // Tag 74 is field 9 with wire type 2.
            this.tag = reader.readString();
            continue;
          default:
            if (!this.storeUnknownField(reader, tag)) {
              return this;
            }
            continue;
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {
      if (this.startTime != null) {
        long startTime = this.startTime;
        writer.writeRawVarint32(8);
        // int64 values are written straight as 64-bit varints, so no sign branch is needed as for
        // the int32 fields.
        writer.writeRawVarint64(startTime);
      }
      if (this.endTime != null) {
        long endTime = this.endTime;
        writer.writeRawVarint32(16);
        writer.writeRawVarint64(endTime);
      }
      if (this.createdAt != null) {
        long createdAt = this.createdAt;
        writer.writeRawVarint32(24);
        writer.writeRawVarint64(createdAt);
      }
      if (this.updatedAt != null) {
        long updatedAt = this.updatedAt;
        writer.writeRawVarint32(32);
        writer.writeRawVarint64(updatedAt);
      }
      if (this.expiresAt != null) {
        long expiresAt = this.expiresAt;
        writer.writeRawVarint32(40);
        writer.writeRawVarint64(expiresAt);
      }
      if (this.lastSeen != null) {
        long lastSeen = this.lastSeen;
        writer.writeRawVarint32(48);
        writer.writeRawVarint64(lastSeen);
      }
      if (this.firstSeen != null) {
        long firstSeen = this.firstSeen;
        writer.writeRawVarint32(56);
        writer.writeRawVarint64(firstSeen);
      }
      if (this.lastModified != null) {
        long lastModified = this.lastModified;
        writer.writeRawVarint32(64);
        writer.writeRawVarint64(lastModified);
      }
      if (this.tag != null) {
        writer.writeString(9, this.tag);
      }
      super.writeTo(writer);
    }
  }

  /**
   * Field 1 is an enum limited to 0 through 3, field 2 an int32 and field 3 a nested InnerRecord.
   */
  public final class NestedRecord extends ExtendableMessage<NestedRecord> {
    private Integer kind = null;
    private Integer revision = null;
    private InnerRecord inner = null;

    public NestedRecord() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      // valueSize is shared: kind copies the 10 for negatives, and revision, the last int, uses it
      // unchanged when negative.
      int valueSize = 10;
      int messageSize = super.computeSerializedSize();
      if (this.kind != null) {
        int kind = this.kind;
        int tagSize = OutputWriter.computeRawVarint32Size(8);
        int kindSize;
        if (kind >= 0) {
          kindSize = OutputWriter.computeRawVarint32Size(kind);
        } else {
          kindSize = valueSize;
        }
        messageSize += kindSize + tagSize;
      }
      if (this.revision != null) {
        int revision = this.revision;
        int tagSize = OutputWriter.computeRawVarint32Size(16);
        if (revision >= 0) {
          valueSize = OutputWriter.computeRawVarint32Size(revision);
        }
        messageSize += valueSize + tagSize;
      }
      if (this.inner != null) {
        Message2 inner = this.inner;
        int tagSize = OutputWriter.computeRawVarint32Size(24);
        int innerSize = inner.computeSerializedSize();
        inner.cachedSize = innerSize;
        // Example: an inner record with an empty body adds 1 tag + 1 length byte + 0 = 2.
        messageSize += tagSize + (innerSize + OutputWriter.computeRawVarint32Size(innerSize));
      }
      return messageSize;
    }

    @Override
    public final Message2 mergeFrom(InputReader reader) {
      while (true) {
        int tag = reader.readTag();
        switch (tag) {
          case 0:
            return this;
          // Values outside 0 to 3 are rewound and kept as unknown data, leaving kind as it was.
          case 8: {
            int position = reader.bufferPos - reader.bufferStart;
            int value = reader.readRawVarint32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
                this.kind = value;
                continue;
              default:
                // unknown enum values are kept as unknown fields
                reader.rewindToPositionAndTag(position, reader.lastTag);
                this.storeUnknownField(reader, tag);
                continue;
            }
          }
          case 16:
            this.revision = Integer.valueOf(reader.readRawVarint32());
            continue;
          case 26:
            // An existing inner record is merged into, so repeated field 3 entries combine rather
            // than replace each other.
            if (this.inner == null) {
              this.inner = new InnerRecord();
            }
            reader.readMessage(this.inner);
            continue;
          default:
            if (!this.storeUnknownField(reader, tag)) {
              return this;
            }
            continue;
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {
      if (this.kind != null) {
        int kind = this.kind;
        writer.writeRawVarint32(8);
        if (kind >= 0) {
          writer.writeRawVarint32(kind);
        } else {
          writer.writeRawVarint64((long) kind);
        }
      }
      if (this.revision != null) {
        int revision = this.revision;
        writer.writeRawVarint32(16);
        if (revision >= 0) {
          writer.writeRawVarint32(revision);
        } else {
          writer.writeRawVarint64((long) revision);
        }
      }
      if (this.inner != null) {
        writer.writeMessage(3, this.inner);
      }
      super.writeTo(writer);
    }

    /**
     * Wraps one FlaggedRecord as field 1; the nesting is three levels deep, from RootMessage
     * through NestedRecord to this.
     */
    public static final class InnerRecord extends ExtendableMessage<InnerRecord> {
      private FlaggedRecord payload = null;

      public InnerRecord() {
        unknownFieldData = null;
        cachedSize = -1;
      }

      @Override
      protected final int computeSerializedSize() {
        int messageSize = super.computeSerializedSize();
        if (this.payload != null) {
          Message2 payload = this.payload;
          int tagSize = OutputWriter.computeRawVarint32Size(8);
          int payloadSize = payload.computeSerializedSize();
          payload.cachedSize = payloadSize;
          // The payload's size is computed here and stored on it, so a FlaggedRecord under
          // NestedRecord is sized as part of the NestedRecord pass.
          messageSize += tagSize + (payloadSize + OutputWriter.computeRawVarint32Size(payloadSize));
        }
        return messageSize;
      }

      @Override
      public final Message2 mergeFrom(InputReader reader) {
        while (true) {
          int tag = reader.readTag();
          switch (tag) {
            case 0:
              return this;
            case 10:
              // A later field 1 merges into the same FlaggedRecord, whose own mergeFrom overwrites
              // scalars and merges its detail.
              if (this.payload == null) {
                this.payload = new FlaggedRecord();
              }
              reader.readMessage(this.payload);
              continue;
            default:
              if (!this.storeUnknownField(reader, tag)) {
                return this;
              }
              continue;
          }
        }
      }

      @Override
      public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {
        if (this.payload != null) {
          writer.writeMessage(1, this.payload);
        }
        super.writeTo(writer);
      }
    }
  }

  /**
   * Seventeen fields: field 2 is a fixed64, fields 3 and 17 are strings, and the rest are nested
   * messages, several of them the records above.
   */
  public final class RootMessage extends ExtendableMessage<RootMessage> {
    // The messages of header (1) and summary (14) are lost; their fields are kept as unknown ones.
    private EmptyMessage header = null;
    private Long sequence = null;
    private String name = null;
    private LongValueRecord details = null;
    private TextRecord history = null;
    private Catalog3.RecordList metrics = null;
    private FlaggedRecord flags = null;
    private NestedRecord extra = null;
    private LongRecord options = null;
    private MessageTypes3.ProfileEnvelope labels = null;
    private FloatRecord attributes = null;
    private GroupRecord links = null;
    private RecordSet events = null;
    private EmptyMessage summary = null;
    private EnumRecord stats = null;
    private Metrics3.MetricSet config = null;
    private String notes = null;

    public RootMessage() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int messageSize = super.computeSerializedSize();
      // These three locals are reused for every nested field, since each block only needs the
      // current child, its tag size and its body size.
      Message2 message;
      int tagSize;
      int nestedSize;
      if (this.header != null) {
        message = this.header;
        tagSize = OutputWriter.computeRawVarint32Size(8);
        nestedSize = message.computeSerializedSize();
        message.cachedSize = nestedSize;
        messageSize += tagSize + (nestedSize + OutputWriter.computeRawVarint32Size(nestedSize));
      }
      // Field 2 is a fixed64, so it adds eight bytes plus a one-byte tag, whatever the value.
      if (this.sequence != null) {
        this.sequence.longValue();
        messageSize += 8 + OutputWriter.computeRawVarint32Size(16);
      }
      if (this.name != null) {
        int length = OutputWriter.encodedLength(this.name);
        messageSize += OutputWriter.computeRawVarint32Size(24) + length + OutputWriter.computeRawVarint32Size(length);
      }
      if (this.details != null) {
        message = this.details;
        tagSize = OutputWriter.computeRawVarint32Size(32);
        nestedSize = message.computeSerializedSize();
        message.cachedSize = nestedSize;
        messageSize += tagSize + (nestedSize + OutputWriter.computeRawVarint32Size(nestedSize));
      }
      if (this.history != null) {
        message = this.history;
        tagSize = OutputWriter.computeRawVarint32Size(40);
        nestedSize = message.computeSerializedSize();
        message.cachedSize = nestedSize;
        messageSize += tagSize + (nestedSize + OutputWriter.computeRawVarint32Size(nestedSize));
      }
      if (this.metrics != null) {
        message = this.metrics;
        tagSize = OutputWriter.computeRawVarint32Size(48);
        nestedSize = message.computeSerializedSize();
        message.cachedSize = nestedSize;
        messageSize += tagSize + (nestedSize + OutputWriter.computeRawVarint32Size(nestedSize));
      }
      if (this.flags != null) {
        message = this.flags;
        tagSize = OutputWriter.computeRawVarint32Size(56);
        nestedSize = message.computeSerializedSize();
        message.cachedSize = nestedSize;
        messageSize += tagSize + (nestedSize + OutputWriter.computeRawVarint32Size(nestedSize));
      }
      if (this.extra != null) {
        message = this.extra;
        tagSize = OutputWriter.computeRawVarint32Size(64);
        nestedSize = message.computeSerializedSize();
        message.cachedSize = nestedSize;
        messageSize += tagSize + (nestedSize + OutputWriter.computeRawVarint32Size(nestedSize));
      }
      if (this.options != null) {
        message = this.options;
        tagSize = OutputWriter.computeRawVarint32Size(72);
        nestedSize = message.computeSerializedSize();
        message.cachedSize = nestedSize;
        messageSize += tagSize + (nestedSize + OutputWriter.computeRawVarint32Size(nestedSize));
      }
      if (this.labels != null) {
        message = this.labels;
        tagSize = OutputWriter.computeRawVarint32Size(80);
        nestedSize = message.computeSerializedSize();
        message.cachedSize = nestedSize;
        messageSize += tagSize + (nestedSize + OutputWriter.computeRawVarint32Size(nestedSize));
      }
      if (this.attributes != null) {
        message = this.attributes;
        tagSize = OutputWriter.computeRawVarint32Size(88);
        nestedSize = message.computeSerializedSize();
        message.cachedSize = nestedSize;
        messageSize += tagSize + (nestedSize + OutputWriter.computeRawVarint32Size(nestedSize));
      }
      if (this.links != null) {
        message = this.links;
        tagSize = OutputWriter.computeRawVarint32Size(96);
        nestedSize = message.computeSerializedSize();
        message.cachedSize = nestedSize;
        messageSize += tagSize + (nestedSize + OutputWriter.computeRawVarint32Size(nestedSize));
      }
      if (this.events != null) {
        message = this.events;
        tagSize = OutputWriter.computeRawVarint32Size(104);
        nestedSize = message.computeSerializedSize();
        message.cachedSize = nestedSize;
        messageSize += tagSize + (nestedSize + OutputWriter.computeRawVarint32Size(nestedSize));
      }
      if (this.summary != null) {
        message = this.summary;
        tagSize = OutputWriter.computeRawVarint32Size(112);
        nestedSize = message.computeSerializedSize();
        message.cachedSize = nestedSize;
        messageSize += tagSize + (nestedSize + OutputWriter.computeRawVarint32Size(nestedSize));
      }
      if (this.stats != null) {
        message = this.stats;
        tagSize = OutputWriter.computeRawVarint32Size(120);
        nestedSize = message.computeSerializedSize();
        message.cachedSize = nestedSize;
        messageSize += tagSize + (nestedSize + OutputWriter.computeRawVarint32Size(nestedSize));
      }
      if (this.config != null) {
        message = this.config;
        // Field 16: 16 << 3 = 128 needs a two-byte varint, so this tag costs 2 bytes; mergeFrom
        // matches it as 130.
        tagSize = OutputWriter.computeRawVarint32Size(128);
        nestedSize = message.computeSerializedSize();
        message.cachedSize = nestedSize;
        messageSize += tagSize + (nestedSize + OutputWriter.computeRawVarint32Size(nestedSize));
      }
      if (this.notes != null) {
        int length = OutputWriter.encodedLength(this.notes);
        // Field 17: 136 is also a two-byte varint, so a notes value of "x" adds 2 + 1 + 1 = 4
        // bytes.
        messageSize += OutputWriter.computeRawVarint32Size(136) + length + OutputWriter.computeRawVarint32Size(length);
      }
      return messageSize;
    }

    @Override
    public final Message2 mergeFrom(InputReader reader) {
      while (true) {
        int tag = reader.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            // Every nested field is created on first sight and merged into afterwards, so repeated
            // occurrences combine into one child.
            if (this.header == null) {
              this.header = new EmptyMessage();
            }
            reader.readMessage(this.header);
            continue;
          case 17:
            // Tag 17 is field 2 with wire type 1, eight little-endian bytes.
            this.sequence = Long.valueOf(reader.readRawLittleEndian64());
            continue;
          case 26:
            this.name = reader.readString();
            continue;
          case 34:
            if (this.details == null) {
              this.details = new LongValueRecord();
            }
            reader.readMessage(this.details);
            continue;
          case 42:
            if (this.history == null) {
              this.history = new TextRecord();
            }
            reader.readMessage(this.history);
            continue;
          case 50:
            if (this.metrics == null) {
              this.metrics = new Catalog3.RecordList();
            }
            reader.readMessage(this.metrics);
            continue;
          case 58:
            if (this.flags == null) {
              this.flags = new FlaggedRecord();
            }
            reader.readMessage(this.flags);
            continue;
          case 66:
            if (this.extra == null) {
              this.extra = new NestedRecord();
            }
            reader.readMessage(this.extra);
            continue;
          case 74:
            if (this.options == null) {
              this.options = new LongRecord();
            }
            reader.readMessage(this.options);
            continue;
          case 82:
            if (this.labels == null) {
              this.labels = new MessageTypes3.ProfileEnvelope();
            }
            reader.readMessage(this.labels);
            continue;
          case 90:
            if (this.attributes == null) {
              this.attributes = new FloatRecord();
            }
            reader.readMessage(this.attributes);
            continue;
          case 98:
            if (this.links == null) {
              this.links = new GroupRecord();
            }
            reader.readMessage(this.links);
            continue;
          case 106:
            if (this.events == null) {
              this.events = new RecordSet();
            }
            reader.readMessage(this.events);
            continue;
          case 114:
            if (this.summary == null) {
              this.summary = new EmptyMessage();
            }
            reader.readMessage(this.summary);
            continue;
          case 122:
            if (this.stats == null) {
              this.stats = new EnumRecord();
            }
            reader.readMessage(this.stats);
            continue;
          case 130:
            // Tag 130 arrives as a two-byte varint but readTag returns it as one int, so it is
            // matched like the one-byte tags.
            if (this.config == null) {
              this.config = new Metrics3.MetricSet();
            }
            reader.readMessage(this.config);
            continue;
          case 138:
            // Tag 138 is field 17 with wire type 2.
            this.notes = reader.readString();
            continue;
          default:
            if (!this.storeUnknownField(reader, tag)) {
              return this;
            }
            continue;
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {
      if (this.header != null) {
        writer.writeMessage(1, this.header);
      }
      if (this.sequence != null) {
        long sequence = this.sequence;
        // The one-byte tag 17 is written by hand, followed by the eight raw bytes it announces.
        writer.writeRawVarint32(17);
        writer.writeRawLittleEndian64(sequence);
      }
      if (this.name != null) {
        writer.writeString(3, this.name);
      }
      if (this.details != null) {
        writer.writeMessage(4, this.details);
      }
      if (this.history != null) {
        writer.writeMessage(5, this.history);
      }
      if (this.metrics != null) {
        writer.writeMessage(6, this.metrics);
      }
      if (this.flags != null) {
        writer.writeMessage(7, this.flags);
      }
      if (this.extra != null) {
        writer.writeMessage(8, this.extra);
      }
      if (this.options != null) {
        writer.writeMessage(9, this.options);
      }
      if (this.labels != null) {
        writer.writeMessage(10, this.labels);
      }
      if (this.attributes != null) {
        writer.writeMessage(11, this.attributes);
      }
      if (this.links != null) {
        writer.writeMessage(12, this.links);
      }
      if (this.events != null) {
        writer.writeMessage(13, this.events);
      }
      if (this.summary != null) {
        writer.writeMessage(14, this.summary);
      }
      if (this.stats != null) {
        writer.writeMessage(15, this.stats);
      }
      if (this.config != null) {
        // Field 16 is written with the two-byte tag that computeSerializedSize counted for it.
        writer.writeMessage(16, this.config);
      }
      if (this.notes != null) {
        writer.writeString(17, this.notes);
      }
      super.writeTo(writer);
    }
  }

  /**
   * One int64 varint field, number 1; RootMessage holds it as field 4.
   */
  public final class LongValueRecord extends ExtendableMessage<LongValueRecord> {
    private Long value = null;

    public LongValueRecord() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int messageSize = super.computeSerializedSize();
      if (this.value != null) {
        long value = this.value;
        // Example: value 1 adds 1 tag + 1 = 2 bytes, and a negative value adds 1 + 10 = 11.
        messageSize += OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint64Size(value);
      }
      return messageSize;
    }

    @Override
    public final Message2 mergeFrom(InputReader reader) {
      while (true) {
        int tag = reader.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            // The full 64-bit varint is read, so negative values written as ten bytes come back
            // unchanged.
            this.value = Long.valueOf(reader.readRawVarint64());
            continue;
          default:
            if (!this.storeUnknownField(reader, tag)) {
              return this;
            }
            continue;
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {
      if (this.value != null) {
        long value = this.value;
        writer.writeRawVarint32(8);
        writer.writeRawVarint64(value);
      }
      super.writeTo(writer);
    }
  }
}
