/*
 * Wraps one optional Constraint as a nested, length-prefixed field 1. computeSerializedSize
 * measures the child and stores the result in the child's cachedSize. writeTo reuses that cached
 * value for the length prefix and computes it only when it is still negative.
 */
package unnamed;

public final class ConstraintHolder extends ExtendableMessage<ConstraintHolder> {
    
    /**
     * Shared zero-length array handed out by lazyArray. A zero-length array has no elements to
     * change, so one instance can serve every caller.
     */
    private static volatile ConstraintHolder[] _emptyArray = null;
    
    private Constraint detail = null;
    
    public ConstraintHolder() {
        this.cachedSize = -1;
    }
    
    public static ConstraintHolder[] lazyArray() {
        // Double-checked locking: the volatile read skips the lock once the array is set. The
        // second check under the lock stops two threads from each creating an array.
        if (_emptyArray == null) {
            synchronized (Internal2.LAZY_INIT_LOCK) {
                if (_emptyArray == null)
                    _emptyArray = new ConstraintHolder[0];
            }
        }
        return _emptyArray;
    }
    
    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.detail != null) {
            Message2 value = this.detail;
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int computedSize = value.computeSerializedSize();
            value.cachedSize = computedSize;
            size += tagSize + (computedSize + OutputWriter.computeRawVarint32Size(computedSize));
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
                    // Repeated occurrences of tag 10 merge into the same Constraint instead of
                    // replacing it, so a later occurrence overwrites only the fields it carries.
                    if (this.detail == null) {
                        this.detail = new Constraint();
                    }
                    input.readMessage(this.detail);
                    break;
                }
                
                default: {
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
        if (this.detail != null) {
            Message2 value = this.detail;
            outputWriter.writeRawVarint32(10);
            if (value.cachedSize < 0) {
                value.cachedSize = value.computeSerializedSize();
            }
            outputWriter.writeRawVarint32(value.cachedSize);
            value.writeTo(outputWriter);
        }
        
        super.writeTo(outputWriter);
    }
}
