/*
 * Drives a CollapsingToolbarLayout's scrim alpha from a ValueAnimator. Each frame's value is cast
 * to Integer, so the animator must produce ints, such as ofInt(0, 255); a float animator would
 * throw ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.support.design.widget.CollapsingToolbarLayout;

public final class CollapsingToolbarAnimListener implements ValueAnimator.AnimatorUpdateListener {

  private CollapsingToolbarLayout layout;

  public CollapsingToolbarAnimListener(CollapsingToolbarLayout layout) {
    this.layout = layout;
  }

  public final void onAnimationUpdate(ValueAnimator animator) {
    layout.setScrimAlpha((Integer) animator.getAnimatedValue());
  }
}
