/*
 * Dagger factory whose get builds a new DiscussionPagerAdapterProvider on every call, handing over
 * the stored context and item-factory providers without calling get on either of them.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * A dagger holder for a {@link DiscussionPagerAdapterProvider}.
 */
public final class DiscussionPagerAdapterFactory implements Factory {
    public DiscussionPagerAdapterFactory(Provider<Context> context, Provider<PagerItemFactory> itemFactory) {
        this.contextProvider = context;
        this.itemFactoryProvider = itemFactory;
    }

    private Provider<Context> contextProvider;
    private Provider<PagerItemFactory> itemFactoryProvider;

    @Override
    public final Object get() {
        return new DiscussionPagerAdapterProvider(this.contextProvider, this.itemFactoryProvider);
    }
}
