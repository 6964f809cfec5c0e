/*
 * Dagger factory that creates a new DeletePermanentlyAction on each get(). It passes the Activity
 * provider through as is and resolves the other three providers immediately.
 */
package unnamed;

import android.app.Activity;

import dagger.internal.Factory;

public final class DeletePermanentlyActionFactory implements Factory {
   private Provider<Activity> activityProvider;
   private Provider<DefaultEntryActionPolicy> entryHelperProvider;
   private Provider<FeatureChecker> featureCheckerProvider;
   private Provider<TrashOptionManager> selectionConfigProvider;

   public DeletePermanentlyActionFactory(Provider<Activity> activityProvider, Provider<DefaultEntryActionPolicy> entryHelperProvider, Provider<FeatureChecker> featureCheckerProvider, Provider<TrashOptionManager> selectionConfigProvider) {
      this.activityProvider = activityProvider;
      this.entryHelperProvider = entryHelperProvider;
      this.featureCheckerProvider = featureCheckerProvider;
      this.selectionConfigProvider = selectionConfigProvider;
   }

   @Override
   public final Object get() {
      // activityProvider is handed over unresolved, so the action fetches the activity at apply
      // time.
      return new DeletePermanentlyAction(this.activityProvider, this.entryHelperProvider.get(), this.featureCheckerProvider.get(), this.selectionConfigProvider.get());
   }
}
