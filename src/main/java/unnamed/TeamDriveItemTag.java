/*
 * Contract for the object tagged on each item view. The adapter binds items and resets selection,
 * the view holder wires its callbacks, and drag handling reads the item and toggles selection.
 */
package unnamed;

import android.view.ViewGroup;

public interface TeamDriveItemTag extends OverlayHeader.OffsetListener {

    public interface ItemCallback {
        void onBound(TeamDriveItemTag teamDriveItemTag);
    }

    void clear();

    ViewGroup getContainer();

    TeamDriveResult getItem();

    int getPosition();

    void setCallback(ItemCallback itemCallback);

    void setExpanded(boolean expanded);

    void setHolder(HolderCallback holderCallback);

    void setItem(TeamDriveResult teamDriveResult);

    void setSelected(boolean selected);
}
