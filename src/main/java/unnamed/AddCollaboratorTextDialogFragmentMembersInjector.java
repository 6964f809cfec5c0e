package unnamed;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sharing.AddCollaboratorTextDialogFragment;

import dagger.MembersInjector;

/**
 * Dagger members injector that fills in every injected field of the add-collaborator dialog
 * fragment.
 */
public final class AddCollaboratorTextDialogFragmentMembersInjector implements MembersInjector {
    private Provider2<DialogInjector> activityProvider;
    private Provider2<ContactPhotoLoader> actionProvider;
    private Provider2<ArgumentsCache> argumentsProvider;
    private Provider2<EntryRepository<EntrySpec>> entrySpecProvider;
    private Provider2<FeatureChecker> accountsProvider;
    private Provider2<MemoryRecorder> accountProvider;
    private Provider2<SharingPresenter> membersProvider;
    private Provider2<ConfirmDialogController> confirmProvider;
    private Provider2<ObjectGraph> contextProvider;
    private Provider2<ThumbnailView2.ThumbnailViewParams> dialogFactoryProvider;
    private Provider2<ConfirmSharingDialogManager> listenerProvider;
    private Provider2<ListenerRegistry> listenerRegistryProvider;
    private Provider2<PopupController> errorProvider;
    private Provider2<DataProvider> flagsProvider;
    private Provider2<SharingWorkflowRegistry> sharingProvider;
    private Provider2<DocListProvider2> preferencesProvider;
    private Provider2<SharingWorkflowManager> driveServiceProvider;

    /**
     * The parameter order differs from the field declaration order; each argument is stored in the
     * field of the same name.
     */
    public AddCollaboratorTextDialogFragmentMembersInjector(Provider2<DialogInjector> activityProvider, Provider2<ObjectGraph> contextProvider, Provider2<MemoryRecorder> accountProvider, Provider2<SharingWorkflowManager> driveServiceProvider, Provider2<SharingWorkflowRegistry> sharingProvider, Provider2<ConfirmSharingDialogManager> listenerProvider, Provider2<ConfirmDialogController> confirmProvider, Provider2<ListenerRegistry> listenerRegistryProvider, Provider2<EntryRepository<EntrySpec>> entrySpecProvider, Provider2<PopupController> errorProvider, Provider2<ContactPhotoLoader> actionProvider, Provider2<DocListProvider2> preferencesProvider, Provider2<ArgumentsCache> argumentsProvider, Provider2<FeatureChecker> accountsProvider, Provider2<SharingPresenter> membersProvider, Provider2<ThumbnailView2.ThumbnailViewParams> dialogFactoryProvider, Provider2<DataProvider> flagsProvider) {
        this.activityProvider = activityProvider;
        this.contextProvider = contextProvider;
        this.accountProvider = accountProvider;
        this.driveServiceProvider = driveServiceProvider;
        this.sharingProvider = sharingProvider;
        this.listenerProvider = listenerProvider;
        this.confirmProvider = confirmProvider;
        this.listenerRegistryProvider = listenerRegistryProvider;
        this.entrySpecProvider = entrySpecProvider;
        this.errorProvider = errorProvider;
        this.actionProvider = actionProvider;
        this.preferencesProvider = preferencesProvider;
        this.argumentsProvider = argumentsProvider;
        this.accountsProvider = accountsProvider;
        this.membersProvider = membersProvider;
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.flagsProvider = flagsProvider;
    }

    @Override
    public final void injectMembers(Object obj) {
        AddCollaboratorTextDialogFragment addCollaboratorTextDialogFragment = (AddCollaboratorTextDialogFragment) obj;
        // Injecting into null fails immediately rather than later inside a field assignment.
        if (addCollaboratorTextDialogFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        DialogInjector dialogInjector = (DialogInjector) this.activityProvider.get();
        // The context provider's result here is discarded; the provider is read again below for
        // entrySpecResolver.
        this.contextProvider.get();
        ((BaseDialogFragment) addCollaboratorTextDialogFragment).dialogInjector = dialogInjector;
        addCollaboratorTextDialogFragment.analytics = (MemoryRecorder) this.accountProvider.get();
        addCollaboratorTextDialogFragment.docListEntryLoader = (SharingWorkflowManager) this.driveServiceProvider.get();
        addCollaboratorTextDialogFragment.aclPermissionListener = (SharingWorkflowRegistry) this.sharingProvider.get();
        addCollaboratorTextDialogFragment.dialogFragmentFactory = (ConfirmSharingDialogManager) this.listenerProvider.get();
        // These two fields receive the providers themselves rather than instances, so their values
        // are resolved when they are used.
        addCollaboratorTextDialogFragment.aclChangeNotifier = this.confirmProvider;
        addCollaboratorTextDialogFragment.dialogFragmentRegistry = this.listenerRegistryProvider;
        addCollaboratorTextDialogFragment.entrySpecResolver = (ObjectGraph) this.contextProvider.get();
        addCollaboratorTextDialogFragment.resourceSpecProvider = (EntryRepository) this.entrySpecProvider.get();
        addCollaboratorTextDialogFragment.snackbarUtil = (PopupController) this.errorProvider.get();
        addCollaboratorTextDialogFragment.contactsProvider = (ContactPhotoLoader) this.actionProvider.get();
        addCollaboratorTextDialogFragment.featureFlags = (DocListProvider2) this.preferencesProvider.get();
        addCollaboratorTextDialogFragment.autocompleteAdapterProvider = (ArgumentsCache) this.argumentsProvider.get();
        addCollaboratorTextDialogFragment.featureChecker = (FeatureChecker) this.accountsProvider.get();
        addCollaboratorTextDialogFragment.sharingDialogController = (SharingPresenter) this.membersProvider.get();
        addCollaboratorTextDialogFragment.dialogBuilderFactory = (ThumbnailView2.ThumbnailViewParams) this.dialogFactoryProvider.get();
        addCollaboratorTextDialogFragment.imageLoader = (DataProvider) this.flagsProvider.get();
    }
}
