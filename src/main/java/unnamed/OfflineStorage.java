/*
 * Singleton that holds the app context, FileUtils and one single-threaded listening executor, so
 * work submitted through that executor runs one task at a time in submission order.
 */
package unnamed;

import android.content.Context;

import unnamed.MoreExecutors;

import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class OfflineStorage {
    public final Context context;
    public final ListenableExecutor executor;
    public final FileUtils fileUtils;

    @Inject
    public OfflineStorage(Context context, FileUtils fileUtils) {
        this.context = context;
        this.fileUtils = fileUtils;
        this.executor = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
    }
}
