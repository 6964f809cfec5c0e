/*
 * Dagger factory that constructs a new TrampolineResult from the FeatureChecker provider on each
 * get().
 */
package unnamed;

import dagger.internal.Factory;

public final class TrampolineResultFactory implements Factory {
   private Provider<FeatureChecker> helperProvider;

   public TrampolineResultFactory(Provider<FeatureChecker> helperProvider) {
      this.helperProvider = helperProvider;
   }

   @Override
   public Object get() {
      return new TrampolineResult(this.helperProvider.get());
   }
}
