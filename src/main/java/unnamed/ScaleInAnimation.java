/*
 * Grows views from zero to full size with a stagger. One template set scales X and Y together over
 * the given duration. apply clones it per view with a start delay of count times staggerDelay and
 * joins the clone to playSet, and start runs them all.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;

/**
 * Generates a scale-in animation set for the associated views.
 */
public final class ScaleInAnimation implements ViewAnimation {

    private AnimatorSet scaleSet;
    private AnimatorSet playSet;
    private long staggerDelay;
    private boolean startHidden;

    private int count = 0;

    private AnimatorSet.Builder builder;

    public ScaleInAnimation(long duration, long staggerDelay) {
        playSet = new AnimatorSet();
        this.staggerDelay = staggerDelay;
        // Always true here, so apply hides each view at scale 0 until start; the other branch
        // resets a view to full size.
        startHidden = true;

        ObjectAnimator upXAnimator = new ObjectAnimator();
        upXAnimator.setPropertyName("scaleX");
        upXAnimator.setFloatValues(0, 1f);
        ObjectAnimator upYAnimator = new ObjectAnimator();
        upYAnimator.setPropertyName("scaleY");
        upYAnimator.setFloatValues(0, 1f);

        scaleSet = new AnimatorSet();
        // Setting the duration on the set gives both scale animators the same duration, which
        // every clone inherits.
        scaleSet.setDuration(duration);
        scaleSet.playTogether(upXAnimator, upYAnimator);
    }

    @Override
    public void start() {
        playSet.start();
    }

    @Override
    public void apply(View view) {
        // Cloning leaves the template untargeted for the next view, and setTarget on the clone
        // reaches both of its scale animators.
        AnimatorSet s = scaleSet.clone();
        s.setTarget(view);
        // Delays run 0, staggerDelay, twice that, and so on; with 40, three views start at 0, 40
        // and 80 ms.
        s.setStartDelay(count++ * staggerDelay);
        if (startHidden) {
            view.setScaleX(0);
            view.setScaleY(0);
        } else {
            view.setScaleX(1);
            view.setScaleY(1);
        }

        // The first clone anchors the builder through play, and later ones join through with, so
        // all start together apart from their delays.
        if (builder == null) {
            builder = playSet.play(s);
        } else {
            builder.with(s);
        }
    }

    @Override
    public ArrayList<Animator> getAnimators() {
        // Returns only the clones added so far, which is an empty list before the first apply.
        return playSet.getChildAnimations();
    }
}
