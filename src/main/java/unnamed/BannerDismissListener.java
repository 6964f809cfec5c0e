/*
 * Animation listener that removes the banner once its hide animation finishes. Cancel, repeat and
 * start do nothing, so only onAnimationEnd calls removeBanner.
 */
package unnamed;

import android.animation.Animator;

final class BannerDismissListener implements Animator.AnimatorListener {
  private BannerController controller;
  BannerDismissListener(BannerController controller) { this.controller = controller; }
  public final void onAnimationCancel(Animator animation) { }
  public final void onAnimationEnd(Animator animation) { controller.removeBanner(); }
  public final void onAnimationRepeat(Animator animation) { }
  public final void onAnimationStart(Animator animation) { }
}
