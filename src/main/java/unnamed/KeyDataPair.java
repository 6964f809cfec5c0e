/*
 * Holds an image key and its data string, rejecting null for either. Equality and hashing are both
 * taken over the two strings, so pairs with equal contents are interchangeable as map keys or list
 * entries.
 */
package unnamed;

import java.util.Arrays;

/**
 * An image key paired with its base64-encoded data, compared by value.
 */
public final class KeyDataPair {
  public final String data;

  public final String key;

  public KeyDataPair(String key, String data) {
    if (key == null || data == null) {
      throw new NullPointerException();
    }
    this.key = key;
    this.data = data;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof KeyDataPair) {
      KeyDataPair that = (KeyDataPair) object;
      return this.key.equals(that.key) && this.data.equals(that.data);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {key, data});
  }
}
