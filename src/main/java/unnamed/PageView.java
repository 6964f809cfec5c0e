package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.google.android.libraries.material.progress.MaterialProgressBar;

/**
 * The loading bar of the page being shown: it fills as the file loads and fades out once the whole
 * file is there.
 */
public final class PageView {

  public final MaterialProgressBar view;

  /** The fade-out in progress, or null. */
  public Animator animator;

  public PageView(MaterialProgressBar view) {
    this.view = view;
  }

  /** Shows how much has loaded, from 0 to 1; at 1 the bar fades out. */
  public final void setProgress(float fraction) {
    if (view == null) {
      return;
    }
    view.setProgress(Math.round(Math.max(0f, Math.min(1f, fraction)) * view.getMax()));
    if (fraction >= 1f && animator == null) {
      animator = ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), 0f);
      animator.addListener(new DismissAnimatorListener(this));
      animator.start();
    }
  }

  /** Stops a fade-out that is under way, so the bar can show a new load. */
  public final void reset() {
    if (animator != null) {
      animator.cancel();
      animator = null;
    }
  }
}
