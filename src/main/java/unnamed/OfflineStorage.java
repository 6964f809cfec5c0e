package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;

/**
 * Holds shared offline-storage dependencies. All of its tasks run in order on a single thread.
 */
@Injectable
public final class OfflineStorage {
    public final Context context;
    public final ListenableExecutor executor;
    public final FileUtils fileUtils;

    @Inject
    public OfflineStorage(Context context, FileUtils fileUtils) {
        this.context = context;
        this.fileUtils = fileUtils;
        this.executor = MoreExecutors.a(Executors.newSingleThreadExecutor());
    }
}
