/*
 * Dagger factory that creates a new DownloadJournalPref on every get call, using the Context its
 * provider returns at that moment.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class DownloadJournalPrefFactory implements Factory<DownloadJournalPref> {
    private Provider<Context> contextProvider;

    public DownloadJournalPrefFactory(Provider<Context> cProvider) {
        this.contextProvider = cProvider;
    }

    @Override
    public final DownloadJournalPref get() {
        return new DownloadJournalPref(this.contextProvider.get());
    }
}
