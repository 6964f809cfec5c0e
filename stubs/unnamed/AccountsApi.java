// Stand-in for Play services' people graph API (relocated into unnamed): its options and results.
package unnamed;

/**
 * The accounts (owners) API of the services host. There is no host here: a client built with it
 * connects, but account loads never answer, so callers see no accounts.
 */
public final class AccountsApi {
  private AccountsApi() {}

  /** The key under which clients add this API. */
  public static final Object API = new Object();

  /** The options a client adds the API with. */
  public static final class Options {
    public final int clientApplicationId;

    public Options(Builder builder) {
      this.clientApplicationId = builder.clientApplicationId;
    }

    public static final class Builder {
      public int clientApplicationId = -1;
    }
  }

  /** The options of one account load. */
  public static final class LoadOptions {
    public boolean enabled;
  }

  /** The result of an account load: its status and the accounts found. */
  public interface AccountLoadResult extends Result {
    AccountBuffer getAccounts();
  }

  /** An account load's result as made here. */
  public static final class LoadResult implements AccountLoadResult {
    private final com.google.android.gms.common.api.Status status;
    private final AccountBuffer accounts;

    public LoadResult(com.google.android.gms.common.api.Status status, AccountBuffer accounts) {
      this.status = status;
      this.accounts = accounts;
    }

    @Override
    public com.google.android.gms.common.api.Status getStatus() {
      return status;
    }

    @Override
    public AccountBuffer getAccounts() {
      return accounts;
    }
  }
}
