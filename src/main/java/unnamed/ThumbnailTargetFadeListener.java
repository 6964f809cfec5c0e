/*
 * When the animation ends, sets STATE_HAS_BACKGROUND off on the thumbnail view. A cancelled
 * Animator also reports its end, so the state is cleared then too.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.apps.docs.view.DocThumbnailView;

final class ThumbnailTargetFadeListener extends AnimatorListenerAdapter {

  private DocThumbnailView thumbnailView;

  ThumbnailTargetFadeListener(DocThumbnailView thumbnailView) {
    this.thumbnailView = thumbnailView;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    thumbnailView.setState(DocThumbnailView.State.STATE_HAS_BACKGROUND, false);
  }
}
