package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.MembersInjector;

public final class SharingControllerInjector implements MembersInjector {
    private Provider2<AsyncTaskRunner> taskRunnerProvider;
    private Provider2<Context> contextProvider;
    private Provider2<EntryRepository<EntrySpec>> entryStoreProvider;
    private Provider2<AccountAboutContentReader> metadataStoreProvider;
    private Provider2<FragmentManager2> fragmentManagerProvider;
    private Provider2<DefaultEntryActionPolicy> sharingPolicyProvider;
    private Provider2<SharingPresenter> sharingStateProvider;
    private Provider2<DocListProvider2> featureFlagsProvider;
    private Provider2<EntryHelper> messageHandlerProvider;
    private Provider2<Connectivity> connectivityProvider;
    private Provider2<RoleTextProvider> roleTextProvider;
    private Provider2<Clock> clockProvider;

    public SharingControllerInjector(Provider2<AsyncTaskRunner> provider2, Provider2<Context> provider22, Provider2<EntryRepository<EntrySpec>> provider23, Provider2<AccountAboutContentReader> provider24, Provider2<FragmentManager2> provider25, Provider2<DefaultEntryActionPolicy> provider26, Provider2<SharingPresenter> provider27, Provider2<DocListProvider2> provider28, Provider2<EntryHelper> provider29, Provider2<Connectivity> provider210, Provider2<RoleTextProvider> provider211, Provider2<Clock> provider212) {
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
        SharingController sharingController = (SharingController) obj;
        if (sharingController == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is resolved only here, at injection time.
        sharingController.taskRunner = this.taskRunnerProvider.get();
        sharingController.context = this.contextProvider.get();
        sharingController.entryStore = this.entryStoreProvider.get();
        sharingController.metadataStore = this.metadataStoreProvider.get();
        sharingController.fragmentManager = this.fragmentManagerProvider.get();
        sharingController.sharingPolicy = this.sharingPolicyProvider.get();
        sharingController.sharingState = this.sharingStateProvider.get();
        sharingController.featureFlags = this.featureFlagsProvider.get();
        sharingController.messageHandler = this.messageHandlerProvider.get();
        sharingController.connectivity = this.connectivityProvider.get();
        sharingController.roleText = this.roleTextProvider.get();
        sharingController.clock = this.clockProvider.get();
    }
}
