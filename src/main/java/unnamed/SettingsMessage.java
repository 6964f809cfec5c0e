/*
 * Reads and writes a flat settings record in the protobuf wire format. Five enum fields, numbered
 * 1, 2, 4, 6 and 8, alternate with five boolean fields numbered 3, 5, 7, 9 and 10. Null marks a
 * field as absent, and only set fields are sized and written, in field-number order, followed by
 * the base class's output. mergeFrom overwrites each field with the last value read and hands any
 * enum value outside its accepted set to the base class as an unknown field. Parsing stops at tag
 * 0 or at a tag the base class does not accept.
 */
package unnamed;

// Message with ten optional enum and boolean fields.
public final class SettingsMessage extends ExtendableMessage<SettingsMessage> {
    /**
     * Field 1, an enum accepting 0 through 15 on read.
     */
    private Integer mode;
    /**
     * Field 2, an enum accepting 0 through 11 on read.
     */
    private Integer level;
    /**
     * Field 3, a boolean written as one byte.
     */
    private Boolean enabled;
    /**
     * Field 4, an enum accepting 0 through 4 on read.
     */
    private Integer priority;
    /**
     * Field 5, a boolean.
     */
    private Boolean verbose;
    /**
     * Field 6; 2 is not in its accepted set, so a 2 on the wire becomes an unknown field.
     */
    private Integer format;
    /**
     * Field 7, a boolean.
     */
    private Boolean compressed;
    /**
     * Field 8, an enum accepting 0 through 4 on read.
     */
    private Integer quality;
    /**
     * Field 9, a boolean.
     */
    private Boolean cacheable;
    /**
     * Field 10, the last known field; its key 0x50 still fits in one byte.
     */
    private Boolean secure;

    public SettingsMessage() {
        this.mode = null;
        this.level = null;
        this.enabled = null;
        this.priority = null;
        this.verbose = null;
        this.format = null;
        this.compressed = null;
        this.quality = null;
        this.cacheable = null;
        this.secure = null;
        this.unknownFieldData = null;
        // -1 means no size has been computed yet.
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        // Starts from the base class's count, matching the super.writeTo call that ends writeTo.
        int size = super.computeSerializedSize();
        if (this.mode != null) {
            final int v = this.mode;
            // Enum values are int32 varints: 0 to 127 take one byte and negatives take 10; for
            // example mode 15 adds 1 + 1 = 2 bytes.
            size += OutputWriter.computeRawVarint32Size(0x8) + ((v >= 0) ? OutputWriter.computeRawVarint32Size(v) : 10);
        }
        if (this.level != null) {
            final int v = this.level;
            size += OutputWriter.computeRawVarint32Size(0x10) + ((v >= 0) ? OutputWriter.computeRawVarint32Size(v) : 10);
        }
        if (this.enabled != null) {
            // Each boolean adds exactly two bytes, a one-byte key plus a one-byte value, whatever
            // its value.
            this.enabled.booleanValue();
            size += 1 + OutputWriter.computeRawVarint32Size(0x18);
        }
        if (this.priority != null) {
            final int v = this.priority;
            size += OutputWriter.computeRawVarint32Size(0x20) + ((v >= 0) ? OutputWriter.computeRawVarint32Size(v) : 10);
        }
        if (this.verbose != null) {
            this.verbose.booleanValue();
            size += 1 + OutputWriter.computeRawVarint32Size(0x28);
        }
        if (this.format != null) {
            final int v = this.format;
            size += OutputWriter.computeRawVarint32Size(0x30) + ((v >= 0) ? OutputWriter.computeRawVarint32Size(v) : 10);
        }
        if (this.compressed != null) {
            this.compressed.booleanValue();
            size += 1 + OutputWriter.computeRawVarint32Size(0x38);
        }
        if (this.quality != null) {
            final int v = this.quality;
            size += OutputWriter.computeRawVarint32Size(0x40) + ((v >= 0) ? OutputWriter.computeRawVarint32Size(v) : 10);
        }
        if (this.cacheable != null) {
            this.cacheable.booleanValue();
            size += 1 + OutputWriter.computeRawVarint32Size(0x48);
        }
        if (this.secure != null) {
            this.secure.booleanValue();
            size += 1 + OutputWriter.computeRawVarint32Size(0x50);
        }
        // For example, with only mode = 3 and secure = true set and nothing counted by the base
        // class, the total is 2 + 2 = 4.
        return size;
    }

    @Override
    public final Message2 mergeFrom(final InputReader Input) {
        while (true) {
            // Keys here are field << 3 with wire type 0, for example 80 = 10 << 3 for secure; tag
            // 0 ends the loop.
            final int n = Input.readTag();
            switch (n) {
                default: {
                    // A false return from the base class falls through to case 0, so parsing stops
                    // and returns the fields read so far.
                    if (super.storeUnknownField(Input, n)) {
                        continue;
                    }
                }
                case 0: {
                    return this;
                }
                case 8: {
                    // The value's offset within the buffer is taken before reading, so an
                    // out-of-range value can be read again as an unknown field.
                    final int offset = Input.bufferPos - Input.bufferStart;
                    final int int32 = Input.readInt32();
                    switch (int32) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15: {
                            this.mode = int32;
                            continue;
                        }
                        default: {
                            // Unknown enum values are rewound and kept as unknown fields.
                            Input.rewindToPositionAndTag(offset, Input.lastTag);
                            // mode keeps its earlier value; for example reading 16 leaves it
                            // unchanged.
                            this.storeUnknownField(Input, n);
                            continue;
                        }
                    }
                }
                case 16: {
                    // Same rewind scheme for level, accepting 0 through 11.
                    final int offset = Input.bufferPos - Input.bufferStart;
                    final int int32 = Input.readInt32();
                    switch (int32) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11: {
                            this.level = int32;
                            continue;
                        }
                        default: {
                            Input.rewindToPositionAndTag(offset, Input.lastTag);
                            this.storeUnknownField(Input, n);
                            continue;
                        }
                    }
                }
                case 24: {
                    // Any nonzero varint reads as true.
                    this.enabled = (Input.readInt32() != 0);
                    continue;
                }
                case 32: {
                    // Same rewind scheme for priority, accepting 0 through 4.
                    final int offset = Input.bufferPos - Input.bufferStart;
                    final int int32 = Input.readInt32();
                    switch (int32) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4: {
                            this.priority = int32;
                            continue;
                        }
                        default: {
                            Input.rewindToPositionAndTag(offset, Input.lastTag);
                            this.storeUnknownField(Input, n);
                            continue;
                        }
                    }
                }
                case 40: {
                    this.verbose = (Input.readInt32() != 0);
                    continue;
                }
                case 48: {
                    final int offset = Input.bufferPos - Input.bufferStart;
                    final int int32 = Input.readInt32();
                    switch (int32) {
                        case 0:
                        case 1:
                        // The list skips 2, which takes the default branch below like any other
                        // rejected value.
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9: {
                            this.format = int32;
                            continue;
                        }
                        default: {
                            Input.rewindToPositionAndTag(offset, Input.lastTag);
                            this.storeUnknownField(Input, n);
                            continue;
                        }
                    }
                }
                case 56: {
                    this.compressed = (Input.readInt32() != 0);
                    continue;
                }
                case 64: {
                    // Same rewind scheme for quality, accepting 0 through 4.
                    final int offset = Input.bufferPos - Input.bufferStart;
                    final int int32 = Input.readInt32();
                    switch (int32) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4: {
                            this.quality = int32;
                            continue;
                        }
                        default: {
                            Input.rewindToPositionAndTag(offset, Input.lastTag);
                            this.storeUnknownField(Input, n);
                            continue;
                        }
                    }
                }
                case 72: {
                    this.cacheable = (Input.readInt32() != 0);
                    continue;
                }
                case 80: {
                    // secure is the last known field; any higher tag goes to the default branch.
                    this.secure = (Input.readInt32() != 0);
                    continue;
                }
            }
        }
    }

    @Override
    public final void writeTo(final OutputWriter Output) throws OutputWriter.BufferOverflowException {
        // Fields are written in field-number order, each as its one-byte key and then its value.
        if (this.mode != null) {
            final int v = this.mode;
            Output.writeRawVarint32(0x8);
            if (v >= 0) {
                Output.writeRawVarint32(v);
            }
            else {
                // Negative enum values are sign-extended to a 10-byte varint, matching the size
                // counted in computeSerializedSize.
                Output.writeRawVarint64(v);
            }
        }
        if (this.level != null) {
            final int v = this.level;
            Output.writeRawVarint32(0x10);
            if (v >= 0) {
                Output.writeRawVarint32(v);
            }
            else {
                Output.writeRawVarint64(v);
            }
        }
        if (this.enabled != null) {
            final boolean v2 = this.enabled;
            Output.writeRawVarint32(0x18);
            // The boolean goes straight into the buffer as a single 0 or 1 byte with its own space
            // check; a full buffer throws BufferOverflowException with the position and limit.
            final int n = v2 ? 1 : 0;
            if (!Output.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(Output.buffer.position(), Output.buffer.limit());
            }
            Output.buffer.put((byte)n);
        }
        if (this.priority != null) {
            final int v = this.priority;
            Output.writeRawVarint32(0x20);
            if (v >= 0) {
                Output.writeRawVarint32(v);
            }
            else {
                Output.writeRawVarint64(v);
            }
        }
        if (this.verbose != null) {
            final boolean v2 = this.verbose;
            Output.writeRawVarint32(0x28);
            final int n = v2 ? 1 : 0;
            if (!Output.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(Output.buffer.position(), Output.buffer.limit());
            }
            Output.buffer.put((byte)n);
        }
        if (this.format != null) {
            final int v = this.format;
            Output.writeRawVarint32(0x30);
            if (v >= 0) {
                Output.writeRawVarint32(v);
            }
            else {
                Output.writeRawVarint64(v);
            }
        }
        if (this.compressed != null) {
            final boolean v2 = this.compressed;
            Output.writeRawVarint32(0x38);
            // Same one-byte boolean write as enabled.
            final int n = v2 ? 1 : 0;
            if (!Output.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(Output.buffer.position(), Output.buffer.limit());
            }
            Output.buffer.put((byte)n);
        }
        if (this.quality != null) {
            final int v = this.quality;
            Output.writeRawVarint32(0x40);
            if (v >= 0) {
                Output.writeRawVarint32(v);
            }
            else {
                Output.writeRawVarint64(v);
            }
        }
        if (this.cacheable != null) {
            final boolean v2 = this.cacheable;
            Output.writeRawVarint32(0x48);
            final int n = v2 ? 1 : 0;
            if (!Output.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(Output.buffer.position(), Output.buffer.limit());
            }
            Output.buffer.put((byte)n);
        }
        if (this.secure != null) {
            final boolean v2 = this.secure;
            Output.writeRawVarint32(0x50);
            final int n = v2 ? 1 : 0;
            if (!Output.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(Output.buffer.position(), Output.buffer.limit());
            }
            Output.buffer.put((byte)n);
        }
        // Base class output is written after every known field.
        super.writeTo(Output);
    }
}
