/*
 * Runs once on the item view's next pre-draw to fly a copy of the item's icon from its place in
 * the list onto the floating handle. It inflates the animation layout and places it at the icon's
 * position in overlay coordinates. It then paints the icon into the thumbnail and builds a
 * background fade followed by a move that scales and translates the copy onto the handle. Finally
 * it marks the item selected and completes the future returned by
 * SelectionAnimationHelper.startPreDrawAnimation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.selection.view.AnimationOverlayLayout;
import com.google.android.apps.docs.doclist.selection.view.FloatingHandleView;

/**
 * Animates the selected item's icon into the floating handle, then marks the item selected.
 */
final class RevealAnimationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  private View view;
  private SelectionViewState.ViewHolder viewState;
  private SelectionAnimationHelper helper;
  private SettableFuture resultFuture;

  RevealAnimationPreDrawListener(SelectionAnimationHelper helper,
      View view, SelectionViewState.ViewHolder viewState, SettableFuture resultFuture) {
    this.helper = helper;
    this.view = view;
    this.viewState = viewState;
    this.resultFuture = resultFuture;
  }

  @Override
  public final boolean onPreDraw() {
    // The view is inflated with no parent, so the layout params set below are the only sizing it
    // gets.
    final View animatedView = LayoutInflater.from(helper.activity)
        .inflate(R.layout.selection_animation, null);
    // Removing the listener makes this a one-shot setup; otherwise each later frame would start
    // another animation and set the future again.
    view.getViewTreeObserver().removeOnPreDrawListener(this);

    View targetView = SelectionAnimationHelper.findAnimationTarget(view);
    int targetWidth = targetView.getWidth();
    // The copy is taller than the target by the handle offset, so a 200 by 96 px target with a 16
    // px offset gives 200 by 112.
    int targetHeight = targetView.getHeight() + helper.handleOffset;
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(targetWidth,
        targetHeight);
    animatedView.setLayoutParams(params);
    animatedView.setVisibility(View.VISIBLE);

    Point offset;
    // Screen coordinates become overlay coordinates by subtracting the overlay's screen position,
    // or nothing when there is no overlay. A target at screen (300, 800) under an overlay at (0,
    // 200) starts at (300, 600).
    if (helper.selectionOverlay.overlay != null) {
      AnimationOverlayLayout overlay = helper.selectionOverlay.overlay;
      overlay.getLocationOnScreen(overlay.windowLocation);
      offset = new Point(overlay.windowLocation[0], overlay.windowLocation[1]);
    } else {
      offset = new Point(0, 0);
    }

    int[] drawLocation = new int[2];
    targetView.getLocationOnScreen(drawLocation);
    final int startX = drawLocation[0] - offset.x;
    final int startY = drawLocation[1] - offset.y;
    animatedView.setX(startX);
    animatedView.setY(startY);

    // Draw thumbnail.
    SelectionAnimationHelper thumbnailHelper = helper;
    SelectionViewState.ViewHolder state = viewState;
    View iconTarget = SelectionAnimationHelper.findAnimationTarget(state.iconView);
    Bitmap bitmap =
        Bitmap.createBitmap(iconTarget.getWidth(), iconTarget.getHeight(),
            Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    SelectionAnimationHelper.drawViewInto(iconTarget, state.iconView, canvas);
    SelectionAnimationHelper.drawViewInto(iconTarget, state.activeViews.rootView, canvas);
    animatedView.findViewById(R.id.icon_thumbnail)
        .setBackground(new BitmapDrawable(thumbnailHelper.resources,
            bitmap));

    SelectionAnimationHelper animationHelper = helper;

    final View background = animatedView.findViewById(R.id.selection_background);
    float density = animatedView.getContext().getResources().getDisplayMetrics().density;

    // The fade builder starts with no animator and gains the 100 ms background fade from 0 to 0.2
    // alpha.
    AlphaAnimations.AnimatorBuilder onScreenBuilder = new AlphaAnimations.AnimatorBuilder(
        null);
    ObjectAnimator fadeInAnimator =
        ObjectAnimator.ofFloat(background, View.ALPHA, 0f, 0.2f);
    fadeInAnimator.addListener(new LayerTypeListener(background));
    AlphaAnimations.AnimatorBuilder fadeInBuilder = new AlphaAnimations.AnimatorBuilder(fadeInAnimator);
    fadeInBuilder.duration = 100;
    Animator onScreenAnimator = onScreenBuilder.with(fadeInBuilder.build()).build();

    // The handle's size and position are read straight away, so the activity must contain a view
    // with this id.
    FloatingHandleView handle = (FloatingHandleView) animationHelper.handleBuilder.activity
        .findViewById(R.id.local_handle_view);
    // Scaling about the center pulls each edge in by half the size times (1 - scale), and
    // subtracting that puts the scaled corner on the handle. A 200 px target onto a 100 px handle
    // gives scale 0.5 and translation handleX - 50. targetWidth / 2 is integer division.
    float endScaleX = (float) handle.getWidth() / targetWidth;
    float endScaleY = (float) (handle.getHeight() + animationHelper.handleOffset) / targetHeight;
    float endTranslationX = handle.getX() - targetWidth / 2 * (1 - endScaleX);
    float endTranslationY = handle.getY() - targetHeight / 2 * (1 - endScaleY);

    // Duration grows with the square root of the distance in dp.
    int moveDuration = (int) (22.0 *
        Math.sqrt(Math.hypot(startX - handle.getX(),
            startY - handle.getY()) / density));

    ObjectAnimator scaleXAnimator =
        ObjectAnimator.ofFloat(animatedView, View.SCALE_X, 1, endScaleX);
    scaleXAnimator.addListener(new LayerTypeListener(animatedView));
    AlphaAnimations.AnimatorBuilder scaleXBuilder = new AlphaAnimations.AnimatorBuilder(scaleXAnimator);
    ObjectAnimator scaleYAnimator =
        ObjectAnimator.ofFloat(animatedView, View.SCALE_Y, 1, endScaleY);
    scaleYAnimator.addListener(new LayerTypeListener(animatedView));
    AlphaAnimations.AnimatorBuilder scaleBuilder = scaleXBuilder.with(scaleYAnimator);
    ObjectAnimator translateXAnimator =
        ObjectAnimator.ofFloat(animatedView, View.TRANSLATION_X, startX, endTranslationX);
    translateXAnimator.addListener(new LayerTypeListener(animatedView));
    AlphaAnimations.AnimatorBuilder translateXBuilder = scaleBuilder.with(translateXAnimator);
    ObjectAnimator translateYAnimator =
        ObjectAnimator.ofFloat(animatedView, View.TRANSLATION_Y, startY, endTranslationY);
    translateYAnimator.addListener(new LayerTypeListener(animatedView));
    AlphaAnimations.AnimatorBuilder moveBuilder = translateXBuilder.with(translateYAnimator);

    // Add animations.
    moveBuilder.interpolator =
        Interpolators.isLollipopOrAbove() ?
            AnimationUtils.loadInterpolator(animatedView.getContext(),
                17563661) :
                new Interpolators.TableInterpolator(Interpolators.tableE,
                    Interpolators.tableF);
    moveBuilder.duration = moveDuration;
    Animator moveAnimator = moveBuilder.build();
    // The fade is built as the first part and the move as the second, and both go to the overlay
    // controller as one animator.
    Animator endUpAnimator =
        new AlphaAnimations.AnimatorBuilder(onScreenAnimator).then(moveAnimator).build();
    animationHelper.selectionOverlay.addAnimatedView(animatedView, endUpAnimator);
    // Selection and the future's completion happen here without waiting for the animation to end,
    // so callers waiting on the future are not held until it finishes.
    helper.selectionContext.setItemSelected(viewState.selectedItem, true);
    resultFuture.set(null);
    return false;
  }
}
