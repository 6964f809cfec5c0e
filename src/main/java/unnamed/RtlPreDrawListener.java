/*
 * Before the pager's first draw, jumps without animation to the pending logical position, or to 0
 * if none is pending, and cancels that frame by returning false. If the position was already set,
 * it lets the frame draw. In both cases it removes itself from the observer.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.google.android.libraries.docs.view.rtl.RtlAwareViewPager;

public final class RtlPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  
  private RtlAwareViewPager pager;
  
  public RtlPreDrawListener(RtlAwareViewPager pager) {
    this.pager = pager;
  }

  @Override
  public final boolean onPreDraw() {
    boolean result = false;
    if (!pager.isRopSet) {
      RtlAwareViewPager pager = this.pager;
      int position = this.pager.pendingPosition >= 0 ? this.pager.pendingPosition : 0;
      pager.setCurrentItemLogical(position, false);
      this.pager.isRopSet = true;
    } else {
      result = true;
    }
    ((ViewGroup) pager).getViewTreeObserver().removeOnPreDrawListener(this);
    return result;
  }
}
