/*
 * Dagger factory that creates a new CopyAction on each get(). It resolves the three providers,
 * constructs the action, and then runs member injection on it before returning it.
 */
package unnamed;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CopyActionFactory implements Factory {
   private MembersInjector<CopyAction> injector;
   private Provider<Activity> activityProvider;
   private Provider<AnalyticsLogger> entryCopierProvider;
   private Provider<DefaultEntryActionPolicy> entryHelperProvider;

   public CopyActionFactory(MembersInjector<CopyAction> injector, Provider<Activity> activityProvider, Provider<AnalyticsLogger> entryCopierProvider, Provider<DefaultEntryActionPolicy> entryHelperProvider) {
      this.injector = injector;
      this.activityProvider = activityProvider;
      this.entryCopierProvider = entryCopierProvider;
      this.entryHelperProvider = entryHelperProvider;
   }

   @Override
   public final Object get() {
      MembersInjector membersInjector = this.injector;
      CopyAction action = new CopyAction(this.activityProvider.get(), this.entryCopierProvider.get(), this.entryHelperProvider.get());
      // Member injection runs after construction, so injected members are filled in only once the
      // constructor has set its fields.
      membersInjector.injectMembers(action);
      return action;
   }
}
