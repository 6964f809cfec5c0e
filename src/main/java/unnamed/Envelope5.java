/*
 * Encodes and decodes a message and its six nested message types in a tag-and-varint binary wire
 * format, on top of the ExtendableMessage base class. Each type computes its encoded size, merges
 * fields from an InputReader, and writes fields in ascending tag order to an OutputWriter. Absent
 * fields are null and are neither counted nor written. A parent's computeSerializedSize stores
 * each child's body size in the child's cachedSize, which writeTo then uses as the length prefix.
 * Enumerated integers outside their accepted range are rewound and kept as unknown fields rather
 * than dropped.
 */
package unnamed;

/**
 * Top-level message whose fields are nested messages, a repeated Item list, two enumerated ints
 * and two booleans.
 */
public final class Envelope5 extends ExtendableMessage<Envelope5> {

  /**
   * Each tag-10 occurrence merges into this same instance, which is created on first use; the
   * other singular nested messages behave the same way.
   */
  private Mode range = null;
  private CodeList values = null;
  private Triple triple = null;
  /**
   * Holds only 0, 1 or 2 after parsing; other decoded values go to the unknown fields instead.
   */
  private Integer mode = null;
  /**
   * Set to true by any non-zero varint, not only by 1.
   */
  private Boolean flag = null;
  private Boolean enabled = null;
  private Bounds pair = null;
  private Range2 bounds = null;
  /**
   * Starts as the shared zero-length array, so the size and write loops simply do nothing until
   * items are parsed.
   */
  private Item[] items = Item.emptyArray();
  private Span span = null;
  private Integer limit = null;

  /**
   * Repeated enumerated int field; it accepts both the one-value-per-tag form (tag 8) and the
   * packed form (tag 10), and always writes the one-value-per-tag form.
   */
  public static final class CodeList extends ExtendableMessage<CodeList> {

    /**
     * Holds only values 0 to 18, because the parser routes anything else to the unknown fields.
     */
    private int[] codes = FieldUtil.EMPTY_INT_ARRAY;

    public CodeList() {
      unknownFieldData = null;
      // A negative cachedSize marks the size as not yet computed, so a parent's writeTo will
      // compute it before writing the length prefix.
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      // The base class's share is counted first; the fields below add to it.
      int s = super.computeSerializedSize();
      if (codes != null && codes.length > 0) {
        int total = 0;
        for (int i = 0; i < codes.length; i++) {
          int code = codes[i];
          // A negative int is written as a sign-extended 64-bit varint, which takes ten 7-bit
          // groups, hence 10; for codes {3, 18} the values add 1 + 1 = 2 bytes.
          total += code >= 0 ? OutputWriter.computeRawVarint32Size(code) : 10;
        }
        s += total;
        // Each code is preceded by its own tag 8, which fits in one byte, so {3, 18} totals 2 + 2
        // = 4 bytes.
        s += 1 * codes.length;
      }
      return s;
    }

    @Override
    public final Message2 mergeFrom(InputReader r) throws ParseException2 {
      int length;
      doLoop:
      while(true) {
        int tag = r.readTag();
        switch (tag) {
          case 8: {
            // The loop below reads a tag between elements, so count is taken to cover consecutive
            // repetitions of tag 8, the first of which has already been read.
            int count = FieldUtil.getRepeatedFieldArrayLength(r, 8);
            int[] parsed = new int[count];
            int stored = 0;
            for (int index = 0; index < count; index++) {
              if (index != 0) {
                r.readTag();
              }
              // The offset is kept relative to bufferStart so that a rejected value can be rewound
              // and reread as an unknown field.
              int position = r.bufferPos - r.bufferStart;
              int value = r.readRawVarint32();
              // Only 0 to 18 are accepted; each rejected value leaves an unused slot at the end of
              // parsed.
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
                case 18:
                  parsed[stored++] = value;
                  break;
                default:
                  // an unrecognised value is kept as an unknown field
                  r.rewindToPositionAndTag(position, r.lastTag);
                  storeUnknownField(r, tag);
                  break;
              }
            }
            // With no accepted values, codes is left as it was.
            if (stored != 0) {
              int existing = codes == null ? 0 : codes.length;
              // The parsed array is reused only when nothing precedes it and no slot went unused;
              // otherwise it would carry trailing zeros.
              if (existing == 0 && stored == parsed.length)
                codes = parsed;
              else {
                // Example: 2 existing codes and 3 parsed with one rejected gives stored = 2 and a
                // merged array of 4, copying only the first stored entries of parsed.
                int[] merged = new int[existing + stored];
                if (existing != 0) {
                  System.arraycopy(codes, 0, merged, 0, existing);
                }
                System.arraycopy(parsed, 0, merged, existing, stored);
                codes = merged;
              }
            }
            break;
          }
          case 10: {
            // packed form: count the accepted values first, then rewind and read them
            int byteLength = r.readRawVarint32();
            // pushLimit returns the previous limit, which is kept in length and restored after the
            // packed bytes are consumed.
            length = r.pushLimit(byteLength);
            int start = r.bufferPos - r.bufferStart;
            int valid = 0;
            while (true) {
              int remaining;
              // No active limit yields -1, which ends the loop at once, so the packed scan relies
              // on the limit pushed above.
              if (r.currentLimit == Integer.MAX_VALUE) {
                remaining = -1;
              } else {
                remaining = r.currentLimit - r.bufferPos;
              }
              if (remaining <= 0) {
                break;
              }
              // The first pass only counts accepted values to size the array; rejected values are
              // consumed and skipped here.
              switch (r.readRawVarint32()) {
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
                  valid++;
                  break;
              }
            }
            // When no value is accepted, the packed bytes are consumed and nothing is stored,
            // neither in codes nor as unknown fields.
            if (valid != 0) {
              // The second pass rereads the same bytes from the start of the packed run, now
              // storing accepted values and keeping rejected ones.
              r.rewindToPositionAndTag(start, r.lastTag);
              int existing = codes == null ? 0 : codes.length;
              int[] merged = new int[valid + existing];
              if (existing != 0) {
                System.arraycopy(codes, 0, merged, 0, existing);
              }
              while (true) {
                int remaining;
                if (r.currentLimit == Integer.MAX_VALUE) {
                  remaining = -1;
                } else {
                  remaining = r.currentLimit - r.bufferPos;
                }
                if (remaining <= 0) {
                  break;
                }
                int position = r.bufferPos - r.bufferStart;
                int value = r.readRawVarint32();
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
                  case 18:
                    // existing doubles as the write index, so accepted values are appended after
                    // the copied old codes; valid matches the accepted count, so the array is
                    // filled exactly.
                    merged[existing++] = value;
                    break;
                  default:
                    r.rewindToPositionAndTag(position, r.lastTag);
                    // Rejected packed values are stored under tag 8, the one-value-per-tag form,
                    // not under the packed tag 10.
                    storeUnknownField(r, 8);
                    break;
                }
              }
              codes = merged;
            }
            // Restoring the saved limit and recomputing the buffer end lets the outer loop carry
            // on past the packed run.
            r.currentLimit = length;
            r.recomputeBufferSizeAfterLimit();
            break;
          }
          // A zero tag is returned at the end of input and ends the merge.
          case 0: {
            break doLoop;
          }
          default: {
            // Unhandled tags are given to the base class; a false return ends the merge.
            if (!super.storeUnknownField(r, tag)) {
              break doLoop;
            }
            break;
          }
        }
      }
      return this;
    }

    @Override
    public final void writeTo(OutputWriter w) throws OutputWriter.BufferOverflowException {
      // Writes the one-value-per-tag form, which matches the size computed above: one tag byte
      // plus the varint for each code.
      if (codes != null && codes.length > 0) {
        for (int i = 0; i < codes.length; i++) {
          int code = codes[i];
          w.writeRawVarint32(8);
          // Negative codes take the 64-bit path so the byte count agrees with the 10 counted in
          // computeSerializedSize.
          if (code >= 0) {
            w.writeRawVarint32(code);
          } else
            w.writeRawVarint64((long) code);
        }
      }
      super.writeTo(w);
    }
  }

  /**
   * Nested message with two optional ints and an optional boolean; Envelope5 keeps a repeated list
   * of these.
   */
  public static final class Item extends ExtendableMessage<Item> {

    private Integer rangeStart = null;
    private Integer rangeEnd = null;
    private Boolean active = null;

    public Item() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    /**
     * Lazily creates one shared zero-length array with double-checked locking, so every caller
     * gets the same instance.
     */
    public static Item[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (Internal2.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Item[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * volatile makes the array assigned inside the lock visible to threads that read it through
     * the unlocked first check.
     */
    private static volatile Item[] _emptyArray;

    @Override
    protected final int computeSerializedSize() {
      int s = super.computeSerializedSize();
      if (rangeStart != null) {
        int value = rangeStart;
        s += OutputWriter.computeRawVarint32Size(8);
        // Example: rangeStart = 300 takes 1 byte for tag 8 and 2 for the varint, 3 in all; -1
        // would take 1 + 10.
        s += value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
      }
      if (rangeEnd != null) {
        int value = rangeEnd;
        s += OutputWriter.computeRawVarint32Size(16);
        s += value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
      }
      if (active != null) {
        // A boolean is always encoded as a single byte, 0 or 1, plus its tag.
        s += 1;
        s += OutputWriter.computeRawVarint32Size(24);
      }
      return s;
    }

    @Override
    public final Message2 mergeFrom(InputReader r) {
      doLoop:
      while(true) {
        int tag = r.readTag();
        switch (tag) {
          case 8: {
            int value = r.readRawVarint32();
            rangeStart = value;
            break;
          }
          case 16: {
            int value = r.readRawVarint32();
            rangeEnd = value;
            break;
          }
          case 24: {
            // Any non-zero varint reads as true.
            active = r.readRawVarint32() != 0;
            break;
          }
          case 0: {
            break doLoop;
          }
          default: {
            if (!super.storeUnknownField(r, tag)) {
              break doLoop;
            }
            break;
          }
        }
      }
      return this;
    }

    @Override
    public final void writeTo(OutputWriter w) throws OutputWriter.BufferOverflowException {
      if (rangeStart != null) {
        int value = rangeStart;
        w.writeRawVarint32(8);
        if (value >= 0) {
          w.writeRawVarint32(value);
        } else
          w.writeRawVarint64((long) value);
      }
      if (rangeEnd != null) {
        int value = rangeEnd;
        w.writeRawVarint32(16);
        if (value >= 0) {
          w.writeRawVarint32(value);
        } else
          w.writeRawVarint64((long) value);
      }
      if (active != null) {
        boolean isActive = active;
        w.writeRawVarint32(24);
        {
          // The boolean byte goes straight into the writer's buffer, so the space check is done
          // here and a full buffer raises BufferOverflowException with its position and limit.
          byte data = (byte) (isActive ? 1 : 0);
          if (!w.buffer.hasRemaining())
            throw new OutputWriter.BufferOverflowException(w.buffer.position(),w.buffer.limit());
          w.buffer.put(data);
        }
      }
      super.writeTo(w);
    }
  }

  /**
   * Nested message with three optional ints under tags 8, 16 and 24, each read and written as a
   * plain varint.
   */
  public static final class Triple extends ExtendableMessage<Triple> {

    private Integer first = null;
    private Integer second = null;
    private Integer third = null;

    public Triple() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int s = super.computeSerializedSize();
      if (first != null) {
        int value = first;
        s += OutputWriter.computeRawVarint32Size(8);
        s += value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
      }
      if (second != null) {
        int value = second;
        s += OutputWriter.computeRawVarint32Size(16);
        s += value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
      }
      if (third != null) {
        int value = third;
        s += OutputWriter.computeRawVarint32Size(24);
        s += value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
      }
      return s;
    }

    @Override
    public final Message2 mergeFrom(InputReader r) {
      doLoop:
      while(true) {
        int tag = r.readTag();
        switch (tag) {
          case 8: {
            int value = r.readRawVarint32();
            first = value;
            break;
          }
          case 16: {
            int value = r.readRawVarint32();
            second = value;
            break;
          }
          case 24: {
            int value = r.readRawVarint32();
            third = value;
            break;
          }
          case 0: {
            break doLoop;
          }
          default: {
            if (!super.storeUnknownField(r, tag)) {
              break doLoop;
            }
            break;
          }
        }
      }
      return this;
    }

    @Override
    public final void writeTo(OutputWriter w) throws OutputWriter.BufferOverflowException {
      if (first != null) {
        int value = first;
        w.writeRawVarint32(8);
        if (value >= 0) {
          w.writeRawVarint32(value);
        } else
          w.writeRawVarint64((long) value);
      }
      if (second != null) {
        int value = second;
        w.writeRawVarint32(16);
        if (value >= 0) {
          w.writeRawVarint32(value);
        } else
          w.writeRawVarint64((long) value);
      }
      if (third != null) {
        int value = third;
        w.writeRawVarint32(24);
        if (value >= 0) {
          w.writeRawVarint32(value);
        } else
          w.writeRawVarint64((long) value);
      }
      super.writeTo(w);
    }
  }

  /**
   * Nested message with one enumerated int, accepted only in the range 0 to 5.
   */
  public static final class Mode extends ExtendableMessage<Mode> {

    private Integer kind = null;

    public Mode() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int s = super.computeSerializedSize();
      if (kind != null) {
        int value = kind;
        s += OutputWriter.computeRawVarint32Size(8);
        s += value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
      }
      return s;
    }

    @Override
    public final Message2 mergeFrom(InputReader r) {
      doLoop:
      while(true) {
        int tag = r.readTag();
        switch (tag) {
          case 8: {
            // The start of the value is kept so it can be rewound and stored as an unknown field
            // if it falls outside the range.
            int position = r.bufferPos - r.bufferStart;
            int value = r.readRawVarint32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
                kind = value;
                break;
              default:
                // an unrecognised value is kept as an unknown field
                r.rewindToPositionAndTag(position, r.lastTag);
                storeUnknownField(r, tag);
                break;
            }
            break;
          }
          case 0: {
            break doLoop;
          }
          default: {
            if (!super.storeUnknownField(r, tag)) {
              break doLoop;
            }
            break;
          }
        }
      }
      return this;
    }

    @Override
    public final void writeTo(OutputWriter w) throws OutputWriter.BufferOverflowException {
      if (kind != null) {
        int value = kind;
        w.writeRawVarint32(8);
        if (value >= 0) {
          w.writeRawVarint32(value);
        } else
          w.writeRawVarint64((long) value);
      }
      super.writeTo(w);
    }
  }

  /**
   * Nested message holding an optional start and end, each encoded as a plain varint.
   */
  public static final class Bounds extends ExtendableMessage<Bounds> {

    private Integer start = null;
    private Integer end = null;

    public Bounds() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int s = super.computeSerializedSize();
      if (start != null) {
        int value = start;
        s += OutputWriter.computeRawVarint32Size(8);
        s += value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
      }
      if (end != null) {
        int value = end;
        s += OutputWriter.computeRawVarint32Size(16);
        s += value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
      }
      return s;
    }

    @Override
    public final Message2 mergeFrom(InputReader r) {
      doLoop:
      while(true) {
        int tag = r.readTag();
        switch (tag) {
          case 8: {
            int value = r.readRawVarint32();
            start = value;
            break;
          }
          case 16: {
            int value = r.readRawVarint32();
            end = value;
            break;
          }
          case 0: {
            break doLoop;
          }
          default: {
            if (!super.storeUnknownField(r, tag)) {
              break doLoop;
            }
            break;
          }
        }
      }
      return this;
    }

    @Override
    public final void writeTo(OutputWriter w) throws OutputWriter.BufferOverflowException {
      if (start != null) {
        int value = start;
        w.writeRawVarint32(8);
        if (value >= 0) {
          w.writeRawVarint32(value);
        } else
          w.writeRawVarint64((long) value);
      }
      if (end != null) {
        int value = end;
        w.writeRawVarint32(16);
        if (value >= 0) {
          w.writeRawVarint32(value);
        } else
          w.writeRawVarint64((long) value);
      }
      super.writeTo(w);
    }
  }

  /**
   * Nested message with optional offset and length varints under tags 8 and 16.
   */
  public static final class Range2 extends ExtendableMessage<Range2> {

    private Integer offset = null;
    private Integer length = null;

    public Range2() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int s = super.computeSerializedSize();
      if (offset != null) {
        int value = offset;
        s += OutputWriter.computeRawVarint32Size(8);
        s += value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
      }
      if (length != null) {
        int value = length;
        s += OutputWriter.computeRawVarint32Size(16);
        s += value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
      }
      return s;
    }

    @Override
    public final Message2 mergeFrom(InputReader r) {
      doLoop:
      while(true) {
        int tag = r.readTag();
        switch (tag) {
          case 8: {
            int value = r.readRawVarint32();
            offset = value;
            break;
          }
          case 16: {
            int value = r.readRawVarint32();
            length = value;
            break;
          }
          case 0: {
            break doLoop;
          }
          default: {
            if (!super.storeUnknownField(r, tag)) {
              break doLoop;
            }
            break;
          }
        }
      }
      return this;
    }

    @Override
    public final void writeTo(OutputWriter w) throws OutputWriter.BufferOverflowException {
      if (offset != null) {
        int value = offset;
        w.writeRawVarint32(8);
        if (value >= 0) {
          w.writeRawVarint32(value);
        } else
          w.writeRawVarint64((long) value);
      }
      if (length != null) {
        int value = length;
        w.writeRawVarint32(16);
        if (value >= 0) {
          w.writeRawVarint32(value);
        } else
          w.writeRawVarint64((long) value);
      }
      super.writeTo(w);
    }
  }

  /**
   * Nested message with optional low and high varints, laid out like Bounds and Range2.
   */
  public static final class Span extends ExtendableMessage<Span> {

    private Integer low = null;
    private Integer high = null;

    public Span() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int s = super.computeSerializedSize();
      if (low != null) {
        int value = low;
        s += OutputWriter.computeRawVarint32Size(8);
        s += value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
      }
      if (high != null) {
        int value = high;
        s += OutputWriter.computeRawVarint32Size(16);
        s += value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
      }
      return s;
    }

    @Override
    public final Message2 mergeFrom(InputReader r) {
      doLoop:
      while(true) {
        int tag = r.readTag();
        switch (tag) {
          case 8: {
            int value = r.readRawVarint32();
            low = value;
            break;
          }
          case 16: {
            int value = r.readRawVarint32();
            high = value;
            break;
          }
          case 0: {
            break doLoop;
          }
          default: {
            if (!super.storeUnknownField(r, tag)) {
              break doLoop;
            }
            break;
          }
        }
      }
      return this;
    }

    @Override
    public final void writeTo(OutputWriter w) throws OutputWriter.BufferOverflowException {
      if (low != null) {
        int value = low;
        w.writeRawVarint32(8);
        if (value >= 0) {
          w.writeRawVarint32(value);
        } else
          w.writeRawVarint64((long) value);
      }
      if (high != null) {
        int value = high;
        w.writeRawVarint32(16);
        if (value >= 0) {
          w.writeRawVarint32(value);
        } else
          w.writeRawVarint64((long) value);
      }
      super.writeTo(w);
    }
  }

  /**
   * Starts with no unknown fields and an uncomputed size.
   */
  public Envelope5() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int s = super.computeSerializedSize();
    if (range != null) {
      Mode msg = range;
      s += OutputWriter.computeRawVarint32Size(8);
      // Computing the child size here and storing it in cachedSize lets writeTo reuse it for the
      // length prefix without walking the child again.
      int len = msg.computeSerializedSize();
      msg.cachedSize = len;
      // A nested field costs tag + length prefix + body: a Mode with kind 3 has a 2-byte body, so
      // it adds 1 + 1 + 2 = 4 bytes.
      s += len + OutputWriter.computeRawVarint32Size(len);
    }
    if (values != null) {
      CodeList msg = values;
      s += OutputWriter.computeRawVarint32Size(16);
      int len = msg.computeSerializedSize();
      msg.cachedSize = len;
      s += len + OutputWriter.computeRawVarint32Size(len);
    }
    if (triple != null) {
      Triple msg = triple;
      s += OutputWriter.computeRawVarint32Size(32);
      int len = msg.computeSerializedSize();
      msg.cachedSize = len;
      s += len + OutputWriter.computeRawVarint32Size(len);
    }
    if (mode != null) {
      int value = mode;
      s += OutputWriter.computeRawVarint32Size(40);
      // Negative values count 10 bytes, matching the 64-bit varint that writeTo uses for them.
      s += value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
    }
    if (flag != null) {
      s += 1;
      s += OutputWriter.computeRawVarint32Size(48);
    }
    if (pair != null) {
      Bounds msg = pair;
      s += OutputWriter.computeRawVarint32Size(56);
      int len = msg.computeSerializedSize();
      msg.cachedSize = len;
      s += len + OutputWriter.computeRawVarint32Size(len);
    }
    if (bounds != null) {
      Range2 msg = bounds;
      s += OutputWriter.computeRawVarint32Size(64);
      int len = msg.computeSerializedSize();
      msg.cachedSize = len;
      s += len + OutputWriter.computeRawVarint32Size(len);
    }
    if (items != null && items.length > 0) {
      // Null entries in items are skipped here and in writeTo, so both agree on the bytes
      // produced.
      int total = s;
      for (int i = 0; i < items.length; i++) {
        Item item = items[i];
        if (item != null) {
          total += OutputWriter.computeRawVarint32Size(72);
          int len = item.computeSerializedSize();
          item.cachedSize = len;
          total += len + OutputWriter.computeRawVarint32Size(len);
        }
      }
      s = total;
    }
    if (span != null) {
      Span msg = span;
      s += OutputWriter.computeRawVarint32Size(80);
      int len = msg.computeSerializedSize();
      msg.cachedSize = len;
      s += len + OutputWriter.computeRawVarint32Size(len);
    }
    if (enabled != null) {
      s += 1;
      s += OutputWriter.computeRawVarint32Size(88);
    }
    if (limit != null) {
      int value = limit;
      s += OutputWriter.computeRawVarint32Size(96);
      s += value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
    }
    return s;
  }

  @Override
  public final Message2 mergeFrom(InputReader r) {
    doLoop:
    while(true) {
      int tag = r.readTag();
      switch (tag) {
        case 10: {
          // Repeated occurrences of a singular nested message merge into one instance instead of
          // replacing it.
          if (range == null) {
            range = new Mode();
          }
          r.readMessage(range);
          break;
        }
        case 18: {
          if (values == null) {
            values = new CodeList();
          }
          r.readMessage(values);
          break;
        }
        case 34: {
          if (triple == null) {
            triple = new Triple();
          }
          r.readMessage(triple);
          break;
        }
        case 40: {
          int position = r.bufferPos - r.bufferStart;
          int value = r.readRawVarint32();
          // Values 0 to 2 are accepted; anything else is rewound and stored as an unknown field
          // under the same tag.
          switch (value) {
            case 0:
            case 1:
            case 2:
              mode = value;
              break;
            default:
              // an unrecognised value is kept as an unknown field
              r.rewindToPositionAndTag(position, r.lastTag);
              storeUnknownField(r, tag);
              break;
          }
          break;
        }
        case 48: {
          flag = r.readRawVarint32() != 0;
          break;
        }
        case 58: {
          if (pair == null) {
            pair = new Bounds();
          }
          r.readMessage(pair);
          break;
        }
        case 66: {
          if (bounds == null) {
            bounds = new Range2();
          }
          r.readMessage(bounds);
          break;
        }
        case 74: {
          // Taken to be the number of consecutive tag-74 entries, counting the one just read.
          int count = FieldUtil.getRepeatedFieldArrayLength(r, 74);
          int i = items == null ? 0 : items.length;
          // New items are appended after the existing ones; for example 2 existing and 3 incoming
          // give an array of 5.
          Item[] newItems = new Item[count + i];
          if (i != 0) {
            System.arraycopy(items, 0, newItems, 0, i);
          }
          // Every element except the last is followed by a readTag that consumes the tag of the
          // next repetition.
          for (; i < newItems.length - 1; i++) {
            newItems[i] = new Item();
            r.readMessage(newItems[i]);
            r.readTag();
          }
          // The last element is read without consuming the following tag, so the outer loop's
          // readTag reads the next field normally.
          newItems[i] = new Item();
          r.readMessage(newItems[i]);
          items = newItems;
          break;
        }
        case 82: {
          if (span == null) {
            span = new Span();
          }
          r.readMessage(span);
          break;
        }
        case 88: {
          enabled = r.readRawVarint32() != 0;
          break;
        }
        case 96: {
          int position = r.bufferPos - r.bufferStart;
          int value = r.readRawVarint32();
          // Same 0 to 2 range as mode; out-of-range values are kept as unknown fields.
          switch (value) {
            case 0:
            case 1:
            case 2:
              limit = value;
              break;
            default:
              r.rewindToPositionAndTag(position, r.lastTag);
              storeUnknownField(r, tag);
              break;
          }
          break;
        }
        case 0: {
          break doLoop;
        }
        default: {
          if (!super.storeUnknownField(r, tag)) {
            break doLoop;
          }
          break;
        }
      }
    }
    return this;
  }

  @Override
  public final void writeTo(OutputWriter w) throws OutputWriter.BufferOverflowException {
    // Fields are written in ascending tag order; each nested message gets its tag, then its body
    // length, then its body.
    if (range != null) {
      Mode msg = range;
      w.writeRawVarint32(10);
      // A cachedSize that is not negative is reused as is, so it must still match the child's
      // current contents when writeTo runs.
      if (msg.cachedSize < 0) {
        msg.cachedSize = msg.computeSerializedSize();
      }
      w.writeRawVarint32(msg.cachedSize);
      msg.writeTo(w);
    }
    if (values != null) {
      CodeList msg = values;
      w.writeRawVarint32(18);
      if (msg.cachedSize < 0) {
        msg.cachedSize = msg.computeSerializedSize();
      }
      w.writeRawVarint32(msg.cachedSize);
      msg.writeTo(w);
    }
    if (triple != null) {
      Triple msg = triple;
      w.writeRawVarint32(34);
      if (msg.cachedSize < 0) {
        msg.cachedSize = msg.computeSerializedSize();
      }
      w.writeRawVarint32(msg.cachedSize);
      msg.writeTo(w);
    }
    if (mode != null) {
      int value = mode;
      w.writeRawVarint32(40);
      if (value >= 0) {
        w.writeRawVarint32(value);
      } else
        w.writeRawVarint64((long) value);
    }
    if (flag != null) {
      boolean isSet = flag;
      w.writeRawVarint32(48);
      {
        // Written as one raw byte with its own space check, matching the single byte counted for
        // flag in computeSerializedSize.
        byte data = (byte) (isSet ? 1 : 0);
        if (!w.buffer.hasRemaining())
          throw new OutputWriter.BufferOverflowException(w.buffer.position(),w.buffer.limit());
        w.buffer.put(data);
      }
    }
    if (pair != null) {
      Bounds msg = pair;
      w.writeRawVarint32(58);
      if (msg.cachedSize < 0) {
        msg.cachedSize = msg.computeSerializedSize();
      }
      w.writeRawVarint32(msg.cachedSize);
      msg.writeTo(w);
    }
    if (bounds != null) {
      Range2 msg = bounds;
      w.writeRawVarint32(66);
      if (msg.cachedSize < 0) {
        msg.cachedSize = msg.computeSerializedSize();
      }
      w.writeRawVarint32(msg.cachedSize);
      msg.writeTo(w);
    }
    // Each non-null Item is written separately under tag 74, one length-delimited record per
    // element.
    if (items != null && items.length > 0) {
      for (int i = 0; i < items.length; i++) {
        Item item = items[i];
        if (item != null) {
          w.writeRawVarint32(74);
          if (item.cachedSize < 0) {
            item.cachedSize = item.computeSerializedSize();
          }
          w.writeRawVarint32(item.cachedSize);
          item.writeTo(w);
        }
      }
    }
    if (span != null) {
      Span msg = span;
      w.writeRawVarint32(82);
      if (msg.cachedSize < 0) {
        msg.cachedSize = msg.computeSerializedSize();
      }
      w.writeRawVarint32(msg.cachedSize);
      msg.writeTo(w);
    }
    if (enabled != null) {
      boolean isEnabled = enabled;
      w.writeRawVarint32(88);
      {
        byte data = (byte) (isEnabled ? 1 : 0);
        if (!w.buffer.hasRemaining())
          throw new OutputWriter.BufferOverflowException(w.buffer.position(),w.buffer.limit());
        w.buffer.put(data);
      }
    }
    if (limit != null) {
      int value = limit;
      w.writeRawVarint32(96);
      if (value >= 0) {
        w.writeRawVarint32(value);
      } else
        w.writeRawVarint64((long) value);
    }
    // The base class writes its part last, after every field of this message.
    super.writeTo(w);
  }
}
