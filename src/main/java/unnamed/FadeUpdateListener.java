package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Applies a {@link FadeOverlay}'s fade to its view; at the end of the fade the view is hidden
 * (GONE).
 */
final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  private final FadeOverlay overlay;

  FadeUpdateListener(FadeOverlay overlay) {
    this.overlay = overlay;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    float alpha = (Float) animation.getAnimatedValue();
    overlay.overlay.setAlpha(alpha);
    if (alpha == 0.0f) {
      overlay.overlay.setVisibility(View.GONE);
    }
  }
}
