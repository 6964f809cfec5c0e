package unnamed;

import dagger.internal.Factory;

/**
 * Builds a new CreatorProvider on each get, reading the optional creator at that time.
 */
public final class CreatorFactory implements Factory {
    private Provider2<Optional<DocumentCreator>> providerOfOptional;

    public CreatorFactory(Provider2<Optional<DocumentCreator>> providerOfOptional) {
        this.providerOfOptional = providerOfOptional;
    }

    @Override
    public final Object get() {
        return new CreatorProvider(providerOfOptional.get());
    }
}
