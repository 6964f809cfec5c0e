/*
 * Has no fields of its own, so parsing sends every nonzero tag to the base class until it returns
 * false, and the base class does the sizing and writing.
 */
package unnamed;

public final class ItemDetail extends ExtendableMessage<ItemDetail> {


    public ItemDetail() {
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
