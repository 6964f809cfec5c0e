/*
 * Dagger factory that builds a new DownloadManagerProvider on each get(), using the Context its
 * provider supplies at that time.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class DownloadManagerProviderFactory implements Factory {
    private Provider<Context> contextProvider;

    public DownloadManagerProviderFactory(Provider<Context> provider2) {
        this.contextProvider = provider2;
    }

    @Override
    public final Object get() {
        return new DownloadManagerProvider(this.contextProvider.get());
    }
}
