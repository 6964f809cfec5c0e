/*
 * Carries an optional name and description as two length-delimited strings, fields 1 and 2, and
 * offers a shared empty array through lazyArray. mergeFrom keeps the last value seen for each
 * field, and it stops at end of input or when the base class declines an unknown tag. writeTo
 * writes the set fields in field order and then the base class's bytes.
 */
package unnamed;

public final class NameDescription extends ExtendableMessage<NameDescription> {
    
    private static volatile NameDescription[] _emptyArray = null;
    
    private String name = null;
    private String description = null;
    
    public NameDescription() {
        this.cachedSize = -1;
    }
    
    public final static NameDescription[] lazyArray() {
        // Only the first callers take the lock. Once _emptyArray is published, every call returns
        // that same instance without synchronizing.
        if (_emptyArray == null) {
            synchronized (Internal2.LAZY_INIT_LOCK) {
                if (_emptyArray == null)
                    _emptyArray = new NameDescription[0];
            }
        }
        return _emptyArray;
    }
    
    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.name != null) {
            String name = this.name;
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int computedStringSize = OutputWriter.encodedLength(name);
            // A name of 10 encoded bytes adds 1 tag byte + 1 length byte + 10 = 12.
            size += tagSize + (computedStringSize + OutputWriter.computeRawVarint32Size(computedStringSize));
        }
        
        if (this.description != null) {
            String description = this.description;
            int tagSize = OutputWriter.computeRawVarint32Size(16);
            int computedStringSize = OutputWriter.encodedLength(description);
            size += tagSize + (computedStringSize + OutputWriter.computeRawVarint32Size(computedStringSize));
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
                    this.name = input.readString();
                    break;
                }
                
                case 18: {
                    this.description = input.readString();
                    break;
                }
                
                default: {
                    // A false result ends the loop and returns the message built so far.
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
        if (this.name != null) {
            String name = this.name;
            outputWriter.writeRawVarint32(10);
            outputWriter.writeString(name);
        }
        
        if (this.description != null) {
            String description = this.description;
            // Tag 18 is field 2 with wire type 2, matching case 18 in mergeFrom.
            outputWriter.writeRawVarint32(18);
            outputWriter.writeString(description);
        }
        
        super.writeTo(outputWriter);
    }
}
