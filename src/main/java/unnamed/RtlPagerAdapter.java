package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A pager adapter that maps between physical and logical page positions,
 * reversing them when laid out right to left.
 */
public abstract class RtlPagerAdapter extends PagerAdapter {
  
  /** Whether to swap directions. **/
  public boolean rtl;

  public RtlPagerAdapter(Context context) {
    this(RtlHelper.isRtl(context));
  }

  private RtlPagerAdapter(boolean rtl) {
    this.rtl = rtl;
  }

  /**
   * Works on positions in both directions: an rtl adapter maps index i of n to n - 1 - i, for
   * example index 0 of 5 to 4. The pager's markers pass unmapped: -1 (unchanged, the default
   * indexOfItem) and -2 (gone).
   */
  @Override
  public final int getItemPosition(Object object) {
    int actualPosition = indexOfItem(object);
    if (getCount() == 0 && actualPosition == 0) {
      actualPosition = 0;
    } else if (rtl && actualPosition >= 0) {
      actualPosition = -1 + (getCount() - actualPosition);
    }
    return actualPosition;
  }

  public int indexOfItem(Object instantiatedItem) {
    return -1;
  }

  @Override
  public final Object instantiateItem(ViewGroup container, int position) {
    int index;
    // An empty adapter maps position 0 to 0 rather than -1.
    if (getCount() == 0 && position == 0) {
      index = 0;
    } else if (rtl) {
      index = getCount() - 1 - position;
    } else {
      index = position;
    }
    return createItem(container, index);
  }

  @Override
  public final void destroyItem(ViewGroup container, int position, Object object) {
    int newPos;
    if (getCount() == 0 && position == 0) {
      newPos = 0;
    } else if (rtl) {
      newPos = getCount() - 1 - position;
    } else {
      newPos = position;
    }
    releaseItem(container, newPos, object);
  }

  @Override
  public final CharSequence getPageTitle(int position) {
    int newPos;
    if (getCount() == 0 && position == 0) {
      newPos = 0;
    } else if (rtl) {
      newPos = getCount() - 1 - position;
    } else {
      newPos = position;
    }
    // The title is null for every position.
    return newPos == 0 ? null : null;
  }

  public abstract Object createItem(ViewGroup container, int position);

  @Override
  public final void setPrimaryItem(ViewGroup container, int position, Object object) {
    int newPos;
    if (getCount() == 0 && position == 0) {
      newPos = 0;
    } else if (rtl) {
      newPos = getCount() - 1 - position;
    } else {
      newPos = position;
    }
    // The computed position is unused; only the object is passed on.
    onPrimaryItemChanged(object);
  }

  @Override
  public final float getPageWidth(int position) {
    int newPos;
    if (getCount() == 0 && position == 0) {
      newPos = 0;
    } else if (rtl) {
      newPos = getCount() - 1 - position;
    } else {
      newPos = position;
    }
    // Every page takes the full pager width.
    return newPos == 0 ? 1 : 1;
  }

  public void releaseItem(ViewGroup container, int position, Object object) {
  }
  
  public void onPrimaryItemChanged(Object object) {
  }
}
