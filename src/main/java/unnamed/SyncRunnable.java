/*
 * Carries one sync request to an executor thread and, when run, forwards every stored value
 * unchanged to SyncManagerImpl.runSyncWithLock.
 */
package unnamed;

import android.accounts.Account;
import android.content.SyncResult;

import com.google.android.apps.docs.sync.SyncCorpus;

final class SyncRunnable implements Runnable {
    /**
     * The connectivity listener travels with the request, so runSyncWithLock receives the same
     * callback that can interrupt the waiting SyncThread.
     */
    private NetworkStatusMonitor.ConnectivityListener listener;
    private Account account;
    private String authority;
    private SyncResult syncResult;
    private long requestTime;
    private SyncCorpus syncCorpus;
    /**
     * SyncThread builds this object only when its own synchronous flag is false, so this value is
     * false there.
     */
    private boolean synchronous;
    private SyncManagerImpl callback;

    SyncRunnable(SyncManagerImpl syncManager, NetworkStatusMonitor.ConnectivityListener connectivityListener, Account account, String authority, SyncResult syncResult, long requestTime, SyncCorpus syncCorpus, boolean synchronous) {
        this.callback = syncManager;
        this.listener = connectivityListener;
        this.account = account;
        this.authority = authority;
        this.syncResult = syncResult;
        this.requestTime = requestTime;
        this.syncCorpus = syncCorpus;
        this.synchronous = synchronous;
    }

    @Override
    public final void run() {
        this.callback.runSyncWithLock(this.listener, this.account, this.authority, this.syncResult, this.requestTime, this.syncCorpus, this.synchronous);
    }
}
