/*
 * Moves the selected entries to the trash as one batched operation, and separately shows a banner
 * with a pluralized count of the selected items. applyToSelection builds an OperationBatch through
 * the builder supplied by BatchOperationQueue's dependencies, calls addTrashedEntry with each
 * item's entry spec, and submits the batch to the same queue. applyWithCallback runs the callback
 * first, then updates the shared PopupController's title and schedules a delayed refresh.
 * isEnabled requires every item to be non-pending and openable by the user.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

import java.util.Iterator;

import javax.inject.Inject;

public final class BulkRemoveAction implements SelectionAction {
   /**
    * Provides the account registry and the factory dependencies used to build each batch, and is
    * also the queue the finished batch is submitted to.
    */
   private BatchOperationQueue bulkOperationFactory;
   private PopupController snackbarController;
   private Context context;

   @Inject
   public BulkRemoveAction(BatchOperationQueue bulkOperationFactory, Context context, DefaultEntryActionPolicy entryHelper, PopupController snackbarController) {
      this.bulkOperationFactory = bulkOperationFactory;
      this.snackbarController = snackbarController;
      this.context = context;
   }

   @Override
   public final void applyToSelection(AccountId accountId, ImmutableList items) {
      BatchOperationQueue queue = this.bulkOperationFactory;
      // The account reference is resolved once, so every operation in this batch shares it.
      AccountRef accountRef = queue.accountRegistry.getEntryByResource(accountId);
      TrackerSession session = TrackerSession.forAccount(accountId, Tracker.TrackerSessionType.SERVICE);
      BatchOperationQueue.BatchOperationQueueDependencies dependencies = queue.dependencies;
      // The builder gets every operation factory from the queue's dependencies, plus the resolved
      // account and a SERVICE-type tracker session for this account.
      OperationBatch.OperationBatchBuilder builder = new OperationBatch.OperationBatchBuilder(dependencies.moveFactory, dependencies.shareFactory, dependencies.trashFactory, dependencies.batchOperationFactories, dependencies.untrashFactory, dependencies.deleteFactory, dependencies.downloadFactory, dependencies.permissionFactory, accountRef, session);
      Iterator iterator = items.iterator();

      while(iterator.hasNext()) {
         builder.addTrashedEntry(((SelectionItem)iterator.next()).entrySpec);
      }

      BatchOperationQueue submitQueue = this.bulkOperationFactory;
      AccountRef account = builder.account;
      ImmutableCollection.ArrayBasedBuilder operations = builder.operations;
      // The builder's backing array is wrapped directly below instead of being copied, so
      // forceCopy is set first to flag that array as shared.
      operations.forceCopy = true;
      Object[] contents = operations.contents;
      int size = operations.size;
      ImmutableList operationList;
      // An empty selection yields the shared empty list, and the empty batch is still submitted.
      if(size == 0) {
         operationList = RegularImmutableList.EMPTY;
      } else {
         operationList = new RegularImmutableList<>(contents, size);
      }

      submitQueue.submitBatch(new OperationBatch(account, operationList), null);
   }

   @Override
   public final void applyWithCallback(Runnable callback, AccountId accountId, ImmutableList items) {
      // The callback runs first, before any resource lookup or banner work.
      callback.run();
      int count = items.size();
      Resources resources = this.context.getResources();
      Object[] formatArgs = new Object[1];
      formatArgs[0] = Integer.valueOf(count);
      // The quantity string picks the plural form for count and formats count into it. For
      // example, 3 items select the form for 3, with 3 substituted.
      String message = resources.getQuantityString(2131820644, count, formatArgs);
      PopupController popup = this.snackbarController;
      boolean shouldDismiss;
      // A visible banner with a different title is dismissed first. If the title is the same, or
      // no banner is visible, the banner is left in place.
      if(popup.presenter.isBannerVisible() && !TextUtils.equals(popup.title, message)) {
         shouldDismiss = true;
      } else {
         shouldDismiss = false;
      }

      if(shouldDismiss) {
         popup.dismiss(true);
      }

      // The title must be non-null before it is stored on the controller.
      if(message == null) {
         throw new NullPointerException();
      } else {
         popup.title = message;
         // The popup refresh is posted to the main handler with a 500 ms delay instead of running
         // inline.
         MainThreadUtils.mainHandler.postDelayed(new DeferredRefreshRunnable(popup, false), 500L);
      }
   }

   @Override
   public final boolean isEnabled(ImmutableList items, Object item) {
      Iterator iterator = items.iterator();

      boolean enabled;
      while(true) {
         if(iterator.hasNext()) {
            EntryFields entry = ((SelectionItem)iterator.next()).entry;
            if(!entry.isPending() && DefaultEntryActionPolicy.isOpenableByUser(entry)) {
               continue;
            }

            enabled = false;
            break;
         }

         enabled = true;
         break;
      }

      return enabled;
   }
}
