/*
 * Record2 holds three optional strings, two repeated string lists, two optional booleans and two
 * optional int32 values, and converts them to and from a protobuf-style wire format. String fields
 * use length-delimited keys 10 to 42; the others use varint keys 48 to 72. computeSerializedSize
 * must match the bytes writeTo produces, so both skip null fields and null list entries alike.
 * mergeFrom overwrites single fields and appends to the lists. It stops at a zero key or when
 * storeUnknownField refuses a key.
 */
package unnamed;

public final class Record2 extends ExtendableMessage<Record2> {

    // string
    private String label;
    // string
    private String summary;
    // string
    private String detail;
    // repeated string
    private String[] tags = FieldUtil.EMPTY_STRING_ARRAY;
    // repeated string
    private String[] aliases = FieldUtil.EMPTY_STRING_ARRAY;
    // bool
    private Boolean checked;
    // bool
    private Boolean visible;
    // int32
    private Integer count;
    // int32
    private Integer priority;

    /**
     * Single fields start null and lists empty; cachedSize -1 marks the size as not yet computed.
     */
    public Record2() {
        super();
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (label != null) {
            final String local = label;
            size += OutputWriter.computeRawVarint32Size(8);
            // A string costs its key, a varint length prefix and the encoded bytes. Example: if
            // encodedLength gives 5, the field adds 1 + 1 + 5 = 7.
            final int length = OutputWriter.encodedLength(local);
            size += length + OutputWriter.computeRawVarint32Size(length);
        }
        if (summary != null) {
            final String local = summary;
            size += OutputWriter.computeRawVarint32Size(16);
            final int length = OutputWriter.encodedLength(local);
            size += length + OutputWriter.computeRawVarint32Size(length);
        }
        if (detail != null) {
            final String local = detail;
            size += OutputWriter.computeRawVarint32Size(24);
            final int length = OutputWriter.encodedLength(local);
            size += length + OutputWriter.computeRawVarint32Size(length);
        }
        if ((tags != null) && (tags.length > 0)) {
            int dataSize = 0;
            // This local count shadows the count field only inside this block. It tallies non-null
            // tags, each of which needs one key byte.
            int count = 0;
            for (int i = 0; i < tags.length; i++) {
                final String param = tags[i];
                if (param != null) {
                    count++;
                    final int length = OutputWriter.encodedLength(param);
                    dataSize += length + OutputWriter.computeRawVarint32Size(length);
                }
            }
            size += dataSize;
            // Example: tags {"ab", null}, with "ab" encoding to 2 bytes, gives dataSize 3 and
            // count 1, adding 4.
            size += 1 * count;
        }
        if ((aliases != null) && (aliases.length > 0)) {
            int dataSize = 0;
            int count = 0;
            for (int i = 0; i < aliases.length; i++) {
                final String param = aliases[i];
                if (param != null) {
                    count++;
                    final int length = OutputWriter.encodedLength(param);
                    dataSize += length + OutputWriter.computeRawVarint32Size(length);
                }
            }
            size += dataSize;
            size += 1 * count;
        }
        if (checked != null) {
            final boolean local = checked;
            size += OutputWriter.computeRawVarint32Size(48);
            // A set boolean costs its key plus one value byte.
            size += 1;
        }
        if (visible != null) {
            final boolean local = visible;
            size += OutputWriter.computeRawVarint32Size(56);
            size += 1;
        }
        if (count != null) {
            final int local = count;
            // Here count is the int32 field again, since the local of the same name is out of
            // scope.
            size += OutputWriter.computeRawVarint32Size(64);
            // negative values take the full ten-byte varint
            size += (local >= 0) ? OutputWriter.computeRawVarint32Size(local) : 10;
        }
        if (priority != null) {
            final int local = priority;
            size += OutputWriter.computeRawVarint32Size(72);
            size += (local >= 0) ? OutputWriter.computeRawVarint32Size(local) : 10;
        }


        return size;
    }

    @Override
    public final Message2 mergeFrom(final InputReader input) {
        for (;;) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;

                case 10: { // string label
                    label = input.readString();
                    break;
                }
                case 18: { // string summary
                    summary = input.readString();
                    break;
                }
                case 26: { // string detail
                    detail = input.readString();
                    break;
                }
                case 34: { // repeated string tags
                    // Consecutive tags entries are appended after existing ones. A key is read
                    // between entries but not after the last, leaving the next key to the outer
                    // loop.
                    final int length = FieldUtil.getRepeatedFieldArrayLength(input, 34);
                    final int oldLength = (tags == null) ? 0 : tags.length;
                    final String[] newTags = new String[oldLength + length];
                    if (oldLength != 0) {
                        System.arraycopy(tags, 0, newTags, 0, oldLength);
                    }
                    for (int i = oldLength; i < newTags.length - 1; i++) {
                        newTags[i] = input.readString();
                        input.readTag();
                    }
                    newTags[newTags.length - 1] = input.readString();
                    tags = newTags;
                    break;
                }
                case 42: { // repeated string aliases
                    // Same append scheme as tags, for key 42.
                    final int length = FieldUtil.getRepeatedFieldArrayLength(input, 42);
                    final int oldLength = (aliases == null) ? 0 : aliases.length;
                    final String[] newAliases = new String[oldLength + length];
                    if (oldLength != 0) {
                        System.arraycopy(aliases, 0, newAliases, 0, oldLength);
                    }
                    for (int i = oldLength; i < newAliases.length - 1; i++) {
                        newAliases[i] = input.readString();
                        input.readTag();
                    }
                    newAliases[newAliases.length - 1] = input.readString();
                    aliases = newAliases;
                    break;
                }

                case 48: { // bool checked
                    // Any nonzero varint reads as true.
                    checked = input.readInt32() != 0;
                    break;
                }
                case 56: { // bool visible
                    visible = input.readInt32() != 0;
                    break;
                }
                case 64: { // int32 count
                    // A repeated key overwrites the earlier value, so the last one read wins.
                    count = input.readInt32();
                    break;
                }
                case 72: { // int32 priority
                    priority = input.readInt32();
                    break;
                }

                default:
                    // Unknown keys go to storeUnknownField; a false result stops parsing and
                    // returns this message.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(final OutputWriter dst) throws OutputWriter.BufferOverflowException {
        if (label != null) {
            final String local = this.label;
            dst.writeRawVarint32(10);
            dst.writeString(local);
        }
        if (summary != null) {
            final String local = this.summary;
            dst.writeRawVarint32(18);
            dst.writeString(local);
        }
        if (detail != null) {
            final String local = this.detail;
            dst.writeRawVarint32(26);
            dst.writeString(local);
        }
        // Null entries are skipped, matching the count in computeSerializedSize.
        if ((tags != null) && (tags.length > 0)) {
            for (int i = 0; i < tags.length; i++) {
                final String param = tags[i];
                if (param != null) {
                    dst.writeRawVarint32(34);
                    dst.writeString(param);
                }
            }
        }
        if ((aliases != null) && (aliases.length > 0)) {
            for (int i = 0; i < aliases.length; i++) {
                final String param = aliases[i];
                if (param != null) {
                    dst.writeRawVarint32(42);
                    dst.writeString(param);
                }
            }
        }
        if (checked != null) {
            final boolean local = this.checked;
            dst.writeRawVarint32(48);
            // Booleans are written as one raw byte. A remaining-space check first throws
            // BufferOverflowException carrying the buffer's position and limit.
            final byte value = (byte) (local ? 1 : 0);
            if (!dst.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(dst.buffer.position(), dst.buffer.limit());
            }
            dst.buffer.put(value);
        }
        if (visible != null) {
            final boolean local = this.visible;
            dst.writeRawVarint32(56);
            final byte value = (byte) (local ? 1 : 0);
            if (!dst.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(dst.buffer.position(), dst.buffer.limit());
            }
            dst.buffer.put(value);
        }
        if (count != null) {
            final int local = this.count;
            dst.writeRawVarint32(64);
            // Negative values go out as 64-bit varints, matching the 10 bytes counted in
            // computeSerializedSize.
            if (local >= 0) {
                dst.writeRawVarint32(local);
            } else {
                dst.writeRawVarint64(local);
            }
        }
        if (priority != null) {
            final int local = this.priority;
            dst.writeRawVarint32(72);
            if (local >= 0) {
                dst.writeRawVarint32(local);
            } else {
                dst.writeRawVarint64(local);
            }
        }

        // The superclass part is written after every known field.
        super.writeTo(dst);
    }
}
