// Stand-in for the Primes library's event name that is known to carry no personal data
// (a trim-memory level name).
package unnamed;

/** An event name that holds no personal data. */
public final class TrimMemoryEvent {
  public final String name;

  public TrimMemoryEvent(String name) {
    if (name == null) {
      throw new NullPointerException();
    }
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
