/*
 * Combines four optional nested messages, in fields 1, 2, 4 and 5, with two optional unsigned
 * 64-bit varints in fields 3 and 6. Nested values are framed as tag, varint length and body. The
 * length comes from cachedSize, which computeSerializedSize fills in beforehand or which writeTo
 * computes when it is still negative. mergeFrom creates each nested object lazily and merges
 * repeated occurrences into it, while each 64-bit field simply takes the last value read. Fields
 * are written in ascending field-number order, followed by the base class's output.
 */
package unnamed;

public final class MessageWithSections extends ExtendableMessage<MessageWithSections> {
  private MessageTypes4.RootMessage info = null;
  private Counters details = null;
  /**
   * Read with readUInt64, so the full 64-bit range is kept; a long with the top bit set is written
   * back as a 10-byte varint.
   */
  private Long createdAt = null;
  private MessageTypes2.EventMessage extra = null;
  private Limits meta = null;
  private Long updatedAt = null;

  public MessageWithSections() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (info != null) {
      int tagSize = OutputWriter.computeRawVarint32Size(8);
      int dataSize = info.getSerializedSize();
      info.cachedSize = dataSize;
      size += tagSize + dataSize + OutputWriter.computeRawVarint32Size(dataSize);
    }
    if (details != null) {
      int tagSize = OutputWriter.computeRawVarint32Size(16);
      int dataSize = details.getSerializedSize();
      details.cachedSize = dataSize;
      size += tagSize + dataSize + OutputWriter.computeRawVarint32Size(dataSize);
    }
    if (createdAt != null) {
      // Unlike the 32-bit enum fields, there is no sign branch here: the 64-bit varint size
      // already covers negative longs.
      size += OutputWriter.computeRawVarint32Size(24) + OutputWriter.computeRawVarint64Size(createdAt);
    }
    if (extra != null) {
      int tagSize = OutputWriter.computeRawVarint32Size(32);
      int dataSize = extra.getSerializedSize();
      extra.cachedSize = dataSize;
      size += tagSize + dataSize + OutputWriter.computeRawVarint32Size(dataSize);
    }
    if (meta != null) {
      int tagSize = OutputWriter.computeRawVarint32Size(40);
      int dataSize = meta.getSerializedSize();
      meta.cachedSize = dataSize;
      size += tagSize + dataSize + OutputWriter.computeRawVarint32Size(dataSize);
    }
    if (updatedAt != null) {
      size += OutputWriter.computeRawVarint32Size(48) + OutputWriter.computeRawVarint64Size(updatedAt);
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
          // Creating the object only when it is null means a second tag 10 merges into the same
          // RootMessage rather than starting over.
          if (info == null) {
            this.info = new MessageTypes4.RootMessage();
          }
          input.readMessage(info);
          continue;
        }
        case 18: {
          if (details == null) {
            this.details = new Counters();
          }
          input.readMessage(details);
          continue;
        }
        case 24: {
          // A later tag 24 overwrites the earlier value; a scalar has nothing to merge.
          createdAt = input.readUInt64();
          continue;
        }
        case 34: {
          if (extra == null) {
            this.extra = new MessageTypes2.EventMessage();
          }
          input.readMessage(extra);
          continue;
        }
        case 42: {
          if (meta == null) {
            this.meta = new Limits();
          }
          input.readMessage(meta);
          continue;
        }
        case 48: {
          updatedAt = input.readUInt64();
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
    if (info != null) {
      Message2 nested = info;
      output.writeRawVarint32(10);
      // cachedSize stays -1 until the child is sized, so this check keeps a wrong prefix from
      // being written when writeTo runs without a prior computeSerializedSize.
      if (nested.cachedSize < 0) {
        nested.cachedSize = nested.getSerializedSize();
      }
      output.writeRawVarint32(nested.cachedSize);
      nested.writeTo(output);
    }
    if (details != null) {
      Message2 nested = details;
      output.writeRawVarint32(18);
      if (nested.cachedSize < 0) {
        nested.cachedSize = nested.getSerializedSize();
      }
      output.writeRawVarint32(nested.cachedSize);
      nested.writeTo(output);
    }
    if (createdAt != null) {
      long fieldValue = createdAt;
      output.writeRawVarint32(24);
      // The long is written as it stands: a createdAt of 1 takes 1 byte, while any value with the
      // top bit set takes 10.
      output.writeRawVarint64(fieldValue);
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
    if (meta != null) {
      Message2 nested = meta;
      output.writeRawVarint32(42);
      if (nested.cachedSize < 0) {
        nested.cachedSize = nested.getSerializedSize();
      }
      output.writeRawVarint32(nested.cachedSize);
      nested.writeTo(output);
    }
    if (updatedAt != null) {
      long fieldValue = updatedAt;
      output.writeRawVarint32(48);
      output.writeRawVarint64(fieldValue);
    }
    // Base-class data goes after every known field.
    super.writeTo(output);
  }
}
