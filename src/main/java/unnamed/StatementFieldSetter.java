package unnamed;

import android.database.sqlite.SQLiteStatement;

/**
 * Binds field values into a compiled insert or update statement of a table, each at the position
 * of its column in the statement cache's column list.
 */
public final class StatementFieldSetter implements FieldValueSetter {
  private final SQLiteStatement statement;
  private final StatementCache cache;

  public StatementFieldSetter(SQLiteStatement statement, StatementCache cache) {
    this.statement = statement;
    this.cache = cache;
  }

  /** The 1-based bind index of the field's column; fails for a field absent at this version. */
  private int index(FieldRef fieldRef) {
    int position = cache.ordinalToIndex.get(fieldRef.ordinal(), -1);
    if (position < 0) {
      throw new IllegalArgumentException("No column for " + fieldRef);
    }
    return position + 1;
  }

  @Override
  public void putNull(FieldRef fieldRef) {
    statement.bindNull(index(fieldRef));
  }

  @Override
  public void putInt(FieldRef fieldRef, int value) {
    statement.bindLong(index(fieldRef), value);
  }

  @Override
  public void putLong(FieldRef fieldRef, long value) {
    statement.bindLong(index(fieldRef), value);
  }

  @Override
  public void putBoolean(FieldRef fieldRef, Boolean value) {
    if (value == null) {
      putNull(fieldRef);
    } else {
      putBoolean(fieldRef, value.booleanValue());
    }
  }

  @Override
  public void putInt(FieldRef fieldRef, Integer value) {
    if (value == null) {
      putNull(fieldRef);
    } else {
      putInt(fieldRef, value.intValue());
    }
  }

  @Override
  public void putLong(FieldRef fieldRef, Long value) {
    if (value == null) {
      putNull(fieldRef);
    } else {
      putLong(fieldRef, value.longValue());
    }
  }

  @Override
  public void putString(FieldRef fieldRef, String value) {
    if (value == null) {
      putNull(fieldRef);
    } else {
      statement.bindString(index(fieldRef), value);
    }
  }

  @Override
  public void putBoolean(FieldRef fieldRef, boolean value) {
    statement.bindLong(index(fieldRef), value ? 1 : 0);
  }

  @Override
  public void putBytes(FieldRef fieldRef, byte[] value) {
    if (value == null) {
      putNull(fieldRef);
    } else {
      statement.bindBlob(index(fieldRef), value);
    }
  }
}
