/*
 * Singleton registry of per-entry sync tasks, with all shared state guarded by the object's own
 * monitor. Tasks sit in a weak-valued cache and are built on demand through TaskStateFactory, from
 * stored request info or from the entry's document. Three maps track each task's life:
 * startedTasks holds tasks handed to a sync thread, activeTasks holds those passed to
 * registerActiveTask, and pendingRemovals holds those waiting out a delay. fromKey first replays
 * queued journal entries into tasks and then claims the first startable one. shutdown and the
 * delayed PendingRemovalTask drop tasks and restart content sync.
 */
package unnamed;

import android.os.Handler;

import com.google.android.apps.docs.contentstore.ContentManager;
import com.google.android.apps.docs.database.data.SyncDirection;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sync.task.TaskInfo;
import unnamed.CacheBuilder;
import unnamed.LocalCache;

import dagger.Lazy;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class SyncTaskManager implements TaskTracker, SyncTaskRegistry {
    private Lazy<ContentManager> contentManagerProvider;
    public final SearchStateLoader searchStateLoader;
    public final FlagStore clock;
    private TaskStateFactory taskStateFactory;
    private EntryRepository<EntrySpec> entrySpecStore;
    /**
     * Values are weak, so a task held by none of the maps and by no caller can be collected; a
     * later findTask then rebuilds it from the store.
     */
    private Cache<EntrySpec, ScheduledSyncTaskImpl> taskCache;
    private EntrySyncStore taskStore;
    public final Lazy<ContentSyncLauncher> syncStateProvider;
    public final RateLimiter taskListener;
    /**
     * Added by tryStartTask and removed by unregisterTask or clear; while an entry's key is here,
     * tryStartTask will not start that entry again.
     */
    private Map<EntrySpec, ScheduledSyncTaskImpl> startedTasks = new HashMap();
    /**
     * Filled by registerActiveTask; shutdown removes every task whose isCompleted() is true.
     */
    private Map<EntrySpec, ScheduledSyncTaskImpl> activeTasks = new HashMap();
    /**
     * Public so that PendingRemovalTask can remove from it; any access must hold this object's
     * lock.
     */
    public final Map<EntrySpec, ScheduledSyncTaskImpl> pendingRemovals = new HashMap();
    /**
     * A task counts for the predicate when isCompleted() returns true. shutdown takes the waiting
     * tasks it accepts out of the waiting map and then restarts content sync.
     */
    private static Predicate<ScheduledSyncTaskImpl> activeTaskPredicate = ActiveTaskPredicate.INSTANCE;
    /**
     * Delay before a scheduled removal fires, read again on each scheduleRemoval call; it defaults
     * to 20 seconds, with milliseconds as the fallback unit.
     */
    private static Flags.FlagReader<Duration> syncDelayFlag = Flags.durationBuilder("syncDelayTimeMs", 20L, TimeUnit.SECONDS).withFallbackUnit(TimeUnit.MILLISECONDS).readSingle();
    /**
     * Copy-on-write, so notifyListeners can iterate while a listener adds or removes itself,
     * without ConcurrentModificationException.
     */
    private Set<TaskTracker.TaskListener> listeners = new CopyOnWriteArraySet();
    /**
     * PendingRemovalTask callbacks are posted here, so they run on this handler's thread, not on
     * the caller's.
     */
    private Handler handler = MainThreadUtils.mainHandler;

    @Inject
    public SyncTaskManager(Lazy<ContentManager> contentManagerProvider2, SearchStateLoader searchStateLoader, EntryRepository<EntrySpec> entryRepository, EntrySyncStore taskStore, TaskStateFactory taskStateFactory, FlagStore clock, Lazy<ContentSyncLauncher> syncStateProvider, RateLimiter taskListener) {
        CacheBuilder builder = new CacheBuilder().setValueStrength(LocalCache.Strength.WEAK);
        builder.checkWeightWithWeigher();
        // a manual (non-loading) cache must not have a refresh interval
        if (builder.refreshNanos != -1L) {
            throw new IllegalStateException("refreshAfterWrite requires a LoadingCache");
        }
        this.taskCache = new LocalCache.LocalManualCache(builder);
        this.contentManagerProvider = contentManagerProvider2;
        this.searchStateLoader = searchStateLoader;
        this.entrySpecStore = entryRepository;
        this.taskStore = taskStore;
        this.taskStateFactory = taskStateFactory;
        this.clock = clock;
        this.syncStateProvider = syncStateProvider;
        this.taskListener = taskListener;
    }

    /**
     * Claims a task for a sync thread only if the entry is not already started, active or pending
     * removal, and its task exists, has fewer attempts than the limit computed from the flag
     * store, and is not queued. For example, with a limit of 3, a task with 3 attempts yields
     * null. All checks and the put run under one lock, so two threads cannot claim the same entry.
     */
    private final ScheduledSyncTaskImpl tryStartTask(InterruptibleThread syncThread, EntrySpec entrySpec) {
        synchronized (this) {
            if (!hasStartedTask(entrySpec)) {
                if (!isActiveTask(entrySpec)) {
                    if (!hasPendingRemoval(entrySpec)) {
                        ScheduledSyncTaskImpl task = findTask(entrySpec);
                        if (task != null && task.getAttemptCount() < BatchNumberCalculator.computeLimit(task.syncTaskManager.clock)) {
                            // A queued task is left as it is and yields null, so fromKey moves on
                            // to the next spec.
                            if (task.isQueued()) {
                                return null;
                            }
                            task.attachSyncThread(syncThread);
                            this.startedTasks.put(entrySpec, task);
                            return task;
                        }
                    }
                }
            }
            return null;
        }
    }

    /**
     * A null type matches every active task. Matching tasks are cleared under the lock, and then
     * shutdown runs outside it, dropping each active task whose isCompleted() is true.
     */
    private final void cancelMatchingTasks(TaskInfo.TaskType taskType) {
        this.searchStateLoader.prepare();
        synchronized (this) {
            for (ScheduledSyncTaskImpl scheduledSyncTaskImpl : this.activeTasks.values()) {
                if (taskType == null || taskType.equals(scheduledSyncTaskImpl.getTaskType())) {
                    scheduledSyncTaskImpl.clearState();
                }
            }
        }
        shutdown();
    }

    /**
     * Returns isCompleted(); through ActiveTaskPredicate, this decides which tasks shutdown drops
     * from activeTasks.
     */
    static final boolean isTaskActive(ScheduledSyncTaskImpl scheduledSyncTaskImpl) {
        return scheduledSyncTaskImpl.isCompleted();
    }

    /**
     * Checks the cache first. On a miss, it builds a task only when the repository knows the entry
     * and the sync store holds request info for it, and caches what it builds; otherwise it
     * returns null.
     */
    private final ScheduledSyncTaskImpl findTask(EntrySpec entrySpec) {
        ScheduledSyncTaskImpl scheduledSyncTaskImpl;
        synchronized (this) {
            scheduledSyncTaskImpl = this.taskCache.getIfPresent(entrySpec);
            if (scheduledSyncTaskImpl == null && this.entrySpecStore.getEntry(entrySpec) != null) {
                scheduledSyncTaskImpl = createTask(entrySpec);
                if (scheduledSyncTaskImpl != null) {
                    this.taskCache.put(entrySpec, scheduledSyncTaskImpl);
                }
            }
        }
        return scheduledSyncTaskImpl;
    }

    /**
     * Drains the sync store's change list. Each journal entry becomes work on its entry's task
     * inside that task's transaction, and is then deleted. A journal entry with no spec, no
     * document or no obtainable task is deleted with no work done.
     */
    private final void processPendingSyncs() {
        synchronized (this) {
            Object[] objArr;
            int i = 0;
            ImmutableCollection changesStream = this.taskStore.getChangesStream();
            ImmutableList immutableList = (ImmutableList) changesStream;
            int size = immutableList.size();
            int i2 = 0;
            while (i2 < size) {
                Object obj = immutableList.get(i2);
                i2++;
                SyncRequestJournalEntry syncRequestJournalEntry = (SyncRequestJournalEntry) obj;
                EntrySpec entrySpecFor = this.taskStore.getEntrySpecFor(syncRequestJournalEntry);
                LegacyEntry entry = entrySpecFor == null ? null : this.entrySpecStore.getDocument(entrySpecFor);
                if (entry != null) {
                    ScheduledSyncTaskImpl findTask = findOrCreateTask(entrySpecFor);
                    if (findTask == null) {
                        syncRequestJournalEntry.delete();
                    } else {
                        i++;
                        // The journal delete and the scheduling work share one transaction, and
                        // are kept only if setTransactionSuccessful is reached before
                        // endTransaction runs in finally, following the usual begin, mark, end
                        // pattern.
                        findTask.transactionRunner.beginTransaction();
                        findTask.transactionRunner.checkThread();
                        try {
                            // The document is looked up again through the task's own stores inside
                            // the transaction; if it is gone by now, the journal entry is still
                            // deleted, with no work done.
                            EntrySpec entrySpecFor2 = findTask.transactionRunner.getEntrySpecFor(syncRequestJournalEntry);
                            entry = entrySpecFor2 == null ? null : findTask.entryStore.getDocument(entrySpecFor2);
                            if (entry != null) {
                                SyncDirection syncDirection = syncRequestJournalEntry.syncDirection;
                                // Ordinal 0 schedules an upload only when content metadata exists,
                                // ordinal 1 schedules a download only for a pending or cached
                                // entry, and ordinal 2 finishes the task. Any other ordinal throws
                                // an AssertionError, which escapes before the transaction is
                                // marked successful.
                                switch (syncDirection.ordinal()) {
                                    case 0:
                                        Optional loadContentMetadata = findTask.contentManager.loadContentMetadata(entry, new ContentKey(entry.getMimeType()));
                                        if (loadContentMetadata.isPresent()) {
                                            findTask.scheduleUpload(syncRequestJournalEntry.isImplicit, (ContentId) loadContentMetadata.get());
                                        }
                                        break;
                                    case 1:
                                        if (entry.isPending() || entry.isCached()) {
                                            findTask.nullifyInvalidDfmContentId();
                                            findTask.scheduleDownload2(syncRequestJournalEntry.isImplicit);
                                        }
                                        break;
                                    case 2:
                                        findTask.nullifyInvalidDfmContentId();
                                        findTask.onFinish();
                                        break;
                                    default:
                                        String directionText = String.valueOf(syncDirection);
                                        // 26 is the length of "Unexpected sync direction:".
                                        StringBuilder stringBuilder = new StringBuilder(String.valueOf(directionText).length() + 26);
                                        stringBuilder.append("Unexpected sync direction:");
                                        stringBuilder.append(directionText);
                                        throw new AssertionError(stringBuilder.toString());
                                }
                            }
                            syncRequestJournalEntry.delete();
                            findTask.transactionRunner.setTransactionSuccessful();
                        } finally {
                            findTask.transactionRunner.endTransaction();
                        }
                        // Runs after endTransaction, whether or not this journal entry led to any
                        // work.
                        findTask.logState("scheduleNewRequest");
                    }
                } else {
                    syncRequestJournalEntry.delete();
                }
            }
            objArr = new Object[2];
            objArr[0] = Integer.valueOf(i);
            objArr[1] = Integer.valueOf(changesStream.size());
        }
    }

    /**
     * Falls back to building a task from the document itself, with request info taken from
     * getEntryInfoForFolder and the entry's content metadata. It therefore returns null only when
     * no document exists.
     */
    private final ScheduledSyncTaskImpl findOrCreateTask(EntrySpec entrySpec) {
        ScheduledSyncTaskImpl findTask;
        synchronized (this) {
            findTask = findTask(entrySpec);
            if (findTask == null) {
                LegacyEntry entry = this.entrySpecStore.getDocument(entrySpec);
                if (entry != null) {
                    // If getEntryInfoForFolder returns null, createTaskState throws a
                    // NullPointerException that reports argument index 20.
                    findTask = this.taskStateFactory.createTaskState(entrySpec, this.taskStore.getEntryInfoForFolder(entry, this.contentManagerProvider.get().loadContentMetadata(entry, new ContentKey(entry.getMimeType()))), this);
                    this.taskCache.put(entrySpec, findTask);
                }
            }
        }
        return findTask;
    }

    /**
     * Builds a task only from stored request info; it returns null when the sync store has none,
     * and throws on a null spec.
     */
    private final ScheduledSyncTaskImpl createTask(EntrySpec entrySpec) {
        ScheduledSyncTaskImpl scheduledSyncTaskImpl;
        synchronized (this) {
            if (entrySpec == null) {
                throw new NullPointerException();
            }
            ContentSyncRequest entryInfo = this.taskStore.getEntryInfo(entrySpec);
            scheduledSyncTaskImpl = entryInfo == null ? null : this.taskStateFactory.createTaskState(entrySpec, entryInfo, this);
        }
        return scheduledSyncTaskImpl;
    }

    /**
     * Java monitors are reentrant, so this and hasStartedTask do not block when called from
     * tryStartTask, which already holds the lock.
     */
    private final boolean hasPendingRemoval(EntrySpec entrySpec) {
        boolean containsKey;
        synchronized (this) {
            containsKey = this.pendingRemovals.containsKey(entrySpec);
        }
        return containsKey;
    }

    private final boolean hasStartedTask(EntrySpec entrySpec) {
        boolean containsKey;
        synchronized (this) {
            containsKey = this.startedTasks.containsKey(entrySpec);
        }
        return containsKey;
    }

    /**
     * Reads only the cache and never builds a task, so an uncached or collected task gives null.
     */
    @Override
    public final TaskInfo getTaskInfo(EntrySpec entrySpec) {
        ScheduledSyncTask cachedTask = this.taskCache.getIfPresent(entrySpec);
        return cachedTask != null ? cachedTask.getTaskInfo() : null;
    }

    /**
     * Hands a sync thread its next task. Pending journal entries are processed first, so new
     * requests have tasks. Then each spec from the sync store is tried in order, and the first one
     * tryStartTask claims is returned; null means none could start.
     */
    @Override
    public final ScheduledSyncTask fromKey(InterruptibleThread syncThread) {
        this.searchStateLoader.prepare();
        this.searchStateLoader.registerListener(this.taskListener);
        processPendingSyncs();
        for (EntrySpec pendingSpec : this.taskStore.getEntrySpecs()) {
            ScheduledSyncTask startedTask = tryStartTask(syncThread, pendingSpec);
            if (startedTask != null) {
                return startedTask;
            }
        }
        return null;
    }

    /**
     * Cancels every started task and empties startedTasks; activeTasks and pendingRemovals are
     * left untouched.
     */
    @Override
    public final void clear() {
        synchronized (this) {
            this.searchStateLoader.prepare();
            for (Map.Entry<EntrySpec, ScheduledSyncTaskImpl> entry : this.startedTasks.entrySet()) {
                entry.getValue().cancel();
            }
            this.startedTasks.clear();
        }
    }

    /**
     * Listeners run on the caller's thread while this object's lock is held.
     */
    public final void notifyListeners(EntrySpec entrySpec, TaskInfo taskInfo) {
        synchronized (this) {
            Object[] objArr = new Object[]{entrySpec, taskInfo, Integer.valueOf(this.listeners.size()), Integer.valueOf(this.activeTasks.size())};
            for (TaskTracker.TaskListener onTaskUpdated : this.listeners) {
                onTaskUpdated.onTaskUpdated(entrySpec, taskInfo);
            }
        }
    }

    /**
     * A type is required here, so calls through this method never take the match-all path of
     * cancelMatchingTasks.
     */
    @Override
    public final void cancelAll(TaskInfo.TaskType taskType) {
        if (taskType == null) {
            throw new NullPointerException();
        }
        cancelMatchingTasks(taskType);
    }

    /**
     * Adding a listener that is already present has no effect, since the set ignores duplicates.
     */
    @Override
    public final void addListener(TaskTracker.TaskListener taskListener) {
        synchronized (this) {
            this.listeners.add(taskListener);
        }
    }

    /**
     * A second task for the same entry replaces the first one in activeTasks.
     */
    public final void registerActiveTask(ScheduledSyncTaskImpl scheduledSyncTaskImpl) {
        synchronized (this) {
            EntrySpec entrySpec = scheduledSyncTaskImpl.entrySpec;
            this.activeTasks.put(entrySpec, scheduledSyncTaskImpl);
        }
    }

    /**
     * Clears only the started mark; an entry in activeTasks stays there until shutdown drops it.
     */
    final void unregisterTask(ScheduledSyncTask scheduledTask) {
        synchronized (this) {
            EntrySpec entrySpec = scheduledTask.getEntrySpec();
            this.startedTasks.remove(entrySpec);
        }
    }

    /**
     * Unlike getLatestTask, this returns null when the store has no request info for the entry.
     */
    @Override
    public final ScheduledSyncTask getTask(EntrySpec entrySpec) {
        this.searchStateLoader.prepare();
        return findTask(entrySpec);
    }

    /**
     * removeIf on the values view deletes the matching entries from activeTasks itself; content
     * sync is restarted, outside the lock, only when at least one task was removed.
     */
    @Override
    public final void shutdown() {
        boolean removedAny;
        this.searchStateLoader.prepare();
        synchronized (this) {
            removedAny = Iterables.removeIf(this.activeTasks.values(), activeTaskPredicate);
        }
        if (removedAny) {
            this.syncStateProvider.get().start();
        }
    }

    /**
     * Marks the entry pending removal, which keeps tryStartTask from starting it, and posts a
     * PendingRemovalTask after the flag delay; the default of 20 seconds becomes 20000 ms.
     * Scheduling the same entry twice posts two callbacks: the first removes the entry and
     * restarts sync, and the second finds nothing.
     */
    public final void scheduleRemoval(ScheduledSyncTaskImpl scheduledSyncTaskImpl) {
        synchronized (this) {
            EntrySpec entrySpec = scheduledSyncTaskImpl.entrySpec;
            this.pendingRemovals.put(entrySpec, scheduledSyncTaskImpl);
            FlagStore flagStore = this.clock;
            Duration read = syncDelayFlag.read(flagStore);
            long delay = TimeUnit.MILLISECONDS.convert(read.amount, read.unit);
            this.handler.postDelayed(new PendingRemovalTask(this, entrySpec), delay);
        }
    }

    /**
     * Returns whether the listener was present.
     */
    @Override
    public final boolean removeListener(TaskTracker.TaskListener taskListener) {
        boolean remove;
        synchronized (this) {
            remove = this.listeners.remove(taskListener);
        }
        return remove;
    }

    /**
     * Goes through findOrCreateTask, so any entry that has a document gets a task.
     */
    @Override
    public final ScheduledSyncTask getLatestTask(EntrySpec entrySpec) {
        this.searchStateLoader.prepare();
        return findOrCreateTask(entrySpec);
    }

    /**
     * Returns false when activeTasks and startedTasks are both empty, and true while either of
     * them holds a task.
     */
    @Override
    public final boolean isIdle() {
        synchronized (this) {
            if (this.activeTasks.isEmpty() && this.startedTasks.isEmpty()) {
                return false;
            }
            return true;
        }
    }

    /**
     * Returns true as soon as any active or started task reports isFailed(), and false otherwise.
     */
    @Override
    public final boolean isRunning() {
        synchronized (this) {
            for (ScheduledSyncTask isFailed : this.activeTasks.values()) {
                if (isFailed.isFailed()) {
                    return true;
                }
            }
            for (ScheduledSyncTask isFailed2 : this.startedTasks.values()) {
                if (isFailed2.isFailed()) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Checks only activeTasks; a task claimed by a thread but never registered here is not
     * counted.
     */
    public final boolean isActiveTask(EntrySpec entrySpec) {
        boolean containsKey;
        synchronized (this) {
            containsKey = this.activeTasks.containsKey(entrySpec);
        }
        return containsKey;
    }
}
