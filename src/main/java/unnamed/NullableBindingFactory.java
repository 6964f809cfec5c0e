/*
 * Returns whatever ProviderUtils.provideNullableBinding gives for the injected Context, with no
 * null check, unlike the module-backed factories that reject null.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class NullableBindingFactory implements Factory {
   private Provider<Context> contextProvider;

   public NullableBindingFactory(Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      return ProviderUtils.provideNullableBinding((Context)this.contextProvider.get());
   }
}
