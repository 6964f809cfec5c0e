/*
 * Moves content sync work through preparation, entry creation and cleanup. executeTasks prepares
 * each item against the content manager and keeps the ones that succeed, and
 * executeTasksCollectingSpecs runs processTask on each item and keeps the resulting entry specs.
 * processTask creates the entry through taskFactory, then in one scheduler transaction marks its
 * stored content dirty and sets the entry to upload; listeners are notified only after the
 * transaction closes. releaseEntry stops a registered task, and uploadContent drops an entry's
 * local content and notifies its account.
 */
package unnamed;

import android.util.Pair;

import com.google.android.apps.docs.contentstore.ContentManager;
import com.google.android.apps.docs.database.data.SyncDirection;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sync.filemanager.GarbageCollector;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ContentSyncTaskHandler {
    public final EntryDatabase storage;

    private EntryStoreOperations taskFactory;
    public Provider<ContentManager> contentManagerProvider;
    public final Provider<GarbageCollector> garbageCollectorProvider;
    private SyncNotifier syncStatusNotifier;

    public final SyncTaskRegistry documentStore;
    private EntryUploadScheduler transactionHelper;
    public final EntryIdentity syncController;

    @Inject
    public ContentSyncTaskHandler(EntryDatabase entryDatabase, Provider<ContentManager> contentManager,
            Provider<GarbageCollector> garbageCollector, SyncTaskRegistry syncTaskManager, EntryUploadScheduler entryUploadScheduler,
            EntryIdentity entryIdentity, SyncNotifier syncNotifier, EntryStoreOperations entryStoreOperations) {
        this.storage = entryDatabase;
        this.contentManagerProvider = contentManager;
        this.garbageCollectorProvider = garbageCollector;
        this.documentStore = syncTaskManager;
        this.transactionHelper = entryUploadScheduler;
        this.syncController = entryIdentity;
        this.syncStatusNotifier = syncNotifier;
        this.taskFactory = entryStoreOperations;
    }


    /**
     * Returns the spec of the created entry. Both halves of the returned pair must be non-null.
     */
    public final EntrySpec processTask(ItemToUpload itemToUpload) throws ChunkUploadException {
        try {
            Pair<EntrySpec, ContentId> newEntry;
            EntryUploadScheduler entryUploadScheduler;
            EntrySpec entrySpec;
            ContentId contentId;
            newEntry = this.taskFactory.createEntry(itemToUpload);
            entryUploadScheduler = this.transactionHelper;
            entrySpec = newEntry.first;
            contentId = newEntry.second;
            if (entrySpec == null) {
                throw new NullPointerException();
            } else if (contentId == null) {
                throw new NullPointerException();
            } else {
                entryUploadScheduler.syncScheduler.beginTransaction();
                try {
                    // A content id without a string id must carry a numeric id. That row is
                    // loaded, flagged dirty and saved inside the transaction, while string-backed
                    // content skips this step.
                    if (contentId.stringId == null) {
                        DocumentContent documentContent2;
                        if (contentId.numericId == null) {
                            throw new NullPointerException(String.valueOf("Not backed by documentContent"));
                        }
                        LegacyEntryStore legacyEntryStore = entryUploadScheduler.entryRepository;
                        Long l = contentId.numericId;
                        documentContent2 = legacyEntryStore.getContentById(l.longValue());
                        documentContent2.setDirty(true);
                        documentContent2.save();
                    }
                    entryUploadScheduler.syncScheduler.setSyncDirection(entrySpec, SyncDirection.UPLOAD, false);
                    entryUploadScheduler.syncScheduler.setTransactionSuccessful();
                } finally {
                    // Always closes the transaction. It is marked successful only when both writes
                    // above finished.
                    entryUploadScheduler.syncScheduler.endTransaction();
                }
                // Listeners are notified and the upload listener is started only after the
                // transaction closes. An exception inside the transaction skips both.
                entryUploadScheduler.syncScheduler.notifyListeners();
                entryUploadScheduler.listener.start();
                return newEntry.first;
            }
        } catch (Throwable th) {
            // Rethrows the original exception, checked or not, unwrapped.
            // executeTasksCollectingSpecs relies on catching ChunkUploadException from here.
            throw sneakyThrow(th);
        }
    }


    /**
     * An item whose prepare throws IOException is left out, whether the cause is an
     * EncryptionException or anything else, and the loop moves on. Kept items stay in input order.
     */
    public final ImmutableList<ItemToUpload> executeTasks(List<ItemToUpload> chunks) {
        ImmutableList.Builder<ItemToUpload> immutableListBuilder = new ImmutableList.Builder<ItemToUpload>();
        for (ItemToUpload itemToUpload : chunks) {
            try {
                itemToUpload.prepare(this.contentManagerProvider.get());
                immutableListBuilder.add(itemToUpload);
            } catch (IOException e) {
                if (e.getCause() instanceof EncryptionException) {
                    Object[] objArr = new Object[2];
                    objArr[0] = itemToUpload;
                    objArr[1] = e.getCause();
                    continue;
                }
                Object[] objArr2 = new Object[2];
                objArr2[0] = itemToUpload;
                objArr2[1] = e;
                continue;
            }
            // The interrupt check is reached only after a successful item, because a failed item
            // continues past it. An interrupt stops the loop and returns what was prepared so far.
            if (Thread.currentThread().isInterrupted()) {
                break;
            }
        }
        return immutableListBuilder.build();
    }

    /**
     * Does nothing if no task is registered for the entry.
     */
    public final void releaseEntry(EntrySpec entrySpec) {
        ScheduledSyncTask task;
        if (entrySpec == null) {
            throw new NullPointerException();
        }
        task = this.documentStore.getTask(entrySpec);
        if (task != null) {
            task.stop();
        }
    }

    /**
     * Removes the entry's local content before notifying its account. The supplier is called only
     * when timedFlag is disabled.
     */
    public final void uploadContent(LegacyEntry entry, TimedFlag timedFlag, Supplier<Boolean> supplier) {
        ContentManager contentManager = this.contentManagerProvider.get();
        if (entry == null) {
            throw new NullPointerException();
        }
        contentManager.removeContent(entry);
        SyncNotifier syncNotifier = this.syncStatusNotifier;
        AccountId accountId = entry.getEntryAccountId();
        if (!timedFlag.enabled) {
            supplier.get().booleanValue();
        }
        syncNotifier.notifyAccount(accountId);
    }

    /**
     * Example: of three items, if the second throws ChunkUploadException, the result holds two
     * specs, for the first and the third. Other exceptions from processTask are not caught and end
     * the whole call.
     */
    public final ImmutableList<EntrySpec> executeTasksCollectingSpecs(List<ItemToUpload> chunks) {
        ImmutableList.Builder<EntrySpec> immutableListBuilder = new ImmutableList.Builder<EntrySpec>();
        for (ItemToUpload itemToUpload : chunks) {
            try {
                // processTask throws ChunkUploadException without declaring it
                if (false) {
                    throw (ChunkUploadException) null;
                }
                immutableListBuilder.add(processTask(itemToUpload));
            } catch (ChunkUploadException e) {
                Object[] objArr = new Object[1];
                objArr[0] = itemToUpload;
                continue;
            }
            if (Thread.currentThread().isInterrupted()) {
                break;
            }
        }
        return immutableListBuilder.build();
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
