/*
 * Catalog holds a repeated nested Item message, an optional enum mode and a repeated enum list,
 * and converts them to and from a protobuf-style wire format. computeSerializedSize adds up the
 * encoded bytes and stores each Item's size in its cachedSize. writeTo then reuses that value for
 * the item's length prefix. mergeFrom reads keys until a zero key or until storeUnknownField
 * declines one. It appends to the repeated fields and keeps enum values outside the accepted sets
 * as unknown fields.
 */
package unnamed;

public final class Catalog extends ExtendableMessage<Catalog> {

  // repeated Item
  public Item[] items;
  // enum Mode
  public Integer mode;
  // repeated enum Kind
  public int[] kinds;

  /**
   * Repeated fields start as empty arrays and mode starts unset. cachedSize -1 marks the size as
   * not yet computed.
   */
  public Catalog() {
    super();
    items = Item.emptyArray();
    mode = null;
    kinds = FieldUtil.EMPTY_INT_ARRAY;
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    // Starts from the superclass total and adds each present field; null or empty fields add
    // nothing.
    int size = super.computeSerializedSize();
    if ((items != null) && (items.length > 0)) {
      // Seeded with the running size rather than zero, so assigning it back below keeps the
      // superclass bytes.
      int dataSize = size;
      for (int i = 0; i < items.length; i++) {
        final Item param = items[i];
        if (param != null) {
          // Each non-null item costs a key, a varint length prefix and its own encoded bytes. Null
          // entries are skipped here and in writeTo alike.
          dataSize += OutputWriter.computeRawVarint32Size(8);
          final int tempSize = param.computeSerializedSize();
          // Stored so writeTo can write the length prefix without computing the item's size again.
          param.cachedSize = tempSize;
          dataSize += OutputWriter.computeRawVarint32Size(tempSize);
          dataSize += tempSize;
        }
      }
      size = dataSize;
    }
    if (mode != null) {
      final int local = mode;
      // Example: mode 1 adds one key byte and one value byte, 2 in all; mode -1 adds 1 + 10 = 11.
      size += OutputWriter.computeRawVarint32Size(16);
      // negative values take the full ten-byte varint
      size += (local >= 0) ? OutputWriter.computeRawVarint32Size(local) : 10;
    }
    if ((kinds != null) && (kinds.length > 0)) {
      int dataSize = 0;
      for (int i = 0; i < kinds.length; i++) {
        final int kind = kinds[i];
        dataSize += (kind >= 0) ? OutputWriter.computeRawVarint32Size(kind) : 10;
      }
      size += dataSize;
      // One key byte per element, since each kind is written with its own key. Example: kinds {0,
      // 3} gives 2 value bytes plus 2 key bytes, 4 in all.
      size += 1 * kinds.length;
    }


    return size;
  }

  @Override
  public final Message2 mergeFrom(final InputReader input) throws ParseException2 {
    // Each pass reads one key; a key of 0 marks the end of input and returns the merged message.
    for (;;) {
      final int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;

        // New items are appended after any already held, so merging twice accumulates items.
        case 10: { // repeated Item items
          final int length = FieldUtil.getRepeatedFieldArrayLength(input, 10);
          final int oldLength = (items == null) ? 0 : items.length;
          final Item[] newItems = new Item[oldLength + length];
          if (oldLength != 0) {
            System.arraycopy(items, 0, newItems, 0, oldLength);
          }
          // Between items the loop consumes the key of the following item, which relies on length
          // counting consecutive entries with this key. No key is read after the last item, so the
          // outer loop reads the next one.
          for (int i = oldLength; i < newItems.length - 1; i++) {
            newItems[i] = new Item();
            input.readMessage(newItems[i]);
            input.readTag();
          }
          newItems[newItems.length - 1] = new Item();
          input.readMessage(newItems[newItems.length - 1]);
          items = newItems;
          break;
        }
        case 16: { // enum Mode mode
          // Position of the value relative to bufferStart, kept so an unaccepted value can be
          // re-read as an unknown field.
          final int enumReadPos = input.bufferPos - input.bufferStart;
          final int enumValue = input.readInt32();
          switch (enumValue) {
            case -1:
            case 0:
            case 1:
            case 2:
              mode = enumValue;
              break;
            // Values other than -1, 0, 1 and 2 leave mode unchanged. The reader is rewound to the
            // value so storeUnknownField keeps the key and its raw value.
            default:
              input.rewindToPositionAndTag(enumReadPos, input.lastTag);
              storeUnknownField(input, tag);
              break;
          }
          break;
        }
        case 24: { // repeated enum Kind kinds (unpacked)
          final int length = FieldUtil.getRepeatedFieldArrayLength(input, 24);
          // Sized for the case where every entry is accepted; validCount tracks how many actually
          // were.
          final int[] validBuffer = new int[length];
          int validCount = 0;
          for (int i = 0; i < length; i++) {
            // The outer loop already read the first entry's key, so a key is read only before each
            // later entry.
            if (i != 0) {
              input.readTag();
            }
            final int enumReadPos = input.bufferPos - input.bufferStart;
            final int enumValue = input.readInt32();
            switch (enumValue) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
                validBuffer[validCount++] = enumValue;
                break;
              default:
                input.rewindToPositionAndTag(enumReadPos, input.lastTag);
                storeUnknownField(input, tag);
                break;
            }
          }
          if (validCount != 0) {
            final int oldLen = (kinds == null) ? 0 : kinds.length;
            // When nothing was held before and every entry was accepted, the buffer is used
            // without copying. Example: kinds {1} with incoming 2, 9, 4 gives validCount 2 and
            // kinds {1, 2, 4}, while 9 goes to the unknown fields.
            if ((oldLen == 0) && (validCount == validBuffer.length)) {
              kinds = validBuffer;
            } else {
              final int[] newData = new int[oldLen + validCount];
              if (oldLen != 0) {
                System.arraycopy(kinds, 0, newData, 0, oldLen);
              }
              System.arraycopy(validBuffer, 0, newData, oldLen, validCount);
              kinds = newData;
            }
          }
          break;
        }
        case 26: { // repeated enum Kind kinds (packed)
          // Packed form is a byte length followed by bare varints. pushLimit confines reads to
          // those bytes and returns the previous limit, which is restored at the end.
          final int length = input.readInt32();
          final int oldLimit = input.pushLimit(length);
          // The first pass only counts accepted values so the array can be sized exactly;
          // unaccepted values are read and passed over.
          int count = 0;
          final int markPosition = input.bufferPos - input.bufferStart;
          // bytes left before the current limit, -1 when no limit is set
          while (((input.currentLimit == Integer.MAX_VALUE) ? -1 : input.currentLimit - input.bufferPos) > 0) {
            final int enumValue = input.readInt32();
            switch (enumValue) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
                count++;
                break;
              default:
                break;
            }
          }
          if (count > 0) {
            // Rewinds to the first value for a second pass that fills the array. This pass runs
            // only when at least one value was accepted.
            input.rewindToPositionAndTag(markPosition, input.lastTag);
            final int oldLength = (kinds == null) ? 0 : kinds.length;
            final int[] newValues = new int[oldLength + count];
            if (oldLength != 0) {
              System.arraycopy(kinds, 0, newValues, 0, oldLength);
            }
            int i = oldLength;
            while (((input.currentLimit == Integer.MAX_VALUE) ? -1 : input.currentLimit - input.bufferPos) > 0) {
              final int enumReadPos = input.bufferPos - input.bufferStart;
              final int enumValue = input.readInt32();
              switch (enumValue) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                  newValues[i] = enumValue;
                  i++;
                  break;
                default:
                  // Each unaccepted value is kept as an unknown field under the unpacked key 24.
                  input.rewindToPositionAndTag(enumReadPos, input.lastTag);
                  storeUnknownField(input, 24);
                  break;
              }
            }
            kinds = newValues;
          }

          // Restores the enclosing limit so reading continues past the packed block.
          input.currentLimit = oldLimit;
          input.recomputeBufferSizeAfterLimit();
          break;
        }

        default:
          // Any other key goes to storeUnknownField; when it returns false, parsing stops and this
          // message is returned.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  @Override
  public final void writeTo(final OutputWriter dst) throws OutputWriter.BufferOverflowException {
    // Fields are written in field-number order, items first. Each item is written as key, cached
    // length, then body.
    if ((items != null) && (items.length > 0)) {
      for (int i = 0; i < items.length; i++) {
        final Item param = items[i];
        if (param != null) {
          dst.writeRawVarint32(10);
          if (param.cachedSize < 0) {
            param.cachedSize = param.computeSerializedSize();
          }
          dst.writeRawVarint32(param.cachedSize);
          param.writeTo(dst);
        }
      }
    }
    if (mode != null) {
      final int local = this.mode;
      dst.writeRawVarint32(16);
      if (local >= 0) {
        dst.writeRawVarint32(local);
      } else {
        // Negative values go out as a 64-bit varint, matching the 10 bytes counted in
        // computeSerializedSize.
        dst.writeRawVarint64(local);
      }
    }
    if ((kinds != null) && (kinds.length > 0)) {
      for (int i = 0; i < kinds.length; i++) {
        final int param = kinds[i];
        dst.writeRawVarint32(24);
        if (param >= 0) {
          dst.writeRawVarint32(param);
        } else {
          dst.writeRawVarint64(param);
        }
      }
    }

    // The superclass part is written last, after every known field.
    super.writeTo(dst);
  }

  /**
   * Nested message with an optional enum kind (accepted values -1 to 2) and an optional int32
   * weight. Both start null and are written only when set.
   */
  public static final class Item extends ExtendableMessage<Catalog.Item> {

    // enum Kind
    public Integer kind;
    // int32
    public Integer weight;

    public Item() {
      super();
      unknownFieldData = null;
      cachedSize = -1;
    }

    /**
     * Shared zero-length array, created lazily. It is volatile and checked again under
     * Internal2.LAZY_INIT_LOCK, so concurrent callers create at most one.
     */
    private static volatile Item[] cachedEmpty;
    public static Item[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (Internal2.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Item[0];
          }
        }
      }
      return cachedEmpty;
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (kind != null) {
        final int local = kind;
        size += OutputWriter.computeRawVarint32Size(8);
        // negative values take the full ten-byte varint
        size += (local >= 0) ? OutputWriter.computeRawVarint32Size(local) : 10;
      }
      if (weight != null) {
        final int local = weight;
        size += OutputWriter.computeRawVarint32Size(16);
        // Example: weight 300 adds 1 key byte + 2 value bytes = 3; any negative weight adds 1 + 10
        // = 11.
        size += (local >= 0) ? OutputWriter.computeRawVarint32Size(local) : 10;
      }


      return size;
    }

    @Override
    public final Message2 mergeFrom(final InputReader input) {
      for (;;) {
        final int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;

          case 8: { // enum Kind kind
            final int enumReadPos = input.bufferPos - input.bufferStart;
            final int enumValue = input.readInt32();
            switch (enumValue) {
              case -1:
              case 0:
              case 1:
              case 2:
                kind = enumValue;
                break;
              // Values outside -1 to 2 leave kind unchanged and are rewound and stored as an
              // unknown field.
              default:
                input.rewindToPositionAndTag(enumReadPos, input.lastTag);
                storeUnknownField(input, tag);
                break;
            }
            break;
          }
          case 16: { // int32 weight
            // A repeated weight key overwrites the earlier value, so the last one read wins.
            weight = input.readInt32();
            break;
          }

          default:
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    @Override
    public final void writeTo(final OutputWriter dst) throws OutputWriter.BufferOverflowException {
      // Negative kind and weight values are written as 64-bit varints, the 10 bytes counted in
      // computeSerializedSize.
      if (kind != null) {
        final int local = this.kind;
        dst.writeRawVarint32(8);
        if (local >= 0) {
          dst.writeRawVarint32(local);
        } else {
          dst.writeRawVarint64(local);
        }
      }
      if (weight != null) {
        final int local = this.weight;
        dst.writeRawVarint32(16);
        if (local >= 0) {
          dst.writeRawVarint32(local);
        } else {
          dst.writeRawVarint64(local);
        }
      }

      super.writeTo(dst);
    }
  }
}
