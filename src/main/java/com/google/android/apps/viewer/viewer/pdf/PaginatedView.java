package com.google.android.apps.viewer.viewer.pdf;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.viewer.client.Dimensions;

import unnamed.PageItemContract;
import unnamed.IntRange;

/**
 * Lays the pages of a document out one below the other, each centred across the view's width.
 * Page sizes are told to it in order, as they become known; only the pages near the visible area
 * have a child view ({@link #pageViews}).
 */
public class PaginatedView extends ViewGroup {
  /** The number of pages of the document, or -1 until it is known. */
  public int maxPages = -1;
  /** How many pages have their size known (and a place in the layout). */
  public int addedPages;
  /** The size of each page, for the first {@link #addedPages}. */
  public Dimensions[] pageDimensions = new Dimensions[0];
  /** The top of each page below the top padding, for the first {@link #addedPages}. */
  public int[] pageTops = new int[0];
  /** Space above the first page. */
  public int topPadding;
  /** Sum of the heights of the pages told so far, and that over {@link #addedPages}. */
  public int totalHeight;
  public int averageHeight;
  /** The child view of each page that has one, by page index. */
  public final SparseArray<PageItemContract.PageItem> pageViews = new SparseArray<>();

  private final int pageSpacing;

  public PaginatedView(Context context) {
    this(context, null);
  }

  public PaginatedView(Context context, AttributeSet attrs) {
    super(context, attrs);
    pageSpacing = (int) (4 * context.getResources().getDisplayMetrics().density);
  }

  /** Works out the top of each added page from the sizes of the pages above it. */
  public void updateLayout() {
    int top = 0;
    for (int i = 0; i < addedPages; i++) {
      pageTops[i] = top;
      top += pageDimensions[i].height + pageSpacing;
    }
  }

  /** The width of the widest page told so far. */
  private int contentWidth() {
    int width = 0;
    for (int i = 0; i < addedPages; i++) {
      width = Math.max(width, pageDimensions[i].width);
    }
    return width;
  }

  private int contentHeight() {
    if (addedPages == 0) {
      return topPadding;
    }
    int last = addedPages - 1;
    return topPadding + pageTops[last] + pageDimensions[last].height;
  }

  /** Gives the page its child view and puts it in its place. */
  public void addPageView(PageItemContract.PageItem item) {
    int page = item.getPageIndex();
    PageItemContract.PageItem old = pageViews.get(page);
    if (old != null) {
      removeView(old.getPageView());
    }
    pageViews.put(page, item);
    addView(item.getPageView());
  }

  /** Removes the view of the given page (a page number, not a child's place), if it has one. */
  @Override
  public void removeViewAt(int page) {
    PageItemContract.PageItem item = pageViews.get(page);
    if (item != null) {
      removeView(item.getPageView());
    }
  }

  @Override
  public void onViewRemoved(View child) {
    super.onViewRemoved(child);
    for (int i = pageViews.size() - 1; i >= 0; i--) {
      if (pageViews.valueAt(i).getPageView() == child) {
        pageViews.removeAt(i);
      }
    }
  }

  /**
   * The pages that lie in the given span of pixels (start to end inclusive, as every IntRange, from
   * the top of this view): those partly in it when {@code includePartial}, else only those wholly
   * in it. A page covers the pixels from its top to its bottom less one.
   */
  public IntRange computeVisiblePages(IntRange pixels, boolean includePartial) {
    int first = -1;
    int last = -1;
    for (int i = 0; i < addedPages; i++) {
      int top = topPadding + pageTops[i];
      int bottom = top + pageDimensions[i].height;
      boolean visible = includePartial
          ? bottom > pixels.start && top <= pixels.end
          : top >= pixels.start && bottom - 1 <= pixels.end;
      if (visible) {
        if (first < 0) {
          first = i;
        }
        last = i;
      }
    }
    return first < 0 ? new IntRange() : new IntRange(first, last);
  }

  /** Tells each page's mosaic which part of it is on screen, given the visible area of this view. */
  public void setViewArea(Rect area) {
    for (int i = 0; i < pageViews.size(); i++) {
      PageItemContract.PageItem item = pageViews.valueAt(i);
      View view = item.getPageView();
      Rect pageArea = new Rect(area);
      if (pageArea.intersect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom())) {
        pageArea.offset(-view.getLeft(), -view.getTop());
      } else {
        pageArea.setEmpty();
      }
      item.getMosaicView().setViewArea(pageArea);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    topPadding = getPaddingTop();
    int width = contentWidth() + getPaddingLeft() + getPaddingRight();
    int height = contentHeight() + getPaddingBottom();
    for (int i = 0; i < pageViews.size(); i++) {
      int page = pageViews.keyAt(i);
      if (page < addedPages) {
        Dimensions size = pageDimensions[page];
        pageViews.valueAt(i).getPageView().measure(
            MeasureSpec.makeMeasureSpec(size.width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(size.height, MeasureSpec.EXACTLY));
      }
    }
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    int width = right - left;
    for (int i = 0; i < pageViews.size(); i++) {
      int page = pageViews.keyAt(i);
      View view = pageViews.valueAt(i).getPageView();
      if (page >= addedPages) {
        view.layout(0, 0, 0, 0);
        continue;
      }
      Dimensions size = pageDimensions[page];
      int pageLeft = Math.max(0, (width - size.width) / 2);
      int pageTop = topPadding + pageTops[page];
      view.layout(pageLeft, pageTop, pageLeft + size.width, pageTop + size.height);
    }
  }
}
