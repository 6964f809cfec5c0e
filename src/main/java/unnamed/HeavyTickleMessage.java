/*
 * Serializes, in protocol-buffer wire format, a message with an optional title string (field 1), a
 * repeated list of NotificationFeedItem messages (field 3) and an optional nested ListOptions
 * (field 4). Sizing caches each child's byte count in its cachedSize, and writeTo reads that cache
 * for the length prefix before writing each child. mergeFrom appends parsed items after those
 * already held, so parsing twice into one instance accumulates the list.
 */
package unnamed;

public final class HeavyTickleMessage extends ExtendableMessage<HeavyTickleMessage> {
    public String title;

    public NotificationFeedItem[] items;
    public ListOptions options;

    public HeavyTickleMessage() {
        title = null;
        // Starts from the shared zero-length array; the size, write and merge code still accept
        // null because the field is public.
        items = NotificationFeedItem.emptyArray();
        options = null;
        cachedSize = -1;
    }
    @Override
    protected final int computeSerializedSize() {
        int result = super.computeSerializedSize();
        if (title != null) {
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            // A string costs its tag, a length varint and its encoded bytes; e.g. a 3-byte title
            // adds 1 + 1 + 3 = 5.
            int length = OutputWriter.encodedLength((CharSequence) title);
            result += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
        }
        if (items != null && items.length > 0) {
            // Null slots are skipped both here and in writeTo, so the computed size and the
            // written bytes stay in step.
            for (Message2 e : items) {
                if (e != null) {
                    int tagSize = OutputWriter.computeRawVarint32Size(24);
                    int size = e.computeSerializedSize();
                    e.cachedSize = size;
                    result += tagSize + (size + OutputWriter.computeRawVarint32Size(size));
                }
            }
        }
        if (options != null) {
            Message2 message = options;
            int tagSize = OutputWriter.computeRawVarint32Size(32);
            int size = message.computeSerializedSize();
            message.cachedSize = size;
            result += tagSize + (size + OutputWriter.computeRawVarint32Size(size));
        }
        return result;
    }
    @Override
    public final Message2 mergeFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A repeated title tag overwrites the earlier value, keeping only the last
                    // one.
                    title = input.readString();
                    break;
                case 26: {
                    // Grows the array by arrayLength and parses that many items; e.g. with 2 held
                    // and arrayLength 3 the new array has 5 slots, and indexes 2 and 3 are each
                    // read and then followed by readTag, which consumes the next repeated tag.
                    int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 26);
                    NotificationFeedItem[] item;
                    int i = (item = items) == null ? 0 : item.length;
                    item = new NotificationFeedItem[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(items, 0, item, 0, i);
                    }
                    while (i < item.length - 1) {
                        item[i] = new NotificationFeedItem();
                        input.readMessage(item[i]);
                        input.readTag();
                        i++;
                    }
                    // The last item is read without calling readTag, so the tag after it is left
                    // for the outer loop.
                    item[i] = new NotificationFeedItem();
                    input.readMessage(item[i]);
                    items = item;
                    break;
                }
                case 34:
                    // A repeated field 4 merges into the existing ListOptions rather than
                    // replacing it.
                    if (options == null) {
                        options = new ListOptions();
                    }
                    input.readMessage(options);
                    break;
                default:
                    // If the superclass declines the field, parsing ends here and returns what was
                    // read.
                    if (!super.storeUnknownField(input, tag))
                    { return this; }
            }

        }
    }
    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (title != null) {
            output.writeRawVarint32(10);
            output.writeString(title);
        }
        if (items != null && items.length > 0) {
            for (Message2 e : items) {
                if (e != null) {
                    // Each non-null item becomes its own tag 26 entry, a length-delimited field 3.
                    output.writeRawVarint32(26);
                    if (e.cachedSize < 0) {
                        e.cachedSize = e.computeSerializedSize();
                    }
                    output.writeRawVarint32(e.cachedSize);
                    e.writeTo(output);
                }
            }
        }
        if (options != null) {
            Message2 message = options;
            output.writeRawVarint32(34);
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        super.writeTo(output);
    }
}
