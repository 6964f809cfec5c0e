/*
 * Encodes image options as a length-prefixed Sizing child at field 1, a scale mode at field 2
 * accepted only as 0 to 4, and a format at field 3 accepted only as 0 to 2. computeSerializedSize
 * counts the child first and caches its length for writeTo, which writes the fields in field order
 * 1, 2, 3. During mergeFrom, listed values are stored, and any other value is rewound and kept as
 * an unknown field.
 */
package unnamed;

public final class ImageOptions extends ExtendableMessage<ImageOptions> {
  /**
   * Declared first but carried as field 3, so it is written after scaleMode.
   */
  private Integer format = null;
  private Sizing sizing = null;
  /**
   * Field 2; on read it is accepted only as 0 to 4.
   */
  private Integer scaleMode = null;

  public ImageOptions() {
    unknownFieldData = null;
    cachedSize = -1;
  }

//=============================================================================================
// length
//=============================================================================================

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.sizing != null) {
      Sizing local = this.sizing;
      int length = local.computeSerializedSize();
      // The cached count becomes the length prefix in writeTo.
      local.cachedSize = length;
      size += OutputWriter.computeRawVarint32Size(8) + (length + OutputWriter.computeRawVarint32Size(length));
    }
    // A scaleMode of 3 fits in one varint byte, so it adds the tag's size plus 1.
    Integer v2 = this.scaleMode;
    if (v2 != null) {
      // negative values are written as ten-byte varints
      size += OutputWriter.computeRawVarint32Size(16) + (v2 >= 0 ? OutputWriter.computeRawVarint32Size(v2) : 10);
    }
    Integer v3 = this.format;
    if (v3 != null) {
      size += OutputWriter.computeRawVarint32Size(24) + (v3 >= 0 ? OutputWriter.computeRawVarint32Size(v3) : 10);
    }
    return size;
  }

//=============================================================================================
// read
//=============================================================================================

  @Override
  public final Message2 mergeFrom(InputReader in) {
    while (true) {
      int tag = in.readTag();
      switch (tag) {
        case 10: {
          // An existing Sizing is kept so a repeated field 1 merges into it.
          if (this.sizing == null) {
            this.sizing = new Sizing();
          }
          in.readMessage(this.sizing);
          break;
        }

        case 16: {
          // The value's start is saved before reading so a rejected value can be replayed.
          int begin = in.bufferPos - in.bufferStart;
          int val = in.readInt32();

          switch (val) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4: {
              this.scaleMode = val;
              continue;
            }
          }

          // A scale mode of 5 lands here. The reader rewinds to the value with its tag restored,
          // storeUnknownField keeps the whole field, and scaleMode stays unchanged.
          in.rewindToPositionAndTag(begin, in.lastTag);
          this.storeUnknownField(in, tag);
          break;
        }
        case 24: {
          int begin = in.bufferPos - in.bufferStart;
          int val = in.readInt32();

          // format admits a narrower set, 0 to 2, so a value of 3 follows the same rewind path.
          switch (val) {
            case 0:
            case 1:
            case 2: {
              this.format = val;
              continue;
            }
          }

          in.rewindToPositionAndTag(begin, in.lastTag);
          this.storeUnknownField(in, tag);
          break;
        }

        case 0: {
          return this;
        }

        default: {
          // A false result from the unknown-field store ends parsing.
          boolean unused = this.storeUnknownField(in, tag);

          if (!unused) {
            return this;
          }
        }
      }
    }
  }

//=============================================================================================
// write
//=============================================================================================

  @Override
  public final void writeTo(OutputWriter out) throws OutputWriter.BufferOverflowException {
    if (this.sizing != null) {
      Message2 message = this.sizing;
      out.writeRawVarint32(10);
      // A negative cachedSize means there is no count yet, so one is made before the prefix is
      // written.
      if (message.cachedSize < 0) {
        message.cachedSize = message.computeSerializedSize();
      }
      out.writeRawVarint32(message.cachedSize);
      this.sizing.writeTo(out);
    }

    Integer scaleMode = this.scaleMode;
    if (scaleMode != null) {
      out.writeRawVarint32(16);
      if (scaleMode >= 0) {
        out.writeRawVarint32(scaleMode);
      } else {
        out.writeRawVarint64((long) scaleMode);
      }
    }

    Integer format = this.format;
    if (format != null) {
      out.writeRawVarint32(24);
      if (format >= 0) {
        out.writeRawVarint32(format);
      } else {
        out.writeRawVarint64((long) format);
      }
    }

    // Base-class data is written after the three known fields.
    super.writeTo(out);
  }

  /**
   * Wraps one mode at field 1, accepted only as 0 to 4; other values become unknown fields.
   */
  public static final class Sizing extends ExtendableMessage<Sizing> {
    private Integer mode = null;

    public Sizing() {
      unknownFieldData = null;
      cachedSize = -1;
    }

//=============================================================================================
// length
//=============================================================================================

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      Integer mode = this.mode;
      if (mode != null) {
        size += OutputWriter.computeRawVarint32Size(8) + (mode >= 0 ? OutputWriter.computeRawVarint32Size(mode) : 10);
      }
      return size;
    }

//=============================================================================================
// read
//=============================================================================================

    @Override
    public final Message2 mergeFrom(InputReader in) {
      while (true) {
        int tag = in.readTag();
        switch (tag) {
          case 8: {
            int begin = in.bufferPos - in.bufferStart;
            int val = in.readInt32();

            switch (val) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4: {
                this.mode = val;
                continue;
              }
            }

            // Rewinding to begin keeps the rejected mode as unknown data instead of losing it.
            in.rewindToPositionAndTag(begin, in.lastTag);
            this.storeUnknownField(in, tag);
            break;
          }

          case 0: {
            return this;
          }

          default: {
            boolean unused = this.storeUnknownField(in, tag);

            if (!unused) {
              return this;
            }
          }
        }
      }
    }

//=============================================================================================
// write
//=============================================================================================

    @Override
    public final void writeTo(OutputWriter out) throws OutputWriter.BufferOverflowException {
      Integer mode = this.mode;
      if (mode != null) {
        out.writeRawVarint32(8);
        if (mode >= 0) {
          out.writeRawVarint32(mode);
        } else {
          out.writeRawVarint64((long) mode);
        }
      }

      super.writeTo(out);
    }
  }
}
