/*
 * Plays every animator in the public animators list as one set, and starts each TransitionDrawable
 * in the transitions list after that set has been started. Callers fill both lists and then call
 * start; the animators and the transitions both run for 300 ms.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.drawable.TransitionDrawable;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Builder class to simplify the process of running several animations simultaneously.
 */
public final class AnimationBatch {
  public final ArrayList<Animator> animators = new ArrayList<Animator>();
  public final ArrayList<TransitionDrawable> transitions = new ArrayList<TransitionDrawable>();

  private AnimatorSet animatorSet = new AnimatorSet();

  public final void start() {
    animatorSet.playTogether(animators);
    // The set's duration replaces each child animator's own duration, so all of them match the 300
    // ms given to the transitions.
    animatorSet.setDuration(300L);
    animatorSet.start();

    Iterator<TransitionDrawable> iter = transitions.iterator();
    while (iter.hasNext()) {
      iter.next().startTransition(300);
    }
  }
}
