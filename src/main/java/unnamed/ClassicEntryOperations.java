/*
 * Carries out entry edits such as starring, renaming, moving, removing and marking viewed. For
 * most of them it looks up the entry through searchStateLoader, wraps the request in an operation
 * object and has operationRunner run it against operationHandler for the entry's account. Entry
 * lookups use getEntryOnUiThread when the caller is on the main looper's thread and getEntry
 * otherwise. Property changes, storage size and the root entry's view time are instead written
 * straight to the local store inside begin, setTransactionSuccessful and end blocks. Moves, and
 * removals when offline delete-forever is off, are handed to the executor as MoveEntryTask or
 * RemoveEntryTask, which read this object's public fields.
 */
package unnamed;

import android.os.Looper;
import android.util.Log;

import com.google.android.apps.docs.database.data.DatabaseTeamDriveEditor;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.EntrySpec;

import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Classic mode {@link EntryOperations} implementation.
 */
@Singleton
public final class ClassicEntryOperations implements EntryOperations<EntrySpec> {

  /**
   * These public collaborators are read by MoveEntryTask and RemoveEntryTask through their
   * repository reference.
   */
  public final OperationUtils operationRunner;
  public final OperationHandler operationHandler;
  public final SearchStateLoader searchStateLoader;
  private TeamDriveSyncManager teamDriveSyncManager;
  public final DriveFileOperations driveFileOperations;
  public final DefaultEntryActionPolicy entryActionPolicy;
  public final ContentSyncTaskHandler contentSyncTaskHandler;
  public final PermissionGranter permissionGranter;
  private EntryDatabase entryDatabase;
  private LegacyEntryStore legacyEntryStore;
  private Set<OperationListener> operationListeners;
  private Executor executor;
  private TrashOptionManager trashOptionManager;
  /**
   * Casts each EntrySpec to DatabaseEntrySpec; updateParents uses it to convert both parent sets
   * before building the operation.
   */
  private static Function<EntrySpec, DatabaseEntrySpec> specMapper = DatabaseSpecMapper.instance;
  private EntryTransactionHelper transactionHelper;

  @Inject
  public ClassicEntryOperations(OperationUtils operationRunner, OperationHandler operationHandler,
      EntryDatabase entryDatabase, SearchStateLoader searchStateLoader,
      LegacyEntryStore legacyEntryStore, TeamDriveSyncManager teamDriveSyncManager,
      DefaultEntryActionPolicy entryActionPolicy, Set<OperationListener> operationListeners,
      DriveFileOperations driveFileOperations, ContentSyncTaskHandler contentSyncTaskHandler,
      Executor executor, PermissionGranter permissionGranter, TrashOptionManager trashOptionManager,
      EntryTransactionHelper transactionHelper) {
    this.operationRunner = operationRunner;
    this.operationHandler = operationHandler;
    this.entryDatabase = entryDatabase;
    this.searchStateLoader = searchStateLoader;
    this.teamDriveSyncManager = teamDriveSyncManager;
    this.entryActionPolicy = entryActionPolicy;
    this.operationListeners = operationListeners;
    this.driveFileOperations = driveFileOperations;
    this.contentSyncTaskHandler = contentSyncTaskHandler;
    this.executor = executor;
    this.permissionGranter = permissionGranter;
    this.trashOptionManager = trashOptionManager;
    this.transactionHelper = transactionHelper;
    this.legacyEntryStore = legacyEntryStore;
  }

  /**
   * A plain cast with no conversion, so a spec of any other EntrySpec subtype throws
   * ClassCastException here.
   */
  final static DatabaseEntrySpec toDatabaseSpec(EntrySpec spec) {
    return (DatabaseEntrySpec) spec;
  }

  /**
   * Writes entryChanges to the entry's stored properties in one transaction. Each changed key
   * updates its existing property or creates a new one, then each removed key deletes its property
   * if present. If any step throws, setTransactionSuccessful is skipped and endTransaction in the
   * finally block ends the transaction without it being marked successful.
   */
  @Override
  public final void applyChanges(EntrySpec entry, EntryChanges entryChanges) {
    if (entry == null) {
      throw new NullPointerException();
    }
    DatabaseEntrySpec spec = (DatabaseEntrySpec) entry;
    transactionHelper.loader.beginTransaction();
    try {
      // Check that the referenced entry exists. If there is at least one changed value, then
      // the referenced entry must also exist.
      boolean isInDatabase = entryChanges.changes.isEmpty()
          || (transactionHelper.loader.getEntryOnUiThread(spec) != null);
      if (!isInDatabase) {
        throw new IllegalStateException(String.valueOf("The referenced entry does not exist"));
      }

      // Apply changes.
      for (Iterator<Map.Entry<String, String>> i = entryChanges.changes.entrySet().iterator();
          i.hasNext();) {
        Map.Entry<String, String> entry2 = i.next();
        Optional<EntryProperty> existingProperty =
            transactionHelper.loader.getProperty(spec, entry2.getKey());
        if (existingProperty.isPresent()) {
          EntryProperty property = existingProperty.get();
          String value = entry2.getValue();
          // A null value throws before the property is touched, so the transaction ends without
          // being marked successful.
          if (value == null) {
            throw new NullPointerException();
          }
          property.propertyValue = value;
          property.save();
        } else {
          transactionHelper.loader.createProperty(spec, entry2.getKey(), entry2.getValue()).save();
        }
      }

      // Apply removes.
      for (Iterator<String> i = entryChanges.removes.iterator(); i.hasNext();) {
        String removedProperty = i.next();
        Optional<EntryProperty> existingProperty =
            transactionHelper.loader.getProperty(spec, removedProperty);
        // Removing a key that has no stored property does nothing, so removes may list absent
        // keys.
        if (existingProperty.isPresent()) {
          existingProperty.get().delete();
        }
      }
      // Reached only after every change and remove succeeded; it marks the transaction successful
      // before endTransaction runs.
      transactionHelper.loader.setTransactionSuccessful();
    } finally {
      transactionHelper.loader.endTransaction();
    }
  }

  /**
   * Looks up the entry and reports result code 2 to the callback when it is absent; otherwise it
   * runs an UntrashOp for it under the entry's account, passing the callback through.
   */
  @Override
  public final void refreshEntry(EntrySpec spec, OperationCallback callback) {
    if (spec == null) { throw new NullPointerException(); }
    // The lookup method depends on the thread: the main looper's thread uses getEntryOnUiThread
    // and any other thread uses getEntry. The same choice recurs across this class and
    // RemoveEntryTask.
    AbstractEntry entry = Looper.getMainLooper().getThread().equals(Thread.currentThread())
        ? searchStateLoader.getEntryOnUiThread(spec) : searchStateLoader.getEntry(spec);
    if (entry == null) {
      callback.onResult(2, null);
    } else {
      UntrashOp op = new UntrashOp(searchStateLoader, (DatabaseEntrySpec) entry.getEntrySpec());
      operationRunner.runOperation(operationHandler, op, entry.editor.account, callback);
    }
  }

  /**
   * Checks the three required arguments and delegates to legacyEntryStore.fetchEntries, returning
   * its result. The optional uploadHook is passed as a method reference, or as null when absent.
   */
  @Override
  public final boolean uploadContent(EntrySpec spec, TimedFlag timedFlag,
      Predicate<LegacyEntry> fileClaimPredicate, EntryConsumers.Consumer<LegacyEntry> uploadHook) {
    if (spec == null) { throw new NullPointerException(); }
    if (timedFlag == null) { throw new NullPointerException(); }
    if (fileClaimPredicate == null) { throw new NullPointerException(); }
    return legacyEntryStore.fetchEntries(spec, timedFlag, fileClaimPredicate,
        uploadHook == null ? null : uploadHook::accept);
  }

  /**
   * Every call throws UnsupportedOperationException.
   */
  @Override
  public final EntrySpec copy() {
    throw new UnsupportedOperationException("copy operation not implemented in Classic mode.");
  }

  /**
   * Returns at once after queuing a MoveEntryTask on the executor, and the callback is invoked
   * later from that task. newParentResourceSpec is not null-checked and is used only on the
   * unsubscribe-from-folder path.
   */
  @Override
  public final void moveEntry(EntrySpec spec, EntrySpec newParentResourceSpec,
      OperationCallback callback) {
    if (spec == null) { throw new NullPointerException(); }
    if (callback == null) { throw new NullPointerException(); }
    executor.execute(new MoveEntryTask(this, spec, callback, newParentResourceSpec));
  }

  /**
   * Records that the entry was viewed now; a missing entry returns silently. For any entry other
   * than the account's root, it first updates the team drive's last accessed time when the entry
   * has a team drive id, then runs a LastViewedOp with a no-op callback. For the root entry it
   * instead sets lastOpenedTime directly and clears recencyTime inside a transaction.
   */
  @Override
  public final void markViewed(EntrySpec spec) {
    AbstractEntry entry = Looper.getMainLooper().getThread().equals(Thread.currentThread())
        ? searchStateLoader.getEntryOnUiThread(spec) : searchStateLoader.getEntry(spec);
    if (entry == null) {
      return;
    }
    // Taken before either branch, so the recorded time is the moment of the call rather than of
    // the later transaction.
    final Date accessedTimestamp = new Date();
    if (!spec.equals(searchStateLoader.getRootEntrySpec(entry.editor.account.accountId))) {
      // Folders and other entries pass different operation types to LastViewedOp.
      int operationType = entry.isFolder() ? 102 : 114;
      if (entry.editor.teamDriveId != null) {
        teamDriveSyncManager.database.beginTransaction();
        try {
          DatabaseTeamDriveEditor editor =
              teamDriveSyncManager.findEditor(entry.getResourceSpec());
          // If no editor is found for the team drive, the transaction is never marked successful
          // and simply ends in the finally block.
          if (editor != null) {
            editor.lastAccessedTime = new Date().getTime();
            editor.save();
            DatabaseInstance database = teamDriveSyncManager.database;
            // Marks the underlying database transaction successful and clears this thread's
            // transactionOpen flag before endTransaction runs in the finally block.
            database.getDatabase().setTransactionSuccessful();
            database.threadState.get().transactionOpen = false;
          }
        } finally {
          teamDriveSyncManager.database.endTransaction();
        }
      }
      LastViewedOp op =
          LastViewedOp.forEntry(searchStateLoader, entry, accessedTimestamp, operationType);
      int result = operationRunner.runOperation(operationHandler, op,
          entry.editor.account, OperationNotifier.noOpCallback);
      // A nonzero result only produces a warning log line; the caller is not told.
      if (result != 0) {
        if (5 >= LogConfig.level) {
          Log.w("OperationQueueMetadataChanger", String.format(Locale.US,
              "Could not mark Entry as viewed; result=%s", result));
        }
      }
    } else {
      searchStateLoader.beginTransaction();
      try {
        // Re-read inside the transaction so the edit applies to the current row. If the entry has
        // gone since the first lookup, the early return leaves the transaction unsuccessful and
        // the finally block ends it.
        AbstractEntry entry2 =
            Looper.getMainLooper().getThread().equals(Thread.currentThread())
                ? searchStateLoader.getEntryOnUiThread(spec) : searchStateLoader.getEntry(spec);
        if (entry2 == null) {
          return;
        }
        // The timestamp is set on the editor copy and persisted by that copy's save call.
        AbstractDatabaseEntry entry3 = entry2.copyEditor();
        entry3.lastOpenedTime = accessedTimestamp;
        entry3.recencyTime = null;
        entry3.save();
        searchStateLoader.setTransactionSuccessful();
      } finally {
        searchStateLoader.endTransaction();
      }
    }
  }

  /**
   * Uses the same lookup-then-run pattern as refreshEntry, with a RenameOp carrying newTitle.
   */
  @Override
  public final void renameEntry(EntrySpec spec, String newTitle, OperationCallback callback) {
    if (spec == null) { throw new NullPointerException(); }
    AbstractEntry entry = Looper.getMainLooper().getThread().equals(Thread.currentThread())
        ? searchStateLoader.getEntryOnUiThread(spec) : searchStateLoader.getEntry(spec);
    if (entry == null) {
      callback.onResult(2, null);
    } else {
      RenameOp op =
          new RenameOp(searchStateLoader, (DatabaseEntrySpec) entry.getEntrySpec(), newTitle);
      operationRunner.runOperation(operationHandler, op, entry.editor.account, callback);
    }
  }

  /**
   * Takes one of two paths depending on trashOptionManager.deleteForeverOffline. When it is set, a
   * DeleteOp runs on the calling thread and permissionGranter is notified; otherwise a
   * RemoveEntryTask is queued. On the first path a missing entry reports result code 0, as
   * RemoveEntryTask does, instead of the 2 used by other lookups in this class.
   */
  @Override
  public final void removeEntry(EntrySpec spec, OperationCallback callback) {
    if (trashOptionManager.deleteForeverOffline) {
      if (spec == null) { throw new NullPointerException(); }
      if (callback == null) { throw new NullPointerException(); }
      AbstractEntry entry = Looper.getMainLooper().getThread().equals(Thread.currentThread())
          ? searchStateLoader.getEntryOnUiThread(spec) : searchStateLoader.getEntry(spec);
      if (entry == null) {
        callback.onResult(0, null);
      } else {
        DeleteOp op = new DeleteOp(searchStateLoader, (DatabaseEntrySpec) entry.getEntrySpec());
        operationRunner.runOperation(operationHandler, op, entry.editor.account, callback);
        // Called after the operation has run, with the caller's spec rather than the looked-up
        // entry's spec.
        permissionGranter.onEntryRemoved(entry.editor.account, spec);
      }
    } else {
      // The null checks above apply only on the synchronous path; the queued task receives the
      // arguments as passed.
      executor.execute(new RemoveEntryTask(this, spec, callback));
    }
  }

  /**
   * Builds a MoveEntryOp from the entry, the action policy, the listeners and both parent sets
   * converted to DatabaseEntrySpec through specMapper, then runs it. A missing entry reports
   * result code 2.
   */
  @Override
  public final void updateParents(EntrySpec entry, ImmutableSet<EntrySpec> addedSpecs,
      ImmutableSet<EntrySpec> removedSpecs, OperationCallback callback) {
    if (entry == null) { throw new NullPointerException(); }
    if (addedSpecs == null) { throw new NullPointerException(); }
    if (removedSpecs == null) { throw new NullPointerException(); }
    AbstractEntry entry2 = Looper.getMainLooper().getThread().equals(Thread.currentThread())
        ? searchStateLoader.getEntryOnUiThread(entry) : searchStateLoader.getEntry(entry);
    if (entry2 == null) {
      callback.onResult(2, null);
    } else {
      // The removed parents are passed before the added parents, and the last argument is null.
      MoveEntryOp op = new MoveEntryOp(entryDatabase, searchStateLoader,
          (DatabaseEntrySpec) entry2.getEntrySpec(), entryActionPolicy, operationListeners,
          ImmutableSet.copyOf(new TransformedIterable(removedSpecs, specMapper)),
          ImmutableSet.copyOf(new TransformedIterable(addedSpecs, specMapper)), null);
      operationRunner.runOperation(operationHandler, op, entry2.editor.account, callback);
    }
  }

  /**
   * Uses the same lookup-then-run pattern, wrapping newDescription in a ChangeFolderColorOp.
   */
  @Override
  public final void setDescription(EntrySpec spec, String newDescription,
      OperationCallback callback) {
    if (spec == null) { throw new NullPointerException(); }
    AbstractEntry entry = Looper.getMainLooper().getThread().equals(Thread.currentThread())
        ? searchStateLoader.getEntryOnUiThread(spec) : searchStateLoader.getEntry(spec);
    if (entry == null) {
      callback.onResult(2, null);
    } else {
      ChangeFolderColorOp op = new ChangeFolderColorOp(searchStateLoader,
          (DatabaseEntrySpec) entry.getEntrySpec(), newDescription);
      operationRunner.runOperation(operationHandler, op, entry.editor.account, callback);
    }
  }

  /**
   * Stores storageSize as pendingUploadSize on a document editor copy inside a transaction.
   * getDocument's result is dereferenced and cast to DocumentEditor without checks, so the spec
   * must name an existing document.
   */
  @Override
  public final void setStorageSize(EntrySpec spec, Long storageSize) {
    searchStateLoader.beginTransaction();
    try {
      DocumentEditor editor = (DocumentEditor) searchStateLoader.getDocument(spec).copyEditor();
      editor.pendingUploadSize = storageSize;
      // The edit is written through createEditor before the transaction is marked successful.
      editor.createEditor();
      searchStateLoader.setTransactionSuccessful();
    } finally {
      searchStateLoader.endTransaction();
    }
  }

  /**
   * Works like renameEntry, but both spec and callback are required; it runs a StarOp carrying
   * newValue.
   */
  @Override
  public final void setStarred(EntrySpec spec, boolean newValue, OperationCallback callback) {
    if (spec == null) { throw new NullPointerException(); }
    if (callback == null) { throw new NullPointerException(); }
    AbstractEntry entry = Looper.getMainLooper().getThread().equals(Thread.currentThread())
        ? searchStateLoader.getEntryOnUiThread(spec) : searchStateLoader.getEntry(spec);
    if (entry == null) {
      callback.onResult(2, null);
    } else {
      StarOp op =
          new StarOp(searchStateLoader, (DatabaseEntrySpec) entry.getEntrySpec(), newValue);
      operationRunner.runOperation(operationHandler, op, entry.editor.account, callback);
    }
  }
}
