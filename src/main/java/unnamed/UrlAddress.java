/*
 * Stores a URL split into host, path and query, each an optional string written as
 * length-delimited fields 1 to 3. The size pass, the writer and the parser all walk these fields
 * in the same order with matching tags 10, 18 and 26, so a written message parses back to the same
 * values. lazyArray supplies one shared zero-length array.
 */
package unnamed;

public final class UrlAddress extends ExtendableMessage<UrlAddress> {
    
    /**
     * Created on the first lazyArray call and then shared. volatile makes the stored array visible
     * to threads that skip the lock.
     */
    private static volatile UrlAddress[] _emptyArray = null;
    
    private String host = null;
    private String path = null;
    private String query = null;
    
    public UrlAddress() {
        this.cachedSize = -1;
    }
    
    public final static UrlAddress[] lazyArray() {
        if (_emptyArray == null) {
            synchronized (Internal2.LAZY_INIT_LOCK) {
                if (_emptyArray == null)
                    _emptyArray = new UrlAddress[0];
            }
        }
        return _emptyArray;
    }
    
    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.host != null) {
            String host = this.host;
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int computedStringSize = OutputWriter.encodedLength(host);
            // A 1000-byte host needs a 2-byte length varint, so it adds 1 + 2 + 1000 = 1003.
            size += tagSize + (computedStringSize + OutputWriter.computeRawVarint32Size(computedStringSize));
        }
        
        if (this.path != null) {
            String path = this.path;
            int tagSize = OutputWriter.computeRawVarint32Size(16);
            int computedStringSize = OutputWriter.encodedLength(path);
            size += tagSize + (computedStringSize + OutputWriter.computeRawVarint32Size(computedStringSize));
        }
        
        if (this.query != null) {
            String query = this.query;
            int tagSize = OutputWriter.computeRawVarint32Size(24);
            int computedStringSize = OutputWriter.encodedLength(query);
            size += tagSize + (computedStringSize + OutputWriter.computeRawVarint32Size(computedStringSize));
        }
        
        return size;
    }
    
    @Override
    public final Message2 mergeFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 is not a valid field tag, so it is taken as the end of input.
                case 0: {
                    return this;
                }
                
                case 10: {
                    this.host = input.readString();
                    break;
                }
                
                case 18: {
                    this.path = input.readString();
                    break;
                }
                
                case 26: {
                    // Only the last query seen is kept.
                    this.query = input.readString();
                    break;
                }
                
                default: {
                    // Returning false ends parsing here and leaves later fields unread.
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
        if (this.host != null) {
            String host = this.host;
            outputWriter.writeRawVarint32(10);
            outputWriter.writeString(host);
        }
        
        if (this.path != null) {
            String path = this.path;
            outputWriter.writeRawVarint32(18);
            outputWriter.writeString(path);
        }
        
        if (this.query != null) {
            String query = this.query;
            // Tag 26 is field 3 with wire type 2, and it must equal the case label in mergeFrom.
            outputWriter.writeRawVarint32(26);
            outputWriter.writeString(query);
        }
        
        // Base-class bytes go after the query.
        super.writeTo(outputWriter);
    }
}
