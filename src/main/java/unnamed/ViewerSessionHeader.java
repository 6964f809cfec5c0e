/*
 * Groups up to ten optional nested messages, one per field number 1 to 10, and converts them to
 * and from the protocol buffer wire format. Every field is length-delimited. computeSerializedSize
 * sizes each present child and stores that size in the child's cachedSize, and writeTo emits tag,
 * length and body for each in field-number order, reusing the stored size or computing it when it
 * is still negative. mergeFrom reads tags until input ends, merging each occurrence into the
 * existing child or a newly created one, and passes other tags to the base class. Null children
 * are absent and cost nothing.
 */
package unnamed;

public final class ViewerSessionHeader extends ExtendableMessage<ViewerSessionHeader> {

  /**
   * Encoded as field 7 despite being declared first. Unlike most children it is public, so outside
   * code may set or replace it directly.
   */
  public ReferrerAppMessage owner;

  private PackedListMessage header = null;

  private RecordEnvelope body = null;

  private SettingsMessage footer = null;

  private ExtendedRecord meta = null;

  private Timestamps timestamps = null;

  private PagingOptions extra = null;

  /**
   * config, status and trailer have no initializer and are set to null in the constructor, the
   * same starting state as the other children.
   */
  private OffsetList config;

  private RootMessage status;

  private Envelope trailer;

  public ViewerSessionHeader() {
    this.owner = null;
    this.config = null;
    this.status = null;
    this.trailer = null;
    this.unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int total = super.computeSerializedSize();
    PackedListMessage headerValue = this.header;
    if (headerValue != null) {
      PackedListMessage headerMessage = headerValue;
      // The tag is sized without its wire-type bits. For field numbers 1 to 10 the tag is one byte
      // either way, matching the (1 << 3) | 2 written in writeTo.
      total += OutputWriter.computeRawVarint32Size(1 << 3);
      int headerSize = headerMessage.computeSerializedSize();
      // Caching the child's size here lets writeTo skip resizing it. Changing the child between
      // the two calls would leave the length prefix stale.
      headerMessage.cachedSize = headerSize;
      total += headerSize;
      // The child's cost is tag plus length varint plus body: for a 200-byte body, 1 + 2 + 200 =
      // 203 bytes.
      total += OutputWriter.computeRawVarint32Size(headerSize);
    }
    RecordEnvelope bodyValue = this.body;
    if (bodyValue != null) {
      RecordEnvelope bodyMessage = bodyValue;
      total += OutputWriter.computeRawVarint32Size(2 << 3);
      int bodySize = bodyMessage.computeSerializedSize();
      bodyMessage.cachedSize = bodySize;
      total += bodySize;
      total += OutputWriter.computeRawVarint32Size(bodySize);
    }
    SettingsMessage footerValue = this.footer;
    if (footerValue != null) {
      SettingsMessage footerMessage = footerValue;
      total += OutputWriter.computeRawVarint32Size(3 << 3);
      int footerSize = footerMessage.computeSerializedSize();
      footerMessage.cachedSize = footerSize;
      total += footerSize;
      total += OutputWriter.computeRawVarint32Size(footerSize);
    }
    ExtendedRecord metaValue = this.meta;
    if (metaValue != null) {
      ExtendedRecord metaMessage = metaValue;
      total += OutputWriter.computeRawVarint32Size(4 << 3);
      int metaSize = metaMessage.computeSerializedSize();
      metaMessage.cachedSize = metaSize;
      total += metaSize;
      total += OutputWriter.computeRawVarint32Size(metaSize);
    }
    Timestamps timestampsValue = this.timestamps;
    if (timestampsValue != null) {
      Timestamps timestampsMessage = timestampsValue;
      total += OutputWriter.computeRawVarint32Size(5 << 3);
      int timestampsSize = timestampsMessage.computeSerializedSize();
      timestampsMessage.cachedSize = timestampsSize;
      total += timestampsSize;
      total += OutputWriter.computeRawVarint32Size(timestampsSize);
    }
    PagingOptions extraValue = this.extra;
    if (extraValue != null) {
      PagingOptions extraMessage = extraValue;
      total += OutputWriter.computeRawVarint32Size(6 << 3);
      int extraSize = extraMessage.computeSerializedSize();
      extraMessage.cachedSize = extraSize;
      total += extraSize;
      total += OutputWriter.computeRawVarint32Size(extraSize);
    }
    // owner is sized as field 7, between extra and config, so the order follows field numbers
    // rather than declaration order.
    ReferrerAppMessage ownerValue = this.owner;
    if (ownerValue != null) {
      ReferrerAppMessage ownerMessage = ownerValue;
      total += OutputWriter.computeRawVarint32Size(7 << 3);
      int ownerSize = ownerMessage.computeSerializedSize();
      ownerMessage.cachedSize = ownerSize;
      total += ownerSize;
      total += OutputWriter.computeRawVarint32Size(ownerSize);
    }
    OffsetList configValue = this.config;
    if (configValue != null) {
      OffsetList configMessage = configValue;
      total += OutputWriter.computeRawVarint32Size(8 << 3);
      int configSize = configMessage.computeSerializedSize();
      configMessage.cachedSize = configSize;
      total += configSize;
      total += OutputWriter.computeRawVarint32Size(configSize);
    }
    RootMessage statusValue = this.status;
    if (statusValue != null) {
      RootMessage statusMessage = statusValue;
      total += OutputWriter.computeRawVarint32Size(9 << 3);
      int statusSize = statusMessage.computeSerializedSize();
      statusMessage.cachedSize = statusSize;
      total += statusSize;
      total += OutputWriter.computeRawVarint32Size(statusSize);
    }
    Envelope trailerValue = this.trailer;
    if (trailerValue != null) {
      Envelope trailerMessage = trailerValue;
      total += OutputWriter.computeRawVarint32Size(10 << 3);
      int trailerSize = trailerMessage.computeSerializedSize();
      trailerMessage.cachedSize = trailerSize;
      total += trailerSize;
      total += OutputWriter.computeRawVarint32Size(trailerSize);
    }
    // This method does not set this message's own cachedSize. Where this document nests messages,
    // the enclosing message stores it after sizing.
    return total;
  }

  @Override
  public final Message2 mergeFrom(InputReader in) {
    while (true) {
      int tag = in.readTag();
      switch (tag) {
        case 0: {
          return this;
        } case 10: {
          // A repeated tag 10 merges into the existing header through readMessage instead of
          // replacing it, so fields set by earlier occurrences survive unless overwritten.
          if (this.header == null) {
            this.header = new PackedListMessage();
          }

          in.readMessage(this.header);
        } break;
        case 18: {
          if (this.body == null) {
            this.body = new RecordEnvelope();
          }

          in.readMessage(this.body);
        } break;
        case 26: {
          if (this.footer == null) {
            this.footer = new SettingsMessage();
          }

          in.readMessage(this.footer);
        } break;
        case 34: {
          if (this.meta == null) {
            this.meta = new ExtendedRecord();
          }

          in.readMessage(this.meta);
        } break;
        case 42: {
          if (this.timestamps == null) {
            this.timestamps = new Timestamps();
          }

          in.readMessage(this.timestamps);
        } break;
        case 50: {
          if (this.extra == null) {
            this.extra = new PagingOptions();
          }

          in.readMessage(this.extra);
        } break;
        case 58: {
          // owner may already have been set by outside code, in which case a tag-58 entry merges
          // into that instance.
          if (this.owner == null) {
            this.owner = new ReferrerAppMessage();
          }

          in.readMessage(this.owner);
        } break;
        case 66: {
          if (this.config == null) {
            this.config = new OffsetList();
          }

          in.readMessage(this.config);
        } break;
        case 74: {
          if (this.status == null) {
            this.status = new RootMessage();
          }

          in.readMessage(this.status);
        } break;
        case 82: {
          if (this.trailer == null) {
            this.trailer = new Envelope();
          }

          in.readMessage(this.trailer);
        } break;
        default: {
          // Tags other than 10, 18, 26 and so on up to 82 go to the base class, and parsing stops
          // when it does not store one.
          if (!super.storeUnknownField(in, tag)) {
            return this;
          }
        }
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter out) 
      throws OutputWriter.BufferOverflowException {
    PackedListMessage headerValue = this.header;
    if (headerValue != null) {
      PackedListMessage headerMessage = headerValue;
      // (1 << 3) | 2 is tag 10: field 1 with the length-delimited wire type, the same value
      // mergeFrom switches on.
      out.writeRawVarint32((1 << 3) | 2);
      // The constructor's -1 means not yet sized. After computeSerializedSize on this message, the
      // child already holds its size and is not sized again.
      if (headerMessage.cachedSize < 0) {
        headerMessage.cachedSize = headerMessage.computeSerializedSize();
      }
      out.writeRawVarint32(headerMessage.cachedSize);
      // The child's bytes must follow its length prefix directly; any other order would break the
      // framing of every later field.
      headerMessage.writeTo(out);
    }
    RecordEnvelope bodyValue = this.body;
    if (bodyValue != null) {
      RecordEnvelope bodyMessage = bodyValue;
      out.writeRawVarint32((2 << 3) | 2);
      if (bodyMessage.cachedSize < 0) {
        bodyMessage.cachedSize = bodyMessage.computeSerializedSize();
      }
      out.writeRawVarint32(bodyMessage.cachedSize);
      bodyMessage.writeTo(out);
    }
    SettingsMessage footerValue = this.footer;
    if (footerValue != null) {
      SettingsMessage footerMessage = footerValue;
      out.writeRawVarint32((3 << 3) | 2);
      if (footerMessage.cachedSize < 0) {
        footerMessage.cachedSize = footerMessage.computeSerializedSize();
      }
      out.writeRawVarint32(footerMessage.cachedSize);
      footerMessage.writeTo(out);
    }
    ExtendedRecord metaValue = this.meta;
    if (metaValue != null) {
      ExtendedRecord metaMessage = metaValue;
      out.writeRawVarint32((4 << 3) | 2);
      if (metaMessage.cachedSize < 0) {
        metaMessage.cachedSize = metaMessage.computeSerializedSize();
      }
      out.writeRawVarint32(metaMessage.cachedSize);
      metaMessage.writeTo(out);
    }
    Timestamps timestampsValue = this.timestamps;
    if (timestampsValue != null) {
      Timestamps timestampsMessage = timestampsValue;
      out.writeRawVarint32((5 << 3) | 2);
      if (timestampsMessage.cachedSize < 0) {
        timestampsMessage.cachedSize = timestampsMessage.computeSerializedSize();
      }
      out.writeRawVarint32(timestampsMessage.cachedSize);
      timestampsMessage.writeTo(out);
    }
    PagingOptions extraValue = this.extra;
    if (extraValue != null) {
      PagingOptions extraMessage = extraValue;
      out.writeRawVarint32((6 << 3) | 2);
      if (extraMessage.cachedSize < 0) {
        extraMessage.cachedSize = extraMessage.computeSerializedSize();
      }
      out.writeRawVarint32(extraMessage.cachedSize);
      extraMessage.writeTo(out);
    }
    ReferrerAppMessage ownerValue = this.owner;
    if (ownerValue != null) {
      ReferrerAppMessage ownerMessage = ownerValue;
      // owner goes out as field 7, between extra and config, keeping field-number order on the
      // wire.
      out.writeRawVarint32((7 << 3) | 2);
      if (ownerMessage.cachedSize < 0) {
        ownerMessage.cachedSize = ownerMessage.computeSerializedSize();
      }
      out.writeRawVarint32(ownerMessage.cachedSize);
      ownerMessage.writeTo(out);
    }
    OffsetList configValue = this.config;
    if (configValue != null) {
      OffsetList configMessage = configValue;
      out.writeRawVarint32((8 << 3) | 2);
      if (configMessage.cachedSize < 0) {
        configMessage.cachedSize = configMessage.computeSerializedSize();
      }
      out.writeRawVarint32(configMessage.cachedSize);
      configMessage.writeTo(out);
    }
    RootMessage statusValue = this.status;
    if (statusValue != null) {
      RootMessage statusMessage = statusValue;
      out.writeRawVarint32((9 << 3) | 2);
      if (statusMessage.cachedSize < 0) {
        statusMessage.cachedSize = statusMessage.computeSerializedSize();
      }
      out.writeRawVarint32(statusMessage.cachedSize);
      statusMessage.writeTo(out);
    }
    Envelope trailerValue = this.trailer;
    if (trailerValue != null) {
      Envelope trailerMessage = trailerValue;
      out.writeRawVarint32((10 << 3) | 2);
      if (trailerMessage.cachedSize < 0) {
        trailerMessage.cachedSize = trailerMessage.computeSerializedSize();
      }
      out.writeRawVarint32(trailerMessage.cachedSize);
      trailerMessage.writeTo(out);
    }
    // The base class's output comes after all ten children.
    super.writeTo(out);
  }

}
