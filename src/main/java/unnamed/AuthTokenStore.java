/*
 * Contract for getting, invalidating and refreshing auth tokens keyed by an account and a scope
 * string, and for building a web login URI from a continue URL and a service.
 */
package unnamed;

import java.io.IOException;

import android.accounts.AuthenticatorException;
import android.net.Uri;

public interface AuthTokenStore {
    String getToken(AccountId accountId, String scope) throws AuthenticatorException, AccountException, IOException;

    void invalidateToken(AccountId accountId, String scope) throws AuthenticatorException;

    String refreshToken(AccountId accountId, String scope) throws AuthenticatorException, AccountException, IOException;

    Uri getWebLoginUri(AccountId accountId, String continueUrl, String service) throws AuthenticatorException, AccountException, IOException;
}
