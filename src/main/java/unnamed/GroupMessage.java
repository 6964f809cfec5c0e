/*
 * Holds four optional nested TripleIntMessage values in fields 1 to 4, each framed on the wire as
 * a length-delimited submessage: tag, varint byte length, then the child's bytes.
 * computeSerializedSize asks each child for its size and stores it in the child's cachedSize, so a
 * following writeTo can emit the length prefix without recomputing; writeTo recomputes only when
 * cachedSize is still negative. mergeFrom creates a child the first time its tag appears and reads
 * into that same instance on later occurrences. TripleIntMessage itself holds three optional
 * unsigned 32-bit varints.
 */
package unnamed;

public final class GroupMessage extends ExtendableMessage<GroupMessage> {
  /**
   * Field 4; it is declared first but sized, read and written after the other three.
   */
  private TripleIntMessage extra = null;
  private TripleIntMessage first = null;
  private TripleIntMessage second = null;
  private TripleIntMessage third = null;

  public GroupMessage() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (first != null) {
      int tagSize = OutputWriter.computeRawVarint32Size(8);
      int dataSize = first.getSerializedSize();
      // This cached size is what lets writeTo skip a second size walk; a 4-byte child adds 1 tag
      // byte + 1 length byte + 4 = 6 bytes.
      first.cachedSize = dataSize;
      size += tagSize + dataSize + OutputWriter.computeRawVarint32Size(dataSize);
    }
    if (second != null) {
      int tagSize = OutputWriter.computeRawVarint32Size(16);
      int dataSize = second.getSerializedSize();
      second.cachedSize = dataSize;
      size += tagSize + dataSize + OutputWriter.computeRawVarint32Size(dataSize);
    }
    if (third != null) {
      int tagSize = OutputWriter.computeRawVarint32Size(24);
      int dataSize = third.getSerializedSize();
      third.cachedSize = dataSize;
      size += tagSize + dataSize + OutputWriter.computeRawVarint32Size(dataSize);
    }
    if (extra != null) {
      int tagSize = OutputWriter.computeRawVarint32Size(32);
      int dataSize = extra.getSerializedSize();
      extra.cachedSize = dataSize;
      size += tagSize + dataSize + OutputWriter.computeRawVarint32Size(dataSize);
    }
    return size;
  }

  @Override
  public final Message2 mergeFrom(InputReader input) {
    while (true) {
      final int tag = input.readTag();
      switch (tag) {
        case 0: {
          return this;
        }
        case 10: {
          // The child is created only when absent, so a repeated tag 10 reads into the existing
          // child instead of replacing it.
          if (first == null) {
            this.first = new TripleIntMessage();
          }
          input.readMessage(first);
          continue;
        }
        case 18: {
          if (second == null) {
            this.second = new TripleIntMessage();
          }
          input.readMessage(second);
          continue;
        }
        case 26: {
          if (third == null) {
            this.third = new TripleIntMessage();
          }
          input.readMessage(third);
          continue;
        }
        case 34: {
          if (extra == null) {
            this.extra = new TripleIntMessage();
          }
          input.readMessage(extra);
          continue;
        }
        default: {
          if (!super.storeUnknownField(input, tag)) {
            return this; // done
          }
          break;
        }
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter output)
      throws OutputWriter.BufferOverflowException {
    if (first != null) {
      Message2 nested = first;
      output.writeRawVarint32(10);
      // Constructors set cachedSize to -1, so a child that was never sized has its size computed
      // here, before the length prefix is written.
      if (nested.cachedSize < 0) {
        nested.cachedSize = nested.getSerializedSize();
      }
      // The length prefix must equal the number of bytes nested.writeTo then emits, or a reader
      // would mis-frame the fields that follow.
      output.writeRawVarint32(nested.cachedSize);
      nested.writeTo(output);
    }
    if (second != null) {
      Message2 nested = second;
      output.writeRawVarint32(18);
      if (nested.cachedSize < 0) {
        nested.cachedSize = nested.getSerializedSize();
      }
      output.writeRawVarint32(nested.cachedSize);
      nested.writeTo(output);
    }
    if (third != null) {
      Message2 nested = third;
      output.writeRawVarint32(26);
      if (nested.cachedSize < 0) {
        nested.cachedSize = nested.getSerializedSize();
      }
      output.writeRawVarint32(nested.cachedSize);
      nested.writeTo(output);
    }
    if (extra != null) {
      Message2 nested = extra;
      output.writeRawVarint32(34);
      if (nested.cachedSize < 0) {
        nested.cachedSize = nested.getSerializedSize();
      }
      output.writeRawVarint32(nested.cachedSize);
      nested.writeTo(output);
    }
    // Runs after all known fields, so whatever the base class writes comes last.
    super.writeTo(output);
  }

  /**
   * Three optional integers in fields 1 to 3, each a varint, with the same sign handling as the
   * enum fields of the surrounding messages.
   */
  public static final class TripleIntMessage extends ExtendableMessage<TripleIntMessage> {
    private Integer low = null;
    private Integer mid = null;
    private Integer high = null;

    public TripleIntMessage() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (low != null) {
        int intValue = low;
        // Negative values count as 10 bytes, matching the writeRawVarint64 path in writeTo; 300
        // would count 1 tag byte plus 2 value bytes.
        size += OutputWriter.computeRawVarint32Size(8) + ((intValue >= 0) ? OutputWriter.computeRawVarint32Size(intValue) : 10);
      }
      if (mid != null) {
        int intValue = mid;
        size += OutputWriter.computeRawVarint32Size(16) + ((intValue >= 0) ? OutputWriter.computeRawVarint32Size(intValue) : 10);
      }
      if (high != null) {
        int intValue = high;
        size += OutputWriter.computeRawVarint32Size(24) + ((intValue >= 0) ? OutputWriter.computeRawVarint32Size(intValue) : 10);
      }
      return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          case 8: {
            // readUInt32 yields a Java int, so an unsigned value above Integer.MAX_VALUE lands
            // here as a negative number, which writeTo later emits as a 10-byte sign-extended
            // varint.
            low = input.readUInt32();
            continue;
          }
          case 16: {
            mid = input.readUInt32();
            continue;
          }
          case 24: {
            high = input.readUInt32();
            continue;
          }
          default: {
            if (!super.storeUnknownField(input, tag)) {
              return this; // done
            }
            break;
          }
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter output)
        throws OutputWriter.BufferOverflowException {
      if (low != null) {
        int fieldValue = low;
        output.writeRawVarint32(8);
        if (fieldValue >= 0) {
          output.writeRawVarint32(fieldValue);
        } else {
          output.writeRawVarint64(fieldValue);
        }
      }
      if (mid != null) {
        int fieldValue = mid;
        output.writeRawVarint32(16);
        if (fieldValue >= 0) {
          output.writeRawVarint32(fieldValue);
        } else {
          output.writeRawVarint64(fieldValue);
        }
      }
      if (high != null) {
        int fieldValue = high;
        output.writeRawVarint32(24);
        if (fieldValue >= 0) {
          output.writeRawVarint32(fieldValue);
        } else {
          output.writeRawVarint64(fieldValue);
        }
      }
      // Base-class output follows the three known fields.
      super.writeTo(output);
    }
  }
}
