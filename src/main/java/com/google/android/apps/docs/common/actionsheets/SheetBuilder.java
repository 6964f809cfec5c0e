/*
 * Turns a list of sheet items, or a ready item source, into a RecyclerView with an adapter and
 * layout manager for an action sheet. Callers set the public fields and add items, then call
 * build(), which chooses the data source, inflates the view and applies either a grid or a list
 * layout. In grid mode, a span lookup lets chosen positions fill a whole row; in list mode,
 * vertical padding is applied instead.
 */
package com.google.android.apps.docs.common.actionsheets;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

import unnamed.GridLayoutManager;
import unnamed.ImmutableCollection;
import unnamed.ImmutableList;
import unnamed.ListSheetItemSource;
import unnamed.RegularImmutableList;
import unnamed.SheetAdapter;
import unnamed.SheetAdapter.LayoutResProvider;
import unnamed.SheetItem;
import unnamed.SheetItemSource;

public final class SheetBuilder {
    private Context context;
    public final ImmutableList.Builder<SheetItem> items;
    /**
     * When set, build() uses this source and ignores anything added to items.
     */
    public SheetItemSource dataSource;

    /**
     * Column count, read only when layoutType is GRID.
     */
    public int spanCount;
    /**
     * Adapter positions that span the full row in grid mode; the lookup keeps this same set, so
     * later changes still affect it.
     */
    public Set<Integer> gridItemIds;
    public LayoutType layoutType;
    /**
     * Affects only the top padding in list mode; bottom padding is applied either way.
     */
    public boolean paddingEnabled;
    public int selectedPosition;

    public enum LayoutType implements LayoutResProvider {
        GRID,
        /**
         * LIST uses header layouts, while GRID uses the text view layout for both of its layouts.
         */
        LIST(R.layout.sheet_item_header_view, R.layout.preferred_header_view);

        private int layoutRes;
        private int altLayoutRes;

        @Override
        public int getLayoutRes() {
            return layoutRes;
        }

        @Override
        public int getAltLayoutRes() {
            return altLayoutRes;
        }

        LayoutType() {
            this(R.layout.sheet_item_text_view, R.layout.sheet_item_text_view);
        }

        LayoutType(int layoutRes, int altLayoutRes) {
            this.layoutRes = layoutRes;
            this.altLayoutRes = altLayoutRes;
        }
    }

    public SheetBuilder(Context context) {
        this.selectedPosition = -1;
        this.layoutType = LayoutType.LIST;
        this.paddingEnabled = true;
        this.dataSource = null;
        this.context = context;
        this.items = new ImmutableList.Builder<>();
        this.gridItemIds = new HashSet<>();
    }

    public final RecyclerView build() {
        SheetItemSource dataSource;
        if (this.dataSource == null) {
            // Freezes the builder's backing array and wraps it as an immutable list.
            final ImmutableCollection.ArrayBasedBuilder items = this.items;
            items.forceCopy = true;
            final Object[] contents = items.contents;
            final int size = items.size;
            ImmutableList contentsList;
            // An empty builder yields the shared EMPTY list rather than a zero-length array-backed
            // list.
            if (size == 0) {
                contentsList = RegularImmutableList.EMPTY;
            }
            else {
                contentsList = new RegularImmutableList<>(contents, size);
            }
            dataSource = new ListSheetItemSource(contentsList);
        }
        else {
            dataSource = this.dataSource;
        }
        final SheetAdapter sheetAdapter = new SheetAdapter(this.context, this.layoutType, dataSource);
        // Inflated without a parent, so whoever shows the sheet must attach the returned view.
        final RecyclerView recyclerView = (RecyclerView)LayoutInflater.from(this.context).inflate(R.layout.sheet_recycler_view, (ViewGroup)null, false);
        LinearLayoutManager layoutManager;
        if (this.layoutType == LayoutType.GRID) {
            final GridLayoutManager layoutManager2 = new GridLayoutManager(this.spanCount);
            // With spanCount 3 and gridItemIds {0}, position 0 takes all 3 columns and every later
            // item takes 1, so three sit on each following row.
            layoutManager2.setSpanSizeLookup(new GridSpanSizeLookup(this.gridItemIds, this.spanCount));
            layoutManager = layoutManager2;
        }
        else {
            final LinearLayoutManager layoutManager3 = new LinearLayoutManager();
            layoutManager = layoutManager3;
            // With a margin of 8px and padding disabled, padding is 0 at the top and 8 at the
            // bottom.
            final int dimensionPixelSize = this.context.getResources().getDimensionPixelSize(R.dimen.sheet_small_margin);
            int n;
            if (this.paddingEnabled) {
                n = dimensionPixelSize;
            }
            else {
                n = 0;
            }
            recyclerView.setPadding(0, n, 0, dimensionPixelSize);
            // Without this, items would be clipped at the padding edge instead of scrolling
            // through it.
            recyclerView.setClipToPadding(false);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(sheetAdapter);
        return recyclerView;
    }

    static final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup
    {
        private Set<Integer> gridItemIds;
        private int spanCount;

        public GridSpanSizeLookup(final Set<Integer> set, final int spanCount) {
            this.gridItemIds = set;
            this.spanCount = spanCount;
        }

        /**
         * The argument is an adapter position; listed positions get the full width, and any others
         * get a single column.
         */
        public final int getSpanSize(final int n) {
            int spanCount;
            if (this.gridItemIds.contains(n)) {
                spanCount = this.spanCount;
            }
            else {
                spanCount = 1;
            }
            return spanCount;
        }
    }
}
