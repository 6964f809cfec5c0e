/*
 * Encodes and decodes a message of eleven optional fields in protocol-buffer wire form, among them
 * two nested messages and a small enumerated level; BundleMessage carries values of this type.
 * computeSerializedSize totals each set field and stores each nested message's size in its
 * cachedSize, which writeTo then writes as that child's length prefix. mergeFrom reads keys until
 * it meets 0 or a key the base class will not keep, and accepts level only as 1, 2 or 3, handing
 * any other value to the unknown-field store. emptyArray supplies one shared zero-length array for
 * empty lists.
 */
package unnamed;

public final class Item extends ExtendableMessage<Item> {

  /**
   * Volatile, so other threads see the finished array after the unlocked null check.
   */
  private static volatile Item[] emptyCache;

  public Long id = null;
  public String title = null;
  public String subtitle = null;
  public Boolean hidden = null;
  public TagRecord detail = null;
  /**
   * Integer.MIN_VALUE stands for unset, since a primitive cannot be null; size computation and
   * writeTo skip the field then.
   */
  public int level = Integer.MIN_VALUE;
  public ResourceInfo meta = null;
  public Boolean pinned = null;
  /**
   * version, active and comment are private, so only mergeFrom can fill them.
   */
  private Long version = null;
  private Boolean active = null;
  private String comment = null;

  public Item() {
    title = null;
    active = null;
    subtitle = null;
    comment = null;
    hidden = null;
    detail = null;
    level = Integer.MIN_VALUE;
    meta = null;
    pinned = null;
    // -1 means no size has been computed yet.
    cachedSize = -1;
  }

  public static Item[] emptyArray() {
    // Checks once without the lock for the common case, then again inside it, so two racing
    // threads create only one array.
    if (emptyCache == null) {
      synchronized (Internal2.LAZY_INIT_LOCK) {
        if (emptyCache == null) {
          emptyCache = new Item[0];
        }
      }
    }
    return emptyCache;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Each key below 128 costs one byte, so an id of 300 adds 1 + 2 = 3 bytes.
    if (id != null) {
      long l = id;
      size += OutputWriter.computeRawVarint32Size(8);
      size += OutputWriter.computeRawVarint64Size(l);
    }
    if (version != null) {
      long l = version;
      size += OutputWriter.computeRawVarint32Size(16);
      size += OutputWriter.computeRawVarint64Size(l);
    }
    if (title != null) {
      String s = title;
      size += OutputWriter.computeRawVarint32Size(24);
      int len = OutputWriter.encodedLength(s);
      size += len + OutputWriter.computeRawVarint32Size(len);
    }
    if (active != null) {
      boolean b = active;
      size += OutputWriter.computeRawVarint32Size(32);
      size += 1;
    }
    if (subtitle != null) {
      String s = subtitle;
      size += OutputWriter.computeRawVarint32Size(40);
      int len = OutputWriter.encodedLength(s);
      size += len + OutputWriter.computeRawVarint32Size(len);
    }
    if (hidden != null) {
      boolean b = hidden;
      size += OutputWriter.computeRawVarint32Size(48);
      size += 1;
    }
    if (detail != null) {
      TagRecord m = detail;
      size += OutputWriter.computeRawVarint32Size(56);
      int msgSize = m.computeSerializedSize();
      // Caching the nested size lets writeTo use it as the length prefix without measuring again.
      m.cachedSize = msgSize;
      size += msgSize + OutputWriter.computeRawVarint32Size(msgSize);
    }
    if (level != Integer.MIN_VALUE) {
      int i = level;
      size += OutputWriter.computeRawVarint32Size(64);
      if (i >= 0) {
        size += OutputWriter.computeRawVarint32Size(i);
      } else {
        // A negative int is sign-extended to 64 bits on the wire and so takes 10 bytes: level -1
        // adds 1 + 10 = 11 bytes, while level 2 adds 1 + 1 = 2.
        size += 10;
      }
    }
    if (meta != null) {
      ResourceInfo m = meta;
      size += OutputWriter.computeRawVarint32Size(72);
      int msgSize = m.computeSerializedSize();
      m.cachedSize = msgSize;
      size += msgSize + OutputWriter.computeRawVarint32Size(msgSize);
    }
    if (pinned != null) {
      boolean b = pinned;
      size += OutputWriter.computeRawVarint32Size(80);
      size += 1;
    }
    if (comment != null) {
      String s = comment;
      size += OutputWriter.computeRawVarint32Size(88);
      int len = OutputWriter.encodedLength(s);
      size += len + OutputWriter.computeRawVarint32Size(len);
    }
    return size;
  }

  @Override
  public final Message2 mergeFrom(InputReader input) {
    loop:for (; ; ) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          break loop;
        case 8:
          // Later occurrences overwrite single fields, while detail and meta merge into the object
          // already held.
          id = input.readInt64();
          continue;
        case 16:
          version = input.readInt64();
          continue;
        case 26:
          title = input.readString();
          continue;
        case 32:
          active = input.readInt32() != 0;
          continue;
        case 42:
          subtitle = input.readString();
          continue;
        case 48:
          hidden = input.readInt32() != 0;
          continue;
        case 58:
          if (detail == null) {
            detail = new TagRecord();
          }
          input.readMessage(detail);
          continue;
        case 64:
          // Offset of the value within the buffer, taken before the value is read so the reader
          // can be moved back to it.
          int start = input.bufferPos - input.bufferStart;
          int value = input.readInt32();
          // Only 1, 2 and 3 become level; a value such as 7 leaves level unchanged and is kept
          // with the unknown fields instead.
          switch (value) {
            case 1:
            case 2:
            case 3:
              level = value;
              break;
            default:
              // Unrecognised value: rewind and keep it as an unknown field
              input.rewindToPositionAndTag(start, input.lastTag);
              storeUnknownField(input, tag);
          }
          continue;
        case 74:
          if (meta == null) {
            meta = new ResourceInfo();
          }
          input.readMessage(meta);
          continue;
        case 80:
          pinned = input.readInt32() != 0;
          continue;
        case 90:
          comment = input.readString();
          continue;
        default:
          // Unrecognised keys go to the base class; when it refuses one, reading stops with the
          // fields read so far kept.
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
    if (id != null) {
      long l = id;
      output.writeRawVarint32(8);
      output.writeRawVarint64(l);
    }
    if (version != null) {
      long l = version;
      output.writeRawVarint32(16);
      output.writeRawVarint64(l);
    }
    if (title != null) {
      String s = title;
      output.writeRawVarint32(26);
      output.writeString(s);
    }
    if (active != null) {
      boolean b = active;
      output.writeRawVarint32(32);
      byte v = (byte) (b ? 1 : 0);
      // The boolean byte is put straight into the buffer, so room is checked here first.
      if (!output.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
      }
      output.buffer.put(v);
    }
    if (subtitle != null) {
      String s = subtitle;
      output.writeRawVarint32(42);
      output.writeString(s);
    }
    if (hidden != null) {
      boolean b = hidden;
      output.writeRawVarint32(48);
      byte v = (byte) (b ? 1 : 0);
      if (!output.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
      }
      output.buffer.put(v);
    }
    if (detail != null) {
      TagRecord m = detail;
      output.writeRawVarint32(58);
      if (m.cachedSize < 0) {
        m.cachedSize = m.computeSerializedSize();
      }
      output.writeRawVarint32(m.cachedSize);
      m.writeTo(output);
    }
    if (level != Integer.MIN_VALUE) {
      int i = level;
      output.writeRawVarint32(64);
      // Mirrors the size rule: non-negative values go out as 32-bit varints, negative ones as
      // 64-bit so they fill the 10 bytes counted.
      if (i >= 0) {
        output.writeRawVarint32(i);
      } else {
        output.writeRawVarint64(i);
      }
    }
    if (meta != null) {
      ResourceInfo m = meta;
      output.writeRawVarint32(74);
      if (m.cachedSize < 0) {
        m.cachedSize = m.computeSerializedSize();
      }
      output.writeRawVarint32(m.cachedSize);
      m.writeTo(output);
    }
    if (pinned != null) {
      boolean b = pinned;
      output.writeRawVarint32(80);
      byte v = (byte) (b ? 1 : 0);
      if (!output.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
      }
      output.buffer.put(v);
    }
    if (comment != null) {
      String s = comment;
      output.writeRawVarint32(90);
      output.writeString(s);
    }
    // Base class content follows the known fields.
    super.writeTo(output);
  }

}
