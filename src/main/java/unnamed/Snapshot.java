/*
 * Models a message of seven optional embedded fields, numbered 1 to 7, each held as an
 * EmptyMessage and encoded length-delimited. computeSerializedSize sums the tag, length prefix and
 * body for each present child and stores the body size in that child's cachedSize. mergeFrom fills
 * the fields from tags 10 to 58 in steps of 8, creating a child on first sight and reusing it
 * afterwards. writeTo emits the present children in field order, then the superclass output.
 */
package unnamed;

public final class Snapshot extends ExtendableMessage<Snapshot> {


    /**
     * Only the size marker is set here, to -1, until a parent's size pass stores a real count.
     */
    public Snapshot() {
        this.cachedSize = -1;
    }

    // optional Header header = 1
    private EmptyMessage header = null;

    // optional Body body = 2
    private EmptyMessage body = null;

    // optional Index index = 3
    private EmptyMessage index = null;

    // optional Trailer trailer = 4
    private EmptyMessage trailer = null;

    // optional Footer footer = 5
    private EmptyMessage footer = null;

    // optional Checksum checksum = 6
    private EmptyMessage checksum = null;

    // optional Signature2 signature = 7
    private EmptyMessage signature = null;

    /**
     * For each non-null child, adds one tag byte, the varint length of the child's size and the
     * size itself, and records that size on the child.
     */
    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) {
            final Message2 value = header;
            final int t = OutputWriter.computeRawVarint32Size(8);
            final int ss = value.computeSerializedSize();
            value.cachedSize = ss;
            // For example, a header whose body is 0 bytes still adds 0 + (1 + 1) = 2, so a present
            // empty child is never free.
            size += (ss + (t + OutputWriter.computeRawVarint32Size(ss)));
        }
        if (body != null) {
            final Message2 value = body;
            final int t = OutputWriter.computeRawVarint32Size(16);
            final int ss = value.computeSerializedSize();
            value.cachedSize = ss;
            size += (ss + (t + OutputWriter.computeRawVarint32Size(ss)));
        }
        if (index != null) {
            final Message2 value = index;
            final int t = OutputWriter.computeRawVarint32Size(24);
            final int ss = value.computeSerializedSize();
            value.cachedSize = ss;
            size += (ss + (t + OutputWriter.computeRawVarint32Size(ss)));
        }
        if (trailer != null) {
            final Message2 value = trailer;
            final int t = OutputWriter.computeRawVarint32Size(32);
            final int ss = value.computeSerializedSize();
            value.cachedSize = ss;
            size += (ss + (t + OutputWriter.computeRawVarint32Size(ss)));
        }
        if (footer != null) {
            final Message2 value = footer;
            final int t = OutputWriter.computeRawVarint32Size(40);
            final int ss = value.computeSerializedSize();
            value.cachedSize = ss;
            size += (ss + (t + OutputWriter.computeRawVarint32Size(ss)));
        }
        if (checksum != null) {
            final Message2 value = checksum;
            final int t = OutputWriter.computeRawVarint32Size(48);
            final int ss = value.computeSerializedSize();
            value.cachedSize = ss;
            size += (ss + (t + OutputWriter.computeRawVarint32Size(ss)));
        }
        if (signature != null) {
            final Message2 value = signature;
            final int t = OutputWriter.computeRawVarint32Size(56);
            final int ss = value.computeSerializedSize();
            value.cachedSize = ss;
            size += (ss + (t + OutputWriter.computeRawVarint32Size(ss)));
        }
        return size;
    }

    /**
     * Reads tags in a loop, routing the seven length-delimited field tags into their children and
     * everything else to the superclass. Tag 0 or a false result from storeUnknownField ends it.
     */
    @Override
    public final Message2 mergeFrom(final InputReader in) {
        int tag;

        while (true) {
            tag = in.readTag();
            switch (tag) {
                // Cases without braces share one block scope in Java, so each branch's local needs
                // a distinct name (value, value1 through value6).
                case 10:
                    if (header == null) {
                        header = new EmptyMessage();
                    }
                    final EmptyMessage value = header;
                    in.readMessage(value);
                    // This break leaves only the switch; the while loop then reads the next tag.
                    break;
                case 18:
                    if (body == null) {
                        body = new EmptyMessage();
                    }
                    final EmptyMessage value1 = body;
                    in.readMessage(value1);
                    break;
                case 26:
                    if (index == null) {
                        index = new EmptyMessage();
                    }
                    final EmptyMessage value2 = index;
                    in.readMessage(value2);
                    break;
                case 34:
                    if (trailer == null) {
                        trailer = new EmptyMessage();
                    }
                    final EmptyMessage value3 = trailer;
                    in.readMessage(value3);
                    break;
                case 42:
                    if (footer == null) {
                        footer = new EmptyMessage();
                    }
                    final EmptyMessage value4 = footer;
                    in.readMessage(value4);
                    break;
                // Tag 50 is field 6 with wire type 2.
                case 50:
                    if (checksum == null) {
                        checksum = new EmptyMessage();
                    }
                    final EmptyMessage value5 = checksum;
                    in.readMessage(value5);
                    break;
                case 58:
                    if (signature == null) {
                        signature = new EmptyMessage();
                    }
                    final EmptyMessage value6 = signature;
                    in.readMessage(value6);
                    break;
                case 0:
                    return this;
                // Any tag not listed above, including a listed field number with another wire
                // type, is offered to the superclass.
                default:
                    if (!super.storeUnknownField(in, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Writes each present child with its field number 1 to 7 through writeMessage, in ascending
     * order, matching the bytes counted by computeSerializedSize.
     */
    @Override
    public final void writeTo(final OutputWriter out) throws OutputWriter.BufferOverflowException {
        if (header != null) {
            final Message2 value = header;
            out.writeMessage(1, value);
        }
        if (body != null) {
            final Message2 value2 = body;
            out.writeMessage(2, value2);
        }
        if (index != null) {
            final Message2 value3 = index;
            out.writeMessage(3, value3);
        }
        if (trailer != null) {
            final Message2 value4 = trailer;
            out.writeMessage(4, value4);
        }
        if (footer != null) {
            final Message2 value5 = footer;
            out.writeMessage(5, value5);
        }
        if (checksum != null) {
            final Message2 value6 = checksum;
            out.writeMessage(6, value6);
        }
        if (signature != null) {
            final Message2 value7 = signature;
            out.writeMessage(7, value7);
        }
        // Superclass output follows all seven declared fields.
        super.writeTo(out);
    }
}
