/*
 * Adapter that exposes zero or one row depending on the public visible flag, with the row inflated
 * from td_selection_header. Nothing in this class notifies observers when visible changes;
 * notifications go through the public observable, which also backs register and unregister.
 */
package unnamed;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * The adapter for the team drive header; it shows at most one item.
 */
public final class SingleItemListAdapter implements ListAdapter {

    /**
     * A modal flag for the one-item view.
     */
    public boolean visible = false;

    /**
     * A handle to an externally allocated header controller for toggling transient states for this
     * instance.
     */
    public final TeamDriveHeaderController owner;

    /**
     * Dispatches data set events to the registered observers.
     */
    public final DataSetObservable observable = new DataSetObservable();

    /**
     * One listener per adapter, attached to every header this adapter inflates; it reaches the
     * controller through this adapter.
     */
    private View.OnClickListener clickListener = new TeamDriveHeaderClickListener(this);

    public SingleItemListAdapter(TeamDriveHeaderController adapter) {
        // Rejects null so that the listener can always reach the controller.
        if (adapter == null) {
            throw new NullPointerException();
        }

        this.owner = adapter;
    }

    @Override
    public final boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public final int getCount() {
        return visible ? 1 : 0;
    }

    @Override
    public final Object getItem(int i) {
        return i;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final int getItemViewType(int i) {
        // Returns the position; only position 0 is valid, so the type stays below the
        // getViewTypeCount() of 1.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent) {
        View header;
        // Any position other than 0 throws IllegalArgumentException, because at most one row
        // exists.
        if (i != 0) {
            throw new IllegalArgumentException();
        }

        // A recycled header already has its click listener, so it is returned without inflating or
        // rebinding.
        if (view != null) {
            header = view;
        } else {
            Context context = parent.getContext();
            View inflatedView =
                    LayoutInflater.from(context).inflate(R.layout.td_selection_header, parent, false);
            // The listener goes on the inner td_header_item view, not on the inflated root.
            View td_header_item = Views.findView(inflatedView, R.id.td_header_item);
            td_header_item.setOnClickListener(clickListener);
            header = inflatedView;
        }

        return header;
    }

    @Override
    public final int getViewTypeCount() {
        return 1;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.getCount() == 0;
    }

    @Override
    public final boolean isEnabled(int i) {
        return true;
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver dataSetObserver) {
        this.observable.registerObserver(dataSetObserver);
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        this.observable.unregisterObserver(dataSetObserver);
    }
}
