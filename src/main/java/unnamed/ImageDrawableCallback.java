/*
 * Routes an ImageDrawable's scheduling requests to the owner's handler: scheduleDrawable posts the
 * runnable at the given uptime with the drawable as token, and unscheduleDrawable removes it by
 * that runnable and token.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.Iterator;

/**
 * Delegate for an {@link ImageDrawable}'s lifecycle callbacks. ({@link Drawable.Callback}).
 */
final class ImageDrawableCallback
        implements Drawable.Callback {
    private ImageDrawable owner;

    ImageDrawableCallback(ImageDrawable imageDrawable) {
        owner = imageDrawable;
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void invalidateDrawable(Drawable who) {
        Iterator<Object> iterator = owner.observers.iterator();
        while (iterator.hasNext()) {
            iterator.next();
        }
    }

    /**
     * @inheritDoc
     */
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        owner.handler.postAtTime(what, who, when);
    }

    /**
     * @inheritDoc
     */
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        // Matching on the token limits removal to callbacks posted for this drawable.
        owner.handler.removeCallbacks(what, who);
    }
}
