/*
 * Encodes and decodes, in the protobuf wire format, a message holding a nested Stats under field
 * 1, a nested Flags under field 2 and an enum-like kind under field 3. Stats and Flags are nested
 * classes that follow the same size, read and write pattern. Nested messages are length-delimited:
 * computeSerializedSize stores each child's size in its cachedSize, and writeTo reuses that value
 * as the length prefix, measuring the child only when cachedSize is still negative. On input,
 * enum-like fields accept only their listed values and push any other value back into the unknown
 * fields.
 */
package unnamed;

public final class Node extends ExtendableMessage<Node> {
  /**
   * Both children are created by mergeFrom on their first occurrence. A later occurrence merges
   * into the same instance instead of replacing it.
   */
  private Stats head = null;
  private Flags tail = null;
  /**
   * mergeFrom only ever stores 0 to 6 here. Other input values become unknown fields.
   */
  public Integer kind = null;

  public Node() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  /**
   * Calcule la taille du message en octets de manière incrémentale.
   */
  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();

    if (this.head != null) {
      final Message2 m = this.head;

      final int ds = OutputWriter.computeRawVarint32Size(1 << 3);
      int ss = m.computeSerializedSize();
      // Caching the child's size lets writeTo emit the length prefix without measuring the child
      // again. The cached size must still match the child's contents when writeTo runs.
      m.cachedSize = ss;
      // Size = tag + length prefix + body. Example: a 5-byte Stats body adds 1 + 1 + 5 = 7 bytes,
      // and a 200-byte body needs a 2-byte prefix and adds 203.
      size += ds + (ss + OutputWriter.computeRawVarint32Size(ss));
    }
    if (this.tail != null) {
      final Message2 m = this.tail;

      final int ds = OutputWriter.computeRawVarint32Size(2 << 3);
      int ss = m.computeSerializedSize();
      m.cachedSize = ss;
      size += ds + (ss + OutputWriter.computeRawVarint32Size(ss));
    }
    if (this.kind != null) {
      final int value = this.kind;

      // kind is counted like any int32, so a negative value would take 10 bytes, matching writeTo.
      size += OutputWriter.computeRawVarint32Size(3 << 3) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
    }

    return size;
  }

  /**
   * Lit les champs depuis le flux.
   */
  @Override
  public final Message2 mergeFrom(final InputReader input) {
    while (true) {
      final int tag = input.readTag();

      switch (tag) {
        case 0:
          return this;
        case 1 << 3 | 2: {
          // The existing Stats is reused, so readMessage merges a second occurrence of field 1
          // into it instead of starting fresh.
          if (this.head == null) this.head = new Stats();
          input.readMessage(this.head);

          break;
        }
        case 2 << 3 | 2: {
          if (this.tail == null) this.tail = new Flags();
          input.readMessage(this.tail);

          break;
        }
        case 3 << 3 | 0: {
          // The offset is saved before the value is read so that an out-of-range value can be
          // rewound and read again as an unknown field.
          final int position = input.bufferPos - input.bufferStart;
          final int value    = input.readRawVarint32();

          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
              this.kind = value;
              break;
            }
            // Example: value 9 rewinds to the saved offset. storeUnknownField then rereads the
            // varint under tag 24 and keeps it, and kind keeps its previous value.
            default: {
              // valeur hors énumération : conservée comme champ inconnu
              input.rewindToPositionAndTag(position, input.lastTag);
              storeUnknownField(input, tag);
              break;
            }
          }

          break;
        }
        default: {
          // A false result from storeUnknownField ends parsing.
          if (!super.storeUnknownField(input, tag)) return this;
        }
      }
    }
  }

  /**
   * Sérialise les champs dans le flux.
   */
  @Override
  public final void writeTo(final OutputWriter output) throws OutputWriter.BufferOverflowException {
    if (this.head != null) {
      final Message2 m = this.head;

      output.writeRawVarint32(1 << 3 | 2);
      // la taille a normalement déjà été calculée
      if (m.cachedSize < 0) m.cachedSize = m.computeSerializedSize();
      // The length prefix must equal the number of bytes m.writeTo writes next, or a reader loses
      // its place in the stream.
      output.writeRawVarint32(m.cachedSize);
      m.writeTo(output);
    }
    if (this.tail != null) {
      final Message2 m = this.tail;

      output.writeRawVarint32(2 << 3 | 2);
      // la taille a normalement déjà été calculée
      if (m.cachedSize < 0) m.cachedSize = m.computeSerializedSize();
      output.writeRawVarint32(m.cachedSize);
      m.writeTo(output);
    }
    if (this.kind != null) {
      final int value = this.kind;

      output.writeRawVarint32(3 << 3 | 0);
      if (value >= 0) output.writeRawVarint32(value);
      else output.writeRawVarint64((long) value);
    }

    super.writeTo(output);
  }

  /**
   * A nested message with an enum-like rank (0 to 4) under field 1, five plain int32 fields
   * numbered 2 to 6, and two int64 fields numbered 7 and 8.
   */
  public static final class Stats extends ExtendableMessage<Stats> {
    private Integer rank = null;
    private Integer low = null;
    private Integer high = null;
    private Integer mid = null;
    private Integer minimum = null;
    private Integer maximum = null;
    private Long startTime = null;
    private Long endTime = null;

    public Stats() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    /**
     * Calcule la taille du message en octets de manière incrémentale.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();

      if (this.rank != null) {
        final int value = this.rank;

        size += OutputWriter.computeRawVarint32Size(1 << 3) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
      if (this.low != null) {
        final int value = this.low;

        size += OutputWriter.computeRawVarint32Size(2 << 3) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
      if (this.high != null) {
        final int value = this.high;

        size += OutputWriter.computeRawVarint32Size(3 << 3) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
      if (this.mid != null) {
        final int value = this.mid;

        size += OutputWriter.computeRawVarint32Size(4 << 3) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
      if (this.minimum != null) {
        final int value = this.minimum;

        size += OutputWriter.computeRawVarint32Size(5 << 3) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
      if (this.maximum != null) {
        final int value = this.maximum;

        size += OutputWriter.computeRawVarint32Size(6 << 3) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
      if (this.startTime != null) {
        final long value = this.startTime;

        // int64 values use the 64-bit varint size directly. A negative long takes 10 bytes, and a
        // value below 128 takes 1.
        size += OutputWriter.computeRawVarint32Size(7 << 3) + OutputWriter.computeRawVarint64Size(value);
      }
      if (this.endTime != null) {
        final long value = this.endTime;

        size += OutputWriter.computeRawVarint32Size(8 << 3) + OutputWriter.computeRawVarint64Size(value);
      }

      return size;
    }

    /**
     * Lit les champs depuis le flux.
     */
    @Override
    public final Message2 mergeFrom(final InputReader input) {
      while (true) {
        final int tag = input.readTag();

        switch (tag) {
          case 0:
            return this;
          case 1 << 3 | 0: {
            // This offset lets an out-of-range rank be rewound and stored as unknown field 1 (tag
            // 8).
            final int position = input.bufferPos - input.bufferStart;
            final int value    = input.readRawVarint32();

            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4: {
                this.rank = value;
                break;
              }
              // A negative value or one of 5 or more leaves rank unchanged and is kept among the
              // unknown fields.
              default: {
                // valeur hors énumération : conservée comme champ inconnu
                input.rewindToPositionAndTag(position, input.lastTag);
                storeUnknownField(input, tag);
                break;
              }
            }

            break;
          }
          case 2 << 3 | 0: {
            final int value;

            value = input.readRawVarint32();

            this.low = value;

            break;
          }
          case 3 << 3 | 0: {
            final int value;

            value = input.readRawVarint32();

            this.high = value;

            break;
          }
          case 4 << 3 | 0: {
            final int value;

            value = input.readRawVarint32();

            this.mid = value;

            break;
          }
          case 5 << 3 | 0: {
            final int value;

            value = input.readRawVarint32();

            this.minimum = value;

            break;
          }
          case 6 << 3 | 0: {
            final int value;

            value = input.readRawVarint32();

            this.maximum = value;

            break;
          }
          case 7 << 3 | 0: {
            final long value;

            // Reading a 64-bit varint keeps values beyond the int range whole.
            value = input.readRawVarint64();

            this.startTime = value;

            break;
          }
          case 8 << 3 | 0: {
            final long value;

            value = input.readRawVarint64();

            this.endTime = value;

            break;
          }
          default: {
            if (!super.storeUnknownField(input, tag)) return this;
          }
        }
      }
    }

    /**
     * Sérialise les champs dans le flux.
     */
    @Override
    public final void writeTo(final OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (this.rank != null) {
        final int value = this.rank;

        output.writeRawVarint32(1 << 3 | 0);
        // Negative int32 values are sign-extended to 10 bytes, matching the size computed above.
        if (value >= 0) output.writeRawVarint32(value);
        else output.writeRawVarint64((long) value);
      }
      if (this.low != null) {
        final int value = this.low;

        output.writeRawVarint32(2 << 3 | 0);
        if (value >= 0) output.writeRawVarint32(value);
        else output.writeRawVarint64((long) value);
      }
      if (this.high != null) {
        final int value = this.high;

        output.writeRawVarint32(3 << 3 | 0);
        if (value >= 0) output.writeRawVarint32(value);
        else output.writeRawVarint64((long) value);
      }
      if (this.mid != null) {
        final int value = this.mid;

        output.writeRawVarint32(4 << 3 | 0);
        if (value >= 0) output.writeRawVarint32(value);
        else output.writeRawVarint64((long) value);
      }
      if (this.minimum != null) {
        final int value = this.minimum;

        output.writeRawVarint32(5 << 3 | 0);
        if (value >= 0) output.writeRawVarint32(value);
        else output.writeRawVarint64((long) value);
      }
      if (this.maximum != null) {
        final int value = this.maximum;

        output.writeRawVarint32(6 << 3 | 0);
        if (value >= 0) output.writeRawVarint32(value);
        else output.writeRawVarint64((long) value);
      }
      if (this.startTime != null) {
        final long value = this.startTime;

        output.writeRawVarint32(7 << 3 | 0);
        output.writeRawVarint64(value);
      }
      if (this.endTime != null) {
        final long value = this.endTime;

        output.writeRawVarint32(8 << 3 | 0);
        output.writeRawVarint64(value);
      }

      super.writeTo(output);
    }
  }

  /**
   * Holds a repeated enum-like field 1 whose values are 0 to 4, and a boolean field 2. writeTo
   * emits field 1 unpacked, with one tag per element. mergeFrom accepts both the packed and the
   * unpacked form and appends new values after the ones already held.
   */
  public static final class Flags extends ExtendableMessage<Flags> {
    /**
     * The field starts as the shared empty array, not null. mergeFrom never grows an array in
     * place; it assigns a newly built array instead.
     */
    private int[] values = FieldUtil.EMPTY_INT_ARRAY;
    private Boolean flag = null;

    public Flags() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    /**
     * Calcule la taille du message en octets de manière incrémentale.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();

      // An empty array adds no bytes, which matches writeTo writing no tags for it.
      if (this.values != null && this.values.length > 0) {
        int dataSize = 0;

        // taille des valeurs
        for (int i = 0; i < this.values.length; i++) {
          final int value = this.values[i];

          // The per-value rule is the same as for single fields: 1 to 5 bytes when non-negative,
          // 10 when negative.
          dataSize += value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
        }

        // une étiquette d'un octet par élément
        size += dataSize + (1 * this.values.length);
      }
      if (this.flag != null) {
        final boolean value = this.flag;

        // One byte holds the field 2 tag (16) and one byte holds the value that writeTo puts
        // straight into the buffer, so 2 bytes in all.
        size += 1 + OutputWriter.computeRawVarint32Size(2 << 3);
      }

      return size;
    }

    /**
     * Lit les champs depuis le flux.
     */
    @Override
    public final Message2 mergeFrom(final InputReader input) throws ParseException2 {
      while (true) {
        final int tag = input.readTag();

        switch (tag) {
          case 0:
            return this;
          case 1 << 3 | 2: {
            // In the packed form the length prefix becomes a read limit. pushLimit returns the
            // outer limit, which is restored after the block.
            final int previousLimit = input.pushLimit(input.readRawVarint32());
            { // packed
              int arraySize = 0;
              // The start offset is saved so that the second pass can begin again at the first
              // element.
              final int start = input.bufferPos - input.bufferStart;

              // The first pass only counts in-range values so that the result array can be sized
              // exactly.
              while (true) {
                // This is the number of bytes left before the block's limit. An unset limit
                // (Integer.MAX_VALUE) gives -1 and ends the loop at once.
                final int remaining = input.currentLimit == Integer.MAX_VALUE ? -1 : input.currentLimit - input.bufferPos;

                if (remaining <= 0) break;

                final int value = input.readRawVarint32();

                switch (value) {
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  case 4: {
                    arraySize++;
                    break;
                  }
                  default: break;
                }
              }

              // The block is read a second time only when at least one value is in range.
              if (arraySize != 0) {
                input.rewindToPositionAndTag(start, input.lastTag);

                final int[] array = this.values;
                final int i  = array == null ? 0 : array.length;

                // Existing values come first and new ones follow. Example: values [1] and a block
                // holding 2, 9, 3 count 2, give a 3-slot copy, and end as [1, 2, 3], with 9 stored
                // as an unknown field.
                final int[] copy = new int[i + arraySize];
                if (i != 0) System.arraycopy(array, 0, copy, 0, i);
                int j = 0;
                while (true) {
                  final int remaining = input.currentLimit == Integer.MAX_VALUE ? -1 : input.currentLimit - input.bufferPos;

                  if (remaining <= 0) break;

                  final int position2 = input.bufferPos - input.bufferStart;
                  final int value  = input.readRawVarint32();

                  switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4: {
                      copy[i + j] = value;
                      j++;
                      break;
                    }
                    default: {
                      input.rewindToPositionAndTag(position2, input.lastTag);
                      // Each rewound out-of-range value is reread alone and stored under the
                      // unpacked tag 8 (field 1, varint), one entry per value.
                      storeUnknownField(input, 1 << 3 | 0);
                      break;
                    }
                  }
                }

                this.values = copy;
              }
            }

            // The outer limit is restored by hand. Without this, reads after the block would stop
            // at the block's end.
            input.currentLimit = previousLimit;

            // recomputeBufferSizeAfterLimit brings the reader's buffer bounds back in line with
            // the restored limit.
            input.recomputeBufferSizeAfterLimit();

            break;
          }
          case 1 << 3 | 0: {
            // In the unpacked form the current tag is already consumed. arrayLength is the number
            // of elements to read under tag 8, and each element after the first needs its tag read
            // first.
            final int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 1 << 3 | 0);
            final int[] array = new int[arrayLength];
            int accepted = 0;

            for (int k = 0; k < arrayLength; k++) {
              if (k != 0) input.readTag();

              final int position = input.bufferPos - input.bufferStart;
              final int value    = input.readRawVarint32();

              switch (value) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4: {
                  // Accepted values are packed at the front so that rejected ones leave no gaps,
                  // which means accepted can end below arrayLength.
                  array[accepted] = value;
                  accepted++;
                  break;
                }
                default: {
                  // valeur hors énumération : conservée comme champ inconnu
                  input.rewindToPositionAndTag(position, input.lastTag);
                  storeUnknownField(input, tag);
                  break;
                }
              }
            }

            if (accepted != 0) {
              final int i = this.values == null ? 0 : this.values.length;

              // When nothing is held yet and every element was accepted, the array is used as is.
              // Example: input 1, 7, 2 gives accepted 2 and array [1, 2, 0], so only the first two
              // slots are copied, giving [1, 2].
              if (i == 0 && accepted == array.length) {
                this.values = array;
              } else {
                final int[] copy = new int[i + accepted];
                if (i != 0) System.arraycopy(this.values, 0, copy, 0, i);
                System.arraycopy(array, 0, copy, i, accepted);
                this.values = copy;
              }
            }

            break;
          }
          case 2 << 3 | 0: {
            final boolean value;

            // Any non-zero varint reads as true.
            value = input.readRawVarint32() != 0;

            this.flag = value;

            break;
          }
          default: {
            if (!super.storeUnknownField(input, tag)) return this;
          }
        }
      }
    }

    /**
     * Sérialise les champs dans le flux.
     */
    @Override
    public final void writeTo(final OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (this.values != null && this.values.length > 0) {
        for (int i = 0; i < this.values.length; i++) {
          final int value = this.values[i];

          // Every element is written with its own tag, which is the one byte per element that
          // computeSerializedSize counts.
          output.writeRawVarint32(1 << 3 | 0);
          if (value >= 0) output.writeRawVarint32(value);
          else output.writeRawVarint64((long) value);
        }
      }
      if (this.flag != null) {
        final boolean value = this.flag;

        output.writeRawVarint32(2 << 3 | 0);
        final byte raw = (byte)(value ? 1 : 0);
        // The value byte goes straight into the buffer, so the space check happens here. It throws
        // with the buffer's position and limit when the buffer is full.
        if (!output.buffer.hasRemaining()) {
          throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
        }
        output.buffer.put(raw);
      }

      super.writeTo(output);
    }
  }
}
