/*
 * Runs after the highlighted view's next layout. It focuses the view, puts the ripple drawable
 * into its background and either shows the ripple at full size or starts the first pulse, then
 * unregisters itself.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.View.OnLayoutChangeListener;

import com.google.android.libraries.docs.ripplehighlight.RippleHighlightFragment;

/**
 * Layout listener that modifies the highlighted view to draw the ripple
 */
public final class RippleLayoutListener implements OnLayoutChangeListener {
    private RippleHighlightFragment fragment;

    RippleLayoutListener(RippleHighlightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft,
            int oldTop, int oldRight, int oldBottom) {
        // Focus the highlighted view
        this.fragment.highlightView.requestFocus();

        RippleHighlightFragment fragment = this.fragment;
        View highlightView = this.fragment.highlightView;
        if (fragment.rippleView != null) {
            // Kept on the fragment because setBackground below replaces it.
            fragment.originalBackground = highlightView.getBackground();

            Drawable background;
            if (fragment.originalBackground == null) {
                background = fragment.rippleDrawable;
            } else {
                // Layers the ripple above the existing background so both draw.
                background = new LayerDrawable(
                        new Drawable[] { fragment.originalBackground, fragment.rippleDrawable });
            }

            highlightView.setBackground(background);

            // With animations disabled, the ripple is shown statically at scale 1 and base alpha
            // instead of pulsing.
            if (MotionUtils.isAnimationDisabled(highlightView.getContext())) {
                fragment.rippleDrawable.setScale(1);
                fragment.rippleDrawable.setAlpha(fragment.rippleDrawable.baseAlpha);
            } else {
                fragment.animator = fragment.rippleDrawable.createAnimator(false /* repeatPulse */);
                // When this single pulse ends, RipplePulseListener starts the repeating pulse.
                fragment.animator.addListener(new RipplePulseListener(fragment));
                fragment.animator.start();
            }
        }

        // Removing itself keeps later layouts from wrapping the background again and restarting
        // the animation.
        this.fragment.highlightView.removeOnLayoutChangeListener(this);
    }
}
