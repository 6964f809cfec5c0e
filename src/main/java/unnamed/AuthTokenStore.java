package unnamed;

import android.net.Uri;

/**
 * Per-account token access keyed by scope string.
 */
public interface AuthTokenStore {
    String getToken(AccountId accountId, String scope);

    void invalidateToken(AccountId accountId, String scope);

    String refreshToken(AccountId accountId, String scope);

    Uri getWebLoginUri(AccountId accountId, String continueUrl, String service);
}
