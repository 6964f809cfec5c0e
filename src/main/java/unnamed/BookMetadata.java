/*
 * Holds eight optional text fields of a book record and converts them to and from the protocol
 * buffers wire format. computeSerializedSize predicts the exact byte count. writeTo emits the set
 * fields in field-number order and then the base class's bytes. mergeFrom reads tags until the
 * input ends and overwrites each field it meets. A null field is absent: it adds no bytes and is
 * not written. The constructor's cachedSize of -1 is the not-yet-computed marker that enclosing
 * messages check before writing a length prefix.
 */
package unnamed;

public final class BookMetadata extends ExtendableMessage<BookMetadata> {
    
    private String title = null; // field 1
    private String author = null; // field 2
    private String publisher = null; // field 3
    private String language = null; // field 4
    private String isbn = null; // field 5
    private String edition = null; // field 6
    private String series = null; // field 7
    private String summary = null; // field 8
    
    public BookMetadata() {
        this.cachedSize = -1;
    }
    
    @Override
    protected final int computeSerializedSize() {
        // Starts from the base class's share, which writeTo emits last, so the total matches every
        // byte writeTo produces.
        int size = super.computeSerializedSize();
        if (this.title != null) {
            String value = this.title;
            // The argument is the field number shifted left three bits. It encodes to the same
            // varint length as the written tag 10, because the wire type only fills the low three
            // bits. For fields 1 to 15 that length is one byte.
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int computedStringSize = OutputWriter.encodedLength(value);
            // Each string costs a tag, a length prefix and its encoded bytes. A title of 4 encoded
            // bytes gives 1 + 1 + 4 = 6. A 200-byte title needs a 2-byte prefix, giving 1 + 2 +
            // 200 = 203.
            size += tagSize + (computedStringSize + OutputWriter.computeRawVarint32Size(computedStringSize));
        }

        if (this.author != null) {
            String value = this.author;
            int tagSize = OutputWriter.computeRawVarint32Size(16);
            int computedStringSize = OutputWriter.encodedLength(value);
            size += tagSize + (computedStringSize + OutputWriter.computeRawVarint32Size(computedStringSize));
        }

        if (this.publisher != null) {
            String value = this.publisher;
            int tagSize = OutputWriter.computeRawVarint32Size(24);
            int computedStringSize = OutputWriter.encodedLength(value);
            size += tagSize + (computedStringSize + OutputWriter.computeRawVarint32Size(computedStringSize));
        }

        if (this.language != null) {
            String value = this.language;
            int tagSize = OutputWriter.computeRawVarint32Size(32);
            int computedStringSize = OutputWriter.encodedLength(value);
            size += tagSize + (computedStringSize + OutputWriter.computeRawVarint32Size(computedStringSize));
        }

        if (this.isbn != null) {
            String value = this.isbn;
            int tagSize = OutputWriter.computeRawVarint32Size(40);
            int computedStringSize = OutputWriter.encodedLength(value);
            size += tagSize + (computedStringSize + OutputWriter.computeRawVarint32Size(computedStringSize));
        }

        if (this.edition != null) {
            String value = this.edition;
            int tagSize = OutputWriter.computeRawVarint32Size(48);
            int computedStringSize = OutputWriter.encodedLength(value);
            size += tagSize + (computedStringSize + OutputWriter.computeRawVarint32Size(computedStringSize));
        }

        if (this.series != null) {
            String value = this.series;
            int tagSize = OutputWriter.computeRawVarint32Size(56);
            int computedStringSize = OutputWriter.encodedLength(value);
            size += tagSize + (computedStringSize + OutputWriter.computeRawVarint32Size(computedStringSize));
        }

        if (this.summary != null) {
            String value = this.summary;
            // Field 8 shifts to 64, which is still below 128, so this tag also stays one byte.
            int tagSize = OutputWriter.computeRawVarint32Size(64);
            int computedStringSize = OutputWriter.encodedLength(value);
            size += tagSize + (computedStringSize + OutputWriter.computeRawVarint32Size(computedStringSize));
        }
        
        return size;
    }
    
    @Override
    public final Message2 mergeFrom(InputReader input) {
        while (true) {
            // Each tag other than 0 is (field number << 3) | wire type, so 10 is field 1 with wire
            // type 2 (length-delimited).
            int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                
                case 10: {
                    // A repeated occurrence of the same field replaces the earlier value, so the
                    // last one read wins.
                    this.title = input.readString();
                    break;
                }
                
                case 18: {
                    this.author = input.readString();
                    break;
                }
                
                case 26: {
                    this.publisher = input.readString();
                    break;
                }
                
                case 34: {
                    this.language = input.readString();
                    break;
                }
                
                case 42: {
                    this.isbn = input.readString();
                    break;
                }
                
                case 50: {
                    this.edition = input.readString();
                    break;
                }
                
                case 58: {
                    this.series = input.readString();
                    break;
                }
                
                case 66: {
                    this.summary = input.readString();
                    break;
                }
                
                default: {
                    // Tags that match no case are handed to the base class. If it reports false,
                    // parsing stops and the message is returned as filled so far.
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
            // Tags are written already combined with the wire type. They must equal the case
            // labels in mergeFrom so that a round trip restores every field.
            outputWriter.writeRawVarint32(10);
            outputWriter.writeString(value);
        }

        if (this.author != null) {
            String value = this.author;
            outputWriter.writeRawVarint32(18);
            outputWriter.writeString(value);
        }

        if (this.publisher != null) {
            String value = this.publisher;
            outputWriter.writeRawVarint32(26);
            outputWriter.writeString(value);
        }

        if (this.language != null) {
            String value = this.language;
            outputWriter.writeRawVarint32(34);
            outputWriter.writeString(value);
        }

        if (this.isbn != null) {
            String value = this.isbn;
            outputWriter.writeRawVarint32(42);
            outputWriter.writeString(value);
        }

        if (this.edition != null) {
            String value = this.edition;
            outputWriter.writeRawVarint32(50);
            outputWriter.writeString(value);
        }

        if (this.series != null) {
            String value = this.series;
            outputWriter.writeRawVarint32(58);
            outputWriter.writeString(value);
        }

        if (this.summary != null) {
            String value = this.summary;
            outputWriter.writeRawVarint32(66);
            outputWriter.writeString(value);
        }

        // Base-class bytes come after every known field; they are the share counted first in
        // computeSerializedSize.
        super.writeTo(outputWriter);
    }
}
