/*
 * Dagger members injector for ReportAbuseActivity. It fills the fields shared with list-style
 * activities through DocListActivityInjector.injectBaseActivity, then sets the three fields
 * specific to this activity. OpenInWebViewTask later reads flagStore and activityTracker from the
 * activity, so both must be injected before that task runs.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.help.ReportAbuseActivity;

import dagger.MembersInjector;

public final class ReportAbuseActivityInjector implements MembersInjector {
   /**
    * The first seven providers go to the shared base injection in constructor order; the last
    * three feed this activity's own fields.
    */
   private Provider<AccountAbsenceChecker> accountStoreProvider;
   private Provider<ActionBarView> prefsProvider;
   private Provider<ConstrainedEventBus> eventBusProvider;
   private Provider<FragmentTransactionSafeWatcher> docListProvider;
   private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider;
   private Provider<PopupController> popupControllerProvider;
   private Provider<WelcomeLauncher> welcomeLauncherProvider;
   private Provider<FlagStore> flagsProvider;
   private Provider<UiEventTracker> menuProvider;
   private Provider<AsyncTaskRunner> baseProvider;

   /**
    * Arguments are stored by position, so callers must pass them in exactly this type order.
    */
   public ReportAbuseActivityInjector(Provider<AccountAbsenceChecker> accountStoreProvider, Provider<ActionBarView> prefsProvider, Provider<ConstrainedEventBus> eventBusProvider, Provider<FragmentTransactionSafeWatcher> docListProvider, Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider, Provider<PopupController> popupControllerProvider, Provider<WelcomeLauncher> welcomeLauncherProvider, Provider<FlagStore> flagsProvider, Provider<UiEventTracker> menuProvider, Provider<AsyncTaskRunner> baseProvider) {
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
      // The cast comes before the null check, so a wrong type throws ClassCastException while a
      // null reaches the explicit check.
      ReportAbuseActivity activity = (ReportAbuseActivity)instance;
      if(activity == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // The providers themselves are handed over; this method calls get() only for the three
         // fields below.
         DocListActivityInjector.injectBaseActivity(activity, this.accountStoreProvider, this.prefsProvider, this.eventBusProvider, this.docListProvider, this.releaseDialogProvider, this.popupControllerProvider, this.welcomeLauncherProvider);
         activity.flagStore = this.flagsProvider.get();
         activity.activityTracker = this.menuProvider.get();
         activity.asyncTaskRunner = this.baseProvider.get();
      }
   }
}
