/*
 * Handles drag events on one team drive element: it highlights the element while a drag is over it
 * and passes a drop to the holder's DropActionHandler with the item's entry spec. Until holder is
 * set it returns false; after that it consumes every action.
 */
package unnamed;

import android.view.View;

public final class TeamDriveActionCallback extends DragEventWrapper.Listener {
    public HolderCallback holder;
    private TeamDriveListElement owner;

    public TeamDriveActionCallback(TeamDriveListElement owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onEvent(DragEventWrapper event) {
        if (this.holder == null) {
            return false;
        }
        boolean result = false;
        switch (event.getAction()) {
            case 1:
                result = true;
                break;
            case 2:
                result = true;
                break;
            case 3: {
                HolderCallback holderCallback = this.holder;
                TeamDriveItemTag teamDriveItemTag = this.owner;
                TeamDriveViewHolder teamDriveViewHolder = holderCallback.holder;
                // The context comes from the element's container, while the item is read from the
                // tag on the holder's item view.
                View view = teamDriveItemTag.getContainer();
                TeamDriveResult teamDriveResult = ((TeamDriveItemTag) teamDriveViewHolder.itemView.getTag(2131689558)).getItem();
                // A slot with no bound item, such as a record that failed to load, ignores the
                // drop but still consumes it.
                if (teamDriveResult != null) {
                    teamDriveViewHolder.selectionHelper.handleDrop(view.getContext(), event, teamDriveResult.editor.entrySpec);
                }
                result = true;
                break;
            }
            case 4:
                // Actions 4 and 6 clear the highlight and action 5 sets it. Actions 1, 2 and any
                // other value only return true.
                this.owner.setSelected(false);
                result = true;
                break;
            case 5:
                this.owner.setSelected(true);
                result = true;
                break;
            case 6:
                this.owner.setSelected(false);
                result = true;
                break;
            default:
                result = true;
                break;
        }
        return result;
    }
}
