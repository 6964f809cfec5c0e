package unnamed;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * The manager is wrapped in DoubleCheck.b so it is created only on first use and then reused.
 */
public final class ContentSyncLauncherFactory implements Factory<ContentSyncLauncher> {
    private Provider2<Context> contextProvider;
    private Provider2<ContentSyncManager> managerProvider;

    public ContentSyncLauncherFactory(Provider2<Context> contextProvider,
            Provider2<ContentSyncManager> managerProvider) {
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public final ContentSyncLauncher get() {
        return new ContentSyncLauncher(this.contextProvider.get(), DoubleCheck.b(this.managerProvider));
    }
}
