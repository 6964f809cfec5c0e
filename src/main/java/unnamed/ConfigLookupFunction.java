/*
 * Function that maps an AccountId to that account's fetch timeout Duration. It reads the FlagStore
 * on every call, and input that is not an AccountId fails the cast.
 */
package unnamed;

final class ConfigLookupFunction implements Function {
  private FlagStore config;

  ConfigLookupFunction(FlagStore config) {
    this.config = config;
  }

  @Override
  public final Object apply(Object paramObject) {
    AccountId accountId = (AccountId) paramObject;
    return this.config.getFlagValue(PredictModule.fetchTimeoutKey, accountId);
  }
}
