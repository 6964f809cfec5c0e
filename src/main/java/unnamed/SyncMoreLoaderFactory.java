/*
 * Builds a new SyncMoreLoader on each get() call from its fetcher, context and flag-store
 * providers.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class SyncMoreLoaderFactory implements Factory {
    private Provider<DocListFeedTaskFactory> fetcherProvider;
    private Provider<Context> contextProvider;
    private Provider<FlagStore> featureFlagsProvider;

	public SyncMoreLoaderFactory(Provider<DocListFeedTaskFactory> fetcherProvider,
			Provider<Context> contextProvider,
			Provider<FlagStore> featureFlagsProvider) {
		this.fetcherProvider = fetcherProvider;
		this.contextProvider = contextProvider;
		this.featureFlagsProvider = featureFlagsProvider;
	}
	/**
	 * Wraps the three providers in a new factory. None of them is read until get is called.
	 */
	public final static Factory<SyncMoreLoader> create(Provider<DocListFeedTaskFactory> fetcherProvider,
			Provider<Context> contextProvider,
			Provider<FlagStore> featureFlagsProvider) {
		return new SyncMoreLoaderFactory(fetcherProvider, contextProvider, featureFlagsProvider);
	}

	@Override
	public final Object get() {
		// Each call yields a separate loader with its own loadingKeys set. A key marked as loading
		// in one loader therefore does not block the same key in another.
		return new SyncMoreLoader(this.fetcherProvider.get(), this.contextProvider.get(), this.featureFlagsProvider.get());
	}
}
