package unnamed;

/**
 * Callbacks for showing and clearing a selection.
 */
public interface SelectionCallbacks {
    String getContentDescription();

    void reset();

    void setSelection(Selection selection);
}
