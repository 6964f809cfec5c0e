/*
 * Animator listener that clears STATE_HAS_BACKGROUND on the holder's thumbnail view once an
 * animation ends. It keeps a strong reference to the holder for as long as the listener lives.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.apps.docs.doclist.thumbnail.impl.DocsThumbnailHolder;
import com.google.android.apps.docs.view.DocThumbnailView;

public final class ThumbnailFadeListener extends AnimatorListenerAdapter {
  private DocsThumbnailHolder thumbnailHolder;

  public ThumbnailFadeListener(DocsThumbnailHolder holder) {
      this.thumbnailHolder = holder;
    }

    public final void onAnimationEnd(Animator animator) {
      this.thumbnailHolder.thumbnailView.setState(DocThumbnailView.State.STATE_HAS_BACKGROUND, false);
    }
}
