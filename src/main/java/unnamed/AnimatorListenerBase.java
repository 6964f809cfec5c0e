package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers, for each animator it listens to, whether its last run was cancelled, so that an
 * end callback can tell a cancelled run from a finished one.
 */
public abstract class AnimatorListenerBase extends AnimatorListenerAdapter {
  /** True for an animator whose current run was cancelled; a new start clears it. */
  public final Map<Animator, Boolean> states = new HashMap<>();

  @Override
  public void onAnimationStart(Animator animation) {
    states.put(animation, false);
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    states.put(animation, true);
  }
}
