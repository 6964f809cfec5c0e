/*
 * Undo step for ImageTintEffect: it holds an image view and the color filter that view had before
 * tinting, and restore sets that filter back.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.widget.ImageView;

final class ColorFilterRestorer
    implements ImageTintEffect.Revertible
{
    private ImageView imageView;
    private ColorFilter originalFilter;

    ColorFilterRestorer(ImageView imageView, ColorFilter originalFilter)
    {
        this.imageView = imageView;
        this.originalFilter = originalFilter;
    }

    @Override
    public final void restore()
    {
        imageView.setColorFilter(originalFilter);
    }
}
