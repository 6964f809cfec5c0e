package unnamed;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

/**
 * Applies the animated weight to the container's layout params and tells the container to
 * update its layout.
 */
final class WeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  private ViewerDelegate presenter;

  WeightAnimatorListener(ViewerDelegate presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    // The animated value is the container's layout weight; requestLayout is needed because
    // changing the params alone does not trigger a new layout.
    float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
    ((LinearLayout.LayoutParams) this.presenter.container.getLayoutParams()).weight = floatValue;
    this.presenter.container.requestLayout();
  }
}
