/*
 * Returns whatever ProviderUtils.provideNullableDependency gives for the injected Context on each
 * get call, passing a null result through unchecked.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class NullableDependencyFactory implements Factory {
   private Provider<Context> contextProvider;

   public NullableDependencyFactory(Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      return ProviderUtils.provideNullableDependency((Context)this.contextProvider.get());
   }
}
