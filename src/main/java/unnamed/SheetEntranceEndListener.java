/*
 * When the entrance animation ends, tells the owner's sheet to run showAfterDelay.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class SheetEntranceEndListener extends AnimatorListenerAdapter {
  private SheetEntranceAnimator owner;

  SheetEntranceEndListener(SheetEntranceAnimator owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    owner.sheet.showAfterDelay();
  }
}
