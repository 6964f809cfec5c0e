package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * A transition of views that appear or disappear (the support library's Visibility): a view
 * appears when it becomes visible or is added, and disappears when it is hidden or removed.
 * Subclasses give the animators; {@code mode} says which of the two are animated.
 */
public abstract class Visibility extends SceneTransition {
  public static final int MODE_IN = 1;
  public static final int MODE_OUT = 2;
  private static final String VISIBILITY = "android:visibility:visibility";
  private static final String PARENT = "android:visibility:parent";

  /** MODE_IN, MODE_OUT or both. */
  public int mode = MODE_IN | MODE_OUT;

  private static void captureVisibility(TransitionValues values) {
    values.values.put(VISIBILITY, values.view.getVisibility());
    values.values.put(PARENT, values.view.getParent());
  }

  @Override
  public void captureStartValues(TransitionValues values) {
    captureVisibility(values);
  }

  @Override
  public void captureEndValues(TransitionValues values) {
    captureVisibility(values);
  }

  private static boolean isVisible(TransitionValues values) {
    return values != null && Integer.valueOf(View.VISIBLE).equals(values.values.get(VISIBILITY))
        && values.values.get(PARENT) != null;
  }

  @Override
  public boolean isTransitionRequired(TransitionValues start, TransitionValues end) {
    if (start == null && end == null) {
      return false;
    }
    return isVisible(start) != isVisible(end);
  }

  @Override
  public Animator createAnimator(ViewGroup sceneRoot, TransitionValues start, TransitionValues end) {
    boolean startVisible = isVisible(start);
    boolean endVisible = isVisible(end);
    if (!startVisible && endVisible) {
      if ((mode & MODE_IN) == 0) {
        return null;
      }
      return onAppear(end.view, start);
    }
    if (startVisible && !endVisible) {
      if ((mode & MODE_OUT) == 0) {
        return null;
      }
      return disappear(sceneRoot, start, end);
    }
    return null;
  }

  private Animator disappear(ViewGroup sceneRoot, TransitionValues start, TransitionValues end) {
    final View view = start.view;
    if (view.getParent() == null) {
      // A removed view is drawn in the scene root's overlay, where it was, while it goes.
      ViewEventListener overlay = PlatformHelperHolder.platformHelper.wrapTransitions(sceneRoot);
      if (overlay == null) {
        return null;
      }
      overlay.onAttach(view);
      Animator animator = onDisappear(view, start);
      if (animator == null) {
        overlay.onDetach(view);
      } else {
        animator.addListener(new RemoveViewOnAnimationEnd(overlay, view));
      }
      return animator;
    }
    // A hidden view is shown while it goes, then takes its end visibility.
    final int endVisibility = end != null && end.values.get(VISIBILITY) != null
        ? (Integer) end.values.get(VISIBILITY) : View.INVISIBLE;
    view.setVisibility(View.VISIBLE);
    Animator animator = onDisappear(view, start);
    if (animator == null) {
      view.setVisibility(endVisibility);
    } else {
      animator.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          view.setVisibility(endVisibility);
        }
      });
    }
    return animator;
  }

  /** The animator of a view that appears, from the values it had before (may be null). */
  public Animator onAppear(View view, TransitionValues startValues) {
    return null;
  }

  /** The animator of a view that goes, from the values it had before. */
  public Animator onDisappear(View view, TransitionValues startValues) {
    return null;
  }
}
