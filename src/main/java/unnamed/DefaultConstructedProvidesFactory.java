/*
 * Returns the DefaultConstructed from its provider unchanged, and throws NullPointerException with
 * the provides-method message when the provider yields null, so consumers never get null.
 */
package unnamed;

import dagger.internal.Factory;

public final class DefaultConstructedProvidesFactory implements Factory {
    private Provider<DefaultConstructed> defaultConstructedProvider;

    public DefaultConstructedProvidesFactory(Provider<DefaultConstructed> defaultConstructedProvider) {
        this.defaultConstructedProvider = defaultConstructedProvider;
    }

    @Override
    public final Object get() {
        DefaultConstructed impl = this.defaultConstructedProvider.get();
        if (impl == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return impl;
    }
}
