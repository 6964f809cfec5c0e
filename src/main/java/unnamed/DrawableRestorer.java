/*
 * Undo step for ImageTintEffect: it holds the drawable an image view showed before a tinted copy
 * replaced it, and restore sets that drawable again.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

final class DrawableRestorer
    implements ImageTintEffect.Revertible
{
    private ImageView imageView;
    private Drawable originalDrawable;

    DrawableRestorer(ImageView imageView, Drawable originalDrawable)
    {
        this.imageView = imageView;
        this.originalDrawable = originalDrawable;
    }

    @Override
    public final void restore()
    {
        imageView.setImageDrawable(originalDrawable);
    }
}
