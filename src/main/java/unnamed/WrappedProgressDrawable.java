/*
 * Draws a content drawable inside an animated ring and sizes the ring around it. Three preset ring
 * sizes are read once from resources into static fields that all instances share. The content's
 * intrinsic size picks a preset for currentSize. Each bounds change fits a square ring inside the
 * bounds and insets the content by stroke plus padding. Drawing, tint, color filter and state go
 * to the content, alpha goes to both children, and this drawable acts as the callback for both.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff.Mode;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Drawable.Callback;
import android.util.TypedValue;

public final class WrappedProgressDrawable extends Drawable implements Animatable, Callback{
    /**
     * Resource ids for each preset's diameter, stroke and padding; the same index across the three
     * arrays makes up one preset.
     */
    private static int[] diameterIds = new int[]{2131558873, 2131558872, 2131558871};
    private static int[] strokeIds = new int[]{2131558876, 2131558875, 2131558874};
    /**
     * Preset cache filled by loadDimensions; a null first slot means it has not been loaded yet.
     */
    private static RingSize[] sizes = new RingSize[]{null, null, null};
    private static int[] paddingIds = new int[]{2131558870, 2131558869, 2131558868};
    /**
     * 20 dp in pixels: each further stepPx beyond the last preset adds one pixel of stroke.
     */
    private static float stepPx;
    private Context context;
    public Drawable contentDrawable;
    /**
     * Side of the square given to the content; insetX and insetY are its top-left corner.
     */
    private int innerSize;
    private int insetX;
    private int insetY;
    public RingDrawable ring;
    /**
     * Preset fitted to the content's intrinsic size, null when there is no content.
     */
    private RingSize currentSize;

    static final class RingSize {
        public int diameter;
        public int padding;
        public int strokeWidth;

        RingSize(int diameter, int strokeWidth, int padding) {
            this.diameter = diameter;
            this.strokeWidth = strokeWidth;
            this.padding = padding;
        }

        RingSize(RingSize source) {
            this.diameter = source.diameter;
            this.strokeWidth = source.strokeWidth;
            this.padding = source.padding;
        }
    }

    private final void updateBounds() {
        if (contentDrawable != null) {
            contentDrawable.setBounds(insetX, insetY, insetX + innerSize, insetY + innerSize);
        }
    }

    /**
     * Loads the presets only on first use, halving the stroke resource before storing it. This
     * must run before any sizing, as the constructor ensures.
     */
    private final void loadDimensions() {
        if (sizes[0] == null) {
            Resources res = context.getResources();
            stepPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, res.getDisplayMetrics());
            for (int i = 0; i < sizes.length; i++) {
                sizes[i] = new RingSize(res.getDimensionPixelSize(diameterIds[i]),
                        res.getDimensionPixelSize(strokeIds[i]) / 2, res.getDimensionPixelSize(paddingIds[i]));
            }
        }
    }

    /**
     * Forwards the children's scheduling and invalidation to this drawable's own callback, so the
     * host sees them.
     */
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        scheduleSelf(runnable, j);
    }

    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        unscheduleSelf(runnable);
    }

    public final void invalidateDrawable(Drawable drawable) {
        invalidateSelf();
    }

    public final void jumpToCurrentState() {
        if (contentDrawable != null) {
            contentDrawable.jumpToCurrentState();
        }
    }

    /**
     * Fits a square of side min(width, height) centred in the bounds, so 100 by 60 gives side 60
     * at (20, 0). For a new side, the first preset at least that big is copied with the side as
     * its diameter. If none is big enough, the last preset gains one pixel of stroke per stepPx of
     * difference, so 88 against 48 with stepPx 20 adds 2.
     */
    protected final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int rSize = Math.min(bounds.width(), bounds.height());
        int rX = (bounds.width() - rSize) / 2;
        int rY = (bounds.height() - rSize) / 2;
        RingSize s = null;
        if (this.currentSize == null || this.currentSize.diameter != rSize) {
            for (int i = 0; i < sizes.length; i++) {
                s = sizes[i];
                if (s.diameter >= rSize) {
                    s = new RingSize(s);
                    s.diameter = rSize;
                    break;
                }
            }
            // Bounds larger than every preset widen the stroke of the largest one
            s = new RingSize(s);
            s.strokeWidth += Math.round(((float) (rSize - s.diameter)) / stepPx);
            s.diameter = rSize;
        } else {
            s = new RingSize(this.currentSize);
        }
        // The ring's innerSize field receives the stroke width, and the ring is invalidated only
        // when a value changes.
        if (s.strokeWidth != this.ring.innerSize) {
            this.ring.innerSize = s.strokeWidth;
            this.ring.invalidateSelf();
        }
        if (s.padding != this.ring.padding) {
            this.ring.padding = s.padding;
            this.ring.invalidateSelf();
        }
        this.ring.setBounds(rX, rY, rX + s.diameter, rY + s.diameter);
        // The content gets the square minus stroke and padding on every side, so side 88 with
        // stroke 4 and padding 4 leaves 72, offset by 8.
        this.innerSize = s.diameter - ((s.strokeWidth + s.padding) << 1);
        this.insetX = rX + s.strokeWidth + s.padding;
        this.insetY = rY + s.strokeWidth + s.padding;
        updateBounds();
    }

    public final void clearColorFilter() {
        if (this.contentDrawable != null) {
            this.contentDrawable.clearColorFilter();
        }
    }

    public final boolean isStateful() {
        if (this.contentDrawable == null || !this.contentDrawable.isStateful()) {
            return false;
        }
        return true;
    }

    public final boolean setState(int[] stateSet) {
        if (this.contentDrawable == null || !this.contentDrawable.setState(stateSet)) {
            return false;
        }
        return true;
    }

    public final int[] getState() {
        return this.contentDrawable != null ? this.contentDrawable.getState() : new int[0];
    }

    /**
     * Mutates both children along with this drawable and expects the content to be set.
     */
    public final Drawable mutate() {
        this.contentDrawable = this.contentDrawable.mutate();
        this.ring = (RingDrawable) this.ring.mutate();
        return super.mutate();
    }

    /**
     * The content is drawn first, so the ring sits on top of it.
     */
    public final void draw(Canvas canvas) {
        if (this.contentDrawable != null) {
            this.contentDrawable.draw(canvas);
        }
        this.ring.draw(canvas);
    }

    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public final void setTint(int tintColor) {
        if (this.contentDrawable != null) {
            this.contentDrawable.setTint(tintColor);
        }
    }

    public final void setTintList(ColorStateList tint) {
        if (this.contentDrawable != null) {
            this.contentDrawable.setTintList(tint);
        }
    }

    public final void setTintMode(Mode tintMode) {
        if (this.contentDrawable != null) {
            this.contentDrawable.setTintMode(tintMode);
        }
    }

    /**
     * Alpha is the only setting that also reaches the ring; tint and color filters go to the
     * content alone.
     */
    public final void setAlpha(int alpha) {
        if (this.contentDrawable != null) {
            this.contentDrawable.setAlpha(alpha);
        }
        this.ring.setAlpha(alpha);
    }

    public final ColorFilter getColorFilter() {
        return this.contentDrawable != null ? this.contentDrawable.getColorFilter() : null;
    }

    public final void setColorFilter(int color, Mode mode) {
        if (this.contentDrawable != null) {
            this.contentDrawable.setColorFilter(color, mode);
        }
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        if (this.contentDrawable != null) {
            this.contentDrawable.setColorFilter(colorFilter);
        }
    }

    public final int getAlpha() {
        return this.ring.getAlpha();
    }

    /**
     * Intrinsic size is the fitted ring diameter, or the first preset's diameter when there is no
     * content.
     */
    public final int getIntrinsicWidth() {
        return this.currentSize == null ? sizes[0].diameter : this.currentSize.diameter;
    }

    public final int getIntrinsicHeight() {
        return this.currentSize == null ? sizes[0].diameter : this.currentSize.diameter;
    }

    public final void start() {
        this.ring.start();
        if (this.contentDrawable instanceof Animatable) {
            ((Animatable) this.contentDrawable).start();
        }
    }

    public final void stop() {
        this.ring.stop();
        if (this.contentDrawable instanceof Animatable) {
            ((Animatable) this.contentDrawable).stop();
        }
    }

    /**
     * Reports the ring's state only.
     */
    public final boolean isRunning() {
        return this.ring.isRunning();
    }

    /**
     * The presets must be loaded before setWrappedDrawable sizes the ring around the content.
     */
    public WrappedProgressDrawable(Context context, Drawable content, int[] colors) {
        this.context = context;
        loadDimensions();
        this.ring = new RingDrawable(0, 0, colors);
        this.ring.setCallback(this);
        setWrappedDrawable(content);
    }

    /**
     * Detaches the old content's callback before attaching the new one. It sizes from the larger
     * intrinsic side: the first preset whose inner room (diameter minus twice the stroke plus
     * padding) is strictly larger is shrunk so that its room equals the content. For example,
     * content 30 with diameter 48, stroke 4 and padding 4 gives diameter 46.
     */
    public final void setWrappedDrawable(Drawable content) {
        if (this.contentDrawable != null) {
            this.contentDrawable.setCallback(null);
        }
        this.contentDrawable = content;
        if (this.contentDrawable != null) {
            this.contentDrawable.setCallback(this);
        }
        if (this.contentDrawable == null) {
            this.currentSize = null;
        } else {
            int contentSize = Math.max(this.contentDrawable.getIntrinsicWidth(), this.contentDrawable.getIntrinsicHeight());
            RingSize s = null;
            boolean fitted = false;
            for (int i = 0; i < sizes.length && !fitted; i++) {
                s = sizes[i];
                if (s.diameter - ((s.padding + s.strokeWidth) << 1) > contentSize) {
                    this.currentSize = new RingSize(s);
                    this.currentSize.diameter = contentSize + ((s.padding + s.strokeWidth) << 1);
                    fitted = true;
                }
            }
            // Content larger than every preset widens the stroke of the largest one
            if (!fitted) {
                // For example, an overflow of 40 px with stepPx 20 adds 2 to the stroke, and the
                // diameter is then recomputed with the new stroke.
                this.currentSize = new RingSize(s);
                s = this.currentSize;
                s.strokeWidth += Math.round(((float) (contentSize - (s.diameter - ((s.padding + s.strokeWidth) << 1)))) / stepPx);
                s = this.currentSize;
                s.diameter = contentSize + ((s.padding + s.strokeWidth) << 1);
            }
        }
        // The new currentSize changes the ring geometry only from the next onBoundsChange.
        updateBounds();
        invalidateSelf();
    }
}
