/*
 * Runs batches of reversible entry operations for one account and keeps the latest one so it can
 * be undone. Callers get a builder from newBuilder, fill and build it, then either submitBatch to
 * apply it on a single background thread or submitBatchAsync to apply it on the calling thread and
 * then show the popup on the main thread. pendingBatch holds the most recent batch's future.
 * SyncCallback swaps it out on cancel and queues the undo on the same executor. Every write after
 * construction holds this object's monitor.
 */
package unnamed;

import com.google.android.apps.docs.tracker.Tracker;
import unnamed.MoreExecutors;

import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class BatchOperationQueue {
    public final PopupController syncManager;
    public final EntryDatabase accountRegistry;
    public final BatchOperationQueueDependencies dependencies;
    public final ExecutorService executor;
    /**
     * Starts as a completed future of null, so a cancel before any submit finds nothing to undo.
     * Each submit replaces it, so only the latest batch can be undone.
     */
    public Future<OperationBatch> pendingBatch = Futures.immediateFuture((OperationBatch) null);

    public static final class BatchOperationQueueDependencies {
        public final DocumentPinOperationFactory batchOperationFactories;
        public final MoveOperationFactory moveFactory;
        public final EntryOperationModule shareFactory;
        public final ParentOperationFactory trashFactory;
        public final StarOperationFactory untrashFactory;
        public final ShareOperationFactory deleteFactory;
        public final DeleteOperationFactory downloadFactory;
        public final DownloadOperationFactory permissionFactory;

        @Inject
        public BatchOperationQueueDependencies(DocumentPinOperationFactory batchOperationFactories,
                                               MoveOperationFactory moveFactory,
                                               EntryOperationModule shareFactory,
                                               ParentOperationFactory trashFactory,
                                               StarOperationFactory untrashFactory,
                                               ShareOperationFactory deleteFactory,
                                               DeleteOperationFactory downloadFactory,
                                               DownloadOperationFactory permissionFactory) {
            this.batchOperationFactories = batchOperationFactories;
            this.moveFactory = moveFactory;
            this.shareFactory = shareFactory;
            this.trashFactory = trashFactory;
            this.untrashFactory = untrashFactory;
            this.deleteFactory = deleteFactory;
            this.downloadFactory = downloadFactory;
            this.permissionFactory = permissionFactory;
        }
    }

    @Inject
    public BatchOperationQueue(BatchOperationQueueDependencies dependencies,
                               PopupController syncManager,
                               EntryDatabase accountRegistry) {

        NamedThreadFactory threadFactory = new NamedThreadFactory("BatchOperationQueue", Thread.NORM_PRIORITY);
        // A single core thread, so batches and their cleanups run one at a time on a thread named
        // for this queue.
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor =  new ScheduledThreadPoolExecutor(1, threadFactory);
        TimeUnit units = TimeUnit.MILLISECONDS;
        // With allowCoreThreadTimeOut, the thread exits after 60000 ms (one minute) idle, and a
        // new one starts on the next submit.
        scheduledThreadPoolExecutor.setKeepAliveTime(60000L, units);
        scheduledThreadPoolExecutor.allowCoreThreadTimeOut(true);
        // Uses the executor directly if it is already a ListenableExecutor, else wraps it in the
        // listening decorator; either way the result is stored as an ExecutorService.
        ListenableExecutor listeningExecutorService1 = scheduledThreadPoolExecutor instanceof ListenableExecutor
                ? (ListenableExecutor) scheduledThreadPoolExecutor
                : new MoreExecutors.ScheduledListeningDecorator(scheduledThreadPoolExecutor);
        this.executor = (ExecutorService) listeningExecutorService1;
        this.syncManager = syncManager;
        this.accountRegistry = accountRegistry;
        this.dependencies = dependencies;
    }

    /**
     * Takes a ready executor instead of building the thread pool; only reachable inside this
     * class.
     */
    private BatchOperationQueue(BatchOperationQueue.BatchOperationQueueDependencies dependencies, PopupController syncManager, EntryDatabase accountRegistry, ExecutorService executorService) {
        this.executor = executorService;
        this.syncManager = syncManager;
        this.accountRegistry = accountRegistry;
        this.dependencies = dependencies;
    }

    /**
     * Resolves the account, opens a service-type tracker session for it, and passes the factories
     * by position. The builder's parameter order differs from the dependency field order, so each
     * argument's type decides its slot.
     */
    public final OperationBatch.OperationBatchBuilder newBuilder(AccountId accountId) {
        AccountRef account = this.accountRegistry.getEntryByResource(accountId);
        TrackerSession session = TrackerSession.forAccount(accountId, Tracker.TrackerSessionType.SERVICE);
        BatchOperationQueue.BatchOperationQueueDependencies dependencies = this.dependencies;
        return new OperationBatch.OperationBatchBuilder(dependencies.moveFactory, dependencies.shareFactory, dependencies.trashFactory, dependencies.batchOperationFactories, dependencies.untrashFactory, dependencies.deleteFactory, dependencies.downloadFactory, dependencies.permissionFactory, account, session);
    }

    /**
     * Applies each operation in list order on the calling thread, then records the account with
     * insertEntry; BatchFutureCleanup does the reverse. If doOperation throws, the loop stops,
     * earlier operations stay applied and insertEntry is skipped.
     */
    public final void finishBatch(OperationBatch batch) {
        Iterator<ReversibleOperation> iterator = batch.operations.iterator();

        while (iterator.hasNext()) {
            ReversibleOperation operation = iterator.next();
            operation.doOperation();
        }

        AccountRef account = batch.account;
        this.accountRegistry.insertEntry(account);
    }

    /**
     * The stored future is what a later cancel would undo. A non-null runnable runs on the
     * executor thread after the batch is applied.
     */
    public final void submitBatch(OperationBatch batch, Runnable runnable) {
        synchronized (this) {
            this.pendingBatch = this.executor.submit(new BatchExecutionTask(this, batch, runnable));
        }
    }

    /**
     * Applies the batch synchronously on the calling thread and stores it as a completed future so
     * a cancel can undo it. Only then does it post PostSyncTask to the main handler.
     */
    public final void submitBatchAsync(OperationBatch batch, String accountName, Runnable afterSync) {
        this.finishBatch(batch);
        synchronized (this) {
            this.pendingBatch = Futures.immediateFuture(batch);
        }
        MainThreadUtils.mainHandler.post(new PostSyncTask(this, accountName, afterSync));
    }
}
