package unnamed;

/**
 * What the next-doc predictions client of one account is made from: the HTTP transport, token
 * source, JSON factory and flags of the Drive client, the decoder of its responses, and the account.
 */
public final class Predictor {
  public final HttpTransport httpTransport;
  public final AuthSession auth;
  public final JsonFactory jsonFactory;
  public final FeatureChecker flags;
  public final FlagStore flagStore;
  public final ReflectiveJsonDecoder decoder;
  public final AccountId account;

  public Predictor(HttpTransport httpTransport, AuthSession auth, JsonFactory jsonFactory,
      FeatureChecker flags, FlagStore flagStore, ReflectiveJsonDecoder decoder, AccountId account) {
    this.httpTransport = httpTransport;
    this.auth = auth;
    this.jsonFactory = jsonFactory;
    this.flags = flags;
    this.flagStore = flagStore;
    this.decoder = decoder;
    this.account = account;
  }
}
