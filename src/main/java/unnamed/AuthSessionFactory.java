/*
 * Dagger factory that builds a new AuthSession on every get() from the token store and
 * AuthTokenType providers. A null from either provider makes the AuthSession constructor throw
 * NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;

public final class AuthSessionFactory implements Factory {
   private Provider<AuthTokenStore> tokenStoreProvider;
   private Provider<AuthTokenType> scopesProvider;

   public AuthSessionFactory(Provider<AuthTokenStore> tokenStoreProvider, Provider<AuthTokenType> scopesProvider) {
      this.tokenStoreProvider = tokenStoreProvider;
      this.scopesProvider = scopesProvider;
   }

   @Override
   public Object get() {
      return new AuthSession(this.tokenStoreProvider.get(), this.scopesProvider.get());
   }
}
