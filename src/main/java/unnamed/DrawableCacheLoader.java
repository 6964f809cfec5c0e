/*
 * Cache loader that fills CachedDrawableGenerator's cache by calling its owner's generator
 * directly for each missing key.
 */
package unnamed;

final class DrawableCacheLoader extends CacheLoader2 {
    private CachedDrawableGenerator owner;

    DrawableCacheLoader(CachedDrawableGenerator cachedDrawableGenerator) {
        this.owner = cachedDrawableGenerator;
    }

    @Override
    public final Object load(Object obj) {
        return owner.generator.createDrawable(obj);
    }
}
