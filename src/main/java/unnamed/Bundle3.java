/*
 * Bundle3 is a protobuf-style message with thirteen nested-message fields, two of which are
 * repeated arrays; Counts, nested inside it, is a message of four int32 fields. Each class pairs
 * computeSerializedSize, mergeFrom and writeTo over the same set of fields. mergeFrom loops on
 * tags and fills fields until it meets a zero tag or an unknown field that the base class rejects.
 * computeSerializedSize adds up tag, length and payload bytes, and writeTo emits fields in
 * ascending tag order followed by the base class output. Null fields, and null elements inside the
 * arrays, are absent: they are neither counted nor written. Each child's size is computed during
 * sizing and stored in its cachedSize, and writeTo reuses it for the length prefix.
 */
package unnamed;

public final class Bundle3 extends ExtendableMessage<Bundle3>
{
    /**
     * A cachedSize of -1 marks the size as not yet computed, since writeTo in a parent only reuses
     * a non-negative value. Field defaults come from the instance initializer below, which Java
     * runs before this constructor body.
     */
    public Bundle3()
    {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize()
    {
        // The total starts from the base class's own size and then adds each present field. Every
        // tag value passed in this method is below 128, so each tagSize is one byte.
        int computeMessageSize = super.computeSerializedSize();
        if(header != null)
        {
            Message2 message = header;
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int messageSize = message.getSerializedSize();
            // The size is stored so that writeTo, which recomputes only when cachedSize is
            // negative, can reuse it for the length prefix without walking the child a second
            // time.
            message.cachedSize = messageSize;
            // A length-delimited field costs the tag, a varint length and the payload. For
            // example, a 200-byte child needs two varint bytes for its length, giving 1 + 2 + 200
            // = 203 bytes.
            computeMessageSize += tagSize + (messageSize + OutputWriter
                .computeRawVarint32Size(messageSize));
        }
        // The array starts empty rather than null, but the null check still guards a value
        // assigned elsewhere. Null slots are skipped, so they add nothing here and are not written
        // later.
        if(entries != null && entries.length > 0)
        {
            for(int i = 0; i < entries.length; i++)
            {
                Message2 message = entries[i];
                if(message == null)
                    continue;
                // Elements are not packed: each one is its own tag-plus-length record, so n
                // present elements cost n tag bytes on top of their bodies.
                int tagSize = OutputWriter.computeRawVarint32Size(16);
                int messageSize = message.getSerializedSize();
                message.cachedSize = messageSize;
                computeMessageSize += tagSize + (messageSize + OutputWriter
                    .computeRawVarint32Size(messageSize));
            }

        }
        if(summary != null)
        {
            Message2 message = summary;
            int tagSize = OutputWriter.computeRawVarint32Size(24);
            int messageSize = message.getSerializedSize();
            message.cachedSize = messageSize;
            computeMessageSize += tagSize + (messageSize + OutputWriter
                .computeRawVarint32Size(messageSize));
        }
        if(details != null)
        {
            Message2 message = details;
            int tagSize = OutputWriter.computeRawVarint32Size(32);
            int messageSize = message.getSerializedSize();
            message.cachedSize = messageSize;
            computeMessageSize += tagSize + (messageSize + OutputWriter
                .computeRawVarint32Size(messageSize));
        }
        // Same per-element sizing as entries, for the items array with its own tag.
        if(items != null && items.length > 0)
        {
            for(int i = 0; i < items.length; i++)
            {
                Message2 message = items[i];
                if(message == null)
                    continue;
                int tagSize = OutputWriter.computeRawVarint32Size(40);
                int messageSize = message.getSerializedSize();
                message.cachedSize = messageSize;
                computeMessageSize += tagSize + (messageSize + OutputWriter
                    .computeRawVarint32Size(messageSize));
            }

        }
        if(extra != null)
        {
            Message2 message = extra;
            int tagSize = OutputWriter.computeRawVarint32Size(48);
            int messageSize = message.getSerializedSize();
            message.cachedSize = messageSize;
            computeMessageSize += tagSize + (messageSize + OutputWriter
                .computeRawVarint32Size(messageSize));
        }
        if(options != null)
        {
            Message2 message = options;
            int tagSize = OutputWriter.computeRawVarint32Size(56);
            int messageSize = message.getSerializedSize();
            message.cachedSize = messageSize;
            computeMessageSize += tagSize + (messageSize + OutputWriter
                .computeRawVarint32Size(messageSize));
        }
        if(config != null)
        {
            Message2 message = config;
            int tagSize = OutputWriter.computeRawVarint32Size(64);
            int messageSize = message.getSerializedSize();
            message.cachedSize = messageSize;
            computeMessageSize += tagSize + (messageSize + OutputWriter
                .computeRawVarint32Size(messageSize));
        }
        if(this.stats != null)
        {
            Message2 message = this.stats;
            int tagSize = OutputWriter.computeRawVarint32Size(72);
            int messageSize = message.getSerializedSize();
            message.cachedSize = messageSize;
            computeMessageSize += tagSize + (messageSize + OutputWriter
                .computeRawVarint32Size(messageSize));
        }
        if(index != null)
        {
            Message2 message = index;
            int tagSize = OutputWriter.computeRawVarint32Size(80);
            int messageSize = message.getSerializedSize();
            message.cachedSize = messageSize;
            computeMessageSize += tagSize + (messageSize + OutputWriter
                .computeRawVarint32Size(messageSize));
        }
        if(bounds != null)
        {
            Message2 message = bounds;
            int tagSize = OutputWriter.computeRawVarint32Size(88);
            int messageSize = message.getSerializedSize();
            message.cachedSize = messageSize;
            computeMessageSize += tagSize + (messageSize + OutputWriter
                .computeRawVarint32Size(messageSize));
        }
        if(trailer != null)
        {
            Message2 message = trailer;
            int tagSize = OutputWriter.computeRawVarint32Size(96);
            int messageSize = message.getSerializedSize();
            message.cachedSize = messageSize;
            computeMessageSize += tagSize + (messageSize + OutputWriter
                .computeRawVarint32Size(messageSize));
        }
        if(footer != null)
        {
            Message2 message = footer;
            int tagSize = OutputWriter.computeRawVarint32Size(104);
            int messageSize = message.getSerializedSize();
            message.cachedSize = messageSize;
            computeMessageSize += tagSize + (messageSize + OutputWriter
                .computeRawVarint32Size(messageSize));
        }
        // This total becomes the length prefix whenever Bundle3 is written as a child, because a
        // parent's sizing pass calls getSerializedSize on it.
        return computeMessageSize;
    }

    @Override
    public final Message2 mergeFrom(InputReader pMessage)
    {
        // The loop reads tags until readTag returns 0, which ends parsing and returns this. Fields
        // already set before the call are kept unless a matching tag overwrites them or is read
        // into them.
        do
        {
            int tag = pMessage.readTag();
            switch(tag)
            {
                case 0: // '\0'
                    return this;

                case 10: // '\n'
                    // An existing header is reused, so a second tag 10 is read into the same
                    // object rather than replacing it. A fresh Counts is made only when the field
                    // is still null.
                    if(header == null)
                        header = new Counts();
                    // readMessage fills the child from the length-delimited bytes that follow the
                    // tag.
                    pMessage.readMessage(header);
                    break;

                case 18: // '\022'
                    // Repeated field: append the new elements to the existing ones
                    int entryCount = FieldUtil.getRepeatedFieldArrayLength(pMessage, 18);
                    int oldEntryCount = entries != null ? entries.length : 0;
                    Metrics newEntries[] = new Metrics[oldEntryCount + entryCount];
                    if(oldEntryCount != 0)
                        System.arraycopy(entries, 0, newEntries, 0, oldEntryCount);
                    int entryIndex;
                    // Each pass reads one element and then consumes the next tag, which the count
                    // says is another 18. The last element is read after the loop with no tag
                    // read, so the tag after the run stays for the outer readTag. Example: 2
                    // existing entries and a count of 3 give an array of 5; indices 2 and 3 are
                    // read here and index 4 below.
                    for(entryIndex = oldEntryCount; entryIndex < newEntries.length - 1; entryIndex++)
                    {
                        newEntries[entryIndex] = new Metrics();
                        pMessage.readMessage(newEntries[entryIndex]);
                        pMessage.readTag();
                    }

                    newEntries[entryIndex] = new Metrics();
                    pMessage.readMessage(newEntries[entryIndex]);
                    // The field is swapped only after every new element has been read, so entries
                    // keeps its old array until then.
                    entries = newEntries;
                    break;

                case 26: // '\032'
                    if(summary == null)
                        summary = new Sample2();
                    pMessage.readMessage(summary);
                    break;

                case 34: // '"'
                    if(details == null)
                        details = new FloatsAndInts();
                    pMessage.readMessage(details);
                    break;

                case 42: // '*'
                    // Same append pattern as entries, for tag 42 with FloatMessage elements.
                    int itemCount = FieldUtil.getRepeatedFieldArrayLength(pMessage, 42);
                    int oldItemCount = items != null ? items.length : 0;
                    FloatMessage newItems[] = new FloatMessage[oldItemCount + itemCount];
                    if(oldItemCount != 0)
                        System.arraycopy(items, 0, newItems, 0, oldItemCount);
                    int itemIndex;
                    for(itemIndex = oldItemCount; itemIndex < newItems.length - 1; itemIndex++)
                    {
                        newItems[itemIndex] = new FloatMessage();
                        pMessage.readMessage(newItems[itemIndex]);
                        pMessage.readTag();
                    }

                    newItems[itemIndex] = new FloatMessage();
                    pMessage.readMessage(newItems[itemIndex]);
                    items = newItems;
                    break;

                case 50: // '2'
                    if(extra == null)
                        extra = new Batch();
                    pMessage.readMessage(extra);
                    break;

                case 58: // ':'
                    if(options == null)
                        options = new Point2();
                    pMessage.readMessage(options);
                    break;

                case 66: // 'B'
                    if(config == null)
                        config = new NumericMessage();
                    pMessage.readMessage(config);
                    break;

                case 74: // 'J'
                    if(stats == null)
                        stats = new OptionsMessage();
                    pMessage.readMessage(stats);
                    break;

                case 82: // 'R'
                    if(index == null)
                        index = new ProtoSettings2();
                    pMessage.readMessage(index);
                    break;

                case 90: // 'Z'
                    if(bounds == null)
                        bounds = new MixedFields();
                    pMessage.readMessage(bounds);
                    break;

                case 98: // 'b'
                    if(trailer == null)
                        trailer = new IntValueMessage();
                    pMessage.readMessage(trailer);
                    break;

                case 106: // 'j'
                    if(footer == null)
                        footer = new EnumValue();
                    pMessage.readMessage(footer);
                    break;

                default:
                    // Unrecognised tags are passed to the base class. If it reports false, this
                    // method stops and returns this without reading further.
                    if(!super.storeUnknownField(pMessage, tag))
                        return this;
                    break;
            }
        }
        while(true);
    }

    @Override
    public final void writeTo(OutputWriter pMessage)
        throws OutputWriter.BufferOverflowException
    {
        // Fields go out in ascending tag order, each as its tag, a length varint and then the
        // child's own bytes.
        if(header != null)
        {
            Message2 message = header;
            pMessage.writeRawVarint32(10);
            // A negative cachedSize means no sizing pass has filled it, so the size is computed
            // here. The prefix must match the number of bytes the child then writes.
            if(message.cachedSize < 0)
                message.cachedSize = message.getSerializedSize();
            pMessage.writeRawVarint32(message.cachedSize);
            // The child writes its own fields and then its base output, in the same way as this
            // method.
            message.writeTo(pMessage);
        }
        if(entries != null && entries.length > 0)
        {
            for(int i = 0; i < entries.length; i++)
            {
                // Null slots are skipped, matching the sizing loop, so the counted bytes and the
                // written bytes stay equal.
                Message2 message = entries[i];
                if(message == null)
                    continue;
                pMessage.writeRawVarint32(18);
                if(message.cachedSize < 0)
                    message.cachedSize = message.getSerializedSize();
                pMessage.writeRawVarint32(message.cachedSize);
                message.writeTo(pMessage);
            }

        }
        if(summary != null)
        {
            Message2 message = summary;
            pMessage.writeRawVarint32(26);
            if(message.cachedSize < 0)
                message.cachedSize = message.getSerializedSize();
            pMessage.writeRawVarint32(message.cachedSize);
            message.writeTo(pMessage);
        }
        if(details != null)
        {
            Message2 message = details;
            pMessage.writeRawVarint32(34);
            if(message.cachedSize < 0)
                message.cachedSize = message.getSerializedSize();
            pMessage.writeRawVarint32(message.cachedSize);
            message.writeTo(pMessage);
        }
        if(items != null && items.length > 0)
        {
            for(int i = 0; i < items.length; i++)
            {
                Message2 message = items[i];
                if(message == null)
                    continue;
                pMessage.writeRawVarint32(42);
                if(message.cachedSize < 0)
                    message.cachedSize = message.getSerializedSize();
                pMessage.writeRawVarint32(message.cachedSize);
                message.writeTo(pMessage);
            }

        }
        if(extra != null)
        {
            Message2 message = extra;
            pMessage.writeRawVarint32(50);
            if(message.cachedSize < 0)
                message.cachedSize = message.getSerializedSize();
            pMessage.writeRawVarint32(message.cachedSize);
            message.writeTo(pMessage);
        }
        if(options != null)
        {
            Message2 message = options;
            pMessage.writeRawVarint32(58);
            if(message.cachedSize < 0)
                message.cachedSize = message.getSerializedSize();
            pMessage.writeRawVarint32(message.cachedSize);
            message.writeTo(pMessage);
        }
        if(config != null)
        {
            Message2 message = config;
            pMessage.writeRawVarint32(66);
            if(message.cachedSize < 0)
                message.cachedSize = message.getSerializedSize();
            pMessage.writeRawVarint32(message.cachedSize);
            message.writeTo(pMessage);
        }
        if(this.stats != null)
        {
            Message2 message = this.stats;
            pMessage.writeRawVarint32(74);
            if(message.cachedSize < 0)
                message.cachedSize = message.getSerializedSize();
            pMessage.writeRawVarint32(message.cachedSize);
            message.writeTo(pMessage);
        }
        if(index != null)
        {
            Message2 message = index;
            pMessage.writeRawVarint32(82);
            if(message.cachedSize < 0)
                message.cachedSize = message.getSerializedSize();
            pMessage.writeRawVarint32(message.cachedSize);
            message.writeTo(pMessage);
        }
        if(bounds != null)
        {
            Message2 message = bounds;
            pMessage.writeRawVarint32(90);
            if(message.cachedSize < 0)
                message.cachedSize = message.getSerializedSize();
            pMessage.writeRawVarint32(message.cachedSize);
            message.writeTo(pMessage);
        }
        if(trailer != null)
        {
            Message2 message = trailer;
            pMessage.writeRawVarint32(98);
            if(message.cachedSize < 0)
                message.cachedSize = message.getSerializedSize();
            pMessage.writeRawVarint32(message.cachedSize);
            message.writeTo(pMessage);
        }
        if(footer != null)
        {
            Message2 message = footer;
            pMessage.writeRawVarint32(106);
            if(message.cachedSize < 0)
                message.cachedSize = message.getSerializedSize();
            pMessage.writeRawVarint32(message.cachedSize);
            message.writeTo(pMessage);
        }
        // The base class output goes after every known field.
        super.writeTo(pMessage);
    }

    /**
     * A null field is absent and is skipped by both sizing and writing. mergeFrom creates the
     * matching concrete type on the first tag it meets.
     */
    private Counts header;
    private Metrics entries[];
    private Sample2 summary;
    private FloatsAndInts details;
    private FloatMessage items[];
    private Batch extra;
    private Point2 options;
    private NumericMessage config;
    private OptionsMessage stats;
    private ProtoSettings2 index;
    private MixedFields bounds;
    private IntValueMessage trailer;
    private EnumValue footer;

    {
        // This initializer runs before the constructor body. Because the two arrays start empty
        // rather than null, mergeFrom's append sees a length of 0 and allocates exactly the new
        // count.
        header = null;
        entries = Metrics.emptyArray();
        summary = null;
        details = null;
        items = FloatMessage.emptyArray();
        extra = null;
        options = null;
        config = null;
        stats = null;
        index = null;
        bounds = null;
        trailer = null;
        footer = null;
    }

    /**
     * A nested message of four optional int32 values, read with readInt32 and written as plain
     * 32-bit varints under tags 8, 16, 24 and 32.
     */
    public static final class Counts extends ExtendableMessage<Counts>
    {
        public Counts()
        {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize()
        {
            // Each present value costs one tag byte plus its varint size. For example, count = 300
            // needs two value bytes, so it adds 3.
            int computeMessageSize = super.computeSerializedSize();
            if(count != null)
            {
                Integer value = count;
                int tagSize = OutputWriter.computeRawVarint32Size(8);
                int valueSize = OutputWriter.computeRawVarint32Size(value.intValue());
                computeMessageSize += tagSize + valueSize;
            }
            if(offset != null)
            {
                Integer value = offset;
                int tagSize = OutputWriter.computeRawVarint32Size(16);
                int valueSize = OutputWriter.computeRawVarint32Size(value.intValue());
                computeMessageSize += tagSize + valueSize;
            }
            if(limit != null)
            {
                Integer value = limit;
                int tagSize = OutputWriter.computeRawVarint32Size(24);
                int valueSize = OutputWriter.computeRawVarint32Size(value.intValue());
                computeMessageSize += tagSize + valueSize;
            }
            if(flags != null)
            {
                Integer value = flags;
                int tagSize = OutputWriter.computeRawVarint32Size(32);
                int valueSize = OutputWriter.computeRawVarint32Size(value.intValue());
                computeMessageSize += tagSize + valueSize;
            }
            return computeMessageSize;
        }

        @Override
        public final Message2 mergeFrom(InputReader pMessage)
        {
            do
            {
                // There are no nested messages here, so each case reads a single varint value.
                int tag = pMessage.readTag();
                switch(tag)
                {
                    case 0: // '\0'
                        return this;

                    case 8: // '\b'
                        // The int is autoboxed into the field, and a later occurrence of the same
                        // tag overwrites the earlier value.
                        count = pMessage.readInt32();
                        break;

                    case 16: // '\020'
                        offset = pMessage.readInt32();
                        break;

                    case 24: // '\030'
                        limit = pMessage.readInt32();
                        break;

                    case 32: // ' '
                        flags = pMessage.readInt32();
                        break;

                    default:
                        if(!super.storeUnknownField(pMessage, tag))
                            return this;
                        break;
                }
            }
            while(true);
        }

        @Override
        public final void writeTo(OutputWriter pMessage)
            throws OutputWriter.BufferOverflowException
        {
            // The order and encoding must match computeSerializedSize, because a parent writes
            // that size as this message's length prefix.
            if(count != null)
            {
                Integer value = count;
                pMessage.writeRawVarint32(8);
                pMessage.writeRawVarint32(value.intValue());
            }
            if(offset != null)
            {
                Integer value = offset;
                pMessage.writeRawVarint32(16);
                pMessage.writeRawVarint32(value.intValue());
            }
            if(limit != null)
            {
                Integer value = limit;
                pMessage.writeRawVarint32(24);
                pMessage.writeRawVarint32(value.intValue());
            }
            if(flags != null)
            {
                Integer value = flags;
                pMessage.writeRawVarint32(32);
                pMessage.writeRawVarint32(value.intValue());
            }
            // The base output follows the four fields.
            super.writeTo(pMessage);
        }

        private Integer count;
        private Integer offset;
        private Integer limit;
        private Integer flags;

        {
            count = null;
            offset = null;
            limit = null;
            flags = null;
        }
    }

}
