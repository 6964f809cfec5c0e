// Stand-in for Guava's Ticker: the members this app calls.
package unnamed;

/** A source of nanosecond time readings. */
public abstract class Ticker {
  protected Ticker() {
  }

  /** The current reading, in nanoseconds from an arbitrary origin. */
  public abstract long read();

  /** A ticker reading System.nanoTime(). */
  public static Ticker systemTicker() {
    return NANO_TIME;
  }

  private static final Ticker NANO_TIME = new Ticker() {
    @Override
    public long read() {
      return System.nanoTime();
    }
  };
}
