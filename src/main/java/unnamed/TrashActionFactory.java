/*
 * Dagger factory for TrashAction, created only through the static create method because the
 * constructor is private. Each get() returns a new action. It passes the Activity provider through
 * unresolved and resolves the policy and the feature checker immediately.
 */
package unnamed;

import android.app.Activity;

import dagger.internal.Factory;

public final class TrashActionFactory implements Factory {
   private Provider<Activity> activityProvider;
   private Provider<DefaultEntryActionPolicy> entryHelperProvider;
   private Provider<FeatureChecker> featureCheckerProvider;

   private TrashActionFactory(Provider<Activity> activityProvider, Provider<DefaultEntryActionPolicy> entryHelperProvider, Provider<FeatureChecker> featureCheckerProvider) {
      this.activityProvider = activityProvider;
      this.entryHelperProvider = entryHelperProvider;
      this.featureCheckerProvider = featureCheckerProvider;
   }

   public static Factory<TrashAction> create(Provider<Activity> activityProvider, Provider<DefaultEntryActionPolicy> entryHelperProvider, Provider<FeatureChecker> featureCheckerProvider) {
      return new TrashActionFactory(activityProvider, entryHelperProvider, featureCheckerProvider);
   }

   @Override
   public final Object get() {
      // The activity is resolved later, inside applyWithCallback, rather than here.
      return new TrashAction(this.activityProvider, this.entryHelperProvider.get(), this.featureCheckerProvider.get());
   }
}
