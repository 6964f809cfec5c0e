/*
 * Dagger factory that builds a new SurveySelectionPolicy on every get() from the Context,
 * FlagStore and FeatureChecker providers. It keeps no instance, so each call yields a separate
 * policy unless a caller caches the result.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class SurveyPromptFactory implements Factory {
   private Provider<Context> contextProvider;
   private Provider<FlagStore> flagStoreProvider;
   private Provider<FeatureChecker> featureCheckerProvider;

   public SurveyPromptFactory(Provider<Context> contextProvider, Provider<FlagStore> flagStoreProvider, Provider<FeatureChecker> featureCheckerProvider) {
      this.contextProvider = contextProvider;
      this.flagStoreProvider = flagStoreProvider;
      this.featureCheckerProvider = featureCheckerProvider;
   }

   @Override
   public Object get() {
      return new SurveySelectionPolicy(this.contextProvider.get(), this.flagStoreProvider.get(), this.featureCheckerProvider.get());
   }
}
