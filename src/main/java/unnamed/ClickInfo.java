/*
 * Encodes the quick-access part of a logged event, and its four kinds of nested payload, as tagged
 * varint fields, and decodes them again. Presence is decided by value: a null string or message is
 * skipped, and the static helpers also drop an int or long equal to 0, so a zero sent by the other
 * side reads back the same as an absent field. Sizing runs through messageSize, which stores each
 * child's size in that child's cachedSize. Decoding grows the repeated ClickInfoBuilder arrays one
 * element at a time through readItem.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The quick access part of a logged event (the envelope's extensions field): the server's tag and
 * one of a suggestion fetch, a published document list, a click on an item, or a boolean value.
 * Scalar fields are written when they differ from their default (0, false, empty); message fields
 * when set. Field numbers follow the declaration order of each message.
 */
public final class ClickInfo extends ExtendableMessage<ClickInfo> {
  /**
   * Written whenever it is non-null, so an empty string is still sent under field 1.
   */
  public String tag = null;
  public FetchInfo fetch = null;
  public DocumentListInfo documentList = null;
  public ItemClickInfo itemClick = null;
  public BooleanInfo booleanInfo = null;

  public ClickInfo() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    // The count starts from the base class's size so that the bytes super.writeTo adds are
    // included; the length prefix a parent writes depends on this total being exact.
    int size = super.computeSerializedSize();
    if (tag != null) {
      size += OutputWriter.computeStringSize(1, tag);
    }
    // Each messageSize term is 0 for a null child, so only the children that are set add bytes.
    size += messageSize(2, fetch) + messageSize(3, documentList) + messageSize(4, itemClick)
        + messageSize(5, booleanInfo);
    return size;
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    // Fields are written in ascending number, and each is written only when computeSerializedSize
    // counted it. Keeping the two methods in step keeps the size equal to the bytes written.
    if (tag != null) {
      output.writeString(1, tag);
    }
    writeMessage(output, 2, fetch);
    writeMessage(output, 3, documentList);
    writeMessage(output, 4, itemClick);
    writeMessage(output, 5, booleanInfo);
    super.writeTo(output);
  }

  @Override
  public final Message2 mergeFrom(InputReader input) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1 with wire type 2. The field needs this. because the local variable tag
        // hides it.
        case 1 << 3 | 2:
          this.tag = input.readString();
          break;
        case 2 << 3 | 2:
          // A second occurrence of field 2 merges into the FetchInfo already held rather than
          // replacing it.
          if (fetch == null) fetch = new FetchInfo();
          input.readMessage(fetch);
          break;
        case 3 << 3 | 2:
          if (documentList == null) documentList = new DocumentListInfo();
          input.readMessage(documentList);
          break;
        case 4 << 3 | 2:
          if (itemClick == null) itemClick = new ItemClickInfo();
          input.readMessage(itemClick);
          break;
        case 5 << 3 | 2:
          if (booleanInfo == null) booleanInfo = new BooleanInfo();
          input.readMessage(booleanInfo);
          break;
        default:
          // When storeUnknownField returns false, parsing stops and returns what has been read so
          // far.
          if (!storeUnknownField(input, tag)) return this;
      }
    }
  }

  // ---- helpers shared by the nested messages ----

  static int messageSize(int fieldNumber, Message2 message) {
    if (message == null) {
      return 0;
    }
    // Sizing the child also stores its size in the child's cachedSize field.
    int size = message.computeSerializedSize();
    message.cachedSize = size;
    // Adds the tag bytes, the length prefix and the body. For example, a 130-byte child at field 2
    // has tag 16 (one byte) and length 130 (two varint bytes), giving 133.
    return OutputWriter.computeRawVarint32Size(fieldNumber << 3)
        + OutputWriter.computeRawVarint32Size(size) + size;
  }

  static void writeMessage(OutputWriter output, int fieldNumber, Message2 message)
      throws OutputWriter.BufferOverflowException {
    if (message != null) {
      output.writeMessage(fieldNumber, message);
    }
  }

  /**
   * A null array adds 0, and null elements add 0 through messageSize, so only non-null elements
   * are counted.
   */
  static int messagesSize(int fieldNumber, Message2[] messages) {
    int size = 0;
    if (messages != null) {
      for (Message2 message : messages) {
        size += messageSize(fieldNumber, message);
      }
    }
    return size;
  }

  static void writeMessages(OutputWriter output, int fieldNumber, Message2[] messages)
      throws OutputWriter.BufferOverflowException {
    if (messages != null) {
      for (Message2 message : messages) {
        writeMessage(output, fieldNumber, message);
      }
    }
  }

  /**
   * A value of 0 costs no bytes and, through writeInt, writes nothing; both methods must use the
   * same test.
   */
  static int intSize(int fieldNumber, int value) {
    return value != 0 ? OutputWriter.computeInt32Size(fieldNumber, value) : 0;
  }

  static void writeInt(OutputWriter output, int fieldNumber, int value)
      throws OutputWriter.BufferOverflowException {
    if (value != 0) {
      output.writeInt32(fieldNumber, value);
    }
  }

  /**
   * The tag is sized from fieldNumber << 3, which for wire type 0 is the full tag, and the value
   * is sized as a 64-bit varint.
   */
  static int longSize(int fieldNumber, long value) {
    return value != 0L
        ? OutputWriter.computeRawVarint32Size(fieldNumber << 3)
            + OutputWriter.computeInt64SizeNoTag(value)
        : 0;
  }

  static void writeLong(OutputWriter output, int fieldNumber, long value)
      throws OutputWriter.BufferOverflowException {
    if (value != 0L) {
      output.writeInt64(fieldNumber, value);
    }
  }

  /** Reads one more element of a repeated item field into {@code items}. */
  static ClickInfoBuilder[] readItem(InputReader input, ClickInfoBuilder[] items) {
    // The new element is parsed before the copy, so a read that fails leaves the caller's array
    // untouched.
    ClickInfoBuilder item = new ClickInfoBuilder();
    input.readMessage(item);
    // Copies the old elements and appends the new one at the end. With two held, the result has
    // three and the new one at index 2; with null, it has one.
    List<ClickInfoBuilder> list = new ArrayList<>();
    if (items != null) {
      for (ClickInfoBuilder existing : items) {
        list.add(existing);
      }
    }
    list.add(item);
    return list.toArray(new ClickInfoBuilder[0]);
  }

  /** One document: its id and the kind of file it is (a MimeTypeKinds code). */
  public static final class ClickInfoBuilder extends ExtendableMessage<ClickInfoBuilder> {
    /**
     * Field 1, written when non-null.
     */
    public String docId = null;
    /**
     * Field 2, read and written as an int32 varint and left out when 0.
     */
    public int kind = 0;

    public ClickInfoBuilder() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (docId != null) {
        size += OutputWriter.computeStringSize(1, docId);
      }
      // A kind of 0 adds nothing, matching writeInt, which skips it.
      return size + intSize(2, kind);
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (docId != null) {
        output.writeString(1, docId);
      }
      writeInt(output, 2, kind);
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 1 << 3 | 2:
            docId = input.readString();
            break;
          // Tag 16 is field 2 with wire type 0 (varint).
          case 2 << 3:
            kind = input.readInt32();
            break;
          default:
            if (!storeUnknownField(input, tag)) return this;
        }
      }
    }
  }

  /** A suggestion fetch: the documents asked about or returned, and how long it took. */
  public static final class FetchInfo extends ExtendableMessage<FetchInfo> {
    /**
     * Field 1 holds repeated documents, each parsed through readItem into a new, longer array.
     */
    public ClickInfoBuilder[] ids = new ClickInfoBuilder[0];
    public int kindCount = 0;
    /**
     * Field 3 is a second repeated list of documents, handled the same way as ids.
     */
    public ClickInfoBuilder[] kinds = new ClickInfoBuilder[0];
    /**
     * Field 4 is a 64-bit varint and is left out when 0.
     */
    public long durationMillis = 0L;
    public int limit = 0;
    public int offset = 0;

    public FetchInfo() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      return super.computeSerializedSize() + messagesSize(1, ids) + intSize(2, kindCount)
          + messagesSize(3, kinds) + longSize(4, durationMillis) + intSize(5, limit)
          + intSize(6, offset);
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      writeMessages(output, 1, ids);
      writeInt(output, 2, kindCount);
      writeMessages(output, 3, kinds);
      writeLong(output, 4, durationMillis);
      writeInt(output, 5, limit);
      writeInt(output, 6, offset);
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 1 << 3 | 2:
            // Each occurrence of tag 10 adds exactly one element to the end of ids.
            ids = readItem(input, ids);
            break;
          case 2 << 3:
            kindCount = input.readInt32();
            break;
          case 3 << 3 | 2:
            kinds = readItem(input, kinds);
            break;
          case 4 << 3:
            durationMillis = input.readInt64();
            break;
          case 5 << 3:
            limit = input.readInt32();
            break;
          case 6 << 3:
            offset = input.readInt32();
            break;
          default:
            if (!storeUnknownField(input, tag)) return this;
        }
      }
    }
  }

  /** A document list as published: its time range, items, page size and feature codes. */
  public static final class DocumentListInfo extends ExtendableMessage<DocumentListInfo> {
    /**
     * Fields 1 to 3 and 5 are int32 varints that are left out when 0.
     */
    public int startTimestamp = 0;
    public int endTimestamp = 0;
    public int itemCount = 0;
    public ClickInfoBuilder[] items = new ClickInfoBuilder[0];
    public int pageSize = 0;
    /**
     * Field 6 holds repeated int32 codes. Each code is written as its own tagged value, even when
     * it is 0.
     */
    public int[] kindCodes = new int[0];

    public DocumentListInfo() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize() + intSize(1, startTimestamp)
          + intSize(2, endTimestamp) + intSize(3, itemCount) + messagesSize(4, items)
          + intSize(5, pageSize);
      // Every element is counted with its own tag, the same way writeTo emits them.
      if (kindCodes != null) {
        for (int code : kindCodes) {
          size += OutputWriter.computeInt32Size(6, code);
        }
      }
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      writeInt(output, 1, startTimestamp);
      writeInt(output, 2, endTimestamp);
      writeInt(output, 3, itemCount);
      writeMessages(output, 4, items);
      writeInt(output, 5, pageSize);
      if (kindCodes != null) {
        for (int code : kindCodes) {
          output.writeInt32(6, code);
        }
      }
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 1 << 3:
            startTimestamp = input.readInt32();
            break;
          case 2 << 3:
            endTimestamp = input.readInt32();
            break;
          case 3 << 3:
            itemCount = input.readInt32();
            break;
          case 4 << 3 | 2:
            items = readItem(input, items);
            break;
          case 5 << 3:
            pageSize = input.readInt32();
            break;
          case 6 << 3: {
            // Unpacked form: one value per tag, so the array grows by one and keeps the earlier
            // codes in front.
            int[] codes = new int[kindCodes.length + 1];
            System.arraycopy(kindCodes, 0, codes, 0, kindCodes.length);
            codes[kindCodes.length] = input.readInt32();
            kindCodes = codes;
            break;
          }
          case 6 << 3 | 2: {
            // Packed form: a length, then the values one after another.
            int limit = input.pushLimit(input.readRawVarint32());
            // Values are collected until the limit set from the length prefix is used up. Bytes
            // after the limit stay unread until popLimit restores the previous limit.
            List<Integer> read = new ArrayList<>();
            while (input.getBytesUntilLimit() > 0) {
              read.add(input.readInt32());
            }
            input.popLimit(limit);
            // The packed values are appended after any codes already held. For example, held [5]
            // plus packed bytes 01 AC 02 (the values 1 and 300) gives [5, 1, 300].
            int[] codes = new int[kindCodes.length + read.size()];
            System.arraycopy(kindCodes, 0, codes, 0, kindCodes.length);
            for (int i = 0; i < read.size(); i++) {
              codes[kindCodes.length + i] = read.get(i);
            }
            kindCodes = codes;
            break;
          }
          default:
            if (!storeUnknownField(input, tag)) return this;
        }
      }
    }
  }

  /** A click on one item: where it sat, when, how long ago it was fetched, and its document. */
  public static final class ItemClickInfo extends ExtendableMessage<ItemClickInfo> {
    public int position = 0;
    public int timestamp = 0;
    public int duration = 0;
    public int sortOrder = 0;
    public int sourceKind = 0;
    /**
     * Field 6 is a fixed 32-bit float. It is compared by bit pattern, so -0.0f and NaN are still
     * written, and only +0.0f is left out.
     */
    public float scale = 0f;
    public ClickInfoBuilder target = null;

    public ItemClickInfo() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize() + intSize(1, position) + intSize(2, timestamp)
          + intSize(3, duration) + intSize(4, sortOrder) + intSize(5, sourceKind);
      // +0.0f has all bits clear, so only that value is skipped here and in writeTo.
      if (Float.floatToIntBits(scale) != Float.floatToIntBits(0f)) {
        // The tag 6 << 3 is 48 and takes one byte, the same as the written tag 53; the float body
        // is always 4 bytes.
        size += OutputWriter.computeRawVarint32Size(6 << 3) + 4;
      }
      return size + messageSize(7, target);
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      writeInt(output, 1, position);
      writeInt(output, 2, timestamp);
      writeInt(output, 3, duration);
      writeInt(output, 4, sortOrder);
      writeInt(output, 5, sourceKind);
      if (Float.floatToIntBits(scale) != Float.floatToIntBits(0f)) {
        output.writeFloat(6, scale);
      }
      writeMessage(output, 7, target);
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 1 << 3:
            position = input.readInt32();
            break;
          case 2 << 3:
            timestamp = input.readInt32();
            break;
          case 3 << 3:
            duration = input.readInt32();
            break;
          case 4 << 3:
            sortOrder = input.readInt32();
            break;
          case 5 << 3:
            sourceKind = input.readInt32();
            break;
          // Tag 53 is field 6 with wire type 5. The four little-endian bytes are turned back into
          // the float bit for bit.
          case 6 << 3 | 5:
            scale = Float.intBitsToFloat(input.readRawLittleEndian32());
            break;
          case 7 << 3 | 2:
            // A second occurrence of field 7 merges into the held target.
            if (target == null) target = new ClickInfoBuilder();
            input.readMessage(target);
            break;
          default:
            if (!storeUnknownField(input, tag)) return this;
        }
      }
    }
  }

  /** A boolean value and how many times it was recorded. */
  public static final class BooleanInfo extends ExtendableMessage<BooleanInfo> {
    public int count = 0;
    /**
     * Field 2 is sent only when true, so a decoded false and an absent field look the same.
     */
    public boolean flag = false;

    public BooleanInfo() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      // computeBoolSize takes only the field number, because a bool body is one byte whatever its
      // value.
      return super.computeSerializedSize() + intSize(1, count)
          + (flag ? OutputWriter.computeBoolSize(2) : 0);
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      writeInt(output, 1, count);
      if (flag) {
        output.writeBool(2, flag);
      }
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 1 << 3:
            count = input.readInt32();
            break;
          case 2 << 3:
            flag = input.readBool();
            break;
          default:
            if (!storeUnknownField(input, tag)) return this;
        }
      }
    }
  }
}
