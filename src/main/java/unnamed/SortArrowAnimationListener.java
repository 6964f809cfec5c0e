package unnamed;

import android.view.animation.Animation;

/**
 * Ends the half-turn of the sort arrow: the arrow then shows the icon of the other direction,
 * which the click listener carries, and the list's sort takes that direction.
 */
final class SortArrowAnimationListener implements Animation.AnimationListener {
  private final SortArrowClickListener listener;

  SortArrowAnimationListener(SortArrowClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  /** The list is sorted the other way (its listener flips the direction). */
  @Override
  public void onAnimationEnd(Animation animation) {
    if (listener.holder.sortArrow != null) {
      listener.holder.sortArrow.clearAnimation();
      listener.holder.sortArrow.setImageResource(listener.targetRotation);
    }
    listener.holder.sortSpec.onSortCancelled();
  }
}
