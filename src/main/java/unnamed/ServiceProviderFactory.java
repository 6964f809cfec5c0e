/*
 * Returns ProviderUtils.provideService for the injected Context on each get call, with no null
 * check on the result.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class ServiceProviderFactory implements Factory {
   private Provider<Context> contextProvider;

   public ServiceProviderFactory(Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      return ProviderUtils.provideService((Context)this.contextProvider.get());
   }
}
