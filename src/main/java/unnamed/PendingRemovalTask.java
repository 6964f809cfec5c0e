/*
 * Delayed callback that SyncTaskManager.scheduleRemoval posts. It removes the entry's task from
 * pendingRemovals and, if a task was still there, starts content sync.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

final class PendingRemovalTask implements Runnable {
    private SyncTaskManager taskManager;
    private EntrySpec spec;

    PendingRemovalTask(SyncTaskManager syncTaskManager, EntrySpec entrySpec) {
        this.taskManager = syncTaskManager;
        this.spec = entrySpec;
    }

    @Override
    public final void run() {
        SyncTaskManager syncTaskManager = this.taskManager;
        EntrySpec entrySpec = this.spec;
        ScheduledSyncTaskImpl scheduledSyncTaskImpl;
        // Locking on the manager matches the synchronized blocks in the manager that read and
        // write pendingRemovals.
        synchronized (syncTaskManager) {
            scheduledSyncTaskImpl = syncTaskManager.pendingRemovals.remove(entrySpec);
        }
        // A null result means an earlier callback already removed this entry, so sync is not
        // restarted twice.
        if (scheduledSyncTaskImpl != null) {
            syncTaskManager.syncStateProvider.get().start();
        }
    }
}
