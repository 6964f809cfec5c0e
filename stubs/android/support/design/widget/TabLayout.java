// Stand-in for the support library's TabLayout: a horizontally scrolling row of tabs with a sliding indicator under the selected one.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class TabLayout extends HorizontalScrollView {

  /** The row holding the tab views; draws the indicator under the selected tab. */
  public class SlidingTabStrip extends LinearLayout {
    public int mSelectedPosition = -1;
    public float mSelectionOffset;
    private final Paint mIndicatorPaint = new Paint();
    private int mIndicatorHeight;

    SlidingTabStrip(Context context) {
      super(context);
      setWillNotDraw(false);
      mIndicatorHeight = (int) (2 * context.getResources().getDisplayMetrics().density);
    }

    void setSelectedIndicatorColor(int color) {
      mIndicatorPaint.setColor(color);
      invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
      super.draw(canvas);
      if (mSelectedPosition < 0 || mSelectedPosition >= getChildCount()) {
        return;
      }
      View selected = getChildAt(mSelectedPosition);
      float left = selected.getLeft();
      float right = selected.getRight();
      if (mSelectionOffset > 0f && mSelectedPosition < getChildCount() - 1) {
        View next = getChildAt(mSelectedPosition + 1);
        left = mSelectionOffset * next.getLeft() + (1f - mSelectionOffset) * left;
        right = mSelectionOffset * next.getRight() + (1f - mSelectionOffset) * right;
      }
      canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
    }
  }

  public final SlidingTabStrip mTabStrip;

  public TabLayout(Context context) {
    this(context, null);
  }

  public TabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setHorizontalScrollBarEnabled(false);
    mTabStrip = new SlidingTabStrip(context);
    super.addView(mTabStrip, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
  }

  public void setSelectedTabIndicatorColor(int color) {
    mTabStrip.setSelectedIndicatorColor(color);
  }

  /**
   * Gives the indicator's position as last set by setScrollPosition in this stub, unlike the
   * library, where it reports the selected Tab, which setScrollPosition does not change.
   */
  public int getSelectedTabPosition() {
    return mTabStrip.mSelectedPosition;
  }

  /** Moves the indicator to the given tab, part way to the next one by the given offset. */
  public void setScrollPosition(int position, float positionOffset) {
    mTabStrip.mSelectedPosition = position;
    mTabStrip.mSelectionOffset = positionOffset;
    mTabStrip.invalidate();
    if (position >= 0 && position < mTabStrip.getChildCount()) {
      View tab = mTabStrip.getChildAt(position);
      scrollTo(tab.getLeft() + (int) (tab.getWidth() * positionOffset) - (getWidth() - tab.getWidth()) / 2, 0);
    }
  }
}
