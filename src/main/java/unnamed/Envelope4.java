package unnamed;

/**
 * Wrapper with four optional submessages: Links at field 1, two Variants at fields 3 and 4, and
 * Details at field 5; field 2 is not read, so it ends up in unknown data.
 */
public final class Envelope4 extends ExtendableMessage<Envelope4> {
  private Links meta = null;
  private Variant primary = null;
  private Variant secondary = null;
  private Details extra = null;

  public Envelope4() {
    unknownFieldData = null;
    cachedSize = -1;
  }

//=============================================================================================
// length
//=============================================================================================

  @Override
  protected final int computeSize() {
    int size = super.computeSize();
    if (this.meta != null) {
      Links local = this.meta;
      int length = local.computeSize();
      // Each submessage size is cached so writeTo can use it as the length prefix; the same
      // happens for every nested message below.
      local.cachedSize = length;
      size += OutputWriter.computeVarintSize(8) + (length + OutputWriter.computeVarintSize(length));
    }
    if (this.primary != null) {
      Envelope4.Variant local = this.primary;
      int length = local.computeSize();
      local.cachedSize = length;
      // Key 26 is field 3 with length-delimited wire type 2; 3 << 3 | 2 = 26. Sizing is passed the
      // field number shifted as 24, which varint-sizes the same as 26.
      size += OutputWriter.computeVarintSize(24) + (length + OutputWriter.computeVarintSize(length));
    }
    if (this.secondary != null) {
      Envelope4.Variant local = this.secondary;
      int length = local.computeSize();
      local.cachedSize = length;
      size += OutputWriter.computeVarintSize(32) + (length + OutputWriter.computeVarintSize(length));
    }
    if (this.extra != null) {
      Details local = this.extra;
      int length = local.computeSize();
      local.cachedSize = length;
      size += OutputWriter.computeVarintSize(40) + (length + OutputWriter.computeVarintSize(length));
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
        // Every submessage case merges into any existing instance, so a repeated field adds to the
        // earlier value instead of replacing it.
        case 10: {
          if (this.meta == null) {
            this.meta = new Links();
          }
          in.readMessage(this.meta);
          break;
        }

        case 26: {
          if (this.primary == null) {
            this.primary = new Envelope4.Variant();
          }
          in.readMessage(this.primary);
          break;
        }

        case 34: {
          if (this.secondary == null) {
            this.secondary = new Envelope4.Variant();
          }
          in.readMessage(this.secondary);
          break;
        }

        case 42: {
          if (this.extra == null) {
            this.extra = new Details();
          }
          in.readMessage(this.extra);
          break;
        }

        case 0: {
          return this;
        }

        default: {
          boolean unused = this.parseUnknownField(in, tag);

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
    // Writes in field order 1, 3, 4, 5; the sizes must match what computeSize reported or an
    // enclosing length prefix would be wrong.
    if (this.meta != null) {
      Message2 message = this.meta;
      out.writeVarint32(10);
      if (message.cachedSize < 0) {
        message.cachedSize = message.computeSize();
      }
      out.writeVarint32(message.cachedSize);
      this.meta.writeTo(out);
    }

    if (this.primary != null) {
      Message2 message = this.primary;
      out.writeVarint32(26);
      if (message.cachedSize < 0) {
        message.cachedSize = message.computeSize();
      }
      out.writeVarint32(message.cachedSize);
      this.primary.writeTo(out);
    }

    if (this.secondary != null) {
      Message2 message = this.secondary;
      out.writeVarint32(34);
      if (message.cachedSize < 0) {
        message.cachedSize = message.computeSize();
      }
      out.writeVarint32(message.cachedSize);
      this.secondary.writeTo(out);
    }

    if (this.extra != null) {
      Message2 message = this.extra;
      out.writeVarint32(42);
      if (message.cachedSize < 0) {
        message.cachedSize = message.computeSize();
      }
      out.writeVarint32(message.cachedSize);
      this.extra.writeTo(out);
    }

    super.writeTo(out);
  }

  /**
   * Three enum-style integers whose accepted values are 0, 1, 200, 300 and 400; any other value is
   * kept as unknown data.
   */
  public static final class Variant extends ExtendableMessage<Variant> {
    private Integer codec = null;
    private Integer profile = null;
    private Integer level = null;

    public Variant() {
      unknownFieldData = null;
      cachedSize = -1;
    }

//=============================================================================================
// length
//=============================================================================================

    @Override
    protected final int computeSize() {
      int size = super.computeSize();
      Integer codec = this.codec;
      if (codec != null) {
        // negative values are written as ten-byte varints
        size += OutputWriter.computeVarintSize(8) + (codec >= 0 ? OutputWriter.computeVarintSize(codec) : 10);
      }
      Integer profile = this.profile;
      if (profile != null) {
        size += OutputWriter.computeVarintSize(16) + (profile >= 0 ? OutputWriter.computeVarintSize(profile) : 10);
      }
      Integer level = this.level;
      if (level != null) {
        size += OutputWriter.computeVarintSize(24) + (level >= 0 ? OutputWriter.computeVarintSize(level) : 10);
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
              case 200:
              case 300:
              case 400: {
                this.codec = val;
                continue;
              }
            }

            // Rewinding to the offset before the value lets parseUnknownField read the whole field
            // again, tag value included.
            in.rewind(begin, in.lastTag);
            this.parseUnknownField(in, tag);
            break;
          }

          case 16: {
            int begin = in.bufferPos - in.bufferStart;
            int val = in.readInt32();

            switch (val) {
              case 0:
              case 1:
              case 200:
              case 300:
              case 400: {
                this.profile = val;
                continue;
              }
            }

            in.rewind(begin, in.lastTag);
            this.parseUnknownField(in, tag);
            break;
          }

          case 24: {
            int begin = in.bufferPos - in.bufferStart;
            int val = in.readInt32();

            switch (val) {
              case 0:
              case 1:
              case 200:
              case 300:
              case 400: {
                this.level = val;
                continue;
              }
            }

            in.rewind(begin, in.lastTag);
            this.parseUnknownField(in, tag);
            break;
          }

          case 0: {
            return this;
          }

          default: {
            boolean unused = this.parseUnknownField(in, tag);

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
      Integer codec = this.codec;
      if (codec != null) {
        out.writeVarint32(8);
        if (codec >= 0) {
          out.writeVarint32(codec);
        } else {
          out.writeVarint64((long) codec);
        }
      }

      Integer profile = this.profile;
      if (profile != null) {
        out.writeVarint32(16);
        if (profile >= 0) {
          out.writeVarint32(profile);
        } else {
          out.writeVarint64((long) profile);
        }
      }

      Integer level = this.level;
      if (level != null) {
        out.writeVarint32(24);
        if (level >= 0) {
          out.writeVarint32(level);
        } else {
          out.writeVarint64((long) level);
        }
      }

      super.writeTo(out);
    }
  }

  /**
   * Plain pair of integers with no range check; any int32, negatives too, is accepted.
   */
  public static final class Size extends ExtendableMessage<Size> {
    private Integer width = null;
    private Integer height = null;

    public Size() {
      unknownFieldData = null;
      cachedSize = -1;
    }

//=============================================================================================
// length
//=============================================================================================

    @Override
    protected final int computeSize() {
      int size = super.computeSize();
      Integer width = this.width;
      if (width != null) {
        // A negative width takes ten bytes, because writeTo sign-extends it through writeVarint64.
        size += OutputWriter.computeVarintSize(8) + (width >= 0 ? OutputWriter.computeVarintSize(width) : 10);
      }
      Integer height = this.height;
      if (height != null) {
        size += OutputWriter.computeVarintSize(16) + (height >= 0 ? OutputWriter.computeVarintSize(height) : 10);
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
            this.width = in.readInt32();
            break;
          }

          case 16: {
            this.height = in.readInt32();
            break;
          }

          case 0: {
            return this;
          }

          default: {
            boolean unused = this.parseUnknownField(in, tag);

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
      Integer width = this.width;
      if (width != null) {
        out.writeVarint32(8);
        if (width >= 0) {
          out.writeVarint32(width);
        } else {
          out.writeVarint64((long) width);
        }
      }

      Integer height = this.height;
      if (height != null) {
        out.writeVarint32(16);
        if (height >= 0) {
          out.writeVarint32(height);
        } else {
          out.writeVarint64((long) height);
        }
      }

      super.writeTo(out);
    }
  }

  /**
   * Details holds kind (field 1, accepted 0..15), start and end Size submessages (fields 2 and 3)
   * and an unchecked flags integer (field 4).
   */
  public static final class Details extends ExtendableMessage<Details> {
    private Integer kind = null;
    private Size start = null;
    private Size end = null;
    private Integer flags = null;

    public Details() {
      unknownFieldData = null;
      cachedSize = -1;
    }

//=============================================================================================
// length
//=============================================================================================

    @Override
    protected final int computeSize() {
      int size = super.computeSize();
      Integer kind = this.kind;
      if (kind != null) {
        size += OutputWriter.computeVarintSize(8) + (kind >= 0 ? OutputWriter.computeVarintSize(kind) : 10);
      }
      if (this.start != null) {
        Envelope4.Size local = this.start;
        int length = local.computeSize();
        local.cachedSize = length;
        // Field 2 as a submessage uses key 18 on the wire; 16 passed here varint-sizes the same,
        // at one byte.
        size += OutputWriter.computeVarintSize(16) + (length + OutputWriter.computeVarintSize(length));
      }
      if (this.end != null) {
        Envelope4.Size local = this.end;
        int length = local.computeSize();
        local.cachedSize = length;
        size += OutputWriter.computeVarintSize(24) + (length + OutputWriter.computeVarintSize(length));
      }

      Integer flags = this.flags;
      if (flags != null) {
        size += OutputWriter.computeVarintSize(32) + (flags >= 0 ? OutputWriter.computeVarintSize(flags) : 10);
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
              case 15: {
                this.kind = val;
                continue;
              }
            }

            // A kind outside 0..15 is kept as unknown data and an earlier kind stays.
            in.rewind(begin, in.lastTag);
            this.parseUnknownField(in, tag);
            break;
          }

          case 18: {
            if (this.start == null) {
              this.start = new Size();
            }
            in.readMessage(this.start);
            break;
          }

          case 26: {
            if (this.end == null) {
              this.end = new Size();
            }
            in.readMessage(this.end);
            break;
          }

          case 32: {
            // Unlike kind, flags takes any int32 value.
            this.flags = in.readInt32();
            break;
          }

          case 0: {
            return this;
          }

          default: {
            boolean unused = this.parseUnknownField(in, tag);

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
      Integer kind = this.kind;
      if (kind != null) {
        out.writeVarint32(8);
        if (kind >= 0) {
          out.writeVarint32(kind);
        } else {
          out.writeVarint64((long) kind);
        }
      }
      if (this.start != null) {
        Message2 message = this.start;
        out.writeVarint32(18);
        if (message.cachedSize < 0) {
          message.cachedSize = message.computeSize();
        }
        out.writeVarint32(message.cachedSize);
        this.start.writeTo(out);
      }
      if (this.end != null) {
        Message2 message = this.end;
        out.writeVarint32(26);
        if (message.cachedSize < 0) {
          message.cachedSize = message.computeSize();
        }
        out.writeVarint32(message.cachedSize);
        this.end.writeTo(out);
      }

      Integer flags = this.flags;
      if (flags != null) {
        out.writeVarint32(32);
        if (flags >= 0) {
          out.writeVarint32(flags);
        } else {
          out.writeVarint64((long) flags);
        }
      }

      super.writeTo(out);
    }
  }

  /**
   * Links pairs two Size submessages, origin at field 1 and target at field 2.
   */
  public static final class Links extends ExtendableMessage<Links> {
    private Size origin = null;
    private Size target = null;

    public Links() {
      unknownFieldData = null;
      cachedSize = -1;
    }

//=============================================================================================
// length
//=============================================================================================

    @Override
    protected final int computeSize() {
      int size = super.computeSize();
      if (this.origin != null) {
        Envelope4.Size local = this.origin;
        int length = local.computeSize();
        local.cachedSize = length;
        size += OutputWriter.computeVarintSize(8) + (length + OutputWriter.computeVarintSize(length));
      }
      if (this.target != null) {
        Envelope4.Size local = this.target;
        int length = local.computeSize();
        local.cachedSize = length;
        size += OutputWriter.computeVarintSize(16) + (length + OutputWriter.computeVarintSize(length));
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
            if (this.origin == null) {
              this.origin = new Size();
            }
            in.readMessage(this.origin);
            break;
          }

          case 18: {
            if (this.target == null) {
              this.target = new Size();
            }
            in.readMessage(this.target);
            break;
          }

          case 0: {
            return this;
          }

          default: {
            boolean unused = this.parseUnknownField(in, tag);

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
      // Each length prefix comes from the cachedSize set by computeSize, or is computed here when
      // still -1.
      if (this.origin != null) {
        Message2 message = this.origin;
        out.writeVarint32(10);
        if (message.cachedSize < 0) {
          message.cachedSize = message.computeSize();
        }
        out.writeVarint32(message.cachedSize);
        this.origin.writeTo(out);
      }

      if (this.target != null) {
        Message2 message = this.target;
        out.writeVarint32(18);
        if (message.cachedSize < 0) {
          message.cachedSize = message.computeSize();
        }
        out.writeVarint32(message.cachedSize);
        this.target.writeTo(out);
      }

      super.writeTo(out);
    }
  }
}
