package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

/**
 * Makes the source of a document's discussion model for an account; the discussion syncer asks for
 * one when it starts ({@link ControllerInitTask}). {@link SyncerFactory} syncs with the server,
 * {@link DocosDataStoreProviderFactory} reads the local store.
 */
public interface ModelSourceFactory {
    DiscussionModelSource createModelSource(Context context, AccountId account, ExecutorService syncExecutor);
}
