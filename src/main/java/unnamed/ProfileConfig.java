/*
 * Holds one optional nested header and three repeated fields: sections and items of EmptyMessage,
 * and tags of strings. Each element is length-delimited with its own tag, so three sections appear
 * as three tag-18 records. mergeFrom grows each array by appending the run of same-tag entries it
 * meets. computeSerializedSize caches each nested message's size, and writeTo uses those cached
 * sizes as length prefixes. Null array elements are skipped both when sizing and when writing.
 */
package unnamed;

public final class ProfileConfig extends ExtendableMessage<ProfileConfig> {
    
    private EmptyMessage header = null;
    /**
     * These start as empty arrays, so an unparsed message writes nothing for them; mergeFrom still
     * accepts null here and treats it as length 0.
     */
    private EmptyMessage[] sections = new EmptyMessage[0];
    private EmptyMessage[] items = new EmptyMessage[0];
    private String[] tags = FieldUtil.EMPTY_STRING_ARRAY;
    
    public ProfileConfig() {
        this.cachedSize = -1;
    }
    
    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.header != null) {
            Message2 value = this.header;
            int serializedSize = OutputWriter.computeRawVarint32Size(8);
            // Storing the child's size here lets writeTo skip recomputing it for the length
            // prefix.
            int computedSize = value.computeSerializedSize();
            value.cachedSize = computedSize;
            size += serializedSize + (computedSize + OutputWriter.computeRawVarint32Size(computedSize));
        }

        if (this.sections != null && this.sections.length > 0) {
            for (int i = 0; i < this.sections.length; i++) {
                Message2 value = this.sections[i];
                // Null slots are skipped here and in writeTo alike, so the size stays equal to the
                // bytes written.
                if (value != null) {
                    int serializedSize = OutputWriter.computeRawVarint32Size(16);
                    int computedSize = value.computeSerializedSize();
                    value.cachedSize = computedSize;
                    size += serializedSize + (computedSize + OutputWriter.computeRawVarint32Size(computedSize));
                }
            }
        }

        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                Message2 value = this.items[i];
                if (value != null) {
                    int serializedSize = OutputWriter.computeRawVarint32Size(24);
                    int computedSize = value.computeSerializedSize();
                    value.cachedSize = computedSize;
                    size += serializedSize + (computedSize + OutputWriter.computeRawVarint32Size(computedSize));
                }
            }
        }

        if (this.tags != null && this.tags.length > 0) {
            int computedSize = 0;
            int i = 0;
            for (int j = 0; j < this.tags.length; j++) {
                String value = this.tags[j];
                if (value != null) {
                    i++;
                    int computedStringSize = OutputWriter.encodedLength(value);
                    computedSize += computedStringSize
                            + OutputWriter.computeRawVarint32Size(computedStringSize);
                }
            }
            // Tag 34 is one byte, so the tag cost is one byte per non-null string. Tags "ab" and
            // "cde" give (1+2) + (1+3) = 7, plus 2 tag bytes, for 9.
            size += computedSize + (1 * i); // size += tagsSize + (1 * tagCount);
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
                    // A later header occurrence merges into the existing instance rather than
                    // replacing it.
                    if (this.header == null) {
                        this.header = new EmptyMessage();
                    }
                    input.readMessage(this.header);
                    break;
                }
                
                case 18: {
                    // arrayLength is taken as the number of consecutive tag-18 entries starting
                    // with the current one. It must be at least 1, since the last slot is filled
                    // unconditionally below.
                    int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 18);
                    
                    EmptyMessage[] newArray;
                    int i = (this.sections == null ? 0 : this.sections.length);
                    // New elements are appended after any kept from earlier occurrences. With 2
                    // existing sections and arrayLength 3, newArray has 5 slots: the loop fills
                    // indexes 2 and 3, and index 4 is filled after it.
                    newArray = new EmptyMessage[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(this.sections, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new EmptyMessage();
                        input.readMessage(newArray[i]);
                        // Consumes the tag of the next entry in the run. The last element skips
                        // this step, so the tag after the run is left for the outer readTag.
                        input.readTag();
                    }
                    newArray[i] = new EmptyMessage();
                    input.readMessage(newArray[i]);
                    // The field is assigned only after all elements are read, so it is replaced in
                    // one step.
                    this.sections = newArray;
                    break;
                }
                
                case 26: {
                    int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 26);
                    
                    EmptyMessage[] newArray;
                    int i = (this.items == null ? 0 : this.items.length);
                    newArray = new EmptyMessage[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(this.items, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new EmptyMessage();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new EmptyMessage();
                    input.readMessage(newArray[i]);
                    this.items = newArray;
                    break;
                }
                
                case 34: {
                    // Uses the same append scheme as sections, except that each element is a
                    // string read directly rather than a nested message.
                    int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 34);
                    
                    String[] newArray;
                    int i = (this.tags == null ? 0 : this.tags.length);
                    newArray = new String[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(this.tags, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.tags = newArray;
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
        if (this.header != null) {
            Message2 value = this.header;
            outputWriter.writeRawVarint32(10);
            if (value.cachedSize < 0) {
                value.cachedSize = value.computeSerializedSize();
            }
            outputWriter.writeRawVarint32(value.cachedSize);
            value.writeTo(outputWriter);
        }

        if (this.sections != null && this.sections.length > 0) {
            for (int i = 0; i < this.sections.length; i++) {
                Message2 value = this.sections[i];
                if (value != null) {
                    outputWriter.writeRawVarint32(18);
                    // The size pass normally leaves cachedSize set. It is recomputed here only
                    // when still negative, for example when writeTo runs without a prior size
                    // pass.
                    if (value.cachedSize < 0) {
                        value.cachedSize = value.computeSerializedSize();
                    }
                    outputWriter.writeRawVarint32(value.cachedSize);
                    value.writeTo(outputWriter);
                }
            }
        }

        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                Message2 value = this.items[i];
                if (value != null) {
                    outputWriter.writeRawVarint32(26);
                    if (value.cachedSize < 0) {
                        value.cachedSize = value.computeSerializedSize();
                    }
                    outputWriter.writeRawVarint32(value.cachedSize);
                    value.writeTo(outputWriter);
                }
            }
        }

        if (this.tags != null && this.tags.length > 0) {
            for (int i = 0; i < this.tags.length; i++) {
                String value = this.tags[i];
                if (value != null) {
                    // Each non-null string gets its own tag-34 record; the strings are not packed
                    // together.
                    outputWriter.writeRawVarint32(34);
                    outputWriter.writeString(value);
                }
            }
        }
        
        super.writeTo(outputWriter);
    }
}
