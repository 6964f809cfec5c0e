/*
 * Turns a selection into one batch of star operations with the flag false and submits it to the
 * batch queue under the account's entry and a service session; applyWithCallback runs the caller's
 * callback and then sets and schedules the banner, and isEnabled decides when the action is
 * offered.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

import javax.inject.Inject;

/**
 * Counterpart of {@link AddToStarredAction}: queues the same operation for the
 * selected items with the flag cleared.
 */
public final class UnstarAction implements SelectionAction {
    private Context context;
    private BatchOperationQueue batchOperationQueue;
    private PopupController bannerPresenter;

    @Inject
    public UnstarAction(BatchOperationQueue batchOperationQueue, Context context, DefaultEntryActionPolicy entryActionPolicy, PopupController bannerPresenter) {
        this.batchOperationQueue = batchOperationQueue;
        this.bannerPresenter = bannerPresenter;
        this.context = context;
    }

    @Override
    public final void applyToSelection(AccountId accountId, ImmutableList items) {
        BatchOperationQueue batchOperationQueue = this.batchOperationQueue;
        // The account entry and a SERVICE-type session are looked up once and shared by every
        // operation the loop adds.
        AccountRef accountRef = batchOperationQueue.accountRegistry.getEntryByResource(accountId);
        TrackerSession forAccount = TrackerSession.forAccount(accountId, Tracker.TrackerSessionType.SERVICE);
        BatchOperationQueue.BatchOperationQueueDependencies dependencies = batchOperationQueue.dependencies;
        OperationBatch.OperationBatchBuilder builder = new OperationBatch.OperationBatchBuilder(dependencies.moveFactory, dependencies.shareFactory, dependencies.trashFactory, dependencies.batchOperationFactories, dependencies.untrashFactory, dependencies.deleteFactory, dependencies.downloadFactory, dependencies.permissionFactory, accountRef, forAccount);

        int size = items.size();
        for (int index = 0; index < size; index++) {
            EntrySpec entrySpec = ((SelectionItem) items.get(index)).entrySpec;
            // A batch belongs to one account, so an item from any other account throws before
            // anything is submitted.
            if (!entrySpec.accountId.equals(builder.account.accountId)) {
                throw new IllegalArgumentException();
            }
            StarOperation starOperation = builder.untrashOperations.create(builder.session, entrySpec, false);
            builder.operations.add(starOperation);
        }

        BatchOperationQueue batchOperationQueue2 = this.batchOperationQueue;
        OperationBatch operationBatch = new OperationBatch(builder.account, builder.operations.build());
        batchOperationQueue2.submitBatch(operationBatch, null);
    }

    @Override
    public final void applyWithCallback(Runnable runnable, AccountId accountId, ImmutableList items) {
        // The caller's runnable runs first, before any banner work.
        runnable.run();
        int size = items.size();
        // The count picks the plural form and fills its placeholder; for example, 3 items give the
        // form for 3 with 3 in the text.
        String quantityString = this.context.getResources().getQuantityString(2131820647, size, Integer.valueOf(size));

        PopupController popupController = this.bannerPresenter;
        // A visible banner that shows other text is dismissed before the title changes; one that
        // already shows the same text stays.
        if (popupController.presenter.isBannerVisible() && !TextUtils.equals(popupController.title, quantityString)) {
            popupController.dismiss(true);
        }
        if (quantityString == null) {
            throw new NullPointerException();
        }
        popupController.title = quantityString;
        // The banner is refreshed 500 ms later on the main thread, after its title is set.
        MainThreadUtils.mainHandler.postDelayed(new DeferredRefreshRunnable(popupController, false), 500);
    }

    @Override
    public final boolean isEnabled(ImmutableList items, Object ignored) {
        int size = items.size();
        for (int index = 0; index < size; index++) {
            EntryFields entryFields = ((SelectionItem) items.get(index)).entry;
            // Any item without loaded fields, or one that is trashed, not pinned or encrypted,
            // disables the action for the whole selection.
            if (entryFields == null || entryFields.isTrashed() || !entryFields.isPinned() || entryFields.isEncrypted()) {
                return false;
            }
        }
        // An empty selection passes the loop but is still disabled.
        return !items.isEmpty();
    }
}
