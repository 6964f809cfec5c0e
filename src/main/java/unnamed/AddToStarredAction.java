/*
 * Turns a selection into a batched star operation and confirms it with a banner. applyToSelection
 * resolves the account through the shared BatchOperationQueue, builds one operation per selected
 * entry and submits them together as one batch. applyWithCallback queues nothing itself: it runs
 * the caller's callback and then schedules a banner sized to the selection. isEnabled decides
 * whether the action is offered by scanning each item's entry fields.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

import javax.inject.Inject;

/**
 * Implementation of {@link SelectionAction} to add selected items to starred.
 */
public final class AddToStarredAction implements SelectionAction {
    private Context context;
    private BatchOperationQueue batchOperationQueue;
    /**
     * Holds the banner title that applyWithCallback compares against and overwrites.
     */
    private PopupController bannerPresenter;

    @Inject
    public AddToStarredAction(BatchOperationQueue batchOperationQueue, Context context, DefaultEntryActionPolicy entryActionPolicy, PopupController bannerPresenter) {
        this.batchOperationQueue = batchOperationQueue;
        this.bannerPresenter = bannerPresenter;
        this.context = context;
    }

    @Override
    public final void applyToSelection(AccountId accountId, ImmutableList items) {
        BatchOperationQueue batchOperationQueue = this.batchOperationQueue;
        // The account reference and a SERVICE tracker session feed the builder, which also
        // receives every operation factory held in the queue's dependencies.
        AccountRef accountRef = batchOperationQueue.accountRegistry.getEntryByResource(accountId);
        TrackerSession forAccount = TrackerSession.forAccount(accountId, Tracker.TrackerSessionType.SERVICE);
        BatchOperationQueue.BatchOperationQueueDependencies dependencies = batchOperationQueue.dependencies;
        OperationBatch.OperationBatchBuilder builder = new OperationBatch.OperationBatchBuilder(dependencies.moveFactory, dependencies.shareFactory, dependencies.trashFactory, dependencies.batchOperationFactories, dependencies.untrashFactory, dependencies.deleteFactory, dependencies.downloadFactory, dependencies.permissionFactory, accountRef, forAccount);

        int size = items.size();
        for (int index = 0; index < size; index++) {
            EntrySpec entrySpec = ((SelectionItem) items.get(index)).entrySpec;
            // Every entry must belong to the builder's account. A mismatch throws before
            // submitBatch is reached, so a mixed selection queues nothing at all.
            if (!entrySpec.accountId.equals(builder.account.accountId)) {
                throw new IllegalArgumentException();
            }
            // The true flag is what separates this operation from the one queued by
            // UnstarAction.
            StarOperation starOperation = builder.untrashOperations.create(builder.session, entrySpec, true);
            builder.operations.add(starOperation);
        }

        BatchOperationQueue batchOperationQueue2 = this.batchOperationQueue;
        // All collected operations go out in one OperationBatch under the resolved account, and
        // submitBatch receives null as its second argument.
        OperationBatch operationBatch = new OperationBatch(builder.account, builder.operations.build());
        batchOperationQueue2.submitBatch(operationBatch, null);
    }

    @Override
    public final void applyWithCallback(Runnable runnable, AccountId accountId, ImmutableList items) {
        // The callback runs before any banner work, so it has already run even if a later step
        // throws.
        runnable.run();
        int size = items.size();
        // The plural resource is chosen by the selection size and formatted with it. For example,
        // three items give the quantity form for 3, filled with 3.
        String quantityString = this.context.getResources().getQuantityString(2131820645, size, Integer.valueOf(size));

        PopupController popupController = this.bannerPresenter;
        // A banner already on screen with different text is dismissed first. One showing the same
        // text is left in place.
        if (popupController.presenter.isBannerVisible() && !TextUtils.equals(popupController.title, quantityString)) {
            popupController.dismiss(true);
        }
        if (quantityString == null) {
            throw new NullPointerException();
        }
        // The new title is stored before the refresh is posted, and the refresh runs on the main
        // handler after a 500 ms delay.
        popupController.title = quantityString;
        MainThreadUtils.mainHandler.postDelayed(new DeferredRefreshRunnable(popupController, false), 500);
    }

    @Override
    public final boolean isEnabled(ImmutableList items, Object ignored) {
        // The action is enabled as soon as one item has non-null fields that are not trashed,
        // pinned or encrypted. Items without fields are skipped, and an empty selection gives
        // false.
        int size = items.size();
        for (int index = 0; index < size; index++) {
            EntryFields entryFields = ((SelectionItem) items.get(index)).entry;
            if (entryFields != null && !entryFields.isTrashed() && !entryFields.isPinned() && !entryFields.isEncrypted()) {
                return true;
            }
        }
        return false;
    }
}
