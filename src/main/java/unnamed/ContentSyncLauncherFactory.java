package unnamed;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * The manager is wrapped in DoubleCheck.lazy so it is created only on first use and then reused.
 */
public final class ContentSyncLauncherFactory implements Factory<ContentSyncLauncher> {
    private Provider<Context> contextProvider;
    private Provider<ContentSyncManager> managerProvider;

    public ContentSyncLauncherFactory(Provider<Context> contextProvider,
            Provider<ContentSyncManager> managerProvider) {
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public final ContentSyncLauncher get() {
        return new ContentSyncLauncher(this.contextProvider.get(), DoubleCheck.lazy(this.managerProvider));
    }
}
