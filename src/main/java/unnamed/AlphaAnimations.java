package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility for animating alpha and layer type.
 */
public final class AlphaAnimations {

  /**
   * Creates a fade in animation.
   *
   * @param view The view to create fade in animation for.
   * @return An {@link AnimatorBuilder} for the animation.
   */
  public static AnimatorBuilder createFadeIn(final View view) {
    // Starts from the current alpha so a fade interrupted midway continues without a jump.
    Animator toOpaque = createAlphaAnimator(view, view.getAlpha(), 1f);
    AnimatorBuilder builder = new AnimatorBuilder(toOpaque);
    Context context = view.getContext();
    Interpolator interpolator;
    // On older platforms a table-driven curve stands in for the platform interpolator resource.
    if (Interpolators.isLollipopOrAbove()) {
      interpolator = AnimationUtils.loadInterpolator(context, 17563662);
    } else {
      interpolator = new Interpolators.TableInterpolator(Interpolators.tableA, Interpolators.tableB);
    }
    builder.interpolator = interpolator;
    // Makes the view visible when the fade starts, so it can begin hidden.
    builder.listener = new VisibilityListener(view);

    return builder;
  }

  /**
   * A convenience method to create a alpha animator.
   *
   * @param target the target view.
   * @param values alpha values.
   */
  public static ValueAnimator createAlphaAnimator(View target, float... values) {
    ValueAnimator animator = ObjectAnimator.ofFloat(target, View.ALPHA, values);
    // Keeps the view on a hardware layer only while the alpha animation runs.
    animator.addListener(new LayerTypeListener(target));
    return animator;
  }

  /**
   * Convenience class to build individual animators and compose them into an {@link AnimatorSet}.
   */
  public static final class AnimatorBuilder {

    private List<Animator> togetherAnimators = new ArrayList<Animator>();
    private List<Animator> sequentialAnimators = new ArrayList<Animator>();
    private Animator singleAnimator;
    public Animator.AnimatorListener listener;
    public Interpolator interpolator;
    /**
     * -1 means unset, so the animator keeps its own duration.
     */
    public int duration = -1;

    public AnimatorBuilder(Animator animator) {
      singleAnimator = animator;
    }

    /**
     * Builds an animator.
     *
     * @return An {@link Animator}.
     */
    public Animator build() {
      Animator animator = null;
      // A builder never given with or then returns its first animator unchanged.
      if (singleAnimator != null) {
        animator = singleAnimator;
      } else {
        animator = new AnimatorSet();
        if (!togetherAnimators.isEmpty()) {
          ((AnimatorSet) animator).playTogether(togetherAnimators);
        }
        // Setting both lists makes the sequential ordering override the together ordering for
        // animators in both.
        if (!sequentialAnimators.isEmpty()) {
          ((AnimatorSet) animator).playSequentially(sequentialAnimators);
        }
      }
      if (duration != -1) {
        animator.setDuration(duration);
      }
      if (listener != null) {
        animator.addListener(listener);
      }
      if (interpolator != null) {
        animator.setInterpolator(interpolator);
      }
      return animator;
    }

    /**
     * Collects animators that need to be played {@link AnimatorSet#playTogether} with the
     * previously added animators.
     *
     * @param animator The animator to play with previously added animators.
     * @return The current {@link AnimatorBuilder}.
     */
    public AnimatorBuilder with(Animator animator) {
      // The first call moves the initial animator into this list so it joins the group.
      if (singleAnimator != null) {
        togetherAnimators.add(singleAnimator);
        singleAnimator = null;
      }

      togetherAnimators.add(animator);
      return this;
    }

    /**
     * Collects animators that need to be played {@link AnimatorSet#playSequentially} after the
     * previously added animators.
     *
     * @param animator The animator to play after previously added animators.
     * @return The current {@link AnimatorBuilder}.
     */
    public AnimatorBuilder then(Animator animator) {
      // Without with(), the initial animator plays first in the sequence.
      if (singleAnimator != null) {
        sequentialAnimators.add(singleAnimator);
        singleAnimator = null;
      }

      sequentialAnimators.add(animator);
      return this;
    }
  }
}
