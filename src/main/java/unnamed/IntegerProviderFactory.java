/*
 * Supplies the Integer that DocListLookupModule.provideDocListViewWidth computes from the injected
 * Context, recomputing it on each get call.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class IntegerProviderFactory implements Factory {
   private Provider<Context> contextProvider;

   public IntegerProviderFactory(Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      Integer value = DocListLookupModule.provideDocListViewWidth(this.contextProvider.get());
      // A null width is rejected with a NullPointerException instead of being returned.
      if(value == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return value;
      }
   }
}
