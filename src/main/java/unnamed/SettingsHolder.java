/*
 * Interface used only as a container for the nested ModeSettings message. ModeSettings carries a
 * mode limited to 0..4 on parse (field 1) and an int64 (field 2). It sizes, writes and parses both
 * fields with the tagged-varint scheme, writing field 1 before field 2 and base class output last.
 */
package unnamed;

public interface SettingsHolder {
    /**
     * mergeFrom never stores a mode outside 0..4; such values go to storeUnknownField instead.
     */
    public static final class ModeSettings extends ExtendableMessage<ModeSettings> {
        private Integer mode = null;
        private Long value = null;

        public ModeSettings() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int i;
            if (this.mode != null) {
                i = this.mode.intValue();
                // A negative mode would cost ten bytes as a sign-extended varint. For example,
                // mode 3 costs 1 + 1 = 2.
                size += OutputWriter.computeRawVarint32Size(8) + (i >= 0 ? OutputWriter.computeRawVarint32Size(i) : 10);
            }
            if (this.value != null) {
                long longValue = this.value.longValue();
                return size + (OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint64Size(longValue));
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader reader) {
            while (true) {
                int tag = reader.readTag();
                if (tag == 0) {
                    break;
                }
                if (tag == 8) {
                    // Offset kept so a rejected mode can be rewound and read again as an unknown
                    // field under its tag.
                    int position = reader.bufferPos - reader.bufferStart;
                    int modeValue = reader.readRawVarint32();
                    switch (modeValue) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.mode = Integer.valueOf(modeValue);
                            break;
                        default:
                            reader.rewindToPositionAndTag(position, reader.lastTag);
                            storeUnknownField(reader, tag);
                            break;
                    }
                } else if (tag == 16) {
                    // The last occurrence wins, and the value is stored without any range check.
                    this.value = Long.valueOf(reader.readRawVarint64());
                } else {
                    // A false result ends the loop, returning this with the fields parsed so far.
                    if (!super.storeUnknownField(reader, tag)) {
                        break;
                    }
                }
            }
            return this;
        }

        @Override
        public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {
            if (this.mode != null) {
                int intValue = this.mode.intValue();
                writer.writeRawVarint32(8);
                if (intValue >= 0) {
                    writer.writeRawVarint32(intValue);
                } else {
                    // Sign-extending to 64 bits matches the ten bytes counted for a negative mode
                    // in computeSerializedSize.
                    writer.writeRawVarint64((long) intValue);
                }
            }
            if (this.value != null) {
                long longValue = this.value.longValue();
                writer.writeRawVarint32(16);
                writer.writeRawVarint64(longValue);
            }
            super.writeTo(writer);
        }
    }
}
