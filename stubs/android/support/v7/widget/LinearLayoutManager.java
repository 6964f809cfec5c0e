// Stand-in for the support library's LinearLayoutManager: items in a list (or rows of spans), vertical or horizontal.
package android.support.v7.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
  public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
  public static final int VERTICAL = RecyclerView.VERTICAL;

  int mOrientation;
  boolean mReverseLayout;
  /** The first row shown and how far its start lies before the start of the list's padding box. */
  int mFirstRow;
  int mFirstOffset;
  int mPendingScrollPosition = RecyclerView.NO_POSITION;
  final SparseIntArray mRowExtents = new SparseIntArray();
  ArrayList<Integer> mRowStarts = new ArrayList<Integer>();
  int mContentEnd;
  int mViewportEnd;
  int mLastRowShown = -1;

  public LinearLayoutManager() {
    this(null, VERTICAL, false);
  }

  public LinearLayoutManager(Context context) {
    this(context, VERTICAL, false);
  }

  public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    setOrientation(orientation);
    mReverseLayout = reverseLayout;
  }

  public void setOrientation(int orientation) {
    if (orientation != HORIZONTAL && orientation != VERTICAL) {
      throw new IllegalArgumentException("invalid orientation:" + orientation);
    }
    if (orientation != mOrientation) {
      mOrientation = orientation;
      mRowExtents.clear();
      requestLayout();
    }
  }

  public int getOrientation() {
    return mOrientation;
  }

  public void setReverseLayout(boolean reverseLayout) {
    // Stored only: this stub always lays items out from the start, where the library, given true,
    // places the first item at the end.
    mReverseLayout = reverseLayout;
    requestLayout();
  }

  @Override
  public boolean isVertical() {
    return mOrientation == VERTICAL;
  }

  /** How many spans share a row; one for a list. */
  protected int spanCount() {
    return 1;
  }

  /** How many spans the item at this position takes. */
  protected int spanSize(int position) {
    return 1;
  }

  @Override
  public RecyclerView.LayoutParams generateDefaultLayoutParams() {
    return isVertical()
        ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }

  private void computeRows(int count) {
    mRowStarts = new ArrayList<Integer>();
    int spans = spanCount();
    int used = spans;
    for (int i = 0; i < count; i++) {
      int size = Math.min(spanSize(i), spans);
      if (used + size > spans) {
        mRowStarts.add(i);
        used = 0;
      }
      used += size;
    }
  }

  private int rowOf(int position) {
    int lo = 0;
    int hi = mRowStarts.size() - 1;
    while (lo < hi) {
      int mid = (lo + hi + 1) / 2;
      if (mRowStarts.get(mid) <= position) {
        lo = mid;
      } else {
        hi = mid - 1;
      }
    }
    return lo;
  }

  private int rowEnd(int row, int count) {
    return row + 1 < mRowStarts.size() ? mRowStarts.get(row + 1) : count;
  }

  @Override
  public void layoutChildren(RecyclerView parent, int width, int height) {
    SparseArray<RecyclerView.ViewHolder> scrap = parent.scrapAll();
    int count = getItemCount();
    computeRows(count);
    if (count == 0) {
      parent.recycleScrap(scrap);
      mFirstRow = 0;
      mFirstOffset = 0;
      mContentEnd = 0;
      mLastRowShown = -1;
      return;
    }
    if (mPendingScrollPosition != RecyclerView.NO_POSITION) {
      // The target's row is put at the very start; the library scrolls only as far as it must to
      // show the item.
      mFirstRow = rowOf(Math.min(mPendingScrollPosition, count - 1));
      mFirstOffset = 0;
      mPendingScrollPosition = RecyclerView.NO_POSITION;
    }
    if (mFirstRow >= mRowStarts.size()) {
      mFirstRow = mRowStarts.size() - 1;
      mFirstOffset = 0;
    }
    boolean vertical = isVertical();
    int start = vertical ? parent.getPaddingTop() : parent.getPaddingLeft();
    int end = vertical ? height - parent.getPaddingBottom() : width - parent.getPaddingRight();
    int crossStart = vertical ? parent.getPaddingLeft() : parent.getPaddingTop();
    int cross = vertical ? width - parent.getPaddingLeft() - parent.getPaddingRight()
        : height - parent.getPaddingTop() - parent.getPaddingBottom();
    int spans = spanCount();
    int cur = start - mFirstOffset;
    int row = mFirstRow;
    mLastRowShown = row - 1;
    while (row < mRowStarts.size() && cur < end) {
      int first = mRowStarts.get(row);
      int last = rowEnd(row, count);
      int extent = 0;
      int spanPos = 0;
      ArrayList<View> views = new ArrayList<View>();
      ArrayList<Integer> offsets = new ArrayList<Integer>();
      for (int p = first; p < last; p++) {
        View child = parent.addItemView(p, scrap);
        int size = Math.min(spanSize(p), spans);
        int from = cross * spanPos / spans;
        int to = cross * (spanPos + size) / spans;
        spanPos += size;
        int crossSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, to - from), View.MeasureSpec.EXACTLY);
        if (!vertical && child.getLayoutParams() != null
            && child.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
          // A horizontal list's item as tall as its content (a list that wraps its height has none).
          crossSpec = cross > 0 ? View.MeasureSpec.makeMeasureSpec(cross, View.MeasureSpec.AT_MOST)
              : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        int mainSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        if (vertical) {
          parent.measureItem(child, crossSpec, mainSpec);
        } else {
          parent.measureItem(child, mainSpec, crossSpec);
        }
        extent = Math.max(extent, parent.itemExtent(child, vertical));
        views.add(child);
        offsets.add(from);
      }
      for (int i = 0; i < views.size(); i++) {
        if (vertical) {
          parent.layoutItem(views.get(i), crossStart + offsets.get(i), cur);
        } else {
          parent.layoutItem(views.get(i), cur, crossStart + offsets.get(i));
        }
      }
      mRowExtents.put(row, extent);
      cur += extent;
      mLastRowShown = row;
      row++;
    }
    parent.recycleScrap(scrap);
    mContentEnd = cur;
    mViewportEnd = end;
  }

  public boolean canScroll(int direction) {
    if (direction < 0) {
      return mFirstRow > 0 || mFirstOffset > 0;
    }
    return mLastRowShown < mRowStarts.size() - 1 || mContentEnd > mViewportEnd;
  }

  private int extentOf(int row) {
    int e = mRowExtents.get(row, -1);
    if (e >= 0) {
      return e;
    }
    int sum = 0;
    for (int i = 0; i < mRowExtents.size(); i++) {
      sum += mRowExtents.valueAt(i);
    }
    return mRowExtents.size() == 0 ? 1 : Math.max(1, sum / mRowExtents.size());
  }

  @Override
  public int scrollBy(RecyclerView parent, int delta) {
    if (getItemCount() == 0 || delta == 0) {
      return 0;
    }
    int moved = 0;
    if (delta > 0) {
      int room = mContentEnd - mViewportEnd;
      if (mLastRowShown >= mRowStarts.size() - 1) {
        delta = Math.min(delta, Math.max(0, room));
      }
      moved = delta;
      mFirstOffset += delta;
      while (mFirstRow < mRowStarts.size() - 1 && mFirstOffset >= extentOf(mFirstRow)) {
        mFirstOffset -= extentOf(mFirstRow);
        mFirstRow++;
      }
    } else {
      int want = -delta;
      while (want > 0) {
        if (mFirstOffset >= want) {
          mFirstOffset -= want;
          moved -= want;
          want = 0;
        } else {
          want -= mFirstOffset;
          moved -= mFirstOffset;
          mFirstOffset = 0;
          if (mFirstRow == 0) {
            break;
          }
          mFirstRow--;
          mFirstOffset = extentOf(mFirstRow);
        }
      }
    }
    layoutChildren(parent, parent.getWidth(), parent.getHeight());
    return moved;
  }

  @Override
  public void scrollToPosition(int position) {
    mPendingScrollPosition = position;
    requestLayout();
  }

  public void scrollToPositionWithOffset(int position, int offset) {
    // The offset is ignored here; the library puts the item that many pixels from the list's
    // start.
    mPendingScrollPosition = position;
    requestLayout();
  }

  private boolean visible(View child, boolean completely) {
    boolean vertical = isVertical();
    int s = vertical ? child.getTop() : child.getLeft();
    int e = vertical ? child.getBottom() : child.getRight();
    int start = vertical ? mRecyclerView.getPaddingTop() : mRecyclerView.getPaddingLeft();
    int end = mViewportEnd;
    return completely ? s >= start && e <= end : e > start && s < end;
  }

  private int findVisible(boolean first, boolean completely) {
    int n = getChildCount();
    for (int k = 0; k < n; k++) {
      View child = getChildAt(first ? k : n - 1 - k);
      if (visible(child, completely)) {
        return getPosition(child);
      }
    }
    return RecyclerView.NO_POSITION;
  }

  public int findFirstVisibleItemPosition() {
    return findVisible(true, false);
  }

  public int findFirstCompletelyVisibleItemPosition() {
    return findVisible(true, true);
  }

  public int findLastVisibleItemPosition() {
    return findVisible(false, false);
  }

  public int findLastCompletelyVisibleItemPosition() {
    return findVisible(false, true);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    Bundle state = new Bundle();
    int first = mRowStarts.isEmpty() || mFirstRow >= mRowStarts.size() ? 0 : mRowStarts.get(mFirstRow);
    state.putInt("anchorPosition", first);
    state.putInt("anchorOffset", mFirstOffset);
    return state;
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    if (state instanceof Bundle) {
      Bundle b = (Bundle) state;
      // Only the position comes back; the saved anchorOffset is not used, so the list starts flush
      // at that item's row, where the library restores the offset too.
      mPendingScrollPosition = b.getInt("anchorPosition", RecyclerView.NO_POSITION);
      requestLayout();
    }
  }
}
