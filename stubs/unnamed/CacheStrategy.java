// Stand-in for Play services' Api: the nested client types the app names (AnyClient, Client, ClientKey and the client builders).
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/** Types that describe a Play-services API's client; the app only names them. */
public final class CacheStrategy {

  private CacheStrategy() {}

  /** Any client of an API. */
  public interface AnyClient {
  }

  /** A client that connects to a service. */
  public interface Client extends AnyClient {
    /** Connects to the service for the account behind the accessor, with these scopes. */
    void getRemoteService(AccountAccessor accountAccessor, Set<Scope> scopes);

    /** Drops the connection to the service. */
    void disconnect();
  }

  /** Identifies the client of one API in a client map. */
  public static final class ClientKey<C extends Client> {
    public ClientKey() {
    }
  }

  /** Builds the client of an API from its options. */
  public abstract static class ClientFactory<C extends Client, O> {
  }

  /** A client factory that the API itself declares. */
  public abstract static class ClientBuilder<C extends Client, O> extends ClientFactory<C, O> {
  }
}
