/*
 * Serializes and parses a message with five optional singular fields and a repeated string list,
 * writing each field as a tag followed by its value. computeSerializedSize totals the bytes of
 * every set field and stores the nested Constraint's size in that child's cachedSize. writeTo then
 * emits the fields in ascending tag order and reuses that cached size as the child's length
 * prefix. mergeFrom reads tags until tag 0 or until storeUnknownField rejects a tag, overwriting
 * scalar fields, merging into the nested message and appending to the list. The superclass sizes
 * and writes unknown fields and extensions, and writeTo emits them after the known fields.
 */
package unnamed;

public final class Bundle6 extends ExtendableMessage<Bundle6> {

    /**
     * Null marks each singular field as unset, and only non-null fields are sized or written.
     */
    private String name;
    private Constraint detail;
    private String summary;
    private byte[] payload;
    private String url;
    private String[] tags;

    public Bundle6() {
        this.name = null;
        this.detail = null;
        this.summary = null;
        this.payload = null;
        this.url = null;
        // The list starts as a shared empty array rather than null, so both list loops see length
        // 0 and emit nothing.
        this.tags = FieldUtil.EMPTY_STRING_ARRAY;
        // -1 means no size has been computed yet, and a parent's writeTo recomputes the size when
        // it sees a negative value.
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int dataSize = 0;
        // Each string costs its tag byte, a varint length prefix and its encoded bytes, so a
        // 3-byte name adds 1 + 1 + 3 = 5 bytes.
        if (this.name != null) {
            String nameValue = this.name;
            dataSize = OutputWriter.computeRawVarint32Size(8);
            int nameLength = OutputWriter.encodedLength(((CharSequence) nameValue));
            dataSize += nameLength + OutputWriter.computeRawVarint32Size(nameLength);
            size += dataSize;
        }

        if (this.detail != null) {
            Message2 detailMessage = this.detail;
            dataSize = OutputWriter.computeRawVarint32Size(16);
            int detailSize = detailMessage.computeSerializedSize();
            // Caching the child's size here lets writeTo reuse it for the length prefix, so sizing
            // must come after the last change to the child.
            detailMessage.cachedSize = detailSize;
            dataSize += detailSize + OutputWriter.computeRawVarint32Size(detailSize);
            size += dataSize;
        }

        if (this.summary != null) {
            String summaryValue = this.summary;
            dataSize = OutputWriter.computeRawVarint32Size(24);
            int summaryLength = OutputWriter.encodedLength(((CharSequence) summaryValue));
            dataSize += summaryLength + OutputWriter.computeRawVarint32Size(summaryLength);
            size += dataSize;
        }

        if (this.payload != null) {
            byte[] payloadValue = this.payload;
            dataSize = OutputWriter.computeRawVarint32Size(32);
            // A 300-byte payload adds 1 tag byte, 2 bytes for the varint 300 and 300 data bytes,
            // 303 bytes in all.
            dataSize += OutputWriter.computeRawVarint32Size(payloadValue.length) + payloadValue.length;
            size += dataSize;
        }

        if (this.url != null) {
            String urlValue = this.url;
            dataSize = OutputWriter.computeRawVarint32Size(40);
            int urlLength = OutputWriter.encodedLength(((CharSequence) urlValue));
            dataSize += urlLength + OutputWriter.computeRawVarint32Size(urlLength);
            size += dataSize;
        }

        // Null elements are skipped in both sizing and writing: for {"ab", null, "c"}, dataSize is
        // (2+1) + (1+1) = 5 and count is 2, so 7 bytes are added.
        if ((this.tags != null) && (this.tags.length > 0)) {
            dataSize = 0;
            int index = 0;
            int count = 0;
            while (index < this.tags.length) {
                String tag = this.tags[index];
                if (tag != null) {
                    ++count;
                    int tagLength = OutputWriter.encodedLength(((CharSequence) tag));
                    dataSize += tagLength + OutputWriter.computeRawVarint32Size(tagLength);
                }

                ++index;
            }

            // One byte of field tag per non-null element.
            size = size + dataSize + count * 1;
        }

        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) throws ParseException2 {
        Message2 result;
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: {
                    result = this;
                    break;
                }
                default: {
                    // When storeUnknownField returns false, parsing stops and returns this without
                    // reading further.
                    if (this.storeUnknownField(input, tag)) {
                        continue;
                    }
                    result = this;
                    break;
                }
                case 10: {
                    this.name = input.readString();
                    continue;
                }
                case 18: {
                    // A repeated occurrence of field 2 merges into the existing Constraint instead
                    // of replacing it.
                    if (this.detail == null) {
                        this.detail = new Constraint();
                    }

                    input.readMessage(this.detail);
                    continue;
                }
                case 26: {
                    this.summary = input.readString();
                    continue;
                }
                case 34: {
                    this.payload = input.readBytes();
                    continue;
                }
                case 42: {
                    this.url = input.readString();
                    continue;
                }
                case 50: {
                    // The new array holds the existing tags followed by the incoming run, so each
                    // occurrence appends to the list; between elements the loop consumes a tag
                    // without checking it, relying on the count from getRepeatedFieldArrayLength.
                    int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 50);
                    int existing = (this.tags == null) ? 0 : this.tags.length;
                    String[] newTags = new String[arrayLength + existing];
                    if (existing != 0) {
                        System.arraycopy(this.tags, 0, newTags, 0, existing);
                    }

                    int index;
                    for (index = existing; index < (newTags.length + -1); ++index) {
                        newTags[index] = input.readString();
                        input.readTag();
                    }

                    // The last element is read without consuming the following tag.
                    newTags[index] = input.readString();
                    this.tags = newTags;
                    continue;
                }
            }

            break;
        }

        return result;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (this.name != null) {
            String nameValue = this.name;
            output.writeRawVarint32(10);
            output.writeString(nameValue);
        }

        if (this.detail != null) {
            Message2 detailMessage = this.detail;
            output.writeRawVarint32(18);
            // The size is recomputed only when none is cached; a size cached by
            // computeSerializedSize is written as it stands, so the child must not change between
            // the two calls.
            if (detailMessage.cachedSize < 0) {
                detailMessage.cachedSize = detailMessage.computeSerializedSize();
            }

            output.writeRawVarint32(detailMessage.cachedSize);
            detailMessage.writeTo(output);
        }

        if (this.summary != null) {
            String summaryValue = this.summary;
            output.writeRawVarint32(26);
            output.writeString(summaryValue);
        }

        if (this.payload != null) {
            byte[] payloadValue = this.payload;
            output.writeRawVarint32(34);
            output.writeRawVarint32(payloadValue.length);
            int length = payloadValue.length;
            // The tag and the length prefix are already written when this check fails, and then
            // the exception carries the buffer's position and limit.
            if (output.buffer.remaining() < length) {
                throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
            }

            output.buffer.put(payloadValue, 0, length);
        }

        if (this.url != null) {
            String urlValue = this.url;
            output.writeRawVarint32(42);
            output.writeString(urlValue);
        }

        if ((this.tags != null) && (this.tags.length > 0)) {
            int count = this.tags.length;
            int index = 0;
            while (index < count) {
                Object tag = this.tags[index];
                if (tag != null) {
                    output.writeRawVarint32(50);
                    output.writeString(((String) tag));
                }

                ++index;
            }
        }

        // Unknown fields and extensions are written after all known fields.
        super.writeTo(output);
    }
}
