/*
 * Tracks a banner added straight to the window and tears it down. removeBanner stops any running
 * animation, detaches the view from the WindowManager, drops the view references and gives the
 * color sink the saved color or a resource default. Other classes read and write the public fields
 * directly, so a null bannerView is what marks "no banner shown".
 */
package unnamed;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.WindowManager;

import javax.inject.Inject;

public final class BannerController {
  public final Activity activity;
  public View bannerView = null;
  public final SelectionOwnerChecker announcer;
  public final ActionBarView colorSink;
  /**
   * Slide distance in pixels, read once from a dimension resource and used as the banner's hide
   * translation.
   */
  public final float offset;
  public View slideView = null;
  public View fadeView = null;
  public AnimatorSet animatorSet = null;
  /**
   * -1 means no color was saved, and removeBanner then falls back to a resource color.
   */
  public int savedColor = -1;
  @Inject
  BannerController(Activity activity, SelectionOwnerChecker announcer, ActionBarView colorSink) {
    this.activity = activity;
    this.offset = activity.getResources().getDimensionPixelSize(2131558475);
    this.colorSink = colorSink;
    this.announcer = announcer;
  }
  public final void removeBanner() {
    if (bannerView != null) {
      // Listeners come off before cancel because cancelling ends the set, which would otherwise
      // run the dismiss listener and re-enter removeBanner while bannerView is still set.
      if (animatorSet != null) {
        animatorSet.removeAllListeners();
        animatorSet.cancel();
        animatorSet = null;
      }
      ((WindowManager) activity.getSystemService("window")).removeView(bannerView);
      bannerView = null;
      slideView = null;
      fadeView = null;
      ActionBarView actionBarView = colorSink;
      int savedColor = this.savedColor;
      Resources resources = activity.getResources();
      actionBarView.setTitleResource(savedColor == -1 ? resources.getColor(2131493082) : savedColor);
    }
  }
}
