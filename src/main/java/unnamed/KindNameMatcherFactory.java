/*
 * Supplies the KindNameMatcher that DocListLookupModule.provideFilterOrDefault builds from the
 * injected Context, asking the module again on each get call.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class KindNameMatcherFactory implements Factory {
   private Provider<Context> contextProvider;

   public KindNameMatcherFactory(Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      KindNameMatcher matcher = DocListLookupModule.provideFilterOrDefault(this.contextProvider.get());
      // A null matcher is rejected with a NullPointerException instead of being returned.
      if(matcher == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return matcher;
      }
   }
}
