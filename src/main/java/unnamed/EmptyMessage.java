/*
 * Defines a message with no fields of its own; parsing keeps each tag as an unknown field until it
 * reads tag 0 or storeUnknownField returns false.
 */
package unnamed;

public final class EmptyMessage extends ExtendableMessage<EmptyMessage> {
  public EmptyMessage() {
    cachedSize = -1;
  }

  @Override
  public final Message2 mergeFrom(InputReader input) {
    while (true) {
      int i = input.readTag();
      switch (i) {
      case 0:
        return this;
      default:
        if (!super.storeUnknownField(input, i))
          return this;
      }
    }
  }
}
