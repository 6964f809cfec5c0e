/*
 * Backs the recycler view with the current TeamDriveRequest cursor: one card per cursor row, plus
 * a trailing spacer row in the default view mode. Type 1 rows get a full TeamDriveViewHolder and
 * are bound by moving the cursor. Type 2 wraps the single spacer view built in the constructor.
 * The load tasks replace items and notify observers.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;

public final class TeamDriveListAdapter extends RecyclerView.Adapter {
    private TeamDriveViewFactory viewFactory;
    private DropActionHandler itemClickListener;
    public TeamDriveRequest items;
    private DocListViewModeQuerier viewModeQuerier;
    private View spacerView;
    private TeamDriveItemTag.ItemCallback viewHolderCallback;

    public TeamDriveListAdapter(Context context, TeamDriveViewFactory helper, DropActionHandler callback, TeamDriveItemTag.ItemCallback tagCallback, DocListViewModeQuerier modeQuerier) {
        this.viewFactory = helper;
        this.itemClickListener = callback;
        this.viewHolderCallback = tagCallback;
        this.viewModeQuerier = modeQuerier;
        this.spacerView = new View(context);
        // The spacer is full width, with its height taken from a dimension resource.
        this.spacerView.setLayoutParams(new AbsListView.LayoutParams(-1, context.getResources().getDimensionPixelSize(2131558593)));
    }

    @Override
    public final int getItemCount() {
        int i = 0;
        if (this.items != null) {
            // The default view mode shows a trailing spacer row.
            if ((this.viewModeQuerier == null || !DocListViewModeQuerier.ViewMode.DEFAULT.equals(this.viewModeQuerier.getViewMode())) ? false : true) {
                i = 1;
            }
            if (i != 0) {
                return this.items.getCount() + 1;
            }
            return this.items.getCount();
        }
        // With no cursor yet, the list reports 0 rows.
        return i;
    }

    @Override
    public final int getItemViewType(int position) {
        // The row just past the last cursor row is the spacer, for example position 4 for 4
        // drives. This reads items, so a cursor must be set.
        if (position == this.items.getCount()) {
            return 2;
        }
        return 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new TeamDriveViewHolder(this.viewFactory, parent, this.itemClickListener, this.viewHolderCallback, this.viewModeQuerier);
        }
        if (viewType == 2) {
            // Every spacer holder wraps the same spacerView instance.
            return new TeamDriveViewHolder(this.spacerView, (byte) 0);
        }
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TeamDriveViewHolder teamDriveViewHolder = (TeamDriveViewHolder) holder;
        if (getItemViewType(position) == 1) {
            TeamDriveResult teamDriveResult = null;
            try {
                this.items.moveToPosition(position);
                teamDriveResult = this.items.getTeamDrive();
            } catch (EntryAccessor.EntryUnavailableException e) {
                if (6 >= LogConfig.level) {
                    Log.e("TeamDriveListAdapter", "Failed to fetch record.", e);
                }
            }
            ((TeamDriveItemTag) teamDriveViewHolder.itemView.getTag(2131689558)).setSelected(false);
            ((TeamDriveItemTag) teamDriveViewHolder.itemView.getTag(2131689558)).setItem(teamDriveResult);
        }
    }
}
