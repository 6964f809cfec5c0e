package unnamed;

import android.database.SQLException;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.database.data.operations.OperationResponseType;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class OperationQueueImpl implements EntryListener, OperationHandler {

  /**
   * Maximum number of attempts tried per operation.  An operation that has used
   * them all up is reverted and removed from the queue.
   */
  public static Flags.ValueFlag<Integer> maxAttempts =
      Flags.intFlag("operationQueueMaxAttempts", 4).asValueFlag();

  public EntryDatabase accountStore;

  public SearchStateLoader loader;

  /**
   * Pending operations per account, loaded lazily from the database.
   */
  private ConcurrentMap<AccountId, Queue<PendingOperation>> pendingOperations =
      new ConcurrentHashMap<AccountId, Queue<PendingOperation>>();

  private Executor executor;
  public FlagStore config;
  public RateLimiterProvider backoffPolicyFactory;
  public DriveFileOperations networkMonitor;
  public DefaultEntryActionPolicy entryStore;
  public Set<OperationListener> listeners;
  public FeatureChecker featureFlags;

  public ConcurrentMap<AccountId, Object> locks = new ConcurrentHashMap<AccountId, Object>();

  /**
   * Queue of pending changes.
   */
  private Queue<Operation> pendingChanges = new ConcurrentLinkedQueue<Operation>();

  /**
   * Bus to send conflict events to.
   */
  private ConstrainedEventBus changeHandler;

  @Inject
  public OperationQueueImpl(EntryDatabase accountStore, SearchStateLoader loader,
      Executor executor, FlagStore config, BackoffPolicyFactory backoffPolicyFactory,
      DriveFileOperations networkMonitor, DefaultEntryActionPolicy entryStore,
      Set<OperationListener> listeners, FeatureChecker featureFlags,
      ConstrainedEventBus changeHandler) {
    this.accountStore = accountStore;
    this.loader = loader;
    this.executor = executor;
    this.config = config;
    this.backoffPolicyFactory = backoffPolicyFactory;
    this.networkMonitor = networkMonitor;
    this.entryStore = entryStore;
    this.listeners = listeners;
    this.featureFlags = featureFlags;
    this.changeHandler = changeHandler;
  }

  /**
   * Returns the account's queue, loading it from the database on first use. When two threads race,
   * putIfAbsent keeps the first queue stored and both callers get that same instance, so no
   * operations are lost to a discarded copy.
   */
  final Queue<PendingOperation> getQueue(AccountId id) {
    Queue<PendingOperation> queue = pendingOperations.get(id);
    if (queue != null) {
      return queue;
    }
    AccountRef accountRef = accountStore.getEntryByResource(id);
    Queue<PendingOperation> newValue =
        new ConcurrentLinkedQueue<PendingOperation>(loader.getPendingOperations(accountRef));
    pendingOperations.putIfAbsent(id, newValue);
    return pendingOperations.get(id);
  }

  /**
   * Applies any pending operations of the account on the executor and reports the
   * result to the callback.
   */
  @Override
  public void apply(AccountRef account, OperationCallback callback) {
    executor.execute(new OperationRunnable(this, account, callback));
  }

  /**
   * Re-applies the pending operations of the added entry on a copy of it and stores
   * their updated payloads. Operations that can't be read are dropped.
   */
  @Override
  public void onEntryAdded(AbstractEntry entry) {
    AccountRef account = entry.editor.account;
    AccountId id = account.accountId;
    DatabaseEntrySpec databaseEntrySpec = (DatabaseEntrySpec) entry.getEntrySpec();
    Queue<PendingOperation> operations = getQueue(id);
    for (PendingOperation operation : operations) {
      AppliedOperation applied;
      try {
        applied = AppliedOperation.fromJson(account, accountStore, loader,
            entryStore, listeners, new AssigneeRecord(operation.payload));
        // Every pending operation is parsed, but only those whose forward operation targets this
        // entry are replayed on it.
        if (!applied.forward.entrySpec.equals(databaseEntrySpec)) {
          // Not the same entry spec.
          continue;
        }
        // Each matching operation is undone on a fresh copy, and the result becomes the entry for
        // the next iteration, so the operations stack in queue order.
        AbstractDatabaseEntry editor = entry.copyEditor();
        Operation conflicts = applied.forward.undo(editor);
        if (operation != null) {
          AppliedOperation newValue =
              new AppliedOperation(applied.forward, conflicts, editor.metadataEtag);
          try {
            operation.payload = newValue.toJson().toString();
            operation.save();
          } catch (JsonReadException e) {
            // The stored payload is kept as it was.
          }
        }
        entry = (AbstractEntry) editor.createEditor();
      } catch (JsonReadException e) {
        // An operation that can't be parsed or whose entry can't be read is deleted from the
        // database and from the in-memory queue. The queue is a concurrent queue, so removing
        // while iterating doesn't throw.
        operation.delete();
        operations.remove(operation);
      } catch (EntryException e) {
        operation.delete();
        operations.remove(operation);
      }
    }
  }

  /**
   * Adds an operation to the pending changes, which are persisted later.
   *
   * @param operation The operation to add.
   */
  @Override
  public void onOperation(Operation operation) {
    pendingChanges.add(operation);
  }

  /**
   * Goes through the pending changes, persists them, and tries to inform any clients that would
   * need to know about them.
   */
  @Override
  public boolean isComplete() {
    if (pendingChanges.isEmpty()) {
      // If we don't have anything to do, we are complete.
      return true;
    }
    // The editor is declared outside the loop, so a change that had no original entry can save the
    // previous change's editor a second time.
    AbstractDatabaseEntry editor = null;
    Set<AccountId> accounts = new HashSet<AccountId>();
    // All pending changes are persisted in one transaction. An early return false skips
    // setTransactionSuccessful, so endTransaction rolls back every change written so far in this
    // pass.
    List<Operation> processed = new ArrayList<Operation>();
    List<PendingOperation> savedOperations = new ArrayList<PendingOperation>();
    List<Queue<PendingOperation>> savedQueues = new ArrayList<Queue<PendingOperation>>();
    loader.beginTransaction();
    try {
      // Changes stay in pendingChanges until the transaction commits, so on a failed return the
      // others are kept for the next call. The change that failed is dropped: the caller
      // (OperationUtils.runOperation) reports it as skipped.
      for (Operation operation : pendingChanges) {
        processed.add(operation);
        // Save operations. Return if this blows up.
        try {
          accounts.add(operation.entrySpec.accountId);
          // Undo the change
          AbstractEntry orig = Looper.getMainLooper().getThread().equals(Thread.currentThread()) ?
                loader.getEntry(operation.entrySpec) :
                loader.getEntryOffMainThread(operation.entrySpec);
          if (orig != null) {
            editor = orig.copyEditor();
            Operation conflicts = operation.undo(editor);
            AppliedOperation undoneOperation = new AppliedOperation(
                operation, conflicts, editor.metadataEtag);
            String jsonString = undoneOperation.toJson().toString();
            Operation op = undoneOperation.forward;
            AccountId id = op.entrySpec.accountId;
            // Look up the account of the operation.
            AccountRef accountRef = accountStore.getEntryByResource(id);
            PendingOperation pendingOperation = loader.createPendingOperation(
                accountRef, jsonString, op.timestamp.getTime());
            // The saved operation is added to the in-memory queue after the transaction commits.
            Queue<PendingOperation> queue = getQueue(id);
            pendingOperation.save();
            savedOperations.add(pendingOperation);
            savedQueues.add(queue);
          }
        } catch (JsonReadException e) {
          if (LogConfig.level <= Log.ERROR) {
            Log.e("OperationQueueImpl", "Failed to save operation in local database.", e);
          }
          pendingChanges.remove(operation);
          return false;
        }
        if (editor != null) {
          try {
            editor.save();
          } catch (RuntimeException e) {
            if (LogConfig.level <= Log.ERROR) {
              Log.e("OperationQueueImpl", "Failed to save entry change in local database.", e);
            }
            pendingChanges.remove(operation);
            return false;
          }
        }
        EntryChangeEvent changeEvent = operation.getConflict();
        if (changeEvent != null) {
          changeHandler.post(changeEvent);
        }
      }
      loader.setTransactionSuccessful();
    } finally {
      loader.endTransaction();
    }
    for (Operation done : processed) {
      pendingChanges.remove(done);
    }
    for (int i = 0; i < savedOperations.size(); i++) {
      savedQueues.get(i).add(savedOperations.get(i));
    }
    // Accounts are touched only after the transaction ends, and only when every change was saved.
    for (AccountId accountId : accounts) {
      AccountRef accountRef = accountStore.getEntryByResource(accountId);
      accountStore.insertEntry(accountRef);
    }
    return true;
  }

  @Override
  public boolean isFailed() {
    // Returns true when a connected network is active.
    NetworkInfo activeNetwork = networkMonitor.connectivity.connectivityManager
        .getActiveNetworkInfo();
    return activeNetwork != null && activeNetwork.isConnected();
  }

  @Override
  public void onEntryRemoved(AbstractEntry entry) {
  }

  /**
   * Goes through all pending operations and reverts any failed ones that are
   * now purgeable.
   */
  void revertFailedOperations() {
    for (AccountId id : accountStore.getResourceSpecs()) {
      AccountRef accountRef = accountStore.getEntryByResource(id);
      // The attempt limit is read per account, so it can differ between accounts.
      int maxRetries = config.getFlagValue(maxAttempts, id);
      Queue<PendingOperation> queue = getQueue(id);
      for (PendingOperation operation : queue) {
        // Only operations that failed for good or used up their attempts are deleted and have
        // their reverse applied.
        if (!(operation.hadUnrecoverableError || operation.retryCount >= maxRetries)) {
          continue;
        }
        operation.delete();
        queue.remove(operation);
        try {
          AssigneeRecord assigneeRecord = new AssigneeRecord(operation.payload);
          AppliedOperation appliedOperation =
              AppliedOperation.fromJson(accountRef, accountStore, loader, entryStore,
                  listeners, assigneeRecord);
          // Each revert gets its own transaction, so one failed revert doesn't roll back the
          // others.
          EntryDatabase accountStore = this.accountStore;
          SearchStateLoader searchStateLoader = this.loader;
          searchStateLoader.beginTransaction();
          try {
            Operation opToRevert = appliedOperation.reverse;
            AbstractEntry orig =
                searchStateLoader.getEntry(opToRevert.entrySpec);
            if (orig != null) {
              AbstractDatabaseEntry editor = orig.copyEditor();
              opToRevert.undo(editor);
              editor.save();
            }
            searchStateLoader.setTransactionSuccessful();
            // Runs only when the revert raised no SQLException.
            accountStore.insertEntry(accountRef);
          } catch (SQLException e) {
            if (LogConfig.level <= Log.ERROR) {
              Log.e("OperationQueueImpl", "Failed to save reverted operation in database", e);
            }
          } finally {
            searchStateLoader.endTransaction();
          }
          // The lists load again, as after the change itself (OperationUtils.runOperation): they
          // show the entry as the revert left it.
          searchStateLoader.database.notifier.context.getContentResolver().notifyChange(
              Uri.withAppendedPath(DocListProvider.ContentUri.STORAGE.getUri(), "notify"), null);
        } catch (JsonReadException e) {
          // Operations that can't be parsed are skipped.
        } catch (EntryException e) {
          // Operations whose entry can't be read are skipped.
        }
      }
    }
  }

  /**
   * Goes through a list of operations and applies them one by one.
   *
   * @param account The account that the operations should belong to.
   * @param callback The callback responsible for reporting progress and exceptions.
   * @param operations Any pending operations.
   * @return whether an operation ran out of attempts or failed for good.
   */
  static boolean processQueue(AccountRef account, OperationCallback callback,
      EntryDatabase entryStore, SearchStateLoader loader, DefaultEntryActionPolicy entryActionPolicy,
      Set<OperationListener> listeners, Queue<PendingOperation> operations, int maxRetries,
      RateLimiterProvider backoffPolicyFactory, DriveFileOperations networkMonitor,
      FeatureChecker flagsFeatureChecker) {
    // maxRetries must be at least 1, or no operation could ever run.
    if (!(maxRetries > 0)) {
      throw new IllegalArgumentException();
    }
    // The iteration runs over a copy, because failing operations are removed from the live queue
    // inside the loop.
    ArrayList<PendingOperation> operationsCopy = new ArrayList<PendingOperation>(operations);
    LinkedList<PendingOperation> sortedOperations = new LinkedList<PendingOperation>();

    // Go through pending operations and to see which are currently applicable.
    for (PendingOperation operation : Lists.newArrayList(operationsCopy)) {
      try {
        if ((operation.sqlId >= 0)
            && AppliedOperation.fromJson(account, entryStore, loader, entryActionPolicy, listeners,
                    new AssigneeRecord(operation.payload)).forward.isApplicable(networkMonitor)) {
          // addLast keeps the order. With a copy of A, B, C, the operations are run as A, B,
          // C.
          sortedOperations.addLast(operation);
        }
      } catch (JsonReadException e) {
        if (LogConfig.level <= Log.ERROR) {
          Log.e("OperationQueueImpl", "Failed to get applied operation from pending operation.");
        }
        if (operation.sqlId >= 0) {
          operations.remove(operation);
          operation.delete();
        }
      } catch (EntryException e) {
        if (operation.sqlId >= 0) {
          operations.remove(operation);
          operation.delete();
        }
      }
    }
    boolean hadFailedApplications = false;

    // Apply the remaining operations in order.
    RateLimiter limiter = backoffPolicyFactory.getRateLimiter();
    for (PendingOperation operation : sortedOperations) {
      if (!(operation.sqlId >= 0)) {
        continue;
      }
      try {
        // Loops until the operation succeeds, runs out of attempts or fails for good. An operation
        // that is no longer applicable is skipped for this pass without counting an attempt, and
        // stays queued.
        while (true) {
          if (!(operation.sqlId >= 0) || (operation.retryCount >= maxRetries)
              || operation.hadUnrecoverableError) {
            break;
          }
          NetworkInfo activeNetwork = networkMonitor.connectivity.connectivityManager
              .getActiveNetworkInfo();
          if (activeNetwork == null || !activeNetwork.isConnected()) {
            // Losing connectivity stops the whole pass, and the operations left over stay queued
            // for the next call.
            return hadFailedApplications;
          }

          AppliedOperation applied = AppliedOperation.fromJson(account, entryStore, loader,
              entryActionPolicy, listeners,
              new AssigneeRecord(operation.payload));
          if (!applied.forward.isApplicable(networkMonitor)) {
            break;
          }
          applied = AppliedOperation.fromJson(account, entryStore, loader, entryActionPolicy,
              listeners,
              new AssigneeRecord(operation.payload));
          // The attempt is counted and saved before it runs, so a crash during execute still uses
          // up one attempt.
          operation.retryCount += 1;
          operation.save();
          int retryCount = operation.retryCount;

          // Actually applies the operation.
          Operation forward = applied.forward;
          ResourceSpec resourceSpec = forward.loader.getResourceSpec(forward.entrySpec);
          // A missing resource spec is treated as an unrecoverable error.
          OperationResponseType responseType = resourceSpec == null
              ? OperationResponseType.UNRECOVERABLE_ERROR
              : forward.execute(callback, networkMonitor, resourceSpec);
          switch (responseType.ordinal()) {
            // The ordinals of OperationResponseType are used as follows: 0 means success and the
            // operation is removed, 1 means a retryable failure, and 2 means the operation failed
            // for good.
            case 0:
              if (operation.sqlId >= 0) {
                operations.remove(operation);
                operation.delete();
              }
              break;
            case 1:
              // Returns to the loop check, which sees retryCount >= maxRetries and exits.
              if (retryCount >= maxRetries) {
                // Final failure
                hadFailedApplications = true;
                break;
              }
              try {
                limiter.acquire();
              } catch (InterruptedException e) {
                // The interrupt flag is restored, and the retry goes ahead without waiting.
                Thread.currentThread().interrupt();
              }
              break;
            case 2:
              operation.hadUnrecoverableError = true;
              hadFailedApplications = true;
              break;
            default:
              break;
          }
        }
      } catch (JsonReadException e) {
        // Every operation reaching this point was parsed once in the first loop, so a parse
        // failure here is unexpected.
        throw new RuntimeException("Find invalid PendingOperation again?!", e);
      } catch (EntryException e) {
        if (operation.sqlId >= 0) {
          operations.remove(operation);
          operation.delete();
        }
      } catch (UnsupportedOperationException e) {
        // With paranoid checks enabled, the exception is rethrown. Otherwise the operation is
        // dropped.
        if (flagsFeatureChecker.isEnabled(CommonFeature.PARANOID_CHECKS)) {
          throw e;
        }
        if (operation.sqlId >= 0) {
          operations.remove(operation);
          operation.delete();
        }
      }
    }
    return hadFailedApplications;
  }
}
