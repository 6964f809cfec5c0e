/*
 * Draws a horizontal progress bar whose filled length follows the drawable level through a spring,
 * and whose thickness grows or shrinks when it is shown or hidden. A level change sets the
 * spring's target and starts its group, and the spring's listener writes each value into fraction
 * and redraws. Show and hide animate growScale through its reflective getter and setter. The hide
 * animator's end listener finishes the hide, settles the spring and runs any pending endAction.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.apps.common.proguard.UsedByReflection;

public final class GrowingBarDrawable extends Drawable implements AnimationController {
    public int barHeight;
    public int color;
    public int direction;
    public boolean visible;
    public final ObjectAnimator hideAnimator;
    private ObjectAnimator showAnimator;
    public final SpringGroup springGroup;
    private Paint paint;
    public final SpringState spring;
    /**
     * Set to alpha/255 by setAlpha and multiplied into both the track alpha and the fill alpha.
     */
    private float alphaFactor;
    private float growScale;
    /**
     * The growScale a hidden bar rests at: 1 when direction is 2, otherwise 0.
     */
    public float restingScale;
    private float shownScale;
    public double fraction;
    public Runnable endAction;
    /**
     * Track alpha (0..255) taken from the constructor's alphaFraction.
     */
    private int alpha;
    private SpringState.SpringListener listener;

    @Override
    public final void start() {
        setVisibleAnimated(false);
    }

    /**
     * Applies visibility at once, with no grow animation. Showing snaps growScale to shownScale by
     * starting and then ending showAnimator, and hiding cancels both animators. In both cases the
     * spring jumps to the level and its group stops. endAction runs only on a real hide and is
     * cleared every time.
     */
    public final boolean setVisibleAnimated(boolean show) {
        this.visible = show;
        boolean changed = super.setVisible(show, false);
        if (changed) {
            if (show) {
                this.hideAnimator.cancel();
                this.showAnimator.setFloatValues(new float[]{this.shownScale});
                this.showAnimator.start();
                this.showAnimator.end();
                this.spring.setValue(((double) getLevel()) / 10000.0d);
                this.springGroup.stop();
            } else {
                this.showAnimator.cancel();
                this.hideAnimator.cancel();
                this.spring.setValue(((double) getLevel()) / 10000.0d);
                this.springGroup.stop();
                if (this.endAction != null) {
                    this.endAction.run();
                }
            }
        }
        this.endAction = null;
        return changed;
    }

    boolean setVisibleSuper(boolean show, boolean restart) {
        return super.setVisible(show, restart);
    }

    /**
     * Returns false without doing anything when the visibility is unchanged and no restart is
     * asked for. A restart while showing resets the spring and both animators and drops growScale
     * to restingScale, so the grow replays from the start. A hide only animates growScale, and the
     * base visibility flips later in the end listener.
     */
    public final boolean setVisible(boolean show, boolean animate) {
        boolean changed;
        if (show != this.visible) {
            changed = true;
        } else {
            changed = false;
        }
        if (!(changed || animate)) {
            return false;
        }
        this.visible = show;
        if (show) {
            super.setVisible(true, animate);
            if (animate) {
                this.spring.setValue(((double) getLevel()) / 10000.0d);
                this.springGroup.stop();
                this.showAnimator.cancel();
                this.hideAnimator.cancel();
                this.growScale = this.restingScale;
            }
            this.hideAnimator.cancel();
            this.showAnimator.setFloatValues(new float[]{this.shownScale});
            this.showAnimator.start();
            this.endAction = null;
        } else if (changed) {
            this.showAnimator.cancel();
            this.hideAnimator.setFloatValues(new float[]{this.restingScale});
            this.hideAnimator.start();
        }
        return changed;
    }

    /**
     * Maps a level of 0..10000 onto a spring target of 0..1, so level 2500 aims at 0.25. The
     * started flag keeps a group that is already running from being started again.
     */
    protected final boolean onLevelChange(int level) {
        this.spring.setEndValue(((double) level) / 10000.0d);
        SpringGroup springGroup = this.springGroup;
        if (!springGroup.started) {
            springGroup.started = true;
            springGroup.lastFrameTime = -1;
            springGroup.start();
        }
        return true;
    }

    /**
     * Draws in a space 10000 units wide and 4 units tall with its origin at the bar's centre. For
     * example, width 500 and barHeight 8 give a scale of 0.05 by 2, and fraction 0.25 ends the
     * fill at unit -2500, which is 125 px.
     */
    public final void draw(Canvas canvas) {
        if (!getBounds().isEmpty() && isVisible()) {
            canvas.save();
            Rect bounds = getBounds();
            float height = bounds.height();
            if (height > ((float) this.barHeight)) {
                canvas.translate(0.0f, (height - ((float) this.barHeight)) / 2.0f);
            }
            canvas.scale(((float) bounds.width()) / 10000.0f, ((float) this.barHeight) / 4.0f);
            canvas.translate(5000.0f, 2.0f);
            // Keeps one edge fixed while the bar is thinner than full: translating by
            // 2*(growScale-1) and then scaling leaves unit -2 in place, so growScale 0.5 covers
            // -2..0. Direction 0 flips first, which anchors the bottom edge instead.
            if (this.growScale < 1.0f) {
                if (this.direction == 0) {
                    canvas.scale(1.0f, -1.0f);
                }
                canvas.translate(0.0f, 0.5f * (4.0f * (this.growScale - 1.0f)));
                canvas.scale(1.0f, this.growScale);
            }
            this.paint.setColor(this.color);
            // The full-width track uses the constructor alpha, and the fill drawn over it uses
            // full alpha; both are scaled by alphaFactor.
            this.paint.setAlpha((int) (((float) this.alpha) * this.alphaFactor));
            canvas.drawRect(-5000.0f, -2.0f, 5000.0f, 2.0f, this.paint);
            this.paint.setAlpha((int) (255.0f * this.alphaFactor));
            canvas.drawRect(-5000.0f, -2.0f, -5000.0f + ((float) (10000.0d * this.fraction)), 2.0f, this.paint);
            canvas.restore();
        }
    }

    public final void setAlpha(int alpha) {
        this.alphaFactor = alpha / 255.0f;
        invalidateSelf();
    }

    public final void setColorFilter(ColorFilter cf) {
        this.paint.setColorFilter(cf);
        invalidateSelf();
    }

    /**
     * -3 is PixelFormat.TRANSLUCENT.
     */
    public final int getOpacity() {
        return -3;
    }

    public final int getIntrinsicWidth() {
        return -1;
    }

    public final int getIntrinsicHeight() {
        return this.barHeight;
    }

    /**
     * The spring starts at the current level, clamps to its range and reports to BarLevelListener.
     * Both animators drive the "growScale" property over 500 ms, and only the hide animator has an
     * end listener.
     */
    public GrowingBarDrawable(int barHeight, int color, float alphaFraction, int direction) {
        this.listener = new BarLevelListener(this);
        this.barHeight = barHeight;
        this.color = color;
        this.alpha = Math.round(255.0f * alphaFraction);
        this.direction = direction;
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        this.alphaFactor = 1.0f;
        this.visible = isVisible();
        this.growScale = 0.0f;
        this.fraction = ((double) getLevel()) / 10000.0d;
        this.shownScale = 1.0f;
        float f = direction == 2 ? 1.0f : 0.0f;
        this.restingScale = f;
        this.spring = new SpringState();
        SpringState configured = this.spring.setValue(((double) getLevel()) / 10000.0d).setEndValue(this.fraction);
        configured.clampToRange = true;
        configured.listeners.add(this.listener);
        SpringState[] springStateArr = new SpringState[1];
        springStateArr[0] = this.spring;
        this.springGroup = new SpringGroup(springStateArr);
        ObjectAnimator showAnimator = ObjectAnimator.ofFloat(this, "growScale", new float[]{1.0f});
        showAnimator.setInterpolator(MotionInterpolators.Curves.FAST_OUT_SLOW_IN);
        showAnimator.setDuration(500);
        this.showAnimator = showAnimator;
        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(this, "growScale", new float[]{0.0f});
        hideAnimator.setInterpolator(MotionInterpolators.Curves.FAST_OUT_SLOW_IN);
        hideAnimator.setDuration(500);
        hideAnimator.addListener(new ShowHideEndListener(this));
        this.hideAnimator = hideAnimator;
    }

    /**
     * Hides with animation and leaves onEnd for the hide animator's end listener to run. If the
     * bar is already hidden, setVisible returns early and the action stays stored.
     */
    @Override
    public final void startWithEndAction(Runnable onEnd) {
        this.endAction = onEnd;
        setVisible(false, false);
    }

    /**
     * The ObjectAnimators resolve the "growScale" property by reflection through this getter and
     * setter.
     */
    @UsedByReflection
    public final float getGrowScale() {
        return this.growScale;
    }

    @UsedByReflection
    public final void setGrowScale(float grow) {
        this.growScale = grow;
        invalidateSelf();
    }
}
