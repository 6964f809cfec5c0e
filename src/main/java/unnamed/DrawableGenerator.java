package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A strategy for producing drawables for a given model.
 */
public interface DrawableGenerator<T> {
    /**
     * Builds a drawable for the given model.
     */
    Drawable createDrawable(T thumbSize);
}
