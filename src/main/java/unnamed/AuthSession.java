/*
 * Keeps the injected AuthTokenStore for later use. The constructor rejects a null store or a null
 * token type, but only the store is kept.
 */
package unnamed;

import javax.inject.Inject;

public final class AuthSession {
   public final AuthTokenStore tokenStore;

   @Inject
   public AuthSession(AuthTokenStore tokenStore, AuthTokenType tokenType) {
      if(tokenStore == null) {
         throw new NullPointerException();
      } else {
         this.tokenStore = tokenStore;
         if(tokenType == null) {
            throw new NullPointerException();
         }
      }
   }
}
