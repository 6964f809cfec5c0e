/*
 * Runs once on the item view's next pre-draw to play the expand animation in the selection
 * overlay. It sizes and shows the overlay at the floating handle and paints the item's icon into
 * the overlay thumbnail. It then builds one sequence: the background fades in, after which the
 * overlay moves up while fading out. ExpandAnimationEndListener reads the public helper field to
 * decide, when the sequence ends, whether to clear the selection.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.selection.view.FloatingHandleView;

/**
 * Sets up animations for selection.
 */
public final class ExpandAnimationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final SelectionAnimationHelper helper;
  private View overlayView;
  private View contentView;
  private View itemView;
  private FloatingHandleView handleView;
  private SelectionViewState.ViewHolder viewState;

  public ExpandAnimationPreDrawListener(SelectionAnimationHelper helper, View itemView, View contentView, View overlayView, SelectionViewState.ViewHolder viewState, FloatingHandleView handleView) {
    this.helper = helper;
    this.itemView = itemView;
    this.contentView = contentView;
    this.overlayView = overlayView;
    this.viewState = viewState;
    this.handleView = handleView;
  }

  @Override
  public final boolean onPreDraw() {
    // The listener is removed before anything else so the setup runs for a single frame. Left
    // registered, every later pre-draw would add another overlay animation.
    itemView.getViewTreeObserver().removeOnPreDrawListener(this);

    // The overlay is as wide as the content view and taller by the handle offset. For example, 400
    // by 120 px content with a 16 px offset gives 400 by 136.
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(contentView.getWidth(),
        contentView.getHeight() + helper.handleOffset);
    overlayView.setLayoutParams(params);
    overlayView.setVisibility(View.VISIBLE);

    // Draw the selected item's icon into the overlay.
    View animatedView;
    SelectionAnimationHelper selectionAnimationHelper = helper;
    SelectionViewState.ViewHolder viewState = this.viewState;
    animatedView =
        SelectionAnimationHelper.findAnimationTarget(viewState.iconView);
    // The bitmap takes the animation target's size. Bitmap.createBitmap throws when either
    // dimension is zero, so the target needs a non-zero size by this pre-draw.
    Bitmap bitmap =
        Bitmap.createBitmap(animatedView.getWidth(), animatedView.getHeight(),
            Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    SelectionAnimationHelper.drawViewInto(animatedView, viewState.iconView, canvas);
    SelectionAnimationHelper.drawViewInto(animatedView, viewState.activeViews.rootView, canvas);
    overlayView.findViewById(R.id.icon_thumbnail)
        .setBackground(new BitmapDrawable(selectionAnimationHelper.resources,
            bitmap));
    overlayView.setX(handleView.getX());
    overlayView.setY(handleView.getY());

    final View animatedTarget = overlayView.findViewById(R.id.selection_background);

    AlphaAnimations.AnimatorBuilder value;
    ObjectAnimator drawableOnScreen =
        ObjectAnimator.ofFloat(animatedTarget, View.ALPHA, 0f, 0.2f);
    drawableOnScreen.addListener(new LayerTypeListener(animatedTarget));

    value = new AlphaAnimations.AnimatorBuilder(drawableOnScreen);
    value.duration = 100;

    AlphaAnimations.AnimatorBuilder preDrag = new AlphaAnimations.AnimatorBuilder(
        value.build());

    View movedView = overlayView;
    // With a single value, the animator starts from the overlay's translationY at the moment it
    // starts and ends at the overlay's Y minus 300 px.
    ObjectAnimator moveUpAnimator =
        ObjectAnimator.ofFloat(movedView, View.TRANSLATION_Y, overlayView.getY() - 300.0f);
    moveUpAnimator.addListener(new LayerTypeListener(movedView));

    AlphaAnimations.AnimatorBuilder moveUpBuilder =
        new AlphaAnimations.AnimatorBuilder(moveUpAnimator);
    View fadedView = overlayView;
    ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(fadedView, View.ALPHA, 1.0f, 0f);
    fadeOutAnimator.addListener(new LayerTypeListener(fadedView));
    AlphaAnimations.AnimatorBuilder exitBuilder;
    AlphaAnimations.AnimatorBuilder sequenceBuilder;
    // The move and the fade end up on one builder, and the 300 ms duration and the interpolator
    // set below are put on that builder.
    exitBuilder = moveUpBuilder.with(fadeOutAnimator);

    Context context = handleView.getContext();
    Interpolator exitInterpolator;
    // When isLollipopOrAbove() is false, the exit uses a TableInterpolator built from two tables;
    // otherwise an interpolator resource is loaded through the handle's context.
    if (!Interpolators.isLollipopOrAbove()) {
      exitInterpolator = new Interpolators.TableInterpolator(Interpolators.tableC, Interpolators.tableD);
    } else {
      exitInterpolator = AnimationUtils.loadInterpolator(context, 17563663);
    }

    exitBuilder.interpolator = exitInterpolator;
    exitBuilder.duration = 300;


    sequenceBuilder = preDrag.then(exitBuilder.build());
    sequenceBuilder.listener = new ExpandAnimationEndListener(this);
    Animator onScreen = sequenceBuilder.build();
    helper.selectionOverlay.addAnimatedView(overlayView, onScreen);

    return false;
  }
}
