/*
 * Switches the overlay handle's dragEnabled flag from drag events: action 5 turns it on, action 6
 * turns it off, and every other action leaves it unchanged. Each event is reported as handled;
 * canStart is not overridden here.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.view.SelectionOverlayLayout;

public final class SelectionModeListener
    extends DragEventWrapper.Listener
{
    private SelectionOverlayLayout overlayLayout;

    public SelectionModeListener(SelectionOverlayLayout overlayLayout)
    {
        this.overlayLayout = overlayLayout;
    }

    @Override
    public final boolean onEvent(DragEventWrapper dragEventWrapper)
    {
        switch (dragEventWrapper.getAction())
        {
            case 5:
                this.overlayLayout.handleView.dragEnabled = true;
                break;

            case 6:
                this.overlayLayout.handleView.dragEnabled = false;
                break;

            default:
                break;
        }
        return true;
    }
}
