package unnamed;

import com.google.android.apps.docs.doclist.helpcard.BaseHelpCard;

import dagger.internal.Factory;

/**
 * Dagger factory that builds the help card arguments from its two providers.
 */
public final class BackupHelpCardArgsFactory implements Factory {
    private lym<BaseHelpCard.Builder> cardBuilderProvider;
    private lym<FlagStore> loggerProvider;

    public BackupHelpCardArgsFactory(lym<BaseHelpCard.Builder> provider, lym<FlagStore> provider2) {
        this.cardBuilderProvider = provider;
        this.loggerProvider = provider2;
    }

    @Override
    public final Object get() {
        // Each call creates new arguments from the current provider values.
        return new BackupHelpCard.BackupHelpCardArgs(this.cardBuilderProvider.get(), this.loggerProvider.get());
    }
}
