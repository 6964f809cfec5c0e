package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory giving a new AuthSession per call.
 */
public final class AuthSessionFactory implements Factory {
   private Provider2<AuthTokenStore> tokenStoreProvider;
   private Provider2<AuthTokenType> scopesProvider;

   public AuthSessionFactory(Provider2<AuthTokenStore> tokenStoreProvider, Provider2<AuthTokenType> scopesProvider) {
      this.tokenStoreProvider = tokenStoreProvider;
      this.scopesProvider = scopesProvider;
   }

   @Override
   public Object get() {
      return new AuthSession(this.tokenStoreProvider.get(), this.scopesProvider.get());
   }
}
