package unnamed;

/**
 * One of the keyset parts of an event envelope. Its fields are set by no caller here, so every
 * field read is kept as it came and written back out unchanged.
 */
public final class KeysetEMessage extends ExtendableMessage<KeysetEMessage> {

  public KeysetEMessage() {
    unknownFieldData = null;
    cachedSize = -1;
  }
}
