/*
 * Parses, sizes and writes the repeated message field and leaves other tags and extension data to
 * ExtendableMessage. mergeFrom appends parsed NotificationFeedItem objects to entries, and both
 * computeSerializedSize and writeTo skip null slots so the size matches the output.
 */
package unnamed;

/**
 * Message holding repeated NotificationFeedItem entries in field 1, plus extensions.
 */
public final class ItemList extends ExtendableMessage<ItemList> {

    public static final ExtensionDescriptor<CountMessage, ItemList> PARSER =
            new ExtensionDescriptor<CountMessage, ItemList>(ItemList.class, 680070058, false);
    
    public NotificationFeedItem entries[];

    public ItemList() {
        entries = NotificationFeedItem.emptyArray();
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int i = super.computeSerializedSize();
        if (entries != null && entries.length > 0) {
            for (int j = 0; j < entries.length; j++) {
                Message2 entry = entries[j];
                if (entry != null) {
                    // An entry of 200 bytes costs 1 tag byte, 2 length-prefix bytes (200 needs two
                    // varint bytes) and 200 bytes of payload, 203 in all.
                    i += OutputWriter.computeRawVarint32Size(8);
                    int k = entry.getSerializedSize();
                    entry.cachedSize = k;
                    i += k + OutputWriter.computeRawVarint32Size(k);
                }
            }

        }
        return i;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
        do {
	        int i = input.readTag();
	        switch (i) {
                case 0: // '\0'
                    break;
				
                case 10: 
					// Grows entries by the j items counted for tag 10 and keeps earlier entries at
					// the front.
					int j = FieldUtil.getRepeatedFieldArrayLength(input, 10);
					int k = entries == null ? 0 : entries.length;
					NotificationFeedItem newEntries[] = new NotificationFeedItem[j + k];
					if (k != 0)
						System.arraycopy(entries, 0, newEntries, 0, k);
					// Each element but the last is followed by readTag, which consumes the next
					// tag 10, so this requires j entries back to back. The final element's
					// following tag is left for the outer loop.
					for (; k < newEntries.length - 1; k++) {
						newEntries[k] = new NotificationFeedItem();
						input.readMessage(newEntries[k]);
						input.readTag();
					}

					newEntries[k] = new NotificationFeedItem();
					input.readMessage(newEntries[k]);
					entries = newEntries;
					continue;

                default:
                    // Other tags go to the base class; if it declines one, parsing stops and
                    // returns this.
                    if (!super.storeUnknownField(input, i))
                        break;
                    continue;
            }
            return this;
        } while (true);
    }

    @Override
    public final void writeTo(OutputWriter output)
            throws OutputWriter.BufferOverflowException {
        if (entries != null && entries.length > 0)
            for (int i = 0; i < entries.length; i++) {
                NotificationFeedItem entry = entries[i];
                if (entry != null)
                    output.writeMessage(1, entry);
            }

        super.writeTo(output);
    }
}
