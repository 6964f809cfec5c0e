// Stand-in for the Primes library's process-wide state: whether Primes has been shut down and
// which optional services may run. Plain: nothing here turns the optional services on.
package unnamed;

/** The one state of Primes in this process. */
public final class PrimesState {

  public static final PrimesState INSTANCE = new PrimesState();

  /** Set once Primes is shut down; every recording is dropped from then on. */
  public volatile boolean isShutdown;

  /** Whether the package-config service may run even when its config is off. */
  public volatile boolean packageServiceEnabled;

  /** Whether the optional metric service runs. */
  public volatile boolean optionalServiceEnabled;

  private PrimesState() {
  }

  /** Whether Primes has been shut down. */
  public boolean isShutdown() {
    return isShutdown;
  }

  /** Shuts Primes down for the rest of the process. */
  public void shutdown() {
    isShutdown = true;
  }
}
