/*
 * Wraps a download journal provider and turns a null result into a NullPointerException, so
 * callers of get() never receive null; any non-null value passes through unchanged.
 */
package unnamed;

import dagger.internal.Factory;

public final class NonNullProviderFactory
implements Factory<DownloadJournalPref> {
    private Provider<DownloadJournalPref> provider;

    public NonNullProviderFactory(Provider<DownloadJournalPref> provider) {
        this.provider = provider;
    }

    @Override
    public final DownloadJournalPref get() {
        DownloadJournalPref downloadJournalPref = this.provider.get();
        if (downloadJournalPref == null) {
            NullPointerException nullPointerException = new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            throw nullPointerException;
        }
        return downloadJournalPref;
    }
}
