package unnamed;

/**
 * Simple wrapper to hold an {@link ExecutorSupplier}.
 */
public final class ExecutorHolder {

  /**
   * Supplier passed in at construction, held as is.
   */
  public final ExecutorSupplier executor;

  public ExecutorHolder(ExecutorSupplier m) {
    this.executor = m;
  }
}
