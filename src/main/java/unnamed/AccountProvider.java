/*
 * Removes a selection of entries in the background and lets the user undo it from a popup.
 * removeSelectedEntries queues a RemoveEntriesRunnable on a single-thread executor, then shows a
 * confirmation sized to the selection with a RemoveCompletionCallback attached. Cancelling that
 * popup queues a CollectEntriesRunnable and then a list sync on the same executor. Each runnable
 * turns its list into one OperationBatch for the first entry's account, passes it to
 * BatchOperationQueue.finishBatch, and then stores it as the queue's pendingBatch while holding
 * the queue's lock.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;
import unnamed.MoreExecutors;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import dagger.Module;

import javax.inject.Inject;

@Module
public final class AccountProvider {
  public final Context context;
  public final EntryRepository<EntrySpec> entryStore;
  public final EntryActionPolicy entryIndex;
  public final BatchOperationQueue operationsHandler;
  public final PopupController notifier;
  public final Executor executor;
  public final SyncTrigger refresher;
  public final Tracker tracker;
  /**
   * Both pending sets are guarded by this object's monitor; getPendingEntries reads them under
   * that lock.
   */
  private Set<EntrySpec> pendingRemovals = new HashSet<EntrySpec>();
  private Set<EntrySpec> pendingRestores = new HashSet<EntrySpec>();

  @Inject
  public AccountProvider(Context context, EntryRepository<EntrySpec> entryStore,
      EntryActionPolicy entryIndex, BatchOperationQueue operationsHandler,
      PopupController notifier,
      SyncTrigger refresher,
      Tracker tracker) {
    // With one core thread, the pool runs at most one task at a time, in the order the tasks were
    // submitted.
    ScheduledThreadPoolExecutor threadPoolExecutor = new ScheduledThreadPoolExecutor(1,
        new NamedThreadFactory("DelayedRemoveEntriesOperation", 5));
    // Core-thread timeout lets the single thread exit after 60000 ms of idleness; a new thread is
    // created on the next task.
    threadPoolExecutor.setKeepAliveTime(60000L, TimeUnit.MILLISECONDS);
    threadPoolExecutor.allowCoreThreadTimeOut(true);
    ListenableExecutor listeningExecutor;
    if (threadPoolExecutor instanceof ListenableExecutor) {
      listeningExecutor = (ListenableExecutor) threadPoolExecutor;
    } else {
      listeningExecutor = new MoreExecutors.ListeningDecorator(threadPoolExecutor);
    }
    this.executor = listeningExecutor;
    this.context = context;
    this.entryStore = entryStore;
    this.entryIndex = entryIndex;
    this.operationsHandler = operationsHandler;
    this.notifier = notifier;
    this.refresher = refresher;
    this.tracker = tracker;
  }

  /**
   * Returns a copy of the pending removals or of the pending restores.
   */
  public final synchronized ImmutableSet<EntrySpec> getPendingEntries(boolean removals) {
    synchronized (this) {
      // true selects the removals set and false the restores set; the copy is taken under the
      // lock.
      return removals
          ? ImmutableSet.copyOf(pendingRemovals)
          : ImmutableSet.copyOf(pendingRestores);
    }
  }

  /**
   * Returns before any removal happens: the batch is built later on the executor thread, while the
   * popup is shown right away on the caller's thread. A null list throws NullPointerException from
   * the runnable's constructor before anything is queued.
   */
  public final void removeSelectedEntries(
      ImmutableList<SelectionItem> selectedEntryList,
      TrackerSession account,
      TrackerEvent baseEvent) {
    // Make the actual removal async.
    RemoveEntriesRunnable removeEntriesRunnable = new RemoveEntriesRunnable(selectedEntryList);
    executor.execute(removeEntriesRunnable);

    int selectedEntrySize = selectedEntryList.size();
    // The count is both the plural quantity and the format argument, so a selection of 3 picks the
    // form for 3 and fills in 3.
    String message = context.getResources().getQuantityString(
        R.plurals.document_deletion_confirm, selectedEntrySize, selectedEntrySize);

    // Let the user undo the removal.
    PresenterCallback presenterCallback =
        new RemoveCompletionCallback(selectedEntryList, baseEvent, account);

    notifier.showWithListener(message, presenterCallback);
  }

  final class RemoveEntriesRunnable implements Runnable {
    private ImmutableList<SelectionItem> entrySpecs;

    public RemoveEntriesRunnable(ImmutableList<SelectionItem> entrySpecs) {
      if (entrySpecs == null) {
        throw new NullPointerException();
      } else {
        this.entrySpecs = entrySpecs;
      }
    }

    @Override
    public final void run() {
      // An empty selection builds and submits nothing.
      if (!entrySpecs.isEmpty()) {
        EntrySpec firstEntry = entrySpecs.get(0).entrySpec;
        // The builder and accountSpec come only from the first entry's account, and the moves for
        // every entry go into this one batch.
        OperationBatch.OperationBatchBuilder entryStoreSession =
            operationsHandler.newBuilder(firstEntry.accountId);
        EntrySpec accountSpec = entryStore.toEntrySpec(firstEntry.accountId);

        for (SelectionItem selectedEntry : entrySpecs) {
          EntrySpec entrySpec = selectedEntry.entrySpec;
          // An entry the store cannot find counts as removable, so only a found entry that fails
          // canRemove limits which parents it leaves.
          boolean targetDeletable = true;
          EntryFields docEntry = entryStore.getEntry(entrySpec);
          if (docEntry != null) {
            targetDeletable = entryIndex.canRemove((EntryAttributes) docEntry);
          }

          // The folders that hold the entry (getChildEntriesOf reads its parent links).
          ImmutableSet<EntrySpec> parents = entryStore.getChildEntriesOf(entrySpec);
          if (parents.isEmpty()) {
            // This was a parentless entry, so remove it from everywhere.
            entryStoreSession.addMove(entrySpec, null);
          } else {
            // Example: a non-removable entry in the account's spec, F1 and F2, where only F1
            // passes canRemove, gets moves for the account spec and F1 but stays in F2. canRemove
            // on the parent runs only when the first two tests fail.
            for (EntrySpec parentEntrySpec : parents) {
              EntryFields parent = entryStore.getEntryNew(parentEntrySpec);
              // Remove the entry only from the parents it may be removed from.
              if (targetDeletable
                  || parentEntrySpec.equals(accountSpec)
                  || entryIndex.canRemove((EntryAttributes) parent)) {
                entryStoreSession.addMove(entrySpec, parentEntrySpec);
              }
            }
          }
        }

        BatchOperationQueue entryRegistry = operationsHandler;
        OperationBatch newBatch = entryStoreSession.build();
        entryRegistry.finishBatch(newBatch);
        synchronized (entryRegistry) {
          entryRegistry.pendingBatch = Futures.immediateFuture(newBatch);
        }
      }
    }
  }

  /**
   * Queued by RemoveCompletionCallback.onCancel: records a permission removal for each selected
   * entry in one batch for the first entry's account, then submits and publishes that batch the
   * same way RemoveEntriesRunnable does. A null list throws at construction; an empty one does
   * nothing.
   */
  final class CollectEntriesRunnable implements Runnable {
    private ImmutableList<SelectionItem> entrySpecs;


    public CollectEntriesRunnable(ImmutableList<SelectionItem> entrySpecs) {
      if (entrySpecs == null) {
        throw new NullPointerException();
      } else {
        this.entrySpecs = entrySpecs;
      }
    }
    @Override
    public final void run() {
      if (!entrySpecs.isEmpty()) {
        EntrySpec firstEntry = entrySpecs.get(0).entrySpec;
        OperationBatch.OperationBatchBuilder entryStoreSession =
            operationsHandler.newBuilder(firstEntry.accountId);

        for (SelectionItem selectedEntry : entrySpecs) {
          EntrySpec entrySpec = selectedEntry.entrySpec;
          entryStoreSession.addPermissionRemoval(entrySpec);
        }

        BatchOperationQueue entryRegistry = operationsHandler;
        OperationBatch newBatch = entryStoreSession.build();
        entryRegistry.finishBatch(newBatch);
        synchronized (entryRegistry) {
          entryRegistry.pendingBatch = Futures.immediateFuture(newBatch);
        }
      }
    }
  }

  /**
   * Popup listener created by removeSelectedEntries; onConfirm does nothing because the removal is
   * already queued, and only onCancel acts. A null argument throws NullPointerException.
   */
  final class RemoveCompletionCallback implements PresenterCallback {
    private ImmutableList<SelectionItem> entries;
    private TrackerSession account;
    private TrackerEvent listener;

    public RemoveCompletionCallback(ImmutableList<SelectionItem> entries,
        TrackerEvent listener,
        TrackerSession account) {
      if (entries == null) {
        throw new NullPointerException();
      } else {
        this.entries = entries;
      }
      if (listener == null) {
        throw new NullPointerException();
      } else {
        this.listener = listener;
      }

      if (account == null) {
        throw new NullPointerException();
      } else {
        this.account = account;
      }
    }
    @Override
    public final void onConfirm() {
    }
    @Override
    public final void onCancel() {
      // The reversal is queued behind the removal task, so it runs after RemoveEntriesRunnable
      // even if the user cancels before that task has started.
      AccountProvider.CollectEntriesRunnable collectEntriesRunnable =
          new CollectEntriesRunnable(entries);
      executor.execute(collectEntriesRunnable);
      // The list syncs once the restore has reached the store (the executor runs tasks in order).
      executor.execute(() -> MainThreadUtils.mainHandler.post(refresher::triggerSync));

      // The popup title changes to the cancel message for the same count, and the tracker records
      // the base event that was given to removeSelectedEntries.
      int selectedEntrySize = entries.size();
      Resources resources = context.getResources();
      Object[] objects = new Object[1];
      objects[0] = selectedEntrySize;
      String message = resources.getQuantityString(
          R.plurals.document_deletion_cancel, selectedEntrySize, objects);
      notifier.setTitle(message);
      tracker.trackEventWithParams(account, listener);
    }
  }
}
