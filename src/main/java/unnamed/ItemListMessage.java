/*
 * Serializes and parses a message with an optional FileMetadata2 as field 1 and a repeated
 * ItemMessage list as field 2. Sizing and writing handle meta first, then each non-null item,
 * caching every child's body size in its cachedSize for writeTo to reuse as a length prefix.
 * Parsing merges a repeated meta record into the existing one and appends items after those
 * already held.
 */
package unnamed;

public final class ItemListMessage extends ExtendableMessage<ItemListMessage> {
    /**
     * Starts from ItemMessage.emptyArray(); a null array or null elements are skipped by sizing
     * and writing.
     */
    public ItemMessage[] items = ItemMessage.emptyArray();
    private FileMetadata2 meta = null;

    public ItemListMessage() {
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int i = super.computeSerializedSize();
        if (this.meta != null) {
            FileMetadata2 fileMetadata = this.meta;
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int size = fileMetadata.computeSerializedSize();
            fileMetadata.cachedSize = size;
            i += tagSize + (size + OutputWriter.computeRawVarint32Size(size));
        }
        if (this.items != null && this.items.length > 0) {
            for (ItemMessage itemMessage : this.items) {
                if (itemMessage != null) {
                    // Every item gets its own tag byte and length prefix. Two items of 3 and 200
                    // bytes add (1 + 1 + 3) + (1 + 2 + 200) = 208, since 200 needs a two-byte
                    // varint.
                    int tagSize = OutputWriter.computeRawVarint32Size(16);
                    int size = itemMessage.computeSerializedSize();
                    itemMessage.cachedSize = size;
                    i += tagSize + (size + OutputWriter.computeRawVarint32Size(size));
                }
            }
        }
        return i;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (this.meta == null) {
                        this.meta = new FileMetadata2();
                    }
                    input.readMessage(this.meta);
                    break;
                case 18:
                    // The count from getRepeatedFieldArrayLength is added to the current length;
                    // with no items held and a count of 4, slots 0 to 3 are filled.
                    int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 18);
                    int length = this.items == null ? 0 : this.items.length;
                    ItemMessage[] itemMessageArr = new ItemMessage[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.items, 0, itemMessageArr, 0, length);
                    }
                    // Every item except the last is followed by readTag, which consumes the tag of
                    // the next tag-18 record; the last item leaves the following tag to the outer
                    // loop.
                    while (length < itemMessageArr.length - 1) {
                        itemMessageArr[length] = new ItemMessage();
                        input.readMessage(itemMessageArr[length]);
                        input.readTag();
                        length++;
                    }
                    itemMessageArr[length] = new ItemMessage();
                    input.readMessage(itemMessageArr[length]);
                    this.items = itemMessageArr;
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
        if (this.meta != null) {
            FileMetadata2 fileMetadata = this.meta;
            output.writeRawVarint32(10);
            if (fileMetadata.cachedSize < 0) {
                fileMetadata.cachedSize = fileMetadata.computeSerializedSize();
            }
            output.writeRawVarint32(fileMetadata.cachedSize);
            fileMetadata.writeTo(output);
        }
        if (this.items != null && this.items.length > 0) {
            for (ItemMessage itemMessage : this.items) {
                if (itemMessage != null) {
                    output.writeRawVarint32(18);
                    if (itemMessage.cachedSize < 0) {
                        itemMessage.cachedSize = itemMessage.computeSerializedSize();
                    }
                    output.writeRawVarint32(itemMessage.cachedSize);
                    itemMessage.writeTo(output);
                }
            }
        }
        super.writeTo(output);
    }
}
