/*
 * When the first pulse ends, replaces the fragment's animator with a repeating-pulse animator and
 * starts it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.libraries.docs.ripplehighlight.RippleHighlightFragment;

/**
 * Animation listener that starts the repeating ripple pulse after the first ripple ends
 */
public final class RipplePulseListener extends AnimatorListenerAdapter {
    private RippleHighlightFragment fragment;

    RipplePulseListener(RippleHighlightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Skipped when the fragment no longer has a ripple view.
        if (fragment.rippleView != null) {
            fragment.animator = fragment.rippleDrawable.createAnimator(true);
            fragment.animator.start();
        }
    }
}
