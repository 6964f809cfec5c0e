package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.help.ReportAbuseActivity;

import dagger.MembersInjector;

/**
 * Fills the shared base activity fields first, then the fields of the report abuse activity.
 */
public final class ReportAbuseActivityInjector implements MembersInjector {
   private Provider2<AccountStore> accountStoreProvider;
   private Provider2<ActionBarView> prefsProvider;
   private Provider2<ConstrainedEventBus> eventBusProvider;
   private Provider2<DocListProvider2> docListProvider;
   private Provider2<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider;
   private Provider2<PopupController> popupControllerProvider;
   private Provider2<WelcomeLauncher> welcomeLauncherProvider;
   private Provider2<FlagStore> flagsProvider;
   private Provider2<ActivityTracker2> menuProvider;
   private Provider2<AsyncTaskRunner> baseProvider;

   public ReportAbuseActivityInjector(Provider2<AccountStore> accountStoreProvider, Provider2<ActionBarView> prefsProvider, Provider2<ConstrainedEventBus> eventBusProvider, Provider2<DocListProvider2> docListProvider, Provider2<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider, Provider2<PopupController> popupControllerProvider, Provider2<WelcomeLauncher> welcomeLauncherProvider, Provider2<FlagStore> flagsProvider, Provider2<ActivityTracker2> menuProvider, Provider2<AsyncTaskRunner> baseProvider) {
      this.accountStoreProvider = accountStoreProvider;
      this.prefsProvider = prefsProvider;
      this.eventBusProvider = eventBusProvider;
      this.docListProvider = docListProvider;
      this.releaseDialogProvider = releaseDialogProvider;
      this.popupControllerProvider = popupControllerProvider;
      this.welcomeLauncherProvider = welcomeLauncherProvider;
      this.flagsProvider = flagsProvider;
      this.menuProvider = menuProvider;
      this.baseProvider = baseProvider;
   }

   @Override
   public void injectMembers(Object instance) {
      ReportAbuseActivity activity = (ReportAbuseActivity)instance;
      if(activity == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // The base fields go through the shared helper, so the report abuse activity is set up
         // the same way as other list activities.
         DocListActivityInjector.injectBaseActivity(activity, this.accountStoreProvider, this.prefsProvider, this.eventBusProvider, this.docListProvider, this.releaseDialogProvider, this.popupControllerProvider, this.welcomeLauncherProvider);
         // These three fields belong to the report abuse activity only.
         activity.flagStore = this.flagsProvider.get();
         activity.activityTracker = this.menuProvider.get();
         activity.asyncTaskRunner = this.baseProvider.get();
      }
   }
}
