/*
 * Forwards invalidate, schedule and unschedule callbacks to the drawable given at construction,
 * ignoring which drawable raised them.
 */
package unnamed;

import android.graphics.drawable.Drawable;

final class DrawableCallbackDelegate implements Drawable.Callback
{
    private Drawable drawable;

    DrawableCallbackDelegate(final Drawable drawableOwner) {
        this.drawable = drawableOwner;
    }

    @Override
    public final void invalidateDrawable(final Drawable drawable) {
        // The argument is ignored; the wrapped drawable invalidates itself, which goes on to its
        // own callback.
        this.drawable.invalidateSelf();
    }

    @Override
    public final void scheduleDrawable(final Drawable drawable, final Runnable runnable, final long n) {
        this.drawable.scheduleSelf(runnable, n);
    }

    @Override
    public final void unscheduleDrawable(final Drawable drawable, final Runnable runnable) {
        this.drawable.unscheduleSelf(runnable);
    }
}
