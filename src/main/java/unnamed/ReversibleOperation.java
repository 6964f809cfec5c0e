package unnamed;

/**
 * A synchronous operation that can be undone.
 */
interface ReversibleOperation {
  /**
   * Runs the operation and blocks until done.
   */
  void doOperation();
  /**
   * Reverses doOperation; some implementations leave it empty.
   */
  void undoOperation();
}
