/*
 * Encodes and decodes the request in protocol buffer wire format: computeSerializedSize, writeTo
 * and mergeFrom each handle the same field numbers (1 to 7 strings, 8 the int32 priority, 11 and
 * 12 the int64 times, 13 the flag), and writeTo ends with the fields the superclass kept. A field
 * at its default (null, 0 or false) is neither counted nor written, so the computed size and the
 * written bytes stay in step.
 */
package unnamed;

/**
 * One request for access to a document, as carried in an access-request notification's payload
 * (the payload's accessRequestExtension): who asks (name, title, host or url), for whom (path),
 * which document (label is its resource id), the role asked for (priority, see RoleMapper), the requester's message, when
 * it was asked and answered, and whether it was already handled here (enabled).
 */
public final class AccessRequestPayload extends ExtendableMessage<AccessRequestPayload> {
  public String name = null;
  public String title = null;
  public String label = null;
  public String host = null;
  public String url = null;
  public String path = null;
  public String description = null;
  public int priority = 0;
  public Long startTime = null;
  public Long endTime = null;
  /** Set once the request was answered from this app. */
  public boolean enabled = false;

  public AccessRequestPayload() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  private static int stringSize(int fieldNumber, String value) {
    return value == null ? 0 : OutputWriter.computeStringSize(fieldNumber, value);
  }

  /**
   * Sizes a field that may be unset: the tag, which is the field number shifted left by three with
   * wire type 0, plus the value as a varint; for field 11 the tag is 88, which takes one byte.
   */
  private static int longSize(int fieldNumber, Long value) {
    return value == null ? 0 : OutputWriter.computeRawVarint32Size(fieldNumber << 3)
        + OutputWriter.computeRawVarint64Size(value.longValue());
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize() + stringSize(1, name) + stringSize(2, title)
        + stringSize(3, label) + stringSize(4, host) + stringSize(5, url) + stringSize(6, path)
        + stringSize(7, description) + longSize(11, startTime)
        + longSize(12, endTime);
    if (priority != 0) {
      size += OutputWriter.computeInt32Size(8, priority);
    }
    if (enabled) {
      size += OutputWriter.computeBoolSize(13);
    }
    return size;
  }

  private static void writeString(OutputWriter output, int fieldNumber, String value)
      throws OutputWriter.BufferOverflowException {
    if (value != null) {
      output.writeString(fieldNumber, value);
    }
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    writeString(output, 1, name);
    writeString(output, 2, title);
    writeString(output, 3, label);
    writeString(output, 4, host);
    writeString(output, 5, url);
    writeString(output, 6, path);
    writeString(output, 7, description);
    // A priority of 0 is not written, so a reader sees it the same as an unset one and keeps 0.
    if (priority != 0) {
      output.writeInt32(8, priority);
    }
    if (startTime != null) {
      output.writeInt64(11, startTime.longValue());
    }
    if (endTime != null) {
      output.writeInt64(12, endTime.longValue());
    }
    if (enabled) {
      output.writeBool(13, true);
    }
    super.writeTo(output);
  }

  @Override
  public final Message2 mergeFrom(InputReader input) {
    // Reads tags until 0, which ends the message; each tag is the field number times 8 plus the
    // wire type, so 10 is field 1 length-delimited, 64 is field 8 as a varint and 104 is field 13.
    // A field seen twice keeps its last value.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          name = input.readString();
          break;
        case 18:
          title = input.readString();
          break;
        case 26:
          label = input.readString();
          break;
        case 34:
          host = input.readString();
          break;
        case 42:
          url = input.readString();
          break;
        case 50:
          path = input.readString();
          break;
        case 58:
          description = input.readString();
          break;
        case 64:
          priority = input.readInt32();
          break;
        case 88:
          startTime = Long.valueOf(input.readInt64());
          break;
        case 96:
          endTime = Long.valueOf(input.readInt64());
          break;
        case 104:
          enabled = input.readBool();
          break;
        default:
          // Any other tag is handed to the superclass to keep with the unknown fields; when it
          // declines, reading stops and the message is returned as read so far.
          if (!storeUnknownField(input, tag)) {
            return this;
          }
      }
    }
  }
}
