/*
 * Wraps one optional Item, which holds an optional int32 kind and a repeated list of Range2
 * entries, each with an enum-coded mode and an int32 count, all in a tag-and-varint wire format.
 * Sizing walks down the nesting and stores each child's body size in its cachedSize; writeTo uses
 * those sizes as length prefixes. mergeFrom at each level reads tags until 0 or until the base
 * class declines one. New Range2 entries are appended to Item's array, which starts as one
 * zero-length array shared through Range2.getDefaults.
 */
package unnamed;

public final class SearchActionItemStats extends ExtendableMessage<SearchActionItemStats> {

  // 1: Item
  public Item item = null;

  public SearchActionItemStats() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    // Base-class content is counted first and written last.
    int size = super.computeSerializedSize();
    if (item != null) {
      final Item value = item;
      final int tagSize = OutputWriter.computeRawVarint32Size(0x0008);
      // The item costs tag, varint length prefix and body; a 10-byte item adds 1 + 1 + 10 = 12
      // bytes.
      final int valueSize = value.getSerializedSize();
      // Stored so writeTo can write the length prefix without sizing the item again.
      value.cachedSize = valueSize;
      size += tagSize + valueSize + OutputWriter.computeRawVarint32Size(valueSize);
    }
    return size;
  }

  @Override
  public final Message2 mergeFrom(
      final InputReader input) {
    while (true) {
      final int tag = input.readTag();
      switch (tag) {
        default: {
          // Unknown tags go to the base class; a false return ends the merge.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 0: {
          return this;
        }
        // Tag 10 is field 1, length-delimited (1 × 8 + 2); an existing item is reused, so repeated
        // occurrences merge into it.
        case 10: {
          if (this.item == null) {
            this.item = new Item();
          }
          input.readMessage(this.item);
          break;
        }
      }
    }
  }

  @Override
  public final void writeTo(final OutputWriter output)
      throws OutputWriter.BufferOverflowException {
    if (item != null) {
      final Message2 value = item;
      output.writeRawVarint32(0x000A);
      // Sizes the item here only if computeSerializedSize has not stored a size on it.
      if (value.cachedSize < 0) {
        value.cachedSize = value.getSerializedSize();
      }
      output.writeRawVarint32(value.cachedSize);
      value.writeTo(output);
    }
    super.writeTo(output);
  }

  /**
   * Holds an optional kind and an append-only array of Range2 entries; ranges starts as the shared
   * empty array and is replaced, never written into, each time new entries arrive.
   */
  public static final class Item extends ExtendableMessage<Item> {

    // 1: int32 nullable
    public Integer kind = null;
    // 2: Range2 []
    public Range2[] ranges = Range2.getDefaults();

    public Item() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (kind != null) {
        final int value = kind.intValue();
        final int tagSize = OutputWriter.computeRawVarint32Size(0x0008);
        // A negative kind costs 10 bytes as a 64-bit varint; kind 7 costs 1 + 1 = 2 bytes.
        size += ((value >= 0
            ? OutputWriter.computeRawVarint32Size(value)
            : 10))
            + tagSize;
      }
      
      // Skips a null array and null elements; each range costs tag, length prefix and body, so
      // three 4-byte ranges add 3 × (1 + 1 + 4) = 18 bytes.
      if (ranges != null && ranges.length > 0) {
        for (Range2 element : this.ranges) {
          if (element != null) {
            final Message2 value = element;
            final int tagSize = OutputWriter.computeRawVarint32Size(0x0010);
            final int valueSize = value.getSerializedSize();
            // Stored per element so writeTo reuses it as that element's length prefix.
            value.cachedSize = valueSize;
            size += tagSize + valueSize + OutputWriter.computeRawVarint32Size(valueSize);
          }
        }
      }
      
      return size;
    }

    @Override
    public final Message2 mergeFrom(
        final InputReader input) {
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
          default: {
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 0: {
            return this;
          }
          case 8: {
            // Any int32 is kept and the last occurrence wins.
            this.kind = input.readInt32();
            break;
          }
          case 18: {
            // The count reported for tag 18 at this point; the first tag of the run has already
            // been consumed by the outer readTag.
            int arrayLength =
                FieldUtil.getRepeatedFieldArrayLength(input, 18);
            int i = this.ranges == null
                ? 0
                : this.ranges.length;
            // Grows by copying: existing ranges keep their slots and new ones follow, so 2 held
            // plus 3 read gives an array of 5.
            final Range2[] newArray = new Range2[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.ranges, 0, newArray, 0, i);
            }
            // Every element but the last is followed by readTag to step over the next tag 18; with
            // 2 held and 3 new, this loop fills slots 2 and 3 and slot 4 is read below.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Range2();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last element gets no trailing readTag because the outer loop's readTag reads the
            // field after it.
            newArray[i] = new Range2();
            input.readMessage(newArray[i]);
            // Swapping in a new array leaves the shared empty default untouched.
            this.ranges = newArray;
            break;
          }
        }
      }
    }

    @Override
    public final void writeTo(final OutputWriter output)
        throws OutputWriter.BufferOverflowException {
      if (kind != null) {
        final int value = kind.intValue();
        output.writeRawVarint32(0x0008);
        if (value >= 0) {
          output.writeRawVarint32(value);
        } else {
          output.writeRawVarint64(value);
        }
      }
      if (ranges != null && ranges.length > 0) {
        for (Range2 element : this.ranges) {
          if (element != null) {
            final Message2 value = element;
            output.writeRawVarint32(0x0012);
            // Sizes the element here only if computeSerializedSize has not stored a size on it.
            if (value.cachedSize < 0) {
              value.cachedSize = value.getSerializedSize();
            }
            output.writeRawVarint32(value.cachedSize);
            value.writeTo(output);
          }
        }
      }
      // Base-class content follows the known fields.
      super.writeTo(output);
    }

    /**
     * One range entry: an enum-coded mode that may be -1 and an unrestricted int32 count, with an
     * empty-array factory used as Item's default.
     */
    public static final class Range2 extends ExtendableMessage<Range2> {

      // 1: enum nullable
      public Integer mode = null;
      // 2: int32 nullable
      public Integer count = null;
      /**
       * Zero-length array shared by every Item's default ranges; volatile so a thread that sees it
       * non-null also sees it fully built.
       */
      private volatile static Range2[] _emptyArray;
      
      /**
       * Double-checked: the unlocked read skips the lock after the first call, and the second
       * check under Internal2.LAZY_INIT_LOCK keeps racing threads from each building an array.
       */
      public static Range2[] getDefaults() {
        if (_emptyArray == null) {
          synchronized (Internal2.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new Range2[] {   };
            }
          }
        }
        return _emptyArray;
      }

      public Range2() {
        unknownFieldData = null;
        cachedSize = -1;
      }

      @Override
      protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (mode != null) {
          final int value = mode.intValue();
          final int tagSize = OutputWriter.computeRawVarint32Size(0x0008);
          // Mode -1 is accepted by mergeFrom and costs 1 + 10 = 11 bytes; modes 0 to 2 cost 2.
          size += tagSize + (
              value >= 0
                  ? OutputWriter.computeRawVarint32Size(value)
                  : 10);
        }
        if (count != null) {
          final int value = count.intValue();
          final int tagSize = OutputWriter.computeRawVarint32Size(0x0010);
          size += ((value >= 0
              ? OutputWriter.computeRawVarint32Size(value)
              : 10))
              + tagSize;
        }
        return size;
      }

      @Override
      public final Message2 mergeFrom(
          final InputReader input) {
        while (true) {
          final int tag = input.readTag();
          switch (tag) {
            default: {
              if (!super.storeUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 0: {
              return this;
            }
            case 8: {
              // Records the value's start relative to the buffer start so an unrecognized code can
              // be rewound and stored raw.
              final int position = input.bufferPos - input.bufferStart;
              int value = input.readInt32();
              switch (value) {
                default: {
                  // Unrecognized enum value: keep it as an unknown field
                  input.rewindToPositionAndTag(position, input.lastTag);
                  storeUnknownField(input, tag);
                  break;
                }
                // Accepts -1 to 2: -1 arrives as a 10-byte varint and is stored, while 3 goes to
                // the unknown fields.
                case -1:
                case 0:
                case 1:
                case 2:
                this.mode = value;
                break;
              }
              break;
            }
            case 16: {
              // Count takes any int32, and the last occurrence wins.
              this.count = input.readInt32();
              break;
            }
          }
        }
      }

      @Override
      public final void writeTo(final OutputWriter output)
          throws OutputWriter.BufferOverflowException {
        if (mode != null) {
          final int value = mode.intValue();
          output.writeRawVarint32(0x0008);
          // -1 and any other negative value go out as 64-bit varints, matching the 10 bytes
          // counted in computeSerializedSize.
          if (value >= 0) {
            output.writeRawVarint32(value);
          } else {
            output.writeRawVarint64(value);
          }
        }
        if (count != null) {
          final int value = count.intValue();
          output.writeRawVarint32(0x0010);
          if (value >= 0) {
            output.writeRawVarint32(value);
          } else {
            output.writeRawVarint64(value);
          }
        }
        // Base-class content is written after mode and count.
        super.writeTo(output);
      }

    }

  }

}
