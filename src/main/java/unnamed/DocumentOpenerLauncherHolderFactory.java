package unnamed;

import dagger.internal.Factory;

public final class DocumentOpenerLauncherHolderFactory implements Factory {
    private Provider<DocumentOpenerLauncher> provider;

    public DocumentOpenerLauncherHolderFactory(Provider<DocumentOpenerLauncher> p_provider) {
        this.provider = p_provider;
    }

    @Override
    public final Object get() {
        // Every get() builds a new DocumentOpenerLauncherHolder from the opener the provider currently supplies.
        return new DocumentOpenerLauncherHolder(this.provider.get());
    }
}
