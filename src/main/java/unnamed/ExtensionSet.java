/*
 * Encodes only extension-style entries, each framed as a group item: start-group tag 11 (field 1),
 * the type id under tag 16 (field 2), the message under tag 26 (field 3), then end-group tag 12.
 * mergeFrom captures each incoming item's type id and raw message bytes through storeField.
 * computeSerializedSize and writeTo walk unknownFieldData by index and must agree byte for byte.
 * Entries with a decoded value are written from their Message2 objects, and entries without one
 * replay their captured bytes.
 */
package unnamed;

import java.lang.reflect.Array;

public final class ExtensionSet extends ExtendableMessage<ExtensionSet> {

    public ExtensionSet() {
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int i = 0;
        if (this.unknownFieldData != null)
            for (int j = 0; ; j++) {
                ExtensionFields fieldset = this.unknownFieldData;
                if (fieldset.sorted)
                    fieldset.sort();
                if (j >= fieldset.size)
                    break;
                fieldset = this.unknownFieldData;
                if (fieldset.sorted)
                    fieldset.sort();
                FieldValue fieldentry = fieldset.values[j];
                if (fieldentry.value != null) {
                    ExtensionDescriptor fielddescriptor = fieldentry.descriptor;
                    Object value = fieldentry.value;
                    if (fielddescriptor.repeated) {
                        int i1 = Array.getLength(value);
                        for (int l = 0; l < i1; l++) {
                            Object element = Array.get(value, l);
                            if (element != null) {
                                // Shifting the descriptor's tag right by 3 drops the wire-type
                                // bits, leaving the field number that is used as the item's type
                                // id.
                                int l1 = fielddescriptor.tag >>> 3;
                                Message2 message = (Message2) element;
                                // Each item costs two one-byte group tags (the shift doubles one
                                // tag size), the type-id tag and its varint, the message tag, the
                                // length prefix and the message. For example, type id 100 and a
                                // 5-byte message give 2 + 1 + 1 + 1 + 1 + 5 = 11 bytes.
                                int j2 = OutputWriter.computeRawVarint32Size(8) << 1;
                                j2 += OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint32Size(l1);
                                j2 += OutputWriter.computeRawVarint32Size(24);
                                int k2 = message.getSerializedSize();
                                message.cachedSize = k2;
                                j2 += k2 + OutputWriter.computeRawVarint32Size(k2);
                                i += j2;
                            }
                        }
                    } else {
                        int j1 = fielddescriptor.tag >>> 3;
                        Message2 message2 = (Message2) value;
                        i += (OutputWriter.computeRawVarint32Size(8) << 1) + (OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint32Size(j1)) + OutputWriter.computeRawVarint32Size(24);
                        int k1 = message2.getSerializedSize();
                        message2.cachedSize = k1;
                        i += k1 + OutputWriter.computeRawVarint32Size(k1);
                    }
                } else {
                    int k = 0;
                    for (UnknownField unknown : fieldentry.unknowns) {
                        int l2 = unknown.tag;
                        byte bytes[] = unknown.bytes;
                        int i3 = (OutputWriter.computeRawVarint32Size(8) << 1) + (OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint32Size(l2)) + OutputWriter.computeRawVarint32Size(24);
                        // The captured bytes already hold the message's length prefix as well as
                        // its payload, so only bytes.length is added, with no separate prefix
                        // size.
                        k += i3 + bytes.length;
                    }
                    i += k;
                }
            }
        return i;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) throws ParseException2 {
        do {
	        int j = input.readTag();
	        switch (j) {
                case 0: // '\0'
                    break;
                default:
                    // An item group's fields are read until a zero tag, or until skipField returns
                    // false, which is taken as the end of the group.
                    if (j == FieldUtil.ITEM_START_TAG) {
					// group item: a type id and the raw bytes of the message
					int i = 0;
					byte bytes[] = null;
					do {
						int k = input.readTag();
						if (k == 0)
							break;
						if (k == FieldUtil.TYPE_ID_TAG)
							i = input.readInt32();
						else if (k == FieldUtil.MESSAGE_TAG) {
							// This is the offset just past the message tag. Skipping the field and
							// measuring how far the position moved gives the span of the length
							// prefix plus the payload, which readBytes then takes.
							int l = input.bufferPos - input.bufferStart;
							input.skipField(k);
							int i1 = l;
							int j1 = input.bufferPos - input.bufferStart - l;
							bytes = input.readBytes(i1, j1);
						} else if (!input.skipField(k))
							break;
					} while (true);
					// The inner loop must have stopped on the item's end-group tag; any other last
					// tag throws.
					if (input.lastTag != FieldUtil.ITEM_END_TAG)
						throw new ParseException2("Protocol message end-group tag did not match expected tag.");
					// Items missing either a type id or message bytes are dropped. If either
					// appears twice within one item, the later value wins.
					if (bytes != null && i != 0)
						super.storeField(i, new UnknownField(i, bytes));
					continue;
				}
				// Tags outside an item go to storeUnknownField; when it declines one, parsing
				// ends.
				if (storeUnknownField(input, j))
					continue;
				break;
            }
            return this;
        } while (true);
    }

    @Override
    public final void writeTo(OutputWriter output)
            throws OutputWriter.BufferOverflowException {
        if (this.unknownFieldData != null)
            for (int i = 0; ; i++) {
                ExtensionFields fieldset = this.unknownFieldData;
                if (fieldset.sorted)
                    fieldset.sort();
                if (i >= fieldset.size)
                    break;
                fieldset = this.unknownFieldData;
                if (fieldset.sorted)
                    fieldset.sort();
                FieldValue fieldentry = fieldset.values[i];
                if (fieldentry.value != null) {
                    ExtensionDescriptor fielddescriptor = fieldentry.descriptor;
                    Object value = fieldentry.value;
                    if (fielddescriptor.repeated) {
                        int j = Array.getLength(value);
                        // Each non-null array element becomes its own item, and all of them carry
                        // the same type id.
                        for (int k = 0; k < j; k++) {
                            Object element = Array.get(value, k);
                            if (element != null) {
                                int i1 = fielddescriptor.tag >>> 3;
                                Message2 message2 = (Message2) element;
                                // Writes the framing that computeSerializedSize sized: start-group
                                // 11, tag 16 and the id, the message as field 3, then end-group
                                // 12.
                                output.writeRawVarint32(11);
                                output.writeRawVarint32(16);
                                output.writeRawVarint32(i1);
                                output.writeMessage(3, message2);
                                output.writeRawVarint32(12);
                            }
                        }

                    } else {
                        int l = fielddescriptor.tag >>> 3;
                        Message2 message = (Message2) value;
                        output.writeRawVarint32(11);
                        output.writeRawVarint32(16);
                        output.writeRawVarint32(l);
                        output.writeMessage(3, message);
                        output.writeRawVarint32(12);
                    }
                } else {
                    for (UnknownField unknown : fieldentry.unknowns) {
                        // unknown.tag holds the type id that mergeFrom passed to UnknownField, not
                        // a wire tag.
                        int k1 = unknown.tag;
                        byte bytes[] = unknown.bytes;
                        output.writeRawVarint32(11);
                        output.writeRawVarint32(16);
                        output.writeRawVarint32(k1);
                        output.writeRawVarint32(26);
                        int l1 = bytes.length;
                        // The captured bytes go straight into the buffer after tag 26 because they
                        // carry their own length prefix. Space is therefore checked here, throwing
                        // BufferOverflowException with the buffer's position and limit when the
                        // bytes do not fit.
                        if (output.buffer.remaining() < l1)
                            throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                        output.buffer.put(bytes, 0, l1);
                        output.writeRawVarint32(12);
                    }

                }
            }

    }
}
