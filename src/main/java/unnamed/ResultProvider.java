/*
 * Dagger factory that returns the TrampolineResult from its provider. It throws
 * NullPointerException with the standard message if that value is null, so callers never receive
 * null.
 */
package unnamed;

import dagger.internal.Factory;

public final class ResultProvider implements Factory {
   private Provider<TrampolineResult> resultProvider;

   public ResultProvider(Provider<TrampolineResult> resultProvider) {
      this.resultProvider = resultProvider;
   }

   @Override
   public Object get() {
      TrampolineResult result = this.resultProvider.get();
      if(result == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return result;
      }
   }
}
