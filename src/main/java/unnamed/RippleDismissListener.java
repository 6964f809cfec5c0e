/*
 * Ends the highlight once an animation finishes by calling dismissHighlight on the fragment it was
 * built with.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.libraries.docs.ripplehighlight.RippleHighlightFragment;

/**
 * Listener that dismisses the ripple after animation ends.
 */
public final class RippleDismissListener extends AnimatorListenerAdapter {
    private RippleHighlightFragment fragment;

    public RippleDismissListener(RippleHighlightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        fragment.dismissHighlight();
    }
}
