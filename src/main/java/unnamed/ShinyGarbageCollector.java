/*
 * Reclaims space in a blob-backed content cache through passes that share the blob store, the
 * entry metadata store and a threshold notifier. A full or clear-cache pass (runGc, then
 * performGc) deletes stray temp files, matches the regular files in the blobs directory against
 * the metadata of entries with local content, drops orphaned or policy-excluded records, deletes
 * unreferenced blobs and hands the evictable byte total to the notifier. An LRU pass walks entries
 * in a fixed sort order and evicts content the storage policy does not keep until a byte target is
 * met. An entry-deletion pass removes the blobs of given metadata. mainThreadKick, scheduleGc and
 * onGcFinished queue these passes on single-thread executors, with flags guarded by this object's
 * lock. The expirations map shields content still inside its exclusion time from deletion.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.docs.app.model.navigation.AccountCriterion;
import com.google.android.apps.docs.app.model.navigation.CriterionSetImpl;
import com.google.android.apps.docs.app.model.navigation.HasLocalPropertyFilterCriterion;
import com.google.android.apps.docs.doclist.grouper.sort.SortGrouping;
import com.google.android.apps.docs.doclist.grouper.sort.SortKind;
import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.concurrent.RateLimitedExecutorImpl;
import com.google.android.libraries.docs.time.Clocks;
import com.google.apps.drive.xplat.metadata.android.FieldSet;
import unnamed.MoreExecutors;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Handles garbage collecting shiny content from the cache.
 */
public final class ShinyGarbageCollector {

    /**
     * Maps content keys to expiration timestamps.
     */
    public final Map<String, Long> expirations = Collections.synchronizedMap(new HashMap<>());
    /**
     * Metadata of entries whose blobs still need deleting, keyed by entry; its shape matches the
     * argument runEntryDeletionGc takes.
     */
    public Map<EntryFields, List<ContentMetadata>> pendingDeletions = new HashMap<>();
    /**
     * Set to true under this object's lock by onGcFinished just before the LRU executor is
     * started.
     */
    public boolean lruGcRequested;
    /**
     * A state variable tracking whether GC has been scheduled.
     */
    public boolean gcScheduled;
    /**
     * Supplies the per-entry content metadata lists and performs deleteContent, returning the
     * records it actually removed.
     */
    private ContentMetadataStore entryManager;
    private EntryDatabase account;
    /**
     * Used to resolve each iterated entry spec back to its fields; a null result means the entry
     * is gone and the entry is skipped.
     */
    private EntryRepository<EntrySpec> entryStore;
    private CriterionFactory criterionFactory;
    private BlobStore blobStore;
    private MimeTypeMatcher.StorageHolder storageHolder;
    /**
     * Holds the evictable byte total (bytesSent); performGc overwrites it, and runEntryDeletionGc
     * adjusts it through reports.
     */
    public ThresholdNotifier thresholdNotifier;
    /**
     * Set together with the started check in mainThreadKick, under the same lock, so a shutdown
     * cannot slip between the check and the request.
     */
    public boolean fullGcRequested;
    /** Set once the content manager has started; until then a kick does nothing. */
    public boolean started;
    /**
     * When a clear is waiting on this future, the kicked pass is a clear-cache pass rather than a
     * plain full pass.
     */
    public SettableFuture<Boolean> fullGcCallback;
    private GrouperFactory grouperFactory;
    public NetworkMonitor networkMonitor;
    private Tracker tracker;
    /**
     * One service-type session shared by every tracked GC event that this collector sends.
     */
    private TrackerSession trackerSession = TrackerSession.forSessionType(Tracker
            .TrackerSessionType.SERVICE);
    /**
     * Each pass kind keeps its own timer so that takeElapsed reports the gap since the previous
     * pass of that same kind.
     */
    private AtomicReference<ElapsedTimer> clearCacheTimer = new AtomicReference<>();
    private AtomicReference<ElapsedTimer> fullGcTimer = new AtomicReference<>();
    private AtomicReference<ElapsedTimer> lruTimer = new AtomicReference<>();
    private AtomicReference<ElapsedTimer> entryDeletionTimer = new AtomicReference<>();
    /**
     * Clock used to expire entries.
     */
    public final Clock clock;
    /**
     * Executor running scheduled GC.
     */
    private Executor gcExecutor;
    /**
     * Rate-limited GC executors, or null when their period is zero.
     */
    public final RateLimitedExecutorImpl deletionGcExecutor;
    /**
     * Null when the LRU period is zero; onGcFinished checks for this before starting it.
     */
    private RateLimitedExecutorImpl lruGcExecutor;
    /**
     * Each call yields a fresh container that collects the per-account query sources for one
     * iterator and closes them as a group.
     */
    private Supplier<EntryIterator.CloseableEntries> entryIteratorSupplier;

    /**
     * Pulls both rate-limit periods from storageConfig and builds two executors. The one named
     * gcScheduler is passed on as the backing executor for both rate-limited executors, while
     * gcExecutor runs scheduled full passes.
     */
    ShinyGarbageCollector(ContentMetadataStore entryManager, EntryDatabase account,
                          EntryRepository<EntrySpec> entryStore, CriterionFactory criterionFactory,
                          GrouperFactory grouperFactory, MimeTypeMatcher.StorageHolder storageHolder,
                          NetworkMonitor networkMonitor, StorageConfig storageConfig,
                          ThresholdNotifier thresholdNotifier, Tracker tracker, Clock clock,
                          BlobStore blobStore) {
        this(entryManager,
                account,
                entryStore,
                criterionFactory,
                blobStore,
                thresholdNotifier,
                grouperFactory,
                storageHolder,
                networkMonitor,
                tracker,
                clock,
                storageConfig.entryDeletionIntervalMs,
                storageConfig.lruIntervalMs,
                createGcExecutor("ShinyGarbageCollector:gcExecutor"),
                createGcExecutor("ShinyGarbageCollector:gcScheduler"),
                CloseableEntriesSupplier.INSTANCE);
    }

    /**
     * Builds a one-thread scheduled pool at minimum thread priority. Because core threads may time
     * out, the thread ends after 60 idle seconds and is recreated on the next task, so an idle
     * collector holds no thread.
     */
    private static ListeningExecutor createGcExecutor(String name) {
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1,
                new NamedThreadFactory(name, Thread.MIN_PRIORITY));
        // 60 seconds converted to milliseconds gives 60000, the keep-alive that
        // allowCoreThreadTimeOut applies to the single core thread.
        executor.setKeepAliveTime(TimeUnit.MILLISECONDS.convert(60L, TimeUnit.SECONDS),
                TimeUnit.MILLISECONDS);
        executor.allowCoreThreadTimeOut(true);
        // Callers need a ListeningExecutor, so a plain pool is wrapped in the scheduled decorator
        // and only an already-listening one is returned as is.
        if (executor instanceof ListeningExecutor) {
            return (ListeningExecutor) executor;
        } else {
            return new MoreExecutors.ScheduledListeningDecorator(executor);
        }
    }

    /**
     * Both rate-limited executors wrap the same GcRunner and share the one backing executor, so
     * deletion and LRU work never run in parallel on it.
     */
    private ShinyGarbageCollector(ContentMetadataStore entryManager, EntryDatabase account,
                                  EntryRepository<EntrySpec> entryStore, CriterionFactory
                                          criterionFactory, BlobStore blobStore, ThresholdNotifier
                                          thresholdNotifier, GrouperFactory grouperFactory,
                                  MimeTypeMatcher.StorageHolder storageHolder, NetworkMonitor
                                          networkMonitor, Tracker tracker, Clock clock, long
                                          deletionGcPeriodMs, long lruGcPeriodMs, Executor
                                          gcExecutor, Executor lruGcExecutor, Supplier
                                          openHelperHolder) {
        this.entryManager = entryManager;
        this.account = account;
        this.entryStore = entryStore;
        this.criterionFactory = criterionFactory;
        this.blobStore = blobStore;
        this.thresholdNotifier = thresholdNotifier;
        this.grouperFactory = grouperFactory;
        this.storageHolder = storageHolder;
        this.networkMonitor = networkMonitor;
        this.tracker = tracker;
        this.clock = clock;
        this.gcExecutor = gcExecutor;
        this.entryIteratorSupplier = openHelperHolder;

        GcRunner runner = new GcRunner(this);
        // A zero period disables that rate-limited executor entirely, leaving the field null
        // instead of running with no delay.
        if (deletionGcPeriodMs == 0) {
            this.deletionGcExecutor = null;
        } else {
            this.deletionGcExecutor = new RateLimitedExecutorImpl(runner, deletionGcPeriodMs,
                    lruGcExecutor,
                    "ShinyGarbageCollector:runDeletionGcExecutor()");
        }
        if (lruGcPeriodMs == 0) {
            this.lruGcExecutor = null;
        } else {
            this.lruGcExecutor = new RateLimitedExecutorImpl(runner, lruGcPeriodMs, lruGcExecutor,
                    "ShinyGarbageCollector:lruGcExecutor()");
        }
    }

    /**
     * Builds one query per account for entries carrying the local property content_contentsCount,
     * with metadata FieldSet.EMPTY. With a sort selection, a grouper from grouperFactory merges
     * the per-account results, and SequentialEntryIterator is used. Without a resolver,
     * IndexedEntryIterator is used over the same sources. The caller owns the returned iterator
     * and must close it.
     */
    private final EntryFutureSource createIterator(SortSelection itemFormatter) {
        Set<AccountId> resourceSpecs = account.getResourceSpecs();
        Object[] accountArgs = {resourceSpecs.size()};
        EntryIterator.CloseableEntries closeableEntries = entryIteratorSupplier.get();
        try {
            for (AccountId accountId : resourceSpecs) {
                CriterionList pair = new CriterionList();
                HasLocalPropertyFilterCriterion criterion = new
                        HasLocalPropertyFilterCriterion("content_contentsCount");
                // The list is new for each account, so both checks only keep a criterion from
                // being added twice to the same set.
                if (!pair.criteria.contains(criterion)) {
                    pair.criteria.add(criterion);
                }
                AccountCriterion criterion1 = new AccountCriterion(accountId);
                if (!pair.criteria.contains(criterion1)) {
                    pair.criteria.add(criterion1);
                }

                CriterionSetImpl criterionSet = new CriterionSetImpl(pair.criteria);

                EntryFutureSource queryEntries = entryStore.queryEntryFutures(criterionSet, itemFormatter,
                        FieldSet.EMPTY, null);

                List<EntryFutureSource> list = closeableEntries.entries;
                // A null query source is rejected here, before it can enter the shared list and
                // reach the iterator.
                if (queryEntries == null) {
                    throw new NullPointerException();
                }
                list.add(queryEntries);
            }
            // performGc passes null and gets no grouper, while runLruGc passes its sort selection
            // so that results follow that order.
            if (itemFormatter != null) {
                closeableEntries.resolver = grouperFactory.createGrouper(itemFormatter);
            }
            EntryIterator iterator;
            if (closeableEntries.resolver == null) {
                iterator = new
                        EntryIterator.IndexedEntryIterator(closeableEntries
                        .entries);
            } else {
                iterator = new
                        EntryIterator.SequentialEntryIterator(closeableEntries
                        .entries, closeableEntries.resolver);
            }
            return iterator;
        } catch (Throwable t) {
            closeableEntries.close();
            throw t;
        }
    }

    /**
     * The first call only creates the timer and returns null. Each later call returns the
     * nanoseconds since the previous call and restarts from now. For example, ticker readings of
     * 5000 and then 8000 give 3000.
     */
    private static Long takeElapsed(AtomicReference<ElapsedTimer> timer) {
        if (timer.get() == null) {
            timer.set(new ElapsedTimer(Clocks.UPTIME));
            return null;
        } else {
            ElapsedTimer elapsedTimer = timer.get();
            long now = elapsedTimer.ticker.read();
            long elapsed = now - elapsedTimer.startNanos;
            elapsedTimer.startNanos = now;
            return elapsed;
        }
    }

    /**
     * Returns the metadata keys of one entry to delete, and removes from remainingBlobKeys each
     * blob key that a kept record still claims. A key that is not in the set is statted, and its
     * record is dropped only when the blob is confirmed absent. If the stat fails, the record is
     * kept. Records with a null blob key are never touched. When usePolicy is false, no matcher is
     * built, so the matcher is only used on the policy path.
     */
    private final ImmutableSet<String> collectDeletableKeys(EntryFields entry, Iterable<ContentMetadata>
            metadataEntries, Set<String> remainingBlobKeys, boolean usePolicy) {
        // The policy's MIME type is resolved only for pending entries. Other entries get an Absent
        // matcher.
        MimeTypeMatcher mimeTypeMatcher = usePolicy ? new MimeTypeMatcher(entry.isPending()
                ? storageHolder.storage.resolveMime(entry, ContentKind.DEFAULT, null)
                : Absent.INSTANCE) : null;
        ImmutableSet.Builder<String> keysToDelete = new ImmutableSet.Builder<>();

        for (ContentMetadata metaEntry : metadataEntries) {
            if (metaEntry.blobKey != null) {

                // Without a policy, or when the policy keeps the content, only orphaned entries go.
                boolean forced = !usePolicy || mimeTypeMatcher.matches(metaEntry);

                if (forced) {
                    if (!remainingBlobKeys.remove(metaEntry.getBlobKey())) {
                        boolean blobMissing = false;
                        try {
                            blobMissing = !blobStore.statBlob(metaEntry.getBlobKey()).isPresent();
                        } catch (IOException ex) {
                            if (5 >= LogConfig.level) {
                                Log.w("ShinyGarbageCollector", "Unable to verify blob's absence", ex);
                            }
                        }

                        // A metadata entry has been determined to be an orphan.
                        if (blobMissing) {
                            keysToDelete.add(metaEntry.metadataKey);
                        }
                    }
                } else {
                    keysToDelete.add(metaEntry.metadataKey);
                }
            }
        }
        return keysToDelete.build();
    }

    /**
     * Runs one full or clear-cache scan. It returns false with pageCount 4 when the blobs
     * directory cannot be listed, and with pageCount 3 when an entry future fails. On success it
     * returns true with pageCount 1. Timing and size figures go into options fields as the scan
     * proceeds. Each stage restarts the timer so that each field holds only that stage's duration.
     */
    private final boolean performGc(boolean clearEntries, ScanOptionsModifier options) {
        Object[] pattern = {clearEntries};
        long cacheBefore = this.thresholdNotifier.getBytesSent();
        // The cache size before the pass, in KiB: 2048000 bytes gives 2000.
        options.mediaHeight = cacheBefore / 1024L;
        ElapsedTimer timer = new ElapsedTimer(Clocks.UPTIME);
        // The entry store is closed before any files are touched, and the time this takes is
        // measured separately.
        entryStore.close();
        long closeTime = timer.ticker.read();
        Object[] closeArgs = {closeTime - timer.startNanos};
        timer.startNanos = closeTime;
        BlobStore blobStore = this.blobStore;
        try {
            blobStore.initialize();
            // Remove everything in the root directory except the current blob directory.
            String sessionDirName = blobStore.sessionDir.getName();
            // Anything here other than the current session directory is left from an earlier
            // session, so it is deleted recursively. An IOException from initialize only logs a
            // warning, and the pass goes on.
            File[] listFiles = blobStore.tmpDir.listFiles();

            int i = 0;
            int length = listFiles.length;
            while (i < length) {
                File file = listFiles[i];
                String name = file.getName();
                if (!name.equals(sessionDirName)) {
                    blobStore.deleteRecursively(file);
                }
                i++;
            }
        } catch (IOException e) {
            Object[] args = new Object[0];
            if (5 >= LogConfig.level) {
                Log.w("BlobStore", String.format(Locale.US, "Blob store could not be " +
                        "initialized, unable to delete uncommitted blobs", args));
            }
        }
        long cleanupTime = timer.ticker.read();
        Object[] cleanupArgs = {cleanupTime - timer.startNanos};
        timer.startNanos = cleanupTime;
        Set<String> hashSet = new HashSet<>();
        try {
            BlobStore blobStore2 = this.blobStore;
            blobStore2.initialize();
            // Only regular files are listed. Their names go into hashSet, which becomes the
            // working set of candidate blobs that the metadata scan then prunes.
            File[] listFiles2 = blobStore2.blobsDir.listFiles(new RegularFileFilter());
            if (listFiles2 == null) {
                throw new IOException("Unable to list files");
            }
            List<File> asList = Arrays.asList(listFiles2);
            FileNameFunction blobFileTransform = new FileNameFunction();
            if (asList == null) {
                throw new NullPointerException();
            }
            Iterables.addAll(hashSet, new TransformedIterable(asList, blobFileTransform));
        } catch (IOException e2) {
            options.pageCount = 4;
            return false;
        }
        long listTime = timer.ticker.read();
        options.marginRight = listTime - timer.startNanos;
        timer.startNanos = listTime;
        Object[] pattern2 = {hashSet.size(), options.marginRight};
        EntryFutureSource iterator = null;
        try {
            iterator = createIterator(null);
            // The first hasNext runs the queries, so the time read right after it is the query
            // time recorded in marginBottom.
            iterator.hasNext();

            long queryTime = timer.ticker.read();
            options.marginBottom = queryTime - timer.startNanos;
            timer.startNanos = queryTime;
            Object[] queryArgs = {options.marginBottom};
            int removalCount = 0;
            int entryCount = 0;
            long evictableBytes = 0L;
            while (iterator.hasNext()) {
                entryCount++;
                EntryFields crossRefEntry = entryStore.getEntry(iterator.next().get()
                        .getEntrySpec());
                if (crossRefEntry == null) {
                    continue;
                }
                List<ContentMetadata> contentEntries = entryManager.getEntryMetadata(crossRefEntry
                        .getEntrySpec());
                // clearEntries doubles as usePolicy. A clear-cache pass also drops records the
                // policy does not keep, while a full pass only drops orphans.
                Set<String> keysToRemove = collectDeletableKeys(crossRefEntry, contentEntries,
                        hashSet, clearEntries);
                if (!keysToRemove.isEmpty()) {
                    Set<ContentMetadata> deletedEntries = entryManager.deleteContent(crossRefEntry,
                            keysToRemove);
                    removalCount += deletedEntries.size();
                    // deleteContent can remove fewer records than were asked for. Only the removed
                    // ones are counted in removalCount.
                    if (keysToRemove.size() != deletedEntries.size()) {
                        Object[] args = new Object[]{keysToRemove.size(), deletedEntries.size()};
                    }
                }

                // Sum up the remaining content that the storage policy does not keep.
                ThresholdNotifier notifier = thresholdNotifier;
                Optional content = crossRefEntry.isPending()
                        ? notifier.tracker.storage.resolveMime(crossRefEntry,
                        ContentKind.DEFAULT, null)
                        : Absent.INSTANCE;
                ThresholdNotifier.ThresholdReport update = new ThresholdNotifier.ThresholdReport(notifier,
                        new MimeTypeMatcher(content));
                // Records just deleted are skipped. Each remaining record with a blob that the
                // policy does not keep adds its size to this entry's evictable delta.
                for (ContentMetadata contentEntry : contentEntries) {
                    if (keysToRemove.contains(contentEntry.metadataKey)) {
                        continue;
                    }
                    if (contentEntry.blobKey != null && !update.tracker.matches(contentEntry)) {
                        update.delta += contentEntry.getSize();
                    }
                }
                evictableBytes += update.delta;
            }
            long scanTime = timer.ticker.read();
            options.marginTop = scanTime - timer.startNanos;
            timer.startNanos = scanTime;
            Object[] pattern3 = {entryCount, options.marginTop, removalCount};
            // The change in the notifier's total while the scan ran, read before it is overwritten
            // below.
            options.marginLeft = thresholdNotifier.getBytesSent() - cacheBefore;
            Object[] evictableArgs = {evictableBytes};
            ThresholdNotifier notifier = thresholdNotifier;
            // A negative total is rejected before it can reach the notifier.
            if (evictableBytes < 0L) {
                throw new IllegalArgumentException();
            }
            Runnable notification;
            // The total is stored and the pending callback is taken under the notifier's lock. The
            // callback then runs outside the lock so that it cannot deadlock against it.
            synchronized (notifier) {
                notifier.bytesSent = evictableBytes;
                notification = notifier.takePendingCallback();
            }
            if (notification != null) {
                notification.run();
            }
            options.dpi = evictableBytes / 1024L;
        } catch (InterruptedException | ExecutionException e) {
            options.pageCount = 3;
            return false;
        } finally {
            // The iterator is closed on every exit, including the early return on a failed future.
            // A close failure is only logged.
            if (iterator != null) {
                try {
                    iterator.close();
                } catch (IOException ex) {
                    if (6 >= LogConfig.level) {
                        Log.e("EntryIterator", "Failed to close.", ex);
                    }
                }
            }
        }
        Object[] deleteArgs = {hashSet.size()};
        int count = 0;
        for (String key : hashSet) {
            // Content committed within its exclusion time may not have its record written yet
            // (its blob is committed first): its blob ("<metadata key>_blob...") is left alone.
            if (key.contains("_blob") && expirations.containsKey(key.substring(0, key.lastIndexOf("_blob")))) {
                continue;
            }
            // deleteBlob returning false counts as a failure, and the key is still counted in
            // hashSet.size().
            if (!this.blobStore.deleteBlob(key)) {
                count++;
            }
        }
        long endTime = timer.ticker.read();
        // Whatever is still in the set at this point had no metadata entry claiming it during the
        // scan, so each of those blobs is deleted as unreferenced. options.colorDepth records
        // how many deletes succeeded, for example 10 leftovers with 2 failures gives 8.
        Object[] objArr2 = {hashSet.size(), count, endTime - timer.startNanos};
        timer.startNanos = endTime;
        options.colorDepth = hashSet.size() - count;
        options.pageCount = 1;
        return true;
    }

    /**
     * Runs once the content manager has been started: asks for a full pass (a clear-cache pass
     * when a clear is waiting on fullGcCallback), listens for the evictable size to pass its
     * threshold, and queues the pass.
     */
    final void mainThreadKick() {
        // The started check and the request flag are set under one lock, so a kick racing
        // mainThreadShutdown either runs fully or does nothing.
        synchronized (this) {
            if (!this.started) {
                return;
            }
            this.fullGcRequested = true;
        }
        // Registered outside the lock. The second argument is true here and false in
        // mainThreadShutdown, which clears the callback.
        this.thresholdNotifier.setCallback(new NotifyGcFinishedRunnable(this), true);
        // If a pass is already queued, this returns without adding a second one, and
        // fullGcRequested stays set for the queued pass to see.
        scheduleGc();
    }

    /**
     * Stops listening for the threshold; a later start kicks the collector again.
     */
    final void mainThreadShutdown() {
        synchronized (this) {
            this.started = false;
        }
        this.thresholdNotifier.setCallback(null, false);
    }

    /**
     * Starts an LRU pass after a full pass, but only when LRU collection is enabled. The request
     * flag is set first, so it is already true when the rate-limited executor runs.
     */
    public final void onGcFinished() {
        if (lruGcExecutor != null) {
            synchronized (this) {
                this.lruGcRequested = true;
            }
            this.lruGcExecutor.start();
        }
    }

    /**
     * Evicts content that the storage policy does not keep, in order of opened-by-me or created
     * date, until at least bytesToRecover bytes are freed or the entries run out. A non-positive
     * target throws IllegalArgumentException, and the event is still tracked with label failed.
     * Content with a live expiration is counted but never evicted.
     */
    final boolean runLruGc(long bytesToRecover) {
        ScanOptionsModifier modifier = new ScanOptionsModifier(true);
        TrackerEventBuilder.Builder eventBuilder = new TrackerEventBuilder.Builder();
        eventBuilder.category = "shinyContentManager";
        eventBuilder.action = "cmLruGc";
        eventBuilder.label = "failed";
        eventBuilder.impressionCode = 2669;
        eventBuilder = eventBuilder.addModifier(modifier);
        modifier.pageCount = 2;
        // Holds the nanoseconds since the last LRU pass. It is null on the very first pass.
        modifier.mediaWidth = takeElapsed(lruTimer);
        modifier.scale = bytesToRecover;
        modifier.mediaHeight = thresholdNotifier.getBytesSent() / 1024L;
        tracker.register(eventBuilder);

        EntryFutureSource iterator = null;
        boolean hasTarget = bytesToRecover > 0;
        try {
            if (!hasTarget) {
                throw new IllegalArgumentException();
            }
            ElapsedTimer timer = new ElapsedTimer(Clocks.UPTIME);
            SortKind kind = SortKind.OPENED_BY_ME_OR_CREATED_DATE;
            // The grouping set is empty, so sorting is by kind and its direction alone.
            SortGrouping[] groupings = new SortGrouping[0];
            EnumSet<SortGrouping> groupingSet = EnumSet.noneOf(SortGrouping.class);
            Collections.addAll(groupingSet, groupings);
            SortKindGroup sortOption = new SortKindGroup(kind, ImmutableSet.copyOf(groupingSet));

            iterator = createIterator(new SortSelection(sortOption,
                    sortOption.sortKind.direction));
            iterator.hasNext();
            long queryTime = timer.ticker.read();
            modifier.marginBottom = queryTime - timer.startNanos;
            timer.startNanos = queryTime;
            Object[] queryArgs = {modifier.marginBottom};
            long cacheUsedBytes = 0;
            int contentRemoved = 0;
            int missingBlobCount = 0;
            int entryCount = 0;
            int blobCount = 0;
            long blobByteCount = 0;

            // The target is checked per entry, so the last entry can overshoot. With a target of
            // 100 and entries freeing 60 and then 50, two entries are processed and 110 is
            // recovered.
            while (iterator.hasNext() && cacheUsedBytes < bytesToRecover) {
                EntryAttributes item = iterator.next().get();

                EntrySpec entrySpec = item.getEntrySpec();
                EntryFields entry = entryStore.getEntry(entrySpec);

                if (entry == null) {
                    Object[] args = new Object[]{item.getEntrySpec()};
                    continue;
                }
                entryCount++;
                MimeTypeMatcher mimeTypeMatcher = new MimeTypeMatcher(entry.isPending()
                        ? this.storageHolder.storage.resolveMime(entry, ContentKind.DEFAULT, null)
                        : Absent.INSTANCE);
                List<ContentMetadata> contentKeys = entryManager.getEntryMetadata(entry.getEntrySpec());
                List<String> entriesToDelete = new ArrayList<>();
                for (ContentMetadata contentEntry : contentKeys) {
                    if (contentEntry.blobKey != null) {
                        if (!mimeTypeMatcher.matches(contentEntry)) {
                            // Content within its exclusion time is only tallied in blobCount and
                            // blobByteCount for the summary. It is not evicted.
                            if (expirations.containsKey(contentEntry.metadataKey)) {
                                blobCount++;
                                blobByteCount += contentEntry.getSize();
                            } else {
                                entriesToDelete.add(contentEntry.metadataKey);
                            }
                        }
                    }
                }
                if (!entriesToDelete.isEmpty()) {
                    Set<ContentMetadata> deletedEntries = entryManager.deleteContent(entry,
                            entriesToDelete);
                    if (!deletedEntries.isEmpty()) {
                        contentRemoved += deletedEntries.size();
                        long sizeDelta = 0;

                        // Sizes are summed from the records actually deleted. A blob that was
                        // already missing still counts toward recovered bytes, and
                        // missingBlobCount records it.
                        for (ContentMetadata contentEntry : deletedEntries) {
                            sizeDelta += contentEntry.getSize();
                            if (!blobStore.deleteBlob(contentEntry.getBlobKey())) {
                                Object[] args = new Object[]{contentEntry.metadataKey};
                                if (5 >= LogConfig.level) {
                                    Log.w("ShinyGarbageCollector", String.format(Locale.US,
                                            "Blob for " +
                                                    "evicted content %s is already missing", args));
                                }
                                missingBlobCount++;
                            }
                        }

                        cacheUsedBytes += sizeDelta;
                        long delta = sizeDelta;

                        Object[] args = new Object[]{deletedEntries.size(), entry.getEntrySpec(), delta};
                    }

                    if (deletedEntries.size() != entriesToDelete.size()) {
                        Object[] args = new Object[]{entry.getEntrySpec(), entriesToDelete.size(),
                                deletedEntries.size()};
                        if (5 >= LogConfig.level) {
                            Log.w("ShinyGarbageCollector", String.format(Locale.US,
                                    "Unable to evict " +
                                            "some of the cached contents for %s, expected: %d, actual: %d",
                                    args));
                        }
                    }

                }
            }

            long scanTime = timer.ticker.read();
            modifier.marginTop = scanTime - timer.startNanos;
            timer.startNanos = scanTime;
            Object[] summaryArgs = {entryCount, modifier.marginTop, contentRemoved, cacheUsedBytes,
                    missingBlobCount, blobCount, blobByteCount};
            // Running out of entries before the target is a success with a distinct label. Only a
            // failed future returns false.
            if (cacheUsedBytes < bytesToRecover) {
                Object[] args = new Object[]{cacheUsedBytes, bytesToRecover, this.thresholdNotifier
                        .getBytesSent()};

                if (5 >= LogConfig.level) {
                    Log.w("ShinyGarbageCollector", String.format(Locale.US,
                            "LRU GC recovered less " +
                                    "space than targeted (%d < %d), cacheUsedBytes = %d",
                            args));
                }
                eventBuilder.label = "lruGcTargetNotAchieved";
            } else {
                eventBuilder.label = "success";
            }
            // Evictions whose blob really was deleted, for example 10 removed with 3 blobs missing
            // gives 7.
            modifier.colorDepth = contentRemoved - missingBlobCount;
            modifier.dpi = this.thresholdNotifier.getBytesSent() / 1024L;
            modifier.pageCount = 1;
            return true;
        } catch (InterruptedException | ExecutionException e) {
            modifier.pageCount = 3;
            return false;
        } finally {
            if (iterator != null) {
                try {
                    iterator.close();
                } catch (IOException ex) {
                    if (6 >= LogConfig.level) {
                        Log.e("EntryIterator", "Failed to close.", ex);
                    }
                }
            }
            // Sent on every exit, so an exception still produces an event with label failed and
            // whatever fields were set so far.
            tracker.trackEventFor(eventBuilder, trackerSession, eventBuilder.build());
        }
    }

    /**
     * Deletes the blob of every given metadata record that has one, and lowers each entry's
     * evictable delta by the sizes its policy does not keep. That delta is then reported. A failed
     * blob delete is logged and counted, but its size is still subtracted. The method returns
     * true, and any exception propagates after the event is tracked.
     */
    final boolean runEntryDeletionGc(Map<EntryFields, List<ContentMetadata>> map) {
        ScanOptionsModifier modifier = new ScanOptionsModifier(true);
        TrackerEventBuilder.Builder eventBuilder = new TrackerEventBuilder.Builder();
        eventBuilder.category = "shinyContentManager";
        eventBuilder.action = "cmEntryDeletionGc";
        eventBuilder.label = "failed";
        eventBuilder.impressionCode = 2667;
        eventBuilder = eventBuilder.addModifier(modifier);
        modifier.pageCount = 2;
        modifier.mediaWidth = takeElapsed(entryDeletionTimer);
        modifier.mediaHeight = this.thresholdNotifier.getBytesSent() / 1024L;
        this.tracker.register(eventBuilder);
        try {
            ElapsedTimer timer = new ElapsedTimer(Clocks.UPTIME);
            int failedCount = 0;
            int contentRemoved = 0;
            for (Map.Entry<EntryFields, List<ContentMetadata>> mapEntry : map.entrySet()) {
                EntryFields key = mapEntry.getKey();
                ThresholdNotifier notifier = thresholdNotifier;
                // The matcher is built per entry with the same pending-only MIME resolution that
                // the scan uses.
                Optional content = key.isPending()
                        ? notifier.tracker.storage.resolveMime(key, ContentKind.DEFAULT, null)
                        : Absent.INSTANCE;
                ThresholdNotifier.ThresholdReport update = new ThresholdNotifier.ThresholdReport(notifier,
                        new MimeTypeMatcher(content));

                for (ContentMetadata entry : mapEntry.getValue()) {
                    boolean hasContent = entry.blobKey != null;
                    if (!hasContent) {
                        String str1 = String.valueOf(entry);
                        "Metadata without owned content: ".concat(str1);
                    } else {
                        boolean deleteSuccessful = this.blobStore.deleteBlob(entry.getBlobKey());
                        if (deleteSuccessful) {
                            "Successfully deleted blob: ".concat(String.valueOf(entry.getBlobKey()));
                            contentRemoved++;
                        } else {
                            String str2 = String.valueOf(entry.getBlobKey());
                            String message = str2.length() != 0 ? "Failed to delete blob: ".concat
                                    (str2) : new String("Failed to delete blob: ");
                            if (5 >= LogConfig.level) {
                                Log.w("ShinyGarbageCollector", message);
                            }
                            failedCount++;
                        }
                        // hasContent is already true in this branch, so subtraction depends only
                        // on whether the policy keeps the record.
                        boolean matches = hasContent && update.tracker.matches(entry);
                        boolean isGcfriendly = !matches;
                        if (isGcfriendly) {
                            update.delta -= entry.getSize();
                        }
                    }
                }
                // Each entry's delta is reported once, after all of its records are processed,
                // rather than per record.
                update.report();
            }
            Object[] countArgs = {contentRemoved, failedCount};
            long endTime = timer.ticker.read();
            Object[] timeArgs = {endTime - timer.startNanos};
            timer.startNanos = endTime;
            eventBuilder.label = "success";
            modifier.colorDepth = contentRemoved;
            modifier.dpi = thresholdNotifier.getBytesSent() / 1024L;
            modifier.pageCount = 1;
        } finally {
            tracker.trackEventFor(eventBuilder, trackerSession, eventBuilder.build());
        }
        return true;
    }

    /**
     * Wraps performGc in a tracked event whose action, impression code and elapsed timer depend on
     * clearCache. The label becomes success only when performGc returns true. The event is sent in
     * finally, even when an exception escapes.
     */
    final boolean runGc(boolean clearCache) {
        ScanOptionsModifier modifier = new ScanOptionsModifier(true);
        TrackerEventBuilder.Builder eventBuilder = new TrackerEventBuilder.Builder();
        eventBuilder.category = "shinyContentManager";
        eventBuilder.action = clearCache ? "cmClearCache" : "cmFullGc";
        eventBuilder.label = "failed";
        eventBuilder.impressionCode = clearCache ? 2666 : 2668;
        eventBuilder = eventBuilder.addModifier(modifier);
        modifier.pageCount = 2;
        modifier.mediaWidth = takeElapsed(clearCache ? clearCacheTimer : fullGcTimer);
        tracker.register(eventBuilder);
        boolean result = false;
        try {
            result = performGc(clearCache, modifier);
            if (result) {
                eventBuilder.label = "success";
            }
        } finally {
            tracker.trackEventFor(eventBuilder, trackerSession, eventBuilder.build());
        }
        return result;
    }


    /**
     * At most one GcRunnable is queued. The flag is tested and set under the lock, and execute is
     * called outside it. While gcScheduled stays true, further calls return without queuing.
     */
    final void scheduleGc() {
        synchronized (this) {
            if (this.gcScheduled) {
                return;
            } else {
                this.gcScheduled = true;
            }
        }
        this.gcExecutor.execute(new GcRunnable(this));
    }

    /**
     * The clock is read once, and every expiration at or before that time is dropped. With now at
     * 1000, entries expiring at 1000 and 900 go, and one at 1001 stays. The synchronized map must
     * be locked by hand while it is iterated, so no writer can change it during the loop.
     */
    final void removeExpired() {
        long currentTime = this.clock.read();
        synchronized (this.expirations) {
            for (Iterator<Long> iterator = this.expirations.values().iterator();
                 iterator.hasNext(); ) {
                if (iterator.next() <= currentTime) {
                    iterator.remove();
                }
            }
        }
    }
}
