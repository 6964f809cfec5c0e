/*
 * Drives a floating action button's shadow, background and padding on API 21+ through the
 * platform's own elevation, translationZ and RippleDrawable instead of a drawn shadow.
 * updateShadowSize sets elevation directly on API 21 itself and installs a per-state animator on
 * later levels. setBackground builds the tinted oval, the optional rim and the ripple, and stores
 * them in the inherited drawable fields. Those fields are then read by setRimColor and
 * updatePadding. When the button's mCompatPadding flag is set, getPaddingTo sizes the room for the
 * shadow and updatePadding insets the background by that amount.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

public final class LollipopFloatingActionButtonImpl extends FloatingActionButtonImpl {
    /**
     * Inset wrapper around borderDrawable; it is rebuilt on each updatePadding call while compat
     * padding is on.
     */
    private InsetDrawable insetDrawable;

    public LollipopFloatingActionButtonImpl(VisibilityTrackingButton view,
                                            FloatingActionButtonHolder holder){
        super(view, holder);
    }

    @Override
    public final float getElevation() {
        return this.view.getElevation();
    }

    @Override
    public final void updateShadowSize(float elevation, float pressedTranslationZ) {
        // On API 21 itself the values are applied once for the current enabled, focused and
        // pressed state, so a later state change needs another call.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            if (this.view.isEnabled()) {
                this.view.setElevation(elevation);
                if (this.view.isFocused() || this.view.isPressed()) {
                    this.view.setTranslationZ(pressedTranslationZ);
                } else {
                    this.view.setTranslationZ(0.0F);
                }
            } else {
                this.view.setElevation(0.0F);
                this.view.setTranslationZ(0.0F);
            }
        } else {
            // StateListAnimator runs the first entry whose state set matches, so the order
            // pressed, focused, enabled, empty matters. Because EMPTY_STATE_SET matches every
            // state it must stay last, and in practice it covers the disabled case.
            StateListAnimator stateListAnimator = new StateListAnimator();
            AnimatorSet set = new AnimatorSet();
            // Elevation jumps at once (0 ms) while translationZ rises to the pressed value over
            // 100 ms. The focused set below repeats these same values.
            set.play(ObjectAnimator.ofFloat(this.view, "elevation", new float[]{elevation}).setDuration(0L)).with(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, new float[]{pressedTranslationZ}).setDuration(100L));
            set.setInterpolator(interpolator);
            stateListAnimator.addState(PRESSED_ENABLED_STATE_SET, set);
            AnimatorSet set2 = new AnimatorSet();
            set2.play(ObjectAnimator.ofFloat(this.view, "elevation", new float[]{elevation}).setDuration(0L)).with(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, new float[]{pressedTranslationZ}).setDuration(100L));
            set2.setInterpolator(interpolator);
            stateListAnimator.addState(FOCUSED_ENABLED_STATE_SET, set2);
            AnimatorSet set3 = new AnimatorSet();
            // Runs in sequence: elevation is set, translationZ is held for 100 ms at the value it
            // had when this animator was built, and then it drops to 0 over 100 ms.
            set3.playSequentially(new Animator[]{ObjectAnimator.ofFloat(this.view, "elevation", new float[]{elevation}).setDuration(0L), ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, new float[]{this.view.getTranslationZ()}).setDuration(100L), ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, new float[]{0.0F}).setDuration(100L)});
            set3.setInterpolator(interpolator);
            stateListAnimator.addState(ENABLED_STATE_SET, set3);
            AnimatorSet set4 = new AnimatorSet();
            // Disabled: elevation and translationZ both go to 0 with no animation.
            set4.play(ObjectAnimator.ofFloat(this.view, "elevation", new float[]{0.0F}).setDuration(0L)).with(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, new float[]{0.0F}).setDuration(0L));
            set4.setInterpolator(interpolator);
            stateListAnimator.addState(EMPTY_STATE_SET, set4);
            this.view.setStateListAnimator(stateListAnimator);
        }

        // The shadow size feeds getPaddingTo, so the padding is recomputed after the elevation
        // changes.
        if (this.host.button.mCompatPadding) {
            this.applyShadowPadding();
        }
    }

    @Override
    public final boolean isPaddingSupported() {
        return false;
    }

    @Override
    public final void cancelAnimation() {
    }

    @Override
    public final void setRimColor(int rippleColor) {
        // Only the ripple built by setBackground takes the color directly; any other border falls
        // back to the superclass handling.
        if (this.borderDrawable instanceof RippleDrawable) {
            ((RippleDrawable)this.borderDrawable).setColor(ColorStateList.valueOf(rippleColor));
        } else {
            super.setRimColor(rippleColor);
        }

    }

    @Override
    public final void setBackground(ColorStateList color, PorterDuff.Mode mode, int strokeColor, int strokeWidth) {
        GradientDrawable shapeDrawable = this.createShapeDrawable();
        // Shape 1 is GradientDrawable.OVAL. The opaque white fill (-1) is what the tint list
        // colors.
        shapeDrawable.setShape(1);
        shapeDrawable.setColor(-1);
        // The wrapped copy, not the raw shape, holds the tint and is stored for later use.
        this.shapeDrawable = DrawableHelper.impl.wrap(shapeDrawable);
        DrawableHelper.impl.setTintList(this.shapeDrawable, color);

        if (mode != null) {
            DrawableHelper.impl.setTintMode(this.shapeDrawable, mode);
        }

        Drawable drawable;
        // A positive stroke width puts the rim layer first, so LayerDrawable draws it under the
        // shape. A zero or negative width drops the rim and clears rimDrawable.
        if (strokeWidth > 0) {
            this.rimDrawable = this.createBorderDrawable(strokeWidth, color);
            drawable = new LayerDrawable(new Drawable[]{this.rimDrawable, this.shapeDrawable});
        } else {
            this.rimDrawable = null;
            drawable = this.shapeDrawable;
        }

        // With a null mask, the ripple takes its bounds from the content drawable; its color is
        // strokeColor.
        this.borderDrawable = new RippleDrawable(ColorStateList.valueOf(strokeColor), drawable, null);
        // layerDrawable and borderDrawable point to the same ripple.
        this.layerDrawable = this.borderDrawable;
        FloatingActionButton.setShadowBackground(this.host.button, this.borderDrawable);
    }

    @Override
    public final void setState(int[] state) {
    }

    @Override
    public final void onCompatShadowChanged() {
        this.applyShadowPadding();
    }

    @Override
    final void getPaddingTo(Rect rect) {
        if (this.host.button.mCompatPadding) {
            FloatingActionButton fab = this.host.button;
            fab.getSizeDimension(this.host.button.mSize);
            // The padding covers the elevation plus the inherited shadowSize. Math.ceil rounds up,
            // so a fractional padding is never cut short.
            float radius = this.getElevation() + this.shadowSize;
            int hPadding = (int)Math.ceil(ShadowDrawable.horizontalPadding(radius, 0f, false));
            int vPadding = (int)Math.ceil(ShadowDrawable.verticalPadding(radius, 0f, false));
            rect.set(hPadding, vPadding, hPadding, vPadding);
        } else {
            rect.set(0, 0, 0, 0);
        }

    }

    @Override
    final void updatePadding(Rect rect) {
        if (this.host.button.mCompatPadding) {
            // The insets come from rect, such as the values from getPaddingTo. Without compat
            // padding the plain ripple is set back as the background.
            this.insetDrawable = new InsetDrawable(this.borderDrawable, rect.left, rect.top, rect.right, rect.bottom);
            FloatingActionButton.setShadowBackground(this.host.button, this.insetDrawable);
        } else {
            FloatingActionButton.setShadowBackground(this.host.button, this.borderDrawable);
        }

    }

    @Override
    final BorderDrawable createShadowDrawable() {
        return new LollipopShadowDelegate();
    }

    @Override
    final GradientDrawable createShapeDrawable() {
        return new LollipopFloatingActionButtonImpl.StatefulGradientDrawable();
    }

    /**
     * Always reports itself as stateful, so the view passes its state changes on and a
     * state-dependent tint list can switch colors.
     */
    static final class StatefulGradientDrawable extends GradientDrawable {
        @Override
        public final boolean isStateful() {
            return true;
        }
    }
}
