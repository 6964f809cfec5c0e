/*
 * Collects column values into one ContentValues map, keyed by each field's column name in the
 * current version. Every put method resolves the FieldRef to its VersionedField and calls
 * checkPresent, so a field absent from the current version throws NullPointerException instead of
 * writing a key. Only then is the value stored, with the primitive overloads boxing it first.
 * Writing the same field twice replaces the earlier value, since ContentValues keeps one entry per
 * key.
 */
package unnamed;

import android.content.ContentValues;

public final class ContentValuesSetter implements FieldValueSetter {
  /**
   * Shared, mutable map that the put methods fill; callers read it after the puts, and nothing
   * here clears it between uses.
   */
  public final ContentValues values = new ContentValues();

  @Override
  public final void putNull(FieldRef fieldRef) {
    ContentValues contentValues = values;
    VersionedField field = fieldRef.get();
    field.checkPresent();
    // Stores an explicit SQL NULL under the column name, which is different from leaving the key
    // out.
    contentValues.putNull(field.definition.name);
  }

  @Override
  public final void putInt(FieldRef fieldRef, int value) {
    ContentValues contentValues = values;
    VersionedField field = fieldRef.get();
    field.checkPresent();
    contentValues.put(field.definition.name, Integer.valueOf(value));
  }

  @Override
  public final void putLong(FieldRef fieldRef, long value) {
    ContentValues contentValues = values;
    VersionedField field = fieldRef.get();
    field.checkPresent();
    contentValues.put(field.definition.name, Long.valueOf(value));
  }

  @Override
  public final void putBoolean(FieldRef fieldRef, Boolean value) {
    ContentValues contentValues = values;
    VersionedField field = fieldRef.get();
    field.checkPresent();
    contentValues.put(field.definition.name, value);
  }

  @Override
  public final void putInt(FieldRef fieldRef, Integer value) {
    ContentValues contentValues = values;
    VersionedField field = fieldRef.get();
    field.checkPresent();
    contentValues.put(field.definition.name, value);
  }

  @Override
  public final void putLong(FieldRef fieldRef, Long value) {
    ContentValues contentValues = values;
    VersionedField field = fieldRef.get();
    field.checkPresent();
    contentValues.put(field.definition.name, value);
  }

  @Override
  public final void putString(FieldRef fieldRef, String value) {
    ContentValues contentValues = values;
    VersionedField field = fieldRef.get();
    field.checkPresent();
    contentValues.put(field.definition.name, value);
  }

  @Override
  public final void putBoolean(FieldRef fieldRef, boolean value) {
    ContentValues contentValues = values;
    VersionedField field = fieldRef.get();
    field.checkPresent();
    contentValues.put(field.definition.name, Boolean.valueOf(value));
  }

  @Override
  public final void putBytes(FieldRef fieldRef, byte[] value) {
    ContentValues contentValues = values;
    VersionedField field = fieldRef.get();
    field.checkPresent();
    contentValues.put(field.definition.name, value);
  }
}
