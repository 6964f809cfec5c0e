/*
 * Builds a new ContextHolder around the Context taken from the injected provider each time get is
 * called, acting as a Dagger factory.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextHolderFactory implements Factory {
    private Provider<Context> contextProvider;

    public ContextHolderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new ContextHolder(contextProvider.get());
    }
}
