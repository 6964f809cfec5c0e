/*
 * Dagger factory that builds a new DocumentDiscussionArgs on each get, from the current values of
 * a tracker provider and a title provider.
 */
package unnamed;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory {
	private Provider<UiAnalyticsTracker> accountProvider;
	private Provider<String> titleProvider;

	public ProviderFactory(Provider<UiAnalyticsTracker> accountProvider, Provider<String> titleProvider) {
		this.accountProvider = accountProvider;
		this.titleProvider = titleProvider;
	}

	@Override
	public final Object get() {
		return new DocumentDiscussionArgs(this.accountProvider.get(), this.titleProvider.get());
	}
}
