package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Like the CachedDrawableGenerator, this caches drawables. This implementation is much simpler, though, and only really helps if the model stays constant over many calls (since only
 * the last drawable is cached).
 */
public final class SingleValueDrawableCache<T> implements DrawableSupplier<T> {
    private DrawableGenerator<T> generator;
    private Drawable drawable;
    private T model;

    public SingleValueDrawableCache(DrawableGenerator<T> drawableGenerator) {
        this.generator = drawableGenerator;
    }

    @Override
    public final Drawable createDrawable(T t) {
        // The model must not be null; equals is called on it.
        if (!t.equals(this.model)) {
            // Only the latest model's drawable is kept; a different model replaces it.
            this.drawable = this.generator.createDrawable(t);
            this.model = t;
        }
        return this.drawable;
    }
}
