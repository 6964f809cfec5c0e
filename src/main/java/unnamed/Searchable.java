package unnamed;

/**
 * Interface for indicating/managing when we can refresh the document.
 */
public interface Searchable extends Resumable {
  /**
   * Refresh this document.
   */
  void refresh();
}
