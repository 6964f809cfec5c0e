/*
 * Dagger factory that creates a new OpenContainingFolderAction on each get(). It resolves the
 * logger and TeamDriveFeatures providers, then applies member injection.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OpenContainingFolderActionFactory implements Factory {
   private MembersInjector<OpenContainingFolderAction> injector;
   private Provider<AnalyticsLogger> entryOpenerProvider;
   /**
    * Supplies the TeamDriveFeatures used for the team-drive feature check.
    */
   private Provider<TeamDriveFeatures> featureCheckerProvider;

   public OpenContainingFolderActionFactory(MembersInjector<OpenContainingFolderAction> injector, Provider<AnalyticsLogger> entryOpenerProvider, Provider<TeamDriveFeatures> featureCheckerProvider) {
      this.injector = injector;
      this.entryOpenerProvider = entryOpenerProvider;
      this.featureCheckerProvider = featureCheckerProvider;
   }

   @Override
   public final Object get() {
      MembersInjector membersInjector = this.injector;
      OpenContainingFolderAction action = new OpenContainingFolderAction(this.entryOpenerProvider.get(), this.featureCheckerProvider.get());
      membersInjector.injectMembers(action);
      return action;
   }
}
