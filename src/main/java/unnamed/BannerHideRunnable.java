/*
 * Hides the drop banner while the controller is VISIBLE. It switches the state to HIDDEN, fades
 * the fade view out, slides the slide view up, and removes the banner when both steps finish.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.google.android.apps.docs.doclist.selection.view.DropToThisFolderListenerImpl;

final class BannerHideRunnable implements Runnable {
  private FolderDropController controller;
  BannerHideRunnable(FolderDropController controller) { this.controller = controller; }
  @Override
  public final void run() {
    if (DropToThisFolderListenerImpl.Visibility.VISIBLE.equals(controller.visibility)) {
      // The state changes before the view check, so a missing banner still ends HIDDEN and a
      // second run does nothing.
      controller.visibility = DropToThisFolderListenerImpl.Visibility.HIDDEN;
      BannerController banner = controller.dropHandler;
      if (banner.bannerView != null) {
        // Listeners are stripped before cancel so the old set's dismiss listener cannot remove the
        // banner while it is being replaced.
        if (banner.animatorSet != null) {
          banner.animatorSet.removeAllListeners();
          banner.animatorSet.cancel();
          banner.animatorSet = null;
        }
        banner.animatorSet = new AnimatorSet();
        // With a single target value the slide starts from the view's current translation and ends
        // at -offset, moving it up by the offset.
        Animator objectAnimator = ObjectAnimator.ofFloat(banner.slideView, "translationY", new float[] {-banner.offset});
        Animator objectAnimator2 = ObjectAnimator.ofFloat(banner.fadeView, "alpha", new float[] {banner.fadeView.getAlpha(), 0.0f});
        objectAnimator.setDuration(100);
        objectAnimator2.setDuration(100);
        // The fade plays first and then the slide, 100 ms each, so the banner is removed about 200
        // ms after this runs.
        banner.animatorSet.playSequentially(new Animator[] {objectAnimator2, objectAnimator});
        banner.animatorSet.addListener(new BannerDismissListener(banner));
        banner.animatorSet.start();
      }
    }
  }
}
