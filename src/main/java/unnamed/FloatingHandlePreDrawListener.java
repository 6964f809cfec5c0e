package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.selection.view.AnimationOverlayLayout;
import com.google.android.apps.docs.doclist.selection.view.FloatingHandleView;

/**
 * The reverse of {@link RevealAnimationPreDrawListener}: when an item is taken out of the
 * selection from its drag handle, a floating copy leaves the handle's anchor and flies back to the
 * row's icon, shown in the animation overlay until it lands.
 */
final class FloatingHandlePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  private final SelectionAnimationHelper helper;
  private final View iconView;
  private final View anchorView;
  private final View floatingView;
  private final SelectionViewState.ViewHolder holder;
  private final FloatingHandleView handleView;

  FloatingHandlePreDrawListener(SelectionAnimationHelper helper, View iconView, View anchorView,
      View floatingView, SelectionViewState.ViewHolder holder, FloatingHandleView handleView) {
    this.helper = helper;
    this.iconView = iconView;
    this.anchorView = anchorView;
    this.floatingView = floatingView;
    this.holder = holder;
    this.handleView = handleView;
  }

  @Override
  public final boolean onPreDraw() {
    iconView.getViewTreeObserver().removeOnPreDrawListener(this);
    View target = SelectionAnimationHelper.findAnimationTarget(iconView);
    floatingView.setLayoutParams(new FrameLayout.LayoutParams(target.getWidth(), target.getHeight()));
    floatingView.setVisibility(View.VISIBLE);
    // Screen coordinates are turned into overlay coordinates, as in the reveal animation.
    Point offset;
    if (helper.selectionOverlay.overlay != null) {
      AnimationOverlayLayout overlay = helper.selectionOverlay.overlay;
      overlay.getLocationOnScreen(overlay.windowLocation);
      offset = new Point(overlay.windowLocation[0], overlay.windowLocation[1]);
    } else {
      offset = new Point(0, 0);
    }
    int[] location = new int[2];
    View start = anchorView != null ? anchorView : handleView;
    start.getLocationOnScreen(location);
    float startX = location[0] - offset.x;
    float startY = location[1] - offset.y;
    target.getLocationOnScreen(location);
    float endX = location[0] - offset.x;
    float endY = location[1] - offset.y;
    float density = floatingView.getContext().getResources().getDisplayMetrics().density;
    // Same pace as the reveal: the duration grows with the square root of the distance in dp.
    int moveDuration = (int) (22.0 * Math.sqrt(Math.hypot(startX - endX, startY - endY) / density));

    ObjectAnimator moveX = ObjectAnimator.ofFloat(floatingView, View.TRANSLATION_X, startX, endX);
    moveX.addListener(new LayerTypeListener(floatingView));
    ObjectAnimator moveY = ObjectAnimator.ofFloat(floatingView, View.TRANSLATION_Y, startY, endY);
    moveY.addListener(new LayerTypeListener(floatingView));
    AlphaAnimations.AnimatorBuilder moveBuilder = new AlphaAnimations.AnimatorBuilder(moveX).with(moveY);
    moveBuilder.interpolator = Interpolators.isLollipopOrAbove()
        ? AnimationUtils.loadInterpolator(floatingView.getContext(), 17563661)
        : new Interpolators.TableInterpolator(Interpolators.tableE, Interpolators.tableF);
    moveBuilder.duration = moveDuration;
    Animator moveAnimator = moveBuilder.build();
    helper.selectionOverlay.addAnimatedView(floatingView, moveAnimator);
    // The row is drawn again with its new (unselected) state.
    holder.iconView.invalidate();
    return true;
  }
}
