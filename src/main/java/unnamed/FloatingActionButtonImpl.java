/*
 * Builds a floating action button's background and animates its shadow as the view state changes.
 * setBackground stacks a tinted oval, a focus or press overlay oval and an optional rim into a
 * LayerDrawable, then wraps the stack in a ShadowDrawable installed on the host button. The
 * constructor registers four state-to-animator entries, and setState runs the first one that
 * matches. Each animator's listener moves the shadow size from its current value to a per-state
 * target. shadowDrawable stays null until setBackground runs, so padding and state animations
 * depend on that call having happened first.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.design.widget.FloatingActionButton;
import android.util.StateSet;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.view.animation.Interpolator;

public class FloatingActionButtonImpl {
    /**
     * Each state array is a spec for StateSet.stateSetMatches. The empty spec matches every state
     * set, so it serves as the catch-all.
     */
    public static final int[] EMPTY_STATE_SET = new int[0];
    public static final int[] ENABLED_STATE_SET = {16842910};
    public static final int[] FOCUSED_ENABLED_STATE_SET = {16842908, 16842910};
    public static final int[] PRESSED_ENABLED_STATE_SET = {16842919, 16842910};
    public static final Interpolator interpolator = MotionInterpolators.Curves.FAST_OUT_SLOW_IN;
    /**
     * The holder whose button gets the shadow background and padding.
     */
    public final FloatingActionButtonHolder host;
    public Drawable layerDrawable;
    public OnPreDrawListener preDrawListener;
    /**
     * The view's rotation at construction time.
     */
    public float rotation;
    public Drawable shapeDrawable;
    public ShadowDrawable shadowDrawable;
    /**
     * The extra shadow added above elevation when the button is pressed or focused, and the cap on
     * how far the shadow grows.
     */
    public float shadowSize;
    public float elevation;
    /**
     * Holds the ordered state-to-animator entries, the active entry and its running animator.
     */
    private StateAnimatorController stateListAnimator = new StateAnimatorController();
    /**
     * Reused by applyShadowPadding on each call to receive the shadow drawable's padding.
     */
    private Rect shadowPadding = new Rect();
    public int borderWidth = 0;
    public Drawable borderDrawable;
    public BorderDrawable rimDrawable;
    public final VisibilityTrackingButton view;
    /** 0 when no show or hide animation runs, 1 while hiding, 2 while showing. */
    public int animState = 0;

    /**
     * The entries are added in the order pressed, focused, enabled, empty. setState takes the
     * first match, so this order decides precedence. A pressed, focused and enabled button gets
     * the pressed entry. A disabled button matches only the empty entry.
     */
    public FloatingActionButtonImpl(VisibilityTrackingButton view, FloatingActionButtonHolder host) {
        this.view = view;
        this.host = host;
        StateAnimatorController pressedController = this.stateListAnimator;
        // Pressed and focused both grow the shadow toward elevation plus shadowSize.
        ValueAnimator pressedAnimator = createAnimator(new ElevatedStateListener());
        StateAnimatorController.AnimatorState pressedTuple = new StateAnimatorController.AnimatorState(PRESSED_ENABLED_STATE_SET, pressedAnimator);
        pressedAnimator.addListener(pressedController.animatorListener);
        pressedController.states.add(pressedTuple);
        StateAnimatorController focusedController = this.stateListAnimator;
        ValueAnimator focusedAnimator = createAnimator(new ElevatedStateListener());
        StateAnimatorController.AnimatorState focusedTuple = new StateAnimatorController.AnimatorState(FOCUSED_ENABLED_STATE_SET, focusedAnimator);
        focusedAnimator.addListener(focusedController.animatorListener);
        focusedController.states.add(focusedTuple);
        StateAnimatorController enabledController = this.stateListAnimator;
        // Enabled but neither pressed nor focused settles the shadow back at plain elevation.
        ValueAnimator enabledAnimator = createAnimator(new PressedStateListener());
        StateAnimatorController.AnimatorState enabledTuple = new StateAnimatorController.AnimatorState(ENABLED_STATE_SET, enabledAnimator);
        enabledAnimator.addListener(enabledController.animatorListener);
        enabledController.states.add(enabledTuple);
        StateAnimatorController emptyController = this.stateListAnimator;
        // The empty spec comes last as the fallback and flattens the shadow to zero. Placed
        // earlier, it would shadow every other entry.
        ValueAnimator emptyAnimator = createAnimator(new FlatStateListener());
        StateAnimatorController.AnimatorState emptyTuple = new StateAnimatorController.AnimatorState(EMPTY_STATE_SET, emptyAnimator);
        emptyAnimator.addListener(emptyController.animatorListener);
        emptyController.states.add(emptyTuple);
        this.rotation = this.view.getRotation();
    }

    /**
     * Every state animator runs from 0 to 1 over 100 ms. The listener is added both for lifecycle
     * events and for updates, because it uses the animated fraction to interpolate the shadow size
     * itself.
     */
    private static ValueAnimator createAnimator(BaseStateListener listener) {
        ValueAnimator animator = new ValueAnimator();
        animator.setInterpolator(interpolator);
        animator.setDuration(100L);
        animator.addListener(listener);
        animator.addUpdateListener(listener);
        animator.setFloatValues(0.0f, 1.0f);
        return animator;
    }

    // Focused and pressed states get the given color, every other state is transparent.
    private static ColorStateList createColorStateList(int selectedColor) {
        int[][] states = new int[3][];
        int[] colors = new int[3];
        states[0] = FOCUSED_ENABLED_STATE_SET;
        colors[0] = selectedColor;
        int i = 0 + 1;
        states[i] = PRESSED_ENABLED_STATE_SET;
        colors[i] = selectedColor;
        int i2 = i + 1;
        // ColorStateList also picks the first matching spec. This empty spec must therefore stay
        // last, as the transparent fallback behind the focused and pressed entries.
        states[i2] = new int[0];
        colors[i2] = 0;
        return new ColorStateList(states, colors);
    }

    public static final class Defaults {
    }

    /**
     * The target for pressed and focused states. With elevation 6 and shadowSize 6, the shadow
     * animates toward 12.
     */
    final class ElevatedStateListener extends BaseStateListener {
        ElevatedStateListener() {
            super((byte) 0);
        }

        @Override
        protected final float getTargetValue() {
            FloatingActionButtonImpl outer = FloatingActionButtonImpl.this;
            return outer.elevation + outer.shadowSize;
        }
    }

    /**
     * Overridable accessor that returns the stored elevation.
     */
    float getElevation() {
        return this.elevation;
    }

    /**
     * Empty hook for subclasses.
     */
    public void onCompatShadowChanged() {
    }

    /**
     * Creates the rim drawable, gives it four stroke colors from resources and sets its border
     * width and tint.
     */
    final BorderDrawable createBorderDrawable(int width, ColorStateList colorStateList) {
        Context context = this.view.getContext();
        BorderDrawable drawable = createShadowDrawable();
        int color = ContextCompat.getColor(context, 2131492952);
        int color2 = ContextCompat.getColor(context, 2131492951);
        int color3 = ContextCompat.getColor(context, 2131492949);
        int color4 = ContextCompat.getColor(context, 2131492950);
        drawable.topOuterStrokeColor = color;
        drawable.topInnerStrokeColor = color2;
        drawable.bottomOuterStrokeColor = color3;
        drawable.bottomInnerStrokeColor = color4;
        // The paint stroke is 1.3333 times the border width. For example, width 3 gives a stroke
        // of about 4.0.
        float f = width;
        // Nothing is redrawn when the width is unchanged. Otherwise the drawable is marked dirty
        // and invalidated.
        if (drawable.borderWidth != f) {
            drawable.borderWidth = f;
            drawable.paint.setStrokeWidth(1.3333f * f);
            drawable.dirty = true;
            drawable.invalidateSelf();
        }
        drawable.setBorderTint(colorStateList);
        return drawable;
    }

    /**
     * Does nothing until setBackground has created the shadow drawable. The maximum is the given
     * radius plus the stored shadowSize, so radius 4 with shadowSize 6 gives 4 and 10. Padding is
     * reapplied afterward because the shadow's padding depends on its size.
     */
    public void updateShadowSize(float radius, float shadowSize) {
        if (this.shadowDrawable != null) {
            ShadowDrawable shadow = this.shadowDrawable;
            shadow.setShadowSize(radius, radius + this.shadowSize);
            applyShadowPadding();
        }
    }

    /**
     * Retints the overlay layer built by setBackground with a new focused or pressed color. It
     * does nothing before setBackground has run.
     */
    public void setRimColor(int rgba) {
        if (this.borderDrawable != null) {
            DrawableHelper.impl.setTintList(this.borderDrawable, createColorStateList(rgba));
        }
    }

    /**
     * Rebuilds every layer on each call and replaces any earlier shadow background on the button.
     */
    public void setBackground(ColorStateList backgroundColor, PorterDuff.Mode tintMode, int rippleColor, int borderWidth) {
        GradientDrawable shapeDrawable = createShapeDrawable();
        // Shape 1 is GradientDrawable.OVAL. The solid color is opaque white, so the tint list
        // alone decides the visible color.
        shapeDrawable.setShape(1);
        shapeDrawable.setColor(-1);
        this.shapeDrawable = DrawableHelper.impl.wrap(shapeDrawable);
        DrawableHelper.impl.setTintList(this.shapeDrawable, backgroundColor);
        // A null mode keeps the wrapped drawable's default tint mode.
        if (tintMode != null) {
            DrawableHelper.impl.setTintMode(this.shapeDrawable, tintMode);
        }
        // The overlay oval sits on top of the fill and is transparent except in focused or pressed
        // states.
        GradientDrawable colorDrawable = createShapeDrawable();
        colorDrawable.setShape(1);
        colorDrawable.setColor(-1);
        this.borderDrawable = DrawableHelper.impl.wrap(colorDrawable);
        DrawableHelper.impl.setTintList(this.borderDrawable, createColorStateList(rippleColor));
        // With a positive border width, the rim goes at the bottom of the stack and is tinted with
        // the same background color list.
        if (borderWidth > 0) {
            this.rimDrawable = createBorderDrawable(borderWidth, backgroundColor);
            this.layerDrawable = new LayerDrawable(new Drawable[]{this.rimDrawable, this.shapeDrawable, this.borderDrawable});
        } else {
            // Clearing rimDrawable keeps a rim from an earlier call from outliving a rebuild
            // without a border.
            this.rimDrawable = null;
            this.layerDrawable = new LayerDrawable(new Drawable[]{this.shapeDrawable, this.borderDrawable});
        }
        // The shadow's initial size is elevation and its maximum is elevation plus shadowSize.
        // These are the same values the state listeners animate between.
        Context context = this.view.getContext();
        Drawable drawable = this.layerDrawable;
        FloatingActionButton floatingActionButton = this.host.button;
        // The corner radius is half of floatingActionButton.getSizeDimension(floatingActionButton.mSize), so 56
        // gives 28. The shadow starts at elevation and is capped at elevation plus shadowSize.
        this.shadowDrawable = new ShadowDrawable(context, drawable, floatingActionButton.getSizeDimension(floatingActionButton.mSize) / 2.0f, this.elevation, this.elevation + this.shadowSize);
        this.shadowDrawable.padCorners = false;
        ShadowDrawable shadow = this.shadowDrawable;
        shadow.invalidateSelf();
        FloatingActionButtonHolder holder = this.host;
        // Installs the shadow-wrapped stack as the button's background.
        FloatingActionButton.setShadowBackground(holder.button, this.shadowDrawable);
    }

    /**
     * Copies the shadow drawable's padding into the button's shadow padding. It then pads the view
     * by that amount plus the image padding on each side. For example, a left shadow padding of 4
     * with image padding 8 gives a left padding of 12.
     */
    public final void applyShadowPadding() {
        Rect rect = this.shadowPadding;
        getPaddingTo(rect);
        updatePadding(rect);
        FloatingActionButtonHolder holder = this.host;
        holder.button.mShadowPadding.set(rect.left, rect.top, rect.right, rect.bottom);
        // Image padding is added on top of the shadow inset so the icon stays inside the visible
        // circle.
        holder.button.setPadding(rect.left + holder.button.mImagePadding, rect.top + holder.button.mImagePadding, rect.right + holder.button.mImagePadding, rect.bottom + holder.button.mImagePadding);
    }

    /**
     * Always returns true here. Subclasses may override it.
     */
    public boolean isPaddingSupported() {
        return true;
    }

    /**
     * Requires setBackground to have run first, because shadowDrawable is dereferenced.
     */
    void getPaddingTo(Rect rect) {
        ((WrappedDrawable) this.shadowDrawable).getPadding(rect);
    }

    /**
     * Empty hook that lets subclasses adjust the padding rect before it is applied.
     */
    void updatePadding(Rect rect) {
    }

    // Starts the animator of the first tuple whose state spec matches, cancelling the running one.
    public void setState(int[] stateSet) {
        // Linear search over the entries in registration order. match ends as null only if no
        // entry matches.
        StateAnimatorController controller = this.stateListAnimator;
        int size = controller.states.size();
        int i = 0;
        StateAnimatorController.AnimatorState match;
        while (true) {
            if (i >= size) {
                match = null;
                break;
            }
            match = controller.states.get(i);
            if (StateSet.stateSetMatches(match.stateSet, stateSet)) {
                break;
            }
            i++;
        }
        // When the matching entry is already active, its animation keeps running untouched, so
        // repeated calls with equivalent state sets don't restart it.
        if (match != controller.activeState) {
            // Stops the old animator before switching, so two animators never drive the shadow at
            // once.
            if (controller.activeState != null && controller.runningAnimator != null) {
                controller.runningAnimator.cancel();
                controller.runningAnimator = null;
            }
            controller.activeState = match;
            if (match != null) {
                controller.runningAnimator = match.animator;
                controller.runningAnimator.start();
            }
        }
    }

    /**
     * end() finishes the animation, so the shadow jumps to the target instead of stopping midway.
     * activeState is left as it is, so a later setState with the same match starts nothing.
     */
    public void cancelAnimation() {
        StateAnimatorController controller = this.stateListAnimator;
        if (controller.runningAnimator != null) {
            controller.runningAnimator.end();
            controller.runningAnimator = null;
        }
    }

    /**
     * Factory method so subclasses can supply a different rim drawable.
     */
    BorderDrawable createShadowDrawable() {
        return new BorderDrawable();
    }

    /**
     * Factory method for both oval layers that subclasses can override.
     */
    GradientDrawable createShapeDrawable() {
        return new GradientDrawable();
    }

    /**
     * Shared shadow interpolation for the state animators. Each subclass supplies only the target
     * size.
     */
    abstract class BaseStateListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
        /**
         * Set on the first update of each run, so the start and target are captured once per run
         * rather than at construction.
         */
        private boolean animating;
        private float endValue;
        private float startValue;

        protected abstract float getTargetValue();

        private BaseStateListener() {
        }

        /**
         * Sets the shadow exactly to the captured target, whatever the last fraction was. Clearing
         * the flag makes the next run recapture its start from the shadow's current size.
         */
        @Override
        public void onAnimationEnd(Animator animator) {
            ShadowDrawable shadow = FloatingActionButtonImpl.this.shadowDrawable;
            shadow.setShadowSize(this.endValue, shadow.maxShadowSize);
            this.animating = false;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Starting from the live shadow size lets an interrupted animation continue smoothly
            // from where it stopped.
            if (!this.animating) {
                this.startValue = FloatingActionButtonImpl.this.shadowDrawable.currentShadowSize;
                this.endValue = getTargetValue();
                this.animating = true;
            }
            ShadowDrawable shadow = FloatingActionButtonImpl.this.shadowDrawable;
            float f = this.startValue;
            // Linear interpolation with the maximum kept unchanged. For example, start 6, end 12
            // and fraction 0.5 give a size of 9.
            shadow.setShadowSize(f + ((this.endValue - f) * animation.getAnimatedFraction()), shadow.maxShadowSize);
        }

        /**
         * The byte parameter is unused and only forwards to the private constructor.
         */
        BaseStateListener(byte b) {
            this();
        }
    }

    /**
     * The target for the enabled-only state is plain elevation.
     */
    final class PressedStateListener extends BaseStateListener {
        PressedStateListener() {
            super((byte) 0);
        }

        @Override
        protected final float getTargetValue() {
            return FloatingActionButtonImpl.this.elevation;
        }
    }

    /**
     * The target for the fallback state is zero, which removes the shadow.
     */
    final class FlatStateListener extends BaseStateListener {
        FlatStateListener() {
            super((byte) 0);
        }

        @Override
        protected final float getTargetValue() {
            return 0.0f;
        }
    }

    /** Told when a show or hide animation has finished. */
    public interface ExpandState {
        void onShown();

        void onHidden();
    }
}
