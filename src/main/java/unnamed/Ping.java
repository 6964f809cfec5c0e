/*
 * Message with no declared fields: mergeFrom hands every non-zero tag to the base class's
 * unknown-field store, stopping at a zero tag or when that store refuses a tag.
 */
package unnamed;

public final class Ping extends ExtendableMessage<Ping> {

    public Ping() {
        cachedSize = -1;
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
            }
        }
    }
}
