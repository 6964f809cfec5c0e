/*
 * Dagger members injector that fills a RenameDialogFragment from nine providers. The dialog
 * controller goes to the BaseDialogFragment layer, the entry store, entry database and operation
 * handler go to the OperationDialogFragment layer, and four more go to the rename fragment's own
 * fields. Each injection calls get on every provider, so the fragment receives whatever those
 * providers return at that moment.
 */
package unnamed;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.doclist.dialogs.OperationDialogFragment;
import com.google.android.apps.docs.doclist.dialogs.RenameDialogFragment;
import com.google.android.apps.docs.entry.EntrySpec;

import dagger.MembersInjector;

public final class RenameDialogFragmentMembersInjector implements
        MembersInjector {
    private Provider<ContentResolverHelper> eventBusProvider;
    private Provider<EntryRepository<EntrySpec>> entrySpecStoreProvider;
    private Provider<FeatureChecker> analyticsProvider;
    private Provider<EntryDatabase> itemStoreProvider;
    private Provider<DialogController> userDataProvider;
    private Provider<UiEventTracker> trackerProvider;
    private Provider<SelectedEntryTracker> fileProvider;
    private Provider<OperationHandler> taskProvider;
    private Provider<ConstrainedEventBus> preferencesProvider;

    /**
     * The parameter order differs from the field declaration order, so callers must pass providers
     * in this order.
     */
    public RenameDialogFragmentMembersInjector(Provider<DialogController> userDataProvider, Provider<FeatureChecker> analyticsProvider, Provider<EntryRepository<EntrySpec>> entrySpecStoreProvider, Provider<EntryDatabase> itemStoreProvider, Provider<OperationHandler> taskProvider, Provider<SelectedEntryTracker> fileProvider, Provider<ContentResolverHelper> eventBusProvider, Provider<UiEventTracker> trackerProvider, Provider<ConstrainedEventBus> preferencesProvider) {
        this.userDataProvider = userDataProvider;
        this.analyticsProvider = analyticsProvider;
        this.entrySpecStoreProvider = entrySpecStoreProvider;
        this.itemStoreProvider = itemStoreProvider;
        this.taskProvider = taskProvider;
        this.fileProvider = fileProvider;
        this.eventBusProvider = eventBusProvider;
        this.trackerProvider = trackerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final void injectMembers(Object obj) {
        RenameDialogFragment dialog;
        {
            // A wrong type fails the cast with ClassCastException, while null passes the cast and
            // throws here before any provider is called.
            if ((dialog = (RenameDialogFragment)obj) == null) {
                throw new NullPointerException("Cannot inject members into a null reference");
            } else {
                DialogController userData = userDataProvider.get();
                analyticsProvider.get();
                ((BaseDialogFragment)dialog).dialogInjector = userData;
                ((OperationDialogFragment)dialog).entrySpecStore = entrySpecStoreProvider.get();
                ((OperationDialogFragment)dialog).entryDatabase = itemStoreProvider.get();
                ((OperationDialogFragment)dialog).dispatcher = taskProvider.get();
                // Provider names do not match the fields they fill: SelectedEntryTracker goes to
                // titleUpdater, ContentResolverHelper to entryOperator, UiEventTracker to
                // trackerFactory and ConstrainedEventBus to eventPublisher.
                dialog.titleUpdater = fileProvider.get();
                dialog.entryOperator = eventBusProvider.get();
                dialog.trackerFactory = trackerProvider.get();
                dialog.eventPublisher = preferencesProvider.get();
                return;
            }
        }
    }
}
