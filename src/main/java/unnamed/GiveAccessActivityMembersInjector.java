/*
 * Injects a GiveAccessActivity in two stages. The seven base-activity providers go to
 * DocListActivityInjector.injectBaseActivity, in the same order
 * DocumentAclListActivityMembersInjector uses. Four more providers are resolved here into tracker,
 * service, notificationService and aclManager. A null instance is rejected before any provider is
 * used.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.notification.guns.GiveAccessActivity;

import dagger.MembersInjector;

/**
 * Injects fields into {@link GiveAccessActivity} instances.
 */
public final class GiveAccessActivityMembersInjector
    implements MembersInjector<GiveAccessActivity> {
  private Provider<AccountAbsenceChecker>                      appProvider;
  private Provider<ActionBarView>                     hbpProvider;
  private Provider<ConstrainedEventBus>               jleProvider;
  private Provider<FragmentTransactionSafeWatcher>                  gujProvider;
  private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider;
  private Provider<PopupController>                   avzProvider;
  private Provider<WelcomeLauncher>                   hhkProvider;
  /**
   * These four providers feed only the fields set after base injection, and the field names differ
   * from the types: EntryExecutor goes to tracker, AsyncTaskRunner to service and
   * ConfirmDialogController to aclManager.
   */
  private Provider<EntryExecutor>                     gksProvider;
  private Provider<AsyncTaskRunner>                   aysProvider;
  private Provider<NotificationController>            fbdProvider;
  private Provider<ConfirmDialogController> fqxProvider;

  public GiveAccessActivityMembersInjector(
      Provider<AccountAbsenceChecker> appProvider,
      Provider<ActionBarView> hbpProvider,
      Provider<ConstrainedEventBus> jleProvider,
      Provider<FragmentTransactionSafeWatcher> gujProvider,
      Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider,
      Provider<PopupController> avzProvider,
      Provider<WelcomeLauncher> hhkProvider,
      Provider<EntryExecutor> gksProvider,
      Provider<AsyncTaskRunner> aysProvider,
      Provider<NotificationController> fbdProvider,
      Provider<ConfirmDialogController> fqxProvider) {
    this.appProvider = appProvider;
    this.hbpProvider = hbpProvider;
    this.jleProvider = jleProvider;
    this.gujProvider = gujProvider;
    this.releaseDialogProvider = releaseDialogProvider;
    this.avzProvider = avzProvider;
    this.hhkProvider = hhkProvider;
    this.gksProvider = gksProvider;
    this.aysProvider = aysProvider;
    this.fbdProvider = fbdProvider;
    this.fqxProvider = fqxProvider;
  }

  @Override
  public void injectMembers(GiveAccessActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DocListActivityInjector.injectBaseActivity(instance, appProvider, hbpProvider, jleProvider,
        gujProvider, releaseDialogProvider, avzProvider, hhkProvider);
    // Set only after injectBaseActivity returns, with one get() per provider on each injection.
    instance.tracker = gksProvider.get();
    instance.service = aysProvider.get();
    instance.notificationService = fbdProvider.get();
    instance.aclManager = fqxProvider.get();
  }
}
