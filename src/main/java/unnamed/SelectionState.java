package unnamed;

import javax.inject.Inject;

public final class SelectionState {
  @Inject
  public SelectionState() {
  }

  /**
   * Both positions start at -1, meaning none.
   */
  public int selectedPosition = -1;
  public int anchorPosition = -1;

  /** Back to no selected and no anchor position. */
  public void clear() {
    selectedPosition = -1;
    anchorPosition = -1;
  }
}
