package unnamed;

/**
 * Module of {@link ActivitySubcomponent} for the account of its activity; the binding itself is
 * served by {@link AccountIdFactory}.
 */
public final class AccountIdModule {
  public AccountIdModule() {}
}
