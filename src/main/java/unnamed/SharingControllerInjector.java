/*
 * Fills all twelve @Inject fields of a SharingController for Dagger, calling get() once on each
 * stored provider. SharingControllerFactory runs it right after construction, so the controller's
 * constructor cannot rely on these fields. Field assignment has no order dependency, because no
 * field is read during injection.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.MembersInjector;

public final class SharingControllerInjector implements MembersInjector {
    private Provider<AsyncTaskRunner> taskRunnerProvider;
    private Provider<Context> contextProvider;
    private Provider<EntryRepository<EntrySpec>> entryStoreProvider;
    private Provider<AccountAboutContentReader> metadataStoreProvider;
    private Provider<FragmentManager2> fragmentManagerProvider;
    private Provider<DefaultEntryActionPolicy> sharingPolicyProvider;
    private Provider<SharingPresenter> sharingStateProvider;
    private Provider<FragmentTransactionSafeWatcher> featureFlagsProvider;
    private Provider<EntryHelper> messageHandlerProvider;
    private Provider<Connectivity> connectivityProvider;
    private Provider<RoleTextProvider> roleTextProvider;
    private Provider<Clock> clockProvider;

    /**
     * Providers are kept in the order the fields are declared; nothing is fetched until
     * injectMembers runs.
     */
    public SharingControllerInjector(Provider<AsyncTaskRunner> provider2, Provider<Context> provider22, Provider<EntryRepository<EntrySpec>> provider23, Provider<AccountAboutContentReader> provider24, Provider<FragmentManager2> provider25, Provider<DefaultEntryActionPolicy> provider26, Provider<SharingPresenter> provider27, Provider<FragmentTransactionSafeWatcher> provider28, Provider<EntryHelper> provider29, Provider<Connectivity> provider210, Provider<RoleTextProvider> provider211, Provider<Clock> provider212) {
        this.taskRunnerProvider = provider2;
        this.contextProvider = provider22;
        this.entryStoreProvider = provider23;
        this.metadataStoreProvider = provider24;
        this.fragmentManagerProvider = provider25;
        this.sharingPolicyProvider = provider26;
        this.sharingStateProvider = provider27;
        this.featureFlagsProvider = provider28;
        this.messageHandlerProvider = provider29;
        this.connectivityProvider = provider210;
        this.roleTextProvider = provider211;
        this.clockProvider = provider212;
    }

    @Override
    public final void injectMembers(Object obj) {
        // A null target is rejected below with a message; any object that is not a
        // SharingController fails at the cast with ClassCastException.
        SharingController sharingController = (SharingController) obj;
        if (sharingController == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is read on every injection, so whether controllers share an instance
        // depends on how each provider is bound.
        sharingController.taskRunner = this.taskRunnerProvider.get();
        sharingController.context = this.contextProvider.get();
        sharingController.entryStore = this.entryStoreProvider.get();
        sharingController.metadataStore = this.metadataStoreProvider.get();
        sharingController.fragmentManager = this.fragmentManagerProvider.get();
        sharingController.sharingPolicy = this.sharingPolicyProvider.get();
        // sharingState must be set before any use of the controller: buildVisitorOptions,
        // hasRoleChanged, isAclLoaded and sendAclUpdate all read its state.
        sharingController.sharingState = this.sharingStateProvider.get();
        sharingController.featureFlags = this.featureFlagsProvider.get();
        sharingController.messageHandler = this.messageHandlerProvider.get();
        sharingController.connectivity = this.connectivityProvider.get();
        // roleText is the RoleTextProvider that SharingRequestTask uses to build the text passed
        // to saveAcl.
        sharingController.roleText = this.roleTextProvider.get();
        sharingController.clock = this.clockProvider.get();
    }
}
