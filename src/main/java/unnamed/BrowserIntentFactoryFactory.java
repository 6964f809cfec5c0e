/*
 * Dagger factory that builds a new BrowserIntentFactory from the provided context on each get
 * call.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class BrowserIntentFactoryFactory implements Factory {
    private Provider<Context> contextProvider;

    public BrowserIntentFactoryFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new BrowserIntentFactory(contextProvider.get());
    }
}
