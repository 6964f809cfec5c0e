/*
 * Fills the injectable fields of an AddCollaboratorTextDialogFragment from seventeen providers,
 * for use by the Dagger framework. injectMembers checks the target for null and first sets the
 * dialogInjector field, which is declared on BaseDialogFragment. It then assigns each fragment
 * field either the value from a provider or, for two fields, the provider itself. Field names here
 * often differ from the types they carry. For example, preferencesProvider supplies the
 * featureFlags whose enabled flag AclChangeListenerImpl checks, and listenerProvider supplies the
 * ConfirmSharingDialogManager used as dialogFragmentFactory.
 */
package unnamed;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sharing.AddCollaboratorTextDialogFragment;

import dagger.MembersInjector;

public final class AddCollaboratorTextDialogFragmentMembersInjector implements MembersInjector {
    private Provider<DialogController> activityProvider;
    private Provider<ContactPhotoLoader> actionProvider;
    private Provider<ArgumentsCache> argumentsProvider;
    private Provider<EntryRepository<EntrySpec>> entrySpecProvider;
    private Provider<TeamDriveFeatures> accountsProvider;
    private Provider<MemoryRecorder> accountProvider;
    private Provider<SharingPresenter> membersProvider;
    private Provider<ConfirmDialogController> confirmProvider;
    private Provider<FeatureChecker> contextProvider;
    private Provider<ThumbnailImageHolder.ThumbnailViewParams> dialogFactoryProvider;
    private Provider<ConfirmSharingDialogManager> listenerProvider;
    private Provider<ListenerRegistry> listenerRegistryProvider;
    private Provider<PopupController> errorProvider;
    /**
     * flagsProvider supplies the fragment's imageLoader field, not its featureFlags.
     */
    private Provider<DataProvider> flagsProvider;
    private Provider<SharingWorkflowRegistry> sharingProvider;
    /**
     * preferencesProvider supplies featureFlags, a FragmentTransactionSafeWatcher.
     */
    private Provider<FragmentTransactionSafeWatcher> preferencesProvider;
    private Provider<SharingWorkflowManager> driveServiceProvider;

    public AddCollaboratorTextDialogFragmentMembersInjector(Provider<DialogController> activityProvider, Provider<FeatureChecker> contextProvider, Provider<MemoryRecorder> accountProvider, Provider<SharingWorkflowManager> driveServiceProvider, Provider<SharingWorkflowRegistry> sharingProvider, Provider<ConfirmSharingDialogManager> listenerProvider, Provider<ConfirmDialogController> confirmProvider, Provider<ListenerRegistry> listenerRegistryProvider, Provider<EntryRepository<EntrySpec>> entrySpecProvider, Provider<PopupController> errorProvider, Provider<ContactPhotoLoader> actionProvider, Provider<FragmentTransactionSafeWatcher> preferencesProvider, Provider<ArgumentsCache> argumentsProvider, Provider<TeamDriveFeatures> accountsProvider, Provider<SharingPresenter> membersProvider, Provider<ThumbnailImageHolder.ThumbnailViewParams> dialogFactoryProvider, Provider<DataProvider> flagsProvider) {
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
        // The cast comes before the null check; a null obj passes the cast and then fails the
        // check, while a wrong type throws ClassCastException.
        AddCollaboratorTextDialogFragment addCollaboratorTextDialogFragment = (AddCollaboratorTextDialogFragment) obj;
        if (addCollaboratorTextDialogFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fetched into a local first and then assigned through the BaseDialogFragment cast,
        // because dialogInjector is declared on the base class.
        DialogController dialogInjector = this.activityProvider.get();
        // The result is discarded; the FeatureChecker actually stored in the fragment comes from a
        // second get() call made for entrySpecResolver.
        this.contextProvider.get();
        ((BaseDialogFragment) addCollaboratorTextDialogFragment).dialogInjector = dialogInjector;
        addCollaboratorTextDialogFragment.analytics = this.accountProvider.get();
        addCollaboratorTextDialogFragment.docListEntryLoader = this.driveServiceProvider.get();
        addCollaboratorTextDialogFragment.aclPermissionListener = this.sharingProvider.get();
        // The fragment receives a ConfirmSharingDialogManager here; its startConfirmSharing and
        // startServerConfirm are the methods the send listener and the ACL callback call.
        addCollaboratorTextDialogFragment.dialogFragmentFactory = this.listenerProvider.get();
        // The fragment receives the provider itself, not an instance, so it obtains a
        // ConfirmDialogController whenever it calls get().
        addCollaboratorTextDialogFragment.aclChangeNotifier = this.confirmProvider;
        // The ListenerRegistry provider is passed through in the same way, not resolved here.
        addCollaboratorTextDialogFragment.dialogFragmentRegistry = this.listenerRegistryProvider;
        addCollaboratorTextDialogFragment.entrySpecResolver = this.contextProvider.get();
        // The raw cast drops the EntrySpec type argument on assignment.
        addCollaboratorTextDialogFragment.resourceSpecProvider = (EntryRepository) this.entrySpecProvider.get();
        addCollaboratorTextDialogFragment.snackbarUtil = this.errorProvider.get();
        addCollaboratorTextDialogFragment.contactsProvider = this.actionProvider.get();
        addCollaboratorTextDialogFragment.featureFlags = this.preferencesProvider.get();
        addCollaboratorTextDialogFragment.autocompleteAdapterProvider = this.argumentsProvider.get();
        addCollaboratorTextDialogFragment.featureChecker = this.accountsProvider.get();
        addCollaboratorTextDialogFragment.sharingDialogController = this.membersProvider.get();
        addCollaboratorTextDialogFragment.dialogBuilderFactory = this.dialogFactoryProvider.get();
        addCollaboratorTextDialogFragment.imageLoader = this.flagsProvider.get();
    }
}
