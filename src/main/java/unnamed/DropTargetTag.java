package unnamed;

/**
 * The tag of a view that can take a drop of the selection (a folder row): SelectionDropTarget
 * switches its highlight on while a drag is over it and off when the drag leaves or ends.
 */
public interface DropTargetTag {
  /** Shows or hides the drop highlight. */
  void setActive(boolean active);
}
