/*
 * Holds a message encoded in the protocol buffer wire format, together with seven nested message
 * types it embeds. Each type follows the same three-part contract with its base class.
 * computeSerializedSize adds up tag, length and value bytes for every non-null field, mergeFrom
 * reads tags from an InputReader until a zero tag and fills fields, and writeTo emits fields in
 * field-number order to an OutputWriter. Sizing stores each embedded message's size in its
 * cachedSize, and writeTo reuses that cache for the length prefix, so a size pass normally comes
 * before writing. Integer fields with a fixed set of values accept only that set on read, and hand
 * any other value back to the base class as an unknown field.
 */
package unnamed;

import unnamed.OutputWriter.BufferOverflowException;

/**
 * Top-level message with ten optional fields. Field 1 and fields 5 through 10 are embedded
 * messages, field 2 is a string, and fields 3 and 4 are integers checked against a fixed set.
 * Field numbers, not declaration order, decide the encoded order: timestamp is declared second but
 * written fifth.
 */
public final class SessionState extends ExtendableMessage<SessionState>
{
  /**
   * Each field is null when absent. A non-null value is counted and written even when it is zero
   * or empty: an empty name still costs a tag byte plus a one-byte zero length.
   */
  private Options options;
  private Timestamp timestamp;
  private String name;
  /**
   * When filled from input, kind holds only 0 through 3 and priority holds only 0 through 13,
   * because mergeFrom rejects other values.
   */
  private Integer kind;
  private Integer priority;
  private Dimensions2 dimensions;
  private Measurement measurement;
  private Range2 range;
  private Label label;
  private Pagination pagination;

  /**
   * Starts with every field absent. A cachedSize of -1 marks the encoded size as not yet computed,
   * and the writeTo of an enclosing message checks for this before writing a length prefix.
   */
  public SessionState()
  {

    this.options = null;
    this.timestamp = null;
    this.name = null;
    this.kind = null;
    this.priority = null;
    this.dimensions = null;
    this.measurement = null;
    this.range = null;
    this.label = null;
    this.pagination = null;

    // The inherited unknown-field data and the cache marker are reset here along with the declared
    // fields.
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }



  @Override
  protected final int computeSerializedSize()
  {
    // Starts from the byte count the base class reports, so whatever it holds is included before
    // the known fields are added.
    int size = super.computeSerializedSize();
    if (this.options != null)
    {
      final Message2 options = this.options;
      // Tag size is measured on the field number shifted left by three, without the wire-type
      // bits. Those bits sit only in the low three bits, so the varint length is the same. For
      // field 1, the value 8 fits in one byte.
      final int fieldTagSize = OutputWriter.computeRawVarint32Size(1 << 3);
      final int valueSize = options.getSerializedSize();
      // Stores the child's size so that writeTo can emit the length prefix without computing it
      // again.
      options.cachedSize = valueSize;

      // A length-delimited field costs its tag bytes, the varint length prefix and the payload. A
      // 200-byte child costs 1 + 2 + 200 = 203 bytes, because 200 is above 127 and needs two
      // varint bytes.
      size += fieldTagSize + valueSize + OutputWriter.computeRawVarint32Size(valueSize);
    }
    if (this.name != null)
    {
      final String name = this.name;
      final int fieldTagSize = OutputWriter.computeRawVarint32Size(2 << 3);
      // The value size is the string's encoded length from encodedLength, and the varint size of
      // that length is added for the prefix.
      final int valueSize = OutputWriter.encodedLength(name);

      size += fieldTagSize + valueSize + OutputWriter.computeRawVarint32Size(valueSize);
    }
    if (this.kind != null)
    {
      final Integer kind = this.kind;
      final int fieldTagSize = OutputWriter.computeRawVarint32Size(3 << 3);
      // writeTo writes negative ints as 64-bit varints, which always take ten bytes: sign
      // extension sets the top bit of 64, and 64 bits need ten 7-bit groups. Non-negative values
      // use the 32-bit varint size, so 3 takes one byte.
      final int valueSize = kind < 0 ? 10 : OutputWriter.computeRawVarint32Size(kind);

      // Varint fields have no length prefix, so only the tag bytes and value bytes count.
      size += fieldTagSize + valueSize;
    }
    if (this.priority != null)
    {
      final Integer priority = this.priority;
      final int fieldTagSize = OutputWriter.computeRawVarint32Size(4 << 3);
      final int valueSize = priority < 0 ? 10 : OutputWriter.computeRawVarint32Size(priority);

      size += fieldTagSize + valueSize;
    }
    // Timestamp is field 5, so it is counted after priority even though it is declared second. The
    // sum does not depend on order, but writeTo follows the same sequence.
    if (this.timestamp != null)
    {
      final Message2 timestamp = this.timestamp;
      final int fieldTagSize = OutputWriter.computeRawVarint32Size(5 << 3);
      final int valueSize = timestamp.getSerializedSize();
      timestamp.cachedSize = valueSize;

      size += fieldTagSize + valueSize + OutputWriter.computeRawVarint32Size(valueSize);
    }
    if (this.dimensions != null)
    {
      final Message2 dimensions = this.dimensions;
      final int fieldTagSize = OutputWriter.computeRawVarint32Size(6 << 3);
      final int valueSize = dimensions.getSerializedSize();
      dimensions.cachedSize = valueSize;

      size += fieldTagSize + valueSize + OutputWriter.computeRawVarint32Size(valueSize);
    }
    if (this.measurement != null)
    {
      final Message2 measurement = this.measurement;
      final int fieldTagSize = OutputWriter.computeRawVarint32Size(7 << 3);
      final int valueSize = measurement.getSerializedSize();
      measurement.cachedSize = valueSize;

      size += fieldTagSize + valueSize + OutputWriter.computeRawVarint32Size(valueSize);
    }
    if (this.range != null)
    {
      final Message2 range = this.range;
      final int fieldTagSize = OutputWriter.computeRawVarint32Size(8 << 3);
      final int valueSize = range.getSerializedSize();
      range.cachedSize = valueSize;

      size += fieldTagSize + valueSize + OutputWriter.computeRawVarint32Size(valueSize);
    }
    if (this.label != null)
    {
      final Message2 label = this.label;
      final int fieldTagSize = OutputWriter.computeRawVarint32Size(9 << 3);
      final int valueSize = label.getSerializedSize();
      label.cachedSize = valueSize;

      size += fieldTagSize + valueSize + OutputWriter.computeRawVarint32Size(valueSize);
    }
    if (this.pagination != null)
    {
      final Message2 pagination = this.pagination;
      final int fieldTagSize = OutputWriter.computeRawVarint32Size(10 << 3);
      final int valueSize = pagination.getSerializedSize();
      pagination.cachedSize = valueSize;

      size += fieldTagSize + valueSize + OutputWriter.computeRawVarint32Size(valueSize);
    }

    return size;
  }

  /**
   * Reads fields until a zero tag, or until the base class declines a tag. Strings and integers
   * are replaced by the last occurrence. Embedded messages reuse any existing instance, so a
   * second occurrence is read into the same object rather than a fresh one.
   */
  @Override
  public final Message2 mergeFrom(final InputReader input)
  {
    int fieldTag;
    tag:
    while (true)
    {
      // Each case value is a full tag, the field number times eight plus the wire type. For
      // example, 10 is field 1 length-delimited, 24 is field 3 varint, and 82 is field 10
      // length-delimited.
      switch (fieldTag = input.readTag())
      {
        // A zero tag ends the loop, and the message is returned with whatever fields were read.
        case 0:
          break tag;

        // Any tag not listed goes to the base class, including a known field number with an
        // unexpected wire type. When the base class returns false the parse stops, and the fields
        // already read remain set.
        default:
          if (!super.storeUnknownField(input, fieldTag))
            break tag;
          break;
        case 10:
          // The child is created only when absent. A message already present, from an earlier
          // occurrence or a previous merge, therefore receives the new data instead of being
          // replaced.
          if (this.options == null)
          {
            this.options = new Options();
          }

          input.readMessage(this.options);
          break;
        // Tag 18 is field 2, length-delimited. A later name replaces an earlier one.
        case 18:
          this.name = input.readString();
          break;
        case 24:
          // The offset is taken before readInt32, so an out-of-range value can be rewound and read
          // again as raw bytes by storeUnknownField.
          final int kindRewindPosition = input.bufferPos - input.bufferStart;
          final int kind = input.readInt32();
          // Only 0 through 3 are accepted. For example, 5 leaves kind at its earlier value (null
          // if it was never set), and the bytes go to the base class instead.
          switch (kind)
          {
            case 0:
            case 1:
            case 2:
            case 3:
              this.kind = kind;
              break;

            default:
              // an unrecognized value is kept as an unknown field
              input.rewindToPositionAndTag(kindRewindPosition, input.lastTag);
              super.storeUnknownField(input, fieldTag);
          }

          break;
        case 32:
          final int priorityRewindPosition = input.bufferPos - input.bufferStart;
          final int priority = input.readInt32();
          // Priority accepts 0 through 13. Anything else, including any negative value, takes the
          // rewind path below.
          switch (priority)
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
              this.priority = priority;
              break;

            default:
              // an unrecognized value is kept as an unknown field
              input.rewindToPositionAndTag(priorityRewindPosition, input.lastTag);
              super.storeUnknownField(input, fieldTag);
          }

          break;
        // Tags 42 through 82, in steps of 8, are fields 5 to 10. All are embedded messages, read
        // the same way as options.
        case 42:
          if (this.timestamp == null)
          {
            this.timestamp = new Timestamp();
          }

          input.readMessage(this.timestamp);
          break;
        case 50:
          if (this.dimensions == null)
          {
            this.dimensions = new Dimensions2();
          }

          input.readMessage(this.dimensions);
          break;
        case 58:
          if (this.measurement == null)
          {
            this.measurement = new Measurement();
          }

          input.readMessage(this.measurement);
          break;
        case 66:
          if (this.range == null)
          {
            this.range = new Range2();
          }

          input.readMessage(this.range);
          break;
        case 74:
          if (this.label == null)
          {
            this.label = new Label();
          }

          input.readMessage(this.label);
          break;
        case 82:
          if (this.pagination == null)
          {
            this.pagination = new Pagination();
          }

          input.readMessage(this.pagination);
          break;
      }
    }

    return this;
  }

  /**
   * Writes only non-null fields, in field-number order, followed by the base-class output. An
   * embedded message whose cachedSize is still -1 is sized here first, so writing without a prior
   * size pass still yields a length prefix.
   */
  @Override
  public final void writeTo(final OutputWriter output) throws BufferOverflowException
  {
    if (this.options != null)
    {
      final Message2 options = this.options;
      // The tag is field 1 shifted by three, OR wire type 2 (length-delimited), giving 10. This is
      // the value mergeFrom matches.
      output.writeRawVarint32((1 << 3) | 2);
      // The length prefix comes from cachedSize, so a value left from an earlier size pass is
      // reused as is. The child's fields must not change between sizing and writing, or the prefix
      // will disagree with the payload.
      if (options.cachedSize < 0) options.cachedSize = options.getSerializedSize();
      output.writeRawVarint32(options.cachedSize);
      options.writeTo(output);
    }
    if (this.name != null)
    {
      final String name = this.name;
      output.writeRawVarint32((2 << 3) | 2);
      output.writeString(name);
    }
    if (this.kind != null)
    {
      final Integer kind = this.kind;
      output.writeRawVarint32((3 << 3) | 0);
      // Negative values go through the 64-bit writer, matching the ten bytes counted in
      // computeSerializedSize. For example, -1 becomes ten bytes.
      if (kind < 0)
        output.writeRawVarint64(kind);
      else
        output.writeRawVarint32(kind);
    }
    if (this.priority != null)
    {
      final Integer priority = this.priority;
      output.writeRawVarint32((4 << 3) | 0);
      if (priority < 0)
        output.writeRawVarint64(priority);
      else
        output.writeRawVarint32(priority);
    }
    // Timestamp goes out fifth, by field number, even though it is declared second.
    if (this.timestamp != null)
    {
      final Message2 timestamp = this.timestamp;
      output.writeRawVarint32((5 << 3) | 2);
      if (timestamp.cachedSize < 0) timestamp.cachedSize = timestamp.getSerializedSize();
      output.writeRawVarint32(timestamp.cachedSize);
      timestamp.writeTo(output);
    }
    if (this.dimensions != null)
    {
      final Message2 dimensions = this.dimensions;
      output.writeRawVarint32((6 << 3) | 2);
      if (dimensions.cachedSize < 0) dimensions.cachedSize = dimensions.getSerializedSize();
      output.writeRawVarint32(dimensions.cachedSize);
      dimensions.writeTo(output);
    }
    if (this.measurement != null)
    {
      final Message2 measurement = this.measurement;
      output.writeRawVarint32((7 << 3) | 2);
      if (measurement.cachedSize < 0) measurement.cachedSize = measurement.getSerializedSize();
      output.writeRawVarint32(measurement.cachedSize);
      measurement.writeTo(output);
    }
    if (this.range != null)
    {
      final Message2 range = this.range;
      output.writeRawVarint32((8 << 3) | 2);
      if (range.cachedSize < 0) range.cachedSize = range.getSerializedSize();
      output.writeRawVarint32(range.cachedSize);
      range.writeTo(output);
    }
    if (this.label != null)
    {
      final Message2 label = this.label;
      output.writeRawVarint32((9 << 3) | 2);
      if (label.cachedSize < 0) label.cachedSize = label.getSerializedSize();
      output.writeRawVarint32(label.cachedSize);
      label.writeTo(output);
    }
    if (this.pagination != null)
    {
      final Message2 pagination = this.pagination;
      output.writeRawVarint32((10 << 3) | 2);
      if (pagination.cachedSize < 0) pagination.cachedSize = pagination.getSerializedSize();
      output.writeRawVarint32(pagination.cachedSize);
      pagination.writeTo(output);
    }

    // The base class writes last, after all known fields. Its bytes were included at the start of
    // the size pass, so the total still matches.
    super.writeTo(output);
  }

  /**
   * Embedded message with a single signed 64-bit value at field 1, encoded as a plain varint.
   */
  public static final class Timestamp extends ExtendableMessage<Timestamp>
  {
    private Long value;

    public Timestamp()
    {
      this.value = null;

      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      // A value of zero is still counted: one tag byte plus one value byte.
      if (this.value != null)
      {
        final long value = this.value;
        final int fieldTagSize = OutputWriter.computeRawVarint32Size(1 << 3);
        // Uses the 64-bit varint size directly, with no sign branch: a negative long takes ten
        // bytes and zero takes one.
        final int valueSize = OutputWriter.computeRawVarint64Size(value);

        size += fieldTagSize + valueSize;
      }

      return size;
    }

    @Override
    public final Message2 mergeFrom(final InputReader input)
    {
      int fieldTag;
      tag:
      while (true)
      {
        switch (fieldTag = input.readTag())
        {
          case 0:
            break tag;

          default:
            if (!super.storeUnknownField(input, fieldTag))
              break tag;
            break;
          // Tag 8 is field 1 with wire type 0. The last value read wins.
          case 8:
            this.value = input.readInt64();
            break;
        }
      }

      return this;
    }

    @Override
    public final void writeTo(final OutputWriter output) throws BufferOverflowException
    {
      if (this.value != null)
      {
        final long value = this.value;
        output.writeRawVarint32((1 << 3) | 0);
        output.writeRawVarint64(value);
      }

      super.writeTo(output);
    }
  }

  /**
   * Embedded message with two strings at fields 1 and 2, and a mode integer at field 3 that is
   * limited to 0 through 4 on read.
   */
  public static final class Label extends ExtendableMessage<Label>
  {
    private String key;
    private String text;
    private Integer mode;

    public Label()
    {
      this.key = null;
      this.text = null;
      this.mode = null;

      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      if (this.key != null)
      {
        final String key = this.key;
        final int fieldTagSize = OutputWriter.computeRawVarint32Size(1 << 3);
        final int valueSize = OutputWriter.encodedLength(key);

        // An empty key still costs two bytes: one for the tag and one for the zero length prefix.
        size += fieldTagSize + valueSize + OutputWriter.computeRawVarint32Size(valueSize);
      }
      if (this.text != null)
      {
        final String text = this.text;
        final int fieldTagSize = OutputWriter.computeRawVarint32Size(2 << 3);
        final int valueSize = OutputWriter.encodedLength(text);

        size += fieldTagSize + valueSize + OutputWriter.computeRawVarint32Size(valueSize);
      }
      if (this.mode != null)
      {
        final Integer mode = this.mode;
        final int fieldTagSize = OutputWriter.computeRawVarint32Size(3 << 3);
        // Uses the same ten-byte rule for negatives that writeTo applies below.
        final int valueSize = mode < 0 ? 10 : OutputWriter.computeRawVarint32Size(mode);

        size += fieldTagSize + valueSize;
      }

      return size;
    }

    @Override
    public final Message2 mergeFrom(final InputReader input)
    {
      int fieldTag;
      tag:
      while (true)
      {
        switch (fieldTag = input.readTag())
        {
          case 0:
            break tag;

          default:
            if (!super.storeUnknownField(input, fieldTag))
              break tag;
            break;
          // Tags 10 and 18 are fields 1 and 2 as length-delimited strings. A repeated string field
          // replaces the earlier value.
          case 10:
            this.key = input.readString();
            break;
          case 18:
            this.text = input.readString();
            break;
          case 24:
            // The offset is saved before the value, so it can be re-read if mode falls outside 0
            // through 4.
            final int modeRewindPosition = input.bufferPos - input.bufferStart;
            final int mode = input.readInt32();
            switch (mode)
            {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
                this.mode = mode;
                break;

              default:
                // an unrecognized value is kept as an unknown field
                input.rewindToPositionAndTag(modeRewindPosition, input.lastTag);
                super.storeUnknownField(input, fieldTag);
            }

            break;
        }
      }

      return this;
    }

    @Override
    public final void writeTo(final OutputWriter output) throws BufferOverflowException
    {
      if (this.key != null)
      {
        final String key = this.key;
        output.writeRawVarint32((1 << 3) | 2);
        output.writeString(key);
      }
      if (this.text != null)
      {
        final String text = this.text;
        output.writeRawVarint32((2 << 3) | 2);
        output.writeString(text);
      }
      if (this.mode != null)
      {
        final Integer mode = this.mode;
        output.writeRawVarint32((3 << 3) | 0);
        if (mode < 0)
          output.writeRawVarint64(mode);
        else
          output.writeRawVarint32(mode);
      }

      super.writeTo(output);
    }
  }

  /**
   * Embedded message mixing two checked integers (sort 0 to 3 at field 1, level 0 to 5 at field
   * 2), two 64-bit varints (fields 3 and 5) and a string cursor at field 4.
   */
  public static final class Pagination extends ExtendableMessage<Pagination>
  {
    private Integer sort;
    private Integer level;
    private Long count;
    private String cursor;
    private Long limit;

    public Pagination()
    {
      this.sort = null;
      this.level = null;
      this.count = null;
      this.cursor = null;
      this.limit = null;

      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      if (this.sort != null)
      {
        final Integer sort = this.sort;
        final int fieldTagSize = OutputWriter.computeRawVarint32Size(1 << 3);
        final int valueSize = sort < 0 ? 10 : OutputWriter.computeRawVarint32Size(sort);

        size += fieldTagSize + valueSize;
      }
      if (this.level != null)
      {
        final Integer level = this.level;
        final int fieldTagSize = OutputWriter.computeRawVarint32Size(2 << 3);
        final int valueSize = level < 0 ? 10 : OutputWriter.computeRawVarint32Size(level);

        size += fieldTagSize + valueSize;
      }
      if (this.count != null)
      {
        final long count = this.count;
        final int fieldTagSize = OutputWriter.computeRawVarint32Size(3 << 3);
        // Long fields are always written as 64-bit varints, so their size comes straight from
        // computeRawVarint64Size with no special case for negatives.
        final int valueSize = OutputWriter.computeRawVarint64Size(count);

        size += fieldTagSize + valueSize;
      }
      if (this.cursor != null)
      {
        final String cursor = this.cursor;
        final int fieldTagSize = OutputWriter.computeRawVarint32Size(4 << 3);
        final int valueSize = OutputWriter.encodedLength(cursor);

        size += fieldTagSize + valueSize + OutputWriter.computeRawVarint32Size(valueSize);
      }
      if (this.limit != null)
      {
        final long limit = this.limit;
        final int fieldTagSize = OutputWriter.computeRawVarint32Size(5 << 3);
        final int valueSize = OutputWriter.computeRawVarint64Size(limit);

        size += fieldTagSize + valueSize;
      }

      return size;
    }

    @Override
    public final Message2 mergeFrom(final InputReader input)
    {
      int fieldTag;
      tag:
      while (true)
      {
        switch (fieldTag = input.readTag())
        {
          case 0:
            break tag;

          default:
            if (!super.storeUnknownField(input, fieldTag))
              break tag;
            break;
          // Tag 8 is sort. Values 0 through 3 are kept; any other value is rewound and passed to
          // the base class.
          case 8:
            final int sortRewindPosition = input.bufferPos - input.bufferStart;
            final int sort = input.readInt32();
            switch (sort)
            {
              case 0:
              case 1:
              case 2:
              case 3:
                this.sort = sort;
                break;

              default:
                // an unrecognized value is kept as an unknown field
                input.rewindToPositionAndTag(sortRewindPosition, input.lastTag);
                super.storeUnknownField(input, fieldTag);
            }

            break;
          case 16:
            final int levelRewindPosition = input.bufferPos - input.bufferStart;
            final int level = input.readInt32();
            // Level accepts 0 through 5. A value of 6 leaves level unchanged.
            switch (level)
            {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
                this.level = level;
                break;

              default:
                // an unrecognized value is kept as an unknown field
                input.rewindToPositionAndTag(levelRewindPosition, input.lastTag);
                super.storeUnknownField(input, fieldTag);
            }

            break;
          // count and limit are read as signed 64-bit varints and stored without any range check.
          case 24:
            this.count = input.readInt64();
            break;
          // Tag 34 is field 4, length-delimited: 4 times 8, plus 2.
          case 34:
            this.cursor = input.readString();
            break;
          case 40:
            this.limit = input.readInt64();
            break;
        }
      }

      return this;
    }

    @Override
    public final void writeTo(final OutputWriter output) throws BufferOverflowException
    {
      // Uses the same order and encodings as the size pass: sort and level as 32- or 64-bit
      // varints depending on sign, count and limit as 64-bit varints, and cursor as a string.
      if (this.sort != null)
      {
        final Integer sort = this.sort;
        output.writeRawVarint32((1 << 3) | 0);
        if (sort < 0)
          output.writeRawVarint64(sort);
        else
          output.writeRawVarint32(sort);
      }
      if (this.level != null)
      {
        final Integer level = this.level;
        output.writeRawVarint32((2 << 3) | 0);
        if (level < 0)
          output.writeRawVarint64(level);
        else
          output.writeRawVarint32(level);
      }
      if (this.count != null)
      {
        final long count = this.count;
        output.writeRawVarint32((3 << 3) | 0);
        output.writeRawVarint64(count);
      }
      if (this.cursor != null)
      {
        final String cursor = this.cursor;
        output.writeRawVarint32((4 << 3) | 2);
        output.writeString(cursor);
      }
      if (this.limit != null)
      {
        final long limit = this.limit;
        output.writeRawVarint32((5 << 3) | 0);
        output.writeRawVarint64(limit);
      }

      super.writeTo(output);
    }
  }

  /**
   * Embedded message with two signed 64-bit varints, start at field 1 and end at field 2. No
   * relation between the two values is checked.
   */
  public static final class Range2 extends ExtendableMessage<Range2>
  {
    private Long start;
    private Long end;

    public Range2()
    {
      this.start = null;
      this.end = null;

      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      if (this.start != null)
      {
        final long start = this.start;
        final int fieldTagSize = OutputWriter.computeRawVarint32Size(1 << 3);
        final int valueSize = OutputWriter.computeRawVarint64Size(start);

        size += fieldTagSize + valueSize;
      }
      if (this.end != null)
      {
        final long end = this.end;
        final int fieldTagSize = OutputWriter.computeRawVarint32Size(2 << 3);
        final int valueSize = OutputWriter.computeRawVarint64Size(end);

        size += fieldTagSize + valueSize;
      }

      return size;
    }

    @Override
    public final Message2 mergeFrom(final InputReader input)
    {
      int fieldTag;
      tag:
      while (true)
      {
        switch (fieldTag = input.readTag())
        {
          case 0:
            break tag;

          default:
            if (!super.storeUnknownField(input, fieldTag))
              break tag;
            break;
          // Tags 8 and 16 are fields 1 and 2, both with wire type 0.
          case 8:
            this.start = input.readInt64();
            break;
          case 16:
            this.end = input.readInt64();
            break;
        }
      }

      return this;
    }

    @Override
    public final void writeTo(final OutputWriter output) throws BufferOverflowException
    {
      if (this.start != null)
      {
        final long start = this.start;
        output.writeRawVarint32((1 << 3) | 0);
        output.writeRawVarint64(start);
      }
      if (this.end != null)
      {
        final long end = this.end;
        output.writeRawVarint32((2 << 3) | 0);
        output.writeRawVarint64(end);
      }

      super.writeTo(output);
    }
  }

  /**
   * Embedded message with two 32-bit integers and a double at field 3, stored as eight fixed
   * bytes. Unlike the other messages, count and level are stored from the input without any value
   * check.
   */
  public static final class Measurement extends ExtendableMessage<Measurement>
  {
    private Integer count;
    private Integer level;
    private Double ratio;

    public Measurement()
    {
      this.count = null;
      this.level = null;
      this.ratio = null;

      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      if (this.count != null)
      {
        final int count = this.count;
        final int fieldTagSize = OutputWriter.computeRawVarint32Size(1 << 3);
        // Because count and level are stored without a range check on read, a negative value
        // decoded from input takes this ten-byte branch when written back.
        final int valueSize = count < 0 ? 10 : OutputWriter.computeRawVarint32Size(count);

        size += fieldTagSize + valueSize;
      }
      if (this.level != null)
      {
        final Integer level = this.level;
        final int fieldTagSize = OutputWriter.computeRawVarint32Size(2 << 3);
        final int valueSize = level < 0 ? 10 : OutputWriter.computeRawVarint32Size(level);

        size += fieldTagSize + valueSize;
      }
      if (this.ratio != null)
      {
        final double ratio = this.ratio;
        final int fieldTagSize = OutputWriter.computeRawVarint32Size(3 << 3);
        // A double uses wire type 1 and always takes eight bytes, whatever its value.
        final int valueSize = 8;

        size += fieldTagSize + valueSize;
      }

      return size;
    }

    @Override
    public final Message2 mergeFrom(final InputReader input)
    {
      int fieldTag;
      tag:
      while (true)
      {
        switch (fieldTag = input.readTag())
        {
          case 0:
            break tag;

          default:
            if (!super.storeUnknownField(input, fieldTag))
              break tag;
            break;
          case 8:
            this.count = input.readInt32();
            break;
          case 16:
            this.level = input.readInt32();
            break;
          // Tag 25 is field 3 with wire type 1. The eight raw bytes are read as a long and
          // reinterpreted bit for bit as a double.
          case 25:
            this.ratio = Double.longBitsToDouble(input.readFixed64());
            break;
        }
      }

      return this;
    }

    @Override
    public final void writeTo(final OutputWriter output) throws BufferOverflowException
    {
      if (this.count != null)
      {
        final Integer count = this.count;
        output.writeRawVarint32((1 << 3) | 0);
        if (count < 0)
          output.writeRawVarint64(count);
        else
          output.writeRawVarint32(count);
      }
      if (this.level != null)
      {
        final Integer level = this.level;
        output.writeRawVarint32((2 << 3) | 0);
        if (level < 0)
          output.writeRawVarint64(level);
        else
          output.writeRawVarint32(level);
      }
      if (this.ratio != null)
      {
        final double ratio = this.ratio;
        // Wire type 1 marks a fixed 64-bit value, so the tag is 25, matching mergeFrom.
        output.writeRawVarint32((3 << 3) | 1);
        // doubleToLongBits gives the IEEE 754 bit pattern, written little-endian. This is the
        // inverse of the read in mergeFrom.
        output.writeRawLittleEndian64(Double.doubleToLongBits(ratio));
      }

      super.writeTo(output);
    }
  }

  /**
   * Embedded message with width (values 0 to 3, field 1) and height (values 0 to 8, field 2). Both
   * are checked on read and written as varints.
   */
  public static final class Dimensions2 extends ExtendableMessage<Dimensions2>
  {
    private Integer width;
    private Integer height;

    public Dimensions2()
    {
      this.width = null;
      this.height = null;

      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      if (this.width != null)
      {
        final Integer width = this.width;
        final int fieldTagSize = OutputWriter.computeRawVarint32Size(1 << 3);
        final int valueSize = width < 0 ? 10 : OutputWriter.computeRawVarint32Size(width);

        size += fieldTagSize + valueSize;
      }
      if (this.height != null)
      {
        final Integer height = this.height;
        final int fieldTagSize = OutputWriter.computeRawVarint32Size(2 << 3);
        final int valueSize = height < 0 ? 10 : OutputWriter.computeRawVarint32Size(height);

        size += fieldTagSize + valueSize;
      }

      return size;
    }

    @Override
    public final Message2 mergeFrom(final InputReader input)
    {
      int fieldTag;
      tag:
      while (true)
      {
        switch (fieldTag = input.readTag())
        {
          case 0:
            break tag;

          default:
            if (!super.storeUnknownField(input, fieldTag))
              break tag;
            break;
          case 8:
            // The offset is recorded before the value, so a width outside 0 through 3 can be
            // handed back to the base class intact.
            final int widthRewindPosition = input.bufferPos - input.bufferStart;
            final int width = input.readInt32();
            switch (width)
            {
              case 0:
              case 1:
              case 2:
              case 3:
                this.width = width;
                break;

              default:
                // an unrecognized value is kept as an unknown field
                input.rewindToPositionAndTag(widthRewindPosition, input.lastTag);
                super.storeUnknownField(input, fieldTag);
            }

            break;
          case 16:
            final int heightRewindPosition = input.bufferPos - input.bufferStart;
            final int height = input.readInt32();
            // Height accepts 0 through 8. For example, 9 keeps the previous height, and its bytes
            // go to the base class.
            switch (height)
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
                this.height = height;
                break;

              default:
                // an unrecognized value is kept as an unknown field
                input.rewindToPositionAndTag(heightRewindPosition, input.lastTag);
                super.storeUnknownField(input, fieldTag);
            }

            break;
        }
      }

      return this;
    }

    @Override
    public final void writeTo(final OutputWriter output) throws BufferOverflowException
    {
      if (this.width != null)
      {
        final Integer width = this.width;
        output.writeRawVarint32((1 << 3) | 0);
        if (width < 0)
          output.writeRawVarint64(width);
        else
          output.writeRawVarint32(width);
      }
      if (this.height != null)
      {
        final Integer height = this.height;
        output.writeRawVarint32((2 << 3) | 0);
        if (height < 0)
          output.writeRawVarint64(height);
        else
          output.writeRawVarint32(height);
      }

      super.writeTo(output);
    }
  }

  /**
   * Embedded message of twelve fields: three 64-bit varints (fields 1, 5 and 6), three booleans
   * (fields 2 to 4) and six integers checked against fixed sets (fields 7 to 12).
   */
  public static final class Options extends ExtendableMessage<Options>
  {
    private Long startTime;
    private Boolean enabled;
    private Boolean visible;
    private Boolean active;
    private Long deadline;
    private Long expiry;
    private Integer kind;
    private Integer format;
    private Integer layout;
    private Integer align;
    private Integer position;
    private Integer anchor;

    public Options()
    {
      this.startTime = null;
      this.enabled = null;
      this.visible = null;
      this.active = null;
      this.deadline = null;
      this.expiry = null;
      this.kind = null;
      this.format = null;
      this.layout = null;
      this.align = null;
      this.position = null;
      this.anchor = null;

      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize()
    {
      // Sizes follow the same field order as writeTo. Each present boolean adds exactly two bytes,
      // tag plus value, because its shifted field number (16, 24 or 32) fits in one byte.
      int size = super.computeSerializedSize();
      if (this.startTime != null)
      {
        final long startTime = this.startTime;
        final int fieldTagSize = OutputWriter.computeRawVarint32Size(1 << 3);
        final int valueSize = OutputWriter.computeRawVarint64Size(startTime);

        size += fieldTagSize + valueSize;
      }
      if (this.enabled != null)
      {
        @SuppressWarnings("unused")
        final boolean enabled = this.enabled;
        final int fieldTagSize = OutputWriter.computeRawVarint32Size(2 << 3);
        // A boolean is always written as a single byte, 0 or 1, so its value size is fixed at one
        // regardless of the flag.
        final int valueSize = 1;

        size += fieldTagSize + valueSize;
      }
      if (this.visible != null)
      {
        @SuppressWarnings("unused")
        final boolean visible = this.visible;
        final int fieldTagSize = OutputWriter.computeRawVarint32Size(3 << 3);
        final int valueSize = 1;

        size += fieldTagSize + valueSize;
      }
      if (this.active != null)
      {
        @SuppressWarnings("unused")
        final boolean active = this.active;
        final int fieldTagSize = OutputWriter.computeRawVarint32Size(4 << 3);
        final int valueSize = 1;

        size += fieldTagSize + valueSize;
      }
      if (this.deadline != null)
      {
        final long deadline = this.deadline;
        final int fieldTagSize = OutputWriter.computeRawVarint32Size(5 << 3);
        final int valueSize = OutputWriter.computeRawVarint64Size(deadline);

        size += fieldTagSize + valueSize;
      }
      if (this.expiry != null)
      {
        final long expiry = this.expiry;
        final int fieldTagSize = OutputWriter.computeRawVarint32Size(6 << 3);
        final int valueSize = OutputWriter.computeRawVarint64Size(expiry);

        size += fieldTagSize + valueSize;
      }
      if (this.kind != null)
      {
        final Integer kind = this.kind;
        final int fieldTagSize = OutputWriter.computeRawVarint32Size(7 << 3);
        final int valueSize = kind < 0 ? 10 : OutputWriter.computeRawVarint32Size(kind);

        size += fieldTagSize + valueSize;
      }
      if (this.format != null)
      {
        final Integer format = this.format;
        final int fieldTagSize = OutputWriter.computeRawVarint32Size(8 << 3);
        final int valueSize = format < 0 ? 10 : OutputWriter.computeRawVarint32Size(format);

        size += fieldTagSize + valueSize;
      }
      if (this.layout != null)
      {
        final Integer layout = this.layout;
        final int fieldTagSize = OutputWriter.computeRawVarint32Size(9 << 3);
        final int valueSize = layout < 0 ? 10 : OutputWriter.computeRawVarint32Size(layout);

        size += fieldTagSize + valueSize;
      }
      if (this.align != null)
      {
        final Integer align = this.align;
        final int fieldTagSize = OutputWriter.computeRawVarint32Size(10 << 3);
        final int valueSize = align < 0 ? 10 : OutputWriter.computeRawVarint32Size(align);

        size += fieldTagSize + valueSize;
      }
      if (this.position != null)
      {
        final Integer position = this.position;
        final int fieldTagSize = OutputWriter.computeRawVarint32Size(11 << 3);
        final int valueSize = position < 0 ? 10 : OutputWriter.computeRawVarint32Size(position);

        size += fieldTagSize + valueSize;
      }
      if (this.anchor != null)
      {
        final Integer anchor = this.anchor;
        final int fieldTagSize = OutputWriter.computeRawVarint32Size(12 << 3);
        final int valueSize = anchor < 0 ? 10 : OutputWriter.computeRawVarint32Size(anchor);

        size += fieldTagSize + valueSize;
      }

      return size;
    }

    @Override
    public final Message2 mergeFrom(final InputReader input)
    {
      int fieldTag;
      tag:
      while (true)
      {
        switch (fieldTag = input.readTag())
        {
          case 0:
            break tag;

          default:
            if (!super.storeUnknownField(input, fieldTag))
              break tag;
            break;
          case 8:
            // Tag 8 is field 1. Fields 5 and 6 below use tags 40 and 48, all with wire type 0.
            this.startTime = input.readInt64();
            break;
          case 16:
            // Any nonzero varint counts as true. On write it becomes the single byte 1, so a 5
            // read in is written out as 1.
            this.enabled = input.readInt32() != 0;
            break;
          case 24:
            this.visible = input.readInt32() != 0;
            break;
          case 32:
            this.active = input.readInt32() != 0;
            break;
          case 40:
            this.deadline = input.readInt64();
            break;
          case 48:
            this.expiry = input.readInt64();
            break;
          case 56:
            final int kindRewindPosition = input.bufferPos - input.bufferStart;
            final int kind = input.readInt32();
            // This kind accepts only 0, 1 and 2, a narrower set than the top-level message's kind
            // field.
            switch (kind)
            {
              case 0:
              case 1:
              case 2:
                this.kind = kind;
                break;

              default:
                // an unrecognized value is kept as an unknown field
                input.rewindToPositionAndTag(kindRewindPosition, input.lastTag);
                super.storeUnknownField(input, fieldTag);
            }

            break;
          case 64:
            final int formatRewindPosition = input.bufferPos - input.bufferStart;
            final int format = input.readInt32();
            // Format accepts 0, 1, 2 and 4 through 7. Since 3 is not in the list, an input of 3
            // leaves format unchanged and its bytes go to the base class.
            switch (format)
            {
              case 0:
              case 1:
              case 2:
              case 4:
              case 5:
              case 6:
              case 7:
                this.format = format;
                break;

              default:
                // an unrecognized value is kept as an unknown field
                input.rewindToPositionAndTag(formatRewindPosition, input.lastTag);
                super.storeUnknownField(input, fieldTag);
            }

            break;
          case 72:
            final int layoutRewindPosition = input.bufferPos - input.bufferStart;
            final int layout = input.readInt32();
            // Layout, align, position and anchor below share format's accepted set, so each of
            // them also passes 3 to the base class.
            switch (layout)
            {
              case 0:
              case 1:
              case 2:
              case 4:
              case 5:
              case 6:
              case 7:
                this.layout = layout;
                break;

              default:
                // an unrecognized value is kept as an unknown field
                input.rewindToPositionAndTag(layoutRewindPosition, input.lastTag);
                super.storeUnknownField(input, fieldTag);
            }

            break;
          case 80:
            final int alignRewindPosition = input.bufferPos - input.bufferStart;
            final int align = input.readInt32();
            switch (align)
            {
              case 0:
              case 1:
              case 2:
              case 4:
              case 5:
              case 6:
              case 7:
                this.align = align;
                break;

              default:
                // an unrecognized value is kept as an unknown field
                input.rewindToPositionAndTag(alignRewindPosition, input.lastTag);
                super.storeUnknownField(input, fieldTag);
            }

            break;
          case 88:
            final int positionRewindPosition = input.bufferPos - input.bufferStart;
            final int position = input.readInt32();
            switch (position)
            {
              case 0:
              case 1:
              case 2:
              case 4:
              case 5:
              case 6:
              case 7:
                this.position = position;
                break;

              default:
                // an unrecognized value is kept as an unknown field
                input.rewindToPositionAndTag(positionRewindPosition, input.lastTag);
                super.storeUnknownField(input, fieldTag);
            }

            break;
          case 96:
            final int anchorRewindPosition = input.bufferPos - input.bufferStart;
            final int anchor = input.readInt32();
            switch (anchor)
            {
              case 0:
              case 1:
              case 2:
              case 4:
              case 5:
              case 6:
              case 7:
                this.anchor = anchor;
                break;

              default:
                // an unrecognized value is kept as an unknown field
                input.rewindToPositionAndTag(anchorRewindPosition, input.lastTag);
                super.storeUnknownField(input, fieldTag);
            }

            break;
        }
      }

      return this;
    }

    @Override
    public final void writeTo(final OutputWriter output) throws BufferOverflowException
    {
      if (this.startTime != null)
      {
        final long startTime = this.startTime;
        output.writeRawVarint32((1 << 3) | 0);
        output.writeRawVarint64(startTime);
      }
      if (this.enabled != null)
      {
        final boolean enabled = this.enabled;
        output.writeRawVarint32((2 << 3) | 0);
        // The byte is put straight into the output's underlying buffer rather than through
        // writeRawVarint32. It is the single byte counted for this field by computeSerializedSize.
        final byte value = (byte) (enabled ? 1 : 0);
        // When the buffer has no room left, BufferOverflowException carries the buffer's position
        // and limit. Bytes already written for this message, including this field's tag, stay in
        // the buffer.
        if (output.buffer.hasRemaining()) output.buffer.put(value);
        else throw new BufferOverflowException(output.buffer.position(), output.buffer.limit());
      }
      if (this.visible != null)
      {
        final boolean visible = this.visible;
        output.writeRawVarint32((3 << 3) | 0);
        final byte value = (byte) (visible ? 1 : 0);
        if (output.buffer.hasRemaining()) output.buffer.put(value);
        else throw new BufferOverflowException(output.buffer.position(), output.buffer.limit());
      }
      if (this.active != null)
      {
        final boolean active = this.active;
        output.writeRawVarint32((4 << 3) | 0);
        final byte value = (byte) (active ? 1 : 0);
        if (output.buffer.hasRemaining()) output.buffer.put(value);
        else throw new BufferOverflowException(output.buffer.position(), output.buffer.limit());
      }
      if (this.deadline != null)
      {
        final long deadline = this.deadline;
        output.writeRawVarint32((5 << 3) | 0);
        output.writeRawVarint64(deadline);
      }
      if (this.expiry != null)
      {
        final long expiry = this.expiry;
        output.writeRawVarint32((6 << 3) | 0);
        output.writeRawVarint64(expiry);
      }
      // Fields 7 to 12 use the same sign split as elsewhere, matching the ten-byte size counted
      // for negatives.
      if (this.kind != null)
      {
        final Integer kind = this.kind;
        output.writeRawVarint32((7 << 3) | 0);
        if (kind < 0)
          output.writeRawVarint64(kind);
        else
          output.writeRawVarint32(kind);
      }
      if (this.format != null)
      {
        final Integer format = this.format;
        output.writeRawVarint32((8 << 3) | 0);
        if (format < 0)
          output.writeRawVarint64(format);
        else
          output.writeRawVarint32(format);
      }
      if (this.layout != null)
      {
        final Integer layout = this.layout;
        output.writeRawVarint32((9 << 3) | 0);
        if (layout < 0)
          output.writeRawVarint64(layout);
        else
          output.writeRawVarint32(layout);
      }
      if (this.align != null)
      {
        final Integer align = this.align;
        output.writeRawVarint32((10 << 3) | 0);
        if (align < 0)
          output.writeRawVarint64(align);
        else
          output.writeRawVarint32(align);
      }
      if (this.position != null)
      {
        final Integer position = this.position;
        output.writeRawVarint32((11 << 3) | 0);
        if (position < 0)
          output.writeRawVarint64(position);
        else
          output.writeRawVarint32(position);
      }
      if (this.anchor != null)
      {
        final Integer anchor = this.anchor;
        output.writeRawVarint32((12 << 3) | 0);
        if (anchor < 0)
          output.writeRawVarint64(anchor);
        else
          output.writeRawVarint32(anchor);
      }

      // Base-class output follows the twelve known fields, matching where its size was added in
      // computeSerializedSize.
      super.writeTo(output);
    }
  }
}
