package unnamed;

/**
 * Message holding optional host, path and query strings as fields 1 to 3.
 */
public final class UrlAddress extends ExtendableMessage<UrlAddress> {
    
    /**
     * Volatile, so lazyArray's double-checked locking publishes the shared empty array correctly.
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
            synchronized (Internal.lock) {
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
            int tagSize = OutputWriter.computeUInt32Size(8);
            int computedStringSize = OutputWriter.computeStringSize(host);
            size += tagSize + (computedStringSize + OutputWriter.computeUInt32Size(computedStringSize));
        }
        
        if (this.path != null) {
            String path = this.path;
            int tagSize = OutputWriter.computeUInt32Size(16);
            int computedStringSize = OutputWriter.computeStringSize(path);
            size += tagSize + (computedStringSize + OutputWriter.computeUInt32Size(computedStringSize));
        }
        
        if (this.query != null) {
            String query = this.query;
            int tagSize = OutputWriter.computeUInt32Size(24);
            int computedStringSize = OutputWriter.computeStringSize(query);
            size += tagSize + (computedStringSize + OutputWriter.computeUInt32Size(computedStringSize));
        }
        
        return size;
    }
    
    @Override
    public final Message mergeFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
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
                    this.query = input.readString();
                    break;
                }
                
                default: {
                    if (super.parseUnknownField(input, tag)) {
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
            outputWriter.writeUInt32NoTag(10);
            outputWriter.writeStringNoTag(host);
        }
        
        if (this.path != null) {
            String path = this.path;
            outputWriter.writeUInt32NoTag(18);
            outputWriter.writeStringNoTag(path);
        }
        
        if (this.query != null) {
            String query = this.query;
            outputWriter.writeUInt32NoTag(26);
            outputWriter.writeStringNoTag(query);
        }
        
        super.writeTo(outputWriter);
    }
}
