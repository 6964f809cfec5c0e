/*
 * Forwards pause, resume and pause-listener registration straight to the Animator's own methods,
 * as one implementation of AnimatorPauseSupport.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimatorPauseCompat implements AnimatorPauseSupport {
	@Override
	public final void pause(Animator animator) {
		animator.pause();
	}

	@Override
	public final void addPauseListener(Animator animator,
			AnimatorListenerAdapter animatorListenerAdapter) {
		animator.addPauseListener(animatorListenerAdapter);
	}

	@Override
	public final void resume(Animator animator) {
		animator.resume();
	}
}
