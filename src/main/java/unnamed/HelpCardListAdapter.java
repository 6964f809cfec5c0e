/*
 * ListView adapter that shows the manager's current help card as a single row, but only while the
 * empty-view adapter has no items. It registers with the manager on construction and refreshes
 * itself on each card change.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import javax.inject.Inject;

public final class HelpCardListAdapter extends BaseAdapter implements HelpCardManager.HelpCardListener {
    public final HelpCardManager manager;
    private Context context;
    private DocListEmptyViewAdapter itemSource;

    @Inject
    public HelpCardListAdapter(Context context2, HelpCardManager helpCardManager, DocListEmptyViewAdapter docListEmptyViewAdapter) {
        this.context = context2;
        this.manager = helpCardManager;
        this.itemSource = docListEmptyViewAdapter;
        // Registering here means every adapter receives card changes from the moment it is built.
        helpCardManager.listeners.add(this);
    }

    @Override
    public final void onCurrentChanged(HelpCard helpCard) {
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // For example, no other items and a card set gives 1; any other item, or no card, gives 0.
        return (this.itemSource.getCount() > 0 || this.manager.currentHelpCard == null) ? 0 : 1;
    }

    @Override
    public final Object getItem(int i) {
        // Only position 0 exists and it has no item object; any other position throws.
        if (i == 0) {
            return null;
        }
        throw new IllegalStateException();
    }

    @Override
    public final long getItemId(int i) {
        if (i == 0) {
            return 0;
        }
        throw new IllegalStateException();
    }

    @Override
    public final int getViewTypeCount() {
        return 1;
    }

    @Override
    public final int getItemViewType(int i) {
        if (i == 0) {
            return 0;
        }
        throw new IllegalStateException();
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        boolean z;
        if (i == 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            HelpCardManager helpCardManager = this.manager;
            if (helpCardManager.currentHelpCard != null) {
                // The view for the row is requested from the card on each call.
                return helpCardManager.currentHelpCard.createView(this.context, viewGroup);
            }
            throw new IllegalStateException();
        }
        throw new IllegalStateException();
    }
}
