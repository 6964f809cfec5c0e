package unnamed;

/**
 * A {@code Releasable} which does nothing.
 */
public final class NoOpCloseable implements Releasable {

  /**
   * Shared stateless instance. Calling close() any number of times has no effect.
   */
  public static final Releasable INSTANCE = new NoOpCloseable();

  private NoOpCloseable() {
    // Singleton.
  }

  @Override
  public final void close() {}

}
