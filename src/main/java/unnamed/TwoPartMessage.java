/*
 * Carries an optional HeadDetail at field 1 and an optional Settings6 at field 2, each as a
 * length-delimited nested message. computeSerializedSize stores each child's size in its
 * cachedSize, so writeTo can emit the length prefix without recomputing. Output order is first,
 * then second, then whatever the base class writes. Parsing creates each child on its first tag
 * and merges later occurrences into it.
 */
package unnamed;

public final class TwoPartMessage extends ExtendableMessage<TwoPartMessage> {

    public Settings6 second = null;
    private HeadDetail first = null;

    public TwoPartMessage() {
        super();
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (first != null) {
            Message2 first = this.first;
            int i = OutputWriter.computeRawVarint32Size(8);
            int l = first.computeSerializedSize();
            first.cachedSize = l;
            // A child whose body is 200 bytes needs a two-byte length prefix, so it adds 1 + 2 +
            // 200 = 203.
            size += i + (l + OutputWriter.computeRawVarint32Size(l));
        }
        if (second != null) {
            Message2 second = this.second;
            int i = OutputWriter.computeRawVarint32Size(16);
            int l = second.computeSerializedSize();
            second.cachedSize = l;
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
                    if (first == null) {
                        first = new HeadDetail();
                    }
                    input.readMessage(first);
                    break;
                }
                case 18: {
                    // Created lazily, so an absent field 2 stays null and is skipped in sizing and
                    // writing.
                    if (second == null) {
                        second = new Settings6();
                    }
                    input.readMessage(second);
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
        if (first != null) {
            Message2 first = this.first;
            output.writeRawVarint32(10);
            // The child holds -1 from the HeadDetail constructor until it is sized, which sends it
            // into the computation here.
            if (first.cachedSize < 0) {
                first.cachedSize = first.computeSerializedSize();
            }
            output.writeRawVarint32(first.cachedSize);
            first.writeTo(output);
        }
        if (second != null) {
            Message2 second = this.second;
            output.writeRawVarint32(18);
            if (second.cachedSize < 0) {
                second.cachedSize = second.computeSerializedSize();
            }
            output.writeRawVarint32(second.cachedSize);
            second.writeTo(output);
        }
        super.writeTo(output);
    }
}
