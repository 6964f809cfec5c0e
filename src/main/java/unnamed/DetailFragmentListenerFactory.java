/*
 * Supplies the PendingAction that DocListLookupModule builds from the injected Context, calling
 * the module again on every get call.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.fragment.DetailFragment.PendingAction;

import dagger.internal.Factory;

public final class DetailFragmentListenerFactory implements Factory {
   private Provider<Context> contextProvider;

   public DetailFragmentListenerFactory(Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      PendingAction callbacks = DocListLookupModule.provideDetailFragmentFactory(this.contextProvider.get());
      // The binding is treated as non-null, so a null result becomes a NullPointerException here
      // instead of reaching whoever injects it.
      if(callbacks == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return callbacks;
      }
   }
}
