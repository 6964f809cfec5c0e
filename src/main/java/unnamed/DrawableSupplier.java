package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Supplies a drawable for a given model.
 */
public interface DrawableSupplier<T> {
    /**
     * Returns a drawable for the given model.
     */
    Drawable createDrawable(T thumbSize);
}
