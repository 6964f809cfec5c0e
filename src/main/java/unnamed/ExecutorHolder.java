package unnamed;

/**
 * Simple wrapper to hold an {@link Supplier} of an Integer.
 */
public final class ExecutorHolder {

  /**
   * Supplier passed in at construction, held as is.
   */
  public final Supplier executor;

  public ExecutorHolder(Supplier m) {
    this.executor = m;
  }
}
