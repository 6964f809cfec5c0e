/*
 * Reads the service's lastStartId while holding the service's own monitor, then posts a
 * ServiceStopRunnable carrying that id. The id is captured when this runs, not when the stop later
 * executes.
 */
package unnamed;

import com.google.android.apps.docs.sync.content.ContentSyncService;

// stops the service with its latest start id on the main thread
public final class ContentSyncStopRunnable implements Runnable {

    private ContentSyncService service;

    public ContentSyncStopRunnable(ContentSyncService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        int lastStartId;
        ContentSyncService service = this.service;
        synchronized (service) {
            lastStartId = service.lastStartId;
        }
        MainThreadUtils.mainHandler.post(new ServiceStopRunnable(service, lastStartId));
    }
}
