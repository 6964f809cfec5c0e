/*
 * ViewerEventDetails is a message that mixes enum-like int32 fields, a boolean, a plain int32 and
 * five nested messages; Level2 and Timing are nested message types inside it. For the enum-like
 * fields, mergeFrom accepts only a fixed range of values. Anything else makes it rewind the reader
 * and store the bytes as an unknown field, so out-of-range numbers are kept in raw form and never
 * assigned. Booleans cost one payload byte and are put straight into the writer's buffer after an
 * explicit space check. As in the other messages, computeSerializedSize caches each child's size
 * in its cachedSize for writeTo, and null fields are absent.
 */
package unnamed;

public final class ViewerEventDetails extends ExtendableMessage<ViewerEventDetails>
{
    public ViewerEventDetails()
    {
        kind = null;
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize()
    {
        // Every tag value used here is below 128, so each tagSize is one byte. Negative int32
        // values count as ten bytes, matching the 64-bit write in writeTo.
        int computeMessageSize = super.computeSerializedSize();
        if(kind != null)
        {
            Integer value = kind;
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int valueSize;
            if(value.intValue() >= 0)
                valueSize = OutputWriter.computeRawVarint32Size(value.intValue());
            else
                valueSize = 10;
            computeMessageSize += valueSize + tagSize;
        }
        if(primary != null)
        {
            Message2 message = primary;
            int tagSize = OutputWriter.computeRawVarint32Size(16);
            int messageSize = message.getSerializedSize();
            // The stored size is reused by writeTo for the length prefix of this child.
            message.cachedSize = messageSize;
            computeMessageSize += tagSize + (messageSize + OutputWriter
                .computeRawVarint32Size(messageSize));
        }
        if(secondary != null)
        {
            Message2 message = secondary;
            int tagSize = OutputWriter.computeRawVarint32Size(24);
            int messageSize = message.getSerializedSize();
            message.cachedSize = messageSize;
            computeMessageSize += tagSize + (messageSize + OutputWriter
                .computeRawVarint32Size(messageSize));
        }
        if(tertiary != null)
        {
            Message2 message = tertiary;
            int tagSize = OutputWriter.computeRawVarint32Size(32);
            int messageSize = message.getSerializedSize();
            message.cachedSize = messageSize;
            computeMessageSize += tagSize + (messageSize + OutputWriter
                .computeRawVarint32Size(messageSize));
        }
        if(priority != null)
        {
            Integer value = priority;
            int tagSize = OutputWriter.computeRawVarint32Size(40);
            int valueSize;
            if(value.intValue() >= 0)
                valueSize = OutputWriter.computeRawVarint32Size(value.intValue());
            else
                valueSize = 10;
            computeMessageSize += valueSize + tagSize;
        }
        if(enabled != null)
        {
            Boolean value = enabled;
            value.booleanValue();
            int tagSize = OutputWriter.computeRawVarint32Size(72);
            // A boolean's payload is always one byte, whether it is true or false, so the value
            // does not change the size.
            computeMessageSize += 1 + tagSize;
        }
        if(levelInfo != null)
        {
            Message2 message = levelInfo;
            int tagSize = OutputWriter.computeRawVarint32Size(80);
            int messageSize = message.getSerializedSize();
            message.cachedSize = messageSize;
            computeMessageSize += tagSize + (messageSize + OutputWriter
                .computeRawVarint32Size(messageSize));
        }
        if(timing != null)
        {
            Message2 message = timing;
            int tagSize = OutputWriter.computeRawVarint32Size(88);
            int messageSize = message.getSerializedSize();
            message.cachedSize = messageSize;
            computeMessageSize += tagSize + (messageSize + OutputWriter
                .computeRawVarint32Size(messageSize));
        }
        return computeMessageSize;
    }

    @Override
    public final Message2 mergeFrom(InputReader pMessage)
    {
        do
        {
            int tag = pMessage.readTag();
            switch(tag)
            {
                case 0: // '\0'
                    return this;

                case 8: // '\b'
                    // The code records where the value starts, relative to the buffer start,
                    // before readInt32 moves past it, so that a rejected value can be read again.
                    int kindStart = pMessage.bufferPos - pMessage.bufferStart;
                    int kindValue = pMessage.readInt32();
                    // Only 0, 1 and 2 are accepted. For example, a value of 5 leaves kind
                    // unchanged and goes to the default branch.
                    switch(kindValue)
                    {
                        case 0: // '\0'
                        case 1: // '\001'
                        case 2: // '\002'
                            kind = Integer.valueOf(kindValue);
                            break;

                        default:
                            // Unknown enum value: rewind and keep it as an unknown field
                            pMessage.rewindToPositionAndTag(kindStart, pMessage.lastTag);
                            // It is called with the same tag after rewinding, so the base class
                            // reads the value bytes again and keeps them. Its return value is not
                            // checked here, so parsing continues either way.
                            storeUnknownField(pMessage, tag);
                            break;
                    }
                    break;

                case 18: // '\022'
                    // The existing instance is reused, so a repeated tag 18 is read into the same
                    // object.
                    if(primary == null)
                        primary = new MessageEnvelope();
                    pMessage.readMessage(primary);
                    break;

                case 26: // '\032'
                    if(secondary == null)
                        secondary = new EnumOptions();
                    pMessage.readMessage(secondary);
                    break;

                case 34: // '"'
                    if(tertiary == null)
                        tertiary = new TimestampMessage();
                    pMessage.readMessage(tertiary);
                    break;

                case 40: // '('
                    // Unlike kind, priority is stored for any value, with no range check.
                    priority = Integer.valueOf(pMessage.readInt32());
                    break;

                case 72: // 'H'
                    // Any nonzero varint becomes true. For example, 2 reads as true and 0 as
                    // false.
                    int enabledValue = pMessage.readInt32();
                    enabled = Boolean.valueOf(enabledValue != 0);
                    break;

                case 82: // 'R'
                    if(levelInfo == null)
                        levelInfo = new Level2();
                    pMessage.readMessage(levelInfo);
                    break;

                case 90: // 'Z'
                    if(timing == null)
                        timing = new Timing();
                    pMessage.readMessage(timing);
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
        // Fields are written in ascending tag order. Negative int32 values go out as ten-byte
        // 64-bit varints, matching the size counted above.
        if(kind != null)
        {
            Integer value = kind;
            pMessage.writeRawVarint32(8);
            if(value.intValue() >= 0)
                pMessage.writeRawVarint32(value.intValue());
            else
                pMessage.writeRawVarint64(value.intValue());
        }
        if(primary != null)
        {
            Message2 message = primary;
            pMessage.writeRawVarint32(18);
            if(message.cachedSize < 0)
                message.cachedSize = message.getSerializedSize();
            pMessage.writeRawVarint32(message.cachedSize);
            message.writeTo(pMessage);
        }
        if(secondary != null)
        {
            Message2 message = secondary;
            pMessage.writeRawVarint32(26);
            if(message.cachedSize < 0)
                message.cachedSize = message.getSerializedSize();
            pMessage.writeRawVarint32(message.cachedSize);
            message.writeTo(pMessage);
        }
        if(tertiary != null)
        {
            Message2 message = tertiary;
            pMessage.writeRawVarint32(34);
            if(message.cachedSize < 0)
                message.cachedSize = message.getSerializedSize();
            pMessage.writeRawVarint32(message.cachedSize);
            message.writeTo(pMessage);
        }
        if(priority != null)
        {
            Integer value = priority;
            pMessage.writeRawVarint32(40);
            if(value.intValue() >= 0)
                pMessage.writeRawVarint32(value.intValue());
            else
                pMessage.writeRawVarint64(value.intValue());
        }
        if(enabled != null)
        {
            Boolean value = enabled;
            pMessage.writeRawVarint32(72);
            // The byte is put directly into the writer's buffer. The check before it throws with
            // the buffer's position and limit when no room is left.
            byte encoded = value.booleanValue() ? ((byte) (1)) : ((byte) (0));
            if(!pMessage.buffer.hasRemaining())
                throw new OutputWriter.BufferOverflowException(pMessage.buffer.position(), pMessage.buffer.limit());
            pMessage.buffer.put(encoded);
        }
        if(levelInfo != null)
        {
            Message2 message = levelInfo;
            pMessage.writeRawVarint32(82);
            if(message.cachedSize < 0)
                message.cachedSize = message.getSerializedSize();
            pMessage.writeRawVarint32(message.cachedSize);
            message.writeTo(pMessage);
        }
        if(timing != null)
        {
            Message2 message = timing;
            pMessage.writeRawVarint32(90);
            if(message.cachedSize < 0)
                message.cachedSize = message.getSerializedSize();
            pMessage.writeRawVarint32(message.cachedSize);
            message.writeTo(pMessage);
        }
        // The base output goes after every known field.
        super.writeTo(pMessage);
    }

    /**
     * kind and priority are private, while the other fields are public and can be set directly.
     * Null means absent in every case.
     */
    private Integer kind;
    public MessageEnvelope primary;
    public EnumOptions secondary;
    public TimestampMessage tertiary;
    private Integer priority;
    public Boolean enabled;
    public Level2 levelInfo;
    public Timing timing;

    {
        kind = null;
        primary = null;
        secondary = null;
        tertiary = null;
        priority = null;
        enabled = null;
        levelInfo = null;
        timing = null;
    }

    /**
     * A nested message with two enum-like int32 fields. When read, mode accepts 0 to 2 and level
     * accepts 0 to 9; any other value is rewound and stored as an unknown field.
     */
    public static final class Level2 extends ExtendableMessage<Level2>
    {
        public Level2()
        {
            mode = null;
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize()
        {
            // This uses the same sign rule as the outer class: a negative value counts ten bytes
            // plus one tag byte.
            int computeMessageSize = super.computeSerializedSize();
            if(mode != null)
            {
                Integer value = mode;
                int tagSize = OutputWriter.computeRawVarint32Size(8);
                int valueSize;
                if(value.intValue() >= 0)
                    valueSize = OutputWriter.computeRawVarint32Size(value.intValue());
                else
                    valueSize = 10;
                computeMessageSize += valueSize + tagSize;
            }
            if(level != null)
            {
                Integer value = level;
                int tagSize = OutputWriter.computeRawVarint32Size(16);
                int valueSize;
                if(value.intValue() >= 0)
                    valueSize = OutputWriter.computeRawVarint32Size(value.intValue());
                else
                    valueSize = 10;
                computeMessageSize += valueSize + tagSize;
            }
            return computeMessageSize;
        }

        @Override
        public final Message2 mergeFrom(InputReader pMessage)
        {
            do
            {
                int tag = pMessage.readTag();
                switch(tag)
                {
                    case 0: // '\0'
                        return this;

                    case 8: // '\b'
                        // The start offset of the value is saved before reading, so the default
                        // branch can rewind to it.
                        int modeStart = pMessage.bufferPos - pMessage.bufferStart;
                        int modeValue = pMessage.readInt32();
                        switch(modeValue)
                        {
                            case 0: // '\0'
                            case 1: // '\001'
                            case 2: // '\002'
                                mode = Integer.valueOf(modeValue);
                                break;

                            default:
                                pMessage.rewindToPositionAndTag(modeStart, pMessage.lastTag);
                                storeUnknownField(pMessage, tag);
                                break;
                        }
                        break;

                    case 16: // '\020'
                        int levelStart = pMessage.bufferPos - pMessage.bufferStart;
                        int levelValue = pMessage.readInt32();
                        // Example: a level of 7 is stored, while 12 falls to the default branch.
                        // In that case level keeps its prior value and the raw bytes are kept as
                        // an unknown field.
                        switch(levelValue)
                        {
                            case 0: // '\0'
                            case 1: // '\001'
                            case 2: // '\002'
                            case 3: // '\003'
                            case 4: // '\004'
                            case 5: // '\005'
                            case 6: // '\006'
                            case 7: // '\007'
                            case 8: // '\b'
                            case 9: // '\t'
                                level = Integer.valueOf(levelValue);
                                break;

                            default:
                                pMessage.rewindToPositionAndTag(levelStart, pMessage.lastTag);
                                storeUnknownField(pMessage, tag);
                                break;
                        }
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
            if(mode != null)
            {
                Integer value = mode;
                pMessage.writeRawVarint32(8);
                // The range limits apply only when reading. A value set directly on the public
                // level field is written whatever it is, using the ten-byte form for negatives.
                if(value.intValue() >= 0)
                    pMessage.writeRawVarint32(value.intValue());
                else
                    pMessage.writeRawVarint64(value.intValue());
            }
            if(level != null)
            {
                Integer value = level;
                pMessage.writeRawVarint32(16);
                if(value.intValue() >= 0)
                    pMessage.writeRawVarint32(value.intValue());
                else
                    pMessage.writeRawVarint64(value.intValue());
            }
            super.writeTo(pMessage);
        }

        private Integer mode;
        public Integer level;

        {
            mode = null;
            level = null;
        }
    }

    /**
     * A nested message with two booleans under tags 8 and 16 and two int64 values under tags 24
     * and 32.
     */
    public static final class Timing extends ExtendableMessage<Timing>
    {
        public Timing()
        {
            active = null;
            visible = null;
            startTime = null;
            endTime = null;
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize()
        {
            int computeMessageSize = super.computeSerializedSize();
            if(active != null)
            {
                Boolean value = active;
                value.booleanValue();
                // Each boolean adds one payload byte plus one tag byte, whatever its value.
                int tagSize = OutputWriter.computeRawVarint32Size(8);
                computeMessageSize += 1 + tagSize;
            }
            if(visible != null)
            {
                Boolean value = visible;
                value.booleanValue();
                int tagSize = OutputWriter.computeRawVarint32Size(16);
                computeMessageSize += 1 + tagSize;
            }
            if(startTime != null)
            {
                Long value = startTime;
                int tagSize = OutputWriter.computeRawVarint32Size(24);
                // int64 values use the 64-bit varint size. For example, 1000 takes two bytes, so
                // with its tag it adds 3, and any negative long takes ten.
                int valueSize = OutputWriter.computeRawVarint64Size(value.longValue());
                computeMessageSize += tagSize + valueSize;
            }
            if(endTime != null)
            {
                Long value = endTime;
                int tagSize = OutputWriter.computeRawVarint32Size(32);
                int valueSize = OutputWriter.computeRawVarint64Size(value.longValue());
                computeMessageSize += tagSize + valueSize;
            }
            return computeMessageSize;
        }

        @Override
        public final Message2 mergeFrom(InputReader pMessage)
        {
            do
            {
                int tag = pMessage.readTag();
                switch(tag)
                {
                    case 0: // '\0'
                        return this;

                    case 8: // '\b'
                        // Any nonzero value reads as true.
                        int activeValue = pMessage.readInt32();
                        active = Boolean.valueOf(activeValue != 0);
                        break;

                    case 16: // '\020'
                        int visibleValue = pMessage.readInt32();
                        visible = Boolean.valueOf(visibleValue != 0);
                        break;

                    case 24: // '\030'
                        // Both time fields are read with readInt64, and a later tag overwrites the
                        // earlier value.
                        startTime = Long.valueOf(pMessage.readInt64());
                        break;

                    case 32: // ' '
                        endTime = Long.valueOf(pMessage.readInt64());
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
            if(active != null)
            {
                Boolean value = active;
                pMessage.writeRawVarint32(8);
                byte encoded = value.booleanValue() ? ((byte) (1)) : ((byte) (0));
                // The space check comes before the put, so a full buffer raises OutputWriter's own
                // overflow exception carrying its position and limit.
                if(!pMessage.buffer.hasRemaining())
                    throw new OutputWriter.BufferOverflowException(pMessage.buffer.position(), pMessage.buffer.limit());
                pMessage.buffer.put(encoded);
            }
            if(visible != null)
            {
                Boolean value = visible;
                pMessage.writeRawVarint32(16);
                byte encoded = value.booleanValue() ? ((byte) (1)) : ((byte) (0));
                if(!pMessage.buffer.hasRemaining())
                    throw new OutputWriter.BufferOverflowException(pMessage.buffer.position(), pMessage.buffer.limit());
                pMessage.buffer.put(encoded);
            }
            if(startTime != null)
            {
                Long value = startTime;
                pMessage.writeRawVarint32(24);
                // The 64-bit varint write matches the computeRawVarint64Size used for sizing.
                pMessage.writeRawVarint64(value.longValue());
            }
            if(endTime != null)
            {
                Long value = endTime;
                pMessage.writeRawVarint32(32);
                pMessage.writeRawVarint64(value.longValue());
            }
            super.writeTo(pMessage);
        }

        private Boolean active;
        private Boolean visible;
        /**
         * startTime is public while endTime is private. Null means the field is absent, so it is
         * neither counted nor written.
         */
        public Long startTime;
        private Long endTime;

        {
            active = null;
            visible = null;
            startTime = null;
            endTime = null;
        }
    }

}
