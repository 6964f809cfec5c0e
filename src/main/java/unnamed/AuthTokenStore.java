package unnamed;

import android.accounts.AuthenticatorException;
import android.net.Uri;

/**
 * Per-account token access keyed by scope string.
 */
public interface AuthTokenStore {
    String getToken(AccountId accountId, String scope) throws AuthenticatorException, AccountException;

    void invalidateToken(AccountId accountId, String scope) throws AuthenticatorException;

    String refreshToken(AccountId accountId, String scope) throws AuthenticatorException, AccountException;

    Uri getWebLoginUri(AccountId accountId, String continueUrl, String service) throws AuthenticatorException, AccountException;
}
