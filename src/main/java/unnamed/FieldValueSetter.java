/*
 * Declares typed puts that each write one value for a referenced field; the boxed overloads accept
 * null, while the int, long and boolean overloads cannot carry it.
 */
package unnamed;

public interface FieldValueSetter {
  void putNull(FieldRef fieldRef);

  void putInt(FieldRef fieldRef, int value);

  void putLong(FieldRef fieldRef, long value);

  void putBoolean(FieldRef fieldRef, Boolean value);

  void putInt(FieldRef fieldRef, Integer value);

  void putLong(FieldRef fieldRef, Long value);

  void putString(FieldRef fieldRef, String value);

  void putBoolean(FieldRef fieldRef, boolean value);

  void putBytes(FieldRef fieldRef, byte[] value);
}
