/*
 * Creates a discussion model source per account: an OfflineAuthorSyncer wrapping a new
 * ApiarySyncer built from the injected dependencies, plus a DocosContext for that account.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public final class SyncerFactory implements ModelSourceFactory {
    private AppMetadataManagerImpl config;
    private SyncerDependencies dependencies;
    private DiscussionStateController trackerFactory;

    @Inject
    public SyncerFactory(PlaceholderB hacks, AppMetadataManagerImpl config, SyncerDependencies dependencies, DiscussionStateController trackerFactory) {
        this.config = config;
        this.dependencies = dependencies;
        this.trackerFactory = trackerFactory;
    }

    @Override
    public final DiscussionModelSource createModelSource(Context context, AccountId account, ExecutorService syncExecutor) {
        // Checked before the DocosContext is built, so a null account fails before any object is
        // created.
        if (account == null) {
            throw new NullPointerException();
        }

        DocosContext docosContext = new DocosContext(this.config, account, "Google.Drive");
        SyncerDependencies syncerDependencies = this.dependencies;
        // Each provider's get() runs once per call, so every model source gets its own
        // ApiarySyncer. A null argument or provider value throws with indexes 1 to 5 in
        // constructor order.
        return new OfflineAuthorSyncer(context,
                new ApiarySyncer(SyncerDependencies.checkNotNullArg(account, 1), SyncerDependencies.checkNotNullArg(syncExecutor, 2),
                        SyncerDependencies.checkNotNullArg(syncerDependencies.tokenManagerProvider.get(), 3),
                        SyncerDependencies.checkNotNullArg(syncerDependencies.settingsProvider.get(), 4),
                        SyncerDependencies.checkNotNullArg(syncerDependencies.suggestionsEnabledProvider.get(), 5)),
                docosContext, this.trackerFactory);
    }
}
