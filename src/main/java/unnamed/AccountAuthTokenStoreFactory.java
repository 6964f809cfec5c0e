/*
 * Dagger factory that builds an AccountAuthTokenStore from an AccountCache and a FlagStore. It
 * calls both providers and constructs a new store on every get(), keeping no instance itself.
 */
package unnamed;

import dagger.internal.Factory;

public final class AccountAuthTokenStoreFactory implements Factory {
   private Provider<AccountCache> accountCacheProvider;
   private Provider<FlagStore> flagsProvider;

   public AccountAuthTokenStoreFactory(Provider<AccountCache> accountCacheProvider, Provider<FlagStore> flagsProvider) {
      this.accountCacheProvider = accountCacheProvider;
      this.flagsProvider = flagsProvider;
   }

   @Override
   public Object get() {
      return new AccountAuthTokenStore(this.accountCacheProvider.get(), this.flagsProvider.get());
   }
}
