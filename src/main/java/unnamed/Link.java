/*
 * Sizes, decodes and encodes a flat message of fourteen optional int32 fields, numbered 1 to 14 in
 * declaration order from limit to mode. Every field uses the varint wire type, so each key is the
 * field number times 8 (8 up to 112), and each key fits in one byte. computeSerializedSize,
 * mergeFrom and writeTo all visit the fields in the same order and skip nulls. Because of this,
 * the size computed equals the number of bytes written for the known fields. Absence is shown by
 * null, not by zero.
 */
package unnamed;

public final class Link extends ExtendableMessage<Link> {
    /**
     * Null means absent: the field is neither counted nor written. A stored 0 is still written,
     * since presence is tested against null and not against the value.
     */
    private Integer limit = null;
    private Integer offset = null;
    private Integer size = null;
    private Integer depth = null;
    private Integer width = null;
    private Integer height = null;
    private Integer weight = null;
    private Integer speed = null;
    private Integer priority = null;
    private Integer timeout = null;
    private Integer retries = null;
    private Integer flags = null;
    private Integer level = null;
    private Integer mode = null;

    /**
     * A cachedSize of -1 marks the size as not yet computed. A null unknownFieldData means nothing
     * unknown has been kept.
     */
    public Link() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    /**
     * Adds one key byte plus the value's varint length for each non-null field to the superclass
     * total. Worked example: limit = 150 and offset = -3 give (1 + 2) + (1 + 10) = 14 bytes, plus
     * whatever the superclass counts.
     */
    @Override
    protected final int computeSerializedSize() {
        int computeInt32Size = super.computeSerializedSize();
        if (this.limit != null) {
            int intValue = this.limit.intValue();
            int computeTagSize = OutputWriter.computeRawVarint32Size(8);
            // Values 0 to 127 take one byte, 128 to 16383 take two, and the largest int32 takes
            // five. A negative value always takes ten, because it is sent as a sign-extended
            // 64-bit varint.
            computeInt32Size += ((intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10) + computeTagSize);
        }
        if (this.offset != null) {
            int intValue2 = this.offset.intValue();
            int computeTagSize2 = OutputWriter.computeRawVarint32Size(16);
            computeInt32Size += ((intValue2 >= 0 ? OutputWriter.computeRawVarint32Size(intValue2) : 10) + computeTagSize2);
        }
        if (this.size != null) {
            int intValue3 = this.size.intValue();
            int computeTagSize3 = OutputWriter.computeRawVarint32Size(24);
            computeInt32Size += ((intValue3 >= 0 ? OutputWriter.computeRawVarint32Size(intValue3) : 10) + computeTagSize3);
        }
        if (this.depth != null) {
            int intValue4 = this.depth.intValue();
            int computeTagSize4 = OutputWriter.computeRawVarint32Size(32);
            // Key 32 is field 4 with wire type 0. The keys keep rising in steps of 8 up to 112 for
            // field 14.
            computeInt32Size += ((intValue4 >= 0 ? OutputWriter.computeRawVarint32Size(intValue4) : 10) + computeTagSize4);
        }
        if (this.width != null) {
            int intValue5 = this.width.intValue();
            int computeTagSize5 = OutputWriter.computeRawVarint32Size(40);
            computeInt32Size += ((intValue5 >= 0 ? OutputWriter.computeRawVarint32Size(intValue5) : 10) + computeTagSize5);
        }
        if (this.height != null) {
            int intValue6 = this.height.intValue();
            int computeTagSize6 = OutputWriter.computeRawVarint32Size(48);
            computeInt32Size += ((intValue6 >= 0 ? OutputWriter.computeRawVarint32Size(intValue6) : 10) + computeTagSize6);
        }
        if (this.weight != null) {
            int intValue7 = this.weight.intValue();
            int computeTagSize7 = OutputWriter.computeRawVarint32Size(56);
            computeInt32Size += ((intValue7 >= 0 ? OutputWriter.computeRawVarint32Size(intValue7) : 10) + computeTagSize7);
        }
        if (this.speed != null) {
            int intValue8 = this.speed.intValue();
            int computeTagSize8 = OutputWriter.computeRawVarint32Size(64);
            computeInt32Size += ((intValue8 >= 0 ? OutputWriter.computeRawVarint32Size(intValue8) : 10) + computeTagSize8);
        }
        if (this.priority != null) {
            int intValue9 = this.priority.intValue();
            int computeTagSize9 = OutputWriter.computeRawVarint32Size(72);
            computeInt32Size += ((intValue9 >= 0 ? OutputWriter.computeRawVarint32Size(intValue9) : 10) + computeTagSize9);
        }
        if (this.timeout != null) {
            int intValue10 = this.timeout.intValue();
            int computeTagSize10 = OutputWriter.computeRawVarint32Size(80);
            // timeout is field 10. A value of 30000 needs three varint bytes because it is above
            // 16383, so the entry costs 4 bytes in all.
            computeInt32Size += ((intValue10 >= 0 ? OutputWriter.computeRawVarint32Size(intValue10) : 10) + computeTagSize10);
        }
        if (this.retries != null) {
            int intValue11 = this.retries.intValue();
            int computeTagSize11 = OutputWriter.computeRawVarint32Size(88);
            computeInt32Size += ((intValue11 >= 0 ? OutputWriter.computeRawVarint32Size(intValue11) : 10) + computeTagSize11);
        }
        if (this.flags != null) {
            int intValue12 = this.flags.intValue();
            int computeTagSize12 = OutputWriter.computeRawVarint32Size(96);
            computeInt32Size += ((intValue12 >= 0 ? OutputWriter.computeRawVarint32Size(intValue12) : 10) + computeTagSize12);
        }
        if (this.level != null) {
            int intValue13 = this.level.intValue();
            int computeTagSize13 = OutputWriter.computeRawVarint32Size(104);
            computeInt32Size += ((intValue13 >= 0 ? OutputWriter.computeRawVarint32Size(intValue13) : 10) + computeTagSize13);
        }
        if (this.mode != null) {
            int intValue14 = this.mode.intValue();
            int computeTagSize14 = OutputWriter.computeRawVarint32Size(112);
            // mode is field 14, the last one. If all fourteen fields hold negative values, the
            // known fields reach their largest size of 14 × 11 = 154 bytes.
            computeInt32Size += ((intValue14 >= 0 ? OutputWriter.computeRawVarint32Size(intValue14) : 10) + computeTagSize14);
        }
        return computeInt32Size;
    }

    /**
     * Loops over keys and stops at tag 0. Each known key replaces its field with the newly read
     * int32, so a repeated field keeps its later value. A known field number sent with another
     * wire type, such as key 10 for field 1, matches no case and falls to the default branch.
     */
    @Override
    public final Message2 mergeFrom(InputReader inputReader) {
        while (true) {
            int readTag = inputReader.readTag();
            switch (readTag) {
                case 0:
                    return this;
                case 8:
                    // A stored 0 is kept as a present value and will be written back, unlike a
                    // field that never appeared.
                    this.limit = Integer.valueOf(inputReader.readInt32());
                    continue;
                case 16:
                    this.offset = Integer.valueOf(inputReader.readInt32());
                    continue;
                case 24:
                    this.size = Integer.valueOf(inputReader.readInt32());
                    continue;
                case 32:
                    this.depth = Integer.valueOf(inputReader.readInt32());
                    continue;
                case 40:
                    this.width = Integer.valueOf(inputReader.readInt32());
                    continue;
                case 48:
                    this.height = Integer.valueOf(inputReader.readInt32());
                    continue;
                case 56:
                    this.weight = Integer.valueOf(inputReader.readInt32());
                    continue;
                case 64:
                    this.speed = Integer.valueOf(inputReader.readInt32());
                    continue;
                case 72:
                    this.priority = Integer.valueOf(inputReader.readInt32());
                    continue;
                case 80:
                    this.timeout = Integer.valueOf(inputReader.readInt32());
                    continue;
                case 88:
                    this.retries = Integer.valueOf(inputReader.readInt32());
                    continue;
                case 96:
                    this.flags = Integer.valueOf(inputReader.readInt32());
                    continue;
                case 104:
                    this.level = Integer.valueOf(inputReader.readInt32());
                    continue;
                case 112:
                    this.mode = Integer.valueOf(inputReader.readInt32());
                    continue;
                default:
                    // Unmatched keys go to the superclass. A false result ends parsing and returns
                    // the message as filled so far.
                    if (super.storeUnknownField(inputReader, readTag)) {
                        continue;
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * Writes each present field as its one-byte key and then its varint value, in field-number
     * order. The superclass writes its part after all fourteen fields.
     */
    @Override
    public final void writeTo(OutputWriter outputWriter) throws OutputWriter.BufferOverflowException {
        int intValue;
        if (this.limit != null) {
            int intValue2 = this.limit.intValue();
            outputWriter.writeRawVarint32(8);
            // The sign test picks the encoding. For example, 300 is written as two bytes, while
            // -300 is widened to long and written as ten, which matches what computeSerializedSize
            // counted.
            if (intValue2 >= 0) {
                outputWriter.writeRawVarint32(intValue2);
            } else {
                // Widening to long keeps the sign bits in the upper half, which is why negative
                // values always fill the full ten bytes.
                outputWriter.writeRawVarint64((long) intValue2);
            }
        }
        if (this.offset != null) {
            int intValue3 = this.offset.intValue();
            outputWriter.writeRawVarint32(16);
            if (intValue3 >= 0) {
                outputWriter.writeRawVarint32(intValue3);
            } else {
                outputWriter.writeRawVarint64((long) intValue3);
            }
        }
        if (this.size != null) {
            int intValue4 = this.size.intValue();
            outputWriter.writeRawVarint32(24);
            if (intValue4 >= 0) {
                outputWriter.writeRawVarint32(intValue4);
            } else {
                outputWriter.writeRawVarint64((long) intValue4);
            }
        }
        if (this.depth != null) {
            int intValue5 = this.depth.intValue();
            outputWriter.writeRawVarint32(32);
            if (intValue5 >= 0) {
                outputWriter.writeRawVarint32(intValue5);
            } else {
                outputWriter.writeRawVarint64((long) intValue5);
            }
        }
        if (this.width != null) {
            int intValue6 = this.width.intValue();
            outputWriter.writeRawVarint32(40);
            if (intValue6 >= 0) {
                outputWriter.writeRawVarint32(intValue6);
            } else {
                outputWriter.writeRawVarint64((long) intValue6);
            }
        }
        if (this.height != null) {
            int intValue7 = this.height.intValue();
            outputWriter.writeRawVarint32(48);
            if (intValue7 >= 0) {
                outputWriter.writeRawVarint32(intValue7);
            } else {
                outputWriter.writeRawVarint64((long) intValue7);
            }
        }
        if (this.weight != null) {
            int intValue8 = this.weight.intValue();
            outputWriter.writeRawVarint32(56);
            if (intValue8 >= 0) {
                outputWriter.writeRawVarint32(intValue8);
            } else {
                outputWriter.writeRawVarint64((long) intValue8);
            }
        }
        if (this.speed != null) {
            int intValue9 = this.speed.intValue();
            outputWriter.writeRawVarint32(64);
            if (intValue9 >= 0) {
                outputWriter.writeRawVarint32(intValue9);
            } else {
                outputWriter.writeRawVarint64((long) intValue9);
            }
        }
        if (this.priority != null) {
            int intValue10 = this.priority.intValue();
            outputWriter.writeRawVarint32(72);
            if (intValue10 >= 0) {
                outputWriter.writeRawVarint32(intValue10);
            } else {
                outputWriter.writeRawVarint64((long) intValue10);
            }
        }
        if (this.timeout != null) {
            int intValue11 = this.timeout.intValue();
            outputWriter.writeRawVarint32(80);
            if (intValue11 >= 0) {
                outputWriter.writeRawVarint32(intValue11);
            } else {
                outputWriter.writeRawVarint64((long) intValue11);
            }
        }
        if (this.retries != null) {
            int intValue12 = this.retries.intValue();
            outputWriter.writeRawVarint32(88);
            if (intValue12 >= 0) {
                outputWriter.writeRawVarint32(intValue12);
            } else {
                outputWriter.writeRawVarint64((long) intValue12);
            }
        }
        if (this.flags != null) {
            int intValue13 = this.flags.intValue();
            outputWriter.writeRawVarint32(96);
            if (intValue13 >= 0) {
                outputWriter.writeRawVarint32(intValue13);
            } else {
                outputWriter.writeRawVarint64((long) intValue13);
            }
        }
        if (this.level != null) {
            intValue = this.level.intValue();
            outputWriter.writeRawVarint32(104);
            if (intValue >= 0) {
                outputWriter.writeRawVarint32(intValue);
            } else {
                outputWriter.writeRawVarint64((long) intValue);
            }
        }
        if (this.mode != null) {
            intValue = this.mode.intValue();
            outputWriter.writeRawVarint32(112);
            if (intValue >= 0) {
                outputWriter.writeRawVarint32(intValue);
            } else {
                outputWriter.writeRawVarint64((long) intValue);
            }
        }
        // The superclass output comes after the known fields. Its size was already included at the
        // start of computeSerializedSize.
        super.writeTo(outputWriter);
    }
}
