/*
 * Dagger factory that builds a new BackupHelpCardArgs on each get call. It fetches the card
 * builder and flag store from their providers at that moment, not at construction.
 */
package unnamed;

import com.google.android.apps.docs.doclist.helpcard.BaseHelpCard;

import dagger.internal.Factory;

public final class BackupHelpCardArgsFactory implements Factory {
    private Provider<BaseHelpCard.Builder> cardBuilderProvider;
    private Provider<FlagStore> loggerProvider;

    public BackupHelpCardArgsFactory(Provider<BaseHelpCard.Builder> provider, Provider<FlagStore> provider2) {
        this.cardBuilderProvider = provider;
        this.loggerProvider = provider2;
    }

    @Override
    public final Object get() {
        return new BackupHelpCard.BackupHelpCardArgs(this.cardBuilderProvider.get(), this.loggerProvider.get());
    }
}
