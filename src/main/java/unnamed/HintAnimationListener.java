/*
 * Drives a TextInputLayout's hint expansion from a running ValueAnimator, passing each animated
 * value on as the expansion fraction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.support.design.widget.TextInputLayout;

public final class HintAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  private TextInputLayout layout;

  public HintAnimationListener(TextInputLayout layout) {
    this.layout = layout;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    // The animator must produce Float values; any other type fails this cast.
    this.layout.setHintExpansionFraction(((Float) animation.getAnimatedValue()).floatValue());
  }
}
