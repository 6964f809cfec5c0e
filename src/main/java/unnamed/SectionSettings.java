/*
 * Describes a section with text fields, a repeated nested Attribute list, two booleans and an
 * integer priority, in the same tag/length wire format as the other messages. Strings and
 * attributes are length-delimited, while booleans and priority are varints. Attributes are parsed
 * by appending each run of same-tag entries, as the repeated fields elsewhere are.
 * computeSerializedSize caches each Attribute's size for writeTo's length prefixes, and writeTo
 * puts each boolean as a single byte straight into the writer's buffer. Attribute is itself a
 * key/value message with its own shared empty array.
 */
package unnamed;

public final class SectionSettings extends ExtendableMessage<SectionSettings> {
    
    private String title = null; // field 1
    /**
     * Starts as the shared empty array from Attribute.lazyArray. mergeFrom never writes into this
     * array; it only replaces the field with a new, larger array.
     */
    private Attribute[] attributes = Attribute.lazyArray(); // field 2
    /**
     * The boxed types let null mean unset; false and 0 are still written when set.
     */
    private Boolean enabled = null; // field 3
    private Integer priority = null; // field 4
    private String summary = null; // field 5
    private String owner = null; // field 6
    private String location = null; // field 7
    private Boolean visible = null; // field 8
    
    public SectionSettings() {
        this.cachedSize = -1;
    }
    
    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.title != null) {
            String value = this.title;
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int computedStringSize = OutputWriter.encodedLength(value);
            size += tagSize + (computedStringSize + OutputWriter.computeRawVarint32Size(computedStringSize));
        }
        
        if (this.attributes != null && this.attributes.length > 0) {
            for (int i = 0; i < this.attributes.length; i++) {
                Message2 value = this.attributes[i];
                if (value != null) {
                    int serializedSize = OutputWriter.computeRawVarint32Size(16);
                    int computedSize = value.computeSerializedSize();
                    value.cachedSize = computedSize;
                    // An Attribute whose own size is 7 adds 1 tag byte + 1 length byte + 7 = 9.
                    size += serializedSize + (computedSize + OutputWriter.computeRawVarint32Size(computedSize));
                }
            }
        }
        
        if (this.enabled != null) {
            // The value does not affect the size: a boolean is always one byte in writeTo, plus
            // one byte for tag 24.
            this.enabled.booleanValue();
            size += 1 + OutputWriter.computeRawVarint32Size(24);
        }
        
        if (this.priority != null) {
            int priorityInt = this.priority.intValue();
            int tagSize = OutputWriter.computeRawVarint32Size(32);
            // A negative priority costs 10 bytes because writeTo sends it through writeRawVarint64
            // as a sign-extended long. Priority 5 adds 1 + 1 = 2.
            size += (priorityInt < 0
                    ? 10
                    : OutputWriter.computeRawVarint32Size(priorityInt)) + tagSize;
        }
        
        if (this.summary != null) {
            String value = this.summary;
            int tagSize = OutputWriter.computeRawVarint32Size(40);
            int computedStringSize = OutputWriter.encodedLength(value);
            size += tagSize + (computedStringSize + OutputWriter.computeRawVarint32Size(computedStringSize));
        }
        
        if (this.owner != null) {
            String value = this.owner;
            int tagSize = OutputWriter.computeRawVarint32Size(48);
            int computedStringSize = OutputWriter.encodedLength(value);
            size += tagSize + (computedStringSize + OutputWriter.computeRawVarint32Size(computedStringSize));
        }
        
        if (this.location != null) {
            String value = this.location;
            int tagSize = OutputWriter.computeRawVarint32Size(56);
            int computedStringSize = OutputWriter.encodedLength(value);
            size += tagSize + (computedStringSize + OutputWriter.computeRawVarint32Size(computedStringSize));
        }
        
        if (this.visible != null) {
            this.visible.booleanValue();
            // Same one-byte payload as enabled; tag 64 also fits in one varint byte.
            size += 1 + OutputWriter.computeRawVarint32Size(64);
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
                    this.title = input.readString();
                    break;
                }
                
                case 18: {
                    // The count covers this entry and the tag-18 entries right after it. The loop
                    // below relies on the count being at least 1.
                    int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 18);
                    
                    Attribute[] newArray;
                    int i = (this.attributes == null ? 0 : this.attributes.length);
                    // Appends to the existing list. With 1 attribute already present and a run of
                    // 2, the array grows to 3: the loop fills index 1, and index 2 is filled after
                    // it.
                    newArray = new Attribute[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(this.attributes, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Attribute();
                        input.readMessage(newArray[i]);
                        // Reads the next entry's tag so the following readMessage starts at its
                        // payload. The final element leaves the tag after the run for the outer
                        // loop.
                        input.readTag();
                    }
                    newArray[i] = new Attribute();
                    input.readMessage(newArray[i]);
                    this.attributes = newArray;
                    break;
                }
                
                case 24: {
                    // Any nonzero varint counts as true, so 1 and 2 both decode to true, and 0
                    // decodes to false.
                    this.enabled = Boolean.valueOf(0 != input.readInt32());
                    break;
                }
                
                case 32: {
                    // A later tag 32 overwrites an earlier one.
                    this.priority = input.readInt32();
                    break;
                }
                
                case 42: {
                    this.summary = input.readString();
                    break;
                }
                
                case 50: {
                    this.owner = input.readString();
                    break;
                }
                
                case 58: {
                    this.location = input.readString();
                    break;
                }
                
                case 64: {
                    this.visible = Boolean.valueOf(0 != input.readInt32());
                    break;
                }
                
                default: {
                    // Unmatched tags go to the base class, including tags whose wire type differs
                    // from a known field's. A false answer ends parsing.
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
        if (this.title != null) {
            String value = this.title;
            outputWriter.writeRawVarint32(10);
            outputWriter.writeString(value);
        }
        
        if (this.attributes != null && this.attributes.length > 0) {
            for (int i = 0; i < this.attributes.length; i++) {
                Message2 value = this.attributes[i];
                if (value != null) {
                    outputWriter.writeRawVarint32(18);
                    // A negative cachedSize means no size pass has measured this Attribute, so its
                    // size is computed before the length prefix is written.
                    if (value.cachedSize < 0) {
                        value.cachedSize = value.computeSerializedSize();
                    }
                    outputWriter.writeRawVarint32(value.cachedSize);
                    value.writeTo(outputWriter);
                }
            }
        }
        
        if (this.enabled != null) {
            boolean enabled = this.enabled.booleanValue();
            outputWriter.writeRawVarint32(24);
            // Written as a raw byte 0 or 1, which is the one byte counted in
            // computeSerializedSize.
            byte value = (byte) (enabled ? 1 : 0);
            // The byte goes directly into the writer's buffer, so the room check is done here.
            // With no space left, the exception carries the buffer's position and limit.
            if (outputWriter.buffer.hasRemaining()) {
                outputWriter.buffer.put(value);
            } else {
                throw new OutputWriter.BufferOverflowException(outputWriter.buffer.position(), outputWriter.buffer.limit());
            }
        }
        
        if (this.priority != null) {
            int priority = this.priority.intValue();
            outputWriter.writeRawVarint32(32);
            // Mirrors the 10-byte charge for negatives in computeSerializedSize.
            if (priority >= 0) {
                outputWriter.writeRawVarint32(priority);
            } else {
                outputWriter.writeRawVarint64((long) priority);
            }
        }
        
        if (this.summary != null) {
            String summary = this.summary;
            outputWriter.writeRawVarint32(42);
            outputWriter.writeString(summary);
        }
        
        if (this.owner != null) {
            String owner = this.owner;
            outputWriter.writeRawVarint32(50);
            outputWriter.writeString(owner);
        }
        
        if (this.location != null) {
            String location = this.location;
            outputWriter.writeRawVarint32(58);
            outputWriter.writeString(location);
        }
        
        if (this.visible != null) {
            boolean visible = this.visible.booleanValue();
            outputWriter.writeRawVarint32(64);
            byte value = (byte) (visible ? 1 : 0);
            if (outputWriter.buffer.hasRemaining()) {
                outputWriter.buffer.put(value);
            } else {
                throw new OutputWriter.BufferOverflowException(outputWriter.buffer.position(), outputWriter.buffer.limit());
            }
        }
        
        // Base-class bytes follow the eight known fields.
        super.writeTo(outputWriter);
    }
    
    /**
     * Key/value pair stored as the elements of attributes, using tags 10 and 18 in both
     * directions. The enclosing class creates one Attribute per tag-18 entry.
     */
    public static final class Attribute extends ExtendableMessage<Attribute> {
        
        private static volatile Attribute[] _emptyArray = null;
        
        private String key = null; // field 1
        private String value = null; // field 2
        
        public Attribute() {
            this.cachedSize = -1;
        }
        
        /**
         * Lazily creates, and then reuses, one zero-length Attribute array under the shared init
         * lock. The check is made twice so that only one instance is ever stored.
         */
        public final static Attribute[] lazyArray() {
            if (_emptyArray == null) {
                synchronized (Internal2.LAZY_INIT_LOCK) {
                    if (_emptyArray == null)
                        _emptyArray = new Attribute[0];
                }
            }
            return _emptyArray;
        }
        
        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.key != null) {
                String key = this.key;
                int tagSize = OutputWriter.computeRawVarint32Size(8);
                int computedStringSize = OutputWriter.encodedLength(key);
                // A key of 3 encoded bytes adds 1 tag byte + 1 length byte + 3 = 5.
                size += tagSize + (computedStringSize + OutputWriter.computeRawVarint32Size(computedStringSize));
            }
            
            if (this.value != null) {
                String value = this.value;
                int tagSize = OutputWriter.computeRawVarint32Size(16);
                int computedStringSize = OutputWriter.encodedLength(value);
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
                        this.key = input.readString();
                        break;
                    }
                    
                    case 18: {
                        this.value = input.readString();
                        break;
                    }
                    
                    default: {
                        // A false result stops parsing and returns this Attribute as read so far.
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
            
            // Base-class bytes are written last, matching the base share counted in
            // computeSerializedSize.
            super.writeTo(outputWriter);
        }
    }
}
