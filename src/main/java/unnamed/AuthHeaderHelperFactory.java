/*
 * Dagger factory that builds a new AuthHeaderHelper on each get() from three providers. The scopes
 * provider supplies the AuthTokenType argument, which the helper only null-checks. A null from any
 * provider makes the helper's constructor throw.
 */
package unnamed;

import dagger.internal.Factory;

public final class AuthHeaderHelperFactory implements Factory {
   private Provider<AuthConfig> accountHelperProvider;
   private Provider<AuthTokenType> scopesProvider;
   private Provider<AuthTokenStore> tokenStoreProvider;

   public AuthHeaderHelperFactory(Provider<AuthConfig> accountHelperProvider, Provider<AuthTokenType> scopesProvider, Provider<AuthTokenStore> tokenStoreProvider) {
      this.accountHelperProvider = accountHelperProvider;
      this.scopesProvider = scopesProvider;
      this.tokenStoreProvider = tokenStoreProvider;
   }

   @Override
   public Object get() {
      return new AuthHeaderHelper(this.accountHelperProvider.get(), this.scopesProvider.get(), this.tokenStoreProvider.get());
   }
}
