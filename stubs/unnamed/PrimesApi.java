// Stand-in for the Primes library's PrimesApi: the calls an initialized Primes instance takes
// (the app's PrimesController implements it and hands itself to Primes.initialize).
package unnamed;

/** What Primes forwards its recordings to once it is set up. */
public interface PrimesApi {

  /** Sends the metrics recorded so far. */
  void flushMetrics();

  /** Records a memory event under {@code eventName}. */
  void recordEvent(String eventName, boolean constantName);

  /** Records one finished network request. */
  void recordNetworkEvent(UrlInfo event);
}
