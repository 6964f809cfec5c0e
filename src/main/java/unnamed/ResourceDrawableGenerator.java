/*
 * Produces drawables for a Dimension model by composing one fixed drawable resource, centered and
 * fully opaque, onto a background-colored bitmap of that width and height.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.docs.images.Dimension;

public final class ResourceDrawableGenerator implements DrawableGenerator {
    public final int backgroundColor;
    public final int resourceId;
    public final Resources resources;

    public ResourceDrawableGenerator(Resources resources, int i) {
        if (resources == null) {
            throw new NullPointerException();
        }
        this.resources = resources;
        // Drawable resource id drawn centered on the background.
        this.resourceId = 2130837876;
        this.backgroundColor = i;
    }

    @Override
    public final Drawable createDrawable(Object obj) {
        // The model must be a Dimension, or this throws ClassCastException. Each call builds new
        // bitmaps; nothing is cached here.
        Dimension dimension = (Dimension) obj;
        return ResourceDrawableComposer.createPaddedDrawable(this.resources, this.resources.getDrawable(this.resourceId), this.backgroundColor, dimension.width, dimension.height, 255);
    }
}
