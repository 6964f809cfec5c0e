/*
 * Runs the enter animation of the create-document screen once, just before its content view is
 * first drawn. It fades the content background from transparent to opaque while sliding a child
 * view up from below by its own height. Both animators are combined through
 * AlphaAnimations.AnimatorBuilder, which takes the duration and interpolator.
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

public final class EnterAnimationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private View contentView;
    private CreateDocumentActivity activity;

    public EnterAnimationPreDrawListener(CreateDocumentActivity activity, View contentView) {
        this.activity = activity;
        this.contentView = contentView;
    }

    @Override
    public final boolean onPreDraw() {
        // The listener removes itself first, so the animation is set up on one pre-draw pass only
        // and not on every later frame.
        this.contentView.getViewTreeObserver().removeOnPreDrawListener(this);
        View doclist = this.contentView.findViewById(2131689897);
        Drawable scrim = this.contentView.getBackground();
        // Height and translation are read here, at pre-draw time, because layout has already run
        // and the size is known.
        float height = doclist.getHeight();
        float translateY = doclist.getTranslationY();
        AlphaAnimations.AnimatorBuilder animatorBuilder = new AlphaAnimations.AnimatorBuilder(ObjectAnimator.ofFloat(scrim, "alpha", 0.0f, 1.0f));
        // The view starts one full height below its resting place and ends there; for example,
        // with height 800 and translationY 0 it moves from 800 to 0.
        Animator ofFloat = ObjectAnimator.ofFloat(doclist, View.TRANSLATION_Y, height + translateY, translateY);
        // LayerTypeListener is given the moving view and is attached only to the slide animator,
        // not to the fade.
        ofFloat.addListener(new LayerTypeListener(doclist));
        AlphaAnimations.AnimatorBuilder combinedBuilder = animatorBuilder.with((ObjectAnimator) ofFloat);
        // The duration comes from an integer resource, so the enter and exit animations share the
        // same length.
        combinedBuilder.duration = this.activity.getResources().getInteger(17694720);
        CreateDocumentActivity activity = this.activity;
        Interpolator interpolator;
        // On newer platforms a platform interpolator resource is loaded; older ones fall back to a
        // table-driven interpolator built from tableA and tableB.
        if (Interpolators.isLollipopOrAbove()) {
            interpolator = AnimationUtils.loadInterpolator(activity, 17563662);
        } else {
            interpolator = new Interpolators.TableInterpolator(Interpolators.tableA, Interpolators.tableB);
        }
        combinedBuilder.interpolator = interpolator;
        Animator build = combinedBuilder.build();
        build.setStartDelay(0L);
        build.start();
        // Returning false cancels the current draw pass, so the first frame shown already uses the
        // animation's starting values rather than the final layout.
        return false;
    }
}
