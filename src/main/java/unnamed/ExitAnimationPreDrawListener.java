/*
 * Runs the exit animation of the create-document screen on the next pre-draw pass and then
 * finishes the activity. It is the reverse of the enter animation: the background fades from
 * opaque to transparent while the child view slides down by its own height. When the combined
 * animator ends, ExitAnimationEndListener calls finish() on the activity held in the public
 * activity field.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.google.android.apps.docs.drive.doclist.createdocument.CreateDocumentActivity;

public final class ExitAnimationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final CreateDocumentActivity activity;
    private View contentView;

    public ExitAnimationPreDrawListener(CreateDocumentActivity activity, View contentView) {
        this.activity = activity;
        this.contentView = contentView;
    }

    @Override
    public final boolean onPreDraw() {
        // Removing the listener first keeps the exit animation from being started again on later
        // frames.
        this.contentView.getViewTreeObserver().removeOnPreDrawListener(this);
        View doclist = this.contentView.findViewById(2131689897);
        Drawable scrim = this.contentView.getBackground();
        float height = doclist.getHeight();
        float translateY = doclist.getTranslationY();
        AlphaAnimations.AnimatorBuilder animatorBuilder = new AlphaAnimations.AnimatorBuilder(ObjectAnimator.ofFloat(scrim, "alpha", 1.0f, 0.0f));
        // The view slides from its current translation to one full height lower; with height 800
        // and translationY 0 it moves from 0 to 800, out of sight below its place.
        Animator ofFloat = ObjectAnimator.ofFloat(doclist, View.TRANSLATION_Y, translateY, height + translateY);
        ofFloat.addListener(new LayerTypeListener(doclist));
        AlphaAnimations.AnimatorBuilder combinedBuilder = animatorBuilder.with((ObjectAnimator) ofFloat);
        combinedBuilder.duration = this.activity.getResources().getInteger(17694720);
        CreateDocumentActivity activity = this.activity;
        Interpolator interpolator;
        if (Interpolators.isLollipopOrAbove()) {
            // Uses a different interpolator resource and different tables than the enter
            // animation, so the exit curve differs from the enter curve.
            interpolator = AnimationUtils.loadInterpolator(activity, 17563663);
        } else {
            interpolator = new Interpolators.TableInterpolator(Interpolators.tableC, Interpolators.tableD);
        }
        combinedBuilder.interpolator = interpolator;
        // Only the exit builder gets an end listener, and that is what closes the activity once
        // both fade and slide are done.
        combinedBuilder.listener = new ExitAnimationEndListener(this);
        Animator build = combinedBuilder.build();
        build.setStartDelay(0L);
        build.start();
        // Returning false cancels the current draw pass so that the animation starts from a frame
        // that has not yet been drawn.
        return false;
    }
}
