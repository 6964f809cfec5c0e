/*
 * Fills the dependencies of a PickEntryActivity from providers given to the constructor. First it
 * passes seven values to BaseDocActivity.injectFields, then it sets five picker fields. Three of
 * the base values are DoubleCheck.lazy wrappers, whose providers run only on first use and at most
 * once per Lazy. Every other value is fetched from its provider during injectMembers, so what each
 * call returns depends on how that provider is scoped.
 */
package unnamed;

import com.google.android.apps.docs.app.PickEntryActivity;
import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

public final class PickEntryActivityMembersInjector implements MembersInjector {
    /**
     * Each provider is set once in the constructor and read on every injectMembers call.
     */
    private Provider<AccountAbsenceChecker> accountStoreProvider;
    private Provider<ActionBarView> actionBarViewProvider;
    private Provider<ConstrainedEventBus> eventBusProvider;
    private Provider<FragmentTransactionSafeWatcher> docListProviderProvider;
    private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> internalReleaseProvider;
    private Provider<PopupController> popupControllerProvider;
    private Provider<WelcomeLauncher> welcomeLauncherProvider;
    private Provider<AccountsObserverController> observerControllerProvider;
    private Provider<NavigationPathHolder> navigationPathHolderProvider;
    private Provider<ObserverRegistrationAdapter> observerRegistrationAdapterProvider;
    private Provider<SelectionItemProvider> selectionItemProviderProvider;
    private Provider<UiEventTracker> activityTrackerProvider;

    public PickEntryActivityMembersInjector(
            Provider<AccountAbsenceChecker> accountStoreProvider,
            Provider<ActionBarView> actionBarViewProvider,
            Provider<ConstrainedEventBus> eventBusProvider,
            Provider<FragmentTransactionSafeWatcher> docListProviderProvider,
            Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> internalReleaseProvider,
            Provider<PopupController> popupControllerProvider,
            Provider<WelcomeLauncher> welcomeLauncherProvider,
            Provider<AccountsObserverController> observerControllerProvider,
            Provider<NavigationPathHolder> navigationPathHolderProvider,
            Provider<ObserverRegistrationAdapter> observerRegistrationAdapterProvider,
            Provider<SelectionItemProvider> selectionItemProviderProvider,
            Provider<UiEventTracker> activityTrackerProvider) {
        this.accountStoreProvider = accountStoreProvider;
        this.actionBarViewProvider = actionBarViewProvider;
        this.eventBusProvider = eventBusProvider;
        this.docListProviderProvider = docListProviderProvider;
        this.internalReleaseProvider = internalReleaseProvider;
        this.popupControllerProvider = popupControllerProvider;
        this.welcomeLauncherProvider = welcomeLauncherProvider;
        this.observerControllerProvider = observerControllerProvider;
        this.navigationPathHolderProvider = navigationPathHolderProvider;
        this.observerRegistrationAdapterProvider = observerRegistrationAdapterProvider;
        this.selectionItemProviderProvider = selectionItemProviderProvider;
        this.activityTrackerProvider = activityTrackerProvider;
    }

    @Override
    public final void injectMembers(Object o) {
        // The cast comes before the null check. Another type throws ClassCastException, while null
        // reaches the explicit NullPointerException.
        PickEntryActivity instance = (PickEntryActivity) o;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            ((BaseDocActivity) instance)
                    .injectFields(
                            DoubleCheck.lazy(this.accountStoreProvider),
                            this.actionBarViewProvider.get(),
                            DoubleCheck.lazy(this.eventBusProvider),
                            this.docListProviderProvider.get(),
                            this.internalReleaseProvider.get(),
                            this.popupControllerProvider.get(),
                            DoubleCheck.lazy(this.welcomeLauncherProvider));
            // The subclass fields are assigned only after injectFields has filled the base-class
            // fields.
            instance.pickerObserver = this.observerControllerProvider.get();
            instance.refresher = this.navigationPathHolderProvider.get();
            instance.lifecycleListener = this.observerRegistrationAdapterProvider.get();
            instance.uiState = this.selectionItemProviderProvider.get();
            // The field receives the UiEventTracker from activityTrackerProvider.
            instance.entryLoader = this.activityTrackerProvider.get();
        }
    }
}
