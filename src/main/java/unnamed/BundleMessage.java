/*
 * Holds a message with two 64-bit varint fields, five strings, a boolean, one nested Item and a
 * repeated list of Items, and converts it to and from protocol-buffer wire form, where each key is
 * (field << 3) | wire type. computeSerializedSize adds up the bytes each set field takes and
 * stores every child Item's size in its cachedSize. writeTo then uses that cached size as the
 * child's length prefix, and computes it only while it is still negative. mergeFrom reads keys
 * until it meets 0 or a key the base class will not store, overwriting single fields and appending
 * to items.
 */
package unnamed;

public final class BundleMessage extends ExtendableMessage<BundleMessage> {

  /**
   * Null means unset: size computation and writeTo skip each nullable field below while it is
   * null.
   */
  public Long rangeStart = null;
  public Long rangeEnd = null;
  public String tag = null;
  public Boolean flag = null;
  public String source = null;
  public String target = null;
  public String hint = null;
  public String note = null;
  public Item primary = null;
  /**
   * Starts as the shared zero-length array from Item.emptyArray(), so an unread list allocates
   * nothing; mergeFrom replaces it with a larger copy rather than growing it in place.
   */
  public Item[] items = Item.emptyArray();

  public BundleMessage() {
    // -1 marks the size as not yet computed.
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    // Starts from the base class total, which covers whatever it keeps beyond these fields.
    int size = super.computeSerializedSize();
    if (rangeStart != null) {
      long l = rangeStart;
      // Keys below 128 fit in one varint byte, so field 1 holding 300 adds 1 + 2 = 3 bytes.
      size += OutputWriter.computeRawVarint32Size(8);
      size += OutputWriter.computeRawVarint64Size(l);
    }
    if (rangeEnd != null) {
      long l = rangeEnd;
      size += OutputWriter.computeRawVarint32Size(16);
      size += OutputWriter.computeRawVarint64Size(l);
    }
    if (tag != null) {
      String s = tag;
      size += OutputWriter.computeRawVarint32Size(24);
      int len = OutputWriter.encodedLength(s);
      // A string costs its encoded length plus a varint length prefix: with an encoded length of 3
      // this branch adds 1 + 1 + 3 = 5 bytes.
      size += len + OutputWriter.computeRawVarint32Size(len);
    }
    if (flag != null) {
      boolean b = flag;
      size += OutputWriter.computeRawVarint32Size(32);
      // A boolean is always one byte on the wire, 0 or 1, as writeTo emits it.
      size += 1;
    }
    if (source != null) {
      String s = source;
      size += OutputWriter.computeRawVarint32Size(40);
      int len = OutputWriter.encodedLength(s);
      size += len + OutputWriter.computeRawVarint32Size(len);
    }
    if (target != null) {
      String s = target;
      size += OutputWriter.computeRawVarint32Size(48);
      int len = OutputWriter.encodedLength(s);
      size += len + OutputWriter.computeRawVarint32Size(len);
    }
    if (hint != null) {
      String s = hint;
      size += OutputWriter.computeRawVarint32Size(56);
      int len = OutputWriter.encodedLength(s);
      size += len + OutputWriter.computeRawVarint32Size(len);
    }
    if (note != null) {
      String s = note;
      size += OutputWriter.computeRawVarint32Size(64);
      int len = OutputWriter.encodedLength(s);
      size += len + OutputWriter.computeRawVarint32Size(len);
    }
    if (primary != null) {
      Item m = primary;
      size += OutputWriter.computeRawVarint32Size(72);
      int msgSize = m.computeSerializedSize();
      // Storing the child's size lets writeTo reuse it as the length prefix; a child changed after
      // this call needs its size refreshed first, since writeTo recomputes only when cachedSize is
      // negative.
      m.cachedSize = msgSize;
      size += msgSize + OutputWriter.computeRawVarint32Size(msgSize);
    }
    if (items != null && items.length > 0) {
      int arraySize = size;
      for (int i = 0; i < items.length; i++) {
        Item m = items[i];
        // Null entries are skipped here and in writeTo, so they are neither counted nor written.
        if (m != null) {
          arraySize += OutputWriter.computeRawVarint32Size(80);
          int msgSize = m.computeSerializedSize();
          m.cachedSize = msgSize;
          arraySize += msgSize + OutputWriter.computeRawVarint32Size(msgSize);
        }
      }
      size = arraySize;
    }
    return size;
  }

  @Override
  public final Message2 mergeFrom(InputReader input) {
    loop:for (; ; ) {
      // Tags are full keys, so the string field 3 arrives as 26 while the varint fields 1, 2 and 4
      // arrive as 8, 16 and 32.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          break loop;
        case 8:
          rangeStart = input.readInt64();
          continue;
        case 16:
          rangeEnd = input.readInt64();
          continue;
        case 26:
          this.tag = input.readString();
          continue;
        case 32:
          // Any nonzero varint reads as true.
          flag = input.readInt32() != 0;
          continue;
        case 42:
          source = input.readString();
          continue;
        case 50:
          target = input.readString();
          continue;
        case 58:
          hint = input.readString();
          continue;
        case 66:
          note = input.readString();
          continue;
        case 74:
          // A repeated occurrence of field 9 merges into the Item already held instead of
          // replacing it.
          if (primary == null) {
            primary = new Item();
          }
          input.readMessage(primary);
          continue;
        case 82:
          // Gets how many entries of field 10 to read in this run; they are appended after any
          // already held, so reading 2 into a list of 3 gives a new array of 5.
          int arraySize = FieldUtil.getRepeatedFieldArrayLength(input, 82);
          int i;
          if (items == null) {
            i = 0;
          } else {
            i = items.length;
          }
          Item[] as = new Item[i + arraySize];
          if (i != 0) {
            System.arraycopy(items, 0, as, 0, i);
          }
          // Between entries the next key is consumed here; after the last entry it is left to
          // readTag at the top of the outer loop.
          for (; i < as.length - 1; i++) {
            as[i] = new Item();
            input.readMessage(as[i]);
            input.readTag();
          }
          as[i] = new Item();
          input.readMessage(as[i]);
          items = as;
          continue;
        default:
          // Any other key goes to the base class; if it declines to store it, parsing stops and
          // the fields read so far are kept.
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
    // Fields are written in ascending field-number order, with the same keys mergeFrom accepts,
    // and the base class content comes last.
    if (rangeStart != null) {
      long l = rangeStart;
      output.writeRawVarint32(8);
      output.writeRawVarint64(l);
    }
    if (rangeEnd != null) {
      long l = rangeEnd;
      output.writeRawVarint32(16);
      output.writeRawVarint64(l);
    }
    if (tag != null) {
      String s = tag;
      output.writeRawVarint32(26);
      output.writeString(s);
    }
    if (flag != null) {
      boolean b = flag;
      output.writeRawVarint32(32);
      byte v = (byte) (b ? 1 : 0);
      // The byte goes straight into the underlying buffer, so the free-space check happens here
      // and reports position and limit on overflow.
      if (!output.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
      }
      output.buffer.put(v);
    }
    if (source != null) {
      String s = source;
      output.writeRawVarint32(42);
      output.writeString(s);
    }
    if (target != null) {
      String s = target;
      output.writeRawVarint32(50);
      output.writeString(s);
    }
    if (hint != null) {
      String s = hint;
      output.writeRawVarint32(58);
      output.writeString(s);
    }
    if (note != null) {
      String s = note;
      output.writeRawVarint32(66);
      output.writeString(s);
    }
    if (primary != null) {
      Item m = primary;
      output.writeRawVarint32(74);
      // Computes the size on demand when computeSerializedSize has not run for this child.
      if (m.cachedSize < 0) {
        m.cachedSize = m.computeSerializedSize();
      }
      output.writeRawVarint32(m.cachedSize);
      m.writeTo(output);
    }
    if (items != null && items.length > 0) {
      for (int i = 0; i < items.length; i++) {
        Item m = items[i];
        if (m != null) {
          output.writeRawVarint32(82);
          if (m.cachedSize < 0) {
            m.cachedSize = m.computeSerializedSize();
          }
          output.writeRawVarint32(m.cachedSize);
          m.writeTo(output);
        }
      }
    }
    super.writeTo(output);
  }

}
