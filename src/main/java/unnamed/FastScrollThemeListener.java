/*
 * Event bus subscriber that tints the fast scroller's bubble background and thumb with the theme's
 * getFabColor value on each theme change.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.os.Build;

import com.google.android.apps.docs.doclist.fastscroll.FastScrollView;

public final class FastScrollThemeListener {
  private FastScrollView scrollView;

  public FastScrollThemeListener(FastScrollView scrollView) {
    this.scrollView = scrollView;
  }

    @Subscribe
    public void onThemeChangeNotification(ThemePair theme) {
        // Below API 21 nothing is changed and the existing colors stay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int color = theme.second.getFabColor();
            ColoredFastScroller fastScroller = scrollView.fastScroller;
            // getBubble creates the bubble if needed, so the color is applied even before any
            // label is drawn.
            fastScroller.getBubble().background.setColor(color);
            // OVERLAY blends the color with the thumb image rather than replacing it.
            fastScroller.thumbDrawable.setColorFilter(color, PorterDuff.Mode.OVERLAY);
        }

    }
}
