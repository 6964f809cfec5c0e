/*
 * Parses a message with no fields of its own: each nonzero tag goes to the base class's
 * unknown-field store until that store returns false, and the base class does all sizing and
 * writing.
 */
package unnamed;

public final class ChildDetail extends ExtendableMessage<ChildDetail> {

    public ChildDetail() {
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
