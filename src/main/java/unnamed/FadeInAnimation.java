/*
 * Fades views from transparent to opaque in turn. Each apply clones a shared alpha template, aims
 * the clone at the view with a start delay that grows by staggerDelay per view, and adds it to one
 * AnimatorSet. Views are set to alpha 0 at apply time, so they stay invisible until start runs the
 * set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;

/**
 * Generates a fade-in animation set for the associated views.
 */
public final class FadeInAnimation implements ViewAnimation {

    private AnimatorSet set;
    private ObjectAnimator alphaAnimator;
    private long staggerDelay;

    private int count = 0;

    private AnimatorSet.Builder builder;

    public FadeInAnimation(long duration, long staggerDelay) {
        set = new AnimatorSet();
        this.staggerDelay = staggerDelay;

        // The template is never given a target; only its clones are, so it can be reused for any
        // number of views.
        alphaAnimator = new ObjectAnimator();
        alphaAnimator.setPropertyName("alpha");
        alphaAnimator.setDuration(duration);
        alphaAnimator.setFloatValues(0, 1f);
    }

    @Override
    public void start() {
        set.start();
    }

    @Override
    public void apply(View view) {
        ObjectAnimator animator = alphaAnimator.clone();
        animator.setTarget(view);
        // The first view gets delay 0 and each later one another staggerDelay; with staggerDelay
        // 50, three views start at 0, 50 and 100 ms.
        animator.setStartDelay(count++ * staggerDelay);
        view.setAlpha(0);
        // The first animator anchors the builder through play, and later ones join it through
        // with, so all begin together apart from their own delays.
        if (builder == null) {
            builder = set.play(animator);
        } else {
            builder.with(animator);
        }
    }

    @Override
    public ArrayList<Animator> getAnimators() {
        // Returns only the animators added so far, which is an empty list before the first apply.
        return set.getChildAnimations();
    }
}
