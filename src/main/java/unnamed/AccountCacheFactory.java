/*
 * Dagger factory that creates a new AccountCache from the provided Context on each get(), keeping
 * no instance itself.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class AccountCacheFactory implements Factory {
   private Provider<Context> contextProvider;

   public AccountCacheFactory(Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public Object get() {
      return new AccountCache(this.contextProvider.get());
   }
}
