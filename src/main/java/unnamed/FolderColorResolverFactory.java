/*
 * Creates a new FolderColorResolver on every get call, taking a fresh feature checker from the
 * injected provider each time.
 */
package unnamed;

import dagger.internal.Factory;

public final class FolderColorResolverFactory implements Factory {
    private Provider<FeatureChecker> flagsProvider;

    public FolderColorResolverFactory(Provider<FeatureChecker> flagsProvider) {
        this.flagsProvider = flagsProvider;
    }

    @Override
    public final Object get() {
        return new FolderColorResolver(this.flagsProvider.get());
    }
}
