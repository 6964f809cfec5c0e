// Stand-in for Play services' ClientSettings: the account and scopes a Play-services client connects with.
package unnamed;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

/** The account a client acts for (null for the default one) and the scopes it needs. */
public final class ClientSettings {
  public final Account account;
  public final Set<Scope> requiredScopes;

  public ClientSettings(Account account, Set<Scope> requiredScopes) {
    this.account = account;
    this.requiredScopes = requiredScopes == null ? Collections.<Scope>emptySet() : requiredScopes;
  }
}
