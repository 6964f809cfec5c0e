/*
 * Transition listener that, when a transition ends, sets the view's transition alpha back to 1,
 * clears its non-transition alpha, and removes itself so it fires only once.
 */
package unnamed;

import android.view.View;

final class ViewRevealListener
  extends ViewGroupTransition
{
  private View view;
  
  ViewRevealListener(View paramView)
  {
    this.view = paramView;
  }
  
  @Override
  public final void onTransitionEnd(SceneTransition paramTransition)
  {
    TransitionViewUtils.impl.setTransitionAlpha(this.view, 1.0F);
    TransitionViewUtils.impl.clearNonTransitionAlpha(this.view);
    paramTransition.removeListener(this);
  }
}
