/*
 * Fills the injected fields of a DownloadActivity from Dagger providers. Seven providers first go
 * to DocListActivityInjector.injectBaseActivity for the base activity's members, then three more
 * supply the activity's own fields. The providers are fixed at construction and reused for every
 * injection.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.download.DownloadActivity;

import dagger.MembersInjector;

/**
 * {@link MembersInjector} for {@link DownloadActivity} which injects BaseActivity first
 */
public final class DownloadActivityMembersInjector implements MembersInjector<DownloadActivity> {

    /**
     * Each field holds the provider type its declaration shows, whatever its name; the constructor
     * assigns them by name, so reordering its parameters changes which provider feeds which
     * member.
     */
    private Provider<PopupController> accountProvider;
    private Provider<AccountAbsenceChecker> appProvider;
    private Provider<WelcomeLauncher> analyticsProvider;
    private Provider<ConstrainedEventBus> clientProvider;
    private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider;
    private Provider<FragmentTransactionSafeWatcher> featureProvider;
    private Provider<ActionBarView> preferencesProvider;
    private Provider<UiEventTracker> downloadStateProvider;
    private Provider<DownloadManagerProvider> helperProvider;
    private Provider<DataProvider> journalProvider;

    public DownloadActivityMembersInjector(Provider<AccountAbsenceChecker> appProvider,
            Provider<ActionBarView> preferencesProvider,
            Provider<ConstrainedEventBus> clientProvider,
            Provider<FragmentTransactionSafeWatcher> featureProvider,
            Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider,
            Provider<PopupController> accountProvider,
            Provider<WelcomeLauncher> analyticsProvider,
            Provider<UiEventTracker> downloadStateProvider,
            Provider<DownloadManagerProvider> helperProvider,
            Provider<DataProvider> journalProvider) {
        this.appProvider = appProvider;
        this.preferencesProvider = preferencesProvider;
        this.clientProvider = clientProvider;
        this.featureProvider = featureProvider;
        this.releaseDialogProvider = releaseDialogProvider;
        this.accountProvider = accountProvider;
        this.analyticsProvider = analyticsProvider;
        this.downloadStateProvider = downloadStateProvider;
        this.helperProvider = helperProvider;
        this.journalProvider = journalProvider;
    }

    @Override
    public final void injectMembers(DownloadActivity instance) {
        // A null activity fails fast with a message before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base members are filled before the download-specific ones; the seven providers are
        // passed in the constructor's parameter order, which differs from the field declaration
        // order.
        DocListActivityInjector.injectBaseActivity(instance, this.appProvider, this.preferencesProvider,
                this.clientProvider, this.featureProvider, this.releaseDialogProvider, this.accountProvider,
                this.analyticsProvider);
        // get() is called again on every injection, so the provider's own scoping decides whether
        // instances are shared.
        instance.metricsTracker = this.downloadStateProvider.get();
        instance.downloadManagerProvider = this.helperProvider.get();
        instance.permissionRequester = this.journalProvider.get();
    }
}
