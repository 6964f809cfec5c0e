/*
 * Holds an entry row plus the id of its matching row in the collection table, and builds read-only
 * DatabaseCollectionEntry objects from copies of itself. Rows read from a cursor must be of kind
 * COLLECTION; new ones use the folder MIME type and start with no collection row id.
 * prepareForSave deletes the collection row and clears the id, and finishSave writes the entry id
 * and records the row id returned.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;

import com.google.android.apps.docs.database.table.CollectionTable;
import com.google.android.apps.docs.entry.Kind;

/**
 * Mutable entry for the collection database table.
 */
public final class CollectionEditor
    extends AbstractDatabaseEntry {

  /**
   * -1 while no collection row is known.
   */
  public long collectionSqlId = -1L;

  public CollectionEditor(AccountDatabase db, AccountRef ref, Cursor c) {
    super(db, ref, c);

    Kind kind = Kind.kindsByName.get(GoogleDocMimeTypes.fromMimeType(mimeType));
    if (kind == null) {
      kind = Kind.UNKNOWN;
    }
    // Rejects cursor rows whose MIME type does not map to COLLECTION.
    if (kind != Kind.COLLECTION) {
      throw new IllegalStateException();
    }
    setTrashState(c.getLong(c.getColumnIndexOrThrow(CollectionTable.INSTANCE.getIdColumnName())));
  }

  public CollectionEditor(AccountDatabase db, AccountRef ref, String title) {
    super(db, ref, "application/vnd.google-apps.folder", title);
  }

  private void setTrashState(long sqlId) {
    // A non-negative id may replace -1, be set again to the same value, or be cleared with a
    // negative one; switching, say, from 12 to 15 throws.
    if (!(sqlId < 0 || collectionSqlId < 0
        || collectionSqlId == sqlId)) {
      throw new IllegalStateException();
    }
    collectionSqlId = sqlId;
  }

  @SuppressWarnings("cast")
  public CollectionEditor copyCollectionEditor() {
    try {
      return (CollectionEditor) super.copy();
    } catch (CloneNotSupportedException e) {
      // Should never happen...
      throw new IllegalStateException();
    }
  }

  @Override
  protected void prepareForSave(AccountDatabase db) {
    db.deleteRow(collectionSqlId, CollectionTable.INSTANCE);
    setTrashState(-1L);
  }

  @Override
  protected void finishSave(AccountDatabase db,
      long entryId) {
    ContentValues values = new ContentValues();
    VersionedField entryIdField =
        CollectionTable.Field.ENTRY_ID.get();
    entryIdField.checkPresent();
    values.put(entryIdField.definition.name, Long.valueOf(entryId));
    // Passes the current collectionSqlId to updateRow and treats a result of -1 as failure.
    long sqlId = db.updateRow(collectionSqlId, CollectionTable.INSTANCE, values);

    if (sqlId == -1L) {
      throw new SQLException("Error saving document");
    }
    setTrashState(sqlId);
  }

  @SuppressWarnings("cast")
  @Override
  protected AbstractDatabaseEntry copy()
      throws CloneNotSupportedException {
    return (CollectionEditor) super.copy();
  }

  @Override
  public AbstractEntry createEditor() {
    // Saves before taking the copy, so the returned entry reflects the stored state; getEntry
    // wraps a copy without saving.
    save();
    return new DatabaseCollectionEntry(copyCollectionEditor());
  }

  @Override
  protected Object clone() throws CloneNotSupportedException {
    return (CollectionEditor) super.copy();
  }

  @Override
  public EntryFields getEntry() {
    return new DatabaseCollectionEntry(copyCollectionEditor());
  }
}
