package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.apps.docs.doclist.selection.view.AnimationOverlayLayout;

import javax.inject.Inject;

/**
 * Knows the activity's animation overlay while it is attached to its window, so that selection
 * animations can draw above the list; null while no overlay is attached.
 */
public final class AnimationOverlayController {
    public AnimationOverlayLayout overlay;

    @Inject
    public AnimationOverlayController() {
    }

    /**
     * Runs the animator on the view, shown in the overlay until the animation ends; without an
     * attached overlay the view is not shown and the animation is not run.
     */
    public final void addAnimatedView(final View view, Animator animator) {
        final AnimationOverlayLayout layout = this.overlay;
        if (layout == null) {
            return;
        }
        layout.addAnimatingView(view);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                layout.removeAnimatingView(view);
            }
        });
        animator.start();
    }
}
