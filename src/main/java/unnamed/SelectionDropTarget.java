package unnamed;

import android.view.DragEvent;
import android.view.View;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.doclist.selection.view.FloatingHandleView;
import com.google.android.apps.docs.entry.EntrySpec;

/**
 * SelectionDropTarget is the listener attached to a view that acts as a drop target.
 * It stores the item to drop into, toggles the drop visual of the view while a drag is over it
 * and hands drops to the drop handler.
 */
public final class SelectionDropTarget extends DragEventWrapper.Listener {
  /**
   * The item that this drop target is attached to.
   */
  public SelectionItem selectedItem;
  /**
   * Whether this drop target handles drag events.
   */
  public boolean dragActive = false;
  /**
   * The view that represents the drop target.
   */
  private View dropView;

  /**
   * Selection context containing the currently selected entries.
   */
  private CachedSelectionModel selectionContext;
  /**
   * Drop handler which actually performs the drop operation.
   */
  private DropActionHandler dropHandler;


  public SelectionDropTarget(
      CachedSelectionModel selectionContext,
      DropActionHandler dropHandler) {
    this.selectionContext = selectionContext;
    this.dropHandler = dropHandler;
  }

  /**
   * Detaches the drag listener from any previous view before taking the new one. A null view
   * throws only after the old view has been released. The target is stored under the
   * view's drag listener tag, where the overlay's drag finds it.
   */
  public void setDropView(View dropView) {
    if (this.dropView != null) {
      this.dropView.setOnDragListener(null);
      this.dropView = null;
    }
    if (dropView == null) {
      throw new NullPointerException();
    }
    this.dropView = dropView;

    dropView.setTag(OverlayDragHelper.DRAG_LISTENER_TAG, this);
  }

  @Override
  public boolean onEvent(DragEventWrapper dragEvent) {
    // When dragActive is false, every event is refused by returning false.
    if (dragActive) {
      switch (dragEvent.getAction()) {
        case DragEvent.ACTION_DRAG_ENTERED:
          // Items that are already selected never get the active visual, so dropping the selection
          // onto itself shows no highlight.
          if (!selectionContext.delegate.isSelected(selectedItem)) {
            DropTargetTag tag = (DropTargetTag) dropView.getTag();
            tag.setActive(true);
          }
          return true;
        case DragEvent.ACTION_DRAG_EXITED:
          DropTargetTag tag = (DropTargetTag) dropView.getTag();
          tag.setActive(false);
          return true;
        case DragEvent.ACTION_DROP:
          // If the handle is dropped before it moved past the threshold,
          // turn off the drop target view visual.
          if (dragEvent.event.getLocalState() instanceof FloatingHandleView) {
            FloatingHandleView handleView = (FloatingHandleView) dragEvent.event.getLocalState();
            if (!handleView.isFlungOffScreen() &&
                (handleView.dragSession == null
                    || !handleView.dragSession.shadowBuilder.canDelete)) {
              if (!selectionContext.delegate.isSelected(selectedItem)) {
                DropTargetTag dropTag = (DropTargetTag) dropView.getTag();
                dropTag.setActive(false);
              }
            }
          }

          // With no item attached, the drop is consumed with no action.
          if (selectedItem != null) {
            return dropHandler.handleDrop(
                dropView.getContext(), dragEvent, selectedItem.entrySpec);
          } else {
            return true;
          }
        case DragEvent.ACTION_DRAG_ENDED:
          DropTargetTag endedTag = (DropTargetTag) dropView.getTag();
          endedTag.setActive(false);
          // Returns false after clearing the visual.
          return false;
        case DragEvent.ACTION_DRAG_LOCATION:
          return true;
        case DragEvent.ACTION_DRAG_STARTED:
          selectionContext.delegate.isSelected(selectedItem);
          return true;
        default:
          return true;
      }
    }
    return false;
  }
}
