package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory giving a new AuthHeaderHelper per call.
 */
public final class AuthHeaderHelperFactory implements Factory {
   private Provider<AuthTokenConfig> accountHelperProvider;
   private Provider<AuthTokenType> scopesProvider;
   private Provider<AuthTokenStore> tokenStoreProvider;

   public AuthHeaderHelperFactory(Provider<AuthTokenConfig> accountHelperProvider, Provider<AuthTokenType> scopesProvider, Provider<AuthTokenStore> tokenStoreProvider) {
      this.accountHelperProvider = accountHelperProvider;
      this.scopesProvider = scopesProvider;
      this.tokenStoreProvider = tokenStoreProvider;
   }

   @Override
   public Object get() {
      return new AuthHeaderHelper(this.accountHelperProvider.get(), this.scopesProvider.get(), this.tokenStoreProvider.get());
   }
}
