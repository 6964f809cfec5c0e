/*
 * Builds a new DocGridSectionAdapter.AdapterParams on every get call, pairing the pager factory
 * and view-delegate factory that its two providers return at that moment.
 */
package unnamed;

import dagger.internal.Factory;

public final class AdapterParamsFactory implements Factory {
    private Provider<ThumbnailPager.PagerFactory> presenterFactoryProvider;
    private Provider<ViewDelegateFactory> delegateFactoryProvider;

    public AdapterParamsFactory(Provider<ThumbnailPager.PagerFactory> provider,
            Provider<ViewDelegateFactory> provider2) {
        this.presenterFactoryProvider = provider;
        this.delegateFactoryProvider = provider2;
    }

    @Override
    public final Object get() {
        return new DocGridSectionAdapter.AdapterParams(this.presenterFactoryProvider.get(), this.delegateFactoryProvider.get());
    }
}
