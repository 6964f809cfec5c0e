/*
 * Runs one sync for an account and corpus on a dedicated named thread. run() creates a
 * connectivity callback bound to this thread. It then either calls runSyncWithLock directly, or
 * wraps the work in a SyncRunnable that runs inline or on the low-priority executor while this
 * thread waits. Any failure goes to the error reporter, and cleanup then deregisters the callback
 * and removes the account-corpus entry from runningSyncs.
 */
package unnamed;

import android.accounts.Account;
import android.content.SyncResult;
import android.util.Log;

import com.google.android.apps.docs.sync.SyncCorpus;

import java.util.Locale;
import java.util.concurrent.ExecutionException;

final class SyncThread extends Thread {
    public final SyncManagerImpl syncManager;
    private Account account;
    private String authority;
    private boolean synchronous;
    private SyncResult syncResult;
    private long requestTime;
    private SyncCorpus syncCorpus;

    SyncThread(SyncManagerImpl syncManager, String threadName, Account account, String authority, boolean synchronous, SyncResult syncResult, long requestTime, SyncCorpus syncCorpus) {
        super(threadName);
        this.syncManager = syncManager;
        this.account = account;
        this.authority = authority;
        this.synchronous = synchronous;
        this.syncResult = syncResult;
        this.requestTime = requestTime;
        this.syncCorpus = syncCorpus;
    }

    @Override
    public final void run() {
        boolean avaliable;
        // The same object is both task and thread, so a loss of connectivity interrupts this very
        // thread.
        SyncNetworkCallback callback = new SyncNetworkCallback(this, this);
        String name = this.account.name;
        AccountId accountId;
        // A null account name gives a null AccountId, which the log messages print as null.
        if (name == null) {
            accountId = null;
        } else {
            accountId = new AccountId(name);
        }
        Object[] logArgs = new Object[2];
        logArgs[0] = accountId;
        logArgs[1] = this.authority;
        if (5 >= LogConfig.level) {
            Log.w("SyncManagerImpl", String.format(Locale.US, "Initiating sync for %s (%s)", logArgs));
        }
        try {
            // Synchronous requests sync on this thread, with no executor hop.
            if (this.synchronous) {
                this.syncManager.runSyncWithLock(callback, this.account, this.authority, this.syncResult, this.requestTime, this.syncCorpus, this.synchronous);
            } else {
                SyncManagerImpl syncManagerImpl = this.syncManager;
                Account account = this.account;
                String authority = this.authority;
                SyncResult syncResult = this.syncResult;
                long requestTime = this.requestTime;
                SyncCorpus syncCorpus = this.syncCorpus;
                boolean synchronous = this.synchronous;
                try {
                    FeatureFlags featureFlags = syncManagerImpl.featureFlags;
                    Runnable syncRunnable = new SyncRunnable(syncManagerImpl, callback, account, authority, syncResult, requestTime, syncCorpus, synchronous);
                    // Runs on the calling thread unless the executor is enabled.
                    if (!featureFlags.featureEnabled) {
                        syncRunnable.run();
                    } else {
                        try {
                            // Blocks until the executor finishes. An ExecutionException is
                            // rewrapped as a RuntimeException and reaches the outer catch, so it
                            // is reported like any other failure.
                            TaskScheduler.INSTANCE.lowPriorityExecutor.submit(syncRunnable).get();
                        } catch (ExecutionException e) {
                            throw new RuntimeException(e);
                        }
                    }
                } catch (InterruptedException e) {
                    // Interruption while waiting, for example from the connectivity callback, ends
                    // the wait and restores the interrupt flag instead of being reported as an
                    // error.
                    Thread.currentThread().interrupt();
                }
            }
        } catch (Throwable throwable) {
            // Catching Throwable keeps every failure inside the thread; each one is reported under
            // the manager's tag, and the completion message is still logged.
            this.syncManager.errorReporter.report(throwable, "SyncManagerImpl");
        } finally {
            // Runs on success, failure and interruption alike, so the callback is deregistered and
            // the account-corpus pair is removed whatever the outcome.
            avaliable = this.syncManager.networkStatusMonitorOptional.isPresent();
            if (avaliable) {
                this.syncManager.networkStatusMonitorOptional.get().unregister(callback);
            }
            this.syncManager.runningSyncs.remove(new SyncManagerImpl.AccountCorpusKey(this.account, this.syncCorpus));
        }
        logArgs = new Object[2];
        logArgs[0] = accountId;
        logArgs[1] = this.authority;
        if (5 >= LogConfig.level) {
            Log.w("SyncManagerImpl", String.format(Locale.US, "Sync completed for %s (%s)", logArgs));
        }
    }

    /**
     * Describes the sync by account name: a name of user1 gives SyncManagerImpl-user1, an empty
     * name leaves just SyncManagerImpl-, and a null name gives SyncManagerImpl-null because
     * String.valueOf prints null.
     */
    @Override
    public final String toString() {
        String str = "SyncManagerImpl-";
        String valueOf = String.valueOf(this.account.name);
        return valueOf.length() != 0 ? str.concat(valueOf) : new String(str);
    }
}
