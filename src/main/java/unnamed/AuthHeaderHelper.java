/*
 * Turns an account's token into an HTTP Authorization header map. getAuthHeaders picks a token
 * store, then gets or refreshes the token for the given type. It formats the token as a Bearer
 * header for the two bearer token types, or as the login-auth header for any other type.
 */
package unnamed;

import java.io.IOException;

import android.accounts.AuthenticatorException;
import android.util.Log;

import unnamed.Maps;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public final class AuthHeaderHelper {
   public final AuthConfig accountHelper;
   public final AuthTokenStore tokenStore;

   @Inject
   public AuthHeaderHelper(AuthConfig accountHelper, AuthTokenType tokenType, AuthTokenStore tokenStore) {
      if(accountHelper == null) {
         throw new NullPointerException();
      } else {
         this.accountHelper = accountHelper;
         if(tokenType == null) {
            throw new NullPointerException();
         } else if(tokenStore == null) {
            throw new NullPointerException();
         } else {
            this.tokenStore = tokenStore;
         }
      }
   }

   public final Map<String, String> getAuthHeaders(AccountId accountId, String tokenType, AuthTokenStore store, boolean refresh) throws AuthenticatorException, AccountException, IOException {
      // A null store argument means the injected default store is used.
      if(store == null) {
         store = this.tokenStore;
      }

      // The returned map holds at most the single Authorization entry, and it is empty when no
      // token was obtained.
      Map<String, String> headers = new HashMap<>(Maps.capacity(1));
      String token;
      if(refresh) {
         token = store.refreshToken(accountId, tokenType);
      } else {
         token = store.getToken(accountId, tokenType);
      }

      String header;
      if(token != null) {
         String format;
         // Example: a tokenType equal to bearerTokenType turns token abc into "Bearer abc"; any
         // other type gets the login-auth form.
         if(!AuthTokenType.bearerTokenType.equals(tokenType) && !AuthTokenType.altBearerTokenType.equals(tokenType)) {
            format = "GoogleLogin auth=%s";
         } else {
            format = "Bearer %s";
         }

         header = String.format(Locale.ENGLISH, format, token);
      } else {
         header = null;
      }

      if(header != null) {
         headers.put("Authorization", header);
      } else {
         Object[] logArgs = new Object[]{accountId};
         // Log.ERROR is 6, so the message is logged only when LogConfig.level is 6 or lower.
         if(Log.ERROR >= LogConfig.level) {
            Log.e("AuthHeaderHelper", String.format(Locale.US, "Authorization headers could not be acquired for account: %s", logArgs));
         }
      }

      return headers;
   }
}
