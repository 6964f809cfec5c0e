/*
 * Message of three strings, one nested UrlAddress and two repeated message lists, with size, write
 * and merge code in the same tagged format. computeSerializedSize stores each child's size in that
 * child's cachedSize. writeTo reuses any non-negative cachedSize for the length prefix, so
 * computing the size first spares a second pass over each child. mergeFrom overwrites strings,
 * merges into an existing config and appends to the lists. Null array entries are skipped both
 * when sizing and when writing.
 */
package unnamed;

public final class Bundle8 extends ExtendableMessage<Bundle8> {

    private String name = null;
    private String label = null;
    /**
     * Repeated fields start as a shared empty array rather than null, though every loop below
     * still allows for null.
     */
    private ConstraintHolder[] options = ConstraintHolder.lazyArray();
    private UrlAddress config = null;
    private Item2[] children = Item2.emptyArray();
    private String uri = null;

    public Bundle8() {
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (name != null) {
            String string = name;
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int length = OutputWriter.encodedLength(string);
            size += tagSize + length + OutputWriter.computeRawVarint32Size(length);
        }
        if (label != null) {
            String string = label;
            int tagSize = OutputWriter.computeRawVarint32Size(16);
            int length = OutputWriter.encodedLength(string);
            size += tagSize + length + OutputWriter.computeRawVarint32Size(length);
        }
        if (options != null && options.length > 0) {
            for (int i = 0; i < options.length; i++) {
                // A null element adds nothing here, and writeTo skips it the same way, so the size
                // stays in step with the bytes written.
                Message2 message = options[i];
                if (message != null) {
                    int tagSize = OutputWriter.computeRawVarint32Size(24);
                    int messageSize = message.computeSerializedSize();
                    // Cached so that writeTo can write the length prefix without sizing the child
                    // again.
                    message.cachedSize = messageSize;
                    size += tagSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
                }
            }
        }
        if (config != null) {
            Message2 message = config;
            int tagSize = OutputWriter.computeRawVarint32Size(32);
            int messageSize = message.computeSerializedSize();
            message.cachedSize = messageSize;
            size += tagSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
        }
        if (children != null && children.length > 0) {
            for (int i = 0; i < children.length; i++) {
                Message2 message = children[i];
                if (message != null) {
                    int tagSize = OutputWriter.computeRawVarint32Size(40);
                    int messageSize = message.computeSerializedSize();
                    message.cachedSize = messageSize;
                    size += tagSize + messageSize + OutputWriter.computeRawVarint32Size(messageSize);
                }
            }
        }
        if (uri != null) {
            String string = uri;
            int tagSize = OutputWriter.computeRawVarint32Size(48);
            int length = OutputWriter.encodedLength(string);
            size += tagSize + length + OutputWriter.computeRawVarint32Size(length);
        }
        return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (name != null) {
            String string = name;
            output.writeRawVarint32(10);
            output.writeString(string);
        }
        if (label != null) {
            String string = label;
            output.writeRawVarint32(18);
            output.writeString(string);
        }
        if (options != null && options.length > 0) {
            for (int i = 0; i < options.length; i++) {
                Message2 message = options[i];
                if (message != null) {
                    output.writeRawVarint32(26);
                    // A negative cachedSize, as the constructors set, means no size has been
                    // computed yet, so it is computed before the prefix is written.
                    if (message.cachedSize < 0) {
                        message.cachedSize = message.computeSerializedSize();
                    }
                    output.writeRawVarint32(message.cachedSize);
                    // The child's body follows its length prefix directly; the prefix must equal
                    // the bytes written here or a reader will misframe every later field.
                    message.writeTo(output);
                }
            }
        }
        if (config != null) {
            Message2 message = config;
            output.writeRawVarint32(34);
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        if (children != null && children.length > 0) {
            for (int i = 0; i < children.length; i++) {
                Message2 message = children[i];
                if (message != null) {
                    output.writeRawVarint32(42);
                    if (message.cachedSize < 0) {
                        message.cachedSize = message.computeSerializedSize();
                    }
                    output.writeRawVarint32(message.cachedSize);
                    message.writeTo(output);
                }
            }
        }
        if (uri != null) {
            String string = uri;
            output.writeRawVarint32(50);
            output.writeString(string);
        }
        // The base class's part is written last, after field 6.
        super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10:
                    name = input.readString();
                    break;
                case 18:
                    label = input.readString();
                    break;
                case 26:
                    // Grow the repeated field and append the new elements
                    int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 26);
                    // Existing elements are kept and the new ones go after them: with 2 options
                    // held and a count of 3, the new array has 5 slots, and slots 2 to 4 are
                    // filled.
                    int i = options == null ? 0 : options.length;
                    ConstraintHolder[] newOptions = new ConstraintHolder[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(options, 0, newOptions, 0, i);
                    }
                    // Every element but the last is followed by readTag, which consumes the next
                    // element's tag; this relies on the count being the number of back-to-back
                    // elements with this tag.
                    for (; i < newOptions.length - 1; i++) {
                        newOptions[i] = new ConstraintHolder();
                        input.readMessage(newOptions[i]);
                        input.readTag();
                    }
                    // The last element is read without consuming a tag, leaving the following tag
                    // for readTag at the top of the loop.
                    newOptions[i] = new ConstraintHolder();
                    input.readMessage(newOptions[i]);
                    options = newOptions;
                    break;
                case 34:
                    // A repeated config tag merges into the same object rather than replacing it.
                    if (config == null) {
                        config = new UrlAddress();
                    }
                    input.readMessage(config);
                    break;
                case 42:
                    // Reuses arrayLength and i declared in the options case, since all cases share
                    // the switch block's scope; the steps match that case.
                    arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 42);
                    i = children == null ? 0 : children.length;
                    Item2[] newChildren = new Item2[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(children, 0, newChildren, 0, i);
                    }
                    for (; i < newChildren.length - 1; i++) {
                        newChildren[i] = new Item2();
                        input.readMessage(newChildren[i]);
                        input.readTag();
                    }
                    newChildren[i] = new Item2();
                    input.readMessage(newChildren[i]);
                    children = newChildren;
                    break;
                case 50:
                    uri = input.readString();
                    break;
            }
        }
    }
}
