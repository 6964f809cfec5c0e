/*
 * Dagger factory that builds a new RoleTextProvider on every get(). It takes the Context and the
 * CachingContactInfoLoader from its two providers at that moment.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class RoleTextProviderFactory implements Factory {
    private Provider<Context> contextProvider;
    private Provider<CachingContactInfoLoader> fetcherProvider;

    public RoleTextProviderFactory(Provider<Context> provider2, Provider<CachingContactInfoLoader> provider22) {
        this.contextProvider = provider2;
        this.fetcherProvider = provider22;
    }

    @Override
    public final Object get() {
        return new RoleTextProvider(this.contextProvider.get(), this.fetcherProvider.get());
    }
}
