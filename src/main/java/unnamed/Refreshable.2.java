package unnamed;

public interface Refreshable {
  /**
   * Tells whether refresh should be called now.
   */
  boolean isActive();
  void refresh();
}
