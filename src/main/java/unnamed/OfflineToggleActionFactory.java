/*
 * Dagger factory that builds a new OfflineToggleAction on each get() from the current presenter
 * provider, then applies member injection to it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OfflineToggleActionFactory implements Factory {
   private MembersInjector<OfflineToggleAction> injector;
   private Provider<PriorityDocsSheetPresenter> offlineTogglerProvider;

   public OfflineToggleActionFactory(MembersInjector<OfflineToggleAction> injector, Provider<PriorityDocsSheetPresenter> offlineTogglerProvider) {
      this.injector = injector;
      this.offlineTogglerProvider = offlineTogglerProvider;
   }

   @Override
   public final Object get() {
      MembersInjector membersInjector = this.injector;
      OfflineToggleAction action = new OfflineToggleAction(this.offlineTogglerProvider.get());
      membersInjector.injectMembers(action);
      return action;
   }
}
