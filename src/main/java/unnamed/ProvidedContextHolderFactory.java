/*
 * A Dagger factory that returns the ContextHolder from its provider unchanged, throwing
 * NullPointerException if the provider yields null, because the providing method is not marked
 * nullable.
 */
package unnamed;

import dagger.internal.Factory;

public final class ProvidedContextHolderFactory implements Factory {
    private Provider<ContextHolder> contextHolderProvider;

    public ProvidedContextHolderFactory(Provider<ContextHolder> contextHolderProvider) {
        this.contextHolderProvider = contextHolderProvider;
    }

    @Override
    public final Object get() {
        ContextHolder contextHolder = this.contextHolderProvider.get();
        if (contextHolder == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return contextHolder;
    }
}
