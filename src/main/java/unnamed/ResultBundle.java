/*
 * Encodes and decodes a container message. It holds a repeated list of ItemEntry messages (field
 * 1, tag 10) and four optional embedded messages (SessionInfo, Record, ModeMessage and
 * ViewerSessionInfo) as fields 2 to 5 under tags 18, 26, 34 and 42. computeSerializedSize stores
 * each nested size in that message's cachedSize, and writeTo then uses it as the length prefix.
 * mergeFrom appends parsed entries to the existing array and merges repeated singular fields into
 * existing instances.
 */
package unnamed;

public final class ResultBundle extends ExtendableMessage<ResultBundle> {
    /**
     * mergeFrom always replaces this with a non-null array; sizing and writing also accept a null
     * array and skip null elements.
     */
    public ItemEntry[] entries = ItemEntry.emptyArray();

    /**
     * Field 2, an embedded message under tag 18.
     */
    public SessionInfo header = null;

    /**
     * Field 3, an embedded message under tag 26.
     */
    public Record footer = null;

    /**
     * Field 4, an embedded ModeMessage under tag 34.
     */
    public ModeMessage detail = null;

    /**
     * Field 5, an embedded message under tag 42.
     */
    public ViewerSessionInfo summary = null;

    public ResultBundle() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each non-null entry adds its own tag, length prefix and payload, one record per element.
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                Message2 entry = entries[i];
                if (entry != null) {
                    int tagSize = OutputWriter.computeRawVarint32Size(8);
                    int messageSize = entry.computeSerializedSize();
                    entry.cachedSize = messageSize;
                    // Example: an entry of 130 bytes adds 1 tag byte, 2 length-prefix bytes (130
                    // needs a two-byte varint) and 130 payload bytes, 133 in all.
                    size += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
                }
            }
        }

        if (header != null) {
            Message2 message = header;
            int tagSize = OutputWriter.computeRawVarint32Size(16);
            int messageSize = message.computeSerializedSize();
            message.cachedSize = messageSize;
            size += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }

        if (footer != null) {
            Message2 message = footer;
            int tagSize = OutputWriter.computeRawVarint32Size(24);
            int messageSize = message.computeSerializedSize();
            message.cachedSize = messageSize;
            size += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }

        if (detail != null) {
            Message2 message = detail;
            int tagSize = OutputWriter.computeRawVarint32Size(32);
            int messageSize = message.computeSerializedSize();
            message.cachedSize = messageSize;
            size += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }

        if (summary != null) {
            Message2 message = summary;
            int tagSize = OutputWriter.computeRawVarint32Size(40);
            int messageSize = message.computeSerializedSize();
            message.cachedSize = messageSize;
            size += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }

        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                case 10:
                    {
                        // The number of consecutive entries to read, as counted by FieldUtil from
                        // the current position; the first tag 10 has already been consumed.
                        int count = FieldUtil.getRepeatedFieldArrayLength(input, 10);
                        int i;
                        if (entries == null) {
                            i = 0;
                        } else {
                            i = entries.length;
                        }
                        // New entries are appended: for example, 2 existing entries and a count of
                        // 3 give a 5-slot array, with slots 0 and 1 copied, slots 2 and 3 read in
                        // the loop and slot 4 read after it.
                        ItemEntry[] newEntries = new ItemEntry[count + i];
                        if (i != 0) {
                            System.arraycopy(entries, 0, newEntries, 0, i);
                        }

                        // every entry but the last is followed by the next entry's tag
                        for (; i < -1 + newEntries.length; i++) {
                            newEntries[i] = new ItemEntry();
                            input.readMessage(newEntries[i]);
                            input.readTag();
                        }

                        // The last entry is read without consuming a following tag, so the outer
                        // loop's readTag sees the next field.
                        newEntries[i] = new ItemEntry();
                        input.readMessage(newEntries[i]);
                        entries = newEntries;
                        continue;
                    }
                case 18:
                    // As with the other singular messages, a repeated occurrence merges into the
                    // existing instance.
                    if (header == null) {
                        header = new SessionInfo();
                    }

                    input.readMessage(header);
                    continue;
                case 26:
                    if (footer == null) {
                        footer = new Record();
                    }

                    input.readMessage(footer);
                    continue;
                case 34:
                    if (detail == null) {
                        detail = new ModeMessage();
                    }

                    input.readMessage(detail);
                    continue;
                case 42:
                    if (summary == null) {
                        summary = new ViewerSessionInfo();
                    }

                    input.readMessage(summary);
                    continue;
                default:
                    // When the base class does not store the field, parsing stops and the message
                    // read so far is returned.
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        // Entries are written first, in array order, so the output follows field-number order.
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                Message2 entry = entries[i];
                if (entry != null) {
                    output.writeRawVarint32(10);
                    // Reuses the size cached by computeSerializedSize; a negative value means it
                    // was never computed.
                    if (entry.cachedSize < 0) {
                        entry.cachedSize = entry.computeSerializedSize();
                    }

                    output.writeRawVarint32(entry.cachedSize);
                    entry.writeTo(output);
                }
            }
        }

        if (header != null) {
            Message2 message = header;
            output.writeRawVarint32(18);
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }

            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }

        if (footer != null) {
            Message2 message = footer;
            output.writeRawVarint32(26);
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }

            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }

        if (detail != null) {
            Message2 message = detail;
            output.writeRawVarint32(34);
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }

            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }

        if (summary != null) {
            Message2 message = summary;
            output.writeRawVarint32(42);
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }

            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }

        // The base-class data is written last, after all five known fields.
        super.writeTo(output);
    }
}
