package unnamed;

/**
 * A container with ten optional nested messages, fields 1 to 10, each written as a
 * length-delimited field.
 */
public final class Envelope6 extends lpp<Envelope6> {

  public SettingsMessage2 owner;

  private PackedListMessage header = null;

  private RecordEnvelope body = null;

  private SettingsMessage footer = null;

  private ExtendedRecord meta = null;

  private Timestamps timestamps = null;

  private PagingOptions extra = null;

  private OffsetList config;

  private RootMessage status;

  private Envelope trailer;

  public Envelope6() {
    this.owner = null;
    this.config = null;
    this.status = null;
    this.trailer = null;
    this.w = null;
    // -1 marks the cached size as unknown until a() runs.
    x = -1;
  }

  @Override
  protected final int a() {
    int total = super.a();
    PackedListMessage headerValue = this.header;
    if (headerValue != null) {
      PackedListMessage headerMessage = headerValue;
      total += lpn.b(1 << 3);
      int headerSize = headerMessage.a();
      // Stores the child's size so that write can use it as the length prefix. If a child changes
      // after sizing, the prefix goes stale.
      headerMessage.x = headerSize;
      total += headerSize;
      // Each child costs tag + varint(length) + body. A 130-byte child adds 1 + 2 + 130 = 133
      // bytes.
      total += lpn.b(headerSize);
    }
    RecordEnvelope bodyValue = this.body;
    if (bodyValue != null) {
      RecordEnvelope bodyMessage = bodyValue;
      total += lpn.b(2 << 3);
      int bodySize = bodyMessage.a();
      bodyMessage.x = bodySize;
      total += bodySize;
      total += lpn.b(bodySize);
    }
    SettingsMessage footerValue = this.footer;
    if (footerValue != null) {
      SettingsMessage footerMessage = footerValue;
      total += lpn.b(3 << 3);
      int footerSize = footerMessage.a();
      footerMessage.x = footerSize;
      total += footerSize;
      total += lpn.b(footerSize);
    }
    ExtendedRecord metaValue = this.meta;
    if (metaValue != null) {
      ExtendedRecord metaMessage = metaValue;
      total += lpn.b(4 << 3);
      int metaSize = metaMessage.a();
      metaMessage.x = metaSize;
      total += metaSize;
      total += lpn.b(metaSize);
    }
    Timestamps timestampsValue = this.timestamps;
    if (timestampsValue != null) {
      Timestamps timestampsMessage = timestampsValue;
      total += lpn.b(5 << 3);
      int timestampsSize = timestampsMessage.a();
      timestampsMessage.x = timestampsSize;
      total += timestampsSize;
      total += lpn.b(timestampsSize);
    }
    PagingOptions extraValue = this.extra;
    if (extraValue != null) {
      PagingOptions extraMessage = extraValue;
      total += lpn.b(6 << 3);
      int extraSize = extraMessage.a();
      extraMessage.x = extraSize;
      total += extraSize;
      total += lpn.b(extraSize);
    }
    // owner is field 7 even though it is declared first. Sizing and writing both follow
    // field-number order.
    SettingsMessage2 ownerValue = this.owner;
    if (ownerValue != null) {
      SettingsMessage2 ownerMessage = ownerValue;
      total += lpn.b(7 << 3);
      int ownerSize = ownerMessage.a();
      ownerMessage.x = ownerSize;
      total += ownerSize;
      total += lpn.b(ownerSize);
    }
    OffsetList configValue = this.config;
    if (configValue != null) {
      OffsetList configMessage = configValue;
      total += lpn.b(8 << 3);
      int configSize = configMessage.a();
      configMessage.x = configSize;
      total += configSize;
      total += lpn.b(configSize);
    }
    RootMessage statusValue = this.status;
    if (statusValue != null) {
      RootMessage statusMessage = statusValue;
      total += lpn.b(9 << 3);
      int statusSize = statusMessage.a();
      statusMessage.x = statusSize;
      total += statusSize;
      total += lpn.b(statusSize);
    }
    Envelope trailerValue = this.trailer;
    if (trailerValue != null) {
      Envelope trailerMessage = trailerValue;
      total += lpn.b(10 << 3);
      int trailerSize = trailerMessage.a();
      trailerMessage.x = trailerSize;
      total += trailerSize;
      total += lpn.b(trailerSize);
    }
    return total;
  }

  @Override
  public final lpv a(lpm in) {
    while (true) {
      int tag = in.a();
      switch (tag) {
        case 0: {
          return this;
        } case 10: {
          // A repeated occurrence of the field merges into the existing child instead of replacing
          // it.
          if (this.header == null) {
            this.header = new PackedListMessage();
          }

          in.a(this.header);
        } break;
        case 18: {
          if (this.body == null) {
            this.body = new RecordEnvelope();
          }

          in.a(this.body);
        } break;
        case 26: {
          if (this.footer == null) {
            this.footer = new SettingsMessage();
          }

          in.a(this.footer);
        } break;
        case 34: {
          if (this.meta == null) {
            this.meta = new ExtendedRecord();
          }

          in.a(this.meta);
        } break;
        case 42: {
          if (this.timestamps == null) {
            this.timestamps = new Timestamps();
          }

          in.a(this.timestamps);
        } break;
        case 50: {
          if (this.extra == null) {
            this.extra = new PagingOptions();
          }

          in.a(this.extra);
        } break;
        case 58: {
          if (this.owner == null) {
            this.owner = new SettingsMessage2();
          }

          in.a(this.owner);
        } break;
        case 66: {
          if (this.config == null) {
            this.config = new OffsetList();
          }

          in.a(this.config);
        } break;
        case 74: {
          if (this.status == null) {
            this.status = new RootMessage();
          }

          in.a(this.status);
        } break;
        case 82: {
          if (this.trailer == null) {
            this.trailer = new Envelope();
          }

          in.a(this.trailer);
        } break;
        default: {
          // An unknown tag that the superclass will not keep ends the parse and returns this.
          if (!super.a(in, tag)) {
            return this;
          }
        }
      }
    }
  }

  @Override
  public final void a(lpn out) 
      throws lpn.a {
    PackedListMessage headerValue = this.header;
    if (headerValue != null) {
      PackedListMessage headerMessage = headerValue;
      out.a((1 << 3) | 2);
      // Sizes the child now only if a() never ran for it. Otherwise the cached value from a() is
      // used.
      if (headerMessage.x < 0) {
        headerMessage.x = headerMessage.a();
      }
      out.a(headerMessage.x);
      headerMessage.a(out);
    }
    RecordEnvelope bodyValue = this.body;
    if (bodyValue != null) {
      RecordEnvelope bodyMessage = bodyValue;
      out.a((2 << 3) | 2);
      if (bodyMessage.x < 0) {
        bodyMessage.x = bodyMessage.a();
      }
      out.a(bodyMessage.x);
      bodyMessage.a(out);
    }
    SettingsMessage footerValue = this.footer;
    if (footerValue != null) {
      SettingsMessage footerMessage = footerValue;
      out.a((3 << 3) | 2);
      if (footerMessage.x < 0) {
        footerMessage.x = footerMessage.a();
      }
      out.a(footerMessage.x);
      footerMessage.a(out);
    }
    ExtendedRecord metaValue = this.meta;
    if (metaValue != null) {
      ExtendedRecord metaMessage = metaValue;
      out.a((4 << 3) | 2);
      if (metaMessage.x < 0) {
        metaMessage.x = metaMessage.a();
      }
      out.a(metaMessage.x);
      metaMessage.a(out);
    }
    Timestamps timestampsValue = this.timestamps;
    if (timestampsValue != null) {
      Timestamps timestampsMessage = timestampsValue;
      out.a((5 << 3) | 2);
      if (timestampsMessage.x < 0) {
        timestampsMessage.x = timestampsMessage.a();
      }
      out.a(timestampsMessage.x);
      timestampsMessage.a(out);
    }
    PagingOptions extraValue = this.extra;
    if (extraValue != null) {
      PagingOptions extraMessage = extraValue;
      out.a((6 << 3) | 2);
      if (extraMessage.x < 0) {
        extraMessage.x = extraMessage.a();
      }
      out.a(extraMessage.x);
      extraMessage.a(out);
    }
    SettingsMessage2 ownerValue = this.owner;
    if (ownerValue != null) {
      SettingsMessage2 ownerMessage = ownerValue;
      out.a((7 << 3) | 2);
      if (ownerMessage.x < 0) {
        ownerMessage.x = ownerMessage.a();
      }
      out.a(ownerMessage.x);
      ownerMessage.a(out);
    }
    OffsetList configValue = this.config;
    if (configValue != null) {
      OffsetList configMessage = configValue;
      out.a((8 << 3) | 2);
      if (configMessage.x < 0) {
        configMessage.x = configMessage.a();
      }
      out.a(configMessage.x);
      configMessage.a(out);
    }
    RootMessage statusValue = this.status;
    if (statusValue != null) {
      RootMessage statusMessage = statusValue;
      out.a((9 << 3) | 2);
      if (statusMessage.x < 0) {
        statusMessage.x = statusMessage.a();
      }
      out.a(statusMessage.x);
      statusMessage.a(out);
    }
    Envelope trailerValue = this.trailer;
    if (trailerValue != null) {
      Envelope trailerMessage = trailerValue;
      out.a((10 << 3) | 2);
      if (trailerMessage.x < 0) {
        trailerMessage.x = trailerMessage.a();
      }
      out.a(trailerMessage.x);
      trailerMessage.a(out);
    }
    super.a(out);
  }

}
