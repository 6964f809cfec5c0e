/*
 * Supplies the URL config bound by the optional provider, falling back to one built with the
 * no-argument constructor when nothing is bound.
 */
package unnamed;

import dagger.internal.Factory;

public final class BaseUrlFactory implements Factory {

    private Provider<Optional<StaticUrlConfig>> optionalProvider;

    public BaseUrlFactory(Provider<Optional<StaticUrlConfig>> provider2) {
        this.optionalProvider = provider2;
    }

    @Override
    public final Object get() {
        Optional optional = (Optional) this.optionalProvider.get();
        StaticUrlConfig staticUrlConfig = optional.isPresent() ? (StaticUrlConfig) optional.get() : new StaticUrlConfig();
        // A present but null value is rejected with an NPE.
        if (staticUrlConfig == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return staticUrlConfig;
    }
}
