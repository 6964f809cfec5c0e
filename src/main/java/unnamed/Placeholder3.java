/*
 * Parses a message with no declared fields: every nonzero tag is handed to storeUnknownField.
 * Sizing and writing are inherited.
 */
package unnamed;

public final class Placeholder3 extends ExtendableMessage<Placeholder3> {
    public Placeholder3() {
        this.cachedSize = -1;
    }

    @Override
    public final Message2 mergeFrom(InputReader inputReader) {
        boolean reading = true;
        while (reading) {
            int readTag = inputReader.readTag();
            switch (readTag) {
                case 0:
                    reading = false;
                    break;
                default:
                    // A false return stops the loop; otherwise parsing continues with the next
                    // tag.
                    if (!super.storeUnknownField(inputReader, readTag)) {
                        reading = false;
                        break;
                    } else {
                        break;
                    }
            }
        }
        return this;
    }
}
