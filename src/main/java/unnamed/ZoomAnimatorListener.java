/*
 * Ends a zoom gesture: when the animation finishes or is cancelled, the scroll view's position
 * model is set to the film item nearest the viewport's horizontal centre, and the zoom start
 * values are cleared so ZoomProperty can tell that no zoom is under way.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.apps.viewer.film.FilmScrollView;

public final class ZoomAnimatorListener extends AnimatorListenerAdapter
  {
    private FilmScrollView scrollView;

    public ZoomAnimatorListener ( FilmScrollView param1FilmScrollView ) {
      super();
      scrollView = param1FilmScrollView; }

    @Override
    public final void onAnimationCancel(Animator paramAnimator) {
      // A cancelled zoom is settled exactly as a finished one, so the position is always updated.
      onAnimationEnd(paramAnimator); }

    @Override
    public final void onAnimationEnd(Animator paramAnimator)
      {
        FilmScrollView localFilmScrollView = scrollView;
        // The centre is in scroll coordinates: with scrollX 300 and width 800 the lookup point is
        // 700.
        int i = localFilmScrollView.filmView.findClosestPosition(localFilmScrollView.getScrollX() + localFilmScrollView.getWidth() / 2, 0);
        localFilmScrollView.positionModel.setPosition(Integer.valueOf(i));
        // Zeroing startScale marks no zoom in progress; ZoomProperty.set logs an error if called
        // in that state.
        scrollView.drift = 0.0F;
        scrollView.startScrollAtUnitScale = 0.0F;
        scrollView.startScale = 0.0F;
        if (ViewerFeatureFlags.DEBUG) {
          Object[] args = new Object[2];
          args[0] = scrollView.currentScale;
          args[1] = scrollView.getScrollX();
          String.format("DBG End scaling zoom: %s scroll: %s", args);
        }
      }
  }
