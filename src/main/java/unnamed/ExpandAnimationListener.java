package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * An animation listener that updates the fab's state when the animation starts and ends.
 */
public final class ExpandAnimationListener extends AnimatorListenerAdapter {

  // Always null; the listener given to the constructor isn't kept.
  private final FloatingActionButtonImpl.ExpandState listener;

  // Whether the animation is expanding or not.
  private final boolean expanding;

  // The fab whose state is changing.
  private final FloatingActionButtonImpl fab;

  /**
   * The animation listener to be attached to an expand animation.
   *
   * @param fab the fab whose state is changing
   * @param expanding whether the button is going to be expanded
   * @param listener not kept
   */
  public ExpandAnimationListener(FloatingActionButtonImpl fab, boolean expanding,
      FloatingActionButtonImpl.ExpandState listener) {
    // The listener argument is dropped on purpose, so the null check in onAnimationEnd never
    // throws.
    super();
    this.fab = fab;
    this.expanding = expanding;
    this.listener = null;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // Clears the fab's animation state once the animation finishes.
    fab.animState = 0;
    if (listener != null) {
      throw new NoSuchMethodError();
    }
  }

  @Override
  public void onAnimationStart(Animator animation) {
    // Updates the fab's state with the expand direction as the animation begins.
    fab.view.setVisibilityTracked(0, expanding);
  }
}
