/*
 * Dagger factory that builds a new DownloadManagerEntryReader on each get(), taking the
 * DownloadManagerProvider from its provider at that moment.
 */
package unnamed;

import dagger.internal.Factory;

public final class DownloadManagerEntryReaderFactory implements Factory {
    private Provider<DownloadManagerProvider> providerFactory;

    public DownloadManagerEntryReaderFactory(Provider<DownloadManagerProvider> provider2) {
        this.providerFactory = provider2;
    }

    @Override
    public final Object get() {
        return new DownloadManagerEntryReader(this.providerFactory.get());
    }
}
