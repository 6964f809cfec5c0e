/*
 * Dagger factory that builds a new CreatorProvider on each get from the current
 * Optional<DocumentCreator>, so an absent creator yields the throwing stub.
 */
package unnamed;

import dagger.internal.Factory;

public final class CreatorFactory implements Factory {
    private Provider<Optional<DocumentCreator>> providerOfOptional;

    public CreatorFactory(Provider<Optional<DocumentCreator>> providerOfOptional) {
        this.providerOfOptional = providerOfOptional;
    }

    @Override
    public final Object get() {
        return new CreatorProvider(providerOfOptional.get());
    }
}
