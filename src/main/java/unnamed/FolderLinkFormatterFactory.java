/*
 * Dagger factory that builds a new FolderLinkFormatter on each get call, taking the flag store
 * from its provider.
 */
package unnamed;

import dagger.internal.Factory;

public final class FolderLinkFormatterFactory implements Factory {
    private Provider<FlagStore> urlConfigProvider;

    public FolderLinkFormatterFactory(Provider<FlagStore> urlConfigProvider) {
        this.urlConfigProvider = urlConfigProvider;
    }

    @Override
    public final Object get() {
        return new FolderLinkFormatter(this.urlConfigProvider.get());
    }
}
