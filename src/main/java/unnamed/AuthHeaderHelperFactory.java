package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory giving a new AuthHeaderHelper per call.
 */
public final class AuthHeaderHelperFactory implements Factory {
   private Provider2<AuthTokenConfig> accountHelperProvider;
   private Provider2<AuthTokenType> scopesProvider;
   private Provider2<AuthTokenStore> tokenStoreProvider;

   public AuthHeaderHelperFactory(Provider2<AuthTokenConfig> accountHelperProvider, Provider2<AuthTokenType> scopesProvider, Provider2<AuthTokenStore> tokenStoreProvider) {
      this.accountHelperProvider = accountHelperProvider;
      this.scopesProvider = scopesProvider;
      this.tokenStoreProvider = tokenStoreProvider;
   }

   @Override
   public Object get() {
      return new AuthHeaderHelper(this.accountHelperProvider.get(), this.scopesProvider.get(), this.tokenStoreProvider.get());
   }
}
