/*
 * Selection action that builds one batch of UntrashOperation objects for the selected entries and
 * hands it to the BatchOperationQueue. It then posts a follow-up task to the main thread with a
 * pluralised message for the item count. It is enabled only when trash is enabled and every
 * selected item passes an eligibility check based on read-only state, shortcut targets, the
 * manage-trash feature and the item's related entries. applyWithCallback only runs the callback,
 * so the work happens in applyToSelection.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

import java.util.Set;

import javax.inject.Inject;

public final class SelectionActionRunner implements SelectionAction {
    private Context context;
    private DefaultEntryActionPolicy entryChecker;
    private BatchOperationQueue dispatcher;
    private TrashOptionManager featureFlags;

    @Inject
    public SelectionActionRunner(BatchOperationQueue dispatcher, Context context, DefaultEntryActionPolicy entryChecker, TrashOptionManager featureFlags) {
        this.dispatcher = dispatcher;
        this.context = context;
        this.entryChecker = entryChecker;
        this.featureFlags = featureFlags;
    }

    @Override
    public final void applyToSelection(AccountId accountId, ImmutableList selectionItems) {
        BatchOperationQueue batchOperationQueue = this.dispatcher;
        // The account is resolved once, and every selected entry must belong to it.
        AccountRef account = batchOperationQueue.accountRegistry.getEntryByResource(accountId);
        TrackerSession session = TrackerSession.forAccount(accountId, Tracker.TrackerSessionType.SERVICE);
        BatchOperationQueue.BatchOperationQueueDependencies dependencies = batchOperationQueue.dependencies;
        OperationBatch.OperationBatchBuilder builder = new OperationBatch.OperationBatchBuilder(dependencies.moveFactory, dependencies.shareFactory, dependencies.trashFactory, dependencies.batchOperationFactories, dependencies.untrashFactory, dependencies.deleteFactory, dependencies.downloadFactory, dependencies.permissionFactory, account, session);
        int count = selectionItems.size();
        for (int i = 0; i < count; i++) {
            EntrySpec entrySpec = ((SelectionItem) selectionItems.get(i)).entrySpec;
            // A selection that mixes accounts throws IllegalArgumentException before anything is
            // submitted, even if earlier operations were already added to the builder.
            if (!entrySpec.accountId.equals(builder.account.accountId)) {
                throw new IllegalArgumentException();
            }
            ShareOperationFactory shareOperationFactory = builder.shareOperations;
            TrackerSession trackerSession = builder.session;
            // Each entry gets its own operation, built from a fresh provider instance, the shared
            // session and the entry's spec.
            UntrashOperation untrashOperation = new UntrashOperation(ShareOperationFactory.checkNotNull(shareOperationFactory.provider.get(), 1), ShareOperationFactory.checkNotNull(trackerSession, 2), ShareOperationFactory.checkNotNull(entrySpec, 3));
            builder.operations.add(untrashOperation);
        }
        int size = selectionItems.size();
        Resources resources = this.context.getResources();
        // The plural form is chosen by the item count, and the count is also the format argument.
        String quantityString = resources.getQuantityString(2131820648, size, Integer.valueOf(size));
        BatchOperationQueue batchOperationQueue2 = this.dispatcher;
        AccountRef accountRef = builder.account;
        ImmutableCollection.ArrayBasedBuilder immutableCollectionBuilder = builder.operations;
        immutableCollectionBuilder.forceCopy = true;
        Object[] elements = immutableCollectionBuilder.contents;
        int elementCount = immutableCollectionBuilder.size;
        ImmutableList asImmutableList;
        // An empty selection yields the shared empty list; otherwise the list covers the first
        // elementCount slots of the builder's array.
        if (elementCount == 0) {
            asImmutableList = RegularImmutableList.EMPTY;
        } else {
            asImmutableList = new RegularImmutableList<>(elements, elementCount);
        }
        OperationBatch operationBatch = new OperationBatch(accountRef, asImmutableList);
        // The batch is finished on the queue first, then stored under the queue's lock as the
        // pending batch, wrapped in an already-completed future.
        batchOperationQueue2.finishBatch(operationBatch);
        synchronized (batchOperationQueue2) {
            batchOperationQueue2.pendingBatch = Futures.immediateFuture(operationBatch);
        }
        // The message task is posted to the main thread's handler instead of running on the
        // calling thread.
        MainThreadUtils.mainHandler.post(new PostSyncTask(batchOperationQueue2, quantityString, null));
    }

    @Override
    public final void applyWithCallback(Runnable runnable, AccountId accountId, ImmutableList selectionItems) {
        runnable.run();
    }

    @Override
    public final boolean isEnabled(ImmutableList selectionItems, Object obj) {
        return hasEligibleEntries(selectionItems);
    }

    /**
     * Returns false for an empty selection even when trash is enabled, and stops at the first
     * ineligible item.
     */
    public final boolean hasEligibleEntries(ImmutableList selectionItems) {
        if (!this.featureFlags.trashEnabled) {
            return false;
        }
        int size = selectionItems.size();
        for (int i = 0; i < size; i++) {
            SelectionItem selectionItem = (SelectionItem) selectionItems.get(i);
            DefaultEntryActionPolicy defaultEntryActionPolicy = this.entryChecker;
            EntryFields entry = selectionItem.entry;
            Set<EntryFields> entries = selectionItem.entries;
            boolean z;
            // A missing or writable entry never qualifies; a read-only entry without a shortcut
            // target qualifies only if it is public.
            if (entry == null || !entry.isReadOnly()) {
                z = false;
            } else if (entry.getShortcutTarget() == null) {
                z = entry.isPublic();
            } else if (!defaultEntryActionPolicy.featureChecker.isFeatureEnabled(TeamDriveFeatures.manageTrashFeature)) {
                z = false;
            } else {
                // For a shortcut with the feature on, the first related entry the set yields
                // decides when it is not local: the item qualifies only if the policy allows
                // downloading it. With no related entries, or a local first one, the item
                // qualifies only if it is a folder.
                boolean checkFolder = true;
                z = false;
                if (entries != null && !entries.isEmpty()) {
                    EntryFields first = entries.iterator().next();
                    if (!first.isLocal()) {
                        checkFolder = false;
                        if (defaultEntryActionPolicy.canDownload((EntryAttributes) first)) {
                            z = true;
                        } else {
                            Object[] logArgs = {entry, first};
                            z = false;
                        }
                    }
                }
                if (checkFolder) {
                    z = entry.isFolder();
                }
            }
            if (!z) {
                return false;
            }
        }
        return !selectionItems.isEmpty();
    }
}
