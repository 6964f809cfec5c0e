package unnamed;

import android.database.SQLException;
import android.net.Uri;

/**
 * One row of a database table held in memory: {@link #save} writes it (inserting it the first
 * time, which gives it its {@link #sqlId}), {@link #delete} removes it. Subclasses say which
 * column values the row has in {@link #fillValues}.
 *
 * @param <T> the table the row belongs to
 * @param <D> the database holding the table
 */
public abstract class AbstractJournalOperation<T extends TableDefinition, D extends DatabaseInstance>
    implements Cloneable {

  public final D database;
  public final T table;
  /** Observers of this URI (with the row id appended) hear of each save and delete; may be null. */
  private final Uri notifyUri;
  /** The row id; negative until the row is first saved. */
  public long sqlId = -1;

  protected AbstractJournalOperation(D database, T table, Uri notifyUri) {
    if (table == null) {
      throw new NullPointerException();
    }
    this.database = database;
    this.table = table;
    this.notifyUri = notifyUri;
  }

  /** Puts the value of each of the row's columns (all but the id column). */
  protected abstract void fillValues(FieldValueSetter setter);

  /** Sets the row id, for a row read back from the table. */
  public void setSqlId(long sqlId) {
    this.sqlId = sqlId;
  }

  /** Inserts the row when it has no id yet, else updates the row with that id. */
  public void save() {
    ContentValuesSetter setter = new ContentValuesSetter();
    fillValues(setter);
    long id = database.updateRow(sqlId, table, setter.values);
    if (sqlId < 0) {
      if (id < 0) {
        throw new SQLException("Failed to insert " + this);
      }
      sqlId = id;
    }
    if (notifyUri != null) {
      database.notifyRowChanged(notifyUri, sqlId);
    }
  }

  /** Removes the saved row from the table; the row is then unsaved (no id). */
  public void delete() {
    if (sqlId < 0) {
      throw new IllegalStateException("Row not saved: " + this);
    }
    long deleted = sqlId;
    database.deleteRow(deleted, table);
    // Unsaved again: callers tell a removed row by its negative id (the operation queue's loops).
    sqlId = -1;
    if (notifyUri != null) {
      database.notifyRowChanged(notifyUri, deleted);
    }
  }
}
