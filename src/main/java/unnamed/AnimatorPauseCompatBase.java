package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

/**
 * Before API level 19 animators cannot pause: pausing only tells the animator's listeners, which
 * already get pause calls as listeners, so no separate pause listener is kept.
 */
final class AnimatorPauseCompatBase implements AnimatorPauseSupport {
    @Override
    public final void addPauseListener(Animator animator, AnimatorListenerAdapter listener) {
    }

    @Override
    public final void pause(Animator animator) {
        ArrayList<Animator.AnimatorListener> listeners = animator.getListeners();
        if (listeners != null) {
            for (Animator.AnimatorListener listener : new ArrayList<>(listeners)) {
                if (listener instanceof AnimatorListenerAdapter) {
                    ((AnimatorListenerAdapter) listener).onAnimationPause(animator);
                }
            }
        }
    }

    @Override
    public final void resume(Animator animator) {
        ArrayList<Animator.AnimatorListener> listeners = animator.getListeners();
        if (listeners != null) {
            for (Animator.AnimatorListener listener : new ArrayList<>(listeners)) {
                if (listener instanceof AnimatorListenerAdapter) {
                    ((AnimatorListenerAdapter) listener).onAnimationResume(animator);
                }
            }
        }
    }
}
