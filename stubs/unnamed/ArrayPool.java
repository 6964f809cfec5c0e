// Stand-in for Glide's ArrayPool: reusable byte arrays for reading image headers.
package unnamed;

import java.util.ArrayDeque;

/** Lends byte arrays and takes them back, keeping at most maxBytes of them. */
public final class ArrayPool {
  private final ArrayDeque<byte[]> arrays = new ArrayDeque<>();
  private final int maxBytes;
  private int currentBytes;

  public ArrayPool(int maxBytes) {
    this.maxBytes = maxBytes;
  }

  /** An array of at least {@code size} bytes. */
  public synchronized byte[] get(int size) {
    for (byte[] array : arrays) {
      if (array.length >= size) {
        arrays.remove(array);
        currentBytes -= array.length;
        return array;
      }
    }
    return new byte[size];
  }

  public synchronized void put(byte[] array) {
    if (array.length <= maxBytes) {
      arrays.push(array);
      currentBytes += array.length;
      while (currentBytes > maxBytes) {
        currentBytes -= arrays.removeLast().length;
      }
    }
  }
}
