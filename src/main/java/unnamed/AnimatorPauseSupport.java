package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Pauses and resumes animators, and tells pause listeners, on every platform level. */
interface AnimatorPauseSupport {
    void addPauseListener(Animator animator, AnimatorListenerAdapter listener);

    void pause(Animator animator);

    void resume(Animator animator);
}
