/*
 * Reads, sizes and writes a message with a string in field 1, a nested GunsDeviceInfo in field 2,
 * repeated strings in field 3 and a nested Ping in field 4, together with whatever the
 * ExtendableMessage base keeps. computeSerializedSize starts from the base size, and writeTo emits
 * the four fields and then the base data. Null fields and null array slots are skipped both when
 * sizing and when writing, so the computed size matches the bytes written.
 */
package unnamed;

public final class DeclarationInfo extends ExtendableMessage<DeclarationInfo> {

    public static final ExtensionDescriptor<ItemDetail, DeclarationInfo> FACTORY =
            new ExtensionDescriptor<ItemDetail, DeclarationInfo>(DeclarationInfo.class, 680070058, false);
    
    public String name;
    public GunsDeviceInfo header;
    public String tags[];
    public Ping extra;

    public DeclarationInfo() {
        name = null;
        header = null;
        tags = FieldUtil.EMPTY_STRING_ARRAY;
        extra = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
	    int i = super.computeSerializedSize();
	    if (name != null) {
		    String s = name;
		    i += OutputWriter.computeRawVarint32Size(8);
		    int l = OutputWriter.encodedLength(s);
		    i += l + OutputWriter.computeRawVarint32Size(l);
	    }
	    if (header != null) {
		    Message2 headerMessage = header;
		    // A header of 130 bytes costs 1 tag byte, 2 length-prefix bytes (130 needs two varint
		    // bytes) and 130 bytes of payload, 133 in all.
		    i += OutputWriter.computeRawVarint32Size(16);
		    int j1 = headerMessage.getSerializedSize();
		    headerMessage.cachedSize = j1;
		    i += j1 + OutputWriter.computeRawVarint32Size(j1);
	    }
	    if (tags != null && tags.length > 0) {
		    int j = 0;
		    int k = 0;
		    for (int l1 = 0; l1 < tags.length; l1++) {
			    String s2 = tags[l1];
			    if (s2 != null) {
				    k++;
				    int k2 = OutputWriter.encodedLength(s2);
				    j += k2 + OutputWriter.computeRawVarint32Size(k2);
			    }
		    }

		    i += j;
		    // Each non-null string adds one tag byte for field 3. For example, if tags is {"ab",
		    // null, "xyz"} and encodedLength gives 2 and 3, then j = 3 + 4 = 7 and k = 2, so the
		    // strings add 9.
		    i += 1 * k;
	    }
	    if (extra != null) {
		    Message2 message2 = extra;
		    i += OutputWriter.computeRawVarint32Size(32);
		    int i2 = message2.getSerializedSize();
		    message2.cachedSize = i2;
		    i += i2 + OutputWriter.computeRawVarint32Size(i2);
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

				case 10: // '\n'
					// A repeated field 1 overwrites the earlier value, so the last name read wins.
					name = input.readString();
					continue;

				case 18: // '\022'
					// An existing header object is reused, so a later field 2 is read into the
					// same instance instead of a fresh one.
					if (header == null)
						header = new GunsDeviceInfo();
					input.readMessage(header);
					continue;

				case 26: // '\032'
			        // Grows tags by the j entries counted for tag 26 and keeps any strings from
			        // earlier batches at the front.
			        int j = FieldUtil.getRepeatedFieldArrayLength(input, 26);
			        int k = tags != null ? tags.length : 0;
			        String s[] = new String[k + j];
			        if (k != 0)
				        System.arraycopy(tags, 0, s, 0, k);
			        // Every element except the last is followed by readTag, which consumes the
			        // repeated tag 26 before the next string. This only lines up if j entries
			        // follow back to back. The last element's following tag is left for the outer
			        // loop.
			        for (; k < s.length - 1; k++) {
				        s[k] = input.readString();
				        input.readTag();
			        }

			        s[k] = input.readString();
			        tags = s;
			        continue;

		        case 34: 
					if (extra == null)
						extra = new Ping();
					input.readMessage(extra);
					continue;

            default:
                // Unrecognised tags go to the base class; when it declines one, parsing ends and
                // this is returned.
                if (!super.storeUnknownField(input, i))
                    break;
                continue;
        }
        return this;
    } while(true);
    }

    @Override
    public final void writeTo(OutputWriter output)
            throws OutputWriter.BufferOverflowException {
        if (name != null)
            output.writeString(1, name);
        if (header != null)
            output.writeMessage(2, header);
        if (tags != null && tags.length > 0)
            for (int i = 0; i < tags.length; i++) {
                String s = tags[i];
                if (s != null)
                    output.writeString(3, s);
            }

        if (extra != null)
            output.writeMessage(4, extra);
        super.writeTo(output);
    }
}
