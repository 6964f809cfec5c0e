package com.google.android.apps.docs.doclist.gridview;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;

import com.google.android.apps.docs.doclist.sync.AvailabilityPolicy;
import com.google.android.apps.docs.view.DocGridRowLinearLayout;
import com.google.android.libraries.docs.images.Dimension;

import javax.inject.Inject;

import unnamed.CachedState;
import unnamed.CardCreator;
import unnamed.ChildViewProvider;
import unnamed.CompositeListener;
import unnamed.DocListAdapter;
import unnamed.DocListAdapterView;
import unnamed.DocListCursorSpec;
import unnamed.DocListFilterProvider;
import unnamed.GridRowIndex;
import unnamed.GroupItem;
import unnamed.GridRowViewProvider;
import unnamed.PositionRangeAdjuster;
import unnamed.RangeProvider;
import unnamed.SectionAdapter;
import unnamed.Supplier;

/**
 * The rows of the doc list when it shows entries as cards: the cards that the card creator makes
 * (one per entry) are laid out {@code columnCount} to a row, and each group of entries (a section
 * of the sort, such as "Today") starts on a new row under a header row. The row layout is
 * computed from the cards once per data change ({@link GridRowIndex}). The list shows a single
 * column of cards when it is made with a column count of 1.
 */
public final class DocGridAdapter extends BaseAdapter implements DocListAdapterView {

  /** What every doc grid needs from the graph. */
  public static final class Args {
    public final Context context;
    /** Gives the size of one card. */
    public final DocListFilterProvider dimensionProvider;

    @Inject
    public Args(Context context, DocListFilterProvider dimensionProvider) {
      if (context == null) {
        throw new NullPointerException();
      }
      this.context = context;
      if (dimensionProvider == null) {
        throw new NullPointerException();
      }
      this.dimensionProvider = dimensionProvider;
    }
  }

  private static final int VIEW_TYPE_HEADER = 0;
  private static final int VIEW_TYPE_ROW = 1;

  private final Context context;
  private final ListView listView;
  private final int columnCount;
  private final SectionAdapter cards;
  private final CachedState<GridRowIndex> rowIndex;
  private boolean loaded;

  /**
   * @param availableWidth the width in pixels that the rows take; it sets how many cards fit in a
   *     row (at least two)
   */
  public DocGridAdapter(Args args, DocListCursorSpec cursorSpec, ListView listView,
      int availableWidth, ChildViewProvider childViewProvider, RangeProvider rangeProvider,
      CardCreator cardCreator) {
    this(args.context, cursorSpec, listView,
        columnsFor(args.context.getResources(), args.dimensionProvider, availableWidth),
        childViewProvider, rangeProvider, cardCreator);
  }

  public DocGridAdapter(Context context, DocListCursorSpec cursorSpec, ListView listView,
      int columnCount, ChildViewProvider childViewProvider, RangeProvider rangeProvider,
      CardCreator cardCreator) {
    if (columnCount <= 0) {
      throw new IllegalArgumentException();
    }
    this.context = context;
    this.listView = listView;
    this.columnCount = columnCount;
    this.rowIndex = new CachedState<>(new Supplier<GridRowIndex>() {
      @Override
      public GridRowIndex get() {
        return new GridRowIndex(DocGridAdapter.this.cards, DocGridAdapter.this.columnCount, false);
      }
    });
    Supplier<GridRowIndex> rows = this.rowIndex;
    // The cards see the rows' children and the visible rows as cards and card positions.
    this.cards = cardCreator.create(new GridRowViewProvider(childViewProvider, rows),
        new PositionRangeAdjuster(rangeProvider, rows));
    this.cards.setSource(cursorSpec);
  }

  /** One card needs its width plus both side paddings and twice the padding between cards. */
  private static int columnsFor(Resources resources, DocListFilterProvider dimensionProvider,
      int availableWidth) {
    Dimension dimension = dimensionProvider.getDimension(resources);
    int midPadding = resources.getDimensionPixelSize(2131558587);
    int sidePadding = resources.getDimensionPixelSize(2131558584) << 1;
    return Math.max(2, availableWidth / (sidePadding + (midPadding << 1) + dimension.width));
  }

  private GridRowIndex rows() {
    return rowIndex.get();
  }

  /** The cards' count or grouping changed: the rows are worked out again on the next read. */
  private void rowsChanged() {
    synchronized (rowIndex) {
      rowIndex.value = null;
    }
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return rows().rowCount;
  }

  @Override
  public Object getItem(int position) {
    return rows().getRowPosition(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getViewTypeCount() {
    return 2;
  }

  @Override
  public int getItemViewType(int position) {
    return rows().getRowPosition(position).count == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_ROW;
  }

  @Override
  public boolean areAllItemsEnabled() {
    return false;
  }

  /** Header rows are not clickable; the cards of a row handle their own clicks. */
  @Override
  public boolean isEnabled(int position) {
    return false;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    GridRowIndex.RowPosition row = rows().getRowPosition(position);
    if (row.count == 0) {
      // The header of the group that starts at the row's start position.
      return cards.getRowView(false, row.startPosition, position, position, convertView, parent);
    }
    DocGridRowLinearLayout rowLayout = convertView instanceof DocGridRowLinearLayout
        ? (DocGridRowLinearLayout) convertView
        : new DocGridRowLinearLayout(context);
    for (int column = 0; column < columnCount; column++) {
      View oldCell = column < rowLayout.getChildCount() ? rowLayout.getChildAt(column) : null;
      View cell;
      if (column < row.count) {
        View reusable = oldCell != null && oldCell.getTag() != null ? oldCell : null;
        cell = cards.getView(false, row.startPosition + column, position, column, reusable,
            rowLayout);
        cell.setVisibility(View.VISIBLE);
      } else {
        // A short last row keeps empty cells, so its cards stay as wide as the others.
        cell = oldCell != null ? oldCell : new View(context);
        cell.setVisibility(View.INVISIBLE);
      }
      if (cell != oldCell) {
        if (oldCell != null) {
          cards.releaseView(oldCell);
          rowLayout.removeViewAt(column);
        }
        rowLayout.addView(cell, column,
            new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
      }
    }
    return rowLayout;
  }

  /** Every row keeps the header of its group shown at the top of the list. */
  @Override
  public boolean isSticky(int position) {
    return true;
  }

  /** The group of the row's entries (for a header row, the group it heads). */
  @Override
  public GroupItem getSectionHeader(int position) {
    if (position < 0 || position >= getCount()) {
      return null;
    }
    return rows().getRowPosition(position).item;
  }

  @Override
  public int getCardPosition(int position) {
    if (position < 0 || position >= getCount()) {
      return -1;
    }
    GridRowIndex.RowPosition row = rows().getRowPosition(position);
    return row.count == 0 ? -1 : row.startPosition;
  }

  /** The load result changed: the cards read their entries from it. */
  @Override
  public void setSelectionListener(CompositeListener loadResult) {
    cards.onDataLoaded(loadResult);
    loaded = true;
    rowsChanged();
  }

  /** Collects the card views of the rows shown from the given list child on. */
  @Override
  public void bindItems(DocListAdapter.ItemListHolder holder, int firstChild) {
    for (int i = Math.max(0, firstChild); i < listView.getChildCount(); i++) {
      View child = listView.getChildAt(i);
      if (child instanceof DocGridRowLinearLayout) {
        ViewGroup rowLayout = (ViewGroup) child;
        for (int j = 0; j < rowLayout.getChildCount(); j++) {
          View cell = rowLayout.getChildAt(j);
          if (cell.getVisibility() == View.VISIBLE) {
            holder.items.add(cell);
          }
        }
      }
    }
  }

  @Override
  public void setDataFilter(DocListCursorSpec cursorSpec) {
    cards.setSource(cursorSpec);
    rowsChanged();
  }

  @Override
  public void setAvailabilityPolicy(AvailabilityPolicy availabilityPolicy) {
    cards.setAvailabilityPolicy(availabilityPolicy);
    notifyDataSetChanged();
  }

  /** The position of the first entry of the row (for a header row, of its group). */
  @Override
  public int getItemPosition(int position) {
    if (position < 0 || position >= getCount()) {
      return -1;
    }
    return rows().getRowPosition(position).startPosition;
  }

  @Override
  public boolean isInitialized() {
    return loaded;
  }

  /** The row that shows the entry at the position. */
  @Override
  public int getRowForPosition(int position) {
    if (position < 0 || position >= cards.getCount()) {
      return 0;
    }
    return rows().getRowIndexOf(position);
  }

  @Override
  public void release() {
    cards.release();
  }

  @Override
  public void refresh() {
    rowsChanged();
  }

  @Override
  public void invalidate() {
    cards.notifyChanged();
    notifyDataSetChanged();
  }

  /** No entries have been loaded yet. */
  @Override
  public boolean isLoading() {
    return !loaded;
  }

  /** Nothing to keep: the list view itself keeps its scroll position. */
  @Override
  public void saveScrollPosition() {
  }

  private SectionIndexer sectionIndexer() {
    return cards.getSectionIndexer();
  }

  /** Sections are indexed by entry; the list indexes rows. */
  @Override
  public Object[] getSections() {
    return sectionIndexer().getSections();
  }

  @Override
  public int getPositionForSection(int sectionIndex) {
    return getRowForPosition(sectionIndexer().getPositionForSection(sectionIndex));
  }

  @Override
  public int getSectionForPosition(int position) {
    int entry = getItemPosition(position);
    return entry < 0 ? 0 : sectionIndexer().getSectionForPosition(entry);
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {
    cards.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    cards.onScrollStateChanged(view, scrollState);
  }
}
