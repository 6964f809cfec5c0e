/*
 * Fills the injected fields of a DocumentAclListActivity in two stages. The first seven providers
 * are handed to DocListActivityInjector.injectBaseActivity for the shared base-activity fields.
 * The last two are resolved here into dataManager and connectivity, with one get() on each
 * provider per injection. A null instance is rejected before either stage runs.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.notification.guns.DocumentAclListActivity;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.MembersInjector;

/**
 * Injects fields into {@link DocumentAclListActivity} instances.
 */
public final class DocumentAclListActivityMembersInjector
    implements MembersInjector<DocumentAclListActivity>{
  /**
   * Set once in the constructor and never reassigned; the first seven are only forwarded to
   * injectBaseActivity and never read here directly.
   */
  private Provider<AccountAbsenceChecker> appProvider;
  private Provider<ActionBarView> hbpProvider;
  private Provider<ConstrainedEventBus> jleProvider;
  private Provider<FragmentTransactionSafeWatcher> gujProvider;
  private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider;
  private Provider<PopupController> avzProvider;
  private Provider<WelcomeLauncher> hhkProvider;
  private Provider<SharingPresenter> fteProvider;
  private Provider<Connectivity> connectivityProvider;

  public DocumentAclListActivityMembersInjector(
      Provider<AccountAbsenceChecker> appProvider,
      Provider<ActionBarView> hbpProvider,
      Provider<ConstrainedEventBus> jleProvider,
      Provider<FragmentTransactionSafeWatcher> gujProvider,
      Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider,
      Provider<PopupController> avzProvider,
      Provider<WelcomeLauncher> hhkProvider,
      Provider<SharingPresenter> fteProvider,
      Provider<Connectivity> connectivityProvider) {
    this.appProvider = appProvider;
    this.hbpProvider = hbpProvider;
    this.jleProvider = jleProvider;
    this.gujProvider = gujProvider;
    this.releaseDialogProvider = releaseDialogProvider;
    this.avzProvider = avzProvider;
    this.hhkProvider = hhkProvider;
    this.fteProvider = fteProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public void injectMembers(DocumentAclListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-activity fields are injected before the two activity-specific fields below.
    DocListActivityInjector.injectBaseActivity(instance,
        appProvider,
        hbpProvider,
        jleProvider,
        gujProvider,
        releaseDialogProvider,
        avzProvider,
        hhkProvider);
    // The SharingPresenter value is stored in the field named dataManager.
    instance.dataManager = fteProvider.get();
    instance.connectivity = connectivityProvider.get();
  }
}
