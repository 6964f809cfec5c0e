/*
 * Stops ContentSyncService for one start id on whichever thread runs it. Service.stopSelf(int)
 * stops the service only if that id is still its most recent start.
 */
package unnamed;

import com.google.android.apps.docs.sync.content.ContentSyncService;

final class ServiceStopRunnable implements Runnable {
    private int startId;
    private ContentSyncService service;

    ServiceStopRunnable(ContentSyncService service, int startId) {
        this.service = service;
        this.startId = startId;
    }

    @Override
    public final void run() {
        ContentSyncService service = this.service;
        int i = this.startId;
        Object[] objArr = new Object[1];
        objArr[0] = Integer.valueOf(i);
        service.stopSelf(i);
    }
}
