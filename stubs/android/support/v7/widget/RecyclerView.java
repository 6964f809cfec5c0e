// Stand-in for the support library's RecyclerView: lays out adapter items with its layout manager, recycles views by type, scrolls.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
  public static final int NO_POSITION = -1;
  public static final long NO_ID = -1;
  public static final int HORIZONTAL = 0;
  public static final int VERTICAL = 1;
  public static final int SCROLL_STATE_IDLE = 0;
  public static final int SCROLL_STATE_DRAGGING = 1;
  public static final int SCROLL_STATE_SETTLING = 2;

  /** Turns adapter items into views held by view holders. */
  public abstract static class Adapter<VH extends ViewHolder> {
    public final AdapterDataObservable mObservable = new AdapterDataObservable();
    public boolean mHasStableIds;

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
      onBindViewHolder(holder, position);
    }

    public abstract int getItemCount();

    public int getItemViewType(int position) {
      return 0;
    }

    public long getItemId(int position) {
      return NO_ID;
    }

    public void setHasStableIds(boolean hasStableIds) {
      if (hasObservers()) {
        throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
      }
      mHasStableIds = hasStableIds;
    }

    public final boolean hasStableIds() {
      return mHasStableIds;
    }

    public final VH createViewHolder(ViewGroup parent, int viewType) {
      VH holder = onCreateViewHolder(parent, viewType);
      holder.mItemViewType = viewType;
      return holder;
    }

    public final void bindViewHolder(VH holder, int position) {
      holder.mPosition = position;
      if (mHasStableIds) {
        holder.mItemId = getItemId(position);
      }
      // Bound before onBindViewHolder, as the support library does: the binding reads its position.
      holder.mBound = true;
      // Payloads passed to notifyItemChanged never reach the adapter in this stub: the list given
      // is always empty, where the library passes the collected payloads.
      onBindViewHolder(holder, position, new ArrayList<Object>());
    }

    public void onViewRecycled(VH holder) {
    }

    public boolean onFailedToRecycleView(VH holder) {
      return false;
    }

    public void onViewAttachedToWindow(VH holder) {
    }

    public void onViewDetachedFromWindow(VH holder) {
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    }

    public final boolean hasObservers() {
      return mObservable.hasObservers();
    }

    public void registerAdapterDataObserver(AdapterDataObserver observer) {
      mObservable.registerObserver(observer);
    }

    public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
      mObservable.unregisterObserver(observer);
    }

    public final void notifyDataSetChanged() {
      mObservable.notifyChanged();
    }

    public final void notifyItemChanged(int position) {
      mObservable.notifyItemRangeChanged(position, 1);
    }

    public final void notifyItemChanged(int position, Object payload) {
      mObservable.notifyItemRangeChanged(position, 1, payload);
    }

    public final void notifyItemRangeChanged(int positionStart, int itemCount) {
      mObservable.notifyItemRangeChanged(positionStart, itemCount);
    }

    public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
      mObservable.notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    public final void notifyItemInserted(int position) {
      mObservable.notifyItemRangeInserted(position, 1);
    }

    public final void notifyItemMoved(int fromPosition, int toPosition) {
      mObservable.notifyItemMoved(fromPosition, toPosition);
    }

    public final void notifyItemRangeInserted(int positionStart, int itemCount) {
      mObservable.notifyItemRangeInserted(positionStart, itemCount);
    }

    public final void notifyItemRemoved(int position) {
      mObservable.notifyItemRangeRemoved(position, 1);
    }

    public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
      mObservable.notifyItemRangeRemoved(positionStart, itemCount);
    }
  }

  /** The observers of an adapter. */
  public static class AdapterDataObservable {
    final ArrayList<AdapterDataObserver> mObservers = new ArrayList<AdapterDataObserver>();

    public void registerObserver(AdapterDataObserver observer) {
      if (observer == null) {
        throw new IllegalArgumentException("The observer is null.");
      }
      if (mObservers.contains(observer)) {
        throw new IllegalStateException("Observer " + observer + " is already registered.");
      }
      mObservers.add(observer);
    }

    public void unregisterObserver(AdapterDataObserver observer) {
      int index = mObservers.indexOf(observer);
      if (index == -1) {
        throw new IllegalStateException("Observer " + observer + " was not registered.");
      }
      mObservers.remove(index);
    }

    public boolean hasObservers() {
      return !mObservers.isEmpty();
    }

    public void notifyChanged() {
      for (int i = mObservers.size() - 1; i >= 0; i--) {
        mObservers.get(i).onChanged();
      }
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount) {
      notifyItemRangeChanged(positionStart, itemCount, null);
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
      for (int i = mObservers.size() - 1; i >= 0; i--) {
        mObservers.get(i).onItemRangeChanged(positionStart, itemCount, payload);
      }
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
      for (int i = mObservers.size() - 1; i >= 0; i--) {
        mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
      }
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
      for (int i = mObservers.size() - 1; i >= 0; i--) {
        mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
      }
    }

    public void notifyItemMoved(int fromPosition, int toPosition) {
      for (int i = mObservers.size() - 1; i >= 0; i--) {
        mObservers.get(i).onItemRangeMoved(fromPosition, toPosition, 1);
      }
    }
  }

  /** Told when an adapter's data changes. */
  public abstract static class AdapterDataObserver {
    public void onChanged() {
    }

    public void onItemRangeChanged(int positionStart, int itemCount) {
    }

    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
      onItemRangeChanged(positionStart, itemCount);
    }

    public void onItemRangeInserted(int positionStart, int itemCount) {
    }

    public void onItemRangeRemoved(int positionStart, int itemCount) {
    }

    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
    }
  }

  /** Holds an item's view and its place in the list. */
  public abstract static class ViewHolder {
    public final View itemView;
    public RecyclerView mOwnerRecyclerView;
    int mPosition = NO_POSITION;
    long mItemId = NO_ID;
    int mItemViewType = -1;
    boolean mBound;

    public ViewHolder(View itemView) {
      if (itemView == null) {
        throw new IllegalArgumentException("itemView may not be null");
      }
      this.itemView = itemView;
    }

    public final int getAdapterPosition() {
      // Returns the last bound position even after a data change not yet laid out; the library
      // answers NO_POSITION after notifyDataSetChanged and shifts the position for pending inserts
      // and removals.
      return mOwnerRecyclerView == null ? NO_POSITION : mPosition;
    }

    public final int getLayoutPosition() {
      return mPosition;
    }

    public final int getPosition() {
      return mPosition;
    }

    public final long getItemId() {
      return mItemId;
    }

    public final int getItemViewType() {
      return mItemViewType;
    }

    @Override
    public String toString() {
      return "ViewHolder{" + Integer.toHexString(hashCode()) + " position=" + mPosition + " id=" + mItemId + "}";
    }
  }

  /** Told when the list scrolls. */
  public abstract static class OnScrollListener {
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
  }

  /** Adds room around items. */
  public abstract static class ItemDecoration {
    public void getItemOffsets(Rect outRect, View view) {
      // Only offsets are asked for: decorations never draw here, as the list itself does not draw,
      // where the library calls their onDraw and onDrawOver around the items.
      outRect.set(0, 0, 0, 0);
    }
  }

  /** The layout parameters of an item view; they know the item's holder. */
  public static class LayoutParams extends ViewGroup.MarginLayoutParams {
    ViewHolder mViewHolder;
    final Rect mDecorInsets = new Rect();

    public LayoutParams(int width, int height) {
      super(width, height);
    }

    public LayoutParams(Context c, AttributeSet attrs) {
      super(c, attrs);
    }

    public LayoutParams(ViewGroup.LayoutParams source) {
      super(source);
    }

    public int getViewAdapterPosition() {
      return mViewHolder == null ? NO_POSITION : mViewHolder.getAdapterPosition();
    }
  }

  /** Places item views: subclasses say how many items share a row and the scroll axis. */
  public abstract static class LayoutManager {
    public RecyclerView mRecyclerView;
    public boolean mItemPrefetchEnabled = true;

    public void smoothScrollToPosition(RecyclerView recyclerView, int position) {
      // Jumps at once in this stub; the library's base class only logs an error, and its
      // LinearLayoutManager animates with a smooth scroller.
      scrollToPosition(position);
      recyclerView.requestLayout();
    }

    public abstract LayoutParams generateDefaultLayoutParams();

    /** Lays the items out from the current anchor; the views of items that don't fit go back to the pool. */
    public abstract void layoutChildren(RecyclerView parent, int width, int height);

    /** Moves the items by a distance along the scroll axis and returns how far they really moved. */
    public abstract int scrollBy(RecyclerView parent, int delta);

    public abstract void scrollToPosition(int position);

    public abstract boolean isVertical();

    public boolean canScrollVertically() {
      return isVertical();
    }

    public boolean canScrollHorizontally() {
      return !isVertical();
    }

    public int getChildCount() {
      return mRecyclerView == null ? 0 : mRecyclerView.getChildCount();
    }

    public View getChildAt(int index) {
      return mRecyclerView == null ? null : mRecyclerView.getChildAt(index);
    }

    public int getPosition(View view) {
      return ((LayoutParams) view.getLayoutParams()).mViewHolder.mPosition;
    }

    public int getItemCount() {
      Adapter<?> a = mRecyclerView == null ? null : mRecyclerView.getAdapter();
      return a == null ? 0 : a.getItemCount();
    }

    public View findViewByPosition(int position) {
      for (int i = 0; i < getChildCount(); i++) {
        View child = getChildAt(i);
        if (getPosition(child) == position) {
          return child;
        }
      }
      return null;
    }

    public void requestLayout() {
      if (mRecyclerView != null) {
        mRecyclerView.requestLayout();
      }
    }

    public android.os.Parcelable onSaveInstanceState() {
      return null;
    }

    public void onRestoreInstanceState(android.os.Parcelable state) {
    }

    /** Starts a smooth scroller on this manager's list, stopping the one that ran before. */
    public void startSmoothScroll(SmoothScroller smoothScroller) {
      if (mSmoothScroller != null && smoothScroller != mSmoothScroller && mSmoothScroller.isRunning()) {
        mSmoothScroller.stop();
      }
      mSmoothScroller = smoothScroller;
      smoothScroller.start(mRecyclerView, this);
    }

    public boolean isSmoothScrolling() {
      return mSmoothScroller != null && mSmoothScroller.isRunning();
    }

    SmoothScroller mSmoothScroller;
  }

  /**
   * Scrolls a list toward a target position in steps: each step either finds the target's view
   * and lets the scroller place it, or asks the scroller how far to go next. Here a step's scroll
   * is done at once (the duration and interpolator are kept but not animated); the scroller stops
   * when a step asks for nothing more.
   */
  public abstract static class SmoothScroller {
    public int mTargetPosition = NO_POSITION;
    public RecyclerView mRecyclerView;
    public LayoutManager mLayoutManager;
    private boolean mRunning;
    private final Action mRecyclingAction = new Action(0, 0);

    public void setTargetPosition(int targetPosition) {
      mTargetPosition = targetPosition;
    }

    public int getTargetPosition() {
      return mTargetPosition;
    }

    public boolean isRunning() {
      return mRunning;
    }

    void start(RecyclerView recyclerView, LayoutManager layoutManager) {
      mRecyclerView = recyclerView;
      mLayoutManager = layoutManager;
      if (mTargetPosition == NO_POSITION) {
        throw new IllegalArgumentException("Invalid target position");
      }
      mRunning = true;
      recyclerView.post(this::step);
    }

    public final void stop() {
      if (!mRunning) {
        return;
      }
      mRunning = false;
      onStop();
      if (mLayoutManager != null && mLayoutManager.mSmoothScroller == this) {
        mLayoutManager.mSmoothScroller = null;
      }
      mTargetPosition = NO_POSITION;
      mRecyclerView = null;
      mLayoutManager = null;
    }

    private void step() {
      RecyclerView recyclerView = mRecyclerView;
      if (!mRunning || recyclerView == null) {
        return;
      }
      Action action = mRecyclingAction;
      View target = mLayoutManager.findViewByPosition(mTargetPosition);
      if (target != null) {
        onTargetFound(target, action);
        action.runIfNecessary(recyclerView);
        stop();
        return;
      }
      onSeekTargetStep(action.mDx, action.mDy, action);
      if (!action.changed) {
        stop();
        return;
      }
      action.runIfNecessary(recyclerView);
      recyclerView.post(this::step);
    }

    /** The scroller was stopped. */
    protected abstract void onStop();

    /** The target is not shown yet; the list moved by dx, dy last step; set the next move on the action. */
    protected abstract void onSeekTargetStep(int dx, int dy, Action action);

    /** The target's view is laid out; set on the action the move that puts it in place. */
    protected abstract void onTargetFound(View targetView, Action action);

    /** One move of a smooth scroll. */
    public static class Action {
      public int mDx;
      public int mDy;
      public int mDuration;
      public int mJumpToPosition = NO_POSITION;
      public android.view.animation.Interpolator mInterpolator;
      public boolean changed;

      public Action(int dx, int dy) {
        mDx = dx;
        mDy = dy;
      }

      public void update(int dx, int dy, int duration, android.view.animation.Interpolator interpolator) {
        mDx = dx;
        mDy = dy;
        mDuration = duration;
        mInterpolator = interpolator;
        changed = true;
      }

      void runIfNecessary(RecyclerView recyclerView) {
        if (mJumpToPosition >= 0) {
          int position = mJumpToPosition;
          mJumpToPosition = NO_POSITION;
          recyclerView.scrollToPosition(position);
          changed = false;
          return;
        }
        if (changed) {
          recyclerView.scrollBy(mDx, mDy);
          changed = false;
        } else {
          mDx = 0;
          mDy = 0;
        }
      }
    }
  }

  private final SparseArray<ArrayList<ViewHolder>> mRecycledViews = new SparseArray<ArrayList<ViewHolder>>();
  public Adapter mAdapter;
  /**
   * The list saves no state of its own here, so the layout manager's onSaveInstanceState runs only
   * when other code calls it; the library keeps that state with the view's saved state and hands
   * it back on restore.
   */
  public LayoutManager mLayout;
  public List<OnScrollListener> mScrollListeners;
  private OnScrollListener mScrollListener;
  private final ArrayList<ItemDecoration> mItemDecorations = new ArrayList<ItemDecoration>();
  private final AdapterDataObserver mObserver = new AdapterDataObserver() {
    @Override
    public void onChanged() {
      dataChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
      dataChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
      dataChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
      dataChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
      dataChanged();
    }
  };
  private boolean mHasFixedSize;
  private boolean mLayoutFrozen;
  public int mScrollState = SCROLL_STATE_IDLE;
  private final int mTouchSlop;
  private float mLastTouch;
  private float mDownTouch;
  private boolean mDragging;
  /** Whether scrollToPosition has moved the list since its last layout. */
  private boolean mJumped;

  public RecyclerView(Context context) {
    this(context, null);
  }

  public RecyclerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    // No edge glow is drawn here; the library draws one at the ends unless over-scroll is turned
    // off.
    setWillNotDraw(true);
    setClipToPadding(true);
  }

  void dataChanged() {
    // Every change, with or without payload or range, marks each shown holder unbound and lays the
    // whole list out again, so every shown item rebinds with no item animation; the library
    // rebinds only the affected items and animates them.
    if (mAdapter != null && mLayout != null) {
      for (int i = 0; i < getChildCount(); i++) {
        ((LayoutParams) getChildAt(i).getLayoutParams()).mViewHolder.mBound = false;
      }
    }
    requestLayout();
  }

  public void setHasFixedSize(boolean hasFixedSize) {
    // Only stored: adapter changes still request a layout, which the library skips for item
    // changes when the size is fixed.
    mHasFixedSize = hasFixedSize;
  }

  public boolean hasFixedSize() {
    return mHasFixedSize;
  }

  public void setLayoutFrozen(boolean frozen) {
    mLayoutFrozen = frozen;
    if (!frozen) {
      requestLayout();
    }
  }

  public boolean isLayoutFrozen() {
    return mLayoutFrozen;
  }

  public void setAdapter(Adapter adapter) {
    if (mAdapter != null) {
      mAdapter.unregisterAdapterDataObserver(mObserver);
      mAdapter.onDetachedFromRecyclerView(this);
    }
    removeAllItems();
    mRecycledViews.clear();
    mAdapter = adapter;
    if (adapter != null) {
      adapter.registerAdapterDataObserver(mObserver);
      adapter.onAttachedToRecyclerView(this);
    }
    requestLayout();
  }

  public void swapAdapter(Adapter adapter, boolean removeAndRecycleExistingViews) {
    // removeAndRecycleExistingViews is ignored and the pool is always emptied; the library keeps
    // the pool, and when told not to remove them, the shown views too.
    setAdapter(adapter);
  }

  public Adapter getAdapter() {
    return mAdapter;
  }

  public void setLayoutManager(LayoutManager layout) {
    if (layout == mLayout) {
      return;
    }
    removeAllItems();
    if (mLayout != null) {
      mLayout.mRecyclerView = null;
    }
    mLayout = layout;
    if (layout != null) {
      if (layout.mRecyclerView != null) {
        throw new IllegalArgumentException("LayoutManager " + layout + " is already attached to a RecyclerView");
      }
      layout.mRecyclerView = this;
    }
    requestLayout();
  }

  /** Sets the delegate that describes this list to accessibility services. */
  public void setAccessibilityDelegateCompat(unnamed.RecyclerAccessibilityDelegate delegate) {
    setAccessibilityDelegate(delegate);
  }

  public LayoutManager getLayoutManager() {
    return mLayout;
  }

  public void addItemDecoration(ItemDecoration decor) {
    mItemDecorations.add(decor);
    requestLayout();
  }

  public void removeItemDecoration(ItemDecoration decor) {
    mItemDecorations.remove(decor);
    requestLayout();
  }

  public void setOnScrollListener(OnScrollListener listener) {
    mScrollListener = listener;
  }

  public void addOnScrollListener(OnScrollListener listener) {
    if (mScrollListeners == null) {
      mScrollListeners = new ArrayList<OnScrollListener>();
    }
    mScrollListeners.add(listener);
  }

  public void removeOnScrollListener(OnScrollListener listener) {
    if (mScrollListeners != null) {
      mScrollListeners.remove(listener);
    }
  }

  public void clearOnScrollListeners() {
    if (mScrollListeners != null) {
      mScrollListeners.clear();
    }
  }

  public int getScrollState() {
    return mScrollState;
  }

  void setScrollState(int state) {
    if (state == mScrollState) {
      return;
    }
    mScrollState = state;
    if (mScrollListener != null) {
      mScrollListener.onScrollStateChanged(this, state);
    }
    if (mScrollListeners != null) {
      for (int i = mScrollListeners.size() - 1; i >= 0; i--) {
        mScrollListeners.get(i).onScrollStateChanged(this, state);
      }
    }
  }

  void dispatchOnScrolled(int dx, int dy) {
    onScrollChanged(getScrollX(), getScrollY(), getScrollX(), getScrollY());
    if (mScrollListener != null) {
      mScrollListener.onScrolled(this, dx, dy);
    }
    if (mScrollListeners != null) {
      for (int i = mScrollListeners.size() - 1; i >= 0; i--) {
        mScrollListeners.get(i).onScrolled(this, dx, dy);
      }
    }
  }

  public void scrollToPosition(int position) {
    if (mLayout == null) {
      return;
    }
    mLayout.scrollToPosition(position);
    mJumped = true;
    requestLayout();
  }

  public void smoothScrollToPosition(int position) {
    // Jumps at once; the library animates the scroll.
    scrollToPosition(position);
  }

  @Override
  public void scrollBy(int x, int y) {
    if (mLayout == null || mLayoutFrozen) {
      return;
    }
    int delta = mLayout.isVertical() ? y : x;
    if (delta == 0) {
      return;
    }
    int moved = mLayout.scrollBy(this, delta);
    if (moved != 0) {
      invalidate();
      dispatchOnScrolled(mLayout.isVertical() ? 0 : moved, mLayout.isVertical() ? moved : 0);
    }
  }

  public void smoothScrollBy(int dx, int dy) {
    // Moves at once; the library animates the scroll.
    scrollBy(dx, dy);
  }

  /**
   * Flings the list: it moves at once by the distance that a fling at these speeds (pixels per
   * second) covers. Returns whether the list could take the fling.
   */
  public boolean fling(int velocityX, int velocityY) {
    if (mLayout == null || mLayoutFrozen) {
      return false;
    }
    boolean vertical = mLayout.isVertical();
    // No minimum or maximum fling speed is applied here; the library treats a speed below its
    // minimum fling velocity as none and caps the rest at its maximum.
    if ((vertical ? velocityY : velocityX) == 0) {
      return false;
    }
    android.widget.OverScroller scroller = new android.widget.OverScroller(getContext());
    scroller.fling(0, 0, vertical ? 0 : velocityX, vertical ? velocityY : 0,
        Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
    scrollBy(scroller.getFinalX(), scroller.getFinalY());
    return true;
  }

  @Override
  public int computeVerticalScrollExtent() {
    // These use View's defaults: extent and range are the view's height and the offset its scroll
    // Y, which stays 0 as scrollTo does nothing, so a scrollbar shows no position; the library
    // asks the layout manager.
    return super.computeVerticalScrollExtent();
  }

  @Override
  public int computeVerticalScrollOffset() {
    return super.computeVerticalScrollOffset();
  }

  @Override
  public int computeVerticalScrollRange() {
    return super.computeVerticalScrollRange();
  }

  @Override
  public void scrollTo(int x, int y) {
    // Items scroll by position, not by the view's own scroll offset.
  }

  public ViewHolder getChildViewHolder(View child) {
    if (child.getParent() != this) {
      throw new IllegalArgumentException("View " + child + " is not a direct child of " + this);
    }
    return ((LayoutParams) child.getLayoutParams()).mViewHolder;
  }

  public int getChildAdapterPosition(View child) {
    ViewHolder holder = getChildViewHolder(child);
    return holder == null ? NO_POSITION : holder.getAdapterPosition();
  }

  public int getChildLayoutPosition(View child) {
    ViewHolder holder = getChildViewHolder(child);
    return holder == null ? NO_POSITION : holder.getLayoutPosition();
  }

  public long getChildItemId(View child) {
    ViewHolder holder = getChildViewHolder(child);
    return holder == null ? NO_ID : holder.getItemId();
  }

  public View findContainingItemView(View view) {
    android.view.ViewParent parent = view.getParent();
    while (parent != null && parent != this && parent instanceof View) {
      view = (View) parent;
      parent = view.getParent();
    }
    return parent == this ? view : null;
  }

  public ViewHolder findContainingViewHolder(View view) {
    View itemView = findContainingItemView(view);
    return itemView == null ? null : getChildViewHolder(itemView);
  }

  /** The adapter position of a holder shown by this list, or NO_POSITION. */
  public int getAdapterPositionFor(ViewHolder holder) {
    return holder.mOwnerRecyclerView == this && holder.mBound ? holder.mPosition : NO_POSITION;
  }

  public ViewHolder findViewHolderForAdapterPosition(int position) {
    for (int i = 0; i < getChildCount(); i++) {
      ViewHolder holder = getChildViewHolder(getChildAt(i));
      if (holder.mPosition == position) {
        return holder;
      }
    }
    return null;
  }

  // Used by layout managers.

  /** Gives a view holder bound to the item at this position, from the pool when one of its type is there. */
  ViewHolder obtainViewHolder(int position) {
    int type = mAdapter.getItemViewType(position);
    ArrayList<ViewHolder> pool = mRecycledViews.get(type);
    ViewHolder holder;
    if (pool != null && !pool.isEmpty()) {
      holder = pool.remove(pool.size() - 1);
    } else {
      holder = mAdapter.createViewHolder(this, type);
    }
    holder.mItemViewType = type;
    holder.mOwnerRecyclerView = this;
    mAdapter.bindViewHolder(holder, position);
    holder.mBound = true;
    ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
    LayoutParams rlp;
    if (lp == null) {
      rlp = mLayout.generateDefaultLayoutParams();
    } else if (lp instanceof LayoutParams) {
      rlp = (LayoutParams) lp;
    } else {
      rlp = new LayoutParams(lp);
    }
    rlp.mViewHolder = holder;
    holder.itemView.setLayoutParams(rlp);
    return holder;
  }

  /** Takes the views of all items off the list, keeping their holders for reuse by position. */
  SparseArray<ViewHolder> scrapAll() {
    SparseArray<ViewHolder> scrap = new SparseArray<ViewHolder>();
    for (int i = getChildCount() - 1; i >= 0; i--) {
      ViewHolder holder = getChildViewHolder(getChildAt(i));
      if (holder.mBound && holder.mPosition >= 0) {
        scrap.put(holder.mPosition, holder);
      } else {
        recycleHolder(holder);
      }
    }
    detachAllViewsFromParent();
    return scrap;
  }

  /** Adds an item's view back, reusing its holder when it is in the scrap. */
  View addItemView(int position, SparseArray<ViewHolder> scrap) {
    ViewHolder holder = scrap.get(position);
    boolean attached;
    if (holder != null && holder.mItemViewType == mAdapter.getItemViewType(position)) {
      scrap.remove(position);
      attached = true;
    } else {
      holder = obtainViewHolder(position);
      attached = false;
    }
    if (attached) {
      attachViewToParent(holder.itemView, -1, holder.itemView.getLayoutParams());
    } else {
      addViewInLayout(holder.itemView, -1, holder.itemView.getLayoutParams(), true);
      mAdapter.onViewAttachedToWindow(holder);
    }
    return holder.itemView;
  }

  /** Sends the holders left in the scrap to the pool. */
  void recycleScrap(SparseArray<ViewHolder> scrap) {
    for (int i = 0; i < scrap.size(); i++) {
      ViewHolder holder = scrap.valueAt(i);
      mAdapter.onViewDetachedFromWindow(holder);
      recycleHolder(holder);
    }
    scrap.clear();
  }

  void recycleHolder(ViewHolder holder) {
    if (mAdapter != null) {
      mAdapter.onViewRecycled(holder);
    }
    holder.mBound = false;
    holder.mPosition = NO_POSITION;
    holder.mOwnerRecyclerView = null;
    ArrayList<ViewHolder> pool = mRecycledViews.get(holder.mItemViewType);
    if (pool == null) {
      pool = new ArrayList<ViewHolder>();
      mRecycledViews.put(holder.mItemViewType, pool);
    }
    if (pool.size() < 5) {
      pool.add(holder);
    }
  }

  private void removeAllItems() {
    for (int i = getChildCount() - 1; i >= 0; i--) {
      View child = getChildAt(i);
      ViewGroup.LayoutParams lp = child.getLayoutParams();
      if (lp instanceof LayoutParams && ((LayoutParams) lp).mViewHolder != null && mAdapter != null) {
        ViewHolder holder = ((LayoutParams) lp).mViewHolder;
        mAdapter.onViewDetachedFromWindow(holder);
        recycleHolder(holder);
      }
    }
    removeAllViews();
  }

  /** Measures an item with the width (or height) the layout manager gives it, decorations included. */
  void measureItem(View child, int widthSpec, int heightSpec) {
    LayoutParams lp = (LayoutParams) child.getLayoutParams();
    lp.mDecorInsets.set(0, 0, 0, 0);
    Rect tmp = new Rect();
    for (ItemDecoration decor : mItemDecorations) {
      tmp.set(0, 0, 0, 0);
      decor.getItemOffsets(tmp, child);
      lp.mDecorInsets.left += tmp.left;
      lp.mDecorInsets.top += tmp.top;
      lp.mDecorInsets.right += tmp.right;
      lp.mDecorInsets.bottom += tmp.bottom;
    }
    int horizontal = lp.leftMargin + lp.rightMargin + lp.mDecorInsets.left + lp.mDecorInsets.right;
    int vertical = lp.topMargin + lp.bottomMargin + lp.mDecorInsets.top + lp.mDecorInsets.bottom;
    child.measure(getChildMeasureSpec(widthSpec, horizontal, lp.width),
        getChildMeasureSpec(heightSpec, vertical, lp.height));
  }

  /** The size an item takes along an axis, margins and decorations included. */
  int itemExtent(View child, boolean vertical) {
    LayoutParams lp = (LayoutParams) child.getLayoutParams();
    if (vertical) {
      return child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + lp.mDecorInsets.top + lp.mDecorInsets.bottom;
    }
    return child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + lp.mDecorInsets.left + lp.mDecorInsets.right;
  }

  /** Places an item whose outer box (margins and decorations included) starts at left, top. */
  void layoutItem(View child, int left, int top) {
    LayoutParams lp = (LayoutParams) child.getLayoutParams();
    int l = left + lp.leftMargin + lp.mDecorInsets.left;
    int t = top + lp.topMargin + lp.mDecorInsets.top;
    child.layout(l, t, l + child.getMeasuredWidth(), t + child.getMeasuredHeight());
  }

  @Override
  protected void onMeasure(int widthSpec, int heightSpec) {
    int width = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? getSuggestedMinimumWidth() : MeasureSpec.getSize(widthSpec);
    int height = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? getSuggestedMinimumHeight() : MeasureSpec.getSize(heightSpec);
    if (mLayout != null && mAdapter != null && (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY
        || MeasureSpec.getMode(widthSpec) != MeasureSpec.EXACTLY)) {
      // Wraps the content: lay the items out to learn how much room they need.
      boolean vertical = mLayout.isVertical();
      int available = vertical ? height : width;
      int limit = MeasureSpec.getMode(vertical ? heightSpec : widthSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 2 : available;
      mLayout.layoutChildren(this, vertical ? width : limit, vertical ? limit : height);
      int extent = 0;
      for (int i = 0; i < getChildCount(); i++) {
        View child = getChildAt(i);
        extent = Math.max(extent, vertical ? child.getBottom() + ((LayoutParams) child.getLayoutParams()).bottomMargin
            : child.getRight() + ((LayoutParams) child.getLayoutParams()).rightMargin);
      }
      extent += vertical ? getPaddingBottom() : getPaddingRight();
      if (vertical && MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
        height = MeasureSpec.getMode(heightSpec) == MeasureSpec.AT_MOST ? Math.min(extent, height) : extent;
      } else if (!vertical && MeasureSpec.getMode(widthSpec) != MeasureSpec.EXACTLY) {
        width = MeasureSpec.getMode(widthSpec) == MeasureSpec.AT_MOST ? Math.min(extent, width) : extent;
      }
      if (!vertical && MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
        // A horizontal list that wraps its height is as tall as its tallest item.
        int tallest = 0;
        for (int i = 0; i < getChildCount(); i++) {
          tallest = Math.max(tallest, getChildAt(i).getBottom()
              + ((LayoutParams) getChildAt(i).getLayoutParams()).bottomMargin);
        }
        tallest += getPaddingBottom();
        height = MeasureSpec.getMode(heightSpec) == MeasureSpec.AT_MOST ? Math.min(tallest, height) : tallest;
      }
    }
    setMeasuredDimension(width, height);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    if (mLayout == null || mAdapter == null || mLayoutFrozen) {
      return;
    }
    mLayout.layoutChildren(this, r - l, b - t);
    // As the library's: a jump to a position tells the scroll listeners (with no distance) once
    // the items there are laid out, so that what follows the list (a sticky header) follows them.
    if (mJumped) {
      mJumped = false;
      dispatchOnScrolled(0, 0);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent e) {
    if (mLayout == null || mLayoutFrozen) {
      return false;
    }
    float pos = mLayout.isVertical() ? e.getY() : e.getX();
    switch (e.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        mDownTouch = mLastTouch = pos;
        mDragging = false;
        break;
      case MotionEvent.ACTION_MOVE:
        if (!mDragging && Math.abs(pos - mDownTouch) > mTouchSlop) {
          mDragging = true;
          mLastTouch = pos;
          setScrollState(SCROLL_STATE_DRAGGING);
        }
        break;
      default:
        break;
    }
    return mDragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent e) {
    if (mLayout == null || mLayoutFrozen) {
      return false;
    }
    float pos = mLayout.isVertical() ? e.getY() : e.getX();
    switch (e.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        mDownTouch = mLastTouch = pos;
        return true;
      case MotionEvent.ACTION_MOVE: {
        if (!mDragging && Math.abs(pos - mDownTouch) > mTouchSlop) {
          mDragging = true;
          setScrollState(SCROLL_STATE_DRAGGING);
        }
        if (mDragging) {
          int delta = (int) (mLastTouch - pos);
          mLastTouch = pos;
          if (mLayout.isVertical()) {
            scrollBy(0, delta);
          } else {
            scrollBy(delta, 0);
          }
        }
        return true;
      }
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // Lifting the finger just stops the list here; the library measures the release velocity
        // and flings.
        mDragging = false;
        setScrollState(SCROLL_STATE_IDLE);
        return true;
      default:
        return true;
    }
  }

  @Override
  public boolean canScrollVertically(int direction) {
    // Here the answer comes only from a LinearLayoutManager's rows; the library works it out from
    // the layout manager's scroll offset, extent and range.
    return mLayout != null && mLayout.isVertical() && ((LinearLayoutManager) mLayout).canScroll(direction);
  }

  @Override
  public boolean canScrollHorizontally(int direction) {
    return mLayout != null && !mLayout.isVertical() && ((LinearLayoutManager) mLayout).canScroll(direction);
  }

  @Override
  protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
    return p instanceof LayoutParams;
  }

  @Override
  protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
    return mLayout != null ? mLayout.generateDefaultLayoutParams() : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
  }

  @Override
  public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new LayoutParams(getContext(), attrs);
  }

  @Override
  protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
    return new LayoutParams(p);
  }

  @Override
  public CharSequence getAccessibilityClassName() {
    return "android.support.v7.widget.RecyclerView";
  }
}
