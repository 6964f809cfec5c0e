/*
 * Carries out a move or copy that MoveEntryActivity has prepared and already checked. It reads the
 * selection, the target, the copy flag and the check result from the activity, then builds an
 * operation batch for the first entry's account. For a copy, an UntrashOperation is added for each
 * entry. Each entry not already under the target also gets a move with its parents. It then writes
 * the confirmation text into the message builder and hands the batch to the queue. A task is
 * posted to the main handler to follow the sync.
 */
package unnamed;

import android.content.res.Resources;

import com.google.android.apps.docs.action.MoveChecker;
import com.google.android.apps.docs.app.MoveEntryActivity;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;
import unnamed.Iterators;

import java.util.Iterator;
import java.util.List;

/**
 * A {@link Runnable} that moves the selected entries to another collection, queues the resulting
 * operations and prepares the confirmation message.
 */
public final class MoveEntryRunnable implements Runnable {
  private MoveEntryActivity activity;

  public MoveEntryRunnable(MoveEntryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    MoveEntryActivity entryActivity = activity;
    MoveMessageBuilder messageBuilder = entryActivity.moveMessageBuilder;
    ImmutableSet<EntrySpec> entrySpecs = entryActivity.entrySpecs;
    EntrySpec child = entryActivity.targetEntrySpec;
    boolean isCopy = entryActivity.moveOptions.isCopy;
    MoveChecker.MoveCheckResult checkResult = entryActivity.moveCheckResult;
    // Only a result whose movable value is OK may be run; any other value throws before any state
    // is read or changed.
    if (!checkResult.movable.equals(MoveChecker.MoveCheckResult.Movable.OK)) {
      throw new IllegalArgumentException();
    }
    if (entrySpecs.isEmpty()) {
      return;
    }
    // Moving the target into itself is refused silently.
    if (entrySpecs.contains(child)) {
      return;
    }
    if (entrySpecs == null) {
      throw new NullPointerException();
    }
    Object first;
    // The first selected entry decides which account the batch belongs to; a List is read by
    // index, and any other set is read through its iterator.
    if (entrySpecs instanceof List) {
      first = ((List) entrySpecs).get(0);
    } else {
      Iterator firstIterator = entrySpecs.iterator();
      int remaining = Iterators.advance(firstIterator, 0);
      if (!firstIterator.hasNext()) {
        throw new IndexOutOfBoundsException(new StringBuilder(91)
            .append("position (0) must be less than the number of elements that remained (").append(remaining)
            .append(")").toString());
      }
      first = firstIterator.next();
    }
    EntrySpec firstSpec = (EntrySpec) first;
    EntrySpec rootSpec = messageBuilder.entrySpecs.toEntrySpec(firstSpec.accountId);
    BatchOperationQueue queue = messageBuilder.preferences;
    AccountId accountId = firstSpec.accountId;
    AccountRef accountRef = queue.accountRegistry.getEntryByResource(accountId);
    TrackerSession trackerSession = TrackerSession.forAccount(accountId, Tracker.TrackerSessionType.SERVICE);
    // The queue's builder takes its operation factories from the queue's dependencies, for the
    // account and a service tracker session.
    OperationBatch.OperationBatchBuilder opB = queue.newBuilder(accountId);
    DocEntry entry = messageBuilder.entrySpecs.getCollectionNew(child);
    // Without the target collection, nothing is queued, even though a builder was already created.
    if (entry == null) {
      return;
    }
    int movedItems = 0;
    boolean wasSharedWithAnother = false;
    Iterator iterator = entrySpecs.iterator();
    while (iterator.hasNext()) {
      EntrySpec entrySpec = (EntrySpec) iterator.next();
      // The movable parents to detach from; if they already include the target, the entry is
      // neither moved nor counted.
      ImmutableSet<EntrySpec> remParents = messageBuilder.collectMovableSpecs(entrySpec, rootSpec);
      if (isCopy) {
        AccountId accountId1 = entrySpec.accountId;
        AccountId accountId2 = opB.account.accountId;
        // A copy batch is tied to one account, so every copied entry must share the first entry's
        // account.
        if (!accountId1.equals(accountId2)) {
          throw new IllegalArgumentException();
        }
        ShareOperationFactory factory = opB.shareOperations;
        TrackerSession session = opB.session;
        UntrashOperation operation = new UntrashOperation(ShareOperationFactory.checkNotNull(factory.provider.get(), 1),
            ShareOperationFactory.checkNotNull(session, 2), ShareOperationFactory.checkNotNull(entrySpec, 3));
        opB.operations.add(operation);
      }
      if (!remParents.contains(entry.getEntrySpec())) {
        EntrySpec address = entry.getEntrySpec();
        // Records whether any moved entry also had other parents left to remove, which chooses the
        // alternate strings below.
        wasSharedWithAnother |= !remParents.isEmpty();
        movedItems++;
        opB.addMoveWithParents(entrySpec, remParents, address);
      }
    }
    // The selection is known to be non-empty, so in effect work happens if anything moved or the
    // operation is a copy. A plain move with nothing to move queues nothing and sets no message.
    if (movedItems > 0 || (isCopy && !entrySpecs.isEmpty())) {
      // False only for a copy that also moved entries. Copy with 3 moved gives false; move with 2
      // moved gives true; copy with 0 moved gives true.
      boolean isPlainMove = ((movedItems <= 0) || !isCopy) ? true : false;
      messageBuilder.pendingRefresh = isPlainMove;
      Resources res = messageBuilder.context.getResources();
      int messageResId;
      int titleResId;
      int n = 0;
      if (movedItems > 0) {
        n = movedItems;
        if (isCopy) {
          int copyTitleResId = wasSharedWithAnother ? 2131820662 : 2131820659;
          int confirmationResId = wasSharedWithAnother ? 2131820654 : 2131820652;
          Object[] buf = new Object[1];
          buf[0] = Integer.valueOf(movedItems);
          messageBuilder.accountName = res.getQuantityString(confirmationResId, movedItems, buf);
          messageResId = 2131820663;
          titleResId = copyTitleResId;
        } else {
          if (wasSharedWithAnother) {
            titleResId = 2131820660;
            messageResId = 2131820661;
            Object[] buf0 = new Object[1];
            buf0[0] = Integer.valueOf(movedItems);
            messageBuilder.accountName = res.getQuantityString(2131820653, movedItems, buf0);
          } else {
            Object[] buf00 = new Object[2];
            buf00[0] = Integer.valueOf(movedItems);
            buf00[1] = entry.getFileName();
            String namedMessage = res.getQuantityString(2131820650, movedItems, buf00);
            Object[] buf1 = new Object[1];
            buf1[0] = Integer.valueOf(movedItems);
            String countMessage = res.getQuantityString(2131820651, movedItems, buf1);
            // Prefers the message that names the target; one longer than 60 characters falls back
            // to the count-only message.
            messageBuilder.accountName = (namedMessage.length() <= 60) ? namedMessage : countMessage;
            messageResId = 2131820658;
            titleResId = 2131820657;
          }
        }
      } else {
        // Reached only by a copy in which no entry needed moving, so the count is the whole
        // selection size.
        titleResId = 2131820664;
        messageResId = 2131820648;
        n = entrySpecs.size();
        Object[] buf2 = new Object[1];
        buf2[0] = Integer.valueOf(n);
        messageBuilder.accountName = res.getQuantityString(2131820655, n, buf2);
      }
      Resources resources = res;
      Object[] buf3 = new Object[2];
      buf3[0] = Integer.valueOf(n);
      buf3[1] = entry.getFileName();
      // The title is formatted with the count and the target's file name, and the message with the
      // count alone.
      String title = resources.getQuantityString(titleResId, n, buf3);
      Resources resources0 = res;
      Object[] buf4 = new Object[1];
      buf4[0] = Integer.valueOf(n);
      String message = messageBuilder.buildMoveMessage(entrySpecs, checkResult, entry, n, title,
          resources0.getQuantityString(messageResId, n, buf4));
      if (checkResult.targetIsTeamDrive) {
        BatchOperationQueue opQ = messageBuilder.preferences;
        AccountRef accountRef0 = opB.account;
        ImmutableCollection.ArrayBasedBuilder inv = opB.operations;
        inv.forceCopy = true;
        Object[] contents = inv.contents;
        int size = inv.size;
        ImmutableList sequence;
        if (size == 0) {
          // An empty operation list uses the shared EMPTY list; otherwise the list wraps the
          // builder's array and size directly.
          sequence = RegularImmutableList.EMPTY;
        } else {
          sequence = new RegularImmutableList<>(contents, size);
        }
        OperationBatch operationBatch = new OperationBatch(accountRef0, sequence);
        Runnable runnable = messageBuilder.refreshRunnable;
        // The batch is finished first, then stored, under the queue's lock, as an
        // already-completed pendingBatch.
        opQ.finishBatch(operationBatch);
        synchronized (opQ) {
          opQ.pendingBatch = Futures.immediateFuture(operationBatch);
        }
        // Only the team drive path passes the builder's refreshRunnable on to the posted task.
        MainThreadUtils.mainHandler.post(new PostSyncTask(opQ, message, runnable));
      } else {
        BatchOperationQueue opQ0 = messageBuilder.preferences;
        AccountRef accountRef3 = opB.account;
        ImmutableCollection.ArrayBasedBuilder inv0 = opB.operations;
        inv0.forceCopy = true;
        Object[] contents0 = inv0.contents;
        int size0 = inv0.size;
        ImmutableList sequence0;
        if (size0 == 0) {
          sequence0 = RegularImmutableList.EMPTY;
        } else {
          sequence0 = new RegularImmutableList<>(contents0, size0);
        }
        OperationBatch operationBatch0 = new OperationBatch(accountRef3, sequence0);
        opQ0.finishBatch(operationBatch0);
        synchronized (opQ0) {
          opQ0.pendingBatch = Futures.immediateFuture(operationBatch0);
        }
        // The non-team-drive path posts a DelayedSyncTask, which receives the message but no
        // refresh runnable.
        MainThreadUtils.mainHandler.post(new DelayedSyncTask(opQ0, message));
      }
    }
  }
}
