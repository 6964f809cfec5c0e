/*
 * Sizes, parses and writes a message of seventeen optional fields numbered 1 to 17 in declaration
 * order. Fourteen are nested messages sent length-prefixed, and three are int32 values, typeCode,
 * flags and level, each accepted on parse only within a fixed range. computeSerializedSize stores
 * every child's size in that child's cachedSize, so a following writeTo can emit the length prefix
 * without measuring again. mergeFrom reads keys until 0 or an unknown field it cannot store,
 * creating children on first use. writeTo emits fields in number order and then calls the base
 * class.
 */
package unnamed;

public final class ViewerSessionInfo extends ExtendableMessage<ViewerSessionInfo> {

  /**
   * Nested message with one optional string as field 1 (key 10), used for the name field.
   */
  public static final class Name extends ExtendableMessage<Name> {
    private String value;

    /**
     * A cachedSize of -1 marks the size as not yet computed, which the parent's writeTo checks
     * before writing the length prefix.
     */
    public Name() {
      value = null;
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (value != null) {
        String innerValue = value;
        // Counts one key byte, the length varint and the string bytes, so a four-byte value adds 1
        // + 1 + 4 = 6.
        size += OutputWriter.computeRawVarint32Size(8) + OutputWriter.encodedLength((CharSequence) innerValue)
                + OutputWriter.computeRawVarint32Size(OutputWriter.encodedLength((CharSequence) innerValue));
      }
      return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        default:
          // Returns this, ending the parse, when the unknown field cannot be stored.
          if (!super.storeUnknownField(input, tag))
            return this;
          break;
        case 0:
          return this;
        case 10:
          // A repeated field 1 replaces the earlier string rather than appending to it.
          value = input.readString();
          break;
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      // Nothing is written for a null value, matching the size pass.
      if (value != null) {
        String innerValue = value;
        output.writeRawVarint32(10);
        output.writeString(innerValue);
      }
      // Own field first, then whatever the base class writes.
      super.writeTo(output);
    }
  }

  /**
   * Fields are numbered 1 to 17 in declaration order, and a message field's key is its number
   * times eight plus two, so header uses 10 and trailer 17 * 8 + 2 = 138.
   */
  public ViewerSessionHeader header;
  /**
   * Field 2, key 18, using the nested Name type.
   */
  private Name name;
  private TypedLabelMessage body;
  /**
   * Field 4, varint key 32; parsing keeps only 0 through 10.
   */
  private Integer typeCode;
  /**
   * Field 5, key 40; parsing keeps only 0 through 4.
   */
  private Integer flags;
  private TimestampsMessage extra;
  /**
   * Field 7, key 56; parsing keeps only 0 through 19.
   */
  private Integer level;
  /**
   * Field 8, key 66; it is public, so callers may set it before writing.
   */
  public TextOption option;
  public DeviceStatus source;
  public TextRequest target;
  private LabelMessage2 meta;
  public GclConfig extension;
  private FetchRequest detail;
  private LabelMessage summary;
  /**
   * Field 15, key 122, the last field whose key fits in one byte.
   */
  private IntList items;
  /**
   * Field 16: its key, 130, is the first that needs two varint bytes.
   */
  private ContactRecord entry;
  private NameMessage trailer;
 


  /**
   * Every field starts unset, and null fields are skipped by both size and write; a cachedSize of
   * -1 means no size has been computed yet.
   */
  public ViewerSessionInfo() {
    header = null;
    name = null;
    body = null;
    typeCode = null;
    flags = null;
    extra = null;
    level = null;
    option = null;
    source = null;
    target = null;
    meta = null;
    extension = null;
    detail = null;
    summary = null;
    items = null;
    entry = null;
    trailer = null;
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    // Starts from the base-class size and adds each set field in number order.
    int size = super.computeSerializedSize();
    if (header != null) {
      Message2 localTmpMessage2 = header;
      // Adds the key length: 8 and the written key 10 both fit in one varint byte.
      int serializedSize = size += OutputWriter.computeRawVarint32Size(8);
      serializedSize = localTmpMessage2.getSerializedSize();
      // Stores the child's size, so writeTo reuses it instead of measuring the child again.
      localTmpMessage2.cachedSize = serializedSize;
      // A child message costs its own size plus the length-prefix varint, so a 200-byte child adds
      // 200 + 2 after the key.
      size += serializedSize + OutputWriter.computeRawVarint32Size(serializedSize);
    }
    if (name != null) {
      Message2 localTmpMessage2_2 = name;
      // Field 2's key adds one byte, like every key through field 15.
      int serializedSize_2 = size += OutputWriter.computeRawVarint32Size(16);
      serializedSize_2 = localTmpMessage2_2.getSerializedSize();
      localTmpMessage2_2.cachedSize = serializedSize_2;
      size += serializedSize_2 + OutputWriter.computeRawVarint32Size(serializedSize_2);
    }
    if (body != null) {
      Message2 localTmpMessage2_3 = body;
      int serializedSize_3 = size += OutputWriter.computeRawVarint32Size(24);
      serializedSize_3 = localTmpMessage2_3.getSerializedSize();
      localTmpMessage2_3.cachedSize = serializedSize_3;
      size += serializedSize_3 + OutputWriter.computeRawVarint32Size(serializedSize_3);
    }
    if (typeCode != null) {
      int int32Value = typeCode;
      // Negative values count ten bytes since writeTo sign-extends them to a 64-bit varint, while
      // values 0 to 127 take one byte.
      size += OutputWriter.computeRawVarint32Size(32)
              + (int32Value >= 0 ? OutputWriter.computeRawVarint32Size(int32Value) : 10);
    }
    if (flags != null) {
      int int32Value_2 = flags;
      size += OutputWriter.computeRawVarint32Size(40)
              + (int32Value_2 >= 0 ? OutputWriter.computeRawVarint32Size(int32Value_2) : 10);
    }
    if (extra != null) {
      Message2 localTmpMessage2_4 = extra;
      int serializedSize_5 = size += OutputWriter.computeRawVarint32Size(48);
      serializedSize_5 = localTmpMessage2_4.getSerializedSize();
      localTmpMessage2_4.cachedSize = serializedSize_5;
      size += serializedSize_5 + OutputWriter.computeRawVarint32Size(serializedSize_5);
    }
    if (level != null) {
      int int32Value_3 = level;
      size += OutputWriter.computeRawVarint32Size(56)
              + (int32Value_3 >= 0 ? OutputWriter.computeRawVarint32Size(int32Value_3) : 10);
    }
    // The same key, size and prefix pattern repeats for every message field below.
    if (option != null) {
      Message2 localTmpMessage2_6 = option;
      int serializedSize_6 = size += OutputWriter.computeRawVarint32Size(64);
      serializedSize_6 = localTmpMessage2_6.getSerializedSize();
      localTmpMessage2_6.cachedSize = serializedSize_6;
      size += serializedSize_6 + OutputWriter.computeRawVarint32Size(serializedSize_6);
    }
    if (source != null) {
      Message2 localTmpMessage2_7 = source;
      int serializedSize_7 = size += OutputWriter.computeRawVarint32Size(72);
      serializedSize_7 = localTmpMessage2_7.getSerializedSize();
      localTmpMessage2_7.cachedSize = serializedSize_7;
      size += serializedSize_7 + OutputWriter.computeRawVarint32Size(serializedSize_7);
    }
    if (target != null) {
      Message2 localTmpMessage2_8 = target;
      int serializedSize_8 = size += OutputWriter.computeRawVarint32Size(80);
      serializedSize_8 = localTmpMessage2_8.getSerializedSize();
      localTmpMessage2_8.cachedSize = serializedSize_8;
      size += serializedSize_8 + OutputWriter.computeRawVarint32Size(serializedSize_8);
    }
    if (meta != null) {
      Message2 localTmpMessage2_9 = meta;
      int serializedSize_9 = size += OutputWriter.computeRawVarint32Size(88);
      serializedSize_9 = localTmpMessage2_9.getSerializedSize();
      localTmpMessage2_9.cachedSize = serializedSize_9;
      size += serializedSize_9 + OutputWriter.computeRawVarint32Size(serializedSize_9);
    }
    if (extension != null) {
      Message2 localTmpMessage2_10 = extension;
      int serializedSize_10 = size += OutputWriter.computeRawVarint32Size(96);
      serializedSize_10 = localTmpMessage2_10.getSerializedSize();
      localTmpMessage2_10.cachedSize = serializedSize_10;
      size += serializedSize_10 + OutputWriter.computeRawVarint32Size(serializedSize_10);
    }
    if (detail != null) {
      Message2 localTmpMessage2_11 = detail;
      int serializedSize_11 = size += OutputWriter.computeRawVarint32Size(104);
      serializedSize_11 = localTmpMessage2_11.getSerializedSize();
      localTmpMessage2_11.cachedSize = serializedSize_11;
      size += serializedSize_11 + OutputWriter.computeRawVarint32Size(serializedSize_11);
    }
    if (summary != null) {
      Message2 localTmpMessage2_12 = summary;
      int serializedSize_12 = size += OutputWriter.computeRawVarint32Size(112);
      serializedSize_12 = localTmpMessage2_12.getSerializedSize();
      localTmpMessage2_12.cachedSize = serializedSize_12;
      size += serializedSize_12 + OutputWriter.computeRawVarint32Size(serializedSize_12);
    }
    if (items != null) {
      Message2 localTmpMessage2_13 = items;
      int serializedSize_13 = size += OutputWriter.computeRawVarint32Size(120);
      serializedSize_13 = localTmpMessage2_13.getSerializedSize();
      localTmpMessage2_13.cachedSize = serializedSize_13;
      size += serializedSize_13 + OutputWriter.computeRawVarint32Size(serializedSize_13);
    }
    if (entry != null) {
      Message2 localTmpMessage2_14 = entry;
      // Field 16 shifted by three is 128, which needs two varint bytes, so entry's key adds 2
      // rather than 1; the same holds for trailer at 136.
      int serializedSize_14 = size += OutputWriter.computeRawVarint32Size(128);
      serializedSize_14 = localTmpMessage2_14.getSerializedSize();
      localTmpMessage2_14.cachedSize = serializedSize_14;
      size += serializedSize_14 + OutputWriter.computeRawVarint32Size(serializedSize_14);
    }
    if (trailer != null) {
      Message2 localTmpMessage2_15 = trailer;
      int serializedSize_15 = size += OutputWriter.computeRawVarint32Size(136);
      serializedSize_15 = localTmpMessage2_15.getSerializedSize();
      localTmpMessage2_15.cachedSize = serializedSize_15;
      size += serializedSize_15 + OutputWriter.computeRawVarint32Size(serializedSize_15);
    }
    return size;
  }

  /**
   * Each case is a field's key, whose low three bits give the wire type: 2 for the
   * length-delimited messages and 0 for the int32 values.
   */
  @Override
  public final Message2 mergeFrom(InputReader input) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      default:
        // Returns this, ending the parse, when storeUnknownField reports it cannot keep the
        // unknown field.
        if (!super.storeUnknownField(input, tag))
          return this;
        break;
      case 0:
        return this;
      case 10:
        // The child is created lazily, so a repeated field 1 merges into the same ViewerSessionHeader.
        if (header == null)
          header = new ViewerSessionHeader();
        input.readMessage(header);
        break;
      case 18:
        // Like header, name is created only when first seen, and later occurrences merge into it.
        if (name == null)
          name = new Name();
        input.readMessage(name);
        break;
      case 26:
        if (body == null)
          body = new TypedLabelMessage();
        input.readMessage(body);
        break;
      case 32:
        // Saves the position before the value, so an out-of-range typeCode can be rewound and kept
        // as an unknown field instead.
        int oldLimit32 = input.bufferPos - input.bufferStart;
        int typeVal = input.readInt32();
        // Only 0 through 10 are assigned; for example, 11 leaves typeCode unchanged and goes to
        // storeUnknownField.
        switch (typeVal) {
        case 0: // '\0'
        case 1: // '\001'
        case 2: // '\002'
        case 3: // '\003'
        case 4: // '\004'
        case 5: // '\005'
        case 6: // '\006'
        case 7: // '\007'
        case 8: // '\b'
        case 9: // '\t'
        case 10: // '\n'
          // A later valid typeCode overwrites an earlier one.
          typeCode = typeVal;
          break;
        default:
          // Rewinds to the saved position with the last key, so storeUnknownField re-reads the
          // whole field.
          input.rewindToPositionAndTag(oldLimit32, input.lastTag);
          storeUnknownField(input, tag);
          break;
        }
        break;
      case 40:
        int flagsOld = input.bufferPos - input.bufferStart;
        int flagsVal = input.readInt32();
        // Flags accepts only 0 through 4; 5 and above, or any negative value, is rewound and
        // handed to storeUnknownField.
        switch (flagsVal) {
        case 0: // '\0'
        case 1: // '\001'
        case 2: // '\002'
        case 3: // '\003'
        case 4: // '\004'
          // A kept value overwrites any flags read earlier.
          flags = flagsVal;
          break;
        default:
          input.rewindToPositionAndTag(flagsOld, input.lastTag);
          storeUnknownField(input, tag);
          break;
        }
        break;
      // Key 50 is field 6, extra, created on first use like the other children.
      case 50:
        if (extra == null)
          extra = new TimestampsMessage();
        input.readMessage(extra);
        break;
      case 56:
        int levelOld = input.bufferPos - input.bufferStart;
        int levelVal = input.readInt32();
        // Level accepts 0 through 19, the widest range of the three.
        switch (levelVal) {
        case 0: // '\0'
        case 1: // '\001'
        case 2: // '\002'
        case 3: // '\003'
        case 4: // '\004'
        case 5: // '\005'
        case 6: // '\006'
        case 7: // '\007'
        case 8: // '\b'
        case 9: // '\t'
        case 10: // '\n'
        case 11: // '\013'
        case 12: // '\f'
        case 13: // '\r'
        case 14: // '\016'
        case 15: // '\017'
        case 16: // '\020'
        case 17: // '\021'
        case 18: // '\022'
        case 19: // '\023'
          // Example: 19 is kept as level, while 20 goes to storeUnknownField.
          level = levelVal;
          break;
        default:
          input.rewindToPositionAndTag(levelOld, input.lastTag);
          storeUnknownField(input, tag);
          break;
        }
        break;
      case 66:
        if (option == null)
          option = new TextOption();
        input.readMessage(option);
        break;
      case 74:
        if (source == null)
          source = new DeviceStatus();
        input.readMessage(source);
        break;
      case 82:
        if (target == null)
          target = new TextRequest();
        input.readMessage(target);
        break;
      case 90:
        if (meta == null)
          meta = new LabelMessage2();
        input.readMessage(meta);
        break;
      case 98:
        if (extension == null)
          extension = new GclConfig();
        input.readMessage(extension);
        break;
      case 106:
        if (detail == null)
          detail = new FetchRequest();
        input.readMessage(detail);
        break;
      case 114:
        if (summary == null)
          summary = new LabelMessage();
        input.readMessage(summary);
        break;
      case 122:
        if (items == null)
          items = new IntList();
        input.readMessage(items);
        break;
      // Key 130 is field 16 with wire type 2, and as a varint it spans two bytes.
      case 130:
        if (entry == null)
          entry = new ContactRecord();
        input.readMessage(entry);
        break;
      case 138:
        if (trailer == null)
          trailer = new NameMessage();
        input.readMessage(trailer);
        break;
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    // writeTo mirrors computeSerializedSize field by field; a child's cachedSize is used as-is
    // when non-negative, so the child must not change between the size pass and the write.
    if (header != null) {
      Message2 localTmpMessage2 = header;
      output.writeRawVarint32(10);
      // Measures the child only while cachedSize is still negative, such as for a child that was
      // never measured.
      if (localTmpMessage2.cachedSize < 0)
        localTmpMessage2.cachedSize = localTmpMessage2.getSerializedSize();
      // The length prefix must precede the child's bytes, so a reader knows where the nested
      // message ends.
      output.writeRawVarint32(localTmpMessage2.cachedSize);
      localTmpMessage2.writeTo(output);
    }
    if (name != null) {
      Message2 localTmpMessage2_2 = name;
      output.writeRawVarint32(18);
      if (localTmpMessage2_2.cachedSize < 0)
        localTmpMessage2_2.cachedSize = localTmpMessage2_2.getSerializedSize();
      output.writeRawVarint32(localTmpMessage2_2.cachedSize);
      localTmpMessage2_2.writeTo(output);
    }
    if (body != null) {
      Message2 localTmpMessage2_3 = body;
      output.writeRawVarint32(26);
      if (localTmpMessage2_3.cachedSize < 0)
        localTmpMessage2_3.cachedSize = localTmpMessage2_3.getSerializedSize();
      output.writeRawVarint32(localTmpMessage2_3.cachedSize);
      localTmpMessage2_3.writeTo(output);
    }
    if (typeCode != null) {
      int typeVal = typeCode;
      output.writeRawVarint32(32);
      // Negative values go out as ten-byte 64-bit varints, matching the size counted for them.
      if (typeVal >= 0)
        output.writeRawVarint32(typeVal);
      else
        output.writeRawVarint64(typeVal);
    }
    if (flags != null) {
      int flagsVal = flags;
      output.writeRawVarint32(40);
      if (flagsVal >= 0)
        output.writeRawVarint32(flagsVal);
      else
        output.writeRawVarint64(flagsVal);
    }
    if (extra != null) {
      Message2 localTmpMessage2_6 = extra;
      output.writeRawVarint32(50);
      if (localTmpMessage2_6.cachedSize < 0)
        localTmpMessage2_6.cachedSize = localTmpMessage2_6.getSerializedSize();
      output.writeRawVarint32(localTmpMessage2_6.cachedSize);
      localTmpMessage2_6.writeTo(output);
    }
    if (level != null) {
      int levelVal = level;
      output.writeRawVarint32(56);
      if (levelVal >= 0)
        output.writeRawVarint32(levelVal);
      else
        output.writeRawVarint64(levelVal);
    }
    if (option != null) {
      Message2 localTmpMessage2_8 = option;
      output.writeRawVarint32(66);
      if (localTmpMessage2_8.cachedSize < 0)
        localTmpMessage2_8.cachedSize = localTmpMessage2_8.getSerializedSize();
      output.writeRawVarint32(localTmpMessage2_8.cachedSize);
      localTmpMessage2_8.writeTo(output);
    }
    if (source != null) {
      Message2 localTmpMessage2_9 = source;
      output.writeRawVarint32(74);
      if (localTmpMessage2_9.cachedSize < 0)
        localTmpMessage2_9.cachedSize = localTmpMessage2_9.getSerializedSize();
      output.writeRawVarint32(localTmpMessage2_9.cachedSize);
      localTmpMessage2_9.writeTo(output);
    }
    if (target != null) {
      Message2 localTmpMessage2_10 = target;
      output.writeRawVarint32(82);
      if (localTmpMessage2_10.cachedSize < 0)
        localTmpMessage2_10.cachedSize = localTmpMessage2_10.getSerializedSize();
      output.writeRawVarint32(localTmpMessage2_10.cachedSize);
      localTmpMessage2_10.writeTo(output);
    }
    if (meta != null) {
      Message2 localTmpMessage2_11 = meta;
      output.writeRawVarint32(90);
      if (localTmpMessage2_11.cachedSize < 0)
        localTmpMessage2_11.cachedSize = localTmpMessage2_11.getSerializedSize();
      output.writeRawVarint32(localTmpMessage2_11.cachedSize);
      localTmpMessage2_11.writeTo(output);
    }
    if (extension != null) {
      Message2 localTmpMessage2_12 = extension;
      output.writeRawVarint32(98);
      if (localTmpMessage2_12.cachedSize < 0)
        localTmpMessage2_12.cachedSize = localTmpMessage2_12.getSerializedSize();
      output.writeRawVarint32(localTmpMessage2_12.cachedSize);
      localTmpMessage2_12.writeTo(output);
    }
    if (detail != null) {
      Message2 localTmpMessage2_13 = detail;
      output.writeRawVarint32(106);
      if (localTmpMessage2_13.cachedSize < 0)
        localTmpMessage2_13.cachedSize = localTmpMessage2_13.getSerializedSize();
      output.writeRawVarint32(localTmpMessage2_13.cachedSize);
      localTmpMessage2_13.writeTo(output);
    }
    if (summary != null) {
      Message2 localTmpMessage2_14 = summary;
      output.writeRawVarint32(114);
      if (localTmpMessage2_14.cachedSize < 0)
        localTmpMessage2_14.cachedSize = localTmpMessage2_14.getSerializedSize();
      output.writeRawVarint32(localTmpMessage2_14.cachedSize);
      localTmpMessage2_14.writeTo(output);
    }
    if (items != null) {
      Message2 localTmpMessage2_15 = items;
      output.writeRawVarint32(122);
      if (localTmpMessage2_15.cachedSize < 0)
        localTmpMessage2_15.cachedSize = localTmpMessage2_15.getSerializedSize();
      output.writeRawVarint32(localTmpMessage2_15.cachedSize);
      localTmpMessage2_15.writeTo(output);
    }
    if (entry != null) {
      Message2 localTmpMessage2_16 = entry;
      // Writes the two-byte key for field 16, as counted in the size pass.
      output.writeRawVarint32(130);
      if (localTmpMessage2_16.cachedSize < 0)
        localTmpMessage2_16.cachedSize = localTmpMessage2_16.getSerializedSize();
      output.writeRawVarint32(localTmpMessage2_16.cachedSize);
      localTmpMessage2_16.writeTo(output);
    }
    if (trailer != null) {
      Message2 localTmpMessage2_17 = trailer;
      output.writeRawVarint32(138);
      if (localTmpMessage2_17.cachedSize < 0)
        localTmpMessage2_17.cachedSize = localTmpMessage2_17.getSerializedSize();
      output.writeRawVarint32(localTmpMessage2_17.cachedSize);
      localTmpMessage2_17.writeTo(output);
    }
    // Base-class output comes after every numbered field.
    super.writeTo(output);
  }
}
