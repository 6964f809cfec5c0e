/*
 * Encodes and decodes a tree of protocol-buffer-style messages rooted at Bundle4, which holds a
 * repeated Detail list, two Payload children, several one-value wrapper messages, an EnumList and
 * three unsigned 64-bit numbers. Every message follows the same contract. computeSerializedSize
 * adds up tag, length-prefix and value bytes and stores each child's size in that child's
 * cachedSize. writeTo emits the set fields in field-number order and reuses those stored sizes.
 * mergeFrom reads tags until it gets 0 or a tag the base class refuses. Enum-like integers outside
 * a fixed accepted range are rewound and kept as unknown field data instead of being assigned.
 */
package unnamed;

/**
 * Root message of the tree. Each field maps to one field number, from 1 for items up to 17 for
 * timestamp. A null field is simply absent from the encoded form, and message-typed fields are
 * created on first sight and merged into when they appear again.
 */
public final class Bundle4 extends ExtendableMessage<Bundle4> {
  /**
   * Field 1, repeated. It starts as the shared zero-length array from Detail.emptyArray, so an
   * unparsed bundle allocates nothing here. mergeFrom always builds a new array instead of writing
   * into the current one, and null slots are skipped when sizing and writing.
   */
  private Detail[] items = Detail.emptyArray();
  /**
   * Fields 2 and 3 both hold a Payload. A later occurrence of either field in the input merges
   * into the existing child instead of replacing it.
   */
  private Payload primary = null;
  private Payload secondary = null;
  /**
   * Field 4, an enum value that mergeFrom only ever sets to 0, 1 or 2. The sizing and writing code
   * still handles negatives by sign-extending them to a ten-byte varint.
   */
  private Integer revision = null;
  /**
   * Field 5. Range2 counts and writes both of its values with no null check, so both must be set
   * before this bundle is sized or written.
   */
  private Range2 metrics = null;
  /**
   * Fields 6 through 12 (kind to source) each hold a one-value wrapper message rather than a bare
   * integer. Each therefore costs a tag, a length prefix, and the wrapper's own inner tag and
   * value.
   */
  private Kind2 kind = null;
  private Phase phase = null;
  private Type2 type = null;
  private Scope2 scope = null;
  private Level2 level = null;
  private Mode mode = null;
  private Source source = null;
  /**
   * Field 13, a repeated enum wrapped in its own message, so its values sit behind one length
   * prefix inside this bundle.
   */
  private EnumList options = null;
  /**
   * Field 16. It is declared here but encoded after end (field 15) and before timestamp (field
   * 17), so the output stays in field-number order.
   */
  private Count limit = null;
  /**
   * Fields 14, 15 and 17 (start, end, timestamp) are read with readUInt64 and written as 64-bit
   * varints, with no range check.
   */
  private Long start = null;
  private Long end = null;
  private Long timestamp = null;

  /**
   * A null unknownFieldData means no unknown fields have been kept yet. cachedSize -1 marks the
   * size as not yet computed, which makes a parent's writeTo call computeSerializedSize before it
   * writes this message's length prefix.
   */
  public Bundle4() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  /**
   * Starts from the base-class total and adds, for every set field, its tag bytes plus its value
   * bytes. Message fields also add the varint length of their own size, and that size is stored in
   * the child's cachedSize. The writeTo that follows can then emit each length prefix without
   * sizing the subtree again.
   */
  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        Message2 element = this.items[i];
        if (element != null) {
          // This pass uses the field number shifted left by three, without the wire type. That
          // gives the same varint length as the tag writeTo emits: 8 and the written 10 both take
          // one byte.
          int tag = OutputWriter.computeRawVarint32Size(8);
          int len = element.computeSerializedSize();
          element.cachedSize = len;
          // Example: a Detail whose own encoding is 300 bytes adds 1 tag byte, 300 body bytes and
          // 2 bytes for the varint 300, for 303 in total.
          size += tag + len + OutputWriter.computeRawVarint32Size(len);
        }
      }
    }
    if (this.primary != null) {
      Message2 field = this.primary;
      int tag = OutputWriter.computeRawVarint32Size(16);
      int len = field.computeSerializedSize();
      field.cachedSize = len;
      size += tag + len + OutputWriter.computeRawVarint32Size(len);
    }
    if (this.secondary != null) {
      Message2 field = this.secondary;
      int tag = OutputWriter.computeRawVarint32Size(24);
      int len = field.computeSerializedSize();
      field.cachedSize = len;
      size += tag + len + OutputWriter.computeRawVarint32Size(len);
    }
    if (this.revision != null) {
      int value = this.revision;
      int tag = OutputWriter.computeRawVarint32Size(32);
      // A negative int32 is sign-extended to 64 bits on the wire, which always takes ten varint
      // bytes; non-negative values take one to five. For revision, which parsing keeps to 0..2,
      // this comes to one byte.
      int len = value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
      size += len + tag;
    }
    if (this.metrics != null) {
      Message2 field = this.metrics;
      int tag = OutputWriter.computeRawVarint32Size(40);
      int len = field.computeSerializedSize();
      field.cachedSize = len;
      size += tag + len + OutputWriter.computeRawVarint32Size(len);
    }
    if (this.kind != null) {
      Message2 field = this.kind;
      int tag = OutputWriter.computeRawVarint32Size(48);
      int len = field.computeSerializedSize();
      field.cachedSize = len;
      size += tag + len + OutputWriter.computeRawVarint32Size(len);
    }
    if (this.phase != null) {
      Message2 field = this.phase;
      int tag = OutputWriter.computeRawVarint32Size(56);
      int len = field.computeSerializedSize();
      field.cachedSize = len;
      size += tag + len + OutputWriter.computeRawVarint32Size(len);
    }
    if (this.type != null) {
      Message2 field = this.type;
      int tag = OutputWriter.computeRawVarint32Size(64);
      int len = field.computeSerializedSize();
      field.cachedSize = len;
      size += tag + len + OutputWriter.computeRawVarint32Size(len);
    }
    if (this.scope != null) {
      Message2 field = this.scope;
      int tag = OutputWriter.computeRawVarint32Size(72);
      int len = field.computeSerializedSize();
      field.cachedSize = len;
      size += tag + len + OutputWriter.computeRawVarint32Size(len);
    }
    if (this.level != null) {
      Message2 field = this.level;
      int tag = OutputWriter.computeRawVarint32Size(80);
      int len = field.computeSerializedSize();
      field.cachedSize = len;
      size += tag + len + OutputWriter.computeRawVarint32Size(len);
    }
    if (this.mode != null) {
      Message2 field = this.mode;
      int tag = OutputWriter.computeRawVarint32Size(88);
      int len = field.computeSerializedSize();
      field.cachedSize = len;
      size += tag + len + OutputWriter.computeRawVarint32Size(len);
    }
    if (this.source != null) {
      Message2 field = this.source;
      int tag = OutputWriter.computeRawVarint32Size(96);
      int len = field.computeSerializedSize();
      field.cachedSize = len;
      size += tag + len + OutputWriter.computeRawVarint32Size(len);
    }
    if (this.options != null) {
      Message2 field = this.options;
      int tag = OutputWriter.computeRawVarint32Size(104);
      int len = field.computeSerializedSize();
      field.cachedSize = len;
      size += tag + len + OutputWriter.computeRawVarint32Size(len);
    }
    if (this.start != null) {
      long value = this.start;
      // A uint64 costs between one and ten bytes depending on its magnitude. Tag 112 itself is a
      // single byte because it is below 128.
      size += OutputWriter.computeRawVarint32Size(112) + OutputWriter.computeRawVarint64Size(value);
    }
    if (this.end != null) {
      long value = this.end;
      size += OutputWriter.computeRawVarint32Size(120) + OutputWriter.computeRawVarint64Size(value);
    }
    if (this.limit != null) {
      Message2 field = this.limit;
      // Here 128 stands for field 16. Like the tag 130 that writeTo emits, it needs two varint
      // bytes, so the total matches the written output.
      int tag = OutputWriter.computeRawVarint32Size(128);
      int len = field.computeSerializedSize();
      field.cachedSize = len;
      size += tag + len + OutputWriter.computeRawVarint32Size(len);
    }
    if (this.timestamp != null) {
      long value = this.timestamp;
      // Tag 136 is field 17 with the varint wire type, (17 << 3) | 0, and it also takes two bytes.
      size += OutputWriter.computeRawVarint32Size(136) + OutputWriter.computeRawVarint64Size(value);
    }
    return size;
  }

  /**
   * Reads one tag at a time and dispatches on the whole tag value. A known field arriving with an
   * unexpected wire type therefore falls to default and is handed to the base class as unknown
   * data. Returns this object on tag 0 or as soon as storeUnknownField returns false. Scalars keep
   * the last value read.
   */
  @Override
  public final Message2 mergeFrom(InputReader input) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      default:
        // A false result from the base class ends this message's parse at once, with every field
        // read so far kept.
        if (!super.storeUnknownField(input, tag)) {
          return this;
        }
        break;
      case 0:
        return this;
      case 10: {
        // The count returned here is treated as the number of back-to-back tag-10 entries. The
        // loop below fills one slot per entry and consumes exactly one tag between consecutive
        // slots.
        int arrayLen = FieldUtil.getRepeatedFieldArrayLength(input, 10);
        int existing = this.items == null ? 0 : this.items.length;
        // New entries go after any parsed earlier. Runs of tag 10 separated by other fields
        // therefore all end up in items, in input order.
        Detail[] arr = new Detail[existing + arrayLen];
        if (existing != 0) {
          System.arraycopy(this.items, 0, arr, 0, existing);
        }
        // Example: with 2 existing items and 3 new entries the array has 5 slots. Slots 2 and 3
        // are each followed by a readTag that consumes the next tag 10. Slot 4 is read after the
        // loop with no readTag, so the outer loop's readTag sees the field after the run.
        while (existing < arr.length - 1) {
          arr[existing] = new Detail();
          input.readMessage(arr[existing]);
          input.readTag();
          existing++;
        }
        arr[existing] = new Detail();
        input.readMessage(arr[existing]);
        // Assigned only after every new entry has been read, so an exception thrown by readMessage
        // leaves the previous items array unchanged.
        this.items = arr;
        break;
      }
      case 18: {
        // The child is created only when absent. A second field 2 merges into the same Payload, so
        // its set fields override while its unset ones keep earlier values.
        if (this.primary == null) {
          this.primary = new Payload();
        }
        input.readMessage(this.primary);
        break;
      }
      case 26: {
        if (this.secondary == null) {
          this.secondary = new Payload();
        }
        input.readMessage(this.secondary);
        break;
      }
      case 32: {
        // Offset of the value within the buffer, saved before reading so an out-of-range value can
        // be rewound and read again as unknown data.
        int pos = input.bufferPos - input.bufferStart;
        int val = input.readUInt32();
        switch (val) {
        default:
          // Rewinds to the saved offset with the last tag, so storeUnknownField reads the value a
          // second time and keeps it under this tag. Its return value is ignored here and parsing
          // goes on.
          input.rewindToPositionAndTag(pos, input.lastTag);
          storeUnknownField(input, tag);
          break;
        case 0:
        case 1:
        case 2:
          // Only 0, 1 and 2 are accepted. For example, a value of 7 takes the default branch, and
          // revision keeps its earlier value or stays null.
          this.revision = val;
        }
        break;
      }
      case 42: {
        if (this.metrics == null) {
          this.metrics = new Range2();
        }
        input.readMessage(this.metrics);
        break;
      }
      case 50: {
        if (this.kind == null) {
          this.kind = new Kind2();
        }
        input.readMessage(this.kind);
        break;
      }
      case 58: {
        if (this.phase == null) {
          this.phase = new Phase();
        }
        input.readMessage(this.phase);
        break;
      }
      case 66: {
        if (this.type == null) {
          this.type = new Type2();
        }
        input.readMessage(this.type);
        break;
      }
      case 74: {
        if (this.scope == null) {
          this.scope = new Scope2();
        }
        input.readMessage(this.scope);
        break;
      }
      case 82: {
        if (this.level == null) {
          this.level = new Level2();
        }
        input.readMessage(this.level);
        break;
      }
      case 90: {
        if (this.mode == null) {
          this.mode = new Mode();
        }
        input.readMessage(this.mode);
        break;
      }
      case 98: {
        if (this.source == null) {
          this.source = new Source();
        }
        input.readMessage(this.source);
        break;
      }
      case 106: {
        if (this.options == null) {
          this.options = new EnumList();
        }
        input.readMessage(this.options);
        break;
      }
      case 112:
        // Fields 14, 15 and 17 have no range check and are overwritten by each later occurrence.
        this.start = input.readUInt64();
        break;
      case 120:
        this.end = input.readUInt64();
        break;
      // Tag 130 is field 16 with the length-delimited wire type, (16 << 3) | 2, which needs two
      // bytes on the wire.
      case 130: {
        if (this.limit == null) {
          this.limit = new Count();
        }
        input.readMessage(this.limit);
        break;
      }
      case 136:
        this.timestamp = input.readUInt64();
        break;
      }
    }
  }

  /**
   * Emits the set fields in ascending field-number order, each as a tag followed by its value.
   * Message fields get a length prefix taken from cachedSize, which is computed here only if it is
   * still negative. A size stored by an earlier pass is reused as is, so after a child changes the
   * root should be sized again before writing.
   */
  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        Message2 element = this.items[i];
        if (element != null) {
          // Tag 10 is field 1 with the length-delimited wire type, (1 << 3) | 2.
          output.writeRawVarint32(10);
          if (element.cachedSize < 0) {
            element.cachedSize = element.computeSerializedSize();
          }
          // This prefix must equal the number of bytes element.writeTo then produces, so the
          // stored size and the body have to come from the same field values.
          output.writeRawVarint32(element.cachedSize);
          element.writeTo(output);
        }
      }
    }
    if (this.primary != null) {
      Message2 field = this.primary;
      output.writeRawVarint32(18);
      if (field.cachedSize < 0) {
        field.cachedSize = field.computeSerializedSize();
      }
      output.writeRawVarint32(field.cachedSize);
      field.writeTo(output);
    }
    if (this.secondary != null) {
      Message2 field = this.secondary;
      output.writeRawVarint32(26);
      if (field.cachedSize < 0) {
        field.cachedSize = field.computeSerializedSize();
      }
      output.writeRawVarint32(field.cachedSize);
      field.writeTo(output);
    }
    if (this.revision != null) {
      int value = this.revision;
      output.writeRawVarint32(32);
      // Negative values are written as 64-bit varints, matching the ten bytes counted for them in
      // computeSerializedSize.
      if (value >= 0) {
        output.writeRawVarint32(value);
      } else {
        output.writeRawVarint64(value);
      }
    }
    if (this.metrics != null) {
      Message2 field = this.metrics;
      output.writeRawVarint32(42);
      if (field.cachedSize < 0) {
        field.cachedSize = field.computeSerializedSize();
      }
      output.writeRawVarint32(field.cachedSize);
      field.writeTo(output);
    }
    if (this.kind != null) {
      Message2 field = this.kind;
      output.writeRawVarint32(50);
      if (field.cachedSize < 0) {
        field.cachedSize = field.computeSerializedSize();
      }
      output.writeRawVarint32(field.cachedSize);
      field.writeTo(output);
    }
    if (this.phase != null) {
      Message2 field = this.phase;
      output.writeRawVarint32(58);
      if (field.cachedSize < 0) {
        field.cachedSize = field.computeSerializedSize();
      }
      output.writeRawVarint32(field.cachedSize);
      field.writeTo(output);
    }
    if (this.type != null) {
      Message2 field = this.type;
      output.writeRawVarint32(66);
      if (field.cachedSize < 0) {
        field.cachedSize = field.computeSerializedSize();
      }
      output.writeRawVarint32(field.cachedSize);
      field.writeTo(output);
    }
    if (this.scope != null) {
      Message2 field = this.scope;
      output.writeRawVarint32(74);
      if (field.cachedSize < 0) {
        field.cachedSize = field.computeSerializedSize();
      }
      output.writeRawVarint32(field.cachedSize);
      field.writeTo(output);
    }
    if (this.level != null) {
      Message2 field = this.level;
      output.writeRawVarint32(82);
      if (field.cachedSize < 0) {
        field.cachedSize = field.computeSerializedSize();
      }
      output.writeRawVarint32(field.cachedSize);
      field.writeTo(output);
    }
    if (this.mode != null) {
      Message2 field = this.mode;
      output.writeRawVarint32(90);
      if (field.cachedSize < 0) {
        field.cachedSize = field.computeSerializedSize();
      }
      output.writeRawVarint32(field.cachedSize);
      field.writeTo(output);
    }
    if (this.source != null) {
      Message2 field = this.source;
      output.writeRawVarint32(98);
      if (field.cachedSize < 0) {
        field.cachedSize = field.computeSerializedSize();
      }
      output.writeRawVarint32(field.cachedSize);
      field.writeTo(output);
    }
    if (this.options != null) {
      Message2 field = this.options;
      output.writeRawVarint32(106);
      if (field.cachedSize < 0) {
        field.cachedSize = field.computeSerializedSize();
      }
      output.writeRawVarint32(field.cachedSize);
      field.writeTo(output);
    }
    if (this.start != null) {
      long value = this.start;
      output.writeRawVarint32(112);
      output.writeRawVarint64(value);
    }
    if (this.end != null) {
      long value = this.end;
      output.writeRawVarint32(120);
      output.writeRawVarint64(value);
    }
    if (this.limit != null) {
      Message2 field = this.limit;
      // Field 16 is written after fields 14 and 15 even though it is declared before them, which
      // keeps the output in field-number order.
      output.writeRawVarint32(130);
      if (field.cachedSize < 0) {
        field.cachedSize = field.computeSerializedSize();
      }
      output.writeRawVarint32(field.cachedSize);
      field.writeTo(output);
    }
    if (this.timestamp != null) {
      long value = this.timestamp;
      output.writeRawVarint32(136);
      output.writeRawVarint64(value);
    }
    // Base-class output comes last, after every known field.
    super.writeTo(output);
  }

  /**
   * Holds a repeated enum in field 1, whose accepted values are 0 through 12. It reads both the
   * one-tag-per-value form (tag 8) and the packed form (tag 10), but always writes one tag per
   * value.
   */
  public static final class EnumList extends ExtendableMessage<EnumList> {
    /**
     * Starts as the shared empty int array. mergeFrom swaps in new arrays rather than writing into
     * the current one.
     */
    private int[] values = FieldUtil.EMPTY_INT_ARRAY;

    public EnumList() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    /**
     * Each value costs its varint size (ten bytes when negative) plus one byte for its own tag 8.
     * Example: values {1, 12, 5} give 3 data bytes plus 3 tag bytes, so 6.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.values != null && this.values.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < this.values.length; i++) {
          int value = this.values[i];
          dataSize += value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
        }
        // The 1 per value is the size of tag 8, because writeTo repeats the tag before each
        // element instead of using one packed length prefix.
        size += dataSize + 1 * this.values.length;
      }
      return size;
    }

    /**
     * Values outside 0..12 are never added to values. In both encodings they are rewound and
     * stored as unknown data under tag 8. Accepted values are appended after any already held, in
     * input order.
     */
    @Override
    public final Message2 mergeFrom(InputReader input) throws ParseException2 {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 0:
          return this;
        case 8: {
          // Number of consecutive tag-8 entries starting here. The loop reads that many values and
          // consumes the tag in front of each one after the first.
          int arrayLen = FieldUtil.getRepeatedFieldArrayLength(input, 8);
          int[] arr = new int[arrayLen];
          int i = 0;
          int val;
          // The for header assigns i = val after each pass: val is i + 1 when a value is kept and
          // i when it is not, so i counts kept values and indexes the next free slot. len only
          // counts entries read.
          for (int len = 0; len < arrayLen; i = val) {
            if (len != 0) {
              input.readTag();
            }
            int pos = input.bufferPos - input.bufferStart;
            int raw = input.readUInt32();
            switch (raw) {
            default:
              // Rewinds to just before the rejected value so storeUnknownField can keep it
              // verbatim under tag 8. The slot stays free for the next accepted value.
              input.rewindToPositionAndTag(pos, input.lastTag);
              super.storeUnknownField(input, tag);
              val = i;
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
              val = i + 1;
              arr[i] = raw;
              break;
            }
            len++;
          }
          // Example: holding [3] and reading entries 1, 99, 5 gives arr [1, 5, 0] and i = 2,
          // because 99 went to unknown data; the result is [3, 1, 5]. When nothing was held and
          // every value was kept, arr itself becomes values with no copy.
          if (i != 0) {
            int existing = this.values == null ? 0 : this.values.length;
            if (existing == 0 && i == arr.length) {
              this.values = arr;
            } else {
              int[] dst = new int[existing + i];
              if (existing != 0) {
                System.arraycopy(this.values, 0, dst, 0, existing);
              }
              System.arraycopy(arr, 0, dst, existing, i);
              this.values = dst;
            }
          }
          break;
        }
        case 10: {
          // Packed form: count the known values first, then rewind and read them.
          int len = input.pushLimit(input.readUInt32());
          // len holds the limit that was in force before pushLimit and is restored at the end of
          // this case. startPos marks the first packed value, where the second pass restarts.
          int startPos = input.bufferPos - input.bufferStart;
          int count = 0;
          int k;
          int elem;
          while (true) {
            // This computes the bytes left before the pushed limit. If no limit is in force
            // (Integer.MAX_VALUE) the expression yields -1, and the loop stops at once.
            if ((input.currentLimit == Integer.MAX_VALUE ? -1 : input.currentLimit - input.bufferPos) <= 0) {
              break;
            }
            int k1 = input.readUInt32();
            switch (k1) {
            default:
              k1 = count;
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
              // k1 becomes count + 1 for a value in 0..12 and count otherwise, so count ends as
              // the number of values the second pass will keep.
              k1 = count + 1;
              break;
            }
            count = k1;
          }
          // If no value is kept, the first pass has already consumed the packed bytes and nothing
          // is rewound. Otherwise the second pass reads them again from startPos into an array
          // sized exactly existing + count. Example: packed bytes 2, 20, 7 with nothing held give
          // count 2 and values [2, 7], and 20 goes to unknown data.
          if (count != 0) {
            input.rewindToPositionAndTag(startPos, input.lastTag);
            int existing = this.values == null ? 0 : this.values.length;
            int[] arr = new int[count + existing];
            if (existing != 0) {
              System.arraycopy(this.values, 0, arr, 0, existing);
            }
            while (true) {
              if ((input.currentLimit == Integer.MAX_VALUE ? -1 : input.currentLimit - input.bufferPos) <= 0) {
                break;
              }
              int elemPos = input.bufferPos - input.bufferStart;
              elem = input.readUInt32();
              switch (elem) {
              default:
                input.rewindToPositionAndTag(elemPos, input.lastTag);
                // Stored under tag 8, the unpacked tag, because the rewound value is a single
                // varint with no length prefix of its own.
                super.storeUnknownField(input, 8);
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
                // existing doubles as the write index: it starts past the copied old values and
                // moves one slot per kept value.
                k = existing + 1;
                arr[existing] = elem;
                existing = k;
                break;
              }
            }
            this.values = arr;
          }
          // Puts back the enclosing limit and lets the reader recompute how far it may read, so
          // parsing continues after the packed bytes.
          input.currentLimit = len;
          input.recomputeBufferSizeAfterLimit();
          break;
        }
        }
      }
    }

    /**
     * Always writes the unpacked form, one tag 8 per value, whichever form was read. This matches
     * the one tag byte per value counted in computeSerializedSize.
     */
    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (this.values != null && this.values.length > 0) {
        for (int i = 0; i < this.values.length; i++) {
          int value = this.values[i];
          output.writeRawVarint32(8);
          if (value >= 0) {
            output.writeRawVarint32(value);
          } else {
            output.writeRawVarint64((long) value);
          }
        }
      }
      super.writeTo(output);
    }
  }

  /**
   * Field 1 enabled, field 2 mode (accepted as 0..4 when parsed), field 3 verbose and field 4
   * strict. Each field is optional and is left out when null.
   */
  public static final class Flags extends ExtendableMessage<Flags> {
    private Boolean enabled = null;
    private Integer mode = null;
    private Boolean verbose = null;
    private Boolean strict = null;

    public Flags() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      // Each set boolean costs one tag byte and one value byte. Example: all four fields set with
      // mode 3 give 2 + 2 + 2 + 2 = 8 bytes plus the base-class total.
      int size = super.computeSerializedSize();
      if (this.enabled != null) {
        this.enabled.booleanValue();
        size += 1 + OutputWriter.computeRawVarint32Size(8);
      }
      if (this.mode != null) {
        int value = this.mode;
        int tag = OutputWriter.computeRawVarint32Size(16);
        int len = value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
        size += len + tag;
      }
      if (this.verbose != null) {
        this.verbose.booleanValue();
        size += 1 + OutputWriter.computeRawVarint32Size(24);
      }
      if (this.strict != null) {
        this.strict.booleanValue();
        size += 1 + OutputWriter.computeRawVarint32Size(32);
      }
      return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 0:
          return this;
        case 8:
          // Any non-zero varint reads as true, so 2 or 255 give the same result as 1.
          this.enabled = input.readUInt32() != 0 ? true : false;
          break;
        case 16: {
          int pos = input.bufferPos - input.bufferStart;
          int val = input.readUInt32();
          switch (val) {
          default:
            input.rewindToPositionAndTag(pos, input.lastTag);
            storeUnknownField(input, tag);
            break;
          case 0:
          case 1:
          case 2:
          case 3:
          case 4:
            this.mode = val;
          }
          break;
        }
        case 24:
          this.verbose = input.readUInt32() != 0 ? true : false;
          break;
        case 32:
          this.strict = input.readUInt32() != 0 ? true : false;
          break;
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (this.enabled != null) {
        boolean value = this.enabled;
        output.writeRawVarint32(8);
        // Booleans are written as one raw byte straight into the output buffer, so the free space
        // is checked first. When none is left, a BufferOverflowException carries the buffer's
        // position and limit.
        byte raw = (byte) (value ? 1 : 0);
        if (!output.buffer.hasRemaining()) {
          throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
        }
        output.buffer.put(raw);
      }
      if (this.mode != null) {
        int value = this.mode;
        output.writeRawVarint32(16);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      if (this.verbose != null) {
        boolean value = this.verbose;
        output.writeRawVarint32(24);
        byte raw = (byte) (value ? 1 : 0);
        if (!output.buffer.hasRemaining()) {
          throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
        }
        output.buffer.put(raw);
      }
      if (this.strict != null) {
        boolean value = this.strict;
        output.writeRawVarint32(32);
        byte raw = (byte) (value ? 1 : 0);
        if (!output.buffer.hasRemaining()) {
          throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
        }
        output.buffer.put(raw);
      }
      super.writeTo(output);
    }
  }

  /**
   * Pairs an optional Label in field 1 with an optional Flags in field 2, both length-delimited.
   * Repeats of either field merge into the same child.
   */
  public static final class Container extends ExtendableMessage<Container> {
    private Label first = null;
    private Flags second = null;

    public Container() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    /**
     * Children are sized first and their sizes stored in cachedSize, so writeTo does not walk them
     * a second time.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.first != null) {
        Message2 field = this.first;
        int tag = OutputWriter.computeRawVarint32Size(8);
        int len = field.computeSerializedSize();
        field.cachedSize = len;
        size += tag + len + OutputWriter.computeRawVarint32Size(len);
      }
      if (this.second != null) {
        Message2 field = this.second;
        int tag = OutputWriter.computeRawVarint32Size(16);
        int len = field.computeSerializedSize();
        field.cachedSize = len;
        size += tag + len + OutputWriter.computeRawVarint32Size(len);
      }
      return size;
    }

    /**
     * Tag 10 creates or merges the Label and tag 18 the Flags. Any other tag goes to the base
     * class, and a refusal there ends the parse.
     */
    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 0:
          return this;
        case 10:
          if (this.first == null) {
            this.first = new Label();
          }
          input.readMessage(this.first);
          break;
        case 18:
          if (this.second == null) {
            this.second = new Flags();
          }
          input.readMessage(this.second);
          break;
        }
      }
    }

    /**
     * Writes the Label then the Flags, each as tag, cached length and body, before the base-class
     * output.
     */
    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (this.first != null) {
        Message2 field = this.first;
        output.writeRawVarint32(10);
        if (field.cachedSize < 0) {
          field.cachedSize = field.computeSerializedSize();
        }
        output.writeRawVarint32(field.cachedSize);
        field.writeTo(output);
      }
      if (this.second != null) {
        Message2 field = this.second;
        output.writeRawVarint32(18);
        if (field.cachedSize < 0) {
          field.cachedSize = field.computeSerializedSize();
        }
        output.writeRawVarint32(field.cachedSize);
        field.writeTo(output);
      }
      super.writeTo(output);
    }
  }

  /**
   * Wraps one enum value in field 1, accepted as 0..4 when parsed. Out-of-range input leaves value
   * unchanged and is kept as unknown data.
   */
  public static final class Mode extends ExtendableMessage<Mode> {
    private Integer value = null;

    public Mode() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    /**
     * Unlike the optional fields elsewhere, value is counted and written with no null check, so it
     * must be set before sizing or writing. Unboxing a null Integer throws NullPointerException.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      int value = this.value;
      int tag = OutputWriter.computeRawVarint32Size(8);
      int len = value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
      return size + (len + tag);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 0:
          return this;
        // Saves the value's offset, reads it, and assigns it only when it is 0..4. Otherwise it
        // rewinds so storeUnknownField can keep the raw value.
        case 8: {
          int pos = input.bufferPos - input.bufferStart;
          int val = input.readUInt32();
          switch (val) {
          default:
            input.rewindToPositionAndTag(pos, input.lastTag);
            storeUnknownField(input, tag);
            break;
          case 0:
          case 1:
          case 2:
          case 3:
          case 4:
            this.value = val;
          }
          break;
        }
        }
      }
    }

    /**
     * Always emits field 1, even when the value is 0, because there is no presence check.
     */
    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      int value = this.value;
      output.writeRawVarint32(8);
      if (value >= 0) {
        output.writeRawVarint32(value);
      } else {
        output.writeRawVarint64(value);
      }
      super.writeTo(output);
    }
  }

  /**
   * Wraps one enum value in field 1, accepted as 0..2 when parsed. Like Mode, it counts and writes
   * the value unconditionally, so the value must be set first.
   */
  public static final class Level2 extends ExtendableMessage<Level2> {
    private Integer level = null;

    public Level2() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    /**
     * One tag byte plus one value byte for any accepted value; ten value bytes if a negative value
     * has been stored.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      int value = this.level;
      int tag = OutputWriter.computeRawVarint32Size(8);
      int len = value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
      return size + (len + tag);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 0:
          return this;
        case 8: {
          int pos = input.bufferPos - input.bufferStart;
          int val = input.readUInt32();
          switch (val) {
          default:
            input.rewindToPositionAndTag(pos, input.lastTag);
            storeUnknownField(input, tag);
            break;
          case 0:
          case 1:
          case 2:
            this.level = val;
          }
          break;
        }
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      int value = this.level;
      output.writeRawVarint32(8);
      if (value >= 0) {
        output.writeRawVarint32(value);
      } else {
        output.writeRawVarint64(value);
      }
      super.writeTo(output);
    }
  }

  /**
   * Field 1 primary (accepted as 0..10), field 2 secondary (accepted as 0..2) and field 3 flag, a
   * boolean. All are optional.
   */
  public static final class Options extends ExtendableMessage<Options> {
    private Integer primary = null;
    private Integer secondary = null;
    private Boolean flag = null;

    public Options() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    /**
     * Example: primary 10, secondary 2 and flag set cost 2 + 2 + 2 = 6 bytes, since every tag and
     * every accepted value fits in one byte.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.primary != null) {
        int value = this.primary;
        int tag = OutputWriter.computeRawVarint32Size(8);
        int len = value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
        size += len + tag;
      }
      if (this.secondary != null) {
        int value = this.secondary;
        int tag = OutputWriter.computeRawVarint32Size(16);
        int len = value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
        size += len + tag;
      }
      if (this.flag != null) {
        this.flag.booleanValue();
        size += 1 + OutputWriter.computeRawVarint32Size(24);
      }
      return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 0:
          return this;
        // Values 0 through 10 are kept. An 11 is rewound and stored as unknown data, and primary
        // keeps its earlier value.
        case 8: {
          int pos = input.bufferPos - input.bufferStart;
          int val = input.readUInt32();
          switch (val) {
          default:
            input.rewindToPositionAndTag(pos, input.lastTag);
            storeUnknownField(input, tag);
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
            this.primary = val;
          }
          break;
        }
        case 16: {
          int pos = input.bufferPos - input.bufferStart;
          int val = input.readUInt32();
          switch (val) {
          default:
            input.rewindToPositionAndTag(pos, input.lastTag);
            storeUnknownField(input, tag);
            break;
          case 0:
          case 1:
          case 2:
            this.secondary = val;
          }
          break;
        }
        case 24:
          this.flag = input.readUInt32() != 0 ? true : false;
          break;
        }
      }
    }

    /**
     * Writes primary, secondary and flag in field order. The flag byte goes straight into the
     * buffer after a free-space check.
     */
    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (this.primary != null) {
        int value = this.primary;
        output.writeRawVarint32(8);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      if (this.secondary != null) {
        int value = this.secondary;
        output.writeRawVarint32(16);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      if (this.flag != null) {
        boolean value = this.flag;
        output.writeRawVarint32(24);
        byte raw = (byte) (value ? 1 : 0);
        if (!output.buffer.hasRemaining()) {
          throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
        }
        output.buffer.put(raw);
      }
      super.writeTo(output);
    }
  }

  /**
   * Strings name (field 1) and title (field 2), an Options child (field 3), code (0..3), active
   * and visible booleans, priority (0..2) and an unsigned 64-bit timestamp (field 8).
   */
  public static final class Record extends ExtendableMessage<Record> {
    /**
     * String fields are kept as read and replaced by any later occurrence of the same field.
     */
    private String name = null;
    private String title = null;
    private Options detail = null;
    private Integer code = null;
    private Boolean active = null;
    private Boolean visible = null;
    private Integer priority = null;
    private Long timestamp = null;

    public Record() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    /**
     * Strings and the Options child add a tag, a varint length and their bytes. Enums and booleans
     * add a tag and a varint, and timestamp adds a tag and a 64-bit varint.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.name != null) {
        String value = this.name;
        int tag = OutputWriter.computeRawVarint32Size(8);
        // encodedLength gives the byte count of the encoded string, which can exceed its char
        // count. The total adds the tag and a varint prefix for that byte count.
        int len = OutputWriter.encodedLength(value);
        size += tag + len + OutputWriter.computeRawVarint32Size(len);
      }
      if (this.title != null) {
        String value = this.title;
        int tag = OutputWriter.computeRawVarint32Size(16);
        int len = OutputWriter.encodedLength(value);
        size += tag + len + OutputWriter.computeRawVarint32Size(len);
      }
      if (this.detail != null) {
        Message2 field = this.detail;
        int tag = OutputWriter.computeRawVarint32Size(24);
        int len = field.computeSerializedSize();
        field.cachedSize = len;
        size += tag + len + OutputWriter.computeRawVarint32Size(len);
      }
      if (this.code != null) {
        int value = this.code;
        int tag = OutputWriter.computeRawVarint32Size(32);
        int len = value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
        size += len + tag;
      }
      if (this.active != null) {
        this.active.booleanValue();
        size += 1 + OutputWriter.computeRawVarint32Size(40);
      }
      if (this.visible != null) {
        this.visible.booleanValue();
        size += 1 + OutputWriter.computeRawVarint32Size(48);
      }
      if (this.priority != null) {
        int value = this.priority;
        int tag = OutputWriter.computeRawVarint32Size(56);
        int len = value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
        size += len + tag;
      }
      if (this.timestamp != null) {
        long value = this.timestamp;
        size += OutputWriter.computeRawVarint32Size(64) + OutputWriter.computeRawVarint64Size(value);
      }
      return size;
    }

    /**
     * name and title keep the last string seen, and detail merges repeats into one Options. code
     * and priority are range-checked, the booleans are true for any non-zero varint, and timestamp
     * keeps the last uint64 seen.
     */
    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 0:
          return this;
        case 10:
          this.name = input.readString();
          break;
        case 18:
          this.title = input.readString();
          break;
        case 26:
          if (this.detail == null) {
            this.detail = new Options();
          }
          input.readMessage(this.detail);
          break;
        // code accepts 0..3. A rejected value is rewound and kept as unknown data rather than
        // dropped.
        case 32: {
          int pos = input.bufferPos - input.bufferStart;
          int val = input.readUInt32();
          switch (val) {
          default:
            input.rewindToPositionAndTag(pos, input.lastTag);
            storeUnknownField(input, tag);
            break;
          case 0:
          case 1:
          case 2:
          case 3:
            this.code = val;
          }
          break;
        }
        case 40:
          this.active = input.readUInt32() != 0 ? true : false;
          break;
        case 48:
          this.visible = input.readUInt32() != 0 ? true : false;
          break;
        case 56: {
          int pos = input.bufferPos - input.bufferStart;
          int val = input.readUInt32();
          switch (val) {
          default:
            input.rewindToPositionAndTag(pos, input.lastTag);
            storeUnknownField(input, tag);
            break;
          case 0:
          case 1:
          case 2:
            this.priority = val;
          }
          break;
        }
        case 64:
          this.timestamp = input.readUInt64();
          break;
        }
      }
    }

    /**
     * Emits fields 1 to 8 in order. The detail child's length prefix comes from the cachedSize set
     * by the size pass, or is computed here when that is still negative.
     */
    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (this.name != null) {
        String value = this.name;
        output.writeRawVarint32(10);
        // writeString is the only call after the tag, while the size pass counts a length prefix
        // plus the encoded bytes. The prefix therefore comes from writeString.
        output.writeString(value);
      }
      if (this.title != null) {
        String value = this.title;
        output.writeRawVarint32(18);
        output.writeString(value);
      }
      if (this.detail != null) {
        Message2 field = this.detail;
        output.writeRawVarint32(26);
        if (field.cachedSize < 0) {
          field.cachedSize = field.computeSerializedSize();
        }
        output.writeRawVarint32(field.cachedSize);
        field.writeTo(output);
      }
      if (this.code != null) {
        int value = this.code;
        output.writeRawVarint32(32);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      if (this.active != null) {
        boolean value = this.active;
        output.writeRawVarint32(40);
        byte raw = (byte) (value ? 1 : 0);
        if (!output.buffer.hasRemaining()) {
          throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
        }
        output.buffer.put(raw);
      }
      if (this.visible != null) {
        boolean value = this.visible;
        output.writeRawVarint32(48);
        byte raw = (byte) (value ? 1 : 0);
        if (!output.buffer.hasRemaining()) {
          throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
        }
        output.buffer.put(raw);
      }
      if (this.priority != null) {
        int value = this.priority;
        output.writeRawVarint32(56);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      if (this.timestamp != null) {
        long value = this.timestamp;
        output.writeRawVarint32(64);
        output.writeRawVarint64(value);
      }
      super.writeTo(output);
    }
  }

  /**
   * Label in field 1 and Record in field 2, both length-delimited. count in field 3 has no range
   * check, and index in field 4 is accepted as 0..2.
   */
  public static final class Item extends ExtendableMessage<Item> {
    private Label first = null;
    private Record second = null;
    private Integer count = null;
    private Integer index = null;

    public Item() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    /**
     * Both children store their sizes in cachedSize. count and index each add a tag byte and a
     * varint, ten bytes for a negative value.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.first != null) {
        Message2 field = this.first;
        int tag = OutputWriter.computeRawVarint32Size(8);
        int len = field.computeSerializedSize();
        field.cachedSize = len;
        size += tag + len + OutputWriter.computeRawVarint32Size(len);
      }
      if (this.second != null) {
        Message2 field = this.second;
        int tag = OutputWriter.computeRawVarint32Size(16);
        int len = field.computeSerializedSize();
        field.cachedSize = len;
        size += tag + len + OutputWriter.computeRawVarint32Size(len);
      }
      if (this.count != null) {
        int value = this.count;
        int tag = OutputWriter.computeRawVarint32Size(24);
        int len = value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
        size += len + tag;
      }
      if (this.index != null) {
        int value = this.index;
        int tag = OutputWriter.computeRawVarint32Size(32);
        int len = value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
        size += tag + len;
      }
      return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 0:
          return this;
        case 10:
          if (this.first == null) {
            this.first = new Label();
          }
          input.readMessage(this.first);
          break;
        case 18:
          if (this.second == null) {
            this.second = new Record();
          }
          input.readMessage(this.second);
          break;
        case 24:
          // count takes any uint32 as read, unlike index below, which is range-checked before
          // assignment.
          this.count = input.readUInt32();
          break;
        case 32: {
          int pos = input.bufferPos - input.bufferStart;
          int val = input.readUInt32();
          switch (val) {
          default:
            input.rewindToPositionAndTag(pos, input.lastTag);
            storeUnknownField(input, tag);
            break;
          case 0:
          case 1:
          case 2:
            this.index = val;
          }
          break;
        }
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (this.first != null) {
        Message2 field = this.first;
        output.writeRawVarint32(10);
        if (field.cachedSize < 0) {
          field.cachedSize = field.computeSerializedSize();
        }
        output.writeRawVarint32(field.cachedSize);
        field.writeTo(output);
      }
      if (this.second != null) {
        Message2 field = this.second;
        output.writeRawVarint32(18);
        if (field.cachedSize < 0) {
          field.cachedSize = field.computeSerializedSize();
        }
        output.writeRawVarint32(field.cachedSize);
        field.writeTo(output);
      }
      if (this.count != null) {
        int value = this.count;
        output.writeRawVarint32(24);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      if (this.index != null) {
        int value = this.index;
        output.writeRawVarint32(32);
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
   * Wraps one enum value in field 1, accepted as 0..3 when parsed. It is counted and written with
   * no null check, so it must be set first.
   */
  public static final class Kind2 extends ExtendableMessage<Kind2> {
    private Integer value = null;

    public Kind2() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    /**
     * For any accepted value the result is the base-class total plus 2.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      int value = this.value;
      int tag = OutputWriter.computeRawVarint32Size(8);
      int len = value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
      return size + (len + tag);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 0:
          return this;
        case 8: {
          int pos = input.bufferPos - input.bufferStart;
          int val = input.readUInt32();
          switch (val) {
          default:
            input.rewindToPositionAndTag(pos, input.lastTag);
            storeUnknownField(input, tag);
            break;
          case 0:
          case 1:
          case 2:
          case 3:
            this.value = val;
          }
          break;
        }
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      int value = this.value;
      output.writeRawVarint32(8);
      if (value >= 0) {
        output.writeRawVarint32(value);
      } else {
        output.writeRawVarint64(value);
      }
      super.writeTo(output);
    }
  }

  /**
   * One entry of Bundle4.items. Strings name, label and text are fields 1, 2 and 6. kind (0..9)
   * and status (0..18) are enums, payload in field 4 is a nested Payload, and size in field 7 is
   * an unchecked uint32.
   */
  public static final class Detail extends ExtendableMessage<Detail> {
    /**
     * Lazily created shared zero-length array. It is volatile so a thread that sees it non-null
     * also sees a fully constructed array.
     */
    private static volatile Detail[] emptyArray;

    private String name = null;
    private String label = null;
    private Integer kind = null;
    private Payload payload = null;
    private Integer status = null;
    private String text = null;
    private Integer size = null;

    public Detail() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    /**
     * Double-checked creation: the unlocked check skips the lock once the array exists, and the
     * second check under Internal2.LAZY_INIT_LOCK keeps two threads from each creating one. Every
     * caller gets the same instance, which has no slots to write.
     */
    public static Detail[] emptyArray() {
      if (emptyArray == null) {
        synchronized (Internal2.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Detail[0];
          }
        }
      }
      return emptyArray;
    }

    /**
     * Three strings, two enums, a nested Payload and a uint32, each counted only when set. The
     * payload's size is stored in its cachedSize for writeTo.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.name != null) {
        String value = this.name;
        int tag = OutputWriter.computeRawVarint32Size(8);
        int len = OutputWriter.encodedLength(value);
        size += tag + len + OutputWriter.computeRawVarint32Size(len);
      }
      if (this.label != null) {
        String value = this.label;
        int tag = OutputWriter.computeRawVarint32Size(16);
        int len = OutputWriter.encodedLength(value);
        size += tag + len + OutputWriter.computeRawVarint32Size(len);
      }
      if (this.kind != null) {
        int value = this.kind;
        int tag = OutputWriter.computeRawVarint32Size(24);
        int len = value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
        size += len + tag;
      }
      if (this.payload != null) {
        Message2 field = this.payload;
        int tag = OutputWriter.computeRawVarint32Size(32);
        int len = field.computeSerializedSize();
        field.cachedSize = len;
        size += tag + len + OutputWriter.computeRawVarint32Size(len);
      }
      if (this.status != null) {
        int value = this.status;
        int tag = OutputWriter.computeRawVarint32Size(40);
        int len = value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
        size += tag + len;
      }
      if (this.text != null) {
        String value = this.text;
        int tag = OutputWriter.computeRawVarint32Size(48);
        int len = OutputWriter.encodedLength(value);
        size += tag + len + OutputWriter.computeRawVarint32Size(len);
      }
      // size is counted and written as a 32-bit varint with no ten-byte case, in line with
      // readUInt32 in mergeFrom.
      if (this.size != null) {
        int value = this.size;
        size += OutputWriter.computeRawVarint32Size(56) + OutputWriter.computeRawVarint32Size(value);
      }
      return size;
    }

    /**
     * Dispatches on tags 10, 18, 24, 34, 40, 50 and 56 for fields 1 to 7. Any other tag goes to
     * the base class, which may end the parse by returning false.
     */
    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 0:
          return this;
        case 10:
          this.name = input.readString();
          break;
        case 18:
          this.label = input.readString();
          break;
        // kind accepts 0..9. Example: 12 is rewound and stored as unknown data, and kind stays as
        // it was.
        case 24: {
          int pos = input.bufferPos - input.bufferStart;
          int val = input.readUInt32();
          switch (val) {
          default:
            input.rewindToPositionAndTag(pos, input.lastTag);
            storeUnknownField(input, tag);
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
            this.kind = val;
          }
          break;
        }
        case 34:
          if (this.payload == null) {
            this.payload = new Payload();
          }
          input.readMessage(this.payload);
          break;
        // status accepts the widest range in this file, 0..18. Anything else is kept as unknown
        // data.
        case 40: {
          int pos = input.bufferPos - input.bufferStart;
          int val = input.readUInt32();
          switch (val) {
          default:
            input.rewindToPositionAndTag(pos, input.lastTag);
            storeUnknownField(input, tag);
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
            this.status = val;
          }
          break;
        }
        case 50:
          this.text = input.readString();
          break;
        case 56:
          this.size = input.readUInt32();
          break;
        }
      }
    }

    /**
     * Writes fields 1 to 7 in order, each guarded by its own null check, and ends with the
     * base-class output.
     */
    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (this.name != null) {
        String value = this.name;
        output.writeRawVarint32(10);
        output.writeString(value);
      }
      if (this.label != null) {
        String value = this.label;
        output.writeRawVarint32(18);
        output.writeString(value);
      }
      if (this.kind != null) {
        int value = this.kind;
        output.writeRawVarint32(24);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      if (this.payload != null) {
        Message2 field = this.payload;
        output.writeRawVarint32(34);
        if (field.cachedSize < 0) {
          field.cachedSize = field.computeSerializedSize();
        }
        output.writeRawVarint32(field.cachedSize);
        field.writeTo(output);
      }
      if (this.status != null) {
        int value = this.status;
        output.writeRawVarint32(40);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      if (this.text != null) {
        String value = this.text;
        output.writeRawVarint32(50);
        output.writeString(value);
      }
      // Written with writeRawVarint32 and no negative branch, matching the 32-bit size counted for
      // it.
      if (this.size != null) {
        int value = this.size;
        output.writeRawVarint32(56);
        output.writeRawVarint32(value);
      }
      super.writeTo(output);
    }
  }

  /**
   * Wraps one enum value in field 1, accepted as 0..3 when parsed. It is counted and written
   * unconditionally, so the value must be set first.
   */
  public static final class Type2 extends ExtendableMessage<Type2> {
    private Integer value = null;

    public Type2() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    /**
     * Result is the base-class total plus one tag byte and the value's varint length.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      int value = this.value;
      int tag = OutputWriter.computeRawVarint32Size(8);
      int len = value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
      return size + (len + tag);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 0:
          return this;
        case 8: {
          int pos = input.bufferPos - input.bufferStart;
          int val = input.readUInt32();
          switch (val) {
          default:
            input.rewindToPositionAndTag(pos, input.lastTag);
            storeUnknownField(input, tag);
            break;
          case 0:
          case 1:
          case 2:
          case 3:
            this.value = val;
          }
          break;
        }
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      int value = this.value;
      output.writeRawVarint32(8);
      if (value >= 0) {
        output.writeRawVarint32(value);
      } else {
        output.writeRawVarint64(value);
      }
      super.writeTo(output);
    }
  }

  /**
   * A string in field 1 and a count in field 2. It appears as the first child of Container, Item,
   * Holder and Group.
   */
  public static final class Label extends ExtendableMessage<Label> {
    private String text = null;
    private Integer count = null;

    public Label() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    /**
     * Example: text "abc", encoded as 3 bytes, and count 5 give 1 + 1 + 3 for the string and 1 + 1
     * for the count, so 7.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.text != null) {
        String value = this.text;
        int tag = OutputWriter.computeRawVarint32Size(8);
        int len = OutputWriter.encodedLength(value);
        size += tag + len + OutputWriter.computeRawVarint32Size(len);
      }
      if (this.count != null) {
        int value = this.count;
        int tag = OutputWriter.computeRawVarint32Size(16);
        int len = value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
        size += len + tag;
      }
      return size;
    }

    /**
     * text keeps the last string read. count is read with readUInt32 and no range check.
     */
    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 0:
          return this;
        case 10:
          this.text = input.readString();
          break;
        case 16:
          this.count = input.readUInt32();
          break;
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (this.text != null) {
        String value = this.text;
        output.writeRawVarint32(10);
        output.writeString(value);
      }
      if (this.count != null) {
        int value = this.count;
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
   * Two enums, first (0..1) and second (0..2), and a boolean flag in field 3. All are optional.
   */
  public static final class Switches extends ExtendableMessage<Switches> {
    private Integer first = null;
    private Integer second = null;
    private Boolean flag = null;

    public Switches() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    /**
     * Each set field adds one tag byte and at least one value byte; a set flag always adds exactly
     * two.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.first != null) {
        int value = this.first;
        int tag = OutputWriter.computeRawVarint32Size(8);
        int len = value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
        size += len + tag;
      }
      if (this.second != null) {
        int value = this.second;
        int tag = OutputWriter.computeRawVarint32Size(16);
        int len = value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
        size += len + tag;
      }
      if (this.flag != null) {
        this.flag.booleanValue();
        size += 1 + OutputWriter.computeRawVarint32Size(24);
      }
      return size;
    }

    /**
     * first accepts only 0 or 1 and second 0..2. Rejected values are rewound and kept as unknown
     * data under their own tag.
     */
    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 0:
          return this;
        case 8: {
          int pos = input.bufferPos - input.bufferStart;
          int val = input.readUInt32();
          switch (val) {
          default:
            input.rewindToPositionAndTag(pos, input.lastTag);
            storeUnknownField(input, tag);
            break;
          case 0:
          case 1:
            this.first = val;
          }
          break;
        }
        case 16: {
          int pos = input.bufferPos - input.bufferStart;
          int val = input.readUInt32();
          switch (val) {
          default:
            input.rewindToPositionAndTag(pos, input.lastTag);
            storeUnknownField(input, tag);
            break;
          case 0:
          case 1:
          case 2:
            this.second = val;
          }
          break;
        }
        case 24:
          this.flag = input.readUInt32() != 0 ? true : false;
          break;
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (this.first != null) {
        int value = this.first;
        output.writeRawVarint32(8);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      if (this.second != null) {
        int value = this.second;
        output.writeRawVarint32(16);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      if (this.flag != null) {
        boolean value = this.flag;
        output.writeRawVarint32(24);
        byte raw = (byte) (value ? 1 : 0);
        if (!output.buffer.hasRemaining()) {
          throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
        }
        output.buffer.put(raw);
      }
      super.writeTo(output);
    }
  }

  /**
   * Pairs an optional Label (field 1) with an optional Switches (field 2). It is the fourth child
   * type of Payload.
   */
  public static final class Holder extends ExtendableMessage<Holder> {
    private Label first = null;
    private Switches second = null;

    public Holder() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    /**
     * Stores each child's size in its cachedSize, so the writeTo that follows skips a second
     * sizing pass.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.first != null) {
        Message2 field = this.first;
        int tag = OutputWriter.computeRawVarint32Size(8);
        int len = field.computeSerializedSize();
        field.cachedSize = len;
        size += tag + len + OutputWriter.computeRawVarint32Size(len);
      }
      if (this.second != null) {
        Message2 field = this.second;
        int tag = OutputWriter.computeRawVarint32Size(16);
        int len = field.computeSerializedSize();
        field.cachedSize = len;
        size += tag + len + OutputWriter.computeRawVarint32Size(len);
      }
      return size;
    }

    /**
     * Repeats of tag 10 or 18 merge into the existing Label or Switches rather than replacing it.
     */
    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 0:
          return this;
        case 10:
          if (this.first == null) {
            this.first = new Label();
          }
          input.readMessage(this.first);
          break;
        case 18:
          if (this.second == null) {
            this.second = new Switches();
          }
          input.readMessage(this.second);
          break;
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (this.first != null) {
        Message2 field = this.first;
        output.writeRawVarint32(10);
        if (field.cachedSize < 0) {
          field.cachedSize = field.computeSerializedSize();
        }
        output.writeRawVarint32(field.cachedSize);
        field.writeTo(output);
      }
      if (this.second != null) {
        Message2 field = this.second;
        output.writeRawVarint32(18);
        if (field.cachedSize < 0) {
          field.cachedSize = field.computeSerializedSize();
        }
        output.writeRawVarint32(field.cachedSize);
        field.writeTo(output);
      }
      super.writeTo(output);
    }
  }

  /**
   * Two enum values, start (field 1, 0..7) and end (field 2, 0..3). Both are counted and written
   * with no null check, so both must be set before sizing or writing.
   */
  public static final class Range2 extends ExtendableMessage<Range2> {
    private Integer start = null;
    private Integer end = null;

    public Range2() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    /**
     * Example: start 5 and end 2 give 1 + 1 + 1 + 1 = 4 bytes plus the base-class total.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      int value = this.start;
      int tag = OutputWriter.computeRawVarint32Size(8);
      int len = value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
      size += len + tag;
      int value1 = this.end;
      int tag1 = OutputWriter.computeRawVarint32Size(16);
      int len1 = value1 >= 0 ? OutputWriter.computeRawVarint32Size(value1) : 10;
      return size + len1 + tag1;
    }

    /**
     * start accepts 0..7 and end 0..3. An out-of-range value is rewound to its offset and kept as
     * unknown data under its own tag.
     */
    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 0:
          return this;
        case 8: {
          int pos = input.bufferPos - input.bufferStart;
          int val = input.readUInt32();
          switch (val) {
          default:
            input.rewindToPositionAndTag(pos, input.lastTag);
            storeUnknownField(input, tag);
            break;
          case 0:
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
          case 7:
            this.start = val;
          }
          break;
        }
        case 16: {
          int pos = input.bufferPos - input.bufferStart;
          int val = input.readUInt32();
          switch (val) {
          default:
            input.rewindToPositionAndTag(pos, input.lastTag);
            storeUnknownField(input, tag);
            break;
          case 0:
          case 1:
          case 2:
          case 3:
            this.end = val;
          }
          break;
        }
        }
      }
    }

    /**
     * Writes start then end unconditionally, each as a tag plus a varint, with negative values as
     * ten-byte 64-bit varints.
     */
    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      int value = this.start;
      output.writeRawVarint32(8);
      if (value >= 0) {
        output.writeRawVarint32(value);
      } else {
        output.writeRawVarint64((long) value);
      }
      int value1 = this.end;
      output.writeRawVarint32(16);
      if (value1 >= 0) {
        output.writeRawVarint32(value1);
      } else {
        output.writeRawVarint64((long) value1);
      }
      super.writeTo(output);
    }
  }

  /**
   * Wraps one enum value in field 1, accepted as 0..3 when parsed. It is used as Bundle4's field
   * 16 and must have its value set before sizing.
   */
  public static final class Count extends ExtendableMessage<Count> {
    private Integer value = null;

    public Count() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    /**
     * Result is the base-class total plus one tag byte plus the value's varint length, ten bytes
     * if a negative value was stored.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      int value = this.value;
      int tag = OutputWriter.computeRawVarint32Size(8);
      int len = value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
      return size + (len + tag);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 0:
          return this;
        case 8: {
          int pos = input.bufferPos - input.bufferStart;
          int val = input.readUInt32();
          switch (val) {
          default:
            input.rewindToPositionAndTag(pos, input.lastTag);
            storeUnknownField(input, tag);
            break;
          case 0:
          case 1:
          case 2:
          case 3:
            this.value = val;
          }
          break;
        }
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      int value = this.value;
      output.writeRawVarint32(8);
      if (value >= 0) {
        output.writeRawVarint32(value);
      } else {
        output.writeRawVarint64((long) value);
      }
      super.writeTo(output);
    }
  }

  /**
   * Wraps one enum value in field 1, accepted as 0..6 when parsed. Like the other wrappers, it
   * counts and writes the value unconditionally.
   */
  public static final class Phase extends ExtendableMessage<Phase> {
    private Integer value = null;

    public Phase() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    /**
     * For an accepted value 0..6 this comes to the base-class total plus 2.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      int value = this.value;
      int tag = OutputWriter.computeRawVarint32Size(8);
      int len = value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
      return size + (len + tag);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 0:
          return this;
        case 8: {
          int pos = input.bufferPos - input.bufferStart;
          int val = input.readUInt32();
          switch (val) {
          default:
            input.rewindToPositionAndTag(pos, input.lastTag);
            storeUnknownField(input, tag);
            break;
          case 0:
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
            this.value = val;
          }
          break;
        }
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      int value = this.value;
      output.writeRawVarint32(8);
      if (value >= 0) {
        output.writeRawVarint32(value);
      } else {
        output.writeRawVarint64((long) value);
      }
      super.writeTo(output);
    }
  }

  /**
   * Wraps one enum value in field 1, accepted as 0..2 when parsed. The value is unboxed without a
   * null check when sizing and writing.
   */
  public static final class Source extends ExtendableMessage<Source> {
    private Integer value = null;

    public Source() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    /**
     * For an accepted value this comes to the base-class total plus 2.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      int value = this.value;
      int tag = OutputWriter.computeRawVarint32Size(8);
      int len = value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
      return size + (len + tag);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 0:
          return this;
        case 8: {
          int pos = input.bufferPos - input.bufferStart;
          int val = input.readUInt32();
          switch (val) {
          default:
            input.rewindToPositionAndTag(pos, input.lastTag);
            storeUnknownField(input, tag);
            break;
          case 0:
          case 1:
          case 2:
            this.value = val;
          }
          break;
        }
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      int value = this.value;
      output.writeRawVarint32(8);
      if (value >= 0) {
        output.writeRawVarint32(value);
      } else {
        output.writeRawVarint64((long) value);
      }
      super.writeTo(output);
    }
  }

  /**
   * Wraps one enum value in field 1, accepted as 0..2 when parsed. The value is unboxed without a
   * null check when sizing and writing.
   */
  public static final class Scope2 extends ExtendableMessage<Scope2> {
    private Integer value = null;

    public Scope2() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    /**
     * For an accepted value this comes to the base-class total plus 2.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      int value = this.value;
      int tag = OutputWriter.computeRawVarint32Size(8);
      int len = value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
      return size + (len + tag);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 0:
          return this;
        case 8: {
          int pos = input.bufferPos - input.bufferStart;
          int val = input.readUInt32();
          switch (val) {
          default:
            input.rewindToPositionAndTag(pos, input.lastTag);
            storeUnknownField(input, tag);
            break;
          case 0:
          case 1:
          case 2:
            this.value = val;
          }
          break;
        }
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      int value = this.value;
      output.writeRawVarint32(8);
      if (value >= 0) {
        output.writeRawVarint32(value);
      } else {
        output.writeRawVarint64((long) value);
      }
      super.writeTo(output);
    }
  }

  /**
   * An enum kind in field 1 (0..9) and four optional children: Item (field 2), Container (3),
   * Group (4) and Holder (5). Bundle4 and Detail both nest it.
   */
  public static final class Payload extends ExtendableMessage<Payload> {
    private Integer kind = null;
    private Item first = null;
    private Container second = null;
    private Group third = null;
    private Holder fourth = null;

    public Payload() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    /**
     * kind adds a tag and a varint. Each child adds a tag, its size and that size's varint length,
     * and the child's size is stored in its cachedSize.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.kind != null) {
        int value = this.kind;
        int tag = OutputWriter.computeRawVarint32Size(8);
        int len = value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
        size += len + tag;
      }
      if (this.first != null) {
        Message2 field = this.first;
        int tag = OutputWriter.computeRawVarint32Size(16);
        int len = field.computeSerializedSize();
        field.cachedSize = len;
        size += tag + len + OutputWriter.computeRawVarint32Size(len);
      }
      if (this.second != null) {
        Message2 field = this.second;
        int tag = OutputWriter.computeRawVarint32Size(24);
        int len = field.computeSerializedSize();
        field.cachedSize = len;
        size += tag + len + OutputWriter.computeRawVarint32Size(len);
      }
      if (this.third != null) {
        Message2 field = this.third;
        int tag = OutputWriter.computeRawVarint32Size(32);
        int len = field.computeSerializedSize();
        field.cachedSize = len;
        size += tag + len + OutputWriter.computeRawVarint32Size(len);
      }
      if (this.fourth != null) {
        Message2 field = this.fourth;
        int tag = OutputWriter.computeRawVarint32Size(40);
        int len = field.computeSerializedSize();
        field.cachedSize = len;
        size += tag + len + OutputWriter.computeRawVarint32Size(len);
      }
      return size;
    }

    /**
     * kind accepts 0..9. Each child is created on first sight, and later occurrences of its tag
     * merge into it.
     */
    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 0:
          return this;
        case 8: {
          int pos = input.bufferPos - input.bufferStart;
          int val = input.readUInt32();
          switch (val) {
          default:
            input.rewindToPositionAndTag(pos, input.lastTag);
            storeUnknownField(input, tag);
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
            this.kind = val;
          }
          break;
        }
        case 18:
          if (this.first == null) {
            this.first = new Item();
          }
          input.readMessage(this.first);
          break;
        case 26:
          if (this.second == null) {
            this.second = new Container();
          }
          input.readMessage(this.second);
          break;
        case 34:
          if (this.third == null) {
            this.third = new Group();
          }
          input.readMessage(this.third);
          break;
        case 42:
          if (this.fourth == null) {
            this.fourth = new Holder();
          }
          input.readMessage(this.fourth);
          break;
        }
      }
    }

    /**
     * Writes kind then the four children in field order. Each child's length prefix is taken from
     * cachedSize, which is computed only if still negative.
     */
    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (this.kind != null) {
        int value = this.kind;
        output.writeRawVarint32(8);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      if (this.first != null) {
        Message2 field = this.first;
        output.writeRawVarint32(18);
        if (field.cachedSize < 0) {
          field.cachedSize = field.computeSerializedSize();
        }
        output.writeRawVarint32(field.cachedSize);
        field.writeTo(output);
      }
      if (this.second != null) {
        Message2 field = this.second;
        output.writeRawVarint32(26);
        if (field.cachedSize < 0) {
          field.cachedSize = field.computeSerializedSize();
        }
        output.writeRawVarint32(field.cachedSize);
        field.writeTo(output);
      }
      if (this.third != null) {
        Message2 field = this.third;
        output.writeRawVarint32(34);
        if (field.cachedSize < 0) {
          field.cachedSize = field.computeSerializedSize();
        }
        output.writeRawVarint32(field.cachedSize);
        field.writeTo(output);
      }
      if (this.fourth != null) {
        Message2 field = this.fourth;
        output.writeRawVarint32(42);
        if (field.cachedSize < 0) {
          field.cachedSize = field.computeSerializedSize();
        }
        output.writeRawVarint32(field.cachedSize);
        field.writeTo(output);
      }
      super.writeTo(output);
    }
  }

  /**
   * A string name in field 1, level in field 2 (accepted as 0..5) and a boolean enabled in field
   * 3. It is the second child of Group.
   */
  public static final class Tag extends ExtendableMessage<Tag> {
    private String name = null;
    private Integer level = null;
    private Boolean enabled = null;

    public Tag() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    /**
     * Example: name "x", level 5 and enabled set give 3 + 2 + 2 = 7 bytes plus the base-class
     * total.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.name != null) {
        String value = this.name;
        int tag = OutputWriter.computeRawVarint32Size(8);
        int len = OutputWriter.encodedLength(value);
        size += tag + len + OutputWriter.computeRawVarint32Size(len);
      }
      if (this.level != null) {
        int value = this.level;
        int tag = OutputWriter.computeRawVarint32Size(16);
        int len = value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
        size += len + tag;
      }
      if (this.enabled != null) {
        this.enabled.booleanValue();
        size += 1 + OutputWriter.computeRawVarint32Size(24);
      }
      return size;
    }

    /**
     * name keeps the last string read, level is range-checked and enabled is true for any non-zero
     * varint.
     */
    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 0:
          return this;
        case 10:
          this.name = input.readString();
          break;
        case 16: {
          int pos = input.bufferPos - input.bufferStart;
          int val = input.readUInt32();
          switch (val) {
          default:
            input.rewindToPositionAndTag(pos, input.lastTag);
            storeUnknownField(input, tag);
            break;
          case 0:
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
            this.level = val;
          }
          break;
        }
        case 24:
          this.enabled = input.readUInt32() != 0 ? true : false;
          break;
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (this.name != null) {
        String value = this.name;
        output.writeRawVarint32(10);
        output.writeString(value);
      }
      if (this.level != null) {
        int value = this.level;
        output.writeRawVarint32(16);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64((long) value);
        }
      }
      if (this.enabled != null) {
        boolean value = this.enabled;
        output.writeRawVarint32(24);
        byte raw = (byte) (value ? 1 : 0);
        if (!output.buffer.hasRemaining()) {
          throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
        }
        output.buffer.put(raw);
      }
      super.writeTo(output);
    }
  }

  /**
   * Pairs an optional Label (field 1) with an optional Tag (field 2). It is the third child type
   * of Payload.
   */
  public static final class Group extends ExtendableMessage<Group> {
    private Label first = null;
    private Tag second = null;

    public Group() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    /**
     * Both children store their sizes in cachedSize, so the writeTo that follows reuses them.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.first != null) {
        Message2 field = this.first;
        int tag = OutputWriter.computeRawVarint32Size(8);
        int len = field.computeSerializedSize();
        field.cachedSize = len;
        size += tag + len + OutputWriter.computeRawVarint32Size(len);
      }
      if (this.second != null) {
        Message2 field = this.second;
        int tag = OutputWriter.computeRawVarint32Size(16);
        int len = field.computeSerializedSize();
        field.cachedSize = len;
        size += tag + len + OutputWriter.computeRawVarint32Size(len);
      }
      return size;
    }

    /**
     * Tag 10 creates or merges the Label and tag 18 the Tag. Tag 0 or a base-class refusal ends
     * the parse.
     */
    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 0:
          return this;
        case 10:
          if (this.first == null) {
            this.first = new Label();
          }
          input.readMessage(this.first);
          break;
        case 18:
          if (this.second == null) {
            this.second = new Tag();
          }
          input.readMessage(this.second);
          break;
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (this.first != null) {
        Message2 field = this.first;
        output.writeRawVarint32(10);
        if (field.cachedSize < 0) {
          field.cachedSize = field.computeSerializedSize();
        }
        output.writeRawVarint32(field.cachedSize);
        field.writeTo(output);
      }
      if (this.second != null) {
        Message2 field = this.second;
        output.writeRawVarint32(18);
        if (field.cachedSize < 0) {
          field.cachedSize = field.computeSerializedSize();
        }
        output.writeRawVarint32(field.cachedSize);
        field.writeTo(output);
      }
      super.writeTo(output);
    }
  }
}
