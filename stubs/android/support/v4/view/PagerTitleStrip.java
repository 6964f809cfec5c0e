// Stand-in for the support library's PagerTitleStrip: shows the titles of the pages before, at and after a ViewPager's current page.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;
import unnamed.PagerAdapter;

public class PagerTitleStrip extends LinearLayout {
  /** The pager this strip sits in. */
  public ViewPager mPager;
  public final TextView mPrevText;
  public final TextView mCurrText;
  public final TextView mNextText;
  /**
   * Unlike the support class, which also follows scrolling and adapter or data-set changes, this
   * strip refreshes its titles only on attach and when a page is selected, so a changed adapter or
   * count shows stale titles until then.
   */
  private final ViewPager.OnPageChangeListener mPageListener =
      new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
          updateText();
        }
      };

  public PagerTitleStrip(Context context) {
    this(context, null);
  }

  public PagerTitleStrip(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    mPrevText = new TextView(context);
    mCurrText = new TextView(context);
    mNextText = new TextView(context);
    for (TextView text : new TextView[] {mPrevText, mCurrText, mNextText}) {
      text.setSingleLine();
      text.setGravity(Gravity.CENTER);
      addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    ViewParent parent = getParent();
    if (!(parent instanceof ViewPager)) {
      throw new IllegalStateException("PagerTitleStrip must be a direct child of a ViewPager.");
    }
    mPager = (ViewPager) parent;
    mPager.addOnPageChangeListener(mPageListener);
    updateText();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (mPager != null) {
      mPager.removeOnPageChangeListener(mPageListener);
    }
  }

  void updateText() {
    PagerAdapter adapter = mPager == null ? null : mPager.getAdapter();
    int count = adapter == null ? 0 : adapter.getCount();
    int current = mPager == null ? 0 : mPager.mCurItem;
    mPrevText.setText(current >= 1 && adapter != null ? adapter.getPageTitle(current - 1) : null);
    mCurrText.setText(current < count && adapter != null ? adapter.getPageTitle(current) : null);
    mNextText.setText(current + 1 < count && adapter != null ? adapter.getPageTitle(current + 1) : null);
  }
}
