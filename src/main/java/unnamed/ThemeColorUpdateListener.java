/*
 * On each animation frame, passes the animated ARGB color to the drawer controller's
 * themeColorListener as its tint.
 */
package unnamed;

import android.animation.ValueAnimator;

final class ThemeColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  private DocListDrawerController drawer;

  ThemeColorUpdateListener(DocListDrawerController drawer) {
    this.drawer = drawer;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    DocListDrawerController docListDrawerController = this.drawer;
    // The animated value is an Integer because the animator runs over int colors with
    // ArgbEvaluator.
    docListDrawerController.themeColorListener.setTintColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
  }
}
