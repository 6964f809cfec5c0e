/*
 * Serializes a request record with ten optional fields: eight strings (host, path, query, region,
 * zone, owner, label, comment) and two 64-bit varint times. A field is null when unset and is then
 * skipped by both computeSerializedSize and writeTo, which handle fields in the same order.
 * Parsing stores each recognised tag into its field, so a later occurrence replaces an earlier
 * one, and passes other tags to the unknown-field store.
 */
package unnamed;

public final class RequestRecord extends ExtendableMessage<RequestRecord> {
  public Long endTime;
  public String host;
  public String path;
  public String query;
  public Long startTime;
  public String region = null;
  public String zone = null;
  private String label = null;
  private String comment = null;
  private String owner = null;

  public RequestRecord() {
    endTime = null;
    startTime = null;
    host = null;
    path = null;
    query = null;
    region = null;
    zone = null;
    owner = null;
    label = null;
    comment = null;
    // A cachedSize of -1 marks the size as not yet computed.
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int i = super.computeSerializedSize();
    if (host != null) {
      int j = OutputWriter.encodedLength((CharSequence) host);
      // A string costs one tag byte, a varint length and its encoded bytes; for example, a 5-byte
      // host gives 1 + 1 + 5 = 7 bytes.
      i += OutputWriter.computeRawVarint32Size(8) + (j + OutputWriter.computeRawVarint32Size(j));
    }
    if (path != null) {
      int j = OutputWriter.encodedLength((CharSequence) path);
      i += OutputWriter.computeRawVarint32Size(16) + (j + OutputWriter.computeRawVarint32Size(j));
    }
    if (query != null) {
      int j = OutputWriter.encodedLength((CharSequence) query);
      i += OutputWriter.computeRawVarint32Size(24) + (j + OutputWriter.computeRawVarint32Size(j));
    }
    // Times are sized as 64-bit varints, so a negative time takes ten bytes.
    if (startTime != null)
      i += OutputWriter.computeRawVarint32Size(32) + OutputWriter.computeRawVarint64Size(startTime.longValue());
    if (endTime != null)
      i += OutputWriter.computeRawVarint32Size(40) + OutputWriter.computeRawVarint64Size(endTime.longValue());
    if (region != null) {
      int j = OutputWriter.encodedLength((CharSequence) region);
      i += OutputWriter.computeRawVarint32Size(48) + (j + OutputWriter.computeRawVarint32Size(j));
    }
    if (zone != null) {
      int j = OutputWriter.encodedLength((CharSequence) zone);
      i += OutputWriter.computeRawVarint32Size(56) + (j + OutputWriter.computeRawVarint32Size(j));
    }
    // owner, label and comment use field numbers 9, 10 and 11, which gives the tags 74, 82 and 90.
    if (owner != null) {
      int j = OutputWriter.encodedLength((CharSequence) owner);
      i += OutputWriter.computeRawVarint32Size(72) + (j + OutputWriter.computeRawVarint32Size(j));
    }
    if (label != null) {
      int j = OutputWriter.encodedLength((CharSequence) label);
      i += OutputWriter.computeRawVarint32Size(80) + (j + OutputWriter.computeRawVarint32Size(j));
    }
    if (comment != null) {
      int j = OutputWriter.encodedLength((CharSequence) comment);
      i += OutputWriter.computeRawVarint32Size(88) + (j + OutputWriter.computeRawVarint32Size(j));
    }
    return i;
  }

  @Override
  public final Message2 mergeFrom(InputReader input) {
    while (true) {
      int i = input.readTag();
      switch (i) {
      case 0:
        return this;
      default:
        // A false return from storeUnknownField stops parsing and returns the partly filled
        // record.
        if (!super.storeUnknownField(input, i))
          return this;
        break;
      case 10:
        host = input.readString();
        break;
      case 18:
        path = input.readString();
        break;
      case 26:
        query = input.readString();
        break;
      case 32:
        // Times are read as raw 64-bit varints and boxed, so a present zero stays distinct from an
        // unset null.
        startTime = Long.valueOf(input.readRawVarint64());
        break;
      case 40:
        endTime = Long.valueOf(input.readRawVarint64());
        break;
      case 50:
        region = input.readString();
        break;
      case 58:
        zone = input.readString();
        break;
      case 74:
        owner = input.readString();
        break;
      case 82:
        label = input.readString();
        break;
      case 90:
        comment = input.readString();
        break;
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter output)
      throws OutputWriter.BufferOverflowException {
    // Fields are written in field-number order, the same order in which computeSerializedSize sums
    // their sizes.
    if (host != null) {
      output.writeRawVarint32(10);
      output.writeString(host);
    }
    if (path != null) {
      output.writeRawVarint32(18);
      output.writeString(path);
    }
    if (query != null) {
      output.writeRawVarint32(26);
      output.writeString(query);
    }
    if (startTime != null) {
      output.writeRawVarint32(32);
      output.writeRawVarint64(startTime.longValue());
    }
    if (endTime != null) {
      output.writeRawVarint32(40);
      output.writeRawVarint64(endTime.longValue());
    }
    if (region != null) {
      output.writeRawVarint32(50);
      output.writeString(region);
    }
    if (zone != null) {
      output.writeRawVarint32(58);
      output.writeString(zone);
    }
    if (owner != null) {
      output.writeRawVarint32(74);
      output.writeString(owner);
    }
    if (label != null) {
      output.writeRawVarint32(82);
      output.writeString(label);
    }
    if (comment != null) {
      output.writeRawVarint32(90);
      output.writeString(comment);
    }
    super.writeTo(output);
  }
}
