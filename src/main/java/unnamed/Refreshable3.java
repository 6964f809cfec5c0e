package unnamed;

/**
 * Interface for indicating/managing when we can refresh the document.
 */
public interface Refreshable3 extends Resumable {
  /**
   * Refresh this document.
   */
  void refresh();
}
