package com.google.android.apps.docs.driveintelligence.quickaccess.carousel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import unnamed.LeadingEdgeSnapScrollListener;
import unnamed.SnapSmoothScroller;

/**
 * A horizontal list that, when a scroll ends, settles with an item's leading edge at
 * {@link #leadingEdgeOffset}. The first {@link #getLeadingItemCount()} items (headers) never snap.
 */
public class LeadingEdgeSnapRecyclerView extends RecyclerView {
  /** Whether the list was idle at the last scroll state change. */
  public boolean scrollIdle = true;
  /** The move that settles the list when it next becomes idle. */
  public int settleScrollDx;
  /** Adapter position of the item the list is snapped to, or NO_POSITION. */
  public int snapPosition = NO_POSITION;
  /** Where, from the list's left, a snapped item's leading edge sits. */
  public int leadingEdgeOffset;
  private int leadingItemCount;
  private boolean snapEnabled = true;

  public LeadingEdgeSnapRecyclerView(Context context) {
    this(context, null);
  }

  public LeadingEdgeSnapRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    addOnScrollListener(new LeadingEdgeSnapScrollListener(this));
  }

  public boolean isSnapEnabled() {
    return snapEnabled;
  }

  public void setSnapEnabled(boolean snapEnabled) {
    this.snapEnabled = snapEnabled;
  }

  public int getLeadingItemCount() {
    return leadingItemCount;
  }

  public void setLeadingItemCount(int leadingItemCount) {
    this.leadingItemCount = leadingItemCount;
  }

  /**
   * Sets {@link #settleScrollDx} to the move that brings the snappable item nearest the leading
   * edge onto it; a move back (negative) or forward (positive) counts only when allowed.
   */
  public void updateSettleScroll(boolean allowBack, boolean allowForward) {
    int best = Integer.MAX_VALUE;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (getChildAdapterPosition(child) < leadingItemCount) {
        continue;
      }
      int dx = child.getLeft() - leadingEdgeOffset;
      if ((dx < 0 && !allowBack) || (dx > 0 && !allowForward)) {
        continue;
      }
      if (Math.abs(dx) < Math.abs(best)) {
        best = dx;
      }
    }
    settleScrollDx = best == Integer.MAX_VALUE ? 0 : best;
  }

  /**
   * A fling moves on to the next snappable item in its direction (or back to the previous one)
   * in one smooth scroll, instead of gliding freely.
   */
  @Override
  public boolean fling(int velocityX, int velocityY) {
    if (!snapEnabled || velocityX == 0 || getLayoutManager() == null) {
      return super.fling(velocityX, velocityY);
    }
    int target = Integer.MAX_VALUE;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (getChildAdapterPosition(child) < leadingItemCount) {
        continue;
      }
      int dx = child.getLeft() - leadingEdgeOffset;
      boolean ahead = velocityX > 0 ? dx > 0 : dx < 0;
      if (ahead && Math.abs(dx) < Math.abs(target)) {
        target = dx;
      }
    }
    if (target == Integer.MAX_VALUE) {
      return super.fling(velocityX, velocityY);
    }
    getLayoutManager().startSmoothScroll(new SnapSmoothScroller(this, target));
    return true;
  }
}
