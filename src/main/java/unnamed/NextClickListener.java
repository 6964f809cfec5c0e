/*
 * Moves the welcome pager forward one logical page on each click. It converts the pager's physical
 * current item into a logical index and asks for the next index with a smooth scroll.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.android.libraries.docs.view.rtl.RtlAwareViewPager;
import com.google.android.libraries.docs.welcome.WelcomeFragment;

public final class NextClickListener implements View.OnClickListener {

  private WelcomeFragment welcomeFragment;

  public NextClickListener(WelcomeFragment welcomeFragment) {
    this.welcomeFragment = welcomeFragment;
  }

  @Override
  public void onClick(View v) {
    WelcomeFragment welcomeFragment = this.welcomeFragment;
    RtlAwareViewPager viewPager = welcomeFragment.pager;
    ViewPager basePager = welcomeFragment.pager;
    int currentItem = basePager.mCurItem;
    RtlPagerAdapter adapter = (RtlPagerAdapter) basePager.getAdapter();
    // Convert the physical current item to its logical position.
    int logicalItem;
    if (adapter == null) {
      logicalItem = currentItem;
    } else if (adapter.getCount() == 0 && currentItem == 0) {
      logicalItem = 0;
    } else if (adapter.rtl) {
      // In right-to-left order physical item p of n is logical n - 1 - p. For example, with 5
      // pages physical 4 is logical 0, so the target becomes logical 1.
      logicalItem = -1 + (adapter.getCount() - currentItem);
    } else {
      logicalItem = currentItem;
    }
    viewPager.setCurrentItemLogical(logicalItem + 1, true);
  }
}
