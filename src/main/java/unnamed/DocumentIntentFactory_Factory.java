/*
 * Builds a new DocumentIntentFactory on every get(), passing the Context that the stored provider
 * returns at that moment.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class DocumentIntentFactory_Factory implements Factory<DocumentIntentFactory> {
    private final Provider<Context> contextProvider;

    public DocumentIntentFactory_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public DocumentIntentFactory get() {
        return new DocumentIntentFactory(contextProvider.get());
    }
}
