package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class BrowserIntentFactoryFactory implements Factory {
    private Provider2<Context> contextProvider;

    public BrowserIntentFactoryFactory(Provider2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new BrowserIntentFactory(contextProvider.get());
    }
}
