/*
 * Constructs a new LastShownStoriesStore from the current Context on each get call. There is no
 * members-injection step, because the store's only dependency arrives through its constructor.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class LastShownStoriesStoreFactory implements Factory {

    private Provider<Context> contextProvider;

    public LastShownStoriesStoreFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new LastShownStoriesStore(contextProvider.get());
    }
}
