package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Log;

import unnamed.CacheBuilder;
import unnamed.LocalCache;

import java.util.concurrent.ExecutionException;

/**
 * Adds caching to a {@link DrawableGenerator}, keeping up to the given number of generated drawables. If loading
 * from the cache fails, the drawable is generated directly.
 */
public final class CachedDrawableGenerator<T> implements DrawableSupplier<T> {
    public final DrawableGenerator<T> generator;
    private LoadingCache<T, Drawable> cache;
    private CacheLoader2<T, Drawable> loader = new DrawableCacheLoader(this);

    public CachedDrawableGenerator(DrawableGenerator<T> drawableGenerator, int i) {
        this.generator = (DrawableGenerator) drawableGenerator;
        // The int argument caps how many drawables are kept.
        CacheBuilder a = new CacheBuilder<>().maximumSize((long) i);
        CacheLoader2<T, Drawable> cacheLoader2 = this.loader;
        a.checkWeightWithWeigher();
        this.cache = new LocalCache.LocalLoadingCache<>(a, cacheLoader2);
    }

    @Override
    public final Drawable createDrawable(T t) {
        try {
            return this.cache.get(t);
        } catch (ExecutionException e) {
            // Logs only when the configured level allows error (6) messages.
            if (6 >= LogConfig.level) {
                Log.e("MultiCachedDrawableGen", "Error generating drawable with LoadingCache.", e);
            }
            return this.generator.createDrawable(t);
        }
    }
}
