/*
 * Pre-draw hook that plays the sheet's entrance once its layout is measured. The dismiss button
 * fades in while the scroll view slides up into place, both run by one combined animator, and the
 * soft keyboard is hidden. When the animation ends, SheetEntranceEndListener calls showAfterDelay
 * on the sheet.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.inputmethod.InputMethodManager;

import com.google.android.apps.docs.common.actionsheets.SheetFragment;
import com.google.android.libraries.docs.view.TopPeekingScrollView;

/**
 * Class that runs the appearance animation for the action sheet.
 */
public final class SheetEntranceAnimator implements ViewTreeObserver.OnPreDrawListener {
  public final SheetFragment sheet;

  public SheetEntranceAnimator(SheetFragment sheet) {
    this.sheet = sheet;
  }

  @Override
  public boolean onPreDraw() {
    // Runs only once, so remove this listener immediately.
    ((ViewGroup) sheet.scrollView).getViewTreeObserver().removeOnPreDrawListener(this);

    Context context = ((ViewGroup) sheet.scrollView).getContext();
    Resources r = context.getResources();

    // Measured height after layout; the slide starts one full height below the current
    // translation, so height 800 and translation 0 animate from 800 to 0.
    int containerHeight = ((ViewGroup) sheet.scrollView).getHeight();
    float initialTranslation = sheet.scrollView.getTranslationY();

    View dismissButton = sheet.dismissButton;
    Animator fadeIn = ObjectAnimator.ofFloat(dismissButton, View.ALPHA, 0.0f, 1.0f);
    fadeIn.addListener(new LayerTypeListener(dismissButton));
    AlphaAnimations.AnimatorBuilder builder =
        new AlphaAnimations.AnimatorBuilder((ObjectAnimator) fadeIn);

    // Slide the sheet in from below its current position.
    TopPeekingScrollView scrollView = sheet.scrollView;
    Animator slideIn = ObjectAnimator.ofFloat(scrollView, View.TRANSLATION_Y,
        initialTranslation + containerHeight, initialTranslation);
    slideIn.addListener(new LayerTypeListener(scrollView));
    builder = builder.with((ObjectAnimator) slideIn);

    // Duration, interpolator and end listener go on the builder, which produces the single
    // animator started below.
    builder.duration = r.getInteger(17694720);
    Interpolator animI;
    if (Interpolators.isLollipopOrAbove()) {
      animI = AnimationUtils.loadInterpolator(context, 17563662);
    } else {
      animI = new Interpolators.TableInterpolator(Interpolators.tableA, Interpolators.tableB);
    }
    builder.interpolator = animI;
    builder.listener = new SheetEntranceEndListener(this);
    Animator animator = builder.build();
    animator.setStartDelay(0);
    animator.start();

    // Hide the soft keyboard while the sheet comes in.
    InputMethodManager imm =
        (InputMethodManager) context.getSystemService("input_method");
    imm.hideSoftInputFromWindow(sheet.scrollView.getWindowToken(), 0);

    // Returning false cancels the current draw pass; the listener has already removed itself, so
    // later passes draw normally.
    return false;
  }
}
