/*
 * Starts content sync by the mechanism that fits the device's Android version. On API 23 and newer
 * it schedules ContentSyncJobService with the sync manager. Older versions start
 * ContentSyncService with a sync action string, and the Lazy manager is resolved only on the newer
 * path.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.google.android.apps.docs.sync.content.ContentSyncJobService;
import com.google.android.apps.docs.sync.content.ContentSyncService;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ContentSyncLauncher {
    private Context context;
    private Lazy<ContentSyncManager> manager;

    @Inject
    public ContentSyncLauncher(Context context, Lazy<ContentSyncManager> contentSyncManager) {
        this.context = context;
        this.manager = contentSyncManager;
    }

    public final void start() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ContentSyncJobService.startSyncJob(this.context, this.manager.get());
        } else {
            ContentSyncService.startSync(this.context, "com.google.android.apps.docs.sync.syncadapter.SYNC");
        }
    }
}
