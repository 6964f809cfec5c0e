/*
 * Runs every runnable registered with ContentSyncManager. It copies the set while holding the
 * manager's monitor and runs the copy outside it, so a runnable can add or remove entries without
 * blocking or disturbing this loop.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

final class PendingTasksRunner implements Runnable {

    private ContentSyncManager manager;

    PendingTasksRunner(ContentSyncManager contentSyncManager) {
        this.manager = contentSyncManager;
    }

    @Override
    public final void run() {
        ContentSyncManager contentSyncManager = this.manager;
        ArrayList arrayList;
        Iterator it;
        synchronized (contentSyncManager) {
            arrayList = Lists.newArrayList(contentSyncManager.pendingRunnables);
        }
        it = arrayList.iterator();
        while (it.hasNext()) {
            ((Runnable) it.next()).run();
        }
    }
}
