/*
 * Holds an int kind in field 1, a string label in field 2 and repeated Item messages in field 3,
 * plus the ExtendableMessage base data. A kind of 0 and an empty label are never sized or written,
 * so a default value and an absent field encode the same. mergeFrom sets kind and label directly
 * and appends items.
 */
package unnamed;

public final class NamedEntries extends ExtendableMessage<NamedEntries> {

    private int kind;
    private String label;
    private Item items[];

    public NamedEntries() {
        kind = 0;
        label = "";
        items = Item.emptyArray();
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int i = super.computeSerializedSize();
        if (kind != 0) {
            int k = kind;
            // A negative kind costs 1 tag byte plus 10 value bytes; kind -1, for example, adds 11.
            i += OutputWriter.computeRawVarint32Size(8) + (k < 0 ? 10 : OutputWriter.computeRawVarint32Size(k));
        }
        // A null or empty label is left out, and writeTo applies the same test, so the size
        // matches the output.
        if (label != null && !label.equals("")) {
            String s = label;
            i += OutputWriter.computeRawVarint32Size(16);
            int l = OutputWriter.encodedLength(s);
            i += l + OutputWriter.computeRawVarint32Size(l);
        }
        if (items != null && items.length > 0) {
            for (int j = 0; j < items.length; j++) {
                Item item = items[j];
                if (item != null) {
                    i += OutputWriter.computeRawVarint32Size(24);
                    int i1 = item.getSerializedSize();
                    item.cachedSize = i1;
                    i += i1 + OutputWriter.computeRawVarint32Size(i1);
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

                case 8:
                    // No range check is made: any int32 is kept as read.
                    kind = input.readInt32();
                    continue;

                case 18: 
					label = input.readString();
					continue;
				
                case 26:
					// Grows items by the j entries counted for tag 26 and keeps earlier items at
					// the front.
					int j = FieldUtil.getRepeatedFieldArrayLength(input, 26);
					int k = items == null ? 0 : items.length;
					Item newItems[] = new Item[j + k];
					if (k != 0)
						System.arraycopy(items, 0, newItems, 0, k);
					// Each item but the last is followed by readTag, which consumes the next tag
					// 26, so this requires j items back to back. The final item's following tag is
					// left for the outer loop.
					for (; k < newItems.length - 1; k++) {
						newItems[k] = new Item();
						input.readMessage(newItems[k]);
						input.readTag();
					}

					newItems[k] = new Item();
					input.readMessage(newItems[k]);
					items = newItems;
					continue;

                default:
                    // Unhandled tags go to the base class; if it declines one, parsing stops and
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
        if (kind != 0) {
            int i = kind;
            output.writeRawVarint32(8);
            // Negative values go out as a sign-extended 64-bit varint, which matches the 10 bytes
            // counted in computeSerializedSize.
            if (i >= 0)
                output.writeRawVarint32(i);
            else
                output.writeRawVarint64(i);
        }
        if (label != null && !label.equals(""))
            output.writeString(2, label);
        if (items != null && items.length > 0)
            for (int j = 0; j < items.length; j++) {
                Item item = items[j];
                if (item != null)
                    output.writeMessage(3, item);
            }

        super.writeTo(output);
    }
}
