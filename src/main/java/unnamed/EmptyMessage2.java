/*
 * Defines a message with no declared fields: mergeFrom reads tags until tag 0, passing every other
 * tag to storeUnknownField, and stops early when that call returns false.
 */
package unnamed;

public final class EmptyMessage2 extends ExtendableMessage<EmptyMessage2> {
    public EmptyMessage2() {
        this.cachedSize = -1;
    }

    @Override
    public final Message2 mergeFrom(InputReader codedInputStream) {
        while (true) {
            int tag = codedInputStream.readTag();
            switch (tag) {
                case 0:
                    break;
                default:
                    if (!super.storeUnknownField(codedInputStream, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
