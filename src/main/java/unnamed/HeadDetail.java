/*
 * Reads a message with no fields of its own: every nonzero tag is handed to the base class's
 * unknown-field store, and sizing and writing are left wholly to the base class.
 */
package unnamed;

public final class HeadDetail extends ExtendableMessage<HeadDetail> {

    public HeadDetail() {
        super();
        this.cachedSize = -1;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
        for (; ; ) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
