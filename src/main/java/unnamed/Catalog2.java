/*
 * Message holding three Constraint sub-messages, a list of UrlAddress, a list of ConstraintHolder
 * and three strings. It is written in field order 1 to 8 and then the base class's part. Sizing
 * and writing cooperate through each child's cachedSize: computeSerializedSize fills it, and
 * writeTo computes it again only while it is still negative. mergeFrom reads tags until a zero
 * tag, overwriting strings, merging repeated single-message tags into one object and appending
 * list elements; unknown tags go to the base class.
 */
package unnamed;

public final class Catalog2 extends ExtendableMessage<Catalog2> {

    private Constraint primary = null;
    /**
     * Lists start as a shared empty array, so an untouched list adds nothing to the size or the
     * output.
     */
    private UrlAddress[] items = UrlAddress.lazyArray();
    private String title = null;
    private String subtitle = null;
    private ConstraintHolder[] tags = ConstraintHolder.lazyArray();
    private String url = null;
    private Constraint owner = null;
    private Constraint extra = null;

    public Catalog2() {
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A child whose body is 200 bytes costs 1 tag byte, 2 length bytes and the 200 body bytes,
        // 203 in all.
        if (primary != null) {
            Message2 message = primary;
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int messageSize = message.computeSerializedSize();
            message.cachedSize = messageSize;
            size += tagSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
        }
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                Message2 message = items[i];
                if (message != null) {
                    // Each element gets its own tag and length prefix; the elements are not packed
                    // into one field.
                    int tagSize = OutputWriter.computeRawVarint32Size(16);
                    int messageSize = message.computeSerializedSize();
                    message.cachedSize = messageSize;
                    size += tagSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
                }
            }
        }
        if (title != null) {
            String string = title;
            int tagSize = OutputWriter.computeRawVarint32Size(24);
            int length = OutputWriter.encodedLength(string);
            // The payload is counted as encodedLength's byte count, not the string's char count: a
            // string that encodes to 3 bytes costs 1 + 1 + 3 = 5.
            size += tagSize + length + OutputWriter.computeRawVarint32Size(length);
        }
        if (subtitle != null) {
            String string = subtitle;
            int tagSize = OutputWriter.computeRawVarint32Size(32);
            int length = OutputWriter.encodedLength(string);
            size += tagSize + length + OutputWriter.computeRawVarint32Size(length);
        }
        if (tags != null && tags.length > 0) {
            for (int i = 0; i < tags.length; i++) {
                Message2 message = tags[i];
                if (message != null) {
                    int tagSize = OutputWriter.computeRawVarint32Size(40);
                    int messageSize = message.computeSerializedSize();
                    message.cachedSize = messageSize;
                    size += tagSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
                }
            }
        }
        if (url != null) {
            String string = url;
            int tagSize = OutputWriter.computeRawVarint32Size(48);
            int length = OutputWriter.encodedLength(string);
            size += tagSize + length + OutputWriter.computeRawVarint32Size(length);
        }
        if (owner != null) {
            Message2 message = owner;
            int tagSize = OutputWriter.computeRawVarint32Size(56);
            int messageSize = message.computeSerializedSize();
            message.cachedSize = messageSize;
            size += tagSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
        }
        if (extra != null) {
            Message2 message = extra;
            int tagSize = OutputWriter.computeRawVarint32Size(64);
            int messageSize = message.computeSerializedSize();
            message.cachedSize = messageSize;
            size += tagSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
        }
        // writeTo trusts the child sizes cached during this pass, so its length prefixes match
        // this total only while nothing changes in between.
        return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (primary != null) {
            Message2 message = primary;
            output.writeRawVarint32(10);
            // A negative cachedSize means the child was never sized, so it is computed before its
            // length prefix is written.
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        // Null elements are skipped here just as in computeSerializedSize, keeping size and output
        // consistent.
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                Message2 message = items[i];
                if (message != null) {
                    output.writeRawVarint32(18);
                    if (message.cachedSize < 0) {
                        message.cachedSize = message.computeSerializedSize();
                    }
                    output.writeRawVarint32(message.cachedSize);
                    message.writeTo(output);
                }
            }
        }
        if (title != null) {
            String string = title;
            output.writeRawVarint32(26);
            output.writeString(string);
        }
        if (subtitle != null) {
            String string = subtitle;
            output.writeRawVarint32(34);
            output.writeString(string);
        }
        if (tags != null && tags.length > 0) {
            for (int i = 0; i < tags.length; i++) {
                Message2 message = tags[i];
                if (message != null) {
                    output.writeRawVarint32(42);
                    if (message.cachedSize < 0) {
                        message.cachedSize = message.computeSerializedSize();
                    }
                    output.writeRawVarint32(message.cachedSize);
                    message.writeTo(output);
                }
            }
        }
        if (url != null) {
            String string = url;
            output.writeRawVarint32(50);
            output.writeString(string);
        }
        if (owner != null) {
            Message2 message = owner;
            output.writeRawVarint32(58);
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        if (extra != null) {
            Message2 message = extra;
            output.writeRawVarint32(66);
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        // The base class's part follows field 8.
        super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // A false result from the base class ends parsing and returns the message as
                    // it stands.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10:
                    // Created on the first occurrence only; any later field-1 entries merge into
                    // the same object.
                    if (primary == null) {
                        primary = new Constraint();
                    }
                    input.readMessage(primary);
                    break;
                case 18:
                    // Grow the repeated field and append the new elements
                    int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 18);
                    // New elements are appended: if items holds 1 element and 4 more follow,
                    // newItems has 5 slots and slots 1 to 4 are filled.
                    int i = items == null ? 0 : items.length;
                    UrlAddress[] newItems = new UrlAddress[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(items, 0, newItems, 0, i);
                    }
                    // Between elements, readTag consumes the tag of the next element, trusting
                    // that the count covers only consecutive elements with this tag.
                    for (; i < newItems.length - 1; i++) {
                        newItems[i] = new UrlAddress();
                        input.readMessage(newItems[i]);
                        input.readTag();
                    }
                    // The last element leaves the following tag unread so the outer loop can
                    // dispatch it.
                    newItems[i] = new UrlAddress();
                    input.readMessage(newItems[i]);
                    items = newItems;
                    break;
                case 26:
                    title = input.readString();
                    break;
                case 34:
                    subtitle = input.readString();
                    break;
                case 42:
                    // Reuses arrayLength and i from the items case, which share the switch block's
                    // scope.
                    arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 42);
                    i = tags == null ? 0 : tags.length;
                    ConstraintHolder[] newTags = new ConstraintHolder[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(tags, 0, newTags, 0, i);
                    }
                    for (; i < newTags.length - 1; i++) {
                        newTags[i] = new ConstraintHolder();
                        input.readMessage(newTags[i]);
                        input.readTag();
                    }
                    newTags[i] = new ConstraintHolder();
                    input.readMessage(newTags[i]);
                    tags = newTags;
                    break;
                case 50:
                    url = input.readString();
                    break;
                case 58:
                    // owner and extra share the Constraint type but are separate fields, each
                    // merged in place on repeat.
                    if (owner == null) {
                        owner = new Constraint();
                    }
                    input.readMessage(owner);
                    break;
                case 66:
                    if (extra == null) {
                        extra = new Constraint();
                    }
                    input.readMessage(extra);
                    break;
            }
        }
    }
}
