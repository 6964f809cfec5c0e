// Stand-in for the support library's PagerTabStrip: a PagerTitleStrip whose side titles move the pager when clicked.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class PagerTabStrip extends PagerTitleStrip {
  public PagerTabStrip(Context context) {
    this(context, null);
  }

  public PagerTabStrip(Context context, AttributeSet attrs) {
    super(context, attrs);
    mPrevText.setFocusable(true);
    mPrevText.setOnClickListener(v -> mPager.setCurrentItem(mPager.mCurItem - 1));
    mNextText.setFocusable(true);
    mNextText.setOnClickListener(v -> mPager.setCurrentItem(mPager.mCurItem + 1));
  }
}
