/*
 * Encodes and decodes one session record in the protocol buffer wire format. computeSerializedSize
 * and writeTo walk fields 1 to 9 in number order and then the inherited part. The two must cover
 * the same fields so that the size matches the bytes written. mergeFrom reads tags until the input
 * ends and fills fields and nested messages in place.
 */
package unnamed;

/**
 * What one impression session tells about itself: its id (field 1), session type (2), app version
 * (3), whether the account was filled in from the default account (4), start time (5), and the
 * build (6), device (7), release channel (8) and client settings (9) it runs with.
 */
public final class SessionInfo extends ExtendableMessage<SessionInfo> {

  /**
   * Every field starts null, meaning unset.
   */
  public Long sessionId = null;

  public Integer sessionTypeId = null;

  public String versionName = null;

  public Boolean hasExplicitAccount = null;

  public Long startTime = null;

  public BuildInfo buildInfo = null;

  public DeviceStatus deviceInfo = null;

  public Pipeline pipeline = null;

  public GclConfig settings = null;

  public SessionInfo() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    return super.computeSerializedSize()
        + ImpressionFields.size(1, sessionId)
        + ImpressionFields.size(2, sessionTypeId)
        + ImpressionFields.size(3, versionName)
        + ImpressionFields.size(4, hasExplicitAccount)
        + ImpressionFields.size(5, startTime)
        + ImpressionFields.size(6, buildInfo)
        + ImpressionFields.size(7, deviceInfo)
        + ImpressionFields.size(8, pipeline)
        + ImpressionFields.size(9, settings);
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    ImpressionFields.write(output, 1, sessionId);
    ImpressionFields.write(output, 2, sessionTypeId);
    ImpressionFields.write(output, 3, versionName);
    ImpressionFields.write(output, 4, hasExplicitAccount);
    ImpressionFields.write(output, 5, startTime);
    ImpressionFields.write(output, 6, buildInfo);
    ImpressionFields.write(output, 7, deviceInfo);
    ImpressionFields.write(output, 8, pipeline);
    ImpressionFields.write(output, 9, settings);
    // The inherited part goes after the known fields, matching its place in computeSerializedSize.
    super.writeTo(output);
  }

  @Override
  public final Message2 mergeFrom(InputReader input) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // A tag of 0 marks the end of the input.
        case 0:
          return this;
        // Each tag is the field number shifted left three bits plus the wire type. Field 1 as a
        // varint is 1*8+0 = 8, and field 3 as a length-delimited string is 3*8+2 = 26.
        case 8:
          sessionId = Long.valueOf(input.readInt64());
          break;
        case 16:
          sessionTypeId = Integer.valueOf(input.readInt32());
          break;
        case 26:
          versionName = input.readString();
          break;
        case 32:
          hasExplicitAccount = Boolean.valueOf(input.readBool());
          break;
        case 40:
          startTime = Long.valueOf(input.readInt64());
          break;
        case 50:
          // An existing nested message is reused, so a second field 6 merges into the one already
          // read rather than replacing it.
          if (buildInfo == null) {
            buildInfo = new BuildInfo();
          }
          input.readMessage(buildInfo);
          break;
        case 58:
          if (deviceInfo == null) {
            deviceInfo = new DeviceStatus();
          }
          input.readMessage(deviceInfo);
          break;
        case 66:
          if (pipeline == null) {
            pipeline = new Pipeline();
          }
          input.readMessage(pipeline);
          break;
        case 74:
          if (settings == null) {
            settings = new GclConfig();
          }
          input.readMessage(settings);
          break;
        default:
          // Tags not listed are kept as unknown data; when storeUnknownField returns false,
          // parsing stops and returns what was read so far.
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
