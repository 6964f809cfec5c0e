/*
 * Calls FragmentTransition.callSharedElementStartEnd for the exiting and entering fragments, using
 * the stored map and a false flag. Then, if a view was supplied, it writes that view's screen
 * bounds into the stored Rect. The Rect is updated in place, so any holder of the same Rect object
 * sees the new bounds, while a null view leaves it unchanged.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.util.ArrayMap;
import android.view.View;

final class SharedElementEndRunnable implements Runnable {
  private boolean isReverse;
  private View view;
  private Rect epicenter;
  private ArrayMap transition;
  private Fragment fromFragment;
  private Fragment toFragment;

  SharedElementEndRunnable(Fragment exitingFragment, Fragment enteringFragment,
      boolean isReverse, ArrayMap headerMap, View view, Rect rect) {
    this.fromFragment = exitingFragment;
    this.toFragment = enteringFragment;
    this.isReverse = isReverse;
    this.transition = headerMap;
    this.view = view;
    this.epicenter = rect;
  }

  @Override
  public final void run() {
    FragmentTransition.callSharedElementStartEnd(this.fromFragment, this.toFragment,
        this.isReverse, this.transition, false);
    Rect rect = this.epicenter;
    View view = this.view;
    if (view != null) {
      TransitionUtil.getBoundsOnScreen(view, rect);
    }
  }
}
