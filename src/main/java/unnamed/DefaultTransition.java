/*
 * Animates a view's left, top, right and bottom from its captured start bounds to its end bounds.
 * Both capture methods store the same two entries, the bounds and the parent, in each values map.
 * createAnimator returns null, so nothing animates, when either side lacks bounds, the bounds are
 * equal, or the parent changed.
 */
package unnamed;

import android.animation.Animator;
import android.animation.RectEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Moves and resizes the views whose bounds change in their parent (the support library's
 * ChangeBounds, without moves between parents).
 */
public final class DefaultTransition extends SceneTransition {
  /**
   * Key of the captured Rect; also read back in createAnimator.
   */
  private static final String BOUNDS = "android:changeBounds:bounds";
  private static final String PARENT = "android:changeBounds:parent";

  private static void captureBounds(TransitionValues values) {
    View view = values.view;
    // A view that was never laid out and has zero size records nothing, so createAnimator finds
    // null bounds and skips it.
    if (view.isLaidOut() || view.getWidth() != 0 || view.getHeight() != 0) {
      values.values.put(BOUNDS, new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()));
      values.values.put(PARENT, view.getParent());
    }
  }

  @Override
  public void captureStartValues(TransitionValues values) {
    captureBounds(values);
  }

  @Override
  public void captureEndValues(TransitionValues values) {
    captureBounds(values);
  }

  @Override
  public Animator createAnimator(ViewGroup sceneRoot, TransitionValues start, TransitionValues end) {
    if (start == null || end == null) {
      return null;
    }
    Rect startBounds = (Rect) start.values.get(BOUNDS);
    Rect endBounds = (Rect) end.values.get(BOUNDS);
    // Parents are compared by reference, so a view moved to another parent is never animated here.
    if (startBounds == null || endBounds == null || startBounds.equals(endBounds)
        || start.values.get(PARENT) != end.values.get(PARENT)) {
      return null;
    }
    final View view = end.view;
    // The end layout has already been applied, so the view is put back at its start bounds first;
    // otherwise it would show at the end position until the first frame.
    TransitionViewUtils.impl.setLeftTopRightBottom(view, startBounds.left, startBounds.top,
        startBounds.right, startBounds.bottom);
    // At fraction 0.5, (0,0,100,100) to (100,0,300,100) gives (50,0,200,100).
    ValueAnimator animator = ValueAnimator.ofObject(new RectEvaluator(), startBounds, endBounds);
    animator.addUpdateListener(animation -> {
      Rect bounds = (Rect) animation.getAnimatedValue();
      TransitionViewUtils.impl.setLeftTopRightBottom(view, bounds.left, bounds.top, bounds.right, bounds.bottom);
    });
    return animator;
  }
}
