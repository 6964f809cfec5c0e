/*
 * For each animation frame, takes the animated ARGB color and tints the drawer controller's action
 * bar title or custom view and its navigation icon. The AppCompat delegate is created if missing,
 * and nothing happens while there is no support action bar.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;

import com.google.android.apps.docs.app.DocListActivity;

final class IconTintUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  private DocListDrawerController drawer;

  IconTintUpdateListener(DocListDrawerController drawer) {
      this.drawer = drawer;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    DocListDrawerController docListDrawerController = this.drawer;
    DocListActivity docListActivity = docListDrawerController.activity;
    if (docListActivity.delegate == null) {
      docListActivity.delegate = AppCompatDelegate.create(docListActivity, ((Activity) docListActivity).getWindow(), docListActivity);
    }
    ActionBar actionBar = docListActivity.delegate.getSupportActionBar();
    if (actionBar != null) {
      // getAnimatedValue is cast to Integer because the animator from onThemeChangeNotification is
      // built with ArgbEvaluator over int colors.
      docListDrawerController.tintNavigationIcons(actionBar, (Integer) valueAnimator.getAnimatedValue());
    }
  }
}
