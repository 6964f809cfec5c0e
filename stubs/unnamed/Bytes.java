// Stand-in for Guava's Bytes: the members this app calls.
package unnamed;

/** Helpers for byte arrays. */
public final class Bytes {
  private Bytes() {
  }

  /** One new array holding the given arrays one after another. */
  public static byte[] concat(byte[]... arrays) {
    int length = 0;
    for (byte[] array : arrays) {
      length += array.length;
    }
    byte[] result = new byte[length];
    int position = 0;
    for (byte[] array : arrays) {
      System.arraycopy(array, 0, result, position, array.length);
      position += array.length;
    }
    return result;
  }
}
