/*
 * Dagger members injector that fills the fields of a SharingInfoLoaderDialogFragment from fourteen
 * providers given at construction. injectMembers rejects a null target, sets the dialogInjector
 * declared on the base dialog class, and then assigns each remaining field from one provider's
 * get. The load listener is the exception: the fragment receives the provider itself.
 */
package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.sharing.SharingInfoLoaderDialogFragment;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.MembersInjector;

public final class SharingInfoLoaderDialogFragmentInjector implements MembersInjector {
    private Provider<DialogController> accountSessionProvider;
    private Provider<FeatureChecker> featureCheckerProvider;
    private Provider<EntryDatabase> entryDatabaseProvider;
    private Provider<SharingPresenter> sharingPresenterProvider;
    private Provider<Connectivity> connectivityProvider;
    private Provider<EntryHelper> entryHelperProvider;
    private Provider<SelectedEntryTracker> selectedEntryTrackerProvider;
    private Provider<ConfirmDialogController> confirmDialogControllerProvider;
    private Provider<SharingInfoLoaderDialogFragment.LoadListener> listenerProvider;
    private Provider<EntryFetcher> entryFetcherProvider;
    private Provider<FragmentTransactionSafeWatcher> dismissControllerProvider;
    private Provider<AsyncTaskRunner> addPeopleRunnerProvider;
    private Provider<AsyncTaskRunner> membersRunnerProvider;
    private Provider<Activity> activityProvider;

    /**
     * Providers are matched to fields only by argument position. Both runner providers share the
     * AsyncTaskRunner type, so swapping them still compiles but crosses the add-people and members
     * runners.
     */
    public SharingInfoLoaderDialogFragmentInjector(Provider<DialogController> accountSessionProvider,
    Provider<FeatureChecker> featureCheckerProvider,
    Provider<EntryDatabase> entryDatabaseProvider,
    Provider<SharingPresenter> sharingPresenterProvider,
    Provider<Connectivity> connectivityProvider,
    Provider<EntryHelper> entryHelperProvider,
    Provider<SelectedEntryTracker> selectedEntryTrackerProvider,
    Provider<ConfirmDialogController> confirmDialogControllerProvider,
    Provider<SharingInfoLoaderDialogFragment.LoadListener> listenerProvider,
    Provider<EntryFetcher> entryFetcher2Provider, Provider<FragmentTransactionSafeWatcher>  dismissControllerProvider, Provider<AsyncTaskRunner> addPeopleRunnerProvider, Provider<AsyncTaskRunner> membersRunnerProvider, Provider<Activity> activityProvider) {
        this.accountSessionProvider = accountSessionProvider;
        this.featureCheckerProvider = featureCheckerProvider;
        this.entryDatabaseProvider = entryDatabaseProvider;
        this.sharingPresenterProvider = sharingPresenterProvider;
        this.connectivityProvider = connectivityProvider;
        this.entryHelperProvider = entryHelperProvider;
        this.selectedEntryTrackerProvider = selectedEntryTrackerProvider;
        this.confirmDialogControllerProvider = confirmDialogControllerProvider;
        this.listenerProvider = listenerProvider;
        this.entryFetcherProvider = entryFetcher2Provider;
        this.dismissControllerProvider = dismissControllerProvider;
        this.addPeopleRunnerProvider = addPeopleRunnerProvider;
        this.membersRunnerProvider = membersRunnerProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public final void injectMembers(Object o) {
        SharingInfoLoaderDialogFragment sharingInfoLoaderDialogFragment = (SharingInfoLoaderDialogFragment)o;
        // Casting null succeeds, so this explicit check is what rejects a null target.
        if (sharingInfoLoaderDialogFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        Provider<DialogController> provider = this.accountSessionProvider;
        Provider<FeatureChecker> provider2 = this.featureCheckerProvider;
        DialogController accountSession = provider.get();
        provider2.get();
        // dialogInjector is a field of BaseDialogFragment, hence the cast.
        BaseDialogFragment baseDialogFragment = (BaseDialogFragment)sharingInfoLoaderDialogFragment;
        baseDialogFragment.dialogInjector = accountSession;
        // Field names differ from the provider types. dataFactory takes the EntryDatabase,
        // messageHandler the EntryHelper, entryHolder the SelectedEntryTracker, loadingIndicator
        // the ConfirmDialogController and aclHelper the EntryFetcher.
        sharingInfoLoaderDialogFragment.dataFactory = this.entryDatabaseProvider.get();
        sharingInfoLoaderDialogFragment.sharingInfoLoader = this.sharingPresenterProvider.get();
        sharingInfoLoaderDialogFragment.connectivity = this.connectivityProvider.get();
        sharingInfoLoaderDialogFragment.messageHandler = this.entryHelperProvider.get();
        sharingInfoLoaderDialogFragment.entryHolder = this.selectedEntryTrackerProvider.get();
        sharingInfoLoaderDialogFragment.loadingIndicator = this.confirmDialogControllerProvider.get();
        // The provider itself is stored, not an instance, so the fragment decides when to call
        // get.
        sharingInfoLoaderDialogFragment.loadListener = this.listenerProvider;
        sharingInfoLoaderDialogFragment.aclHelper = this.entryFetcherProvider.get();
        sharingInfoLoaderDialogFragment.dismissController = this.dismissControllerProvider.get();
        sharingInfoLoaderDialogFragment.addPeopleRunner = this.addPeopleRunnerProvider.get();
        sharingInfoLoaderDialogFragment.membersRunner = this.membersRunnerProvider.get();
        sharingInfoLoaderDialogFragment.activity = this.activityProvider.get();
    }
}
