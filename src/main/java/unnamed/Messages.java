/*
 * Defines Settings, a message of ten optional fields numbered 1 to 10: seven integer fields with
 * fixed allowed values and three booleans in fields 5 to 7. computeSerializedSize, writeTo and
 * mergeFrom walk the fields in number order with the same tags, so the predicted size matches the
 * bytes written. During parsing each integer field accepts only its own set of values. Any other
 * value is rewound and handed to the base class as unknown-field data, and writeTo appends the
 * base class's data after the known fields.
 */
package unnamed;

public interface Messages
{

    /**
     * A null field is absent: it adds nothing to the size and is not written.
     */
    public final class Settings extends ExtendableMessage<Settings>
    {

        public Integer type = null;
        private Integer offset = null;
        /**
         * Unlike the other eight fields, offset and limit are private.
         */
        private Integer limit = null;
        public Integer num = null;
        public Boolean enabled = null;
        public Boolean visible = null;
        public Boolean locked = null;
        public Integer width = null;
        public Integer height = null;
        public Integer depth = null;

        public Settings()
        {
            this.unknownFieldData = null;
            // cachedSize starts at -1, a value no real byte count can equal.
            this.cachedSize = -1;
            return;
        }

        protected final int computeSerializedSize()
        {
            // Starts from the base class's count, then adds the tag bytes plus value bytes of each
            // non-null field.
            int serializedSize = super.computeSerializedSize();
            if (this.type != null)
            {
                int i = this.type.intValue();
                // Tag 8 takes one byte. A non-negative value takes one varint byte per 7-bit
                // group, while a negative int is sign-extended to 64 bits and always costs 10. For
                // example, type 5 adds 1 + 1 = 2, and type 300 adds 1 + 2 = 3 because 300 needs
                // nine bits.
                serializedSize = serializedSize +
                        (OutputWriter.computeRawVarint32Size(8) +
                        (i >= 0 ?
                                OutputWriter.computeRawVarint32Size(i) :
                                10));
            }
            if (this.offset != null)
            {
                int i = this.offset.intValue();
                // Same rule under tag 16; a value such as 1500 needs two varint bytes, so it adds
                // 3.
                serializedSize = serializedSize +
                        (OutputWriter.computeRawVarint32Size(16) +
                        (i >= 0 ?
                                OutputWriter.computeRawVarint32Size(i) :
                                10));
            }
            if (this.limit != null)
            {
                int i = this.limit.intValue();
                serializedSize = serializedSize +
                        (OutputWriter.computeRawVarint32Size(24) +
                        (i >= 0 ?
                                OutputWriter.computeRawVarint32Size(i) :
                                10));
            }
            if (this.num != null)
            {
                int i = this.num.intValue();
                serializedSize = serializedSize +
                        (OutputWriter.computeRawVarint32Size(32) +
                        (i >= 0 ?
                                OutputWriter.computeRawVarint32Size(i) :
                                10));
            }
            if (this.enabled != null)
            {
                boolean booleanValue = this.enabled.booleanValue();
                // A boolean costs the one-byte tag plus one value byte, because writeTo emits a
                // single 0 or 1 byte.
                serializedSize = serializedSize +
                        (OutputWriter.computeRawVarint32Size(40) +
                                1);
            }
            if (this.visible != null)
            {
                boolean booleanValue = this.visible.booleanValue();
                // visible and locked follow the same two-byte rule under tags 48 and 56.
                serializedSize = serializedSize +
                        (OutputWriter.computeRawVarint32Size(48) +
                                1);
            }
            if (this.locked != null)
            {
                boolean booleanValue = this.locked.booleanValue();
                serializedSize = serializedSize +
                        (OutputWriter.computeRawVarint32Size(56) +
                                1);
            }
            if (this.width != null)
            {
                int i = this.width.intValue();
                // Fields 8 to 10 use tags 64, 72 and 80, all below 128, so each tag still takes a
                // single byte.
                serializedSize = serializedSize +
                        (OutputWriter.computeRawVarint32Size(64) +
                        (i >= 0 ?
                                OutputWriter.computeRawVarint32Size(i) :
                                10));
            }
            if (this.height != null)
            {
                int i = this.height.intValue();
                serializedSize = serializedSize +
                        (OutputWriter.computeRawVarint32Size(72) +
                        (i >= 0 ?
                                OutputWriter.computeRawVarint32Size(i) :
                                10));
            }
            if (this.depth != null)
            {
                int i = this.depth.intValue();
                serializedSize = serializedSize +
                        (OutputWriter.computeRawVarint32Size(80) +
                        (i >= 0 ?
                                OutputWriter.computeRawVarint32Size(i) :
                                10));
            }
            // For example, with a base count of 0 and only enabled and width = 2 set, the result
            // is 2 + 2 = 4.
            return serializedSize;
        }

        /**
         * Merges into the current fields until readTag returns 0. A field seen twice keeps its
         * last accepted value, and a field never seen keeps whatever it held before.
         */
        public final Message2 mergeFrom(InputReader inputReader)
        {
            do
            {
                // The tag packs field number and wire type, and every field here uses wire type 0,
                // so tag 8 is field 1 and tag 80 is field 10.
                int i = inputReader.readTag();
                switch (i)
                {
                    case 0:
                        return this;
                    case 8:
                    {
                        // The value's offset from the buffer start is recorded before reading, so
                        // a rejected value can be read again by the unknown-field handler.
                        int position = inputReader.bufferPos - inputReader.bufferStart;
                        int value = inputReader.readRawVarint32();
                        // Only the listed codes are accepted for field 1; for example, 512 is
                        // stored, while 514 falls to the default branch and type keeps its
                        // previous value.
                        switch (value)
                        {
                            case 0:
                            case 101: case 102: case 103: case 104: case 105: case 106:
                            case 107: case 108: case 109: case 110: case 111: case 112:
                            case 113: case 114: case 115: case 116: case 117: case 118:
                            case 119: case 120: case 121: case 122:
                            case 201: case 202: case 203: case 204: case 205: case 206:
                            case 301: case 302: case 303: case 304:
                            case 401: case 402: case 403:
                            case 501: case 502: case 503: case 504: case 505: case 506:
                            case 507: case 508: case 509: case 510: case 511: case 512:
                            case 513:
                            case 901: case 902: case 903: case 904: case 905: case 906:
                            case 907: case 908: case 909: case 910: case 911: case 912:
                            case 913: case 914: case 915:
                            case 920: case 921:
                            case 930: case 931: case 932:
                            case 1001:
                                // An accepted value is boxed and replaces any earlier value for
                                // the field.
                                type = Integer.valueOf(value);
                                break;
                            default:
                                // Unknown enum value: rewind and keep it as an unknown field.
                                inputReader.rewindToPositionAndTag(position, inputReader.lastTag);
                                // After the rewind, storeUnknownField gets the same tag with the
                                // reader back at the value, so the value is consumed there rather
                                // than lost; the loop then continues with the next tag.
                                storeUnknownField(inputReader, i);
                                break;
                        }
                        break;
                    }
                    case 16:
                    {
                        int position = inputReader.bufferPos - inputReader.bufferStart;
                        int value = inputReader.readRawVarint32();
                        // Field 2 has its own accepted set; for example, 404 and 406 are accepted
                        // but 405 is not, so 405 ends up as unknown data.
                        switch (value)
                        {
                            case 0:
                            case 101: case 102: case 103:
                            case 201: case 202: case 203: case 204: case 205: case 206:
                            case 207: case 208:
                            case 301: case 302: case 303: case 304: case 305: case 306:
                            case 307: case 308: case 309: case 310: case 311:
                            case 401: case 402: case 403: case 404:
                            case 406: case 407: case 408: case 409: case 410:
                            case 501:
                            case 601: case 602: case 603: case 604: case 605: case 606:
                            case 607: case 608: case 609: case 610: case 611: case 612:
                            case 613: case 614: case 615: case 616: case 617: case 618:
                            case 619: case 620:
                            case 630:
                            case 640: case 641: case 642:
                            case 700:
                            case 901: case 902: case 903:
                            case 1201:
                            case 1400: case 1401: case 1402: case 1403:
                            case 1500:
                                offset = Integer.valueOf(value);
                                break;
                            default:
                                inputReader.rewindToPositionAndTag(position, inputReader.lastTag);
                                storeUnknownField(inputReader, i);
                                break;
                        }
                        break;
                    }
                    case 24:
                    {
                        int position = inputReader.bufferPos - inputReader.bufferStart;
                        int value = inputReader.readRawVarint32();
                        // Fields 3 and 4 share the set 0, 1, 2 and 101; any other value, such as
                        // 3, is kept as unknown data and the field is unchanged.
                        switch (value)
                        {
                            case 0:
                            case 1:
                            case 2:
                            case 101:
                                limit = Integer.valueOf(value);
                                break;
                            default:
                                inputReader.rewindToPositionAndTag(position, inputReader.lastTag);
                                storeUnknownField(inputReader, i);
                                break;
                        }
                        break;
                    }
                    case 32:
                    {
                        int position = inputReader.bufferPos - inputReader.bufferStart;
                        int value = inputReader.readRawVarint32();
                        switch (value)
                        {
                            case 0:
                            case 1:
                            case 2:
                            case 101:
                                num = Integer.valueOf(value);
                                break;
                            default:
                                inputReader.rewindToPositionAndTag(position, inputReader.lastTag);
                                storeUnknownField(inputReader, i);
                                break;
                        }
                        break;
                    }
                    // Boolean fields treat any nonzero varint as true and are not checked against
                    // a set, so they never become unknown data.
                    case 40:
                        enabled = Boolean.valueOf(inputReader.readRawVarint32() != 0);
                        break;
                    case 48:
                        visible = Boolean.valueOf(inputReader.readRawVarint32() != 0);
                        break;
                    case 56:
                        locked = Boolean.valueOf(inputReader.readRawVarint32() != 0);
                        break;
                    case 64:
                    {
                        int position = inputReader.bufferPos - inputReader.bufferStart;
                        int value = inputReader.readRawVarint32();
                        // Fields 8, 9 and 10 accept only 0 to 3; for example, 4 on field 9 leaves
                        // height unchanged.
                        switch (value)
                        {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                width = Integer.valueOf(value);
                                break;
                            default:
                                inputReader.rewindToPositionAndTag(position, inputReader.lastTag);
                                storeUnknownField(inputReader, i);
                                break;
                        }
                        break;
                    }
                    case 72:
                    {
                        int position = inputReader.bufferPos - inputReader.bufferStart;
                        int value = inputReader.readRawVarint32();
                        switch (value)
                        {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                height = Integer.valueOf(value);
                                break;
                            default:
                                inputReader.rewindToPositionAndTag(position, inputReader.lastTag);
                                storeUnknownField(inputReader, i);
                                break;
                        }
                        break;
                    }
                    case 80:
                    {
                        int position = inputReader.bufferPos - inputReader.bufferStart;
                        int value = inputReader.readRawVarint32();
                        switch (value)
                        {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                depth = Integer.valueOf(value);
                                break;
                            default:
                                inputReader.rewindToPositionAndTag(position, inputReader.lastTag);
                                storeUnknownField(inputReader, i);
                                break;
                        }
                        break;
                    }
                    default:
                        // Tags with no case here go to the base class, including a known field
                        // number with an unexpected wire type such as 10. A false result ends
                        // parsing and returns the message as read so far.
                        if (!super.storeUnknownField(inputReader, i)) {
                            return this;
                        }
                        break;
                }

            } while (true);
        }

        /**
         * Writes each non-null field in number order with the tags counted by
         * computeSerializedSize, then the base class's data last.
         */
        public final void writeTo(OutputWriter outputWriter)
                throws OutputWriter.BufferOverflowException
        {
            if (this.type != null)
            {
                int i = this.type.intValue();
                outputWriter.writeRawVarint32(8);
                if (i >= 0)
                {
                    // Non-negative values use the 32-bit varint writer; for example, 101 fits in
                    // one byte and 1001 in two.
                    outputWriter.writeRawVarint32(i);
                } else
                {
                    // A negative value is widened to long and written as a 64-bit varint, which is
                    // why the size count uses 10. For example, -1 becomes all 64 bits set and
                    // needs ten 7-bit groups.
                    outputWriter.writeRawVarint64((long) i);
                }
            }
            if (this.offset != null)
            {
                int i = this.offset.intValue();
                outputWriter.writeRawVarint32(16);
                if (i >= 0)
                {
                    outputWriter.writeRawVarint32(i);
                } else
                {
                    outputWriter.writeRawVarint64((long) i);
                }
            }
            if (this.limit != null)
            {
                int i = this.limit.intValue();
                outputWriter.writeRawVarint32(24);
                if (i >= 0)
                {
                    outputWriter.writeRawVarint32(i);
                } else
                {
                    outputWriter.writeRawVarint64((long) i);
                }
            }
            if (this.num != null)
            {
                int i = this.num.intValue();
                outputWriter.writeRawVarint32(32);
                if (i >= 0)
                {
                    outputWriter.writeRawVarint32(i);
                } else
                {
                    outputWriter.writeRawVarint64((long) i);
                }
            }
            // Each boolean is written as tag 40, 48 or 56 followed by exactly one byte.
            if (this.enabled != null)
            {
                boolean booleanValue = this.enabled.booleanValue();
                outputWriter.writeRawVarint32(40);
                byte value = (byte) (booleanValue ? 1 : 0);
                // The single byte goes straight into the buffer, so space is checked first to
                // raise BufferOverflowException with the current position and limit.
                if (!outputWriter.buffer.hasRemaining())
                {
                    throw new OutputWriter.BufferOverflowException(outputWriter.buffer.position(), outputWriter.buffer.limit());
                }
                outputWriter.buffer.put(value);
            }
            if (this.visible != null)
            {
                boolean booleanValue = this.visible.booleanValue();
                outputWriter.writeRawVarint32(48);
                byte value = (byte) (booleanValue ? 1 : 0);
                if (!outputWriter.buffer.hasRemaining())
                {
                    throw new OutputWriter.BufferOverflowException(outputWriter.buffer.position(), outputWriter.buffer.limit());
                }
                outputWriter.buffer.put(value);
            }
            if (this.locked != null)
            {
                boolean booleanValue = this.locked.booleanValue();
                outputWriter.writeRawVarint32(56);
                byte value = (byte) (booleanValue ? 1 : 0);
                if (!outputWriter.buffer.hasRemaining())
                {
                    throw new OutputWriter.BufferOverflowException(outputWriter.buffer.position(), outputWriter.buffer.limit());
                }
                outputWriter.buffer.put(value);
            }
            if (this.width != null)
            {
                int i = this.width.intValue();
                outputWriter.writeRawVarint32(64);
                if (i >= 0)
                {
                    outputWriter.writeRawVarint32(i);
                } else
                {
                    outputWriter.writeRawVarint64((long) i);
                }
            }
            if (this.height != null)
            {
                int i = this.height.intValue();
                outputWriter.writeRawVarint32(72);
                if (i >= 0)
                {
                    outputWriter.writeRawVarint32(i);
                } else
                {
                    outputWriter.writeRawVarint64((long) i);
                }
            }
            if (this.depth != null)
            {
                int i = this.depth.intValue();
                outputWriter.writeRawVarint32(80);
                if (i >= 0)
                {
                    outputWriter.writeRawVarint32(i);
                } else
                {
                    outputWriter.writeRawVarint64((long) i);
                }
            }
            // Base-class data is appended after every known field.
            super.writeTo(outputWriter);
        }
    }
}
