/*
 * Completes entering or leaving fullscreen once the container's weight animation stops, with
 * expanded giving the direction. On cancel it snaps the weight to the end value, 0 when expanding
 * and 10 when collapsing. On end it records fullscreen, closes any open discussion when
 * collapsing, and switches the system UI and progress bar to match.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Listens for the container's weight animation when entering or leaving fullscreen and updates
 * the viewer's state when it ends.
 */
final class ExpandCollapseListener implements Animator.AnimatorListener {
  private boolean expanded;
  private ViewerDelegate presenter;


  ExpandCollapseListener(ViewerDelegate presenter, boolean expanded) {
    this.presenter = presenter;
    this.expanded = expanded;
  }

  @Override
  public final void onAnimationCancel(Animator animator) {
    ((LinearLayout.LayoutParams) this.presenter.container.getLayoutParams()).weight = this.expanded ? 0.0f : 10.0f;
    // Changing the weight on the params alone does not re-measure, so a layout pass is requested.
    this.presenter.container.requestLayout();
  }

  @Override
  public final void onAnimationStart(Animator animator) {
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    ViewerDelegate viewerDelegate = this.presenter;
    boolean z = this.expanded;
    viewerDelegate.fullscreen = z;
    // Closes the open discussion only when leaving fullscreen while one is showing.
    if (viewerDelegate.discussionController != null && !z && viewerDelegate.discussionController.host.hasDiscussion()) {
      viewerDelegate.discussionController.host.closeDiscussion();
    }
    if (this.expanded) {
      if (this.presenter.discussionController == null) {
        this.presenter.progressBar.setVisibility(View.VISIBLE);
      } else {
        // With a discussion controller present, the container gets an accessibility event instead
        // of the progress bar being shown.
        this.presenter.container.sendAccessibilityEvent(8);
      }
      SystemUiController systemUiController = this.presenter.chrome.systemUiController;
      // The system UI controller is marked suppressed and all system UI flags are cleared before
      // the chrome goes fullscreen.
      systemUiController.suppressed = true;
      systemUiController.window.getDecorView().setSystemUiVisibility(0);
      this.presenter.chrome.setFullScreen(true);
      return;
    }
    // Collapsing hands system UI back to the chrome and hides the progress bar.
    this.presenter.chrome.refreshSystemUi();
    this.presenter.progressBar.setVisibility(View.GONE);
  }

  @Override
  public final void onAnimationRepeat(Animator animator) {
  }
}
