/*
 * Holds an entry row plus its document-table columns: content ids for the default and PDF kinds,
 * sync flags, sizes, checksum and action items. A cursor row is read into these fields after
 * checking that it belongs to this entry, and finishSave writes them all back through a pooled
 * compiled statement, inserting when no document row id is known and updating otherwise. Content
 * ids use -1 for none, are stored as SQL NULL and read back as -1. createEditor and getEntry wrap
 * copies in ReadonlyDocumentEntry.
 */
package unnamed;

import android.database.Cursor;
import android.database.SQLException;

import com.google.android.apps.docs.database.data.SyncReason;
import com.google.android.apps.docs.database.table.DocumentTable;
import com.google.android.apps.docs.entry.ContentKind;

import java.util.Locale;

/**
 * Mutable entry for the document database table.
 */
public final class DocumentEditor
    extends AbstractDatabaseEntry {

  // SQL id of this entry's row in the document table
  private long documentSqlId = -1L;

  // Editable fields in this table
  public long contentId = -1L;
  /**
   * -1 when the document has no PDF content.
   */
  public long pdfContentId = -1L;
  boolean doSync;
  public String htmlUri;
  public String md5Checksum;
  public Long size;
  public Long pendingUploadSize;
  /**
   * 0 when the stored column is null.
   */
  public long quotaBytesUsed;
  public boolean relevanceSynced = false;
  public SyncReason syncReason = SyncReason.NONE;
  public long actionItemCount = 0;
  public String actionItemsJson;

  public DocumentEditor(AccountDatabase db, AccountRef ref, Cursor c) {
    super(db, ref, c);

    // The document row's ENTRY_ID must equal the entry's sqlId read by the superclass; a mismatch
    // throws.
    if (DocumentTable.Field.ENTRY_ID.get().readLong(c)
        != sqlId) {
      throw new IllegalStateException();
    }

    // Any non-zero stored value means true.
    this.doSync = toBoolean(
        DocumentTable.Field.DO_SYNC.get().readLong(c));

    // A null content id column leaves the field at -1.
    readIntoAppropriateContentId(
        DocumentTable.Field.CONTENT_ID.get().readLong(c),
        ContentKind.DEFAULT);
    readIntoAppropriateContentId(
        DocumentTable.Field.PDF_CONTENT_ID.get().readLong(c),
        ContentKind.PDF);

    // Records the document row's own id through setTrashState, which accepts any value while
    // documentSqlId is still -1.
    int sqlIdColumn = c.getColumnIndexOrThrow(DocumentTable.INSTANCE.getIdColumnName());
    Long sqlId = c.isNull(sqlIdColumn) ? null : c.getLong(sqlIdColumn);
    setTrashState(sqlId.longValue());
    this.htmlUri =
        DocumentTable.Field.HTML_URI.get().readString(c);
    this.md5Checksum =
        DocumentTable.Field.MD5_CHECKSUM.get().readString(c);
    this.size = DocumentTable.Field.SIZE.get().readLong(c);
    this.pendingUploadSize =
        DocumentTable.Field.PENDING_UPLOAD_SIZE.get().readLong(c);
    Long quotaBytes =
        DocumentTable.Field.QUOTA_BYTES_USED.get().readLong(c);
    // The document field falls back to 0, while the inherited quotaBytes keeps the null so
    // getQuotaBytes applies its own 0 default.
    this.quotaBytesUsed = quotaBytes == null ? 0L : quotaBytes;
    this.quotaBytes = quotaBytes;
    this.relevanceSynced = toBoolean(
        DocumentTable.Field.RELEVANCE_SYNCED.get().readLong(c));
    // The stored number is mapped back to a SyncReason; finishSave writes syncReason.value.
    this.syncReason = SyncReason.fromValue(
        DocumentTable.Field.SYNC_REASON.get().readLong(c));
    this.actionItemCount =
        DocumentTable.Field.ACTION_ITEM_COUNT.get().readLong(c);
    this.actionItemsJson =
        DocumentTable.Field.ACTION_ITEMS_JSON.get().readString(c);
  }

  public DocumentEditor(AccountDatabase db, AccountRef ref,
      String localOnly, AccountScoped visibility) {
    super(db, ref, localOnly, visibility);
  }

  public DocumentEditor(AccountDatabase db, AccountRef ref, String parentSpecId,
      String resourceId) {
    super(db, ref, parentSpecId, resourceId, false);
  }

  // A stored number is true when non-zero; a missing one stays null.
  private static Boolean toBoolean(Long value) {
    return value == null ? null : Boolean.valueOf(value.longValue() != 0L);
  }

  private void readIntoAppropriateContentId(
      Long contentId, ContentKind contentKind) {
    if (contentId != null) {
      // Any kind other than DEFAULT is stored as the PDF content id; contentIdFor uses the same
      // split.
      if (contentKind == ContentKind.DEFAULT) {
        this.contentId = contentId;
      } else {
        this.pdfContentId = contentId;
      }
    }
  }

  private long contentIdFor(ContentKind contentKind) {
    return contentKind == ContentKind.DEFAULT ? this.contentId : this.pdfContentId;
  }

  private void setTrashState(long sqlId) {
    // An id can be set when the old or new one is negative or both match; for example, 8 to 8
    // passes and 8 to -1 clears, while 8 to 9 throws.
    if (!(sqlId < 0 || documentSqlId < 0
        || documentSqlId == sqlId)) {
      throw new IllegalStateException();
    }
    documentSqlId = sqlId;
  }

  @SuppressWarnings("cast")
  public DocumentEditor copyDocumentEditor() {
    try {
      return (DocumentEditor) super.copy();
    } catch (CloneNotSupportedException e) {
      // Should never happen
      throw new IllegalStateException();
    }
  }

  @Override
  public AbstractDatabaseEntry setResourceId(String resourceId) {
    // Returns this editor so calls can be chained.
    super.setResourceId(resourceId);
    return this;
  }

  @Override
  protected void prepareForSave(AccountDatabase db) {
    // Deletes the document row and resets the id to -1, so the next finishSave inserts a new row.
    db.deleteRow(documentSqlId, DocumentTable.INSTANCE);
    setTrashState(-1L);
  }

  @Override
  protected void finishSave(AccountDatabase db,
      long entryId) {
    long sqlId = documentSqlId;
    // A negative row id means no document row exists yet, so the insert statement is used.
    boolean insert = sqlId < 0;

    StatementCache statementCache =
        db.statementCache.getUnchecked(DocumentTable.INSTANCE);
    StatementPool pool = insert ? statementCache.insertPool : statementCache.updatePool;
    // Reuse the pool's free holder if there is one
    StatementPool.Holder holder = (StatementPool.Holder) pool.freeHolder.getAndSet(null);
    if (holder == null) {
      holder = new StatementPool.Holder<>(pool);
    }
    try {
      StatementCache.CompiledStatement bound = (StatementCache.CompiledStatement) holder.value;
      FieldValueSetter fieldSetter =
          new StatementFieldSetter(bound.statement, statementCache);
      fieldSetter.putInt(DocumentTable.Field.DO_SYNC, doSync ? 1 : 0);
      fieldSetter.putLong(DocumentTable.Field.ENTRY_ID, entryId);
      fieldSetter.putString(DocumentTable.Field.HTML_URI, htmlUri);
      fieldSetter.putString(DocumentTable.Field.MD5_CHECKSUM, md5Checksum);
      fieldSetter.putLong(DocumentTable.Field.SIZE, size);
      fieldSetter.putLong(DocumentTable.Field.PENDING_UPLOAD_SIZE, pendingUploadSize);
      fieldSetter.putLong(DocumentTable.Field.QUOTA_BYTES_USED, quotaBytesUsed);
      fieldSetter.putBoolean(DocumentTable.Field.RELEVANCE_SYNCED, relevanceSynced);
      fieldSetter.putLong(DocumentTable.Field.SYNC_REASON, syncReason.value);
      fieldSetter.putLong(DocumentTable.Field.ACTION_ITEM_COUNT, actionItemCount);
      fieldSetter.putString(DocumentTable.Field.ACTION_ITEMS_JSON, actionItemsJson);

      long defaultContentId = contentIdFor(ContentKind.DEFAULT);
      // A negative content id is written as NULL, which the cursor constructor reads back as -1.
      if (defaultContentId >= 0) {
        fieldSetter.putLong(DocumentTable.Field.CONTENT_ID, defaultContentId);
      } else {
        fieldSetter.putNull(DocumentTable.Field.CONTENT_ID);
      }

      long pdfId = contentIdFor(ContentKind.PDF);
      if (pdfId >= 0) {
        fieldSetter.putLong(DocumentTable.Field.PDF_CONTENT_ID, pdfId);
      } else {
        fieldSetter.putNull(DocumentTable.Field.PDF_CONTENT_ID);
      }
      // For inserts the negative sqlId is passed as is; the result is checked below, where -1
      // throws and anything else becomes documentSqlId.
      sqlId = bound.owner.execute(bound.statement, sqlId, null);
    } finally {
      // The holder goes back to its pool even when binding or execution throws, replacing any
      // holder placed there meanwhile.
      holder.pool.freeHolder.set(holder);
    }

    if (sqlId == -1L) {
      throw new SQLException("Error saving document");
    }

    setTrashState(sqlId);
  }

  @SuppressWarnings("cast")
  @Override
  protected AbstractDatabaseEntry copy()
      throws CloneNotSupportedException {
    return (DocumentEditor) super.copy();
  }

  @Override
  public AbstractEntry createEditor() {
    // Saves first so the returned entry matches the stored row; getEntry wraps a copy without
    // saving.
    save();
    return new ReadonlyDocumentEntry(copyDocumentEditor());
  }

  @Override
  protected Object clone() throws CloneNotSupportedException {
    return (DocumentEditor) super.copy();
  }

  /**
   * The server refused this user the entry's content (the streams of a video): the entry is no
   * longer downloadable, which is saved.
   */
  public final void onInsufficientAccess() {
    // The inherited canDownload flag is what getExplicitAccess reports, so entries built from this
    // editor afterwards show the restriction.
    canDownload = Boolean.FALSE;
    save();
  }

  @Override
  public EntryFields getEntry() {
    return new ReadonlyDocumentEntry(copyDocumentEditor());
  }

  @Override
  public String toString() {
    // Locale.US keeps the %d digits the same whatever the device locale.
    return String.format(Locale.US,
        "Document(super=%s, documentSqlId=%d, htmlUri=%s, documentContentId=%d)",
        super.toString(), documentSqlId, htmlUri, contentId);
  }
}
