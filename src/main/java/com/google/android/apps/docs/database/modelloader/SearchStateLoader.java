package com.google.android.apps.docs.database.modelloader;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.android.apps.docs.database.sql.SQLiteWALCheckpoint;
import com.google.android.apps.docs.database.sql.SqlWhereClause;
import com.google.android.apps.docs.database.table.AccountTable;
import com.google.android.apps.docs.database.table.CollectionTable;
import com.google.android.apps.docs.database.table.DocumentContentTable;
import com.google.android.apps.docs.database.table.DocumentTable;
import com.google.android.apps.docs.database.table.OcmUriToContentTable;
import com.google.android.apps.docs.database.table.EntryPropertiesTable;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.database.table.PendingOperationTable;
import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;
import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AbstractDatabaseEntry;
import unnamed.AbstractEntry;
import unnamed.AccountScoped;
import unnamed.Callbacks;
import unnamed.ContainsIdValues;
import unnamed.DatabaseCollectionEntry;
import unnamed.DocumentContent;
import unnamed.FeatureChecker;
import unnamed.LegacyEntry;
import unnamed.LegacyEntryStore;
import unnamed.OcmUriToContentEntry;
import unnamed.Predicate;
import unnamed.TimedFlag;
import unnamed.CachedSearchTerm;
import unnamed.EntriesFilter;
import unnamed.EntryFetchException;
import unnamed.EntryFilterVisitor;
import unnamed.EntryWhereClauses;
import unnamed.ImmutableList;
import unnamed.ImmutableSet;
import unnamed.AccountDatabase;
import unnamed.EntryProperty;
import unnamed.PendingOperation;
import unnamed.Optional;
import unnamed.AccountId;
import unnamed.AccountRef;
import unnamed.CollectionEditor;
import unnamed.DocumentEditor;
import unnamed.RateLimiter;
import unnamed.ReadonlyDocumentEntry;
import unnamed.TableDefinition;
import unnamed.VersionedField;

/**
 * The entry side of the account database: transactions, entry lookups by row id or resource id,
 * and the sync state the feed and task code share. An entry is its Entry row together with its
 * Document row (files) or Collection row (folders).
 */
public class SearchStateLoader implements LegacyEntryStore {

  public final AccountDatabase database;

  /** Set while a sync runs; cleared by stopSync. */
  private volatile boolean syncing;
  /** Set by pauseSync while a running sync is held back. */
  private volatile boolean syncPaused;
  /** Bumped each time a sync starts, so saved search state can tell which sync wrote it. */
  private volatile long searchStateVersion;

  @Inject
  public SearchStateLoader(AccountDatabase database) {
    if (database == null) {
      throw new NullPointerException();
    }
    this.database = database;
  }

  public final void beginTransaction() {
    database.beginTransaction();
  }

  public final void setTransactionSuccessful() {
    database.setTransactionSuccessful();
  }

  public final void endTransaction() {
    database.endTransaction();
  }

  /** Fails when the calling thread holds an open transaction. */
  public final void assertNotInTransaction() {
    if (database.threadState.get().depth > 0L) {
      throw new IllegalStateException("Called inside a database transaction");
    }
  }

  /** Called before work that opens its own transactions. */
  public final void prepare() {
    assertNotInTransaction();
  }

  /** Waits until the rate limiter and the other database users let this thread in. */
  public final void registerListener(RateLimiter rateLimiter) {
    database.runWithRetry(rateLimiter);
  }

  public final void startRateLimiting(RateLimiter rateLimiter) {
    database.runWithRetry(rateLimiter);
  }

  /** Lets a waiting thread of higher priority use the database; true when it did. */
  public final boolean yieldIfNeeded(RateLimiter rateLimiter) {
    return database.yieldAndRun(rateLimiter);
  }

  public final void checkpoint(SQLiteWALCheckpoint mode) {
    Cursor cursor = database.rawQuery(mode.sql);
    if (cursor != null) {
      // The statement only runs once the cursor is stepped.
      cursor.moveToFirst();
      cursor.close();
    }
  }

  public final void startSync() {
    syncPaused = false;
    syncing = true;
    searchStateVersion++;
  }

  public final void stopSync() {
    syncing = false;
    syncPaused = false;
  }

  public final void pauseSync() {
    if (syncing) {
      syncPaused = true;
    }
  }

  public final void resumeSync() {
    syncPaused = false;
  }

  public final boolean isSyncing() {
    return syncing && !syncPaused;
  }

  public final long getSearchStateVersion() {
    return searchStateVersion;
  }

  private static String column(EntryTable.Field field) {
    return field.get().definition.name;
  }

  private static String idColumn() {
    return EntryTable.INSTANCE.getIdColumnName();
  }

  /** Reads the first entry row matching the selection, or null. */
  private AbstractEntry queryEntry(String selection, String[] args) {
    long entryId;
    long accountSqlId;
    Cursor cursor = database.query(EntryTable.INSTANCE.getTableName(),
        new String[] {idColumn(), column(EntryTable.Field.ACCOUNT_ID)}, selection, args, null);
    try {
      if (cursor == null || !cursor.moveToFirst()) {
        return null;
      }
      entryId = cursor.getLong(0);
      accountSqlId = cursor.getLong(1);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    AccountRef account = getAccountRef(accountSqlId);
    if (account == null) {
      return null;
    }
    String[] idArgs = {Long.toString(entryId)};
    // A document row or a collection row completes the entry row; the first that exists wins.
    cursor = database.query(joinWith(DocumentTable.INSTANCE, DocumentTable.Field.ENTRY_ID.get()),
        null, qualifiedIdColumn() + "=?", idArgs, null);
    try {
      if (cursor != null && cursor.moveToFirst()) {
        return new ReadonlyDocumentEntry(new DocumentEditor(database, account, cursor));
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    cursor = database.query(joinWith(CollectionTable.INSTANCE, CollectionTable.Field.ENTRY_ID.get()),
        null, qualifiedIdColumn() + "=?", idArgs, null);
    try {
      if (cursor != null && cursor.moveToFirst()) {
        return (AbstractEntry) new CollectionEditor(database, account, cursor).getEntry();
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return null;
  }

  private static String qualifiedIdColumn() {
    return EntryTable.INSTANCE.getTableName() + "." + idColumn();
  }

  /** The Entry table joined with a table whose rows point at their entry row. */
  private static String joinWith(TableDefinition table, VersionedField entryIdField) {
    return EntryTable.INSTANCE.getTableName() + " INNER JOIN " + table.getTableName() + " ON "
        + table.getTableName() + "." + entryIdField.definition.name + "=" + qualifiedIdColumn();
  }

  /** The account of an Account table row, or null when the row is gone. */
  private AccountRef getAccountRef(long accountSqlId) {
    AccountTable accounts = AccountTable.INSTANCE;
    Cursor cursor = database.query(accounts.getTableName(),
        new String[] {AccountTable.Field.ACCOUNT_HOLDER_NAME.get().definition.name},
        accounts.getIdColumnName() + "=?", new String[] {Long.toString(accountSqlId)}, null);
    try {
      if (cursor == null || !cursor.moveToFirst() || cursor.isNull(0)) {
        return null;
      }
      return new AccountRef(new AccountId(cursor.getString(0)), accountSqlId);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /** The entry of the spec, or null when its row is gone. */
  public final AbstractEntry lookupEntry(EntrySpec entrySpec) {
    if (!(entrySpec instanceof DatabaseEntrySpec)) {
      return null;
    }
    DatabaseEntrySpec spec = (DatabaseEntrySpec) entrySpec;
    return queryEntry(idColumn() + "=?", new String[] {Long.toString(spec.sqlId)});
  }

  public final AbstractEntry getEntry(EntrySpec entrySpec) {
    return lookupEntry(entrySpec);
  }

  /** Reads the entry on the calling (background) thread. */
  public final AbstractEntry getEntryOffMainThread(EntrySpec entrySpec) {
    return lookupEntry(entrySpec);
  }

  /** Reads the entry for the UI thread, outside of any transaction this thread might hold. */
  public final AbstractEntry getEntryOnUiThread(EntrySpec entrySpec) {
    return lookupEntry(entrySpec);
  }

  /** The entry with the server resource id in the spec's account, or null. */
  public final AbstractEntry getEntry(ResourceSpec resourceSpec) {
    if (resourceSpec == null) {
      return null;
    }
    AccountTable accounts = AccountTable.INSTANCE;
    String accountIds = "SELECT " + accounts.getIdColumnName() + " FROM " + accounts.getTableName()
        + " WHERE " + AccountTable.Field.ACCOUNT_HOLDER_NAME.get().definition.name + "=?";
    return queryEntry(
        column(EntryTable.Field.RESOURCE_ID) + "=? AND " + column(EntryTable.Field.ACCOUNT_ID)
            + " IN (" + accountIds + ")",
        new String[] {resourceSpec.resourceId, resourceSpec.accountId.name});
  }

  /** The document of the spec, or null when the row is gone or is not a document. */
  public final ReadonlyDocumentEntry getDocument(EntrySpec entrySpec) {
    AbstractEntry entry = lookupEntry(entrySpec);
    return entry instanceof ReadonlyDocumentEntry ? (ReadonlyDocumentEntry) entry : null;
  }

  public final ReadonlyDocumentEntry findDocument(EntrySpec entrySpec) {
    return getDocument(entrySpec);
  }

  /** The stored property of the entry under the name, if there is one. */
  public final Optional<EntryProperty> getProperty(EntrySpec entrySpec, String propertyName) {
    if (!(entrySpec instanceof DatabaseEntrySpec)) {
      return Optional.absent();
    }
    String entryIdColumn = EntryPropertiesTable.Field.ENTRY_ID.get().definition.name;
    String nameColumn = EntryPropertiesTable.Field.PROPERTY_NAME.get().definition.name;
    Cursor cursor = database.query(EntryPropertiesTable.INSTANCE.getTableName(), null,
        entryIdColumn + "=? AND " + nameColumn + "=?",
        new String[] {Long.toString(((DatabaseEntrySpec) entrySpec).sqlId), propertyName}, null);
    try {
      if (cursor == null || !cursor.moveToFirst()) {
        return Optional.absent();
      }
      return Optional.of(EntryProperty.fromCursor(database, cursor));
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /** The operations queued for the account, oldest first. */
  public final List<PendingOperation> getPendingOperations(AccountRef account) {
    List<PendingOperation> operations = new ArrayList<>();
    String accountColumn = PendingOperationTable.Field.ACCOUNT_ID.get().definition.name;
    String timestampColumn = PendingOperationTable.Field.TIMESTAMP.get().definition.name;
    Cursor cursor = database.query(PendingOperationTable.INSTANCE.getTableName(), null,
        accountColumn + "=?", new String[] {Long.toString(account.sqlId)},
        timestampColumn + " ASC");
    if (cursor == null) {
      return operations;
    }
    try {
      while (cursor.moveToNext()) {
        Long timestamp = PendingOperationTable.Field.TIMESTAMP.get().readLong(cursor);
        Long retryCount = PendingOperationTable.Field.RETRY_COUNT.get().readLong(cursor);
        String failed = PendingOperationTable.Field.HAD_UNRECOVERABLE_ERROR.get().readString(cursor);
        PendingOperation operation = new PendingOperation(database, account.sqlId,
            PendingOperationTable.Field.PAYLOAD.get().readString(cursor),
            timestamp == null ? 0L : timestamp, retryCount == null ? 0 : retryCount.intValue(),
            "1".equals(failed) || "true".equalsIgnoreCase(failed));
        operation.setSqlId(cursor.getLong(
            cursor.getColumnIndexOrThrow(PendingOperationTable.INSTANCE.getIdColumnName())));
        operations.add(operation);
      }
    } finally {
      cursor.close();
    }
    return operations;
  }

  /** A new queued operation of the account, stored when it is saved. */
  public final PendingOperation createPendingOperation(AccountRef account, String payload,
      long timestamp) {
    return new PendingOperation(database, account.sqlId, payload, timestamp);
  }

  /** A new property of the entry, stored when it is saved. */
  public final EntryProperty createProperty(EntrySpec entrySpec, String propertyName,
      String propertyValue) {
    return new EntryProperty(database, ((DatabaseEntrySpec) entrySpec).sqlId, propertyName,
        propertyValue);
  }

  public final ReadonlyDocumentEntry getDocument(ResourceSpec resourceSpec) {
    AbstractEntry entry = getEntry(resourceSpec);
    return entry instanceof ReadonlyDocumentEntry ? (ReadonlyDocumentEntry) entry : null;
  }

  public final AbstractEntry findEntryByResourceId(AccountRef account, String resourceId) {
    return queryEntry(
        column(EntryTable.Field.ACCOUNT_ID) + "=? AND " + column(EntryTable.Field.RESOURCE_ID) + "=?",
        new String[] {Long.toString(account.sqlId), resourceId});
  }

  /** The server resource id of the entry, or null when it has none (local only or gone). */
  public final ResourceSpec getResourceSpec(EntrySpec entrySpec) {
    if (!(entrySpec instanceof DatabaseEntrySpec)) {
      return null;
    }
    DatabaseEntrySpec spec = (DatabaseEntrySpec) entrySpec;
    Cursor cursor = database.query(EntryTable.INSTANCE.getTableName(),
        new String[] {column(EntryTable.Field.RESOURCE_ID)}, idColumn() + "=?",
        new String[] {Long.toString(spec.sqlId)}, null);
    try {
      if (cursor == null || !cursor.moveToFirst() || cursor.isNull(0)) {
        return null;
      }
      return new ResourceSpec(spec.accountId, cursor.getString(0));
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /** The specs of the account's entries that match the clause. */
  public final List<EntrySpec> getEntrySpecs(AccountRef account, SqlWhereClause clause) {
    List<String> args = new ArrayList<>();
    args.add(Long.toString(account.sqlId));
    args.addAll(clause.parameters);
    Cursor cursor = database.query(EntryTable.INSTANCE.getTableName(), new String[] {idColumn()},
        column(EntryTable.Field.ACCOUNT_ID) + "=? AND (" + clause.expression + ")",
        args.toArray(new String[0]), null);
    List<EntrySpec> specs = new ArrayList<>();
    try {
      while (cursor != null && cursor.moveToNext()) {
        specs.add(new DatabaseEntrySpec(account.accountId, cursor.getLong(0)));
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return specs;
  }

  /** The documents of the account that match the clause. */
  public final List<ReadonlyDocumentEntry> queryDocuments(AccountRef account, SqlWhereClause clause) {
    List<ReadonlyDocumentEntry> documents = new ArrayList<>();
    for (EntrySpec spec : getEntrySpecs(account, clause)) {
      ReadonlyDocumentEntry document = getDocument(spec);
      if (document != null) {
        documents.add(document);
      }
    }
    return documents;
  }

  /** The highest sequence number written by a sync, or 0 when there is none. */
  public final long getCurrentChangestamp() {
    Cursor cursor = database.query(EntryTable.INSTANCE.getTableName(),
        new String[] {"MAX(" + column(EntryTable.Field.SEQUENCE_NUMBER) + ")"}, null, null, null);
    try {
      if (cursor == null || !cursor.moveToFirst() || cursor.isNull(0)) {
        return 0L;
      }
      return cursor.getLong(0);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /**
   * Removes the account's synced entries that the last full sync, at the given changestamp, no
   * longer saw. Local-only entries are kept, and so are placeholders (a folder, as My Drive's
   * root, that no feed lists).
   */
  public final int deleteStaleEntries(AccountRef account, long changestamp) {
    return database.deleteRows(EntryTable.INSTANCE.getTableName(),
        column(EntryTable.Field.ACCOUNT_ID) + "=? AND " + column(EntryTable.Field.SEQUENCE_NUMBER)
            + "<? AND (" + column(EntryTable.Field.IS_LOCAL_ONLY) + " IS NULL OR "
            + column(EntryTable.Field.IS_LOCAL_ONLY) + "=0) AND ("
            + column(EntryTable.Field.IS_PLACE_HOLDER) + " IS NULL OR "
            + column(EntryTable.Field.IS_PLACE_HOLDER) + "=0)",
        new String[] {Long.toString(account.sqlId), Long.toString(changestamp)});
  }
  /** The account row of the account, or null when the account has none. */
  public final AccountRef getAccount(AccountId accountId) {
    AccountTable accounts = AccountTable.INSTANCE;
    Cursor cursor = database.query(accounts.getTableName(), new String[] {accounts.getIdColumnName()},
        AccountTable.Field.ACCOUNT_HOLDER_NAME.get().definition.name + "=?",
        new String[] {accountId.name}, null);
    try {
      if (cursor == null || !cursor.moveToFirst()) {
        return null;
      }
      return new AccountRef(accountId, cursor.getLong(0));
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /** The spec of the account's root folder, or null when it is not stored yet. */
  public final EntrySpec getRootEntrySpec(AccountId accountId) {
    AccountRef account = getAccount(accountId);
    if (account == null) {
      return null;
    }
    AbstractEntry root = findEntryByResourceId(account, "root");
    return root == null ? null : root.getEntrySpec();
  }

  /** A new editor for a document of the account with the given server resource id. */
  public final DocumentEditor createDocumentEditor(AccountRef account, String mimeType,
      String resourceId) {
    return new DocumentEditor(database, account, mimeType, resourceId);
  }

  /**
   * An editor for the account's folder with the given server resource id: a copy of the stored
   * one, or a new one when the folder is not stored yet (its owner and last modifier the
   * account's until its own item names them; a team drive's root has no item of its own).
   */
  public final CollectionEditor getCollectionEditor(AccountRef account, String resourceId) {
    AbstractEntry entry = findEntryByResourceId(account, resourceId);
    if (entry != null && entry.editor instanceof CollectionEditor) {
      return (CollectionEditor) entry.copyEditor();
    }
    CollectionEditor editor = new CollectionEditor(database, account, resourceId);
    editor.owner = account.accountId.name;
    editor.lastModifierAccountAlias = account.accountId.name;
    return editor;
  }

  /** The folder of the spec, or null when its row is gone or it is not a folder. */
  public final DatabaseCollectionEntry getFolderEntry(EntrySpec entrySpec) {
    AbstractEntry entry = lookupEntry(entrySpec);
    return entry instanceof DatabaseCollectionEntry ? (DatabaseCollectionEntry) entry : null;
  }

  /** The entry of the spec (document or folder), or null when its row is gone. */
  public final AbstractEntry findEntry(EntrySpec entrySpec) {
    return lookupEntry(entrySpec);
  }

  /**
   * Saves a new local-only document of the account (its resource id generated until the server
   * gives one) and answers it. The parent's resource id is not stored on the entry: the caller
   * adds the entry to its folder (addToFolder).
   */
  public final ReadonlyDocumentEntry createDocumentEntry(AccountRef account, String title,
      String mimeType, String parentResourceId, boolean usesShinyContentManager) {
    DocumentEditor editor = new DocumentEditor(database, account, mimeType, new AccountScoped(database));
    editor.setTitle(title);
    // A new upload is the account's own: it owns it and changed it last (the row needs both).
    editor.owner = account.accountId.name;
    editor.lastModifierAccountAlias = account.accountId.name;
    editor.usesShinyContentManager = usesShinyContentManager;
    return (ReadonlyDocumentEntry) editor.createEditor();
  }

  /** The membership row that puts the entry in the folder; the caller saves it. */
  public final ContainsIdValues addToFolder(DatabaseEntrySpec entrySpec, DatabaseCollectionEntry folder) {
    return new ContainsIdValues(database, entrySpec.sqlId, ((CollectionEditor) folder.editor).collectionSqlId);
  }

  /**
   * Releases the document's local content (a document no longer kept offline): its content row
   * goes, the document stays; the file goes with the file manager's next garbage collection.
   */
  public final void removeEntry(LegacyEntry entry) {
    DocumentContent content = getContent(entry);
    if (content != null) {
      removeContent(content);
    }
  }

  // ---------------------------------------------------------------------------------------------
  // LegacyEntryStore: the DocumentContent rows (local copies of documents' content) that Document
  // rows point at through contentId (DEFAULT) and pdfContentId (every other kind).
  // ---------------------------------------------------------------------------------------------

  @Override
  public final FeatureChecker getFeatureChecker() {
    return database.getFeatureChecker();
  }

  @Override
  public final DocumentContent.Builder newContentBuilder(String contentType) {
    return new DocumentContent.Builder(database, contentType);
  }

  private static String contentIdColumn(ContentKind kind) {
    return (kind == ContentKind.DEFAULT ? DocumentTable.Field.CONTENT_ID : DocumentTable.Field.PDF_CONTENT_ID)
        .get().definition.name;
  }

  /** The document whose content (of any kind) is the given content, or null. */
  @Override
  public final ReadonlyDocumentEntry toReadonlyEntry(DocumentContent doc) {
    if (doc == null || doc.sqlId < 0) {
      return null;
    }
    String id = Long.toString(doc.sqlId);
    Cursor cursor = database.query(DocumentTable.INSTANCE.getTableName(),
        new String[] {DocumentTable.Field.ENTRY_ID.get().definition.name},
        contentIdColumn(ContentKind.DEFAULT) + "=? OR " + contentIdColumn(ContentKind.PDF) + "=?",
        new String[] {id, id}, null);
    long entryId;
    try {
      if (cursor == null || !cursor.moveToFirst() || cursor.isNull(0)) {
        return null;
      }
      entryId = cursor.getLong(0);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    AbstractEntry entry = queryEntry(idColumn() + "=?", new String[] {Long.toString(entryId)});
    return entry instanceof ReadonlyDocumentEntry ? (ReadonlyDocumentEntry) entry : null;
  }

  @Override
  public final LegacyEntry toLegacyEntry(DocumentContent doc) {
    return toReadonlyEntry(doc);
  }

  @Override
  public final DocumentContent fromCursor(Cursor cursor) {
    return new DocumentContent(database, cursor);
  }

  /** Points every document that uses toReplace (as any kind) at replaceWith. */
  @Override
  public final void replaceContent(DocumentContent toReplace, DocumentContent replaceWith) {
    String[] args = {Long.toString(toReplace.sqlId)};
    for (ContentKind kind : new ContentKind[] {ContentKind.DEFAULT, ContentKind.PDF}) {
      ContentValues values = new ContentValues();
      values.put(contentIdColumn(kind), replaceWith.sqlId);
      database.updateRows(DocumentTable.INSTANCE, values, contentIdColumn(kind) + "=?", args);
    }
  }

  @Override
  public final Cursor getCursor() {
    return database.query(DocumentContentTable.INSTANCE.getTableName(), null, null, null, null);
  }

  /**
   * The content the cache may give up, least recently opened first: no pinned document's content
   * (of either kind) and none holding changes not yet sent.
   */
  @Override
  public final Cursor queryContentByLastOpened() {
    String pinned = "SELECT " + DocumentTable.INSTANCE.getTableName() + ".%s FROM "
        + joinWith(DocumentTable.INSTANCE, DocumentTable.Field.ENTRY_ID.get()) + " WHERE "
        + EntryTable.INSTANCE.getTableName() + "." + column(EntryTable.Field.PINNED) + "=? AND "
        + DocumentTable.INSTANCE.getTableName() + ".%s IS NOT NULL";
    String id = DocumentContentTable.INSTANCE.getIdColumnName();
    String selection = id + " NOT IN (" + String.format(pinned, contentIdColumn(ContentKind.DEFAULT), contentIdColumn(ContentKind.DEFAULT))
        + ") AND " + id + " NOT IN (" + String.format(pinned, contentIdColumn(ContentKind.PDF), contentIdColumn(ContentKind.PDF))
        + ") AND " + DocumentContentTable.Field.IS_DIRTY.get().definition.name + "=?";
    return database.query(DocumentContentTable.INSTANCE.getTableName(), null, selection,
        new String[] {"1", "1", "0"}, DocumentContentTable.Field.LAST_OPENED_TIME.get().definition.name);
  }

  /** The content row with the id, or null when there is none (negative ids mean no content). */
  @Override
  public final DocumentContent getContentById(long id) {
    if (id < 0) {
      return null;
    }
    Cursor cursor = database.query(DocumentContentTable.INSTANCE.getTableName(), null,
        DocumentContentTable.INSTANCE.getIdColumnName() + "=?", new String[] {Long.toString(id)}, null);
    try {
      if (cursor == null || !cursor.moveToFirst()) {
        return null;
      }
      return new DocumentContent(database, cursor);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  @Override
  public final DocumentContent getContent(LegacyEntry entry) {
    return getContentById(entry.getKindValue(ContentKind.DEFAULT));
  }

  @Override
  public final DocumentContent getDirtyContent(LegacyEntry entry) {
    DocumentContent content = getContent(entry);
    return content != null && content.isDirty ? content : null;
  }

  @Override
  public final List<DocumentContent> getAllContent() {
    List<DocumentContent> contents = new ArrayList<>();
    Cursor cursor = getCursor();
    try {
      while (cursor != null && cursor.moveToNext()) {
        contents.add(new DocumentContent(database, cursor));
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return contents;
  }

  @Override
  public final List<OcmUriToContentEntry> getOcmUriEntries() {
    List<OcmUriToContentEntry> entries = new ArrayList<>();
    Cursor cursor = database.query(OcmUriToContentTable.INSTANCE.getTableName(), null, null, null, null);
    try {
      while (cursor != null && cursor.moveToNext()) {
        OcmUriToContentEntry entry = new OcmUriToContentEntry(database,
            OcmUriToContentTable.Field.URI.get().readString(cursor),
            OcmUriToContentTable.Field.CONTENT_ID.get().readLong(cursor));
        entry.setSqlId(cursor.getLong(cursor.getColumnIndexOrThrow(OcmUriToContentTable.INSTANCE.getIdColumnName())));
        Long unsaved = OcmUriToContentTable.Field.HAS_UNSAVED_CHANGES.get().readLong(cursor);
        Long isNew = OcmUriToContentTable.Field.IS_NEW_DOC.get().readLong(cursor);
        entry.hasUnsavedChanges = unsaved != null && unsaved != 0;
        entry.isNewDoc = isNew != null && isNew != 0;
        entries.add(entry);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return entries;
  }

  /** Whether a document with the server resource id has stored DEFAULT content. */
  @Override
  public final boolean containsResource(String resourceId) {
    String contentColumn = DocumentTable.INSTANCE.getTableName() + "." + contentIdColumn(ContentKind.DEFAULT);
    String sql = "SELECT COUNT(*) FROM " + joinWith(DocumentTable.INSTANCE, DocumentTable.Field.ENTRY_ID.get())
        + " INNER JOIN " + DocumentContentTable.INSTANCE.getTableName() + " ON " + contentColumn + "="
        + DocumentContentTable.INSTANCE.getTableName() + "." + DocumentContentTable.INSTANCE.getIdColumnName()
        + " WHERE " + EntryTable.INSTANCE.getTableName() + "." + column(EntryTable.Field.RESOURCE_ID) + "=?";
    Cursor cursor = database.getDatabase().rawQuery(sql, new String[] {resourceId});
    try {
      return cursor.moveToFirst() && cursor.getLong(0) > 0;
    } finally {
      cursor.close();
    }
  }

  /**
   * Sets the entry's pinned state to done's value as of done's time, when that differs from the
   * stored state and the entry passes the filter; the changed entry then goes to progress.
   * Answers whether the state changed.
   */
  @Override
  public final boolean fetchEntries(EntrySpec parentEntry, TimedFlag done,
      Predicate<LegacyEntry> entryFilter, Callbacks.Consumer<LegacyEntry> progress) {
    ReadonlyDocumentEntry entry;
    database.beginTransaction();
    try {
      entry = getDocument(parentEntry);
      if (entry == null || !entryFilter.apply(entry) || entry.editor.pinned == done.enabled) {
        return false;
      }
      AbstractDatabaseEntry editor = entry.copyEditor();
      editor.pinned = done.enabled;
      editor.lastPinnedStateChangeTime = done.date;
      editor.save();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    // The lists load again, as after the other changes to an entry (OperationUtils.runOperation):
    // the Offline view gains or drops the entry.
    database.notifier.context.getContentResolver().notifyChange(
        Uri.withAppendedPath(DocListProvider.ContentUri.STORAGE.getUri(), "notify"), null);
    ReadonlyDocumentEntry updated = getDocument(parentEntry);
    if (progress != null && updated != null) {
      progress.accept(updated);
    }
    return true;
  }

  /** Deletes the content row; the documents that pointed at it are left without that content. */
  @Override
  public final void removeContent(DocumentContent content) {
    if (content.sqlId < 0) {
      return;
    }
    String[] args = {Long.toString(content.sqlId)};
    for (ContentKind kind : new ContentKind[] {ContentKind.DEFAULT, ContentKind.PDF}) {
      ContentValues values = new ContentValues();
      values.putNull(contentIdColumn(kind));
      database.updateRows(DocumentTable.INSTANCE, values, contentIdColumn(kind) + "=?", args);
    }
    content.delete();
  }

  /** Whether an entry with the server resource id is stored. */
  @Override
  public final boolean hasResource(String resourceId) {
    return database.countRows(EntryTable.INSTANCE.getTableName(),
        column(EntryTable.Field.RESOURCE_ID) + "=?", new String[] {resourceId}) > 0;
  }

  @Override
  public final boolean hasContent(LegacyEntry doc) {
    return hasContent(doc, ContentKind.DEFAULT);
  }

  @Override
  public final boolean hasContent(LegacyEntry entry, ContentKind contentKind) {
    return getContentById(entry.getKindValue(contentKind)) != null;
  }

  @Override
  public final boolean hasContent(DocumentContent documentContent) {
    return documentContent != null && getContentById(documentContent.sqlId) != null;
  }

  /**
   * Stores the content: a new one is inserted; a stored one takes over the given file and
   * server-side details. Answers the stored content.
   */
  @Override
  public final DocumentContent mergeContent(DocumentContent doc) {
    DocumentContent stored = getContentById(doc.sqlId);
    if (stored == null) {
      doc.save();
      return doc;
    }
    stored.copyFrom(doc);
    stored.isDirty = doc.isDirty;
    stored.nextContentId = doc.nextContentId;
    stored.referencedFontFamilies = doc.referencedFontFamilies;
    stored.save();
    return stored;
  }

  private static String contentPathColumn() {
    return DocumentContentTable.Field.OWNED_FILE_PATH.get().definition.name;
  }

  /** Whether some content row's file (owned or not) is the file at the path. */
  @Override
  public final boolean isPathReferenced(String absolutePath) {
    return database.countRows(DocumentContentTable.INSTANCE.getTableName(),
        contentPathColumn() + "=?", new String[] {absolutePath}) > 0;
  }

  /** Whether some content row's file is the directory or lies under it. */
  @Override
  public final boolean isDirectoryReferenced(String absolutePath) {
    String prefix = absolutePath + "/";
    return database.countRows(DocumentContentTable.INSTANCE.getTableName(),
        contentPathColumn() + "=? OR substr(" + contentPathColumn() + ", 1, length(?))=?",
        new String[] {absolutePath, prefix, prefix}) > 0;
  }

  /**
   * The content rows nothing points at: not the content (of any kind) of a document, not the
   * referenced content of another row, not the content of an OCM URI.
   */
  @Override
  public final List<DocumentContent> getStaleContent() {
    String id = DocumentContentTable.INSTANCE.getIdColumnName();
    String referenced = DocumentContentTable.Field.REFERENCED_CONTENT_ID.get().definition.name;
    String ocmContent = OcmUriToContentTable.Field.CONTENT_ID.get().definition.name;
    String selection = id + " NOT IN (" + nonNullColumn(contentIdColumn(ContentKind.DEFAULT), DocumentTable.INSTANCE) + ")"
        + " AND " + id + " NOT IN (" + nonNullColumn(contentIdColumn(ContentKind.PDF), DocumentTable.INSTANCE) + ")"
        + " AND " + id + " NOT IN (" + nonNullColumn(referenced, DocumentContentTable.INSTANCE) + ")"
        + " AND " + id + " NOT IN (" + nonNullColumn(ocmContent, OcmUriToContentTable.INSTANCE) + ")";
    List<DocumentContent> contents = new ArrayList<>();
    Cursor cursor = database.query(DocumentContentTable.INSTANCE.getTableName(), null, selection, null, null);
    try {
      while (cursor != null && cursor.moveToNext()) {
        contents.add(new DocumentContent(database, cursor));
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return contents;
  }

  private static String nonNullColumn(String column, TableDefinition table) {
    return "SELECT " + column + " FROM " + table.getTableName() + " WHERE " + column + " IS NOT NULL";
  }

  /**
   * No stored content is temporary: the DocumentContent table keeps neither the isTemporary flag
   * nor the parent id that ties a temporary copy to its content, and rows read back have
   * isTemporary false.
   */
  @Override
  public final DocumentContent findTemporaryContent(DocumentContent content) {
    return null;
  }

  /**
   * Whether the entry's content of the kind is the server's version: content with changes not yet
   * sent, or without a server timestamp (not from the server), counts as fresh; other content must
   * carry the entry's server modification time (as ShinyContentManager compares it).
   */
  @Override
  public final boolean isContentFresh(LegacyEntry entry, ContentKind contentKind) {
    DocumentContent content = getContentById(entry.getKindValue(contentKind));
    if (content == null) {
      return false;
    }
    if (content.isDirty || content.serverLastModified == null) {
      return true;
    }
    return content.serverLastModified.getTime() == entry.getSharedDate().getTime();
  }

  /** The server ids of the account's entries that a sync marked as needing a refresh. */
  public final ImmutableList<ResourceSpec> getEntriesToRefresh(AccountRef account) {
    return queryResourceSpecs(account, column(EntryTable.Field.NEEDS_REFRESH) + "!=0");
  }

  /**
   * The server ids of the account's pinned team drive entries that are not subscribed yet; a sync
   * subscribes them so that their changes show in the change log.
   */
  public final ImmutableList<ResourceSpec> getPinnedEntriesToSubscribe(AccountRef account) {
    return queryResourceSpecs(account, column(EntryTable.Field.PINNED) + "!=0 AND "
        + column(EntryTable.Field.TEAM_DRIVE_ID) + " IS NOT NULL AND ("
        + column(EntryTable.Field.SUBSCRIBED) + " IS NULL OR "
        + column(EntryTable.Field.SUBSCRIBED) + "=0)");
  }

  private ImmutableList<ResourceSpec> queryResourceSpecs(AccountRef account, String selection) {
    Cursor cursor = database.query(EntryTable.INSTANCE.getTableName(),
        new String[] {column(EntryTable.Field.RESOURCE_ID)},
        column(EntryTable.Field.ACCOUNT_ID) + "=? AND " + column(EntryTable.Field.RESOURCE_ID)
            + " IS NOT NULL AND " + selection,
        new String[] {Long.toString(account.sqlId)}, null);
    ImmutableList.Builder<ResourceSpec> specs = new ImmutableList.Builder<ResourceSpec>();
    try {
      while (cursor != null && cursor.moveToNext()) {
        specs.add(new ResourceSpec(account.accountId, cursor.getString(0)));
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return specs.build();
  }

  /**
   * Counts the entries that match the criteria. Only criteria that the Entry table answers by
   * itself are counted here (account, offline, in trash, not trashed, no folder); any other
   * criterion fails with EntryFetchException.
   */
  public final long countEntries(CriterionSet criterionSet) throws EntryFetchException {
    CountingVisitor visitor = new CountingVisitor();
    try {
      criterionSet.accept(visitor);
    } catch (EntryFilterVisitor.VisitException e) {
      throw new EntryFetchException(e, (byte) 0);
    }
    if (visitor.unsupported != null) {
      throw new EntryFetchException("Cannot count entries by " + visitor.unsupported, (byte) 0);
    }
    SqlWhereClause clause = visitor.clauses.isEmpty()
        ? SqlWhereClause.TRUE_CLAUSE : SqlWhereClause.Join.AND.joinAll(visitor.clauses);
    return database.countRows(EntryTable.INSTANCE.getTableName(), clause.expression,
        clause.parameters.toArray(new String[0]));
  }

  /** Collects the Entry table clauses of the criteria it can answer. */
  private static final class CountingVisitor implements EntryFilterVisitor<Void> {
    final List<SqlWhereClause> clauses = new ArrayList<>();
    String unsupported;

    @Override
    public Void getResult() {
      return null;
    }

    @Override
    public void visitAccount(AccountId accountId) {
      AccountTable accounts = AccountTable.INSTANCE;
      clauses.add(new SqlWhereClause(column(EntryTable.Field.ACCOUNT_ID) + " IN (SELECT "
          + accounts.getIdColumnName() + " FROM " + accounts.getTableName() + " WHERE "
          + AccountTable.Field.ACCOUNT_HOLDER_NAME.get().definition.name + "=?)", accountId.name));
    }

    @Override
    public void visitShared() {
      clauses.add(EntryTable.pinnedClause());
    }

    @Override
    public void visitStarred() {
      clauses.add(EntryWhereClauses.explicitlyTrashedClause);
    }

    @Override
    public void visitNotTrashed() {
      clauses.add(EntryWhereClauses.untrashedClause);
    }

    @Override
    public void visitNotPlaceholder() {
      clauses.add(EntryWhereClauses.notCollectionClause);
    }

    @Override
    public void visitEntrySpec(EntrySpec entrySpec) {
      unsupported = "collection";
    }

    @Override
    public void visitKinds(ImmutableSet<Kind> kinds) {
      unsupported = "kinds";
    }

    @Override
    public void visitKindsAndMimeTypes(ImmutableSet<Kind> kinds, ImmutableSet<String> mimeTypes,
        boolean includeFolders) {
      unsupported = "kinds and mime types";
    }

    @Override
    public void visitMimeTypes(ImmutableSet<String> mimeTypes, boolean includeFolders) {
      unsupported = "mime types";
    }

    @Override
    public void visitOwned() {
      unsupported = "owner";
    }

    @Override
    public void visitQuery(String query) {
      unsupported = "team drive";
    }

    @Override
    public void visitSearch(CachedSearchTerm cachedSearchTerm) {
      unsupported = "search";
    }

    @Override
    public void visitSort(EntriesFilter entriesFilter, boolean mainFilter) {
      unsupported = "filter";
    }

    @Override
    public void visitTitle(String title) {
      unsupported = "title";
    }
  }
}
