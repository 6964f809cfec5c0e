/*
 * Builds the authorization header map for one account and URI pair. AuthConfig.forUri supplies a
 * value for the URI, and the helper turns that value into headers. Both a null value from forUri
 * and any exception during the lookup are logged and replaced by an empty map, so callers get a
 * map rather than an exception. Equality and hashing use only the account and the URI and leave
 * the helper out, so two providers built with different helpers for the same pair compare equal.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

/**
 * Supplies the authorization headers for a URI and an account.
 */
final class AuthHeaderProvider implements HeadersProvider {
    private AuthHeaderHelper authorizer;
    private AccountId account;
    private Uri uri;

    /**
     * All three arguments are required, and the first null one throws NullPointerException, so no
     * provider is ever returned with a missing field.
     */
    AuthHeaderProvider(AuthHeaderHelper authorizer, Uri uri, AccountId accountProvider) {
        if (authorizer == null) {
            throw new NullPointerException();
        }
        this.authorizer = authorizer;
        if (uri == null) {
            throw new NullPointerException();
        }
        this.uri = uri;
        if (accountProvider == null) {
            throw new NullPointerException();
        }
        this.account = accountProvider;
    }

    // Returns authorization headers.
    public final Map<String, String> getHeaders() {
        Map authHeaders;
        try {
            AuthHeaderHelper authHeaderHelper = this.authorizer;
            AccountId accountId = this.account;
            Uri uri = this.uri;
            String a = AuthConfig.forUri(uri);
            // A null from forUri skips the helper entirely and yields an empty map.
            if (a != null) {
                authHeaders = authHeaderHelper.getAuthHeaders(accountId, a, null, false);
            } else {
                String str = "AuthHeaderHelper";
                String str2 = "Authorization headers could not be acquired for URI: %s";
                Object[] objArr = new Object[1];
                objArr[0] = uri;
                if (6 >= LogConfig.level) {
                    Log.e(str, String.format(Locale.US, str2, objArr));
                }
                authHeaders = (Map) Collections.emptyMap();
            }
        } catch (Exception e) {
            Object[] objArr2 = new Object[1];
            objArr2[0] = this.uri;
            if (6 >= LogConfig.level) {
                Log.e("AuthHeaders", String.format(Locale.US, "Error creating auth headers for URI: %s", objArr2), e);
            }
            authHeaders = (Map) Collections.emptyMap();
        }
        return authHeaders;
    }

    // Overridden method from Object class
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof AuthHeaderProvider)) {
            return false;
        }
        AuthHeaderProvider authHeaderProvider = (AuthHeaderProvider) object;
        // This matches hashCode, which hashes exactly the same two fields, so equal providers
        // always share a hash.
        return (this.account == authHeaderProvider.account || (this.account != null && this.account.equals(authHeaderProvider.account))) && this.uri.equals(authHeaderProvider.uri);
    }

    // Overridden method from Object class
    public final int hashCode() {
        AccountId accountId = this.account;
        Uri uri = this.uri;
        return Arrays.hashCode(new Object[]{accountId, uri});
    }

    /**
     * Holds only the helper, with the same non-null rule as the provider's own constructor.
     */
    static final class Holder {
        /**
         * Helper that creates the authorization headers.
         */
        public final AuthHeaderHelper authorizer;

        public Holder(AuthHeaderHelper authorizer2) {
            if (authorizer2 == null) {
                throw new NullPointerException();
            }
            this.authorizer = authorizer2;
        }
    }
}
