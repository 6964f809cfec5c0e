package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;
import com.google.android.apps.docs.doclist.swipeview.SwipeToRefreshView;

/**
 * Adapter for the carousel area: an optional section header row and the carousel row.
 */
public final class CarouselAdapter extends BaseAdapter
    implements SwipeToRefreshView.TouchInterceptor.TouchFilter, CardListAdapter {

  /** Presenter for the section header row. */
  private DocListRowAdapter sectionAdapter;

  /** The sectioning header info. */
  private GroupItem sectionHeader;

  /** A controller for filtering predictions when they're visible. */
  private CarouselVisibilityController criteriaProvider;

  /** Logic for converting an item spec into a populated view. */
  private RowFactory rowFactory;

  /** The event bus. */
  private ContextEventBus bus;

  /** The current carousel view holder, null until one is created. */
  private CarouselRowViewHolder currentViewHolder;

  public CarouselAdapter(
      DocListRowAdapterFactory presenterProvider,
      CarouselVisibilityController criteriaProvider,
      RowFactory rowFactory,
      SuggestionsTitle state,
      SwipeToRefreshView.TouchInterceptor swipeViewProvider,
      ContextEventBus eventBus,
      DocListViewModeQuerier selectionProvider) {
    this.criteriaProvider = criteriaProvider;
    this.rowFactory = rowFactory;
    this.sectionHeader = state;
    this.bus = eventBus;
    // The adapter registers itself as the swipe-to-refresh touch filter, so the carousel can keep
    // touches from starting a refresh.
    swipeViewProvider.filter = this;

    // Initialize the table for a section group.
    DocListRowAdapter presenter = presenterProvider.create(selectionProvider);
    this.sectionAdapter = presenter;

    // Unregistered in onBusDestroyed.
    eventBus.register(this);
  }

  /**
   * Passes the cursor spec on to the section header's adapter.
   */
  @Override
  public final void setState(DocListCursorSpec cs) {
    sectionAdapter.state = cs;
  }

  /**
   * Check if a touch event falls on the carousel list.
   *
   * <p>True when the list's {@code H} state is 1, or the event's raw y lies within the list's
   * vertical bounds on screen.
   */
  @Override
  public final boolean accept(MotionEvent event) {
    // Before any carousel view has been created, no touch is claimed.
    if (currentViewHolder == null) {
      return false;
    }
    RecyclerView recycler = currentViewHolder.recyclerView;
    int[] listLocation = new int[2];
    recycler.getLocationOnScreen(listLocation);
    // The bounds check is inclusive at both edges, in raw screen coordinates.
    return recycler.mScrollState == 1 || (listLocation[1] <= event.getRawY()
        && listLocation[1] + recycler.getMeasuredHeight() >= event.getRawY());
  }

  @Override
  public final GroupItem getSectionHeader(int position) {
    // The header exists only when the current entry is not selected.
    return !criteriaProvider.isCurrentEntrySelected() ? sectionHeader : null;
  }

  /** Items are not selectable. */
  @Override
  public final boolean isSticky(int position) {
    return false;
  }

  /**
   * Returns the count: none when the carousel is hidden, otherwise the card row plus the section
   * header unless the current entry is selected.
   */
  @Override
  public final int getCount() {
    if (criteriaProvider.updateVisibility()) {
      // Shown: 2 rows with the header, 1 without. Hidden: 0.
      return !criteriaProvider.isCurrentEntrySelected() ? 2 : 1;
    }

    return 0;
  }

  @Override
  public final Object getItem(int position) {
    return null;
  }

  /** Always 0. */
  @Override
  public final long getItemId(int position) {
    return 0;
  }

  /** Returns {@code 0} for the header row, and {@code 1} for the card row. */
  @Override
  public final int getItemViewType(int position) {
    // With no header, position 0 becomes the card row, so types follow the same rule as getCount.
    return position == 0 && !criteriaProvider.isCurrentEntrySelected() ? 0 : 1;
  }

  /**
   * Fills out the view for a given position, reusing the recycled view's holder when it fits.
   *
   * <p>Note: This will share the same logic for {@link #getItemViewType}.
   */
  @Override
  public final View getView(int position, View recycled, ViewGroup group) {
    // The type decides which holder is reused, so a recycled view of the other type is never
    // rebound.
    if (getItemViewType(position) == 0) {
      // decorate the section header
      DocListRowViewHolder itemViewHolder =
          recycled != null && recycled.getTag() instanceof DocListRowViewHolder
              ? (DocListRowViewHolder) recycled.getTag()
              : (DocListRowViewHolder)
                  sectionAdapter.createViewHolder(group.getContext(), group);
      sectionAdapter.bindRow(itemViewHolder, sectionHeader);
      if (itemViewHolder.sortButton != null) {
        // The header keeps its space but never shows a sort button.
        itemViewHolder.sortButton.setVisibility(View.INVISIBLE);
      }

      return itemViewHolder.itemView;
    } else {
      // decorate the carousel
      CarouselRowViewHolder recyclerViewHolder =
          recycled != null && recycled.getTag() instanceof CarouselRowViewHolder
              ? (CarouselRowViewHolder) recycled.getTag()
              : rowFactory.createViewHolder(group.getContext(), group);

      // The latest carousel holder is kept for touch checks and for resets on location change.
      currentViewHolder = recyclerViewHolder;
      return currentViewHolder.itemView;
    }
  }

  @Override
  public final int getViewTypeCount() {
    return 2;
  }

  /**
   * Unregisters from the bus when it is destroyed.
   */
  @Subscribe
  public final void onBusDestroyed(ContextEventBus.ClearEvent clearEvent) {
    bus.unregister(this);
  }

  /**
   * Resets the carousel list's adapter and lays it out again when the location changes.
   */
  @Subscribe
  public final void onLocationChange(RefreshEvent refresh) {
    if (currentViewHolder != null) {
      CarouselRowViewHolder recyclerViewHolder = currentViewHolder;
      RecyclerView recyclerView = recyclerViewHolder.recyclerView;
      RecyclerView.Adapter adapter = recyclerViewHolder.recyclerView.getAdapter();
      // Unfreezes the list, sets its adapter again and marks it for a fresh layout, so the old
      // items are replaced after the location changes.
      recyclerView.setLayoutFrozen(false);
      recyclerView.swapAdapter(adapter, true);
      recyclerView.requestLayout();
    }
  }
}
