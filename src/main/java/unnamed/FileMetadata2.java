/*
 * Serializes and parses a file-metadata message made of three strings, a byte array, a repeated
 * string list and four nested messages. All three methods visit the fields in ascending
 * field-number order: name 1, description 2, path 4, owner 6, hash 7, thumbnail 8, labels 9,
 * permissions 10 and links 11. Because of this, sizing and writing produce matching byte counts.
 * computeSerializedSize caches each nested message's body size in its cachedSize, and writeTo
 * reuses it as that message's length prefix. While parsing, unlisted field numbers such as 3 and 5
 * are passed to the base class.
 */
package unnamed;

public final class FileMetadata2 extends ExtendableMessage<FileMetadata2> {
    private String path = null;
    private NamedMessage links = null;
    private String name = null;
    private Mode owner = null;
    private String description = null;
    /**
     * Defaults to an empty array; null elements are neither counted nor written.
     */
    private String[] labels = FieldUtil.EMPTY_STRING_ARRAY;
    private EmptyMessage permissions = null;
    /**
     * Null means absent; an empty array is still emitted as a tag followed by a zero length.
     */
    private byte[] hash = null;
    private PayloadMessage thumbnail = null;

    public FileMetadata2() {
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int i2 = super.computeSerializedSize();
        if (this.name != null) {
            String str = this.name;
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            // A string field costs a tag, a length prefix and the encoded bytes; a name that
            // encodes to 10 bytes adds 1 + 1 + 10 = 12.
            int length = OutputWriter.encodedLength((CharSequence) str);
            i2 += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
        }
        if (this.description != null) {
            String str2 = this.description;
            int tagSize = OutputWriter.computeRawVarint32Size(16);
            int length = OutputWriter.encodedLength((CharSequence) str2);
            i2 += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
        }
        if (this.path != null) {
            String str3 = this.path;
            // 32 is field 4 shifted left three bits, matching the written tag 34.
            int tagSize = OutputWriter.computeRawVarint32Size(32);
            int length = OutputWriter.encodedLength((CharSequence) str3);
            i2 += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
        }
        if (this.owner != null) {
            Mode mode = this.owner;
            int tagSize = OutputWriter.computeRawVarint32Size(48);
            int size = mode.computeSerializedSize();
            mode.cachedSize = size;
            i2 += tagSize + (size + OutputWriter.computeRawVarint32Size(size));
        }
        if (this.hash != null) {
            byte[] bArr = this.hash;
            // Raw bytes have no nested size to cache: a 16-byte hash adds a 1-byte tag, a 1-byte
            // length prefix and the 16 bytes, for 18 in total.
            i2 += OutputWriter.computeRawVarint32Size(56) + (OutputWriter.computeRawVarint32Size(bArr.length) + bArr.length);
        }
        if (this.thumbnail != null) {
            PayloadMessage payloadMessage = this.thumbnail;
            int tagSize = OutputWriter.computeRawVarint32Size(64);
            int size = payloadMessage.computeSerializedSize();
            payloadMessage.cachedSize = size;
            i2 += tagSize + (size + OutputWriter.computeRawVarint32Size(size));
        }
        if (this.labels != null && this.labels.length > 0) {
            // dataSize sums each label's length prefix and bytes, while i3 counts only non-null
            // labels, so nulls add nothing.
            int dataSize = 0;
            int i3 = 0;
            for (String str4 : this.labels) {
                if (str4 != null) {
                    i3++;
                    int length = OutputWriter.encodedLength((CharSequence) str4);
                    dataSize += length + OutputWriter.computeRawVarint32Size(length);
                }
            }
            // one tag byte per non-null label
            i2 = i2 + dataSize + i3 * 1;
        }
        if (this.permissions != null) {
            EmptyMessage permissionsMessage = this.permissions;
            // 80 is field 10 shifted left three bits. Both it and 88 still fit in one tag byte,
            // since each is below 128.
            int tagSize = OutputWriter.computeRawVarint32Size(80);
            int size = permissionsMessage.computeSerializedSize();
            permissionsMessage.cachedSize = size;
            i2 += tagSize + (size + OutputWriter.computeRawVarint32Size(size));
        }
        if (this.links != null) {
            NamedMessage namedMessage = this.links;
            int tagSize = OutputWriter.computeRawVarint32Size(88);
            int size = namedMessage.computeSerializedSize();
            namedMessage.cachedSize = size;
            i2 += tagSize + (size + OutputWriter.computeRawVarint32Size(size));
        }
        return i2;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) throws ParseException2 {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A repeated string field replaces the earlier value, unlike the nested
                    // messages, which are merged.
                    this.name = input.readString();
                    break;
                case 18:
                    this.description = input.readString();
                    break;
                case 34:
                    this.path = input.readString();
                    break;
                case 50:
                    if (this.owner == null) {
                        // Nested messages are created on first use, and later records merge into
                        // them.
                        this.owner = new Mode();
                    }
                    input.readMessage(this.owner);
                    break;
                case 58:
                    this.hash = input.readBytes();
                    break;
                case 66:
                    if (this.thumbnail == null) {
                        this.thumbnail = new PayloadMessage();
                    }
                    input.readMessage(this.thumbnail);
                    break;
                case 74:
                    // Incoming labels are appended after any already held; with 1 label held and a
                    // count of 2, the new array has 3 slots.
                    int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 74);
                    int length = this.labels == null ? 0 : this.labels.length;
                    String[] strArr = new String[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.labels, 0, strArr, 0, length);
                    }
                    // Each label except the last is followed by readTag, which consumes the tag of
                    // the next tag-74 record; the last label leaves the following tag for the
                    // outer loop.
                    while (length < strArr.length - 1) {
                        strArr[length] = input.readString();
                        input.readTag();
                        length++;
                    }
                    strArr[length] = input.readString();
                    this.labels = strArr;
                    break;
                case 82:
                    if (this.permissions == null) {
                        this.permissions = new EmptyMessage();
                    }
                    input.readMessage(this.permissions);
                    break;
                case 90:
                    if (this.links == null) {
                        this.links = new NamedMessage();
                    }
                    input.readMessage(this.links);
                    break;
                default:
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (this.name != null) {
            String str = this.name;
            output.writeRawVarint32(10);
            output.writeString(str);
        }
        if (this.description != null) {
            String str2 = this.description;
            output.writeRawVarint32(18);
            output.writeString(str2);
        }
        if (this.path != null) {
            String str3 = this.path;
            output.writeRawVarint32(34);
            output.writeString(str3);
        }
        if (this.owner != null) {
            Mode mode = this.owner;
            output.writeRawVarint32(50);
            if (mode.cachedSize < 0) {
                mode.cachedSize = mode.computeSerializedSize();
            }
            output.writeRawVarint32(mode.cachedSize);
            mode.writeTo(output);
        }
        if (this.hash != null) {
            byte[] bArr = this.hash;
            output.writeRawVarint32(58);
            output.writeRawVarint32(bArr.length);
            int length = bArr.length;
            // The length is checked before put, so on overflow the exception carries the buffer's
            // position and limit and no hash bytes are copied. By then the tag and length prefix
            // have already been written.
            if (output.buffer.remaining() < length) {
                throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
            }
            output.buffer.put(bArr, 0, length);
        }
        if (this.thumbnail != null) {
            PayloadMessage payloadMessage = this.thumbnail;
            output.writeRawVarint32(66);
            if (payloadMessage.cachedSize < 0) {
                payloadMessage.cachedSize = payloadMessage.computeSerializedSize();
            }
            output.writeRawVarint32(payloadMessage.cachedSize);
            payloadMessage.writeTo(output);
        }
        if (this.labels != null && this.labels.length > 0) {
            // Each non-null label gets its own tag 74, matching the one tag byte per label counted
            // in computeSerializedSize.
            for (String str4 : this.labels) {
                if (str4 != null) {
                    output.writeRawVarint32(74);
                    output.writeString(str4);
                }
            }
        }
        if (this.permissions != null) {
            EmptyMessage permissionsMessage = this.permissions;
            output.writeRawVarint32(82);
            if (permissionsMessage.cachedSize < 0) {
                permissionsMessage.cachedSize = permissionsMessage.computeSerializedSize();
            }
            output.writeRawVarint32(permissionsMessage.cachedSize);
            permissionsMessage.writeTo(output);
        }
        if (this.links != null) {
            NamedMessage namedMessage = this.links;
            output.writeRawVarint32(90);
            if (namedMessage.cachedSize < 0) {
                namedMessage.cachedSize = namedMessage.computeSerializedSize();
            }
            output.writeRawVarint32(namedMessage.cachedSize);
            namedMessage.writeTo(output);
        }
        // Base-class fields are written last, after field 11.
        super.writeTo(output);
    }
}
