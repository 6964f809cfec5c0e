/*
 * Provides a list header that follows the doc list's scroll and shows the section title for the
 * first visible item. It expands the header, or collapses it by setting the row's height to 0.
 * setAdapter inflates one header row through bindHeader from a HeaderConfig. After that, onScroll
 * calls updateHeaderForPosition, which asks the config's SectionHeaderLookup for the group and
 * sticky flag, then calls setViewState. The expanded or collapsed state is not kept in a field:
 * setViewState reads it from the divider's visibility and keeps the pre-collapse height in
 * savedHeight. An optional Skrim is told the header's current height after each state update.
 */
package com.google.android.apps.docs.view.stickyheader;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.google.android.apps.docs.doclist.arrangement.ArrangementMode;
import com.google.android.apps.docs.doclist.foldertheme.FolderThemeViewHeader;
import com.google.android.apps.docs.doclist.grouper.sort.SortKind;
import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;
import com.google.bionics.scanner.docscanner.R;

import unnamed.DocListRowViewHolder;
import unnamed.SectionHeaderLookup;
import unnamed.GroupItem;
import unnamed.SortSelection;
import unnamed.SortKindGroup;
import unnamed.SortSelectionSheetPresenter;
import unnamed.FolderDropController;
import unnamed.StickyHeaderLayoutRunnable;
import unnamed.MainThreadUtils;
import unnamed.Skrim;
import unnamed.Views;

/**
 * A list header that listens to scroll changes of the list containing it, expands or collapses
 * itself, and displays information relevant to the top-most item in the list.
 */
public class StickyHeaderView extends LinearLayout
    implements AbsListView.OnScrollListener, DocListViewModeQuerier.ViewModeListener {

  /**
   * setViewState works out the current value from dividerView visibility: VISIBLE means EXPANDED
   * and anything else means COLLAPSED.
   */
  public enum ViewState {
    EXPANDED, COLLAPSED;
  }

  /**
   * horizontalPadding is the only mutable field; setAdapter and setDocListMargin overwrite it with
   * the view's docListMargin.
   */
  public static final class HeaderConfig {
    public final SectionHeaderLookup adapter;
    public final FolderDropController holder;
    public int horizontalPadding;
    public final int layoutRes;
    public final SortSelection sortInfo;
    public final boolean sortable;
    public final boolean showSortLabel;
    public final SortSelectionSheetPresenter.SortSelectionListener listener;
    public final int backgroundColor;
    public final boolean tablet;

    public HeaderConfig(Context context, FolderDropController holder,
        SortSelection sortInfo, SectionHeaderLookup adapter, ArrangementMode arrangementMode,
        DocListViewModeQuerier viewModeQuerier, boolean showSortLabel, boolean sortable,
        boolean createdForMqCanvas, SortSelectionSheetPresenter.SortSelectionListener sortSelectionListener) {
      this.horizontalPadding = 0;
      // adapter and sortInfo are required, and a null value for either throws at construction.
      // holder and the listener are not checked.
      if (adapter == null) {
        throw new NullPointerException();
      }
      this.adapter = adapter;
      if (sortInfo == null) {
        throw new NullPointerException();
      }
      this.sortInfo = sortInfo;
      this.showSortLabel = showSortLabel;
      this.sortable = sortable;
      this.holder = holder;
      this.listener = sortSelectionListener;
      // The layout is chosen in this order: createdForMqCanvas, then sortable, then the
      // arrangement category's ordinal. Ordinal 0 is split again by FILE_PICKER view mode, and any
      // ordinal other than 0 or 1 throws AssertionError. Example: if sortable is true and
      // createdForMqCanvas is false, the second layout is used whatever the arrangement mode.
      if (createdForMqCanvas) {
        layoutRes = 2130968759;
      } else if (this.sortable) {
        layoutRes = 2130968729;
      } else {
        switch (arrangementMode.category.ordinal()) {
          case 1:
            layoutRes = 2130968985;
            break;
          case 0:
            if (DocListViewModeQuerier.ViewMode.FILE_PICKER.equals(viewModeQuerier.getViewMode())) {
              layoutRes = 2130968727;
              break;
            } else {
              layoutRes = 2130968982;
            }
            break;
          default:
            throw new AssertionError("Unexpected Arrangement Mode: " + arrangementMode);
        }

      }
      Resources res = context.getResources();
      backgroundColor = res.getColor(2131492986);
      // Masking with 0xF keeps the screen size class. Size 4 is tablet regardless of width; size 3
      // at 599dp smallest width is not tablet, but at 600dp it is.
      Configuration configuration = res.getConfiguration();
      // Large screens, or smaller layouts with a smallest width of at least 600dp.
      this.tablet = ((res.getConfiguration().screenLayout & 0xF) > 3)
          || ((configuration.screenLayout & 0xF) <= 3 && configuration.smallestScreenWidthDp >= 600);
    }
  }

  /**
   * Stays null until the first bindHeader; setViewState returns early while it is null, and
   * setAdapter uses it to tell a first bind from a rebind.
   */
  public StickyHeaderView.HeaderConfig headerConfig;
  public DocListRowViewHolder headerViewHolder;
  public boolean alwaysExpanded;
  /**
   * Holds the SortSelection of the last bind or update; setAdapter compares it with the new
   * selection to choose between a full rebind and an arrow-only update.
   */
  private SortSelection headerData;
  private GroupItem currentItem;
  private Skrim skrim;
  /**
   * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so expanding before any collapse gives the row a
   * wrap-content height.
   */
  private int savedHeight = -2;
  /**
   * Used as left and right padding on the header's checkmarkView and copied into
   * HeaderConfig.horizontalPadding.
   */
  private int docListMargin = 0;

  public StickyHeaderView(Context context) {
    super(context);
  }

  public StickyHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public StickyHeaderView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Inflates the row without a parent and adds it as a child of this view. A caller that rebinds
   * must first remove the previous row, which setAdapter does.
   */
  private void bindHeader(HeaderConfig headerConfig, boolean alwaysExpanded, SortSelection sortSelection) {
    Context context = getContext();
    View rootView = LayoutInflater.from(context).inflate(headerConfig.layoutRes, null);
    headerConfig.holder.view = rootView;
    rootView.setTag(R.id.table_item_view_holder, headerConfig.holder.visibilityHelper);
    DocListRowViewHolder viewHolder =
        DocListRowViewHolder.getOrCreate(rootView, false, headerConfig.sortable, headerConfig.sortInfo, headerConfig.listener);
    rootView.setTag(viewHolder);

    viewHolder.checkmarkView.setBackgroundResource(2131492986);
    SortKindGroup group = headerConfig.sortInfo.sortKindGroup;
    // With a RECENCY sort the sort button stays hidden even when the config is sortable.
    boolean createForGridItemOverrideSort = SortKind.RECENCY.equals(group.sortKind);
    boolean showSortButton = false;
    if (headerConfig.sortable &&
        !createForGridItemOverrideSort) {
      showSortButton = true;
    }
    // The boolean resource picks which of the sort kind's two string ids is used as the subtitle.
    if (headerConfig.showSortLabel || showSortButton) {
      SortKind sortKind = headerConfig.sortInfo.sortKindGroup.sortKind;
      int sortNameId;
      if (context.getResources().getBoolean(2131427343)) {
        sortNameId = sortKind.summaryResId;
      } else {
        sortNameId = sortKind.titleResId;

      }
      viewHolder.setSubtitleFromResource(sortNameId);
    }
    // The subtitle is shown only when the sort button is; otherwise hideSubtitleAndArrow runs even
    // if the text was set above.
    if (showSortButton) {
      viewHolder.showSubtitle(true);
    } else {
      viewHolder.hideSubtitleAndArrow();
    }

    viewHolder.checkmarkView.setPadding(headerConfig.horizontalPadding, 0, headerConfig.horizontalPadding, 0);
    headerViewHolder = viewHolder;
    View localView = headerViewHolder.itemView;
    // Mode and size 0 form an UNSPECIFIED spec, which measures the row at its natural size before
    // it is added.
    localView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
    addView(localView);
    // Clearing currentItem makes the next updateHeaderForPosition rewrite the title, even when the
    // group is the same as before the rebind.
    currentItem = null;
    this.alwaysExpanded = alwaysExpanded;
    headerData = sortSelection;
  }

  /**
   * Assumes a bound header whenever the lookup returns a group, because the title path
   * dereferences headerViewHolder without checking it.
   */
  public final void updateHeaderForPosition(int firstVisibleItem) {
    GroupItem group = headerConfig.adapter.getSectionHeader(firstVisibleItem);
    boolean shouldShowHeader = headerConfig.adapter.isSticky(firstVisibleItem);

    if (group == null) {
      // An always-expanded header is left as it is when there is no section; onScroll has already
      // expanded it.
      if (this.alwaysExpanded) {
        return;
      }
      setViewState(ViewState.COLLAPSED);
      if (skrim != null) {
        Skrim skrim = this.skrim;
        int height = 0;
        // The Skrim gets 0 when the header is unbound or not VISIBLE. getHeight gives the size
        // from the last layout pass.
        if ((headerViewHolder != null) && (getVisibility() == View.VISIBLE)) {
          height = headerViewHolder.checkmarkView.getHeight();
        }
        skrim.setHeaderHeight(height);
      }
    } else {
      // Compares with equals so that scrolling within the same section does not rewrite the row on
      // every scroll callback.
      if (!group.equals(this.currentItem)) {
        currentItem = group;
        View localView = headerViewHolder.itemView;
        CharSequence localCharSequence = group.getTitle(getContext());
        DocListRowViewHolder viewHolder = (DocListRowViewHolder)localView.getTag();
        if (localCharSequence != null) {
          viewHolder.setTitleText(localCharSequence);
          if (viewHolder.sortButton != null) {
            View sortButton = viewHolder.sortButton;
            int i2 = 0;
            // 0 is VISIBLE and 4 is INVISIBLE, so a position that is not sticky hides the sort
            // button but keeps its space.
            if (!shouldShowHeader) {
              i2 = 4;
            }
            sortButton.setVisibility(i2);
          }
          viewHolder.itemView.setVisibility(View.VISIBLE);
        } else {
          // A group with no title hides the row but keeps its space; the header still expands
          // below.
          viewHolder.itemView.setVisibility(View.INVISIBLE);
        }
      }
      setViewState(ViewState.EXPANDED);
    }
  }

  @Override
  public final void onViewModeChanged(DocListViewModeQuerier.ViewMode viewMode) {
    // Does nothing until setAdapter has set headerConfig. Only tablet configs react: SELECTION
    // mode uses a drawable and other modes restore the config's background color.
    if (headerConfig != null) {
      HeaderConfig headerConfig = this.headerConfig;
      View rootView = headerViewHolder.itemView;
      if (headerConfig.tablet) {
        View checkmarkView = ((DocListRowViewHolder) rootView.getTag()).checkmarkView;
        if (viewMode.equals(DocListViewModeQuerier.ViewMode.SELECTION)) {
          checkmarkView.setBackgroundResource(2130837691);
        } else {
          checkmarkView.setBackgroundColor(headerConfig.backgroundColor);
        }
      }
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Integer.MIN_VALUE is the AT_MOST mode bit, so each child is limited to this view's width and
    // may pick any height.
    int widthSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec), Integer.MIN_VALUE);
    int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).measure(widthSpec, heightSpec);
    }
  }

  @Override
  public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // Forces the expanded state before the position update, which returns early for positions
    // without a section.
    if (alwaysExpanded) {
      setViewState(ViewState.EXPANDED);
    }
    if (headerConfig != null) {
      updateHeaderForPosition(firstVisibleItem);
    }
  }

  @Override
  public void onScrollStateChanged(AbsListView listView, int scrollState) {

  }

  /**
   * The first call binds and collapses. Later calls rebind only when isExpanded differs from the
   * stored flag or the sort kind group changes; if only other parts of the selection change, just
   * the sort arrow is updated.
   */
  public void setAdapter(boolean alwaysExpanded, StickyHeaderView.HeaderConfig headerConfig,
      boolean isExpanded, SortSelection sortSelection, FolderThemeViewHeader headerView) {
    this.headerConfig = headerConfig;
    if (this == null) {
      throw new NullPointerException();
    }
    headerView.headerView = this;
    if (this != null) {
      Views.setViewsVisible(headerView.visible, new View[] {this});
    }
    // Copied before bindHeader, which applies horizontalPadding as the row's padding.
    headerConfig.horizontalPadding = docListMargin;

    if (headerViewHolder == null) {
      bindHeader(headerConfig, isExpanded, sortSelection);
      setViewState(ViewState.COLLAPSED);
    } else {
      if (this.alwaysExpanded != isExpanded) {
        removeView(headerViewHolder.itemView);
        bindHeader(headerConfig, isExpanded, sortSelection);
      }
      // Example: a new selection with the same sortKindGroup but not equal otherwise keeps the row
      // and calls updateSortArrow, while a different group forces a rebind.
      if (!this.headerData.equals(sortSelection)) {
        if (!this.headerData.sortKindGroup.equals(sortSelection.sortKindGroup)) {
          removeView(headerViewHolder.itemView);
          bindHeader(headerConfig, isExpanded, sortSelection);
        } else {
          headerViewHolder.updateSortArrow(headerConfig.sortable, sortSelection);
        }
        this.headerData = sortSelection;
      }
      // Reapplied here because neither rebind branch may have run on this call.
      headerViewHolder.checkmarkView.setPadding(docListMargin, 0, docListMargin, 0);
    }
  }

  public void setDocListMargin(int docListMargin) {
    this.docListMargin = docListMargin;
    // Only the config is updated; the padding on an already bound row changes on the next
    // setAdapter or bindHeader.
    if (headerConfig != null) {
      headerConfig.horizontalPadding = this.docListMargin;
    }
  }

  public void setSkrim(Skrim skrim) {
    this.skrim = skrim;
  }

  public void setViewState(ViewState targetState) {
    if (headerViewHolder == null) {
      return;
    }
    ViewState currentState = null;
    // Divider visibility is the only record of the current state, so collapsing must set it to
    // GONE and expanding to VISIBLE.
    if (headerViewHolder.dividerView.getVisibility() == View.VISIBLE) {
      currentState = ViewState.EXPANDED;
    } else {
      currentState = ViewState.COLLAPSED;
    }
    Object[] arrayOfObject = new Object[2];
    arrayOfObject[0] = currentState;
    arrayOfObject[1] = targetState;
    boolean statesEqual = currentState.equals(targetState);
    if (!statesEqual) {
      ViewGroup.LayoutParams layoutParams = headerViewHolder.checkmarkView.getLayoutParams();
      if (targetState.equals(ViewState.COLLAPSED)) {
        // The height is saved only on a real transition, so a repeated collapse cannot overwrite
        // savedHeight with 0.
        this.savedHeight = layoutParams.height;
        layoutParams.height = 0;
        headerViewHolder.dividerView.setVisibility(View.GONE);
      } else {
        layoutParams.height = this.savedHeight;
        headerViewHolder.dividerView.setVisibility(View.VISIBLE);
      }

      // Request call to onMeasure()
      headerViewHolder.checkmarkView.setLayoutParams(layoutParams);
      // After the new layout params are set, a StickyHeaderLayoutRunnable for this view is posted
      // to the main handler with a 1 ms delay.
      MainThreadUtils.mainHandler.postDelayed(new StickyHeaderLayoutRunnable(this), 1L);
    }

    // Runs even when the state did not change, so the Skrim is updated on every call once a header
    // is bound.
    if (skrim != null) {
      Skrim skrim = this.skrim;
      int height = 0;
      if ((headerViewHolder != null) && (getVisibility() == View.VISIBLE)) {
        height = headerViewHolder.checkmarkView.getHeight();
      }
      skrim.setHeaderHeight(height);
    }
  }
}
