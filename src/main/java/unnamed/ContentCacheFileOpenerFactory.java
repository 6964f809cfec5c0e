package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory that returns a new ContentCacheFileOpener.PassThrough for the provided ItemOpener
 * on each get.
 */
public final class ContentCacheFileOpenerFactory implements Factory {
    private Provider<ItemOpener> openerProvider;

    @Override
    public final Object get() {
        return new ContentCacheFileOpener.PassThrough(this.openerProvider.get());
    }

    public ContentCacheFileOpenerFactory(Provider<ItemOpener> openerProvider) {
        this.openerProvider = openerProvider;
    }
}
