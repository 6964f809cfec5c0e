/*
 * Represents one Drive entry as a node of the storage-access document tree, identified by its
 * entry spec and, optionally, a local spec. Queries read the entry from the repository each time,
 * treat shared-with-me entries as absent, and build cursor rows or child queries from it. Rename,
 * delete and move pass the work to the content resolver helper with a callback that completes a
 * future, then block on that future and turn any failure into a FileNotFoundException. Copy
 * returns the new document's key.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.google.android.apps.docs.app.model.navigation.AccountCriterion;
import com.google.android.apps.docs.app.model.navigation.ChildrenOfCollectionCriterion;
import com.google.android.apps.docs.app.model.navigation.Criterion;
import com.google.android.apps.docs.app.model.navigation.CriterionSetImpl;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.LocalSpec;
import com.google.android.apps.docs.storagebackend.MimeTypeTransform;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.device.Connectivity;

import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;

/**
 * A {@link SafNode} that represents either a {@link File} or {@link com.google.android.apps.docs.entry.Folder}
 * {@link com.google.android.apps.docs.entry.Entry} in Drive.
 *
 */
public final class EntrySafNode extends SafNode {

  private CriterionFactory criterionFactory;
  /**
   * May be null; it is only forwarded to the action flags when a document row is built.
   */
  private Connectivity connectivity;
  private EntryDatabase accountProvider;
  private OpenRequestFactory cursorFactory;
  /**
   * Identity of the node; it must be non-null and is used by every query and mutation.
   */
  private EntrySpec entrySpec;
  /**
   * May be null; when it is null the key is derived through entryCache, and equals skips the local
   * spec comparison.
   */
  private LocalSpec localSpec;
  /**
   * Source of entry data; entries are read fresh on each query rather than held on the node.
   */
  private EntryRepository<EntrySpec> entryCache;
  /**
   * Passed to the action flags when a document row is built.
   */
  private DefaultEntryActionPolicy storage;

  /**
   * Rejects null for every dependency except connectivity and localSpec, which are stored as
   * given.
   */
  EntrySafNode(AccountRef accountRef, EntrySpec entrySpec, EntryRepository<EntrySpec> entryCache,
      DefaultEntryActionPolicy defaultEntryActionPolicy, EntryDatabase accountProvider,
      CriterionFactory criterionFactory, OpenRequestFactory factory, Connectivity connectivity,
      LocalSpec localSpec) {
    super(accountRef);
    if(entrySpec == null) throw new NullPointerException();
    this.entrySpec = entrySpec;
    if(   (entryCache == null)) throw new NullPointerException();
    this.entryCache = entryCache;
    if (defaultEntryActionPolicy == null) throw new NullPointerException();
    this.storage = defaultEntryActionPolicy;
    if (accountProvider == null) throw new NullPointerException();
    this.accountProvider = accountProvider;
    if (criterionFactory == null) throw new NullPointerException();
    this.criterionFactory = criterionFactory;
    if (factory == null) throw new NullPointerException();
    this.cursorFactory = factory;
    this.connectivity = connectivity;
    this.localSpec = localSpec;
  }

  /**
   * @param entrySpec the {@link EntrySpec} of the node to be converted to a key
   * @return a document key for use in SAF calls
   */
  static public final String documentKey(EntrySpec entrySpec, LocalSpec localSpec, EntryRepository<EntrySpec> entryCache) {
    // Database specs are keyed by SQL id, so sqlId 42 gives doc=42; other specs are keyed by local
    // id, so localId abc gives doc=encoded=abc.
    String key;
    if (entrySpec instanceof DatabaseEntrySpec) {
      key = Long.toString(((DatabaseEntrySpec)entrySpec).sqlId);
    } else {
      // Without a local spec from the caller, one is looked up from the repository on each call.
      if (localSpec == null) {
        localSpec = entryCache.toLocalSpec(entrySpec);
      }
      String valueOf = String.valueOf("encoded=");
      String valueOf2 = String.valueOf(localSpec.localId);
      // Both branches give the prefix followed by the value; an empty value leaves only the
      // prefix.
      key = valueOf2.length() != 0 ? valueOf.concat(valueOf2) : new String(valueOf);
    }
    String valueOf3 = String.valueOf("doc=");
    String valueOf4 = String.valueOf(key);
    return valueOf4.length() != 0 ? valueOf3.concat(valueOf4) : new String(valueOf3);
  }

  @Override
  public final Cursor queryDocument(String[] projection, MimeTypeTransform mimeTypeTransform) {
    // Shared-with-me entries are treated as absent, so the query returns null for them just as it
    // does for missing entries.
    EntryFields entry = entryCache.getEntry(entrySpec);
    if (entry != null && entry.isSharedWithMe()) {
      entry = null;
    }
    if (entry == null) {
      return null;
    }
    // For a LegacyEntry the size is the storage it uses (its quota bytes); other entry types
    // report no size.
    Long localId = entry instanceof LegacyEntry ? Long.valueOf(((LegacyEntry)entry).getQuotaBytes()) : null;
    Kind kind    = entry.getKind();
    String mimeType = mimeTypeTransform.getMimeType(entry);
    java.lang.String name     = mimeTypeTransform.getDisplayName(entry);
    // The shared date is reported as the last-modified value.
    long modified = entry.getSharedDate().getTime();
    // Document ids take the form acc=<account sqlId>;<key>, so account 3 and entry sqlId 42 give
    // acc=3;doc=42.
    return ColumnProjection.newCursor(projection, String.format("%s%s;%s", "acc=", account.sqlId, getKey()), name, kind, mimeType, localId, Long.valueOf(modified), null, DocumentActionFlags.fromDocument(entry, mimeTypeTransform, storage, connectivity));
  }

  @Override
  public final Cursor queryChildren(String[] projection, SortSelection sortSelection, Uri notificationUri) {
    // Returns null when the account row no longer exists.
    AccountRef accountRef = accountProvider.getEntryById(account.sqlId);
    if (accountRef != null) {
      ChildrenOfCollectionCriterion criterion
          = new ChildrenOfCollectionCriterion(entrySpec);
      // Each criterion is added only if not already present, in the order account, parent folder,
      // not in trash; together they restrict results to untrashed children of this folder in this
      // account.
      CriterionList mutableList = new CriterionList();
      AccountCriterion     accountCriterion = new AccountCriterion(accountRef.accountId);
      if (!mutableList.criteria.contains(accountCriterion))
        mutableList.criteria.add(accountCriterion);
      if (!mutableList.criteria.contains(criterion))
        mutableList.criteria.add(criterion);
      Criterion     notInTrash = CriterionFactory.notInTrashCriterion();
      if (!mutableList.criteria.contains(notInTrash))
        mutableList.criteria.add(notInTrash);
      CriterionSetImpl set = new CriterionSetImpl(mutableList.criteria);
      // The node itself and the criteria are handed to the cursor factory, which runs the query.
      return cursorFactory.openFile(projection, accountRef, set, sortSelection, notificationUri, this, null);
    }
    return null;
  }

  @Override
  public final EntrySafNode createChild(String displayName, String mimeType, StorageFileCreator fileCreator) throws FileNotFoundException {
    // Returns null instead of throwing when the account is gone; otherwise the file creator makes
    // the child under this entry.
    AccountRef accountRef = accountProvider.getEntryById(account.sqlId);
    return accountRef == null ? null : fileCreator.createFile(entrySpec, accountRef, displayName, mimeType);
  }

  @Override
  public final String getKey() {
    return documentKey(entrySpec, localSpec, entryCache);
  }

  @Override
  public final String copyTo(ContentResolverHelper entryHelper,
      DriveFileOperations driveFileOperations, EntryExecutor entryExecutor,
      SafNode newParentNode) throws FileNotFoundException {
    // The target must carry an entry spec; a root node returns null here, so copying into the root
    // throws.
    EntrySpec parentSpec = newParentNode.getEntrySpec();
    if (parentSpec == null) {
      throw new FileNotFoundException("Target parent entry not found");
    }
    // Failures are logged through the shared CopyCallback; a null result spec means the copy
    // failed.
    EntrySpec newEntrySpec = entryHelper.copyDocument(driveFileOperations, entryExecutor, entrySpec,
        parentSpec, TrackerSession.forAccount(
        entrySpec.accountId, Tracker.TrackerSessionType.CONTENT_PROVIDER), CopyCallback.INSTANCE);
    if (newEntrySpec != null) {
      // No local spec is known for the new entry, so a spec that is not database-backed gets its
      // key through the repository.
      return documentKey(newEntrySpec, null, entryCache);
    }
    throw new FileNotFoundException("Failed to copy a document");
  }

  @Override
  public final String rename(ContentResolverHelper entryHelper, String newName) throws FileNotFoundException {
    if (newName.isEmpty()) {
      throw new FileNotFoundException("No name specified");
    }
    // The callback completes this future with true only on status zero; get() blocks the caller
    // until then.
    SettableFuture<Boolean> future = new SettableFuture<>();
    entryHelper.renameEntry(entrySpec, newName, TrackerSession.forAccount(
        entrySpec.accountId, Tracker.TrackerSessionType.CONTENT_PROVIDER), new RenameCallback(future));
    try {
      if (future.get()) {
        return newName;
      }
    } catch (InterruptedException | ExecutionException ie) {
      // Interruption or failure is logged and falls through to the generic failure below, without
      // the cause.
      if(Log.ERROR >= LogConfig.level){
      Log.e("EntrySafNode", "setTitle failed with exception");}
    }
    throw new FileNotFoundException("Failed to set new name");
  }

  @Override
  public final void delete(ContentResolverHelper entryHelper) throws FileNotFoundException {
    SettableFuture<Boolean> future = new SettableFuture<>();
    entryHelper.removeEntry(entrySpec, null, TrackerSession.forAccount(
        entrySpec.accountId, Tracker.TrackerSessionType.CONTENT_PROVIDER), new RemoveCallback(future));
    try {
      if (future.get()) {
        return;
      }
    } catch (InterruptedException | ExecutionException e) {
      // Unlike rename, the exception text is carried into the thrown message.
      if(Log.ERROR >= LogConfig.level){
      Log.e("EntrySafNode", "Removing failed with exception");}
    throw new FileNotFoundException(String.valueOf("Failed to remove a document due to: ").concat(String.valueOf(e)));
    }
    // Reached when the callback reported a nonzero status.
    throw new FileNotFoundException("Failed to remove a document");
  }

  @Override
  public final void move(ContentResolverHelper entryHelper, SafNode oldParentNode, SafNode newParentNode) throws FileNotFoundException {
    // Both parents must be entry-backed nodes; a root node has no entry spec, so moving from or to
    // the root throws.
    EntrySpec oldParentSpec = oldParentNode.getEntrySpec();
    if (oldParentSpec == null) {
      throw new FileNotFoundException("Source parent entry not found");
    }
    EntrySpec newParentSpec = newParentNode.getEntrySpec();
    if (newParentSpec == null) {
      throw new FileNotFoundException("Target parent entry not found");
    }
    SettableFuture<Boolean> future = new SettableFuture<>();
    MoveCallback callback = new MoveCallback(future);
    if (entrySpec == null) throw new NullPointerException();
    if (newParentSpec == null) throw new NullPointerException();
    Optional oldParent;
    if (oldParentSpec == null) {
      oldParent = Absent.INSTANCE;
    } else {
      oldParent = new PresentOptional<>(oldParentSpec);
    }
    PresentOptional<EntrySpec> newParent = new PresentOptional<>(newParentSpec);
    if (entrySpec == null) throw new NullPointerException();
    if (oldParent == null) throw new NullPointerException();
    // The helper receives the entry, its old and new parents, and the callback that completes the
    // future awaited below.
    entryHelper.moveEntry(entrySpec, oldParent, newParent, callback);
    try {
      if (future.get()) {
        return;
      }
    } catch (InterruptedException | ExecutionException e) {
      if(Log.ERROR >= LogConfig.level){
      Log.e("EntrySafNode", "Moving failed with exception");}
    // As in delete, the exception text is included in the thrown message.
    throw new FileNotFoundException(String.valueOf("Failed to move a document due to: ").concat(String.valueOf(e)));
    }
    throw new FileNotFoundException("Failed to move a document");
  }

  @Override
  public final boolean containsChild(SafNode documentNode) {
    // Only entry nodes are checked; any other node type yields false.
    if (documentNode instanceof EntrySafNode) {
      // The filter matches entries whose spec equals this node's; the walk is seeded with the
      // candidate's spec, and findMatch reports whether such a match was reached.
      SpecEqualityFilter filter = new SpecEqualityFilter(entryCache, getEntrySpec());
      filter.pending.add(((EntrySafNode)documentNode).getEntrySpec());
      return filter.findMatch();
    }
    return false;
  }

  @Override
  public final EntrySpec getEntrySpec() {
    return this.entrySpec;
  }

  @Override
  public final String getMimeType() {
    // Missing or shared-with-me entries give null; otherwise the MIME type comes from the legacy
    // entry.
    LegacyEntry entry = getEntry();
    if (entry == null) {
      return null;
    }
    return StorageFileReadWrite.openMethod.getMimeType(entry);
  }

  @Override
  public final LegacyEntry getEntry() {
    EntryFields entry = entryCache.getEntry(entrySpec);
    if (entry != null && entry.isSharedWithMe()) {
      entry = null;
    }
    // Entries that are not LegacyEntry also give null.
    return entry != null && entry instanceof LegacyEntry ? ((LegacyEntry)entry) : null;
  }

  @Override
  public final boolean equals(Object obj) {
    // The base check requires the same class and account; local specs are compared only when both
    // nodes have one, while entry specs are always compared.
    return super.equals(obj)
        && ((localSpec == null || ((EntrySafNode)obj).localSpec == null)
            || localSpec.equals(((EntrySafNode)obj).localSpec))
        && entrySpec.equals(((EntrySafNode)obj).entrySpec);
  }

  @Override
  public final int hashCode() {
    // The local spec is left out of the hash, so equal nodes still hash alike when one of them has
    // no local spec.
    return Arrays.hashCode(new Object[]{super.hashCode(), entrySpec});
  }

  /**
   * @return a string representation of this {@link EntrySafNode}
   */
  @Override
  public final String toString() {
    return String.format("EntrySafNode[%s, %s]", new Object[] { super.toString(), entrySpec });
  }
}
