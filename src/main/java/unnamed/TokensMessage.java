package unnamed;

/**
 * The tokens part of an event envelope. Its fields are set by no caller here, so every field
 * read is kept as it came and written back out unchanged.
 */
public final class TokensMessage extends ExtendableMessage<TokensMessage> {

  public TokensMessage() {
    unknownFieldData = null;
    cachedSize = -1;
  }
}
