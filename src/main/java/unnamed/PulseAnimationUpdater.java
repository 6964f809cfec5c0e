/*
 * Stops the pulse animation on any frame where the item view has no parent, no window token or no
 * window focus, so hidden or detached items stop animating.
 */
package unnamed;

import android.animation.ValueAnimator;

final class PulseAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
  private CarouselViewHolder holder;

  PulseAnimationUpdater(CarouselViewHolder holder) {
    this.holder = holder;
  }

  public final void onAnimationUpdate(ValueAnimator animation) {
    CarouselViewHolder carouselViewHolder = this.holder;
    if (carouselViewHolder.itemView.getParent() == null || carouselViewHolder.itemView.getWindowToken() == null || !carouselViewHolder.itemView.hasWindowFocus()) {
      animation.cancel();
    }
  }
}
