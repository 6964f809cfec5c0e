/*
 * Moves a view vertically so that it clears a given region and makes it visible, either at once or
 * with an animation. animateVisibility works out the view's laid-out bounds in window coordinates
 * and, when they intersect the region, picks a negative Y offset that lifts the view's bottom to
 * the region's top. With animation, a FloatingActionButton is shown through its implementation
 * object, other views are simply made visible, and animateTranslationY then animates to the
 * offset. The running animator is kept as a view tag through TagAnimatorListener, so a new
 * animation or a direct move cancels it first.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

/**
 * Translates a view so that it is not covered by a given region, optionally with an animation.
 */
public final class ViewTranslationAnimator {
  public static void animateVisibility(Rect movingRegion, View view, boolean animate) {
    // This stays 0 when there is no region or no overlap, which moves the view back to its
    // untranslated position.
    int toolbarHeight = 0;
    if (movingRegion != null) {
      int[] location = new int[2];
      view.getLocationInWindow(location);
      // Remove the effect of scale and translation to get the view's laid-out bounds.
      float xc = -(((float) view.getWidth()) / 2.0f) * (1 - view.getScaleX());
      float yc = -(((float) view.getHeight()) / 2.0f) * (1 - view.getScaleY());
      float xoff = view.getTranslationX() - xc;
      float yoff = view.getTranslationY() - yc;

      // Subtracting the offsets turns the drawn position from getLocationInWindow into the
      // laid-out position.
      int left = location[0] - (int)xoff;
      int top = location[1] - (int)yoff;
      int right = left + view.getWidth();
      // The bottom includes the bottom padding, so the padding area must also clear the region.
      int bottom = top + view.getHeight() + view.getPaddingBottom();

      if (movingRegion.intersects(left, top, right, bottom)) {
        // With a region top of 900 and a view bottom of 1000, the offset is -100 and the view
        // moves up by 100 pixels.
        toolbarHeight = movingRegion.top - bottom;
      }
    }

    if (animate) {
      if (view instanceof FloatingActionButton) {
        FloatingActionButton fab = (FloatingActionButton) view;
        final FloatingActionButtonImpl fabImpl;
        // The implementation is created on first use and stored on the button, so later calls
        // reuse it.
        if (fab.mImpl == null) {
          if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            fabImpl = new LollipopFloatingActionButtonImpl(fab, new FloatingActionButtonHolder(fab));
          } else {
            fabImpl = new FloatingActionButtonImpl(fab, new FloatingActionButtonHolder(fab));
          }
          fab.mImpl = fabImpl;
        } else {
          fabImpl = (FloatingActionButtonImpl) fab.mImpl;
        }
        boolean isOrWillBeShowing;

        if (fabImpl.view.getVisibility() != View.VISIBLE) {
          isOrWillBeShowing = fabImpl.animState == 2;
        } else {
          isOrWillBeShowing = fabImpl.animState != 1;
        }
        // Only when the visibility and animState checks leave isOrWillBeShowing false is the
        // button brought up here.
        if (!isOrWillBeShowing) {
          fabImpl.view.animate().cancel();
          // It animates only if the button is laid out and not in edit mode; otherwise it jumps
          // straight to full alpha and scale.
          isOrWillBeShowing = ViewCompat.IMPL.isLaidOut(fabImpl.view) && !fabImpl.view.isInEditMode();
          if (isOrWillBeShowing) {
            fabImpl.animState = 2;
            // A hidden button starts from zero alpha and scale, and a visible one grows from its
            // current values.
            if (fabImpl.view.getVisibility() != View.VISIBLE) {
              fabImpl.view.setAlpha(0.0f);
              fabImpl.view.setScaleY(0.0f);
              fabImpl.view.setScaleX(0.0f);
            }

            fabImpl.view.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f)
              .setDuration(200L).setInterpolator(FloatingActionButtonImpl.interpolator)
              .setListener(new ExpandAnimationListener(fabImpl, true, null));
          } else {
            fabImpl.view.setVisibilityTracked(View.VISIBLE, true);
            fabImpl.view.setAlpha(1.0f);
            fabImpl.view.setScaleY(1.0f);
            fabImpl.view.setScaleX(1.0f);
          }
        }
      } else {
        view.setVisibility(View.VISIBLE);
      }
      animateTranslationY(view, toolbarHeight, false);
    } else {
      view.setVisibility(View.VISIBLE);
      // A running tagged animation is cancelled so it cannot overwrite the translation set
      // directly below.
      Animator tag = (Animator)view.getTag(R.id.view_tag_animator);
      if (tag != null && tag.isRunning()) {
        tag.cancel();
      }
      view.setTranslationY(toolbarHeight);
    }
  }

  public static void animateTranslationY(View view, float toolbarHeight, boolean isEntering) {
    Context context = view.getContext();
    Animator tag = (Animator)view.getTag(R.id.view_tag_animator);
    // Cancelling the earlier animator before starting the new one keeps two animators from driving
    // TRANSLATION_Y at once.
    if (tag != null && tag.isRunning()) {
      tag.cancel();
    }
    Animator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, toolbarHeight);
    animator.addListener(new LayerTypeListener(view));
    AlphaAnimations.AnimatorBuilder builder = new AlphaAnimations.AnimatorBuilder((ObjectAnimator) animator);
    // The duration comes from a resource, and TagAnimatorListener stores this animator as the tag
    // while it runs.
    builder.duration = view.getResources().getInteger(R.integer.toolbar_animation_duration);
    builder.listener = new TagAnimatorListener(view);

    if (isEntering) {
      // The interpolator depends on whether the view is entering and, if not, on whether it was
      // visible; newer platforms load it from a resource and older ones use a table interpolator.
      if (Interpolators.isLollipopOrAbove()) {
        builder.interpolator = android.view.animation.AnimationUtils.loadInterpolator(context, 17563662);
      } else {
        builder.interpolator = new Interpolators.TableInterpolator(Interpolators.tableA, Interpolators.tableB);
      }
    } else {
      // Visible means shown on screen and translated down by no more than the view's own height.
      boolean wasVisible = view.isShown() && view.getTranslationY() <= (float)view.getHeight();
      if (!wasVisible) {
        if (Interpolators.isLollipopOrAbove()) {
          builder.interpolator = android.view.animation.AnimationUtils.loadInterpolator(context, 17563663);
        } else {
          builder.interpolator = new Interpolators.TableInterpolator(Interpolators.tableC, Interpolators.tableD);
        }
      } else {
        if (Interpolators.isLollipopOrAbove()) {
          builder.interpolator = android.view.animation.AnimationUtils.loadInterpolator(context, 17563661);
        } else {
          builder.interpolator = new Interpolators.TableInterpolator(Interpolators.tableE, Interpolators.tableF);
        }
      }
    }
    builder.build().start();
  }
}
