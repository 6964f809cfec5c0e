/*
 * Holds either a team drive card or the shared spacer view. The card constructor builds a
 * TeamDriveListElement from the factory's parts and uses its container as the item view. It then
 * wires the element's tag with the bound callback and a HolderCallback pointing back here. Spacer
 * holders keep factory and selectionHelper null.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;

public final class TeamDriveViewHolder extends RecyclerView.ViewHolder {
    public final TeamDriveViewFactory factory;
    public DropActionHandler selectionHelper;

    private TeamDriveViewHolder(View view) {
        super(view);
        this.factory = null;
    }

    /**
     * The byte only selects this overload for spacer rows.
     */
    TeamDriveViewHolder(View view, byte b) {
        this(view);
    }

    public TeamDriveViewHolder(TeamDriveViewFactory factory, ViewGroup viewForLookup, DropActionHandler callback, TeamDriveItemTag.ItemCallback tagCallback, DocListViewModeQuerier modeQuerier) {
        super(new TeamDriveListElement(factory.layoutInflater, factory.cardFactoryProvider.get().pagerFactory.createHolder(true), factory.thumbnailLoader, factory.imageLoader, modeQuerier, viewForLookup, false, factory.lookup).getContainer());
        this.factory = factory;
        this.selectionHelper = callback;
        TeamDriveItemTag teamDriveItemTag = (TeamDriveItemTag) this.itemView.getTag(2131689558);
        teamDriveItemTag.setCallback(tagCallback);
        teamDriveItemTag.setHolder(new HolderCallback(this));
    }
}
