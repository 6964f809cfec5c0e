/*
 * Holds one optional string at field 1, sent as a length-delimited value. The static block builds
 * an ExtensionDescriptor for this class once, at class initialization. Sizing, writing and parsing
 * follow the same tag-by-tag pattern as the other messages here.
 */
package unnamed;

public final class NamedMessage extends ExtendableMessage<NamedMessage> {

    private String name = null;

    static {
        new ExtensionDescriptor<>(NamedMessage.class, 1219369010, false);
    }

    public NamedMessage() {
        super();
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (name != null) {
            String name = this.name;
            int i = OutputWriter.computeRawVarint32Size(8);
            int l = OutputWriter.encodedLength(name);
            // The total is one tag byte, the varint of the encoded length, and the encoded bytes;
            // a 3-byte name costs 1 + 1 + 3 = 5.
            size += i + (l + OutputWriter.computeRawVarint32Size(l));
        }
        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
        for (; ; ) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // A later occurrence of field 1 replaces the earlier string.
                    name = input.readString();
                    break;
                }
                default: {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public final void writeTo(final OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (name != null) {
            String name = this.name;
            output.writeRawVarint32(10);
            output.writeString(name);
        }
        super.writeTo(output);
    }
}
