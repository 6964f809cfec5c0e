package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Creates a new ContextHolder4 on each get with no caching.
 */
public final class ContextHolderFactory implements Factory {
    public ContextHolderFactory(Provider2<Context> context) {
        this.context = context;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return new ContextHolder4(this.context.get());
    }

    private Provider2<Context> context;
}
