package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

/**
 * Bitmap-based drawable whose scheduled callbacks run on a given {@link Handler}.
 */
public final class ImageDrawable
        extends BitmapDrawableBase {
    /**
     * Handler on which the drawable's callbacks are scheduled.
     */
    public Handler handler;

    /**
     * The callback is held in a field so it stays strongly reachable. Drawable keeps its callback
     * only weakly.
     */
    private Drawable.Callback callback = new ImageDrawableCallback(this);

    /**
     * Observers of this drawable.
     */
    public Observables.MultiObservers<Object> observers = new Observables.MultiObservers();

    public ImageDrawable(ImageSource observer, Bitmap.Config bitmapConfig, Handler handler) {
        super(observer, bitmapConfig);
        this.handler = handler;
        // Scheduling and invalidation requests from the drawable are routed through
        // ImageDrawableCallback onto handler.
        setCallback(callback);
    }
}
