/*
 * Queues a batch of operations added through addUntrashedEntry for the selected items and confirms
 * them with a banner. applyToSelection builds the batch with a builder fed by the shared
 * BatchOperationQueue and submits it. applyWithCallback runs the caller's callback and schedules
 * banner text sized to the selection. isEnabled offers the action only when each selected entry
 * passes both the pending and the download-only checks.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

import javax.inject.Inject;

/**
 * Implementation of {@link SelectionAction} that queues a batch operation for the selected items.
 */
public final class RemoveFromStarredAction implements SelectionAction {
    private Context context;
    private BatchOperationQueue batchOperationQueue;
    private PopupController bannerPresenter;

    @Inject
    public RemoveFromStarredAction(BatchOperationQueue batchOperationQueue, Context context, DefaultEntryActionPolicy entryActionPolicy, PopupController bannerPresenter) {
        this.batchOperationQueue = batchOperationQueue;
        this.bannerPresenter = bannerPresenter;
        this.context = context;
    }

    @Override
    public final void applyToSelection(AccountId accountId, ImmutableList items) {
        BatchOperationQueue batchOperationQueue = this.batchOperationQueue;
        // The account reference and SERVICE session both come from the accountId argument. The
        // builder gets every factory from the queue's dependencies.
        AccountRef accountRef = batchOperationQueue.accountRegistry.getEntryByResource(accountId);
        TrackerSession forAccount = TrackerSession.forAccount(accountId, Tracker.TrackerSessionType.SERVICE);
        BatchOperationQueue.BatchOperationQueueDependencies dependencies = batchOperationQueue.dependencies;
        OperationBatch.OperationBatchBuilder builder = new OperationBatch.OperationBatchBuilder(dependencies.moveFactory, dependencies.shareFactory, dependencies.trashFactory, dependencies.batchOperationFactories, dependencies.untrashFactory, dependencies.deleteFactory, dependencies.downloadFactory, dependencies.permissionFactory, accountRef, forAccount);
        int size = items.size();
        for (int index = 0; index < size; index++) {
            // Each selected entry spec becomes one addUntrashedEntry call on the same builder,
            // whose operation list is built below.
            builder.addUntrashedEntry(((SelectionItem) items.get(index)).entrySpec);
        }

        BatchOperationQueue batchOperationQueue2 = this.batchOperationQueue;
        // One batch carries every collected operation, and submitBatch receives null as its second
        // argument.
        OperationBatch operationBatch = new OperationBatch(builder.account, builder.operations.build());
        batchOperationQueue2.submitBatch(operationBatch, null);
    }

    @Override
    public final void applyWithCallback(Runnable runnable, AccountId accountId, ImmutableList items) {
        // The callback runs first, and the banner steps follow.
        runnable.run();
        int size = items.size();
        // The plural string is picked and formatted by item count. For example, one item gives the
        // quantity form for 1, filled with 1.
        String quantityString = this.context.getResources().getQuantityString(2131820646, size, Integer.valueOf(size));

        PopupController popupController = this.bannerPresenter;
        // A visible banner with a different title is dismissed before the new title is stored. The
        // refresh is then posted to the main handler 500 ms later.
        if (popupController.presenter.isBannerVisible() && !TextUtils.equals(popupController.title, quantityString)) {
            popupController.dismiss(true);
        }
        if (quantityString == null) {
            throw new NullPointerException();
        }
        popupController.title = quantityString;
        MainThreadUtils.mainHandler.postDelayed(new DeferredRefreshRunnable(popupController, false), 500);
    }

    @Override
    public final boolean isEnabled(ImmutableList items, Object ignored) {
        int size = items.size();
        // Every entry must be both pending and download-only. The first failing item returns
        // false, and an empty selection returns true.
        for (int index = 0; index < size; index++) {
            EntryFields entryFields = ((SelectionItem) items.get(index)).entry;
            if (!entryFields.isPending() || !DefaultEntryActionPolicy.isDownloadOnly(entryFields)) {
                return false;
            }
        }
        return true;
    }
}
