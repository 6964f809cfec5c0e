/*
 * ViewPager that lets callers use logical page positions while the pager itself holds physical
 * ones. When the RtlPagerAdapter reports rtl, positions are mirrored as count - i - 1, both when
 * one is set through setCurrentItemLogical and when one is saved in onSaveInstanceState. Only
 * setRTLAdapter installs an adapter, because setAdapter throws. Registered OnRtlPageListeners get
 * onChanged on every scroll step, before the base class handles it.
 */
package com.google.android.libraries.docs.view.rtl;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.AbsSavedState;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.PagerAdapter;
import unnamed.SavedStateFactory;
import unnamed.RtlPageChangeListener;
import unnamed.RtlPagerAdapter;
import unnamed.RtlPreDrawListener;
import unnamed.DeprecatedMarker;

/**
 * Rtl aware ViewPager.
 */
public final class RtlAwareViewPager extends ViewPager {
  /**
   * False until the first setCurrentItemLogical call; it decides whether a restored position is
   * applied at once or parked.
   */
  public boolean isRopSet;
  public ArrayList<OnRtlPageListener> pageListeners;
  /**
   * Logical position from restored state that has not been applied yet; -1 means none.
   */
  public int pendingPosition = -1;
  private ViewPager.OnPageChangeListener internalPageListener = new RtlPageChangeListener(this);

  public RtlAwareViewPager(Context context) {
    super(context);
    init();
  }

  public RtlAwareViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  /**
   * Runs from both constructors, so every instance has the internal page listener, a non-null
   * pageListeners list and the pre-draw listener.
   */
  private final void init() {
    isRopSet = false;
    ViewPager.OnPageChangeListener listener = this.internalPageListener;
    // The inherited list can still be null at this point, so it is created before the add.
    if (this.mOnPageChangeListeners == null) {
      this.mOnPageChangeListeners = new ArrayList();
    }
    this.mOnPageChangeListeners.add(listener);
    this.pageListeners = new ArrayList();
    getViewTreeObserver().addOnPreDrawListener(new RtlPreDrawListener(this));
  }

  @Override
  public final PagerAdapter getAdapter() {
    // The cast holds because setAdapter is blocked, which leaves only an RtlPagerAdapter or null.
    return (RtlPagerAdapter) super.getAdapter();
  }

  @Override
  public final boolean pageScrolled(int i) {
    Iterator it = this.pageListeners.iterator();
    while (it.hasNext()) {
      ((OnRtlPageListener) it.next()).onChanged();
    }
    return super.pageScrolled(i);
  }

  @Override
  public final void onRestoreInstanceState(Parcelable state) {
    if (!(state instanceof SavedState)) {
      super.onRestoreInstanceState(state);
      return;
    }
    SavedState savedState = (SavedState) state;
    super.onRestoreInstanceState(savedState.getSuperState());
    // A restored position is applied without animation; otherwise it waits in pendingPosition.
    if (this.isRopSet) {
      setCurrentItemLogical(savedState.position, false);
    } else {
      this.pendingPosition = savedState.position;
    }
  }

  @Override
  public final Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    int i = this.mCurItem;
    RtlPagerAdapter adapter = (RtlPagerAdapter) getAdapter();
    int position;
    if (adapter == null) {
      position = i;
    } else if (adapter.getCount() == 0 && i == 0) {
      position = 0;
    } else {
      // Turns the physical item back into a logical one: with 5 pages in rtl, mCurItem 4 is saved
      // as 0. An empty adapter at item 0 saves 0 rather than -1.
      position = adapter.rtl ? (adapter.getCount() - i) + -1 : i;
    }
    return new SavedState(superState, position);
  }

  @Override
  @Deprecated
  public final void setAdapter(PagerAdapter adapter) {
    throw new UnsupportedOperationException("Do not call setAdapter, call setRTLAdapter instead");
  }

  /**
   * Maps a logical position to a physical one: in rtl with 5 pages, logical 1 becomes 5 - 1 - 1 =
   * 3. With no adapter, the value passes through unchanged.
   */
  public final void setCurrentItemLogical(int i) {
    RtlPagerAdapter adapter = (RtlPagerAdapter) getAdapter();
    if (adapter != null) {
      if (adapter.getCount() == 0 && i == 0) {
        i = 0;
      } else if (adapter.rtl) {
        // Mirror the logical position when the adapter is right-to-left.
        i = (adapter.getCount() - i) + -1;
      }
    }
    super.setCurrentItem(i);
    this.isRopSet = true;
  }

  public final void setCurrentItemLogical(int i, boolean z) {
    RtlPagerAdapter adapter = (RtlPagerAdapter) getAdapter();
    if (adapter != null) {
      if (adapter.getCount() == 0 && i == 0) {
        i = 0;
      } else if (adapter.rtl) {
        i = (adapter.getCount() - i) + -1;
      }
    }
    super.setCurrentItem(i, z);
    this.isRopSet = true;
  }

  public final void setRTLAdapter(RtlPagerAdapter adapter) {
    super.setAdapter(adapter);
  }

  public static class OnRtlPageListener {
    public void onChanged() {
    }

    public void onPageScrolled(int i, float f) {
    }

    public void onPageSelected(int i) {
    }
  }

  /**
   * Holds the logical position, so a restore maps it back through setCurrentItemLogical.
   */
  public static class SavedState extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR =
        new SavedStateFactory.SavedStateCreator<>(new DeprecatedMarker<>());
    public final int position;

    public SavedState(Parcel in, ClassLoader loader) {
      super(in, loader);
      // The read order must match writeToParcel: the super state first, then this int.
      this.position = in.readInt();
    }

    SavedState(Parcelable superState, int position) {
      super(superState);
      this.position = position;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeInt(this.position);
    }
  }
}
