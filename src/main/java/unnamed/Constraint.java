/*
 * Represents a key/value pair plus two optional integers, count and limit, in the same wire format
 * as the other messages here. The strings use length-delimited tags 10 and 18, and the integers
 * use varint tags 24 and 32. A negative integer is sign-extended to 64 bits, so
 * computeSerializedSize charges it 10 bytes and writeTo emits it through writeRawVarint64.
 */
package unnamed;

public final class Constraint extends ExtendableMessage<Constraint> {
    
    private String key = null;
    private String value = null;
    /**
     * Null means unset; zero is a real value and is still written.
     */
    private Integer count = null;
    private Integer limit = null;
    
    public Constraint() {
        this.cachedSize = -1;
    }
    
    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.key != null) {
            String keyString = this.key;
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int computedStringSize = OutputWriter.encodedLength(keyString);
            size += tagSize + (computedStringSize + OutputWriter.computeRawVarint32Size(computedStringSize));
        }

        if (this.value != null) {
            String valueString = this.value;
            int tagSize = OutputWriter.computeRawVarint32Size(16);
            int computedStringSize = OutputWriter.encodedLength(valueString);
            size += tagSize + (computedStringSize + OutputWriter.computeRawVarint32Size(computedStringSize));
        }

        if (this.count != null) {
            int countInt = this.count.intValue();
            int tagSize = OutputWriter.computeRawVarint32Size(24);
            // Count 300 costs a 1-byte tag plus a 2-byte varint, 3 in all. Count -1 costs 1 + 10 =
            // 11, because a negative value fills all ten bytes of a 64-bit varint.
            size += (countInt < 0
                    ? 10
                    : OutputWriter.computeRawVarint32Size(countInt)) + tagSize;
        }

        if (this.limit != null) {
            int limitInt = this.limit.intValue();
            int tagSize = OutputWriter.computeRawVarint32Size(32);
            size += (limitInt < 0
                    ? 10
                    : OutputWriter.computeRawVarint32Size(limitInt)) + tagSize;
        }
        
        return size;
    }
    
    @Override
    public final Message2 mergeFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                
                case 10: {
                    this.key = input.readString();
                    break;
                }
                
                case 18: {
                    this.value = input.readString();
                    break;
                }
                
                case 24: {
                    // Tag 24 is field 3 with wire type 0 (varint). As with the strings, the last
                    // value read wins.
                    this.count = input.readInt32();
                    break;
                }
                
                case 32: {
                    this.limit = input.readInt32();
                    break;
                }
                
                default: {
                    // Unknown tags are passed to the base class, and a false result ends parsing
                    // early and returns this message.
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    }
                    return this;
                }
            }
        }
    }
    
    @Override
    public final void writeTo(OutputWriter outputWriter) throws OutputWriter.BufferOverflowException {
        if (this.key != null) {
            String key = this.key;
            outputWriter.writeRawVarint32(10);
            outputWriter.writeString(key);
        }

        if (this.value != null) {
            String value = this.value;
            outputWriter.writeRawVarint32(18);
            outputWriter.writeString(value);
        }

        if (this.count != null) {
            int count = this.count.intValue();
            outputWriter.writeRawVarint32(24);
            // This branch must agree with the 10-byte charge in computeSerializedSize. A negative
            // written as a 32-bit varint would produce fewer bytes than were counted.
            if (count >= 0) {
                outputWriter.writeRawVarint32(count);
            } else {
                outputWriter.writeRawVarint64((long) count);
            }
        }

        if (this.limit != null) {
            int limit = this.limit.intValue();
            outputWriter.writeRawVarint32(32);
            if (limit >= 0) {
                outputWriter.writeRawVarint32(limit);
            } else {
                outputWriter.writeRawVarint64((long) limit);
            }
        }

        // Base-class bytes go last, after the four known fields.
        super.writeTo(outputWriter);
    }
}
