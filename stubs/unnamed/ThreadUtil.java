// Stand-in for the Primes library's ThreadUtil: the main thread, cached by the first caller that
// needs it (callers fill it from Looper.getMainLooper()).
package unnamed;

/** Thread helpers of Primes. */
public final class ThreadUtil {

  /** The main (UI) thread, or null until a caller has looked it up. */
  public static volatile Thread mainThread;

  private ThreadUtil() {
  }
}
