package unnamed;

/**
 * The extensions part of an event envelope. Its fields are set by no caller here, so every
 * field read is kept as it came and written back out unchanged.
 */
public final class ClientEvent extends ExtendableMessage<ClientEvent> {

  public ClientEvent() {
    unknownFieldData = null;
    cachedSize = -1;
  }
}
