// Stand-in for the support library's ViewPager: the members this app calls, paging an adapter's items horizontally.
package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;
import unnamed.PagerAdapter;

public class ViewPager extends ViewGroup {

  /** A page the pager holds: the adapter's object for one position. */
  public static class ItemInfo {
    public Object object;
    public int position;
    public boolean scrolling;
    public float widthFactor;
    public float offset;
  }

  /** Told of page scrolling and selection. */
  public interface OnPageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
  }

  /** A listener whose methods do nothing; subclasses override what they need. */
  public static class SimpleOnPageChangeListener implements OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {}

    @Override
    public void onPageScrollStateChanged(int state) {}
  }

  public static final int SCROLL_STATE_IDLE = 0;
  public static final int SCROLL_STATE_DRAGGING = 1;

  public final ArrayList<ItemInfo> mItems = new ArrayList<>();
  public PagerAdapter mAdapter;
  public int mCurItem;
  public int mPageMargin;
  public Drawable mMarginDrawable;
  public int mOffscreenPageLimit = 1;
  public List<OnPageChangeListener> mOnPageChangeListeners;
  private OnPageChangeListener mOnPageChangeListener;
  private final DataSetObserver mObserver = new DataSetObserver() {
    @Override
    public void onChanged() {
      dataSetChanged();
    }
  };
  private float mLastMotionX;
  private float mInitialMotionX;
  private boolean mIsBeingDragged;
  private int mScrollState = SCROLL_STATE_IDLE;

  public ViewPager(Context context) {
    this(context, null);
  }

  public ViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);
  }

  public PagerAdapter getAdapter() {
    return mAdapter;
  }

  public void setAdapter(PagerAdapter adapter) {
    if (mAdapter != null) {
      synchronized (mAdapter) {
        mAdapter.mViewPagerObserver = null;
      }
      mAdapter.startUpdate(this);
      for (ItemInfo ii : mItems) {
        mAdapter.destroyItem(this, ii.position, ii.object);
      }
      mAdapter.finishUpdate(this);
      mItems.clear();
      removeAllViews();
      mCurItem = 0;
      scrollTo(0, 0);
    }
    mAdapter = adapter;
    if (adapter != null) {
      synchronized (adapter) {
        adapter.mViewPagerObserver = mObserver;
      }
      populate();
      requestLayout();
    }
  }

  public int getCurrentItem() {
    return mCurItem;
  }

  public void setCurrentItem(int item) {
    setCurrentItem(item, true);
  }

  /**
   * The smoothScroll flag is ignored here, so the pager always jumps straight to the page. The
   * library animates the scroll when the flag is true.
   */
  public void setCurrentItem(int item, boolean smoothScroll) {
    if (mAdapter == null || mAdapter.getCount() <= 0) {
      return;
    }
    if (item < 0) {
      item = 0;
    } else if (item >= mAdapter.getCount()) {
      item = mAdapter.getCount() - 1;
    }
    boolean changed = item != mCurItem;
    mCurItem = item;
    populate();
    scrollToItem(item);
    if (changed) {
      dispatchOnPageSelected(item);
    }
  }

  public void setOffscreenPageLimit(int limit) {
    mOffscreenPageLimit = Math.max(1, limit);
    populate();
  }

  public int getOffscreenPageLimit() {
    return mOffscreenPageLimit;
  }

  public void setPageMargin(int marginPixels) {
    mPageMargin = marginPixels;
    requestLayout();
  }

  public int getPageMargin() {
    return mPageMargin;
  }

  /**
   * The drawable is stored and the view is invalidated, but this stub has no drawing code, so the
   * drawable never appears between pages. The library draws it in the page margins.
   */
  public void setPageMarginDrawable(Drawable d) {
    mMarginDrawable = d;
    invalidate();
  }

  public void setPageMarginDrawable(int resId) {
    setPageMarginDrawable(getContext().getResources().getDrawable(resId, getContext().getTheme()));
  }

  @Deprecated
  public void setOnPageChangeListener(OnPageChangeListener listener) {
    mOnPageChangeListener = listener;
  }

  public void addOnPageChangeListener(OnPageChangeListener listener) {
    if (mOnPageChangeListeners == null) {
      mOnPageChangeListeners = new ArrayList<>();
    }
    mOnPageChangeListeners.add(listener);
  }

  public void removeOnPageChangeListener(OnPageChangeListener listener) {
    if (mOnPageChangeListeners != null) {
      mOnPageChangeListeners.remove(listener);
    }
  }

  /** Called as the pages scroll; returns whether a page is showing. */
  protected boolean pageScrolled(int xpos) {
    int width = getClientWidth() + mPageMargin;
    if (width <= 0 || mItems.isEmpty()) {
      return false;
    }
    int position = xpos / width;
    int offsetPixels = xpos - position * width;
    float offset = (float) offsetPixels / width;
    dispatchOnPageScrolled(position, offset, offsetPixels);
    return true;
  }

  protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
    if (v instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) v;
      int scrollX = v.getScrollX();
      int scrollY = v.getScrollY();
      for (int i = group.getChildCount() - 1; i >= 0; i--) {
        View child = group.getChildAt(i);
        if (x + scrollX >= child.getLeft() && x + scrollX < child.getRight()
            && y + scrollY >= child.getTop() && y + scrollY < child.getBottom()
            && canScroll(child, true, dx, x + scrollX - child.getLeft(),
                y + scrollY - child.getTop())) {
          return true;
        }
      }
    }
    return checkV && v.canScrollHorizontally(-dx);
  }

  private int getClientWidth() {
    return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
  }

  void dataSetChanged() {
    int count = mAdapter.getCount();
    boolean needPopulate = false;
    int newCurrItem = mCurItem;
    mAdapter.startUpdate(this);
    for (int i = 0; i < mItems.size(); i++) {
      ItemInfo ii = mItems.get(i);
      int newPos = mAdapter.getItemPosition(ii.object);
      if (newPos == -1 /* unchanged */) {
        continue;
      }
      if (newPos == -2 /* gone */) {
        mItems.remove(i--);
        mAdapter.destroyItem(this, ii.position, ii.object);
        needPopulate = true;
        if (mCurItem == ii.position) {
          newCurrItem = Math.max(0, Math.min(mCurItem, count - 1));
        }
        continue;
      }
      if (ii.position != newPos) {
        if (ii.position == mCurItem) {
          newCurrItem = newPos;
        }
        ii.position = newPos;
        needPopulate = true;
      }
    }
    mAdapter.finishUpdate(this);
    if (mCurItem >= count) {
      newCurrItem = Math.max(0, count - 1);
      needPopulate = true;
    }
    mCurItem = newCurrItem;
    if (needPopulate || mItems.size() < Math.min(count, 2 * mOffscreenPageLimit + 1)) {
      populate();
      requestLayout();
    }
  }

  /** Creates the pages around the current one and drops the ones out of reach. */
  void populate() {
    // As the library's: no pages before the pager is attached (it populates when measured).
    if (mAdapter == null || getWindowToken() == null) {
      return;
    }
    int count = mAdapter.getCount();
    int start = Math.max(0, mCurItem - mOffscreenPageLimit);
    int end = Math.min(count - 1, mCurItem + mOffscreenPageLimit);
    mAdapter.startUpdate(this);
    for (int i = mItems.size() - 1; i >= 0; i--) {
      ItemInfo ii = mItems.get(i);
      if (ii.position < start || ii.position > end) {
        mItems.remove(i);
        mAdapter.destroyItem(this, ii.position, ii.object);
      }
    }
    for (int pos = start; pos <= end; pos++) {
      if (infoForPosition(pos) == null) {
        ItemInfo ii = new ItemInfo();
        ii.position = pos;
        ii.object = mAdapter.instantiateItem(this, pos);
        ii.widthFactor = mAdapter.getPageWidth(pos);
        mItems.add(ii);
      }
    }
    java.util.Collections.sort(mItems, (a, b) -> a.position - b.position);
    ItemInfo cur = infoForPosition(mCurItem);
    mAdapter.setPrimaryItem(this, mCurItem, cur != null ? cur.object : null);
    mAdapter.finishUpdate(this);
    requestLayout();
  }

  public ItemInfo infoForPosition(int position) {
    for (ItemInfo ii : mItems) {
      if (ii.position == position) {
        return ii;
      }
    }
    return null;
  }

  public ItemInfo infoForChild(View child) {
    for (ItemInfo ii : mItems) {
      if (mAdapter.isViewFromObject(child, ii.object)) {
        return ii;
      }
    }
    return null;
  }

  private void scrollToItem(int item) {
    int width = getClientWidth() + mPageMargin;
    scrollTo(item * width, 0);
    pageScrolled(item * width);
  }

  private void dispatchOnPageScrolled(int position, float offset, int offsetPixels) {
    if (mOnPageChangeListener != null) {
      mOnPageChangeListener.onPageScrolled(position, offset, offsetPixels);
    }
    if (mOnPageChangeListeners != null) {
      for (int i = 0; i < mOnPageChangeListeners.size(); i++) {
        mOnPageChangeListeners.get(i).onPageScrolled(position, offset, offsetPixels);
      }
    }
  }

  private void dispatchOnPageSelected(int position) {
    if (mOnPageChangeListener != null) {
      mOnPageChangeListener.onPageSelected(position);
    }
    if (mOnPageChangeListeners != null) {
      for (int i = 0; i < mOnPageChangeListeners.size(); i++) {
        mOnPageChangeListeners.get(i).onPageSelected(position);
      }
    }
  }

  private void setScrollState(int state) {
    if (mScrollState == state) {
      return;
    }
    mScrollState = state;
    if (mOnPageChangeListener != null) {
      mOnPageChangeListener.onPageScrollStateChanged(state);
    }
    if (mOnPageChangeListeners != null) {
      for (int i = 0; i < mOnPageChangeListeners.size(); i++) {
        mOnPageChangeListeners.get(i).onPageScrollStateChanged(state);
      }
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    populate();
    setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    int childWidth = getClientWidth();
    int childHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() != GONE) {
        ItemInfo ii = infoForChild(child);
        float factor = ii != null ? ii.widthFactor : 1f;
        child.measure(MeasureSpec.makeMeasureSpec((int) (childWidth * factor), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
      }
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int width = getClientWidth() + mPageMargin;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      ItemInfo ii = infoForChild(child);
      if (ii == null || child.getVisibility() == GONE) {
        continue;
      }
      int left = getPaddingLeft() + ii.position * width;
      child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
          getPaddingTop() + child.getMeasuredHeight());
    }
    scrollTo(mCurItem * width, 0);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        mInitialMotionX = mLastMotionX = ev.getX();
        mIsBeingDragged = false;
        break;
      case MotionEvent.ACTION_MOVE:
        float dx = ev.getX() - mLastMotionX;
        // A fixed 16-pixel threshold starts the drag here. The library uses the scaled paging
        // touch slop from ViewConfiguration and also requires the horizontal movement to outweigh
        // the vertical.
        if (Math.abs(dx) > 16 && !canScroll(this, false, (int) dx, (int) ev.getX(), (int) ev.getY())) {
          mIsBeingDragged = true;
          setScrollState(SCROLL_STATE_DRAGGING);
        }
        break;
      default:
        break;
    }
    return mIsBeingDragged;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (mAdapter == null || mAdapter.getCount() == 0) {
      return false;
    }
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        mInitialMotionX = mLastMotionX = ev.getX();
        return true;
      case MotionEvent.ACTION_MOVE:
        float dx = mLastMotionX - ev.getX();
        mLastMotionX = ev.getX();
        mIsBeingDragged = true;
        setScrollState(SCROLL_STATE_DRAGGING);
        int width = getClientWidth() + mPageMargin;
        int x = Math.max(0, Math.min((int) (getScrollX() + dx), (mAdapter.getCount() - 1) * width));
        scrollTo(x, 0);
        pageScrolled(x);
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (mIsBeingDragged) {
          int pageWidth = getClientWidth() + mPageMargin;
          float moved = mInitialMotionX - ev.getX();
          int target = mCurItem;
          // Only distance picks the target here. A drag longer than a third of the page width
          // moves one page, so a 900-pixel page needs more than 300 pixels. The library also
          // weighs fling velocity.
          if (pageWidth > 0 && Math.abs(moved) > pageWidth / 3f) {
            target += moved > 0 ? 1 : -1;
          }
          mIsBeingDragged = false;
          setCurrentItem(target, true);
          // The state goes straight from dragging to idle. The library reports a settling state
          // while the page animates into place, and this stub never sends that state.
          setScrollState(SCROLL_STATE_IDLE);
        }
        return true;
      default:
        return true;
    }
  }

  @Override
  public Parcelable onSaveInstanceState() {
    SavedState ss = new SavedState(super.onSaveInstanceState());
    ss.position = mCurItem;
    if (mAdapter != null) {
      ss.adapterState = mAdapter.saveState();
    }
    return ss;
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    if (!(state instanceof SavedState)) {
      super.onRestoreInstanceState(state);
      return;
    }
    SavedState ss = (SavedState) state;
    super.onRestoreInstanceState(ss.getSuperState());
    if (mAdapter != null) {
      mAdapter.restoreState(ss.adapterState, ss.loader);
      setCurrentItem(ss.position, false);
    } else {
      // With no adapter, only the page position is kept and the saved adapter state is dropped.
      // The library holds both and applies them when an adapter is set later.
      mCurItem = ss.position;
    }
  }

  /** The pager's saved page and adapter state. */
  public static class SavedState extends View.BaseSavedState {
    int position;
    Parcelable adapterState;
    ClassLoader loader;

    public SavedState(Parcelable superState) {
      super(superState);
    }

    SavedState(Parcel in, ClassLoader loader) {
      super(in, loader);
      this.loader = loader == null ? getClass().getClassLoader() : loader;
      position = in.readInt();
      adapterState = in.readParcelable(this.loader);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeInt(position);
      out.writeParcelable(adapterState, flags);
    }

    public static final Parcelable.Creator<SavedState> CREATOR =
        new Parcelable.ClassLoaderCreator<SavedState>() {
          @Override
          public SavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new SavedState(in, loader);
          }

          @Override
          public SavedState createFromParcel(Parcel in) {
            return new SavedState(in, null);
          }

          @Override
          public SavedState[] newArray(int size) {
            return new SavedState[size];
          }
        };
  }
}
