package unnamed;

import com.google.android.apps.viewer.select.SelectionBoundary;

/**
 * Holds what is selected in a viewer (text on a page, a cell of a sheet) and tells observers when
 * it changes.
 *
 * @param <T> what a selection is
 */
public abstract class SelectionHolder<T> {
  /** The current selection; null when nothing is selected. */
  public final ObservableSupport.BooleanListenerSet<T> selection =
      new ObservableSupport.BooleanListenerSet<T>(null);

  /** Replaces the selection (null clears it) and tells the observers. */
  public void setSelection(T newSelection) {
    selection.set(newSelection);
  }

  /** The selected text; empty when nothing is selected. */
  public abstract String getText();

  /**
   * The user moved the ends of the selection. Selections made of a run between two points (the
   * text of a page) follow them; others (a sheet's cell, selected by touch) have nothing to do.
   */
  public void onSelectionChanged(SelectionBoundary start, SelectionBoundary stop) {}
}
