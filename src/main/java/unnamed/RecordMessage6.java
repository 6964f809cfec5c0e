/*
 * Holds one record of optional text, time, number and flag fields and converts it to and from the
 * protocol-buffer wire format. Each field is sent only when it is set: a null reference, or
 * Integer.MIN_VALUE for priority, means absent. computeSerializedSize and writeTo walk the fields
 * in the same order with matching tags, so the size computed ahead equals the bytes written.
 * mergeFrom reads tags until a zero tag or an unknown field the superclass will not keep,
 * overwriting only the fields it meets.
 */
package unnamed;

public final class RecordMessage6 extends ExtendableMessage<RecordMessage6> {

  /**
   * Boxed fields use null for "not set", so a value of 0 or false still goes on the wire.
   */
  public Long startTime = null;
  public Long endTime = null;
  public String name = null;
  public String title = null;
  private String owner = null;
  private String region = null;
  public String url = null;
  public String host = null;
  public String path = null;
  public String label = null;
  /**
   * Integer.MIN_VALUE is the "not set" marker, so that value itself can never be sent or stored
   * from input.
   */
  public int priority = Integer.MIN_VALUE;
  public Boolean enabled = null;
  private String locale = null;
  public String description = null;
  private String token = null;
  private String signature = null;

  /**
   * Resets the listed fields to the same absent markers the initializers give and sets cachedSize
   * to -1.
   */
  public RecordMessage6() {
    title = null;
    owner = null;
    region = null;
    url = null;
    host = null;
    path = null;
    label = null;
    priority = Integer.MIN_VALUE;
    enabled = null;
    locale = null;
    description = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    // Starts from the superclass total, which writeTo matches by calling super.writeTo after its
    // own fields.
    int size = super.computeSerializedSize();
    if (name != null) {
      String s = name;
      size += OutputWriter.computeRawVarint32Size(8);
      int len = OutputWriter.encodedLength(s);
      // A length-delimited field costs tag bytes, then the varint of the byte length, then the
      // bytes; for a 3-byte encoded name that is 1 + 1 + 3 = 5.
      size += len + OutputWriter.computeRawVarint32Size(len);
    }
    if (label != null) {
      String s = label;
      size += OutputWriter.computeRawVarint32Size(16);
      int len = OutputWriter.encodedLength(s);
      size += len + OutputWriter.computeRawVarint32Size(len);
    }
    if (priority != Integer.MIN_VALUE) {
      int i = priority;
      size += OutputWriter.computeRawVarint32Size(24);
      if (i >= 0) {
        size += OutputWriter.computeRawVarint32Size(i);
      } else {
        // A negative int is sign-extended to 64 bits, and its varint then always takes 10 bytes,
        // matching the writeRawVarint64 branch in writeTo; priority -1 therefore costs 1 + 10 = 11
        // bytes.
        size += 10;
      }
    }
    if (enabled != null) {
      boolean b = enabled;
      size += OutputWriter.computeRawVarint32Size(32);
      // The boolean is written as a single 0 or 1 byte.
      size += 1;
    }
    if (description != null) {
      String s = description;
      size += OutputWriter.computeRawVarint32Size(40);
      int len = OutputWriter.encodedLength(s);
      size += len + OutputWriter.computeRawVarint32Size(len);
    }
    if (title != null) {
      String s = title;
      size += OutputWriter.computeRawVarint32Size(48);
      int len = OutputWriter.encodedLength(s);
      size += len + OutputWriter.computeRawVarint32Size(len);
    }
    if (endTime != null) {
      long l = endTime;
      size += OutputWriter.computeRawVarint32Size(56);
      size += OutputWriter.computeRawVarint64Size(l);
    }
    if (startTime != null) {
      long l = startTime;
      size += OutputWriter.computeRawVarint32Size(64);
      size += OutputWriter.computeRawVarint64Size(l);
    }
    if (url != null) {
      String s = url;
      size += OutputWriter.computeRawVarint32Size(72);
      int len = OutputWriter.encodedLength(s);
      size += len + OutputWriter.computeRawVarint32Size(len);
    }
    if (host != null) {
      String s = host;
      size += OutputWriter.computeRawVarint32Size(80);
      int len = OutputWriter.encodedLength(s);
      size += len + OutputWriter.computeRawVarint32Size(len);
    }
    if (path != null) {
      String s = path;
      size += OutputWriter.computeRawVarint32Size(88);
      int len = OutputWriter.encodedLength(s);
      size += len + OutputWriter.computeRawVarint32Size(len);
    }
    if (locale != null) {
      String s = locale;
      size += OutputWriter.computeRawVarint32Size(96);
      int len = OutputWriter.encodedLength(s);
      size += len + OutputWriter.computeRawVarint32Size(len);
    }
    if (token != null) {
      String s = token;
      size += OutputWriter.computeRawVarint32Size(104);
      int len = OutputWriter.encodedLength(s);
      size += len + OutputWriter.computeRawVarint32Size(len);
    }
    if (owner != null) {
      String s = owner;
      size += OutputWriter.computeRawVarint32Size(112);
      int len = OutputWriter.encodedLength(s);
      size += len + OutputWriter.computeRawVarint32Size(len);
    }
    if (signature != null) {
      String s = signature;
      size += OutputWriter.computeRawVarint32Size(120);
      int len = OutputWriter.encodedLength(s);
      size += len + OutputWriter.computeRawVarint32Size(len);
    }
    if (region != null) {
      String s = region;
      // Field 16 needs a two-byte tag, since its tag value is above 127.
      size += OutputWriter.computeRawVarint32Size(128);
      int len = OutputWriter.encodedLength(s);
      size += len + OutputWriter.computeRawVarint32Size(len);
    }
    return size;
  }

  @Override
  public final Message2 mergeFrom(InputReader input) {
    // A repeated field overwrites the earlier value, so the last one read wins; fields that are
    // not present keep their current values.
    loop:for (; ; ) {
      int tag = input.readTag();
      switch (tag) {
        // A zero tag ends the read.
        case 0:
          break loop;
        case 10:
          name = input.readString();
          continue;
        case 18:
          label = input.readString();
          continue;
        case 24:
          int start = input.getPosition();
          // Only 1 through 10 and 99 are accepted as priority; for example 42 leaves priority
          // unchanged and is kept as unknown data.
          int value = input.readInt32();
          switch (value) {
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
            case 99:
              priority = value;
              break;
            default:
              // Unrecognised value: rewind and keep it as an unknown field
              input.rewindToPositionAndTag(start, input.lastTag);
              storeUnknownField(input, tag);
          }
          continue;
        case 32:
          // Any nonzero int32 counts as true.
          enabled = input.readInt32() != 0;
          continue;
        case 42:
          description = input.readString();
          continue;
        case 50:
          title = input.readString();
          continue;
        case 56:
          endTime = input.readInt64();
          continue;
        case 64:
          startTime = input.readInt64();
          continue;
        case 74:
          url = input.readString();
          continue;
        case 82:
          host = input.readString();
          continue;
        case 90:
          path = input.readString();
          continue;
        case 98:
          locale = input.readString();
          continue;
        case 106:
          token = input.readString();
          continue;
        case 114:
          owner = input.readString();
          continue;
        case 122:
          signature = input.readString();
          continue;
        case 130:
          region = input.readString();
          continue;
        default:
          // Tags not listed above go to the superclass; if it declines them, reading stops and the
          // fields already read are kept.
          if (super.storeUnknownField(input, tag)) {
            continue;
          }
          break loop;
      }
    }
    return this;
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    // Fields must be written in the same order and with the same checks as computeSerializedSize,
    // or the precomputed size will not match the bytes written.
    if (name != null) {
      String s = name;
      output.writeRawVarint32(10);
      output.writeString(s);
    }
    if (label != null) {
      String s = label;
      output.writeRawVarint32(18);
      output.writeString(s);
    }
    if (priority != Integer.MIN_VALUE) {
      int i = priority;
      output.writeRawVarint32(24);
      if (i >= 0) {
        output.writeRawVarint32(i);
      } else {
        // A negative priority is sign-extended and written as a 10-byte varint, matching the size
        // counted for it.
        output.writeRawVarint64(i);
      }
    }
    if (enabled != null) {
      boolean b = enabled;
      output.writeRawVarint32(32);
      byte v = (byte) (b ? 1 : 0);
      // The boolean byte goes straight into the buffer, so the remaining space is checked first
      // and a full buffer raises BufferOverflowException with the buffer's position and limit.
      if (!output.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
      }
      output.buffer.put(v);
    }
    if (description != null) {
      String s = description;
      output.writeRawVarint32(42);
      output.writeString(s);
    }
    if (title != null) {
      String s = title;
      output.writeRawVarint32(50);
      output.writeString(s);
    }
    if (endTime != null) {
      long l = endTime;
      output.writeRawVarint32(56);
      output.writeRawVarint64(l);
    }
    if (startTime != null) {
      long l = startTime;
      output.writeRawVarint32(64);
      output.writeRawVarint64(l);
    }
    if (url != null) {
      String s = url;
      output.writeRawVarint32(74);
      output.writeString(s);
    }
    if (host != null) {
      String s = host;
      output.writeRawVarint32(82);
      output.writeString(s);
    }
    if (path != null) {
      String s = path;
      output.writeRawVarint32(90);
      output.writeString(s);
    }
    if (locale != null) {
      String s = locale;
      output.writeRawVarint32(98);
      output.writeString(s);
    }
    if (token != null) {
      String s = token;
      output.writeRawVarint32(106);
      output.writeString(s);
    }
    if (owner != null) {
      String s = owner;
      output.writeRawVarint32(114);
      output.writeString(s);
    }
    if (signature != null) {
      String s = signature;
      output.writeRawVarint32(122);
      output.writeString(s);
    }
    if (region != null) {
      String s = region;
      // 130 is above 127, so this tag is written as two varint bytes, 0x82 0x01.
      output.writeRawVarint32(130);
      output.writeString(s);
    }
    // The superclass part is written last, after every declared field.
    super.writeTo(output);
  }

}
