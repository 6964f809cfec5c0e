package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.android.apps.docs.welcome.WelcomeFragment;

/**
 * Follows the welcome pager: the progress bar shows the page reached, the selected page is the one
 * whose content loads next, and the continue button goes away on the last page.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
  private WelcomeFragment fragment;

  public PageChangeListener(WelcomeFragment welcomeFragment) {
    this.fragment = welcomeFragment;
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public final void onPageSelected(int position) {
    WelcomeFragment.ProgressCounter progressCounter = this.fragment.progressCounter;
    // Pages count from 1 in the progress, so page 0 shows as 1 of the maximum.
    progressCounter.progressBar.setSecondaryProgress(position + 1);
    this.fragment.pendingPageIndex = position;
    if (position + 1 >= progressCounter.progressBar.getMax()) {
      this.fragment.continueButton.setVisibility(View.GONE);
    }
  }

  @Override
  public final void onPageScrollStateChanged(int state) {
  }
}
