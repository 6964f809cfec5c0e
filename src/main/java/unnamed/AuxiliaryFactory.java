/*
 * Produces a new DiscussionHelper on each get call. The helper receives the provider itself rather
 * than a value taken from it.
 */
package unnamed;

import dagger.internal.Factory;

public final class AuxiliaryFactory
implements Factory
{
    private Provider<DiscussionPagerAdapterProvider> viewStateProvider;

    public AuxiliaryFactory(Provider<DiscussionPagerAdapterProvider> viewStateProvider) {
        this.viewStateProvider = viewStateProvider;
    }

    @Override
    public final Object get() {
        return new DiscussionHelper(viewStateProvider);
    }
}
