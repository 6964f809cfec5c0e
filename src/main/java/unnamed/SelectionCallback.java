package unnamed;

/**
 * Refreshes the selection bar for the current selection; the floating handle view calls it when
 * the selection changes.
 */
public interface SelectionCallback {
  void execute();
}
