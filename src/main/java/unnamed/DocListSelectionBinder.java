/*
 * Builds the selection view state for doc list entries and the card adapter delegate that uses it.
 * The constructor first checks the grouper and sort selection. It then creates a view state whose
 * renderer combines a title-color renderer with a selection-indicator renderer. Finally it hands
 * that state, with the remaining arguments, to the adapter delegate factory. The grouper, the view
 * state and the delegate are kept in public fields.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;
import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.sync.AvailabilityPolicy;

final class DocListSelectionBinder {
    public final Grouper grouper;
    public final SelectionViewState selectionViewState;
    public final EntryCardAdapterDelegate selectionPresenter;

    /**
     * Grouper and sortSelection must be non-null or NullPointerException is thrown; sortSelection
     * is only forwarded to the factory, not stored.
     */
    public DocListSelectionBinder(Context context, EntryAdapterDelegateFactory fragmentFactory, SelectionViewStateFactory selectionViewStateFactory, Fragment fragment, Grouper grouper, SortSelection sortSelection, AvailabilityPolicy availabilityPolicy, EntriesFilter entriesFilter, DocListViewModeQuerier docListViewModeQuerier, RelativeDateFormatter relativeDateFormatter, ItemActionListener itemActionListener, boolean z, ThumbnailFetchSpecFactory thumbnailFetchSpecFactory, ItemActionCallbacks.ItemActionCallbacksHolder itemActionCallbacksHolder, View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener) {
        CompositeSelectionViewListener compositeSelectionViewListener;
        if (grouper == null) {
            throw new NullPointerException();
        }
        this.grouper = grouper;
        if (sortSelection == null) {
            throw new NullPointerException();
        }
        // Both renderers go into one CompositeSelectionViewListener, with title color at index 0
        // and indicator visibility at index 1.
        SelectionViewState.ViewStateRenderer[] selectionViewListenerArr = new SelectionViewState.ViewStateRenderer[2];
        selectionViewListenerArr[0] = new TitleColorRenderer();
        selectionViewListenerArr[1] = new SelectionIndicatorVisibility();
        compositeSelectionViewListener = new CompositeSelectionViewListener(selectionViewListenerArr);
        this.selectionViewState = selectionViewStateFactory.createViewState(itemActionListener, SelectionViewState.defaultListener, compositeSelectionViewListener, context, itemActionCallbacksHolder);
        // The view state must be created first because the delegate factory receives it as an
        // argument.
        this.selectionPresenter = fragmentFactory.create(fragment, grouper, sortSelection, availabilityPolicy, entriesFilter, docListViewModeQuerier, relativeDateFormatter, z, thumbnailFetchSpecFactory, this.selectionViewState, onClickListener, onLongClickListener);
    }
}
