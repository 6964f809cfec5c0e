/*
 * Factory that builds a new CreateDocumentArgs on every get() call from an activity provider and a
 * watcher provider.
 */
package unnamed;

import dagger.internal.Factory;

public final class CreateDocumentArgsFactory implements Factory<CreateDocumentArgs> {
    private Provider<HostActivity> activityProvider;
    private Provider<FragmentTransactionSafeWatcher> dialogHelperProvider;

    public CreateDocumentArgsFactory(Provider<HostActivity> provider, Provider<FragmentTransactionSafeWatcher> provider2) {
        this.activityProvider = provider;
        this.dialogHelperProvider = provider2;
    }

    @Override
    public final CreateDocumentArgs get() {
        // Both providers are asked afresh on each call, so two calls give two separate
        // CreateDocumentArgs objects.
        return new CreateDocumentArgs(this.activityProvider.get(), this.dialogHelperProvider.get());
    }
}
