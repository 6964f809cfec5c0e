/*
 * Encodes a container of four optional nested messages, each written as a tag, a varint length and
 * the child's own bytes. The nested types are three integers limited to listed values, a
 * width-height pair, a detail record and a pair of sizes. computeSerializedSize works through the
 * children first and stores each child's byte count in that child's cachedSize, and writeTo then
 * uses that count as the length prefix. writeTo computes the count itself only when cachedSize is
 * still negative. mergeFrom reuses an existing child so a repeated field merges into it, and
 * integer fields limited to listed values send any other value to the unknown-field store.
 */
package unnamed;

public final class Envelope4 extends ExtendableMessage<Envelope4> {
  /**
   * Each child stays null until it is assigned or read; a null child adds nothing to the size and
   * nothing to the output.
   */
  private Links meta = null;
  private Variant primary = null;
  private Variant secondary = null;
  /**
   * The write tags 10, 26, 34 and 42 place the four children at fields 1, 3, 4 and 5, each with
   * wire type 2.
   */
  private Details extra = null;

  public Envelope4() {
    unknownFieldData = null;
    // -1 means no size has been cached yet, so writeTo computes one on demand.
    cachedSize = -1;
  }

//=============================================================================================
// length
//=============================================================================================

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.meta != null) {
      Links local = this.meta;
      // Sizing the child here also stores its byte count in cachedSize, so a write after this call
      // reuses it as the length prefix without walking the child again.
      int length = local.computeSerializedSize();
      local.cachedSize = length;
      // A child of 4 bytes, for instance, adds the tag's size, 1 byte for the length varint and
      // the 4 bytes themselves.
      size += OutputWriter.computeRawVarint32Size(8) + (length + OutputWriter.computeRawVarint32Size(length));
    }
    if (this.primary != null) {
      Envelope4.Variant local = this.primary;
      int length = local.computeSerializedSize();
      local.cachedSize = length;
      size += OutputWriter.computeRawVarint32Size(24) + (length + OutputWriter.computeRawVarint32Size(length));
    }
    // primary and secondary share the Variant type and differ only in field number.
    if (this.secondary != null) {
      Envelope4.Variant local = this.secondary;
      int length = local.computeSerializedSize();
      local.cachedSize = length;
      size += OutputWriter.computeRawVarint32Size(32) + (length + OutputWriter.computeRawVarint32Size(length));
    }
    if (this.extra != null) {
      Details local = this.extra;
      int length = local.computeSerializedSize();
      local.cachedSize = length;
      size += OutputWriter.computeRawVarint32Size(40) + (length + OutputWriter.computeRawVarint32Size(length));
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
          // An existing child is kept so that a repeated field 1 merges into it rather than
          // replacing it.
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

        // Tag 0 ends parsing and returns this message.
        case 0: {
          return this;
        }

        default: {
          // Unhandled tags go to the unknown-field store; a false result stops parsing and returns
          // what was read so far.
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
    if (this.meta != null) {
      Message2 message = this.meta;
      out.writeRawVarint32(10);
      // Only a negative cachedSize, as set by the constructor, causes a fresh count. Otherwise the
      // value cached by the last computeSerializedSize becomes the prefix, so it has to match the
      // child's current contents.
      if (message.cachedSize < 0) {
        message.cachedSize = message.computeSerializedSize();
      }
      // The length goes before the child's bytes so a reader knows where the nested message ends.
      out.writeRawVarint32(message.cachedSize);
      this.meta.writeTo(out);
    }

    if (this.primary != null) {
      // primary is written at field 3; no field 2 is emitted by this method.
      Message2 message = this.primary;
      out.writeRawVarint32(26);
      if (message.cachedSize < 0) {
        message.cachedSize = message.computeSerializedSize();
      }
      out.writeRawVarint32(message.cachedSize);
      this.primary.writeTo(out);
    }

    if (this.secondary != null) {
      Message2 message = this.secondary;
      out.writeRawVarint32(34);
      if (message.cachedSize < 0) {
        message.cachedSize = message.computeSerializedSize();
      }
      out.writeRawVarint32(message.cachedSize);
      this.secondary.writeTo(out);
    }

    if (this.extra != null) {
      Message2 message = this.extra;
      out.writeRawVarint32(42);
      if (message.cachedSize < 0) {
        message.cachedSize = message.computeSerializedSize();
      }
      out.writeRawVarint32(message.cachedSize);
      this.extra.writeTo(out);
    }

    // The base class writes its part last, after every known field, just as its size is counted
    // first in computeSerializedSize.
    super.writeTo(out);
  }

  /**
   * Carries three integers at fields 1 to 3. On read, each is accepted only when it is 0, 1, 200,
   * 300 or 400.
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
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A codec of 300 needs two varint bytes, since 300 has 9 significant bits and each byte
      // holds 7, so the field adds the tag's size plus 2. A codec of 1 adds the tag's size plus 1.
      Integer codec = this.codec;
      if (codec != null) {
        // negative values are written as ten-byte varints
        size += OutputWriter.computeRawVarint32Size(8) + (codec >= 0 ? OutputWriter.computeRawVarint32Size(codec) : 10);
      }
      Integer profile = this.profile;
      if (profile != null) {
        size += OutputWriter.computeRawVarint32Size(16) + (profile >= 0 ? OutputWriter.computeRawVarint32Size(profile) : 10);
      }
      Integer level = this.level;
      if (level != null) {
        size += OutputWriter.computeRawVarint32Size(24) + (level >= 0 ? OutputWriter.computeRawVarint32Size(level) : 10);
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
            // The value's offset relative to bufferStart is saved before reading, so a rejected
            // value can be read again from its start.
            int begin = in.bufferPos - in.bufferStart;
            int val = in.readInt32();

            switch (val) {
              case 0:
              case 1:
              case 200:
              case 300:
              case 400: {
                this.codec = val;
                // continue applies to the enclosing while loop, so an accepted value moves
                // straight on to the next tag.
                continue;
              }
            }

            // A value outside the list, such as 5, rewinds the reader to the value's start with
            // the last tag restored. storeUnknownField then re-reads the whole field into unknown
            // data, and codec keeps its previous value.
            in.rewindToPositionAndTag(begin, in.lastTag);
            this.storeUnknownField(in, tag);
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

            // profile and level take the same rewind path as codec for values outside the list.
            in.rewindToPositionAndTag(begin, in.lastTag);
            this.storeUnknownField(in, tag);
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
      Integer codec = this.codec;
      if (codec != null) {
        out.writeRawVarint32(8);
        // The cast to long sign-extends, so a negative value is written as a full 64-bit varint,
        // which is why computeSerializedSize counts 10 bytes for it.
        if (codec >= 0) {
          out.writeRawVarint32(codec);
        } else {
          out.writeRawVarint64((long) codec);
        }
      }

      Integer profile = this.profile;
      if (profile != null) {
        out.writeRawVarint32(16);
        if (profile >= 0) {
          out.writeRawVarint32(profile);
        } else {
          out.writeRawVarint64((long) profile);
        }
      }

      Integer level = this.level;
      if (level != null) {
        out.writeRawVarint32(24);
        if (level >= 0) {
          out.writeRawVarint32(level);
        } else {
          out.writeRawVarint64((long) level);
        }
      }

      super.writeTo(out);
    }
  }

  /**
   * Holds a width and a height as plain int32 fields 1 and 2, read with no range check. Details
   * and Links embed it as a length-prefixed child.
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
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      Integer width = this.width;
      if (width != null) {
        // A width of 640 takes two varint bytes and a width of 100 takes one, so the field adds
        // the tag's size plus 2 or plus 1.
        size += OutputWriter.computeRawVarint32Size(8) + (width >= 0 ? OutputWriter.computeRawVarint32Size(width) : 10);
      }
      Integer height = this.height;
      if (height != null) {
        size += OutputWriter.computeRawVarint32Size(16) + (height >= 0 ? OutputWriter.computeRawVarint32Size(height) : 10);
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
            // Any int32 is kept, negatives included, and a later occurrence overwrites an earlier
            // one.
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
      Integer width = this.width;
      if (width != null) {
        out.writeRawVarint32(8);
        if (width >= 0) {
          out.writeRawVarint32(width);
        } else {
          // A negative width sign-extends to 64 bits, matching the 10 bytes counted for it.
          out.writeRawVarint64((long) width);
        }
      }

      Integer height = this.height;
      if (height != null) {
        out.writeRawVarint32(16);
        if (height >= 0) {
          out.writeRawVarint32(height);
        } else {
          out.writeRawVarint64((long) height);
        }
      }

      super.writeTo(out);
    }
  }

  /**
   * Combines a kind limited to 0 through 15, start and end Size children, and a flags integer with
   * no range check, at fields 1 to 4 in that order on the wire.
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
    protected final int computeSerializedSize() {
      // The base class's count comes first, then the fields in the order writeTo emits them.
      int size = super.computeSerializedSize();
      Integer kind = this.kind;
      if (kind != null) {
        size += OutputWriter.computeRawVarint32Size(8) + (kind >= 0 ? OutputWriter.computeRawVarint32Size(kind) : 10);
      }
      if (this.start != null) {
        Envelope4.Size local = this.start;
        // Each child's count is cached here so writeTo can emit its length prefix without
        // recomputing it.
        int length = local.computeSerializedSize();
        local.cachedSize = length;
        size += OutputWriter.computeRawVarint32Size(16) + (length + OutputWriter.computeRawVarint32Size(length));
      }
      if (this.end != null) {
        Envelope4.Size local = this.end;
        int length = local.computeSerializedSize();
        local.cachedSize = length;
        size += OutputWriter.computeRawVarint32Size(24) + (length + OutputWriter.computeRawVarint32Size(length));
      }

      Integer flags = this.flags;
      if (flags != null) {
        size += OutputWriter.computeRawVarint32Size(32) + (flags >= 0 ? OutputWriter.computeRawVarint32Size(flags) : 10);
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

            // Only 0 through 15 pass. A kind of 16 is rewound and stored as an unknown field, and
            // kind keeps its previous value.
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

            // begin was measured before readInt32 consumed the varint, so the rewind covers the
            // whole value.
            in.rewindToPositionAndTag(begin, in.lastTag);
            this.storeUnknownField(in, tag);
            break;
          }

          case 18: {
            // start and end are reused when present, so repeated fields 2 and 3 merge into the
            // same Size.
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
            // Unlike kind, flags takes any int32 without a list check.
            this.flags = in.readInt32();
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
      Integer kind = this.kind;
      if (kind != null) {
        out.writeRawVarint32(8);
        if (kind >= 0) {
          out.writeRawVarint32(kind);
        } else {
          out.writeRawVarint64((long) kind);
        }
      }
      // The children are written between kind and flags, which keeps field-number order 1 to 4.
      if (this.start != null) {
        Message2 message = this.start;
        out.writeRawVarint32(18);
        if (message.cachedSize < 0) {
          message.cachedSize = message.computeSerializedSize();
        }
        out.writeRawVarint32(message.cachedSize);
        this.start.writeTo(out);
      }
      if (this.end != null) {
        Message2 message = this.end;
        out.writeRawVarint32(26);
        if (message.cachedSize < 0) {
          message.cachedSize = message.computeSerializedSize();
        }
        out.writeRawVarint32(message.cachedSize);
        this.end.writeTo(out);
      }

      Integer flags = this.flags;
      if (flags != null) {
        out.writeRawVarint32(32);
        if (flags >= 0) {
          out.writeRawVarint32(flags);
        } else {
          out.writeRawVarint64((long) flags);
        }
      }

      // Base-class data follows all four fields.
      super.writeTo(out);
    }
  }

  /**
   * Pairs two optional Size children, origin at field 1 and target at field 2, each written as a
   * tag, a length and the child's bytes.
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
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.origin != null) {
        Envelope4.Size local = this.origin;
        int length = local.computeSerializedSize();
        // Caching the child's count here lets writeTo skip a second walk when it writes the
        // length.
        local.cachedSize = length;
        size += OutputWriter.computeRawVarint32Size(8) + (length + OutputWriter.computeRawVarint32Size(length));
      }
      if (this.target != null) {
        Envelope4.Size local = this.target;
        int length = local.computeSerializedSize();
        local.cachedSize = length;
        size += OutputWriter.computeRawVarint32Size(16) + (length + OutputWriter.computeRawVarint32Size(length));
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
            // Creating origin only when it is absent makes a repeated field 1 merge into it.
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

          // Tag 0 ends the parse of this message.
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
      if (this.origin != null) {
        Message2 message = this.origin;
        out.writeRawVarint32(10);
        if (message.cachedSize < 0) {
          message.cachedSize = message.computeSerializedSize();
        }
        out.writeRawVarint32(message.cachedSize);
        this.origin.writeTo(out);
      }

      if (this.target != null) {
        Message2 message = this.target;
        out.writeRawVarint32(18);
        // A target that was never sized gets its count computed here, so the prefix is still
        // written.
        if (message.cachedSize < 0) {
          message.cachedSize = message.computeSerializedSize();
        }
        out.writeRawVarint32(message.cachedSize);
        this.target.writeTo(out);
      }

      // Base-class data follows both children.
      super.writeTo(out);
    }
  }
}
