/*
 * Holds a repeated enum list, values, and an optional enum, mode, and converts them to and from
 * the tagged stream. mergeFrom accepts the list in two encodings, one tag per element (tag 8) or a
 * single length-prefixed packed block (tag 10), and in both keeps only values from 0 to 41,
 * handing others to storeUnknownField. New values are appended to any already held. writeTo always
 * uses the one-tag-per-element form, and computeSerializedSize counts exactly that form, one tag
 * byte per element.
 */
package unnamed;

public final class IntArrayMessage extends ExtendableMessage<IntArrayMessage> {

public IntArrayMessage() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }
/** Repeated enum field. */
    private int[] values = FieldUtil.EMPTY_INT_ARRAY;
/** Optional enum field. */
private Integer mode = null;

@Override
protected final int computeSerializedSize() {
    int result = super.computeSerializedSize();
    {
      // An empty or null list adds nothing; for values [1, 300] the data is 1 + 2 bytes plus one
      // tag byte each, 5 in all.
      if (this.values != null && this.values.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < this.values.length; i++) {
          int element = this.values[i];
          // Negative elements are sized at 10 bytes because writeTo sends them as 64-bit varints.
          int entries = 10;

          dataSize += element >= 0
                ? OutputWriter.computeRawVarint32Size(element)
                : entries;
        }
        // Field data size + tag size for each element
        result += dataSize + (1 * this.values.length);
      }
    }
    int entries = 10;
    if (mode != null) {
      Object refValue = mode;
      int tagSize = OutputWriter.computeRawVarint32Size(16);
      int intValue = ((Integer) refValue).intValue();
      int valueSize = intValue >= 0
                ? OutputWriter.computeRawVarint32Size(intValue)
                : entries;
      result += tagSize + valueSize;
    }
    
        return result;
  }



@Override
public final Message2 mergeFrom(InputReader input)
        throws ParseException2 {

  while (true) {
    int tag = input.readTag();

    switch (tag) {
      case 0:
        return this;
      default:
        {
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      case 8:
        {
        // Non-packed repeated field
        int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 8);

          // Allocate the result array if we may need to insert values into
          // it.
          int[] result = new int[arrayLength];
      int resultCount = 0;

        // The outer loop already consumed the first tag, so each later element reads its own tag
        // before its value; arrayLength from getRepeatedFieldArrayLength sizes the scratch array.
        for (int i = 0; i < arrayLength; i++) {
          // First iteration will already have its tag read
          if (i != 0) {
            input.readTag();
          }
      int sourcePosition = input.bufferPos - input.bufferStart;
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
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
      case 20:
      case 21:
      case 22:
      case 23:
      case 24:
      case 25:
      case 26:
      case 27:
      case 28:
      case 29:
      case 30:
      case 31:
      case 32:
      case 33:
      case 34:
      case 35:
      case 36:
      case 37:
      case 38:
      case 39:
      case 40:
      case 41:
                result[resultCount++] = value;
                break;
            default:
                {
                  // An out-of-range value is rewound to its start and stored whole as unknown, so
                  // resultCount can end below arrayLength.
                  input.rewindToPositionAndTag(sourcePosition, input.lastTag);
                  storeUnknownField(input, tag);
                  break;
                }
          }
        }
        // With no values held and every read value accepted, the scratch array becomes values
        // directly; otherwise, say old [1, 2] plus three read values of which one is rejected, a
        // new array of 2 + 2 holds the old values then the new.
        if (resultCount != 0) {
          int oldLength = values == null ? 0 : values.length;
          if (oldLength == 0 && resultCount == result.length) {
            // Result is full and there was no existing array, just use it
            values = result;
          } else {
            // Allocate a new array for the repeated field and copy old &
            // new values into it
            int[] newArray = new int[oldLength + resultCount];
            if (oldLength != 0) {
              // Copy old values
              System.arraycopy(values, 0, newArray, 0, oldLength);
            }
            // Copy new values
            System.arraycopy(result, 0, newArray, oldLength, resultCount);
            values = newArray;
          }
        }
        break;
      }
      // Tag 10 is field 1 with wire type 2: a length prefix followed by back-to-back varints with
      // no tags between them.
      case 10:
      {
      // packed field
      int packedLimit = input.pushLimit(input.readRawVarint32());
        // pushLimit bounds reading to the packed block and returns the previous limit, restored
        // after both passes; sourcePosition marks the block's first value so the second pass can
        // start over.
        int sourcePosition = input.bufferPos - input.bufferStart;
      int arrayLength = 0;
      // The first pass only counts accepted values so the result can be sized exactly; when
      // currentLimit is Integer.MAX_VALUE neither pass reads anything.
      while (input.currentLimit == Integer.MAX_VALUE
          ? false
          : input.bufferPos < input.currentLimit) {
        switch (input.readRawVarint32()) {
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
          case 19:
          case 20:
          case 21:
          case 22:
          case 23:
          case 24:
          case 25:
          case 26:
          case 27:
          case 28:
          case 29:
          case 30:
          case 31:
          case 32:
          case 33:
          case 34:
          case 35:
          case 36:
          case 37:
          case 38:
          case 39:
          case 40:
          case 41:
              arrayLength++;
              break;
          default:
            break;
        }
      }
      // If no value was accepted, values keeps its old contents and the second pass is skipped.
      if (arrayLength != 0) {
        // Rewind and read the values again, now storing the known ones
        input.rewindToPositionAndTag(sourcePosition, input.lastTag);
        int oldLength = values == null ? 0 : values.length;
        // Old values are copied to the front; for 3 held values and 2 accepted ones the array has
        // length 5 and new values fill from index 3.
        int[] result = new int[arrayLength + oldLength];
        if (oldLength != 0) {
          System.arraycopy(values, 0, result, 0, oldLength);
        }
        for (int i = oldLength; input.currentLimit == Integer.MAX_VALUE
          ? false
          : input.bufferPos < input.currentLimit; ) {
          int sourcePosition2 = input.bufferPos - input.bufferStart;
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
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
      case 20:
      case 21:
      case 22:
      case 23:
      case 24:
      case 25:
      case 26:
      case 27:
      case 28:
      case 29:
      case 30:
      case 31:
      case 32:
      case 33:
      case 34:
      case 35:
      case 36:
      case 37:
      case 38:
      case 39:
      case 40:
      case 41:
                result[i++] = value;
                break;
            default:
                {
                  // Rejected values in the packed block are stored under tag 8, the per-element
                  // form.
                  input.rewindToPositionAndTag(sourcePosition2, input.lastTag);
                  storeUnknownField(input, 8);
                  break;
                }
          }
        }
        this.values = result;
      }
      // Puts back the enclosing limit saved by pushLimit, then recomputeBufferSizeAfterLimit is
      // called for the restored bound.
      input.currentLimit = packedLimit;
      input.recomputeBufferSizeAfterLimit();
      break;
    }

        case 16:
        {
      int sourcePosition = input.bufferPos - input.bufferStart;
          int value = input.readRawVarint32();
          // mode accepts only 0 to 4; other values are rewound and passed to storeUnknownField.
          switch (value) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
                this.mode = value;
                break;
              default:
                  {
                    input.rewindToPositionAndTag(sourcePosition, input.lastTag);
                    storeUnknownField(input, tag);
                    break;
                  }
        }
          break;
        }

    }
  }
}

@Override
public final void writeTo(OutputWriter output)
        throws OutputWriter.BufferOverflowException {
    {
      if (values != null && values.length > 0) {
        for (int i = 0; i < values.length; i++) {
          int element = values[i];
          // Every element gets its own tag 8, even one that arrived in a packed block.
          output.writeRawVarint32(8);
          int intElement = element;
          if (intElement >= 0) {
            output.writeRawVarint32(intElement);
          } else {
            output.writeRawVarint64(intElement);
          }
        }
      }
    }
    if (mode != null) {
    Integer refValue = mode;
    output.writeRawVarint32(16);
    int intValue = refValue.intValue();
    if (intValue >= 0) {
        output.writeRawVarint32(intValue);
    } else {
        output.writeRawVarint64(intValue);
    }
    
    }
    super.writeTo(output);
  }

}
