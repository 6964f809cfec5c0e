package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.apps.viewer.film.ImagePreview;

/**
 * Ends the animation of an image preview's zoom back to 1x by resetting the zoom, so the image ends
 * exactly fitted to its view; a cancelled animation ends the same way.
 */
public final class ZoomAnimationEndListener extends AnimatorListenerAdapter {
  private final ImagePreview.ZoomGestureListener gestureListener;

  public ZoomAnimationEndListener(ImagePreview.ZoomGestureListener gestureListener) {
    this.gestureListener = gestureListener;
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    onAnimationEnd(animation);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    gestureListener.onReset();
  }
}
