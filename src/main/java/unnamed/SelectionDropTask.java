package unnamed;

import javax.inject.Inject;

/**
 * The drop of a selection onto a row. Only its row-renderer factory is named, as a dependency of
 * the unified actions' presenter (DocListViewFactory), which keeps it and reads nothing of it.
 */
public final class SelectionDropTask {

  private SelectionDropTask() {}

  /** Made by the object graph; has no members that anything calls. */
  public static final class RowRendererFactory {
    @Inject
    public RowRendererFactory() {}
  }
}
