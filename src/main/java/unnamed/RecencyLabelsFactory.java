/*
 * Dagger factory that builds a new RecencyLabels from the provided Context on every get() call, so
 * the label strings are loaded again each time.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class RecencyLabelsFactory implements Factory {
    private Provider<Context> contextProvider;

    public RecencyLabelsFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        return new RecencyLabels(contextProvider.get());
    }
}
